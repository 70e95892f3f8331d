package my.renvevio.app;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.diagnostics.ConsentHelper;

/*
 * All events that we may want to record on our application
 */
public class AppEvents {

    private final Context context;

    /**
     * Keeps the application context, which the consent check reads its preferences from.
     */
    public AppEvents(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Plain data holder. The fields are package-private, and the recipients list is kept as the
     * reference passed in.
     */
    public static class AnnounceEvent {

        long timestamp;
        String label;
        List recipients;

        public AnnounceEvent(long timestamp, String label, List recipients) {
            this.timestamp = timestamp;
            this.label = label;
            this.recipients = recipients;
        }
    }

    /**
     * Every hook has an empty body, so a call records nothing unless a subclass overrides it.
     */
    public void onScreenShown(String screenName, Activity activity) {
    }

    public void onRateRequested(Context context, int reason) {
    }

    public void onRatePrompted(Context context, int reason) {
    }

    public void onSmsAnnounce(Context context, List recipients, long delta) {
    }

    public void onNotificationShown(Context context, AnnounceEvent event, int eventType) {
    }

    public void onSmsSent(Context context, AnnounceEvent event, int eventType) {
    }

    public void onOfferShown(Context context, int kind) {
    }

    public void onEventLogged(Context context, long timestamp, String label, boolean sent, boolean announced, boolean cancelled) {
    }

    public void setUserProperties(Context context, long daysSinceInstall, String planName, boolean networkAvailable, boolean wifiAvailable, boolean mobileAvailable) {
    }

    /**
     * Ads are asked for without personalization while the stored consent does not cover them.
     */
    public boolean isAdPersonalizationDisabled() {
        return !ConsentHelper.hasAdsConsent(context);
    }
}
