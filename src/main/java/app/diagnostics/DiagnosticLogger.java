/*
 * Routes app log calls. Because isDebug always returns false, the static Logcat helpers do nothing
 * and both instance methods forward text to the DiagnosticsLog singleton.
 */
package app.diagnostics;

import android.content.Context;
import android.util.Log;

import my.renvevio.app.AppEvents;

public class DiagnosticLogger {

    private final static String LOG_PREFIX = "MYFLASHCALL";
    private AppEvents app;

    public DiagnosticLogger(AppEvents application) {
        this.app = application;
    }

    public static boolean isDebug() {
        return false;
    }

    public static void logInfo(String text) {
        if (isDebug()) {
            Log.i(LOG_PREFIX, text);
        }
    }

    public static void logException(String text, Exception e) {
        if (isDebug()) {
            Log.e(LOG_PREFIX, text, e);
        }
    }

    /**
     * Synchronized on this logger; any exception thrown while recording is swallowed, so logging
     * cannot fail the caller.
     */
    public synchronized void logMessage(Context context, String text, boolean writefile) {
        try {
            if (isDebug()) {
                logInfo(text);
                return;
            }

            DiagnosticsLog.getInstance().log(text);

        } catch (Exception ex) {
        }
    }

    /**
     * Stores the text and the formatted exception as one entry through DiagnosticsLog.logError,
     * swallowing failures the same way.
     */
    public synchronized void logError(Context context, String text, boolean writeFiles, Exception e) {
        try {
            if (isDebug()) {
                logException(text, e);
                return;
            }

            DiagnosticsLog.getInstance().logError(text,e);

        } catch (Exception ex) {
        }
    }


}
