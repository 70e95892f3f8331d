/*
 * Starts the app as the launcher would and follows it until it forwards to the next activity. The
 * first test checks that MainActivity opens MainScreenActivity and finishes, with billing off and
 * consent obtained. It then builds that screen from the forwarded intent, prints its visible text
 * and tick marks, and draws it into a PNG. Native graphics mode makes that drawing produce real
 * pixels. The second test stores a non-numeric call blink interval before start-up and checks that
 * the main screen still opens exactly once.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.billing.PremiumState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would and follows its start-up to the main screen, whose content
 * it prints and whose picture it saves to target/main-screen.png. The README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void startConsentsAndOpensMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is the one the package manager resolves for the app's MAIN/LAUNCHER
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The forward can come after setup, so the test waits for the started intent instead of
        // reading it at once.
        Intent next = TestSupport.waitForStarted(start);

        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertFalse(PremiumState.getInstance().isBillingEnabled());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());

        // The main screen is built from the forwarded intent, so it receives whatever that intent
        // carries.
        MainScreenActivity screen = Robolectric.buildActivity(MainScreenActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("Main screen:\n" + shown);
        assertTrue(shown.toString().contains(screen.getString(com.kapron.ap.renvevio.R.string.main_call_flash)));

        // The bitmap takes its size from the decor view, which has been laid out by setup.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory is missing.
        File file = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved to " + file.getAbsolutePath());
    }

    @Test
    public void startUpErrorOpensTheMainScreenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("configuration.call.blink.interval", "fast").commit();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(MainScreenActivity.class.getName(), TestSupport.waitForStarted(start).getComponent().getClassName());
        // The sleep and the looper idle give a late second start time to arrive before the check
        // that none was queued.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /**
     * Walks the tree depth first and skips hidden views together with their children. Check boxes
     * and switches get [x] or [ ], and each non-empty text goes on its own line. A CompoundButton
     * is also a TextView, so its mark and its label end up on the same line.
     */
    private static void describe(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof CompoundButton) {
            shown.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
