/*
 * A Reply that also holds one nested Result: the user's id, country id, first and last names and
 * phone number, each kept as a string.
 */
package Model;

public class Login extends Reply
{
	Result result;

	public Result getResult() {
		return result;
	}

	/**
	 * The user that logged in.
	 */
	public static class Result
	{
		String userId;
		String countryId;
		String firstName;
		String lastName;
		String phoneNumber;

		public String getUserId() {
			return userId;
		}

		public String getCountryId() {
			return countryId;
		}

		public String getFirstName() {
			return firstName;
		}

		public String getLastName() {
			return lastName;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}
	}
}
