/*
 * Keeps the app's default SharedPreferences in one lazily created, process-wide instance, with
 * string constants naming the keys for stored login, profile and option values. Callers get the
 * instance through getInstance, read with typed getters that fall back to a default, and write
 * through the overloaded savePreferences methods. Each save opens its own editor, writes one value
 * and commits it synchronously, returning whether the write reached storage.
 */
package Model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppSP
{
	private static final String TAG = "AppSP";
	/**
	 * Built on the first getInstance call and reused for the rest of the process.
	 */
	private static AppSP instance = null;

	/**
	 * Public, so callers can also read or edit the preferences directly without these helpers.
	 */
	public SharedPreferences instanceSP;

	public static final String IS_SOCIAL_LOGIN = "socialLogin";
	
	public static final String USER_ID = "userId";
	public static final String USER_FNAME = "userFName";
	public static final String USER_LNAME = "userLName";
	public static final String EMAIL = "email";
	public static final String PASSWORD = "passwrd";
	public static final String FB = "fb";
	public static final String GPLUS = "gplus";
	
	public static final String COUNTRY_ID = "countryId";
	public static final String COUNTRY_NAME = "countryName";
	public static final String PHONE = "phone";
	public static final String IS_LOGGED_IN = "loggedin";
	public static final String REMEMBER_ME = "rememberme";
	public static final String REGISTER_ID = "register_id";
	
	public static final String LOGIN_WITH = "loginOption";
	public static final String LOGIN_WITH_FB = "fblogin";
	public static final String LOGIN_WITH_GPLUS = "gplusLogin";
	public static final String LOGIN_WITH_DEAFAULT = "deafaultLogin";
	
	public static final String DEAFAULT = "deafault";
	
	public static final String DEFAULT_FILTER = "deafaultfilter";

	private AppSP(Context context)
	{
		// The first context passed must be an Activity, or this cast throws ClassCastException.
		// Preferences are read through its application context, and the Activity is not kept.
		Activity activity = (Activity) context;
		instanceSP = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
	}

	/**
	 * Only the first call's context is read. Later calls return the existing instance and ignore
	 * their argument, so any context works after the first.
	 */
	public static AppSP getInstance(Context context)
	{
		if (null == instance)
			instance = new AppSP(context);
		return instance;
	}

	public int readInt(String key)
	{
		// A missing key yields -1, so a stored -1 looks the same as an absent value.
		return instanceSP.getInt(key, -1);
	}

	public String readString(String key, String defaultvalue)
	{
		return instanceSP.getString(key, defaultvalue);
	}
	
	public boolean readBool(String key, boolean defaultvalue)
	{
		return instanceSP.getBoolean(key, defaultvalue);
	}
	
	public boolean savePreferences(String key, String value)
	{
		// commit writes on the calling thread and returns false if the write fails. Saving several
		// values costs one commit each.
		return instanceSP.edit().putString(key, value).commit();
	}
	
	public boolean savePreferences(String key, int value)
	{
		return instanceSP.edit().putInt(key, value).commit();
	}
	
	public boolean savePreferences(String key, boolean value)
	{
		return instanceSP.edit().putBoolean(key, value).commit();
	}
}
