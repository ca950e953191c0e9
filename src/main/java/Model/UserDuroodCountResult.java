package Model;

/**
 * One user's count for one durood, as the web service returns it.
 */
public class UserDuroodCountResult
{
	String duroodId;
	String title;
	String count;

	public String getDuroodId() {
		return duroodId;
	}

	public String getTitle() {
		return title;
	}

	public String getCount() {
		return count;
	}
}
