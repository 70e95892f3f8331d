/*
 * Reports whether the active network is connected or connecting, using ConnectivityManager and
 * NetworkInfo. A missing service, no active network or any exception gives false, and exceptions
 * are logged.
 */
package app.alerts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.diagnostics.DiagnosticLogger;

public class NetworkChecker {

    private DiagnosticLogger logger;

    public NetworkChecker(DiagnosticLogger logger) {
        this.logger = logger;
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            // The system service is taken from the application context, not from the caller's
            // context.
            ConnectivityManager cm =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
            }
            return false;
        } catch (Exception ex) {
            logger.logError(context, "Ads connection availability", true, ex);
        }
        return false;
    }
}
