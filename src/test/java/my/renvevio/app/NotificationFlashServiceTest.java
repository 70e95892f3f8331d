/*
 * Robolectric tests that post StatusBarNotifications straight into NotificationFlashService and
 * count torch-on events from TestSupport's flash camera. setUp builds the baseline each test then
 * changes. That baseline has a flash camera, a default SMS package, the display off and audio in
 * ringtone mode. All three flash kinds are on, and call, SMS and chat settings are saved through
 * MyRenveVioApp's prefs. Flashing happens off the test thread, so tests either wait with
 * waitForFlashes or sleep a fixed time and assert that nothing lit. A test that posts again after
 * a flash resets singletons and clears the torch list first, which drops held state such as the
 * repeat window.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.Display;

import app.config.ActivationConfig;
import app.config.AlertSettings;
import app.config.AppBlinkRule;
import app.renvevio.FlashSettings;
import app.schedule.TimeOfDay;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowTelephony;

/**
 * The path from a posted notification to the torch: calls, SMS, app notifications, the activation
 * rules and the repeat window.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFlashServiceTest {

    /**
     * Posted as the incoming-call source; the tests expect it to follow the call settings.
     */
    private static final String DIALER = "com.android.incallui";
    /**
     * Matches the default SMS package set in setUp, so its notifications count as SMS.
     */
    private static final String SMS_APP = "org.example.sms";
    /**
     * The only package added to the settings, with its own blink rule.
     */
    private static final String CHAT_APP = "org.example.chat";

    private Application app;
    private NotificationFlashService service;
    /**
     * Torch changes in order, true for on. The camera callback fills it while the test thread
     * reads it, hence the synchronized list.
     */
    private List<Boolean> torch;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        torch = TestSupport.addFlashCamera(app);
        service = Robolectric.buildService(NotificationFlashService.class).create().get();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP);
        // The display starts off, so SMS are not held back by a screen-off requirement; one test
        // later turns it on.
        shadowOf(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)).setState(Display.STATE_OFF);
        // Ringtone mode lets calls flash; a later test shows that in-call mode blocks them.
        app.getSystemService(AudioManager.class).setMode(AudioManager.MODE_RINGTONE);

        FlashSettings flashSettings = MyRenveVioApp.getAlertPrefs().getFlashSettings(app);
        flashSettings.setCallFlashOn(true);
        flashSettings.setSmsFlashOn(true);
        flashSettings.setNotificationFlashOn(true);
        MyRenveVioApp.getAlertPrefs().setFlashSettings(app, flashSettings);
        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(app);
        // One announcement each, so a single call or SMS gives exactly one flash.
        settings.setCallAnnouncements(1);
        settings.setSmsAnnouncements(1);
        settings.setSmsBlinkLength(50);
        settings.addPackage(CHAT_APP);
        // The chat tests expect exactly two flashes, matching the 2 in this rule.
        settings.setAppRule(new AppBlinkRule(CHAT_APP, 2, 100, 50));
        MyRenveVioApp.getAlertPrefs().saveSettings(settings, app);
    }

    private static StatusBarNotification notification(String packageName) {
        // The package is used both as the package and as the op package, with id 1, no tag, an
        // empty Notification and the current user.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
    }

    private int flashes() {
        // Counts only on events; off events are ignored.
        return Collections.frequency(torch, true);
    }

    private void waitForFlashes(final int count) throws InterruptedException {
        // Waits until the count is reached and the last change was off, so the flash has ended and
        // a later count is stable.
        TestSupport.waitFor(() -> flashes() >= count && !torch.get(torch.size() - 1));
    }

    /** Waits as long as a flash takes to start, then checks that none did. */
    private void assertNoFlash() throws InterruptedException {
        // A wait of 400 ms.
        Thread.sleep(400);
        assertEquals(0, flashes());
    }

    /**
     * Writes all three activation switches on each call, so a rule from an earlier step does not
     * linger.
     */
    private void saveActivation(boolean timeRange, boolean wifi, boolean muted) {
        ActivationConfig config = MyRenveVioApp.getAppSettings().getSettings(app);
        config.setTimeRangeEnabled(timeRange);
        config.setWifiConnectionRequired(wifi);
        config.setPhoneMutedRequired(muted);
        MyRenveVioApp.getAppSettings().saveSettings(config, app);
    }

    @Test
    public void ringingCallFlashesWithTheCallPatternAndRemovalStopsIt() throws Exception {
        service.onNotificationPosted(notification(DIALER));
        waitForFlashes(1);
        // After waiting for at least one flash, this confirms exactly one for callAnnouncements 1.
        assertEquals(1, flashes());

        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(app);
        // Twenty announcements make a long sequence that removal can cut short.
        settings.setCallAnnouncements(20);
        MyRenveVioApp.getAlertPrefs().saveSettings(settings, app);
        // A fresh start so the new count is read and the first call's repeat window does not block
        // this one.
        TestSupport.resetSingletons();
        torch.clear();
        service.onNotificationPosted(notification(DIALER));
        // Waits only for the first on event, not for it to end, so removal arrives mid-sequence.
        TestSupport.waitFor(() -> flashes() >= 1);
        service.onNotificationRemoved(notification(DIALER));
        Thread.sleep(1500);
        assertFalse(torch.get(torch.size() - 1));
        // After 1.5 s the torch is off and fewer than 3 of the 20 flashes happened.
        assertTrue(flashes() < 3);
    }

    @Test
    public void callDoesNotFlashDuringACallOrWhenCallFlashIsOff() throws Exception {
        app.getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_CALL);
        service.onNotificationPosted(notification(DIALER));
        assertNoFlash();

        // Ringtone mode is restored, so only the call-flash switch can block the second post.
        app.getSystemService(AudioManager.class).setMode(AudioManager.MODE_RINGTONE);
        FlashSettings flashSettings = MyRenveVioApp.getAlertPrefs().getFlashSettings(app);
        flashSettings.setCallFlashOn(false);
        MyRenveVioApp.getAlertPrefs().setFlashSettings(app, flashSettings);
        service.onNotificationPosted(notification(DIALER));
        assertNoFlash();
    }

    @Test
    public void smsFlashesUnlessTheScreenIsOnWhileScreenOffIsRequired() throws Exception {
        service.onNotificationPosted(notification(SMS_APP));
        waitForFlashes(1);

        TestSupport.resetSingletons();
        torch.clear();
        // The screen is now on, which the saved settings treat as a reason not to flash SMS.
        shadowOf(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)).setState(Display.STATE_ON);
        service.onNotificationPosted(notification(SMS_APP));
        assertNoFlash();
    }

    @Test
    public void tickedAppFlashesWithItsRuleAndOtherAppsDoNot() throws Exception {
        // This package was never added to the settings.
        service.onNotificationPosted(notification("org.example.other"));
        assertNoFlash();

        service.onNotificationPosted(notification(CHAT_APP));
        waitForFlashes(2);
        // The extra 300 ms checks that no third flash follows the rule's two.
        Thread.sleep(300);
        assertEquals(2, flashes());
    }

    @Test
    public void activationRulesHoldBackFlashes() throws Exception {
        // The window runs from two to three hours ahead, so now is outside it. The modulo wraps:
        // at hour 23 it becomes 1:00 to 2:00.
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        ActivationConfig config = MyRenveVioApp.getAppSettings().getSettings(app);
        MyRenveVioApp.getAppSettings().saveFromTime(new TimeOfDay((hour + 2) % 24, 0), app);
        MyRenveVioApp.getAppSettings().saveToTime(new TimeOfDay((hour + 3) % 24, 0), app);
        saveActivation(true, false, false);
        service.onNotificationPosted(notification(CHAT_APP));
        assertNoFlash();

        // With no active network, the Wi-Fi requirement fails.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        saveActivation(false, true, false);
        service.onNotificationPosted(notification(CHAT_APP));
        assertNoFlash();

        // A normal ringer means the phone is not muted, so the muted requirement fails.
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        saveActivation(false, false, true);
        service.onNotificationPosted(notification(CHAT_APP));
        assertNoFlash();

        // With every rule off, the chat rule's two flashes must arrive.
        saveActivation(false, false, false);
        service.onNotificationPosted(notification(CHAT_APP));
        waitForFlashes(2);
    }

    @Test
    public void secondEventWithinThreeSecondsDoesNotFlashAgain() throws Exception {
        service.onNotificationPosted(notification(SMS_APP));
        waitForFlashes(1);
        service.onNotificationPosted(notification(SMS_APP));
        // After 400 ms the second SMS, within the repeat window, still has not added a flash.
        Thread.sleep(400);
        assertEquals(1, flashes());
    }

    @Test
    public void disconnectedListenerAsksToBeBoundAgain() {
        service.onListenerDisconnected();

        // Robolectric counts requestRebind calls made by the listener.
        assertEquals(1, ShadowNotificationListenerService.getRebindRequestCount());
    }
}
