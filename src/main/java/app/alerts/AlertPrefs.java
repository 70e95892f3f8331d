/*
 * Loads and saves alert settings in the app's default SharedPreferences. The loaded AlertSettings
 * is kept in memory so later reads skip storage until saveSettings replaces it. Per-app blink
 * rules are stored as one string, written by serializeAppRules and read back by parseAppRules. The
 * default SMS app, the dialer packages found on the device and FlashSettings are each looked up on
 * first request and reused afterwards.
 */
package app.alerts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.telecom.TelecomManager;

import app.config.AlertSettings;
import app.config.AppBlinkRule;
import app.renvevio.FlashSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlertPrefs {
    private String smsPackage;
    private List dialerPackages;
    private FlashSettings flashSettings;
    private AlertSettings settings;

    // format: "package,value,value,value;" per rule
    private Set parseAppRules(String str) {
        Set result = new HashSet();
        try {
            String[] split = str.split(";");
            for (String line : split) {
                String[] components = line.split(",");
                if (components.length == 4) {
                    result.add(new AppBlinkRule(components[0],
                            Integer.parseInt(components[1]),
                            Integer.parseInt(components[2]),
                            Integer.parseInt(components[3])));
                }
            }
        }
        catch (Exception ex) {
        }
        return result;
    }

    private String serializeAppRules(Set rules) {
        StringBuilder result = new StringBuilder();
        try {
            // Each rule is written as package, announcements, interval and length, followed by
            // ";", which is the form parseAppRules reads. Package names therefore must not contain
            // "," or ";".
            for (AppBlinkRule rule : (Set<AppBlinkRule>)rules) {
                result.append(rule.getPackageName());
                result.append(",");
                result.append(rule.getAnnouncements());
                result.append(",");
                result.append(rule.getBlinkInterval());
                result.append(",");
                result.append(rule.getBlinkLength());
                result.append(";");
            }
        }
        catch (Exception ex) {
        }
        return result.toString();

    }

    public synchronized AlertSettings getSettings(Context context) {
        // Once loaded, the same AlertSettings object is returned on every call. Changes a caller
        // makes to it are seen by later callers even before saveSettings.
        if (settings != null) {
            return settings;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        settings = new AlertSettings();
        // Each value falls back to a default when its key is absent: calls get 4 announcements,
        // interval 1000 and length 300; SMS gets 5, 2000 and 300; flash mode gets 0.
        settings.setCallAnnouncements(prefs.getInt("configuration.device.call_announcements", 4));
        settings.setCallBlinkInterval(prefs.getInt("configuration.call.blink.interval", 1000));
        settings.setCallBlinkLength(prefs.getInt("configuration.call.blink.length", 300));
        settings.setSmsAnnouncements(prefs.getInt("configuration.sms_announcements", 5));
        settings.setSmsBlinkInterval(prefs.getInt("configuration.sms.blink.interval", 2000));
        settings.setSmsBlinkLength(prefs.getInt("configuration.sms.blink.length", 300));
        settings.setSmsAnnouncements(prefs.getInt("configuration.sms_announcements", 5));
        settings.setSmsBlinkInterval(prefs.getInt("configuration.sms.blink.interval", 2000));
        settings.setSmsBlinkLength(prefs.getInt("configuration.sms.blink.length", 300));
        settings.setNotificationApps(prefs.getString("configuration.notification.apps", "com.google.android.talk,com.google.android.gm"));
        settings.setFlashMode(prefs.getInt("configuration.flash.mode.2", 0));
        settings.setStopOnFlash(prefs.getBoolean("configuration.blink.stop_on_flash", false));
        // A missing key gives "", which parseAppRules turns into an empty rule set.
        settings.setPerAppRules(parseAppRules(prefs.getString("configuration.per_app_package", "")));
        return settings;
    }

    public synchronized void saveSettings(AlertSettings settings, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("configuration.device.call_announcements", settings.getCallAnnouncements());
        prefsEditor.putInt("configuration.call.blink.interval", settings.getCallBlinkInterval());
        prefsEditor.putInt("configuration.call.blink.length", settings.getCallBlinkLength());
        prefsEditor.putInt("configuration.sms_announcements", settings.getSmsAnnouncements());
        prefsEditor.putInt("configuration.sms.blink.interval", settings.getSmsBlinkInterval());
        prefsEditor.putInt("configuration.sms.blink.length", settings.getSmsBlinkLength());
        prefsEditor.putInt("configuration.flash.mode.2", settings.getFlashMode());
        prefsEditor.putString("configuration.notification.apps", settings.getNotificationApps());
        prefsEditor.putBoolean("configuration.blink.stop_on_flash", settings.isStopOnFlash());
        prefsEditor.putString("configuration.per_app_package", serializeAppRules(settings.getPerAppRules()));

        // apply() writes to storage in the background, but the cached object is swapped at once,
        // so getSettings returns the new values immediately.
        prefsEditor.apply();
        this.settings = settings;
    }

    public String getSmsPackage(Context context) {
        try {
            // A null result or a thrown lookup leaves the field null, so the next call tries the
            // lookup again.
            if (smsPackage == null) {
                smsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            }
        }
        catch (Exception e) {

        }
        return smsPackage;
    }

    public synchronized List getDialerPackages(Context context) {
        // The list is built once and never refreshed. The default dialer comes first, then the
        // package of every activity that handles ACTION_DIAL, which may repeat a package already
        // in the list.
        if (dialerPackages == null) {
            dialerPackages = new ArrayList();

            TelecomManager tm =
                    (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
            String value = tm.getDefaultDialerPackage();
            if (value != null) {
                dialerPackages.add(value);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent,0);
            for (ResolveInfo ri : queryIntentActivities) {
                ActivityInfo ai = ri.activityInfo;
                dialerPackages.add(ai.applicationInfo.packageName);
            }
        }
        return dialerPackages;
    }

    public FlashSettings getFlashSettings(Context context) {
        // FlashSettings is read from storage only on first request. setFlashSettings saves first
        // and then replaces this cached object.
        if (flashSettings == null) {
            flashSettings = new FlashSettings();
            flashSettings.load(context);
        }
        return flashSettings;
    }

    public boolean isDialerPackage(Context context, String packageName) {
        // Any package whose name contains "incallui" counts as a dialer without building or
        // searching the list.
        if (packageName != null && packageName.contains("incallui")) {
            return true;
        }
        return getDialerPackages(context).contains(packageName);
    }

    public void setFlashSettings(Context context, FlashSettings flashSettings) {
        flashSettings.save(context);
        this.flashSettings = flashSettings;
    }
}
