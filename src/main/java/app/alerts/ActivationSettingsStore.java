/*
 * Caches the activation conditions read from the default shared preferences and writes changes
 * back to them. getSettings loads the cache lazily on its first call. The save methods store
 * values and then update that same cached object, so every caller of getSettings sees later
 * changes without rereading preferences. All methods synchronize on the store, so loading and
 * saving never interleave.
 */
package app.alerts;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.schedule.TimeOfDay;
import app.config.ActivationConfig;

public class ActivationSettingsStore {

    /**
     * Filled lazily by getSettings and then reused; the save methods change this instance rather
     * than replacing it.
     */
    private ActivationConfig settings;

    public synchronized ActivationConfig getSettings(Context context) {

        // Preferences are read only once; later calls return the cached object even if the stored
        // preferences were changed by other code.
        if (this.settings == null) {

            this.settings = new ActivationConfig();

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Times are stored as longs made by TimeOfDay.toLong. When nothing is stored, the
            // range defaults to 18:00 to 23:00, and screen-off is the only condition that defaults
            // to required.
            settings.setActiveFrom(TimeOfDay.fromLong(
                    sharedPrefs.getLong("activation.time.from", (new TimeOfDay(18, 0)).toLong())));

            settings.setActiveTo(TimeOfDay.fromLong(
                    sharedPrefs.getLong("activation.time.to", (new TimeOfDay(23, 0)).toLong())));

            settings.setTimeRangeEnabled(sharedPrefs.getBoolean(
                            "activation.time.1", false));

            settings.setWifiConnectionRequired(sharedPrefs.getBoolean(
                            "activation.wifi.connection", false));

            settings.setPhoneMutedRequired(sharedPrefs.getBoolean(
                            "activation.phone.muted", false));

            settings.setScreenOffRequired(sharedPrefs.getBoolean(
                            "activation.screen.off", true));
        }

        return this.settings;
    }

    public synchronized void saveSettings(ActivationConfig settings, Context context) {

        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Only the four boolean flags are saved here; the from and to times have their own save
        // methods.
        ed.putBoolean("activation.time.1", settings.isTimeRangeEnabled());

        ed.putBoolean("activation.wifi.connection", settings.isWifiConnectionRequired());

        ed.putBoolean("activation.phone.muted", settings.isPhoneMutedRequired());

        ed.putBoolean("activation.screen.off", settings.isScreenOffRequired());

        // apply writes in the background, so the cache is updated next and is what getSettings
        // returns straight away.
        ed.apply();

        // getSettings loads the cache first if needed, so the copied flags land on the shared
        // cached object and are not overwritten by a later load.
        this.getSettings(context).setTimeRangeEnabled(settings.isTimeRangeEnabled());

        this.getSettings(context).setPhoneMutedRequired(settings.isPhoneMutedRequired());

        this.getSettings(context).setWifiConnectionRequired(settings.isWifiConnectionRequired());

        this.getSettings(context).setScreenOffRequired(settings.isScreenOffRequired());
    }

    public synchronized void saveFromTime(TimeOfDay from, Context context) {

        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();

        ed.putLong("activation.time.from", from.toLong());

        ed.apply();

        this.getSettings(context).setActiveFrom(from);
    }

    public synchronized void saveToTime(TimeOfDay to, Context context) {

        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();

        ed.putLong("activation.time.to", to.toLong());

        ed.apply();

        this.getSettings(context).setActiveTo(to);
    }
}
