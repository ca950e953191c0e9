/*
 * Holds shared state for web requests: one async HTTP client, a public JSON slot, and a base URL
 * ending in task= to which a task name is appended, plus a connectivity check.
 */
package welladex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;

import org.json.JSONObject;

public class Webservices {

    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Static and public, so every caller reads and writes the same object.
     */
    public static JSONObject json;
    public static String baseUrl = "http://api.example/duroodapp/webServices.php?task=";

    public static boolean isNetworkAvailable(Context context) {
        boolean outcome = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Returns true whenever an active network exists, even one not yet connected; any
            // exception, such as a null ConnectivityManager, leaves the result false.
            if (networkInfo != null)
                outcome = true;
        } catch (Exception exception) {
        }
        return outcome;
    }

}
