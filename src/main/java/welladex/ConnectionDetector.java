package welladex;

import android.content.Context;

public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * True when there is an active network, as Webservices.isNetworkAvailable tells.
     */
    public boolean isConnectingToInternet() {
        return Webservices.isNetworkAvailable(context);
    }
}
