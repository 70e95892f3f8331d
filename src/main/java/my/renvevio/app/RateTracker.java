/*
 * Keeps a single process-wide set of engagement counters and timestamps in one private preferences
 * file. All of them are loaded once when getInstance first runs, and each change is written back
 * under its own key. Callers bump counters on launches, actions and errors, stamp times when a
 * rate prompt, offer or protected hint is shown, and later ask window questions such as whether a
 * stamp is older than N days. Connectivity flags are only held in memory and are refreshed from
 * ConnectivityChecker at load or on demand.
 */
package my.renvevio.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import diagnostics.ConnectivityChecker;

import java.util.Date;

/*
 * Tracks user engagement data for the rate dialog feature
 * Manages rate dialog showing logic and stores the data to preferences
 */
public class RateTracker {

    private long actionCount;
    private long installDate;
    private long errorCount;
    private long launchCount;

    private long lastRateTime;
    private long offersTime;

    private long smsDatetime;
    private long notifAnnounceTime;
    private long smsAnnounceTime;

    private long protectedSettingsTime;
    private long protectedTipTime;

    private boolean networkAvailable;
    private boolean wifiAvailable;
    private boolean mobileAvailable;

    /**
     * Created lazily by getInstance; refreshConnectivity writes through this field, so it must be
     * assigned before load runs.
     */
    private static RateTracker instance;

    /**
     * Updates one key and commits it with apply, which writes asynchronously; callers change the
     * in-memory field first, so reads see the new value at once.
     */
    private void saveLong(Context context, long value, String key) {
        SharedPreferences.Editor editor = this.getEditor( context);
        editor.putLong(key, value);
        editor.apply();
    }

    public static RateTracker getInstance(Context context) {
        // The context is only used on the first call; later calls return the already loaded object
        // whatever context they pass.
        if (RateTracker.instance == null) {
            RateTracker.instance = new RateTracker();
            RateTracker.instance.load( context);
        }
        return RateTracker.instance;
    }

