/*
 * Each test resets singletons, writes through the app-wide AlertPrefs or ActivationSettingsStore
 * or straight into the default SharedPreferences, and reads back through a newly constructed
 * instance, so the values come from storage and not from the writer's memory. The two summary
 * helpers flatten settings into a single list string so one assertEquals covers every field.
 * Per-app rules go through a TreeSet, so the order in which they are stored or returned doesn't
 * affect the comparison. The last test pins the defaults that empty preferences give.
 */
package app.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import app.config.ActivationConfig;
import app.config.AlertSettings;
import app.config.AppBlinkRule;
import app.renvevio.FlashSettings;
import app.schedule.TimeOfDay;

import java.util.Arrays;
import java.util.TreeSet;

import my.renvevio.app.MyRenveVioApp;
import my.renvevio.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AlertPrefs and ActivationSettingsStore: what they save is what a fresh instance loads. */
@RunWith(RobolectricTestRunner.class)
public class AlertPrefsAndActivationStoreTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The TreeSet sorts rule strings, e.g. a.b,3,400,100 before c.d,6,700,200, whatever order
     * getPerAppRules returns them in.
     */
    private static String summary(AlertSettings s) {
        TreeSet<String> rules = new TreeSet<>();
        for (Object o : s.getPerAppRules()) {
            AppBlinkRule r = (AppBlinkRule) o;
            rules.add(r.getPackageName() + "," + r.getAnnouncements() + "," + r.getBlinkInterval() + ","
                    + r.getBlinkLength());
        }
        // The field order here fixes the order of the expected strings; notification apps is one
        // string that itself contains commas, as in a.b,c.d.
        return Arrays.asList(s.getCallAnnouncements(), s.getCallBlinkInterval(), s.getCallBlinkLength(),
                s.getSmsAnnouncements(), s.getSmsBlinkInterval(), s.getSmsBlinkLength(), s.getFlashMode(),
                s.isStopOnFlash(), s.getNotificationApps(), rules).toString();
    }

    private static String summary(ActivationConfig c) {
        // Times format as zero-padded HH:mm, e.g. 06:45.
        return Arrays.asList(c.getActiveFrom().format(), c.getActiveTo().format(), c.isTimeRangeEnabled(),
                c.isWifiConnectionRequired(), c.isPhoneMutedRequired(), c.isScreenOffRequired()).toString();
    }

    @Test
    public void alertSettingsAndAppRulesSurviveSaveAndFreshLoad() {
        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(context);
        settings.setCallAnnouncements(7);
        settings.setCallBlinkInterval(1100);
        settings.setCallBlinkLength(150);
        settings.setSmsAnnouncements(2);
        settings.setSmsBlinkInterval(900);
        settings.setSmsBlinkLength(250);
        settings.setFlashMode(2);
        settings.setStopOnFlash(true);
        settings.setNotificationApps("a.b,c.d");
        // From the getters summary reads and the expected a.b,3,400,100, the arguments are
        // package, announcements, blink interval and blink length.
        settings.setAppRule(new AppBlinkRule("a.b", 3, 400, 100));
        settings.setAppRule(new AppBlinkRule("c.d", 6, 700, 200));
        MyRenveVioApp.getAlertPrefs().saveSettings(settings, context);

        assertEquals("[7, 1100, 150, 2, 900, 250, 2, true, a.b,c.d, [a.b,3,400,100, c.d,6,700,200]]",
                summary(new AlertPrefs().getSettings(context)));
    }

    @Test
    public void appRulesParseUntilABadNumberAndSkipIncompleteRules() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("configuration.per_app_package", "a,1,2,3;d,1,2;b,x,2,3;c,4,5,6;").commit();

        // endsWith checks only the rules part of the summary.
        assertTrue(summary(new AlertPrefs().getSettings(context)).endsWith(", [a,1,2,3]]"));
    }

    @Test
    public void flashSwitchesSurviveSaveAndFreshLoad() {
        FlashSettings flashSettings = MyRenveVioApp.getAlertPrefs().getFlashSettings(context);
        flashSettings.setCallFlashOn(true);
        flashSettings.setNotificationFlashOn(true);
        MyRenveVioApp.getAlertPrefs().setFlashSettings(context, flashSettings);

        FlashSettings loaded = new AlertPrefs().getFlashSettings(context);

        assertTrue(loaded.isCallFlashOn());
        // SMS flash was never set and loads as false.
        assertFalse(loaded.isSmsFlashOn());
        assertTrue(loaded.isNotificationFlashOn());
    }

    @Test
    public void activationSettingsSurviveSaveAndFreshLoadAndReachTheHeldConfig() {
        ActivationSettingsStore store = MyRenveVioApp.getAppSettings();
        // held is fetched before any save and is never changed directly, so the first assertion
        // below requires the store's saves to reach this same object.
        ActivationConfig held = store.getSettings(context);
        // Screen-off is never set on changed, yet it loads as false while empty preferences give
        // true, so saveSettings writes that field as well.
        ActivationConfig changed = new ActivationConfig();
        changed.setTimeRangeEnabled(true);
        changed.setWifiConnectionRequired(true);
        changed.setPhoneMutedRequired(true);
        store.saveSettings(changed, context);
        store.saveFromTime(new TimeOfDay(21, 15), context);
        // A to-time earlier than the from-time is stored as given, as a range across midnight.
        store.saveToTime(new TimeOfDay(6, 45), context);

        assertEquals("[21:15, 06:45, true, true, true, false]", summary(held));
        assertEquals("[21:15, 06:45, true, true, true, false]", summary(new ActivationSettingsStore().getSettings(context)));
    }

    @Test
    public void emptyPreferencesGiveDefaults() {
        // Read in summary's order: calls 4, 1000, 300; SMS 5, 2000, 300; flash mode 0; stop on
        // flash off; two notification apps; no per-app rules.
        assertEquals("[4, 1000, 300, 5, 2000, 300, 0, false, com.google.android.talk,com.google.android.gm, []]",
                summary(new AlertPrefs().getSettings(context)));
        // Defaults: active 18:00 to 23:00, with time range, WiFi and muted off and screen-off
        // required on.
        assertEquals("[18:00, 23:00, false, false, false, true]", summary(new ActivationSettingsStore().getSettings(context)));
    }
}
