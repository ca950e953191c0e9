/*
 * Carries one count value as text.
 */
package Model;

public class UpdateCountResult 
{
	String counts;

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	
}
