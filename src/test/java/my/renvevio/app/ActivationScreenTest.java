/*
 * Drives the activation settings screen with Robolectric clicks. It checks what the widgets show
 * and what ActivationSettingsStore and AlertPrefs read back. The tests read freshly created store
 * objects straight after each click without pausing the activity, so every change must be stored
 * at once. The None box is tied to the other boxes in both directions. The time buttons open a
 * TimePickerDialog, and a status icon shows whether the current conditions let an alert fire.
 */
package my.renvevio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.alerts.ActivationSettingsStore;
import app.alerts.AlertPrefs;
import app.config.ActivationConfig;

import com.kapron.ap.renvevio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The activation screen: its boxes, the None box, the time range and the status icon. */
@RunWith(RobolectricTestRunner.class)
public class ActivationScreenTest {

    private Application app;
    private ActivationSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(ActivationSettingsActivity.class).setup().get();
    }

    @Test
    public void eachBoxIsStoredInItsFlag() {
        int[] boxes = {R.id.configActivationTimeRange, R.id.configActivationWifiConnection,
                R.id.configActivationPhoneMuted, R.id.configActivationScreenOff, R.id.configActivationStopOnShake};
        // Clicks add up, so after box i is clicked, every box up to i has been toggled once. Each
        // expected flag is therefore a comparison with i. For example, at i = 2 the stored flags
        // are {true, true, true, true, false}. Screen off only turns false once it is toggled at i
        // = 3.
        for (int i = 0; i < boxes.length; i++) {
            screen.findViewById(boxes[i]).performClick();
            // The stored values are read through a new store object, not taken from the screen.
            ActivationConfig stored = new ActivationSettingsStore().getSettings(app);
            // Screen off starts required; the others start off.
            assertArrayEquals(new boolean[]{true, i >= 1, i >= 2, i < 3, i >= 4},
                    new boolean[]{stored.isTimeRangeEnabled(), stored.isWifiConnectionRequired(),
                            stored.isPhoneMutedRequired(), stored.isScreenOffRequired(),
                            new AlertPrefs().getSettings(app).isStopOnFlash()});
        }
    }

    @Test
    public void noneBoxFollowsTheOtherBoxesAndClearsThem() {
        // None starts ticked. It goes off when another box is ticked and comes back when that box
        // is unticked again.
        assertTrue(box(R.id.configActivationNone).isChecked());
        box(R.id.configActivationWifiConnection).performClick();
        assertFalse(box(R.id.configActivationNone).isChecked());
        box(R.id.configActivationWifiConnection).performClick();
        assertTrue(box(R.id.configActivationNone).isChecked());

        box(R.id.configActivationTimeRange).performClick();
        box(R.id.configActivationPhoneMuted).performClick();
        // Ticking None clears the ticked boxes, both on screen and in storage.
        box(R.id.configActivationNone).performClick();

        assertFalse(box(R.id.configActivationTimeRange).isChecked());
        assertFalse(box(R.id.configActivationPhoneMuted).isChecked());
        ActivationConfig stored = new ActivationSettingsStore().getSettings(app);
        assertFalse(stored.isTimeRangeEnabled());
        assertFalse(stored.isPhoneMutedRequired());
    }

    @Test
    public void pickedStartAndEndTimesAreShownAndStored() {
        // The third argument is the hour the picker must open at before a new time is set: 18 for
        // the start button and 23 for the end button.
        pickTime(R.id.configActivationStartTimeButton, 18, 7, 5);
        pickTime(R.id.configActivationEndTimeButton, 23, 21, 30);

        // Hours and minutes are padded to two digits, so 7 and 5 show as "07:05". The stored times
        // format the same way.
        assertEquals("07:05", ((TextView) screen.findViewById(R.id.configActivationStartTime)).getText().toString());
        assertEquals("21:30", ((TextView) screen.findViewById(R.id.configActivationEndTime)).getText().toString());
        ActivationConfig stored = new ActivationSettingsStore().getSettings(app);
        assertEquals("07:05", stored.getActiveFrom().format());
        assertEquals("21:30", stored.getActiveTo().format());
    }

    @Test
    public void statusIconShowsWhetherAnAlertWouldFireNow() {
        assertEquals(R.drawable.ic_image_flash_on_24dp, statusIcon());
        // Robolectric's ringer is on, so requiring a muted phone stops alerts.
        box(R.id.configActivationPhoneMuted).performClick();
        assertEquals(R.drawable.ic_image_flash_off_24dp, statusIcon());
        // Ticking None drops the muted-phone requirement, so the icon goes back to flash on.
        box(R.id.configActivationNone).performClick();
        assertEquals(R.drawable.ic_image_flash_on_24dp, statusIcon());
    }

    private CheckBox box(int id) {
        return screen.findViewById(id);
    }

    /**
     * The icon is compared by the resource id it was created from, because drawable objects can't
     * be compared directly.
     */
    private int statusIcon() {
        ImageView icon = screen.findViewById(R.id.configActivationStatusIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Opens the picker, checks it starts at the hour shown, and sets the time with its OK button. */
    private void pickTime(int button, int shownHour, int hour, int minute) {
        screen.findViewById(button).performClick();
        // The latest dialog is the picker that the click just opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(shownHour, shadowOf(picker).getHourOfDay());
        // The new time reaches the screen only through the dialog's OK button. Updating the picker
        // alone would store nothing.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
