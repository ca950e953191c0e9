package Model;

/**
 * One country as the web service lists it.
 */
public class Countries
{
	String countryId;
	String countryName;

	public String getCountryId() {
		return countryId;
	}

	public String getCountryName() {
		return countryName;
	}
}
