/*
 * A Reply that also holds the userDuroodByCountry list of UserDaroodResult rows.
 */
package Model;

import java.util.List;

public class UserDarood extends Reply
{
	List<UserDaroodResult> userDuroodByCountry;

	public List<UserDaroodResult> getUserDuroodByCountry() {
		return userDuroodByCountry;
	}
}
