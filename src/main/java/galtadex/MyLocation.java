/*
 * Turns a location into a readable address by querying a geocoding web service on a background
 * thread while a progress dialog is shown. The result arrives later, so each call returns the
 * address saved by an earlier lookup, or an empty string before any lookup has finished. The
 * running flag stops a second lookup from starting while one is in progress.
 */
package galtadex;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyLocation {

	final AndroidHttpClient ANDROID_HTTP_CLIENT = AndroidHttpClient.newInstance(MyLocation.class.getName());

	String mCountryName = "";
	private boolean running = false;

	public String fetchCityName(final Context context, final Location location) {

		final ProgressDialog pd = new ProgressDialog(context);

		if (running) {
			return mCountryName;
		}else{

			new AsyncTask<Void, Void, String>() {

				@Override
				protected void onPreExecute() {

					pd.setMessage("Searching for the Location");
					pd.show();

					running = true;
				}

				@Override
				protected String doInBackground(Void... params) {

					return fetchCityNameUsingGoogleMap();

				}

				// Requests the reverse geocoding JSON for the coordinates in French and returns
				// the formatted_address of the first result that has one. An empty result array or
				// any failure returns null.
				private String fetchCityNameUsingGoogleMap() {

					String URL_LAT_LNG = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + location.getLatitude() + "," + location.getLongitude() + "&sensor=false&language=fr";
					Log.e("", "Url :" + URL_LAT_LNG);

					try {

						String response = ANDROID_HTTP_CLIENT.execute(new HttpGet(URL_LAT_LNG),new BasicResponseHandler());
						JSONObject jsonObject = new JSONObject(response);

						JSONArray results = (JSONArray) jsonObject.get("results");

						for (int i = 0; i < results.length(); i++) {

							JSONObject addressObj = results.getJSONObject(i);

							if (addressObj.has("formatted_address")) {
								String formattedAddress = addressObj.optString("formatted_address");
								if (formattedAddress != null) {
									return formattedAddress;
								}
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
				@Override
				protected void onPostExecute(String addressString) {

					running = false;
					pd.dismiss();

					// A null result leaves the previous address in place.
					if (addressString != null) {
						mCountryName = addressString;
					}
				}

			}.execute();

			// the lookup runs asynchronously, so this is the previously fetched name
			return mCountryName;
		}
	}
}
