/*
 * A Reply that also holds one nested Result with the user's id, names, phone and country id; its
 * field names differ from Login.Result's, such as firstname and phone.
 */
package Model;

public class SocialLogin extends Reply
{
	Result result;

	public Result getResult() {
		return result;
	}

	/**
	 * The user found or registered by the social login.
	 */
	public static class Result
	{
		String userId;
		String firstname;
		String lastName;
		String phone;
		String countryId;

		public String getUserId() {
			return userId;
		}

		public String getFirstname() {
			return firstname;
		}

		public String getLastName() {
			return lastName;
		}

		public String getPhone() {
			return phone;
		}

		public String getCountryId() {
			return countryId;
		}
	}
}
