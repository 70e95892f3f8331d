/*
 * Shows the flash-mode choice as a radio group bound to the stored alert settings, with a button
 * that runs a test flash. The ad provider decides whether a banner is wanted here, and that choice
 * selects the layout. When a banner is shown, the cleanup Runnable returned by adaptBanner is kept
 * and handed to destroyBanner in onDestroy. updateModeSelection loads the saved mode into the
 * group on create and on each resume, and the change listener writes a new mode back through
 * AlertPrefs.saveSettings.
 */
package my.renvevio.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kapron.ap.renvevio.R;

import app.config.AlertSettings;
import app.diagnostics.DiagnosticLogger;
import app.alerts.AlertPrefs;
import app.alerts.AdProvider;
import app.renvevio.FlashAnnouncer;

/**
 * Flash mode settings with a button to test the flash.
 */
public class FlashSettingsActivity extends AppCompatActivity {

    /**
     * Stays null when no banner was shown, and that null is still what onDestroy passes to
     * destroyBanner.
     */
    private Runnable bannerCleanup;

    /**
     * Maps stored modes 0, 1 and 2 to the three buttons; any other value leaves the group's
     * current check as it is. RadioGroup.check does nothing when that id is already checked;
     * otherwise it fires the change listener once that listener is attached, and the listener
     * saves the same mode again.
     */
    private void updateModeSelection() {
        AlertPrefs alertPrefs = MyRenveVioApp.getAlertPrefs();
        AlertSettings alertSettings = alertPrefs.getSettings(this);
        RadioGroup modeRadioGroup = (RadioGroup) findViewById(R.id.flashMode);
        switch (alertSettings.getFlashMode()) {
            case 0:
                modeRadioGroup.check(R.id.flashMode1Button);
                break;
            case 1:
                modeRadioGroup.check(R.id.flashMode2Button);
                break;
            case 2:
                modeRadioGroup.check(R.id.flashMode3Button);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdProvider adProvider = MyRenveVioApp.getAdProvider();
        // Decided before setContentView because the two layouts differ; only the banner layout is
        // expected to contain bannerAdView.
        boolean showBanner = adProvider.shouldShowAd(this, AdProvider.AdPlacement.FLASH_SETTINGS);
        setContentView(showBanner ? R.layout.activity_config_flash_with_banner : R.layout.activity_config_flash);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_image_flash_on_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (showBanner) {
            bannerCleanup = adProvider.adaptBanner(this,
                    (FrameLayout) findViewById(R.id.bannerAdView),
                    AdProvider.AdPlacement.FLASH_SETTINGS);
        }

        // Logger and alert preferences used below
        final DiagnosticLogger errorLogger = MyRenveVioApp.getDiagnosticLogger();
        final AlertPrefs alertPrefs = MyRenveVioApp.getAlertPrefs();

        try {

            // Runs before the listener is attached, so the first check on create does not trigger
            // a save.
            updateModeSelection();
            RadioGroup modeRadioGroup = (RadioGroup) findViewById(R.id.flashMode);
            modeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Settings are fetched at change time rather than captured at create, so the
                    // save below starts from the copy AlertPrefs returns now.
                    final AlertSettings alertSettings = alertPrefs.getSettings(FlashSettingsActivity.this);
                    if (checkedId == R.id.flashMode1Button) {
                        alertSettings.setFlashMode(0);
                    } else if (checkedId == R.id.flashMode2Button) {
                        alertSettings.setFlashMode(1);
                    } else if (checkedId == R.id.flashMode3Button) {
                        alertSettings.setFlashMode(2);
                    }
                    // Saves even when checkedId matches none of the three buttons, in which case
                    // the settings go back unchanged.
                    alertPrefs.saveSettings(alertSettings, FlashSettingsActivity.this);
                }
            });

            final View testFlashButton = findViewById(R.id.btntestf);
            testFlashButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        resetFlashTest();
                        FlashAnnouncer flashAnnouncer = FlashAnnouncer.getInstance();
                        // Passes the application context so the test is not tied to this
                        // activity's context.
                        flashAnnouncer.handleTest(FlashSettingsActivity.this.getApplicationContext());
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(FlashSettingsActivity.this, "testf", true, e);
                    }
                }
            });

        } catch (Exception e) {
            errorLogger.logError(this, "flash settings activity on create", true, e);
        }

        // Runs after the try, so the screen is reported even when setup above failed.
        MyRenveVioApp.getAppEvents().onScreenShown("my.renvevio.app.FlashSettingsActivity", this);
    }

    @Override
    protected void onDestroy() {
        try {

            FlashAnnouncer flashAnnouncer = FlashAnnouncer.getInstance();
            // The flash is interrupted before the banner is released. An exception in either call
            // is logged and skips the rest of the block.
            flashAnnouncer.interrupt(getApplicationContext());
            MyRenveVioApp.getAdProvider().destroyBanner(this, bannerCleanup);

        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(FlashSettingsActivity.this, "destr", true, e);
        }
        // Outside the try, so the superclass teardown runs even when cleanup failed.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            resetFlashTest();
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "pausing flash settings on pause", true, e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Re-reads the stored mode each time the screen returns, so a mode saved elsewhere is
            // shown.
            updateModeSelection();
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "resuming flash settings activity", true, e);
        }

    }

    private void resetFlashTest() {
        // Intentionally empty
    }

}
