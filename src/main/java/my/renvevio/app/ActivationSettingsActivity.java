/*
 * Lets the user choose when the call flash may fire, and shows whether it would fire right now.
 * The screen has four mode check boxes, a mutually exclusive None box, a stop-on-shake box, and
 * start and end time pickers. setupCheckboxes fills the boxes from the stored ActivationConfig and
 * AlertSettings and attaches listeners. Each mode change goes through saveAndRefresh: saveConfig
 * writes all four mode flags back and sends a filter-change command to FlashAnnouncer.
 * refreshStatus then asks a lazily built AlertGate whether alerts are active and swaps the status
 * icon. setupCheckboxes runs again on every resume, and onPause saves once more.
 */
package my.renvevio.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kapron.ap.renvevio.R;

import app.alerts.AdProvider.AdPlacement;
import app.alerts.AlertGate;
import app.renvevio.FlashAnnouncer;

import my.renvevio.app.components.TimePickerListener;

import app.config.ActivationConfig;
import app.config.AlertSettings;
import app.schedule.TimeOfDay;

/**
 * The activation settings activity controls the settings related to when the call flash should be active.
 */
public class ActivationSettingsActivity extends AppCompatActivity {
   
    /**
     * Taken from the launching intent's boolean extra in onCreate, and left false when the intent
     * carries no extras.
     */
    private boolean serviceActive = false;
    /**
     * Handle returned by the ad provider when a banner is shown. It stays null otherwise and is
     * passed to destroyBanner in onDestroy in both cases.
     */
    private Runnable banner;
    /**
     * Built on the first refreshStatus call and reused afterwards, so every later status check
     * goes through the same gate.
     */
    private AlertGate alertGate;

    /**
     * Shows the on or off flash drawable. A failed view lookup or cast is logged rather than
     * thrown, so a status update cannot crash the screen.
     */
    private void setStatusIcon(boolean active) {
        try {
            ImageView statusIcon = (ImageView) this.findViewById(np.NPFog.d(2103525583));
            if (!active) {
                statusIcon.setImageResource(R.drawable.ic_image_flash_off_24dp);
            } else {
                statusIcon.setImageResource(R.drawable.ic_image_flash_on_24dp);
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "activation status on connect", true, ex);
        }
    }

