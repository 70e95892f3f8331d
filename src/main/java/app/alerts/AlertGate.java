/*
 * Decides whether an alert may go off now. It loads an ActivationConfig from the store on every
 * call and tests up to three conditions that the config can require: a silent ringer, the local
 * time falling inside a daily window, and a Wi-Fi connection. The first unmet condition makes the
 * answer false; if none is required, or if anything throws, the answer is true.
 */
package app.alerts;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.ActivationConfig;
import app.diagnostics.DiagnosticLogger;
import app.schedule.TimeOfDay;

import java.util.Calendar;
import java.util.Date;

public class AlertGate {
    private ActivationSettingsStore activationStore;
    private Context context;
    private DiagnosticLogger logger;

    public AlertGate(Context context, DiagnosticLogger logger, ActivationSettingsStore activationStore, boolean isEnabled) {
        this.context = context;
        this.logger = logger;
        this.activationStore = activationStore;
    }

    /**
     * The window includes begin and excludes end. If begin is after end, the window wraps
     * midnight: for 22:00 to 06:00, 23:30 matches the first half and 05:00 the second, while 06:00
     * matches neither.
     */
    private boolean isTimeInWindow(TimeOfDay now, TimeOfDay begin, TimeOfDay end) {
        // check for cases where this function becomes trivial
        if (now.isSameTime(begin)) return true;
        if (now.isSameTime(end)) return false;

        // begin is not after end: now must not be before begin and must be before end.
        if (!begin.isAfter(end)) {
            return !now.isBefore(begin) && now.isBefore(end);
        }

        // begin is after end, this is an interval wrapping past midnight,
        // so check from begin to midnight and from midnight to end.
        return
                isTimeInWindow(now, begin, new TimeOfDay(24, 0)) ||
                isTimeInWindow(now, new TimeOfDay(0, 0), end);
    }

    private boolean usesSchedule(ActivationConfig s)
    {
        return s.isTimeRangeEnabled();
    }

    private boolean usesWifi(ActivationConfig s)
    {
        return s.isWifiConnectionRequired();
    }

    private boolean isDisabledMode(ActivationConfig s)
    {
        // This is true only when all three requirement flags are off, which isAlertActive treats
        // as no gating at all.
        return !s.isWifiConnectionRequired() && !s.isTimeRangeEnabled() && !s.isPhoneMutedRequired();
    }

    private boolean isWifiConnected()
    {
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = mgr.getActiveNetworkInfo();
            // Only a connected network of Wi-Fi type counts; mobile data, no active network or a
            // logged exception all give false.
            return (activeNetwork != null  && activeNetwork.isConnected() &&
                    activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        }
        catch (Exception ex) {
            logger.logError(context, "wifi?", true, ex);
            return false;
        }
    }

    private boolean isRingerSilent()
    {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Vibrate counts as silent too. If the audio service cannot be read, the ringer is
            // treated as audible, so a muted-phone requirement then blocks the alert.
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    return true;
                default:
                    return false;
            }
        }
        catch (Exception ex) {

        }
        return false;
    }

    private boolean isInSchedule(ActivationConfig settings) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        // Only the hour and minute of local time are compared, so 16:59:59 is checked as 16:59.
        return isTimeInWindow(new TimeOfDay(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)), settings.getActiveFrom(), settings.getActiveTo());
    }

    public boolean isAlertActive()
    {
        try {
            ActivationConfig s = activationStore.getSettings(context);
            if (isDisabledMode(s)) {
                return true;
            }

            // silent?
            if (s.isPhoneMutedRequired() && !isRingerSilent()) {
                return false;
            }

            if (usesSchedule(s) && !isInSchedule(s)) {
                return false;
            }

            if (usesWifi(s) && !isWifiConnected()) {
                return false;
            }
        }
        catch (Exception ex) {
            logger.logError(context, "isactive", true, ex);
            // An error while loading the config or checking a condition is logged and lets the
            // alert through rather than suppressing it.
            return true;
        }

        return true;
    }
}
