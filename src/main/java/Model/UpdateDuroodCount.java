/*
 * A Reply that also holds a list of UpdateCountResult entries.
 */
package Model;

import java.util.List;

public class UpdateDuroodCount extends Reply
{
	List<UpdateCountResult> userCounts;

	public List<UpdateCountResult> getUserCounts() {
		return userCounts;
	}
}