    /**
     * Defines the check box behaviors and load the activation config on the screen
     */
    private void setupCheckboxes() {
        // Read fresh from storage on each setup, so a resume shows values saved elsewhere since
        // the last visit.
        ActivationConfig config = MyRenveVioApp.getAppSettings().getSettings(this);
        CheckBox activationNone = (CheckBox) this.findViewById(np.NPFog.d(2103525571));
        // The None box starts checked only when none of the time range, wifi or phone-muted modes
        // is stored.
        activationNone.setChecked(!config.isPhoneMutedRequired() && !config.isTimeRangeEnabled() && !config.isWifiConnectionRequired());
        // Only the checked transition does anything: unchecking None by hand leaves the mode boxes
        // alone and saves nothing. Each mode box that was checked fires its own listener when
        // cleared here, so refreshNoneCheckbox and saveAndRefresh run once per cleared box before
        // this final save.
        activationNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                if (checked) {
                    ((CheckBox) ActivationSettingsActivity.this.findViewById(np.NPFog.d(2103525582))).setChecked(false);
                    ((CheckBox) ActivationSettingsActivity.this.findViewById(np.NPFog.d(2103525589))).setChecked(false);
                    ((CheckBox) ActivationSettingsActivity.this.findViewById(np.NPFog.d(2103525570))).setChecked(false);
                    ActivationSettingsActivity.this.saveAndRefresh();
                }
            }
        });
        CheckBox activationTimeRange = (CheckBox) this.findViewById(np.NPFog.d(2103525582));
        // When setupCheckboxes runs again on resume, the listener from the earlier call is still
        // attached at this point. A stored value that differs from the box's current state
        // therefore fires the old listener before the new one replaces it.
        activationTimeRange.setChecked(config.isTimeRangeEnabled());
        // Recomputes None before saving, so the None box always matches the three mode boxes by
        // the time the status icon is refreshed.
        activationTimeRange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                ActivationSettingsActivity.this.refreshNoneCheckbox();
                ActivationSettingsActivity.this.saveAndRefresh();
            }
        });
        CheckBox activationWifiConnection = (CheckBox) this.findViewById(np.NPFog.d(2103525589));
        // Same pattern as the time-range box: the stored flag first, then a listener that
        // recomputes None and saves.
        activationWifiConnection.setChecked(config.isWifiConnectionRequired());
        activationWifiConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                ActivationSettingsActivity.this.refreshNoneCheckbox();
                ActivationSettingsActivity.this.saveAndRefresh();
            }
        });
        CheckBox activationPhoneMuted = (CheckBox) this.findViewById(np.NPFog.d(2103525570));
        // Same pattern again for the phone-muted mode, which also takes part in the None group.
        activationPhoneMuted.setChecked(config.isPhoneMutedRequired());
        activationPhoneMuted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                ActivationSettingsActivity.this.refreshNoneCheckbox();
                ActivationSettingsActivity.this.saveAndRefresh();
            }
        });
        // Screen-off mode is separate from the None group, so its listener does not touch the None
        // box.
        CheckBox activationScreenOff = (CheckBox) this.findViewById(np.NPFog.d(2103525581));
        activationScreenOff.setChecked(config.isScreenOffRequired());
        activationScreenOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                ActivationSettingsActivity.this.saveAndRefresh();
            }
        });
        // Stop-on-shake lives in AlertSettings, not ActivationConfig, so saveConfig never touches
        // it and this box writes its own value.
        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(this);
        CheckBox stopOnShake = (CheckBox) this.findViewById(np.NPFog.d(2103525580));
        stopOnShake.setChecked(settings.isStopOnFlash());
        stopOnShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Re-reads the settings before changing the one flag, so other alert values stored
                // meanwhile are kept. The value is saved at once, with no status refresh.
                try {
                    AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(ActivationSettingsActivity.this);
                    settings.setStopOnFlash(checked);
                    MyRenveVioApp.getAlertPrefs().saveSettings(settings, ActivationSettingsActivity.this);
                } catch (Exception ex) {
                    MyRenveVioApp.getDiagnosticLogger().logError(ActivationSettingsActivity.this, "stop on shake config", true, ex);
                }
            }
        });
        TextView activationStart = (TextView) this.findViewById(np.NPFog.d(2103525576));
        // The start and end labels show the stored times formatted by TimeOfDay. Each label is
        // handed to its TimePickerListener.
        activationStart.setText(config.getActiveFrom().format());
        ImageButton activationStartButton = (ImageButton) this.findViewById(np.NPFog.d(2103525577));
        TextView activationEnd = (TextView) this.findViewById(np.NPFog.d(2103525578));
        activationEnd.setText(config.getActiveTo().format());
        ImageButton activationEndButton = (ImageButton) this.findViewById(np.NPFog.d(2103525579));
        // After the base handler runs, the picked hour and minute are stored directly as the end
        // time. The mode check boxes are not re-read and no filter-change command is sent; only
        // the status icon is refreshed, because a new range can change whether alerts are active
        // now.
        activationEndButton.setOnClickListener(new TimePickerListener(activationEnd, this) {
            
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                super.onTimeSet(view, hourOfDay, minute);
                MyRenveVioApp.getAppSettings().saveToTime(new TimeOfDay(hourOfDay, minute), ActivationSettingsActivity.this);
                ActivationSettingsActivity.this.refreshStatus();
            }
        });
        // Mirror of the end-time handler: it stores the picked time as the start of the range and
        // refreshes the icon.
        activationStartButton.setOnClickListener(new TimePickerListener(activationStart, this) {
            
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                super.onTimeSet(view, hourOfDay, minute);
                MyRenveVioApp.getAppSettings().saveFromTime(new TimeOfDay(hourOfDay, minute), ActivationSettingsActivity.this);
                ActivationSettingsActivity.this.refreshStatus();
            }
        });
    }

    /**
     * Saves the activation config set on the screen
     */
    private void saveConfig() {
        // Loads the stored config first, so the time range and any other fields keep their stored
        // values. Only the four mode flags are overwritten with the current box states. Errors are
        // logged and the command is then not sent.
        try {
            ActivationConfig config = MyRenveVioApp.getAppSettings().getSettings(this);
            CheckBox activationTimeRange = (CheckBox) this.findViewById(np.NPFog.d(2103525582));
            config.setTimeRangeEnabled(activationTimeRange.isChecked());
            CheckBox activationWifiConnection = (CheckBox) this.findViewById(np.NPFog.d(2103525589));
            config.setWifiConnectionRequired(activationWifiConnection.isChecked());
            CheckBox activationPhoneMuted = (CheckBox) this.findViewById(np.NPFog.d(2103525570));
            config.setPhoneMutedRequired(activationPhoneMuted.isChecked());
            CheckBox activationScreenOff = (CheckBox) this.findViewById(np.NPFog.d(2103525581));
            config.setScreenOffRequired(activationScreenOff.isChecked());
            MyRenveVioApp.getAppSettings().saveSettings(config, this);
            // Tells the flash service that the activation filter changed, with an empty extra,
            // after every save, including the one in onPause.
            FlashAnnouncer.getInstance().onServiceCommand(this.getApplicationContext(),
            "my.renvevio.service.action.filter.change", "");
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "store conf", true, ex);
        }
    }

    /**
     * Updates the Disabled checkbox based on the state of other checkboxes
     */
    private void refreshNoneCheckbox() {
        // Keeps None as the inverse of "any of time range, wifi or phone muted is checked";
        // screen-off is not considered. Example: wifi checked and the other two clear gives None
        // unchecked; all three clear gives None checked. None is written only when its state
        // differs. Setting it true fires its listener, which finds the mode boxes already clear
        // and saves once more.
        try {
            CheckBox activationWifiConnection = (CheckBox) this.findViewById(R.id.configActivationWifiConnection);
            CheckBox activationPhoneMuted = (CheckBox) this.findViewById(np.NPFog.d(2103525570));
            CheckBox activationTimeRange = (CheckBox) this.findViewById(np.NPFog.d(2103525582));
            CheckBox activationNone = (CheckBox) this.findViewById(np.NPFog.d(2103525571));
            if (activationWifiConnection.isChecked() || activationTimeRange.isChecked() || activationPhoneMuted.isChecked()) {
                if (activationNone.isChecked()) {
                    activationNone.setChecked(false);
                }
            } else {
                if (!activationNone.isChecked()) {
                    activationNone.setChecked(true);
                }
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "update act", true, ex);
        }
    }

    /**
     * Saves before refreshing, so the status check runs after the new flags are stored.
     */
    private void saveAndRefresh() {
        this.saveConfig();
        this.refreshStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ad decision picks between two layouts. The toolbar, banner holder and check boxes
        // are looked up only after setContentView.
        super.onCreate(savedInstanceState);
        try {
            boolean showBanner = (MyRenveVioApp.getAdProvider().shouldShowAd(this,
                    AdPlacement.ACTIVATION_SETTINGS));
            if (showBanner) {
                this.setContentView(R.layout.activity_config_activation_with_banner);
            } else {
                this.setContentView(np.NPFog.d(2103591002));
            }
            Toolbar toolbar = (Toolbar) findViewById(np.NPFog.d(2103525963));
            this.setSupportActionBar(toolbar);
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setIcon(R.drawable.ic_time_activation_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (showBanner) {
                FrameLayout placeholder = (FrameLayout) this.findViewById(np.NPFog.d(2103525389));
                banner = MyRenveVioApp.getAdProvider().adaptBanner(this, placeholder,
                        AdPlacement.ACTIVATION_SETTINGS);
            }
            // initialize the component states
            if (this.getIntent().getExtras() != null) {
                // Defaults to false when the extras do not carry the key.
                this.serviceActive = this.getIntent().getExtras().getBoolean(
                		"my.renvevio.service.status", false);
            }
            // Also runs in onResume, so on first start the boxes are filled and the listeners
            // attached twice.
            setupCheckboxes();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "settings activity on create", true, ex);
        }
        // Reports the screen to the app's event tracker even when setup above failed and was
        // logged.
        MyRenveVioApp.getAppEvents().onScreenShown("my.callannounce.app.ActivationSettingsActivity", this);
    }

    @Override
    protected void onDestroy() {
        try {
            // Called even when no banner was created, in which case banner is still null.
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
        // Writes the mode boxes and sends the filter-change command on every pause, even when
        // nothing changed.
        this.saveConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-reads stored values into the boxes and updates the icon each time the screen
            // returns to the front.
            setupCheckboxes();
            this.refreshStatus();
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "resuming settings activity", true, ex);
        }
    }

    /**
     * Tests the current state of the system and update the activation status icon
     */
    public void refreshStatus() {
        // Public, so it can be called from outside the activity. The gate is created with the
        // application context, not the activity, and only when still null. Any failure is logged
        // and leaves the icon as it was.
        try {
        	if (this.alertGate == null) {
        		this.alertGate = new AlertGate(this.getApplicationContext(), 
	        				MyRenveVioApp.getDiagnosticLogger(), 
	        				MyRenveVioApp.getAppSettings(),
	        				false);
        	}
            boolean active = this.alertGate.isAlertActive();
            this.setStatusIcon(active);
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "actstat", true, ex);
        }
    }
}
