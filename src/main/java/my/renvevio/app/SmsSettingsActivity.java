/*
 * Lets the user set how SMS flash alerts blink. The interval and duration seek bars save to the
 * shared AlertSettings on every user move, while the announcement count spinner is saved only when
 * the screen pauses or the test button is pressed. onCreate picks a layout with or without an ad
 * banner, then loads the values into the widgets; onResume loads them again, and onDestroy
 * interrupts the FlashAnnouncer and releases the banner. Every failure is caught and passed to the
 * diagnostic logger instead of ending the screen.
 */
package my.renvevio.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.alerts.AdProvider;
import app.diagnostics.DiagnosticLogger;
import app.renvevio.FlashAnnouncer;
import app.config.AlertSettings;

import com.kapron.ap.renvevio.R;

import my.renvevio.app.components.NumberValueSpinner;

import np.NPFog;

/*
 * Settings activity for configuring SMS-based flash alerts
 */
public class SmsSettingsActivity extends AppCompatActivity {

    /**
     * Handle returned by adaptBanner and passed back to destroyBanner; it stays null when no
     * banner was set up.
     */
    private Runnable bannerRunnable;

    private void updateDurationLabel(int value) {
        TextView label = (TextView) this.findViewById(NPFog.d(2103525585));
        label.setText(getString(NPFog.d(2105032730), value));
    }

    private void updateIntervalLabel(int value) {
        TextView label = (TextView) this.findViewById(NPFog.d(2103525591));
        label.setText(getString(NPFog.d(2105032740), value));
    }

    /**
     * Runs from both onCreate and onResume, so on a fresh start it runs twice; each run resets the
     * widgets from stored settings and attaches new listeners in place of the old ones.
     */
    private void loadSettings() {
        AlertSettings alertSettings = MyRenveVioApp.getAlertPrefs().getSettings( this);

        final SeekBar flashIntervalSeekBar = (SeekBar) this.findViewById(NPFog.d(2103525588));
        flashIntervalSeekBar.setMax(AlertSettings.getMaxIntervalProgress());
        // Progress is set before the listener is attached, so loading does not trigger a save; the
        // labels are filled in separately further down for the same reason.
        flashIntervalSeekBar.setProgress(AlertSettings.progressFromInterval(alertSettings.getSmsBlinkInterval()));
        flashIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressStep, boolean fromUser) {
                // Only user drags are stored, so programmatic progress changes never write
                // settings.
                if (fromUser) {
                    try {
                        // Settings are read fresh and saved on each step, so every intermediate
                        // position of a drag is written, not only the final one.
                        int interval = AlertSettings.intervalFromProgress(progressStep);
                        updateIntervalLabel(interval);
                        AlertSettings alertSettings = MyRenveVioApp.getAlertPrefs().getSettings(SmsSettingsActivity.this);
                        alertSettings.setSmsBlinkInterval(interval);
                        MyRenveVioApp.getAlertPrefs().saveSettings(alertSettings, SmsSettingsActivity.this);
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError( SmsSettingsActivity.this, "store sms flash interval config", true, ex);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        final SeekBar flashDurationSeekBar = (SeekBar) this.findViewById(NPFog.d(2103525590));
        flashDurationSeekBar.setMax(AlertSettings.getMaxDurationProgress());
        flashDurationSeekBar.setProgress(AlertSettings.progressFromDuration(alertSettings.getSmsBlinkLength()));
        flashDurationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressStep, boolean fromUser) {
                if (fromUser) {
                    try {
                        // Same per-step save as the interval bar, converting the bar step to a
                        // duration through AlertSettings.
                        int duration = AlertSettings.durationFromProgress(progressStep);
                        updateDurationLabel(duration);
                        AlertSettings alertSettings = MyRenveVioApp.getAlertPrefs().getSettings(SmsSettingsActivity.this);
                        alertSettings.setSmsBlinkLength(duration);
                        MyRenveVioApp.getAlertPrefs().saveSettings(alertSettings, SmsSettingsActivity.this);
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError( SmsSettingsActivity.this, "store sms flash duration config", true, ex);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The labels show the stored values, not the bar positions, until the user moves a bar.
        updateIntervalLabel(alertSettings.getSmsBlinkInterval());
        updateDurationLabel(alertSettings.getSmsBlinkLength());

        NumberValueSpinner flashCountSelector = (NumberValueSpinner) this.findViewById(NPFog.d(2103525587));
        flashCountSelector.setValue(alertSettings.getSmsAnnouncements());
    }

    /**
     * Only the spinner value is written here; the two seek bars already saved themselves as they
     * moved. A fresh copy of the settings is read first, so those saved values are kept.
     */
    private void saveSettings() {
        try {
            AlertSettings alertSettings = MyRenveVioApp.getAlertPrefs().getSettings( this);
            NumberValueSpinner flashCountSelector = (NumberValueSpinner) this.findViewById(NPFog.d(2103525587));
            alertSettings.setSmsAnnouncements(flashCountSelector.getValue());
            MyRenveVioApp.getAlertPrefs().saveSettings(alertSettings, SmsSettingsActivity.this);
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError( this, "store sms flash config", true, ex);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdProvider adProvider = MyRenveVioApp.getAdProvider();
        AdProvider.AdPlacement placement = AdProvider.AdPlacement.SMS_SETTINGS;
        // The same decision drives both the layout choice and whether a banner container is looked
        // up.
        boolean bannerActive = adProvider.shouldShowAd( this, placement);
        this.setContentView(bannerActive ? R.layout.activity_config_sms_with_banner : NPFog.d(2103591011));

        Toolbar toolbar = (Toolbar) this.findViewById(NPFog.d(2103525963));
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_sms_settings_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (bannerActive) {
            bannerRunnable = adProvider.adaptBanner( this, (FrameLayout) this.findViewById(NPFog.d(2103525389)), placement);
        }

        DiagnosticLogger logger = MyRenveVioApp.getDiagnosticLogger();
        try {
            // If loading fails, the test button listener below is not attached, since both share
            // this try block.
            loadSettings();

            this.findViewById(NPFog.d(2103525584)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Saving first puts the current spinner value into stored settings before
                        // the test announcement command is sent.
                        saveSettings();
                        FlashAnnouncer.getInstance().onServiceCommand( getApplicationContext(), "my.renvevio.service.sms.announce", "testn");
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError( SmsSettingsActivity.this, "testfs", true, ex);
                    }
                }
            });
        }
        catch (Exception ex) {
            logger.logError(this, "sms settings activity on create", true, ex);
        }

        MyRenveVioApp.getAppEvents().onScreenShown( "my.renvevio.app.SmsSettingsActivity", this);
    }

    protected void onDestroy() {
        try {
            // Any test announcement still running is interrupted when the screen goes away; the
            // super call stays outside the try, so it runs even if this cleanup throws.
            FlashAnnouncer.getInstance().interrupt( this.getApplicationContext());
            MyRenveVioApp.getAdProvider().destroyBanner( this, bannerRunnable);
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError( this, "destr", true, ex);
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving the screen saves the spinner value, since the spinner has no listener of its own.
     */
    protected void onPause() {
        super.onPause();
        try {
            saveSettings();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError( this, "pausing sms settings", true, ex);
        }
    }

    /**
     * Reloads the widgets from stored settings each time the screen comes back.
     */
    protected void onResume() {
        super.onResume();
        try {
            loadSettings();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError( this, "resuming settings activity", true, ex);
        }
    }
}
