/*
 * Builds the main screen and picks the banner or plain layout from the ad provider's answer. It
 * wires three flash check boxes that write straight to AlertPrefs, and seven buttons that each
 * open a screen through the interstitial path. The interstitial holder is loaded in onCreate and
 * cleared in onDestroy, where the banner handle from adaptBanner is also passed to destroyBanner.
 * The paywall button's visibility is set again on each resume.
 */
package my.renvevio.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kapron.ap.renvevio.R;

import app.alerts.AdProvider;
import app.alerts.AdProvider.AdPlacement;
import app.alerts.AlertPrefs;
import app.alerts.InterstitialHolder;
import app.billing.PremiumState;
import app.renvevio.FlashSettings;

/**
 * The main screen: switches call, SMS and notification flash on and off, and opens the other
 * screens.
 */
public class MainScreenActivity extends AppCompatActivity {

    /**
     * Parallel to SCREENS: the button at index i opens the screen at the same index, so both
     * arrays must keep the same order. A shorter SCREENS throws ArrayIndexOutOfBoundsException
     * inside onCreate's try, where it is logged.
     */
    private static final int[] SCREEN_BUTTONS = {R.id.mainScreenCallSettings, R.id.mainScreenSmsSettings,
            R.id.mainScreenAppFilter, R.id.mainScreenFlashSettings, R.id.mainScreenActivationSettings,
            R.id.mainScreenSupport, R.id.mainScreenPaywall};
    private static final Class[] SCREENS = {CallSettingsActivity.class, SmsSettingsActivity.class,
            AppFilterActivity2.class, FlashSettingsActivity.class, ActivationSettingsActivity.class,
            CustomerSupportActivity.class, PaywallOffersListener.class};

    /**
     * Shared by every button listener: loadInterstitial fills it once, and each click hands it to
     * showInterstitial.
     */
    private final InterstitialHolder interstitialHolder = new InterstitialHolder();
    /**
     * Stays null when no banner is shown; onDestroy passes it to destroyBanner either way.
     */
    private Runnable banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AdProvider adProvider = MyRenveVioApp.getAdProvider();
        boolean showBanner = adProvider.shouldShowAd(this, AdPlacement.MAIN_ACTIVITY);
        // Only the banner layout is treated as holding R.id.bannerAdView, so the banner is
        // attached below only under this same flag.
        setContentView(showBanner ? R.layout.activity_main_screen_with_banner : R.layout.activity_main_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_image_flash_on_42dp);
        }
        if (showBanner) {
            banner = adProvider.adaptBanner(this, (FrameLayout) findViewById(R.id.bannerAdView), AdPlacement.MAIN_ACTIVITY);
        }
        try {
            // Requested before the buttons are wired, so the holder is already loading when the
            // first click can happen.
            adProvider.loadInterstitial(this, interstitialHolder, AdProvider.InterstitialKind.INTERSTITIAL1);
            setupSwitches();
            for (int i = 0; i < SCREEN_BUTTONS.length; i++) {
                // Copied into a final local so each anonymous listener captures its own screen
                // class, not the loop index.
                final Class screen = SCREENS[i];
                findViewById(SCREEN_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The screen is not started here; its Intent goes to showInterstitial
                        // along with the holder.
                        adProvider.showInterstitial(interstitialHolder, MainScreenActivity.this,
                                new Intent(MainScreenActivity.this, screen));
                    }
                });
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "main screen on create", true, ex);
        }
        // Outside the try, so the screen is reported even when setup failed.
        MyRenveVioApp.getAppEvents().onScreenShown("my.renvevio.app.MainScreenActivity", this);
    }

    /**
     * Each switch stores its flash kind at once, so the choice survives a restart.
     */
    private void setupSwitches() {
        final AlertPrefs alertPrefs = MyRenveVioApp.getAlertPrefs();
        FlashSettings flashSettings = alertPrefs.getFlashSettings(this);
        CompoundButton.OnCheckedChangeListener storeSwitch = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Read again at each change instead of reusing the copy from setup, so saving one
                // switch writes the other two values as they are stored now.
                FlashSettings flashSettings = alertPrefs.getFlashSettings(MainScreenActivity.this);
                if (button.getId() == R.id.mainScreenCallFlash) {
                    flashSettings.setCallFlashOn(checked);
                } else if (button.getId() == R.id.mainScreenSmsFlash) {
                    flashSettings.setSmsFlashOn(checked);
                } else {
                    flashSettings.setNotificationFlashOn(checked);
                }
                alertPrefs.setFlashSettings(MainScreenActivity.this, flashSettings);
            }
        };
        boolean[] states = {flashSettings.isCallFlashOn(), flashSettings.isSmsFlashOn(), flashSettings.isNotificationFlashOn()};
        int[] switches = {R.id.mainScreenCallFlash, R.id.mainScreenSmsFlash, R.id.mainScreenNotificationFlash};
        for (int i = 0; i < switches.length; i++) {
            CheckBox flashSwitch = (CheckBox) findViewById(switches[i]);
            // The state is set before the listener is attached, so showing the stored values does
            // not write them back.
            flashSwitch.setChecked(states[i]);
            flashSwitch.setOnCheckedChangeListener(storeSwitch);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium users have nothing left to buy.
        findViewById(R.id.mainScreenPaywall).setVisibility(
                PremiumState.getInstance().isBillingEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        try {
            // Both cleanups share one try: if clear throws, destroyBanner is skipped and the error
            // is only logged.
            interstitialHolder.clear();
            MyRenveVioApp.getAdProvider().destroyBanner(this, banner);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "destr", true, e);
        }
        // Called after the try, so the base teardown runs even when cleanup failed.
        super.onDestroy();
    }
}
