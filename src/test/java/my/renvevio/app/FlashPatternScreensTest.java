/*
 * Runs the same two checks over the call, SMS and per-app notification screens, which share the
 * ids of the bars, the count picker and the test button. assertPatternSaved drags both bars, picks
 * a count and pauses the screen. It then reads AlertSettings through the getters it is given. For
 * the notification screen, the package extra makes the values land in that app's rule. Before each
 * test flash, the tests switch on the matching kind of flash through switchOn. For notifications,
 * they also enable the app first.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alerts.AlertPrefs;
import app.config.AlertSettings;
import app.renvevio.FlashSettings;

import com.kapron.ap.renvevio.R;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The call, SMS and per-app notification screens: a flash pattern saved from bars and count, and a test flash. */
@RunWith(RobolectricTestRunner.class)
public class FlashPatternScreensTest {

    private static final String MAIL = "com.example.mail";

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void callScreenSavesDraggedPauseAndLengthAndCountOnPause() {
        assertPatternSaved(CallSettingsActivity.class, null, AlertSettings::getCallBlinkInterval,
                AlertSettings::getCallBlinkLength, AlertSettings::getCallAnnouncements);
    }

    @Test
    public void callTestButtonBlinksWhenCallFlashIsOn() throws Exception {
        switchOn(kinds -> kinds.setCallFlashOn(true));
        assertTestButtonBlinks(CallSettingsActivity.class, null);
    }

    @Test
    public void smsScreenSavesDraggedPauseAndLengthAndCountOnPause() {
        assertPatternSaved(SmsSettingsActivity.class, null, AlertSettings::getSmsBlinkInterval,
                AlertSettings::getSmsBlinkLength, AlertSettings::getSmsAnnouncements);
    }

    @Test
    public void smsTestButtonBlinksWhenSmsFlashIsOn() throws Exception {
        switchOn(kinds -> kinds.setSmsFlashOn(true));
        assertTestButtonBlinks(SmsSettingsActivity.class, null);
    }

    @Test
    public void notificationScreenSavesThePatternAsThatAppsRule() {
        // On the notification screen, the same numbers are read from the rule for MAIL instead of
        // the call or SMS fields.
        assertPatternSaved(NotificationSettingsActivity.class, MAIL, s -> s.getAppRule(MAIL).getBlinkInterval(),
                s -> s.getAppRule(MAIL).getBlinkLength(), s -> s.getAppRule(MAIL).getAnnouncements());
    }

    @Test
    public void notificationTestButtonBlinksForAnEnabledApp() throws Exception {
        // The app is added to the enabled packages before its test flash is tried.
        MyRenveVioApp.getAlertPrefs().getSettings(app).addPackage(MAIL);
        switchOn(kinds -> kinds.setNotificationFlashOn(true));
        assertTestButtonBlinks(NotificationSettingsActivity.class, MAIL);
    }

    /** The screen, told which app it sets when the package is not null. */
    private ActivityController<? extends Activity> open(Class<? extends Activity> screen, String packageName) {
        // The package extra is only added when a package is given, so the call and SMS screens get
        // a plain intent.
        Intent intent = new Intent(app, screen);
        if (packageName != null) {
            intent.putExtra("NOTIFICATION_CONFIG_PACKAGE", packageName);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Drags pause to step 4 (500 ms) and length to step 3 (200 ms), picks 7 flashes and leaves. */
    private void assertPatternSaved(Class<? extends Activity> type, String packageName, ToIntFunction<AlertSettings> pause,
                                    ToIntFunction<AlertSettings> length, ToIntFunction<AlertSettings> count) {
        // The steps map to milliseconds inside the screens. The asserts pin that mapping: step 4
        // gives 500 and step 3 gives 200.
        ActivityController<? extends Activity> screen = open(type, packageName);
        Activity activity = screen.get();
        drag(activity, R.id.configFlashIntervalSeekBar, 4);
        drag(activity, R.id.configFlashDurationSeekBar, 3);
        ((NumberPicker) activity.findViewById(R.id.configFlashCountSpinner)).setValue(7);
        // The values are saved on pause, so nothing would be stored without this call.
        screen.pause();

        AlertSettings stored = new AlertPrefs().getSettings(app);
        assertEquals(500, pause.applyAsInt(stored));
        assertEquals(200, length.applyAsInt(stored));
        assertEquals(7, count.applyAsInt(stored));
        // The labels are formatted from the same millisecond values, so they must show 500 and 200
        // after the drag.
        assertEquals(activity.getString(R.string.config_flash_interval_label, 500),
                ((TextView) activity.findViewById(R.id.configFlashIntervalLabel)).getText().toString());
        assertEquals(activity.getString(R.string.config_flash_duration_label, 200),
                ((TextView) activity.findViewById(R.id.configFlashDurationLabel)).getText().toString());
    }

    /** One flash, then waits for the torch to go on and off again so that no blink outlives the test. */
    private void assertTestButtonBlinks(Class<? extends Activity> type, String packageName) throws Exception {
        // The camera is added before the screen opens, so the screen can use it from the start.
        List<Boolean> torch = TestSupport.addFlashCamera(app);
        Activity activity = open(type, packageName).get();
        ((NumberPicker) activity.findViewById(R.id.configFlashCountSpinner)).setValue(1);
        // The count is set to 1 so that a single flash is expected.
        activity.findViewById(R.id.configFlashTestButton).performClick();

        TestSupport.waitFor(() -> torch.contains(true));
        // Waiting for an off after the first on means the blink has ended before the test returns.
        TestSupport.waitFor(() -> torch.lastIndexOf(false) > torch.indexOf(true));
    }

    private static void drag(Activity activity, int barId, int progress) {
        SeekBar bar = activity.findViewById(barId);
        bar.setProgress(progress);
        // setProgress reports the change to the listener with fromUser false. The listener is
        // therefore called directly with fromUser true, as a real drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    private void switchOn(Consumer<FlashSettings> kind) {
        AlertPrefs prefs = MyRenveVioApp.getAlertPrefs();
        // The current flash kinds are read, one is changed and all are written back, so the other
        // kinds keep their values.
        FlashSettings kinds = prefs.getFlashSettings(app);
        kind.accept(kinds);
        prefs.setFlashSettings(app, kinds);
    }
}
