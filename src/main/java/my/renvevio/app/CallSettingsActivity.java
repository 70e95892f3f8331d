/*
 * Edits the call flash options: blink interval, blink length and repeat count. The two seek bars
 * map slider positions to values through AlertSettings conversions and store each value as soon as
 * the user moves the slider. The repeat-count spinner is stored only by saveConfig, on pause or
 * before a test. The test button saves, then sends a call-announce command with a test extra to
 * FlashAnnouncer. onDestroy interrupts the announcer. loadConfig runs in onCreate and again in
 * onResume.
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

import com.kapron.ap.renvevio.R;

import app.diagnostics.DiagnosticLogger;
import app.alerts.AdProvider.AdPlacement;
import app.renvevio.FlashAnnouncer;

import app.config.AlertSettings;

import my.renvevio.app.components.NumberValueSpinner;

/**
 * The activity used to display and change the call flash options.
 */
public class CallSettingsActivity extends AppCompatActivity {

    private Runnable banner;
    
    /**
     * Fills the duration label from a format string resource with the value in seconds or whatever
     * unit the resource states; only the number is supplied here.
     */
    private void updateDurationLabel(int duration) {
    	TextView label = (TextView) findViewById(np.NPFog.d(2103525585));
    	label.setText(this.getString(np.NPFog.d(2105032730), duration));
    }
    
    private void updateIntervalLabel(int interval) {
    	TextView label = (TextView) findViewById(np.NPFog.d(2103525591));
    	label.setText(this.getString(np.NPFog.d(2105032740), interval));
    }

    /**
     * The listeners are attached before the stored values are applied. Programmatic setProgress
     * calls report fromUser as false, which the listeners ignore, so loading never writes the
     * values back.
     */
    private void loadConfig() {
        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(this);
        SeekBar callFlashPeriod = (SeekBar) this.findViewById(np.NPFog.d(2103525588));
        callFlashPeriod.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
            
            @Override
            public void onStartTrackingTouch(SeekBar bar) {}
            
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            	// Ignores changes that do not come from the user, such as the setProgress calls in
            	// loadConfig.
            	if (fromUser) {
            		try {
            			// The slider position is converted to an interval, and the label shows
            			// that converted value. The settings are re-read and saved on every step
            			// of a drag.
            			int interval = AlertSettings.intervalFromProgress(progress);
						CallSettingsActivity.this.updateIntervalLabel(interval);
						AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(CallSettingsActivity.this);
	                    settings.setCallBlinkInterval(interval);
	                    MyRenveVioApp.getAlertPrefs().saveSettings(settings, CallSettingsActivity.this);
					} catch(Exception ex) {
		            	MyRenveVioApp.getDiagnosticLogger().logError(CallSettingsActivity.this, "store call flash interval config", true, ex);
					}
            	}
            }
        });
        SeekBar callFlashDuration = (SeekBar) this.findViewById(np.NPFog.d(2103525590));
        callFlashDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            
            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
            
            @Override
            public void onStartTrackingTouch(SeekBar bar) {}
            
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            	if (fromUser) {
                	try {
                		// Same flow as the interval bar, using the duration conversion and
                		// setCallBlinkLength.
                		int duration = AlertSettings.durationFromProgress(progress);
                		CallSettingsActivity.this.updateDurationLabel(duration);
                		AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(CallSettingsActivity.this);
                		settings.setCallBlinkLength(duration);
                		MyRenveVioApp.getAlertPrefs().saveSettings(settings, CallSettingsActivity.this);
                	} catch (Exception ex) {
                		MyRenveVioApp.getDiagnosticLogger().logError(CallSettingsActivity.this, "store call flash duration config", true, ex);
                	}
                }
            }
        });
       
        // The maximum is set before the position, because a seek bar clamps the position to its
        // current maximum.
        callFlashPeriod.setMax(AlertSettings.getMaxIntervalProgress());
        callFlashPeriod.setProgress(AlertSettings.progressFromInterval(settings.getCallBlinkInterval()));
        callFlashDuration.setMax(AlertSettings.getMaxDurationProgress());
        callFlashDuration.setProgress(AlertSettings.progressFromDuration(settings.getCallBlinkLength()));
        // The labels come from the stored values directly, not from a round trip through the
        // slider positions.
        this.updateIntervalLabel(settings.getCallBlinkInterval());
        this.updateDurationLabel(settings.getCallBlinkLength());
        NumberValueSpinner rptSpinner = (NumberValueSpinner) this.findViewById(np.NPFog.d(2103525587));
        rptSpinner.setValue(settings.getCallAnnouncements());
    }

    /**
     * Stores only the spinner's repeat count; the seek-bar values were already saved while
     * dragging.
     */
    private void saveConfig() {
        try {
            AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(this);
            NumberValueSpinner rptSpinner = (NumberValueSpinner) this.findViewById(np.NPFog.d(2103525587));
            settings.setCallAnnouncements(rptSpinner.getValue());
            MyRenveVioApp.getAlertPrefs().saveSettings(settings, this);
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "store call flash config", true, ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean showBanner = MyRenveVioApp.getAdProvider().shouldShowAd(this, AdPlacement.CALL_SETTINGS);
        if (showBanner) {
            this.setContentView(R.layout.activity_config_call_with_banner);
        } else {
            this.setContentView(np.NPFog.d(2103591012));
        }
        Toolbar toolbar = (Toolbar) findViewById(np.NPFog.d(2103525963));
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_communication_ring_volume_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (showBanner) {
            FrameLayout placeholder = (FrameLayout) this.findViewById(np.NPFog.d(2103525389));
            banner = MyRenveVioApp.getAdProvider().adaptBanner(this, placeholder, AdPlacement.CALL_SETTINGS);
        }
        DiagnosticLogger errorLogger = MyRenveVioApp.getDiagnosticLogger();
        try {
            loadConfig();
            // Saving first makes the stored repeat count match the spinner before the test command
            // is sent.
            View testFlash = this.findViewById(np.NPFog.d(2103525584));
            testFlash.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    try {
                    	CallSettingsActivity.this.saveConfig();
                        FlashAnnouncer.getInstance().onServiceCommand(
                        		CallSettingsActivity.this.getApplicationContext(),
                                "my.renvevio.service.call.announce", "testn");
                    } catch (Exception ex) {
                    	MyRenveVioApp.getDiagnosticLogger().logError(CallSettingsActivity.this, "testfc", true, ex);
                    }
                }
            });
        } catch (Exception ex) {
            errorLogger.logError(this, "call settings activity on create", true, ex);
        }
        // Reported after setup, even when setup failed and was logged.
        MyRenveVioApp.getAppEvents().onScreenShown("my.renvevio.app.CallSettingsActivity", this);
    }

 
    @Override
    protected void onDestroy() {
        try {
        	// Stops any flashing still running, for example one started by the test button, before
        	// the banner is released.
        	FlashAnnouncer.getInstance().interrupt(getApplicationContext());
            MyRenveVioApp.getAdProvider().destroyBanner(this, banner);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "destr", true, e);
        }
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
            // Runs on every pause, so a changed repeat count is stored even if the test button was
            // never used.
            this.saveConfig();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "pausing call settings", true, ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reapplies the stored values and replaces both seek-bar listeners each time the
            // screen comes back.
            loadConfig();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "resuming settings activity", true, ex);
        }
    }
}