    /**
     * Counts the window as elapsed when at least windowDays whole days of milliseconds have
     * passed; the int days are widened to long by the multiplication with DAY_IN_MILLIS. A
     * timestamp never set stays 0, so the elapsed time is the whole time since the epoch and the
     * check is true for any realistic window, e.g. a never-shown tip counts as expired.
     */
    private boolean isOlderThanDays(long targetTime, int windowDays) {
        long elapsed = new Date().getTime() - targetTime;
        return elapsed >= windowDays * DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Every missing key defaults to 0, which the other methods read as never recorded.
     */
    private void load(Context context) {
        SharedPreferences sharedPrefs = this.getPrefs(context);
        this.installDate = sharedPrefs.getLong("my.renvevio.rate.install_date.1", 0L);
        this.actionCount = sharedPrefs.getLong("my.renvevio.rate.actions.1", 0L);
        this.notifAnnounceTime = sharedPrefs.getLong("my.renvevio.user.engagement.notifannounce.1", 0L);
        this.smsAnnounceTime = sharedPrefs.getLong("my.renvevio.user.engagement.smsannounce.1", 0L);
        this.errorCount = sharedPrefs.getLong("my.renvevio.rate.errors.1", 0L);
        this.launchCount = sharedPrefs.getLong("my.renvevio.rate.launch_times.1", 0L);
        this.lastRateTime = sharedPrefs.getLong("renvevio.user.engagement.last.rate.1", 0L);
        this.offersTime = sharedPrefs.getLong("renvevio.user.engagement.offers_datetime.0", 0L);
        this.smsDatetime = sharedPrefs.getLong("renvevio.user.engagement.s_datetime.0", 0L);
        this.protectedTipTime = sharedPrefs.getLong("renvevio.user.engagement.protected_tip_datetime.0", 0L);
        this.protectedSettingsTime = sharedPrefs.getLong("renvevio.user.engagement.protected_settings_datetime.0", 0L);
        this.refreshConnectivity( context);
    }

    private void ensureInstallDate(Context context) {
        // Write-once: an install date already stored is kept.
        if (this.installDate == 0L) {
            this.installDate = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.getEditor( context);
            editor.putLong("my.renvevio.rate.install_date.1", this.installDate);
            editor.apply();
        }
    }

    public void setSmsDatetime(Context context, long systemTime) {
        // Only the first nonzero call is stored; later calls leave the original time in place, and
        // a call with 0 leaves the field unset.
        if (this.smsDatetime == 0L) {
            this.smsDatetime = systemTime;
            SharedPreferences.Editor editor = this.getEditor( context);
            editor.putLong("renvevio.user.engagement.s_datetime.0", this.smsDatetime);
            editor.apply();
        }
    }

    public void setProtectedSettingsTime(Context context, long datetime) {
        this.protectedSettingsTime = datetime;
        SharedPreferences.Editor editor = this.getEditor( context);
        editor.putLong("renvevio.user.engagement.protected_settings_datetime.0", this.protectedSettingsTime);
        editor.apply();
    }

    public void setProtectedTipTime(Context context, long timestamp) {
        this.protectedTipTime = timestamp;
        SharedPreferences.Editor editor = this.getEditor( context);
        editor.putLong("renvevio.user.engagement.protected_tip_datetime.0", this.protectedTipTime);
        editor.apply();
    }

    public void recordLastRate(Context context) {
        this.lastRateTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.getEditor( context);
        editor.putLong("renvevio.user.engagement.last.rate.1", this.lastRateTime);
        editor.apply();
    }

    public void recordOffersShown(Context context) {
        this.offersTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.getEditor( context);
        editor.putLong("renvevio.user.engagement.offers_datetime.0", this.offersTime);
        editor.apply();
    }

    public void setNetworkAvailable(boolean availability) {
        this.networkAvailable = availability;
    }

    public void setWifiAvailable(boolean state) {
        this.wifiAvailable = state;
    }

    public void setMobileAvailable(boolean state) {
        this.mobileAvailable = state;
    }

    /**
     * Queries the three link states afresh and stores them on the shared instance.
     */
    public void refreshConnectivity(Context context) {
        boolean netState = ConnectivityChecker.isNetworkAvailable( context);
        boolean wifiState = ConnectivityChecker.isWifiAvailable( context);

        boolean mobileState = ConnectivityChecker.isMobileAvailable( context);
        RateTracker.instance.setNetworkAvailable(netState);
        RateTracker.instance.setWifiAvailable(wifiState);
        RateTracker.instance.setMobileAvailable(mobileState);
    }

    /**
     * Strictly more than five days since offersTime; with no offer ever recorded offersTime is 0,
     * so this is true.
     */
    public boolean isFiveDayOfferDue() {
        long elapsed = System.currentTimeMillis() - this.offersTime;
        return elapsed > DateUtils.DAY_IN_MILLIS * 5L;
    }

    public boolean isDailyOfferDue() {
        long timeDiff = System.currentTimeMillis() - this.offersTime;
        return timeDiff > DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Whole days, rounded down by integer division: 36 hours after install gives 1.
     */
    public long getDaysSinceInstall() {
        return (System.currentTimeMillis() - this.getInstallDate()) / DateUtils.DAY_IN_MILLIS;
    }

    public long getErrorCount() {
        return errorCount;
    }

    public long getInstallDate() {
        return installDate;
    }

    public long getSmsDatetime() {
        return smsDatetime;
    }

    public long getLaunchCount() {
        return launchCount;
    }

    /**
     * Same as getDaysSinceInstall but in whole minutes, e.g. 90 seconds gives 1.
     */
    public long getMinutesSinceInstall() {
        return (System.currentTimeMillis() - this.getInstallDate()) / DateUtils.MINUTE_IN_MILLIS;
    }

    SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("my.renvevio.rate.pref_file.1", Context.MODE_PRIVATE);
    }

    SharedPreferences.Editor getEditor(Context context) {
        return this.getPrefs( context).edit();
    }

    /**
     * True once setSmsDatetime has stored a nonzero time.
     */
    public boolean hasShownOffers() {
        return this.getSmsDatetime() > 0L;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public boolean isInstallOlderThanDays(int days) {
        return this.isOlderThanDays( installDate, days);
    }

    public boolean isLastRateOlderThanDays(int days) {
        return this.isOlderThanDays( lastRateTime, days);
    }

    boolean isProtectedSettingsExpired(int days) {
        return this.isOlderThanDays( protectedSettingsTime, days);
    }

    boolean isProtectedTipExpired(int days) {
        return this.isOlderThanDays( protectedTipTime, days);
    }

    public boolean isWifiAvailable() {
        return wifiAvailable;
    }

    public boolean isMobileAvailable() {
        return mobileAvailable;
    }

    /**
     * The first increment, from 0 to 1, also stamps the install date if none exists yet; since the
     * launch count is persisted, later launches skip that step.
     */
    public void incrementLaunchCount(Context context) {
        ++this.launchCount;
        if (this.launchCount <= 1L) {
            this.ensureInstallDate( context);
        }
        this.saveLong( context, this.launchCount, "my.renvevio.rate.launch_times.1");
    }

    public void incrementActions(Context context) {
        ++this.actionCount;
        this.saveLong( context, this.actionCount, "my.renvevio.rate.actions.1");
    }

    public void incrementErrors(Context context) {
        ++this.errorCount;
        this.saveLong( context, this.errorCount, "my.renvevio.rate.errors.1");
    }
}
