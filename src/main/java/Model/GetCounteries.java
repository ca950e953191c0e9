package Model;

/**
 * A country as the screens keep it: id and name, read as fields or through the getters.
 */
public class GetCounteries
{
	public String countryid;
	public String countryName;

	public GetCounteries(String countryid, String countryName) {
		this.countryid = countryid;
		this.countryName = countryName;
	}

	public String getCountryid() {
		return countryid;
	}

	public String getCountryName() {
		return countryName;
	}
}
