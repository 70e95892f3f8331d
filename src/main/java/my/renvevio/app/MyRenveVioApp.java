package my.renvevio.app;

import android.app.Application;

import app.alerts.ActivationSettingsStore;
import app.alerts.AdMobProvider;
import app.alerts.AdProvider;
import app.alerts.AlertPrefs;
import app.alerts.NetworkChecker;
import app.diagnostics.DiagnosticLogger;

/**
 * The application: creates each shared service once and hands it out to the screens, the flash
 * announcer and the notification listener.
 */
public class MyRenveVioApp extends Application {

    public static AppEvents analytics;
    private static DiagnosticLogger diagnosticLogger;
    private static AlertPrefs alertPrefs;
    private static ActivationSettingsStore appSettings;
    private static AdProvider adProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = new AppEvents(this);
        diagnosticLogger = new DiagnosticLogger(analytics);
        alertPrefs = new AlertPrefs();
        appSettings = new ActivationSettingsStore();
        adProvider = new AdMobProvider(new NetworkChecker(diagnosticLogger));
    }

    /** The diagnostic logger. */
    public static DiagnosticLogger getDiagnosticLogger() {
        return diagnosticLogger;
    }

    /** The alert settings and flash switches. */
    public static AlertPrefs getAlertPrefs() {
        return alertPrefs;
    }

    /** The activation rules. */
    public static ActivationSettingsStore getAppSettings() {
        return appSettings;
    }

    /** The ads. */
    public static AdProvider getAdProvider() {
        return adProvider;
    }

    /** The analytics hooks. */
    public static AppEvents getAppEvents() {
        return analytics;
    }
}
