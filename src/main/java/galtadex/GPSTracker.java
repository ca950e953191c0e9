/*
 * Looks up the device's last known position from the network and GPS location providers and keeps
 * it in fields read by getLatitude and getLongitude. Construction immediately runs getLocation,
 * which also registers this object for updates from the enabled providers, so callers use
 * stopUsingGPS to unregister. If neither provider is enabled, a dialog offers the location
 * settings. A second dialog, offering Wi-Fi settings, is available separately.
 */
package galtadex;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener{

	private final Context mContext;

	// flag for GPS status
	boolean isGPSEnabled = false;

	// flag for network status
	boolean isNetworkEnabled = false;

	// flag for whether a location can be obtained
	boolean canGetLocation = false;

	Location location; // location
	double latitude; // latitude
	double longitude; // longitude

	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

	/**
	 * One minute between updates: 1000 ms times 60 times 1 = 60000 ms.
	 */
	private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;

	protected LocationManager locationManager;

	public GPSTracker(Context context) {
		this.mContext = context;
		getLocation();
	}

	public Location getLocation() {
		try {
			locationManager = (LocationManager) mContext
					.getSystemService(LOCATION_SERVICE);
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// With neither provider on, it offers the location settings and returns null.
			// canGetLocation stays false.
			if (!isGPSEnabled && !isNetworkEnabled) {
				if(!isNetworkEnabled){
					showSettingsAlert();
				}
				return null;
			} else {
				this.canGetLocation = true;
				// The network provider is asked first. Its last known fix, if any, fills location,
				// latitude and longitude.
				if (isNetworkEnabled) {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,MIN_TIME_BW_UPDATES,MIN_DISTANCE_CHANGE_FOR_UPDATES,	this);
					Log.d("Network", "Network");
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							latitude = location.getLatitude();
							longitude = location.getLongitude();
							Log.i("GPS TRACKER", " Network latitude:" + latitude + " longitude:"+ longitude);
						}
					}            
				}

				if (isGPSEnabled) {
					// GPS is consulted only when the network step left location null, so a network
					// fix takes precedence over GPS.
					if (location == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER,
								MIN_TIME_BW_UPDATES,
								MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							location = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								latitude = location.getLatitude();
								longitude = location.getLongitude();
								Log.i("GPS TRACKER", "GPS latitude:" + latitude + " longitude:"+ longitude);
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Any failure, such as a SecurityException from the provider calls, is printed. The
			// method then falls through and returns whatever location was set before the failure,
			// possibly null.
			e.printStackTrace();
		}

		return location;
	}

	public void stopUsingGPS(){
		if(locationManager != null){
			locationManager.removeUpdates(GPSTracker.this);
		}       
	}


	/**
	 * Refreshes the cached coordinate from location when one exists; otherwise it returns the last
	 * stored value, which is 0.0 if no fix was ever found.
	 */
	public double getLatitude(){
		if(location != null){
			latitude = location.getLatitude();
		}
		return latitude;
	}


	public double getLongitude(){
		if(location != null){
			longitude = location.getLongitude();
		}

		return longitude;
	}

	/**
	 * True once at least one provider was enabled when getLocation ran, even if no fix was found.
	 */
	public boolean canGetLocation() {
		return this.canGetLocation;
	}


	public void showSettingsAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setTitle("GPS settings");

		builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");

		// Ok opens the system location source settings screen from the stored context; Cancel just
		// closes the dialog.
		builder.setPositiveButton("Ok", (dialog, which) -> {
			Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			mContext.startActivity(intent);
			dialog.cancel();	
		});

		builder.setNegativeButton("Cancel", (dialog, which) ->{ 
			dialog.dismiss();							
			dialog.cancel();
		});

		builder.show();
	}

	public void showInternetAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setTitle("No Internet Connection Found");

		builder.setMessage("Wifi is not enabled. Do you want to go to settings menu?");

		builder.setPositiveButton("Ok", (dialog, which) -> {
			Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
			mContext.startActivity(intent);
			dialog.cancel();
		});

		builder.setNegativeButton("Cancel", (dialog, which) -> {
			dialog.dismiss();							
			dialog.cancel();
		});

		builder.show();
	}

	/**
	 * Only logs. The new fix is not stored, so getLatitude and getLongitude keep reporting the fix
	 * from the last getLocation call.
	 */
	@Override
	public void onLocationChanged(Location location) {
		Log.i("GPSTracker", "onLocationChanged");
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.i("GPSTracker", "onProviderDisabled");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.i("GPSTracker", "onProviderEnabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.i("GPSTracker", "onProviderEnabled");
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
}
