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
    private static DiagnosticLogger configRepository;
    private static AlertPrefs errorReporter;
    private static ActivationSettingsStore appSettings;
    private static AdProvider billingService;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = new AppEvents(this);
        configRepository = new DiagnosticLogger(analytics);
        errorReporter = new AlertPrefs();
        appSettings = new ActivationSettingsStore();
        billingService = new AdMobProvider(new NetworkChecker(configRepository));
    }

    /** The diagnostic logger. */
    public static DiagnosticLogger getConfigRepository() {
        return configRepository;
    }

    /** The alert settings and flash switches. */
    public static AlertPrefs getErrorReporter() {
        return errorReporter;
    }

    /** The activation rules. */
    public static ActivationSettingsStore getAppSettings() {
        return appSettings;
    }

    /** The ads. */
    public static AdProvider getBillingService() {
        return billingService;
    }

    /** The analytics hooks. */
    public static AppEvents getPurchaseManager() {
        return analytics;
    }
}
