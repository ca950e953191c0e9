package Model;

/**
 * One row of the durood list: id, title and, from the server, the country's total count.
 */
public class UserDaroodResult
{
	String daroodid;
	String title;
	String totalCount;

	public UserDaroodResult(String daroodid, String title) {
		this.daroodid = daroodid;
		this.title = title;
	}

	public UserDaroodResult(String daroodid, String title, String totalCount) {
		this(daroodid, title);
		this.totalCount = totalCount;
	}

	public String getDaroodid() {
		return daroodid;
	}

	public String getTitle() {
		return title;
	}

	public String getTotalCount() {
		return totalCount;
	}
}
