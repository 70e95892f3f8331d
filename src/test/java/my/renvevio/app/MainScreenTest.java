/*
 * Robolectric tests that drive MainScreenActivity through its views and then check what it saved,
 * which screen it started, or what its banner container holds. Each test starts from
 * TestSupport.resetSingletons so singleton instances from an earlier test do not carry over. The
 * flash switches are checked through a new AlertPrefs read and through a second activity built
 * from scratch. Navigation is checked through the next started intent. The banner test loads the
 * store's premium state and reports a connected Wi-Fi network before the screen is built.
 */
package my.renvevio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import app.alerts.AlertPrefs;
import app.billing.BillingManager;
import app.billing.PremiumState;
import app.renvevio.FlashSettings;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdView;
import com.kapron.ap.renvevio.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The main screen: its flash switches, the buttons to the other screens, and its banner. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears the static instance field of FlashAnnouncer, RateTracker and DiagnosticsLog.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void switchesStoreEachFlashKindAcrossARestart() {
        // Clicked in this order, each click turns one more flash kind on.
        int[] switches = {R.id.mainScreenCallFlash, R.id.mainScreenSmsFlash, R.id.mainScreenNotificationFlash};
        MainScreenActivity screen = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // The expected array assumes every switch starts unchecked. After index 0 it is
        // {true,false,false}, after index 1 {true,true,false}, and after index 2 all three are
        // true.
        for (int on = 0; on < switches.length; on++) {
            screen.findViewById(switches[on]).performClick();
            // Reads through a new AlertPrefs, so the check covers what reached storage after each
            // single click.
            FlashSettings stored = new AlertPrefs().getFlashSettings(app);
            assertArrayEquals(new boolean[]{true, on >= 1, on >= 2},
                    new boolean[]{stored.isCallFlashOn(), stored.isSmsFlashOn(), stored.isNotificationFlashOn()});
        }
        // A second click on the call switch turns it off again and leaves SMS and notification on.
        screen.findViewById(R.id.mainScreenCallFlash).performClick();
        assertFalse(new AlertPrefs().getFlashSettings(app).isCallFlashOn());

        // A freshly built activity must restore each checkbox from storage, with call off and the
        // other two on.
        MainScreenActivity again = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.mainScreenCallFlash)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.mainScreenSmsFlash)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.mainScreenNotificationFlash)).isChecked());
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        // Parallel to screens: the button at index i must open the class at index i. A new button
        // needs its class at the same position.
        int[] buttons = {R.id.mainScreenCallSettings, R.id.mainScreenSmsSettings, R.id.mainScreenAppFilter,
                R.id.mainScreenFlashSettings, R.id.mainScreenActivationSettings, R.id.mainScreenSupport,
                R.id.mainScreenPaywall};
        Class<?>[] screens = {CallSettingsActivity.class, SmsSettingsActivity.class, AppFilterActivity2.class,
                FlashSettingsActivity.class, ActivationSettingsActivity.class, CustomerSupportActivity.class,
                PaywallOffersListener.class};
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // Runs work the setup posted to the main looper, so the buttons are wired before the
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // waitForStarted takes the next started intent off the queue, so each click is matched
            // to its own intent and not to an earlier one.
            assertEquals(screens[i].getName(), TestSupport.waitForStarted(main).getComponent().getClassName());
        }
    }

    /**
     * The qualifier sets an 800dp screen height, which is the tall case this test covers.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void tallScreenWithNetworkShowsABannerThatLeavingDestroys() {
        // Runs before the activity is built, so the screen's banner choice sees the store's
        // premium state.
        refreshPremiumFromStore();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Reports a connected Wi-Fi network as the active one.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<MainScreenActivity> screen = Robolectric.buildActivity(MainScreenActivity.class).setup();
        FrameLayout banner = screen.get().findViewById(R.id.bannerAdView);
        // Lets main-thread work queued during setup run before the container's children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Taking the activity through pause, stop and destroy must remove the AdView from the
        // container.
        screen.pause().stop().destroy();

        assertEquals(0, banner.getChildCount());
    }

    /** Premium hides ads, and PremiumState outlives a test: read it afresh from the store, which holds no purchase. */
    private void refreshPremiumFromStore() {
        // The callbacks are left empty because only the connection's effect on the shared
        // PremiumState is checked.
        new BillingManager(PremiumState.getInstance()).startConnection(app, new BillingManager.BillingCallback() {
            public void onResult(BillingResult result) {
            }

            public void onError(String message, String debugMessage, int responseCode) {
            }

            public void onPurchasesUpdated(BillingResult result, List purchases) {
            }
        });
        // Runs the billing results queued on the main looper before PremiumState is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PremiumState.getInstance().isBillingEnabled());
    }
}
