/*
 * Checks that FlashSettingsActivity stores the chosen flash mode in AlertPrefs and shows it again
 * on a new instance. It also checks that the test button drives the torch that
 * TestSupport.addFlashCamera sets up. That helper hands back the torch states as a list of
 * booleans, which the second test reads to count flashes.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import app.alerts.AlertPrefs;

import com.kapron.ap.renvevio.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The flash mode screen: the chosen mode is stored and shown again, and the test button blinks. */
@RunWith(RobolectricTestRunner.class)
public class FlashModeScreenTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chosenModeIsStoredAndShownAgain() {
        FlashSettingsActivity screen = Robolectric.buildActivity(FlashSettingsActivity.class).setup().get();
        screen.findViewById(R.id.flashMode3Button).performClick();

        // The third mode button stores the value 2.
        assertEquals(2, new AlertPrefs().getSettings(app).getFlashMode());
        // A second instance has only storage to go by, so its checked button shows that the choice
        // was restored.
        FlashSettingsActivity again = Robolectric.buildActivity(FlashSettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.flashMode3Button)).isChecked());
    }

    @Test
    public void testButtonBlinksAndLeavingStopsIt() throws Exception {
        List<Boolean> torch = TestSupport.addFlashCamera(app);
        ActivityController<FlashSettingsActivity> screen = Robolectric.buildActivity(FlashSettingsActivity.class).setup();
        screen.get().findViewById(R.id.btntestf).performClick();
        TestSupport.waitFor(() -> torch.contains(true));

        screen.pause().stop().destroy();

        // The test pattern is three flashes; leaving ends it after the flash under way.
        TestSupport.waitFor(() -> torch.lastIndexOf(false) > torch.indexOf(true));
        // The sleep gives any further flash time to appear. Exactly one true then shows that
        // destroying the screen stopped the rest of the pattern.
        Thread.sleep(700);
        assertEquals(1, torch.stream().filter(on -> on).count());
    }
}
