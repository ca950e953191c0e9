/*
 * A Reply that also holds one user's per-durood counts as a list.
 */
package Model;

import java.util.List;

public class UserDuroodCount extends Reply
{
	List<UserDuroodCountResult> userDuroodCount;

	public List<UserDuroodCountResult> getUserDuroodCount() {
		return userDuroodCount;
	}
}
