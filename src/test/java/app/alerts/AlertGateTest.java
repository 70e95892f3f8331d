/*
 * Each test saves restrictions through the app's ActivationSettingsStore and then builds a new
 * AlertGate to ask whether alerts are active. Local time is controlled by replacing the default
 * time zone instead of the clock, and the After method puts the saved zone back. Network and
 * ringer state come from the Robolectric ConnectivityManager shadow and AudioManager. The time
 * tests use restrict and activeBetween together, the others restrict alone.
 */
package app.alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import app.config.ActivationConfig;
import app.schedule.TimeOfDay;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import my.renvevio.app.MyRenveVioApp;
import my.renvevio.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** AlertGate's restrictions: time range (also across midnight), WiFi required and phone muted. */
@RunWith(RobolectricTestRunner.class)
public class AlertGateTest {

    private static final long MINUTE = 60_000L;

    /**
     * Captured when the test object is created, before any test changes the default zone.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private Context context;
    private ActivationSettingsStore store;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        store = MyRenveVioApp.getAppSettings();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /** Pins the local time (through the default zone) to 30 s past the given minute of the day. */
    private static void pinLocalTime(int minuteOfDay) {
        // Aims at 30 seconds past the minute, so the pinned minute holds for up to 30 seconds of
        // test time.
        long target = minuteOfDay * MINUTE + MINUTE / 2;
        // Offset from UTC that makes local time of day equal the target, kept in [-12 h, +12 h);
        // e.g. UTC 15:00:00 and target 12:00:30 give floorMod(-2:59:30 + 12 h, 24 h) - 12 h =
        // -2:59:30, and 15:00:00 - 2:59:30 = 12:00:30.
        long offset = Math.floorMod(target - System.currentTimeMillis() + 720 * MINUTE, 1440 * MINUTE)
                - 720 * MINUTE;
        // A zone with no daylight rules, so the offset applies unchanged; it fits in an int, as 12
        // h is 43,200,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "pinned"));
    }

    private void restrict(boolean timeRange, boolean wifi, boolean muted) {
        ActivationConfig config = new ActivationConfig();
        config.setTimeRangeEnabled(timeRange);
        config.setWifiConnectionRequired(wifi);
        config.setPhoneMutedRequired(muted);
        store.saveSettings(config, context);
    }

    private boolean activeBetween(int fromHour, int toHour) {
        store.saveFromTime(new TimeOfDay(fromHour, 0), context);
        store.saveToTime(new TimeOfDay(toHour, 0), context);
        // The gate is built after both times are saved, so it sees the new range.
        return gate(store);
    }

    private boolean gate(ActivationSettingsStore settings) {
        return new AlertGate(context, MyRenveVioApp.getDiagnosticLogger(), settings, false).isAlertActive();
    }

    private void setNetwork(int type, boolean connected) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, connected));
    }

    @Test
    public void alertIsActiveOnlyInsideTheTimeRange() {
        pinLocalTime(12 * 60);
        restrict(true, false, false);

        assertTrue(activeBetween(11, 13));
        // 12:00:30 lies before 13:00, so the range 13 to 14 excludes it.
        assertFalse(activeBetween(13, 14));
    }

    @Test
    public void rangeAcrossMidnightCoversBothSides() {
        restrict(true, false, false);
        // These results show the start minute 22:00 counts as inside and 05:59 too, while the end
        // minute 06:00 and 21:59 fall outside.
        for (int minute : new int[]{22 * 60, 23 * 60 + 30, 23 * 60 + 59, 0, 5 * 60 + 59}) {
            pinLocalTime(minute);
            assertTrue("minute " + minute, activeBetween(22, 6));
        }
        for (int minute : new int[]{6 * 60, 12 * 60, 22 * 60 - 1}) {
            pinLocalTime(minute);
            assertFalse("minute " + minute, activeBetween(22, 6));
        }
    }

    @Test
    public void wifiRequiredNeedsAConnectedWifiNetwork() {
        restrict(false, true, false);

        // Only a connected WiFi network opens the gate: a connected mobile network and an
        // unconnected WiFi network both keep it shut.
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        assertFalse(gate(store));
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        assertFalse(gate(store));
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(gate(store));
    }

    @Test
    public void phoneMutedRequiredNeedsSilentOrVibrateRinger() {
        restrict(false, false, true);
        AudioManager audio = context.getSystemService(AudioManager.class);

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertFalse(gate(store));
        // Vibrate counts as muted just as silent does.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertTrue(gate(store));
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertTrue(gate(store));
    }

    @Test
    public void unreadableSettingsLeaveAlertsActive() {
        // Writes raw entries directly, around the store's save methods; per the test's name, they
        // make the settings unreadable.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("activation.time.1", "yes").putBoolean("activation.wifi.connection", true).commit();

        // A new store loads the raw entries from preferences; even with the WiFi flag stored as
        // true and no network set, the gate stays open.
        assertTrue(gate(new ActivationSettingsStore()));
    }
}
