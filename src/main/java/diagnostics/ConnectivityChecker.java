/*
 * Answers three questions from the one NetworkInfo that getActiveNetwork returns: is any network
 * connected, and is the connected one of Wi-Fi or mobile type. Each call asks the system service
 * again and keeps no state.
 */
package diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager. Every check answers false when there is no
 * active network, no connectivity service, or an error.
 */
public abstract class ConnectivityChecker {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo active = getActiveNetwork(context);
        return active != null && active.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        return isActiveOfType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileAvailable(Context context) {
        return isActiveOfType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isActiveOfType(Context context, int type) {
        NetworkInfo active = getActiveNetwork(context);
        // The connected test comes before the type test, so an active Wi-Fi network that is not
        // yet connected still gives false.
        return active != null && active.isConnected() && active.getType() == type;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                return cm.getActiveNetworkInfo();
            }
        } catch (Exception ex) {
        }
        // Reached when the service is absent or the lookup threw; callers treat null as no
        // network.
        return null;
    }
}
