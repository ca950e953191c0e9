/*
 * A Reply that also holds a list of Countries entries.
 */
package Model;

import java.util.List;

public class GetCountry extends Reply
{
	List<Countries> countries;

	public List<Countries> getCountries() {
		return countries;
	}
}
