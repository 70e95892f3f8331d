/*
 * Edits one app's flash rule through a count spinner, an interval bar, a duration bar and a test
 * button. Each change rebuilds a whole AppBlinkRule from the rule as stored now, with one value
 * replaced, so every save reads the settings from AlertPrefs again before writing them. Bar moves
 * are saved at once; the count is saved when the test button is pressed and in onPause. onDestroy
 * interrupts any flash still running and hands the banner to destroyBanner.
 */
package my.renvevio.app;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kapron.ap.renvevio.R;

import app.alerts.AdProvider.AdPlacement;
import app.config.AlertSettings;
import app.config.AppBlinkRule;
import app.renvevio.FlashAnnouncer;

import my.renvevio.app.components.NumberValueSpinner;

/**
 * The flash pattern of one app's notifications, saved as that app's rule. The package comes in
 * the extra "NOTIFICATION_CONFIG_PACKAGE".
 */
public class NotificationSettingsActivity extends AppCompatActivity {

    private Runnable banner;
    /**
     * Set once in onCreate from the intent extra and used as the rule key for every read and
     * write; it is null when the extra is absent.
     */
    private String packageName;

    private AppBlinkRule getRule() {
        // Goes to storage on every call and keeps no copy, so each handler sees what the others
        // last saved.
        return MyRenveVioApp.getAlertPrefs().getSettings(this).getAppRule(packageName);
    }

    /**
     * Replaces the package's rule and saves the settings.
     */
    private void saveRule(int announcements, int interval, int length) {
        AlertSettings settings = MyRenveVioApp.getAlertPrefs().getSettings(this);
        // The new rule carries all three values, so callers must pass the unchanged ones taken
        // from the current rule.
        settings.setAppRule(new AppBlinkRule(packageName, announcements, interval, length));
        MyRenveVioApp.getAlertPrefs().saveSettings(settings, this);
    }

    /**
     * Labels show the stored interval and length, not the raw bar positions.
     */
    private void updateLabels(AppBlinkRule rule) {
        ((TextView) findViewById(R.id.configFlashIntervalLabel)).setText(getString(R.string.config_flash_interval_label, rule.getBlinkInterval()));
        ((TextView) findViewById(R.id.configFlashDurationLabel)).setText(getString(R.string.config_flash_duration_label, rule.getBlinkLength()));
    }

    private void saveCount() {
        try {
            // Interval and length come from storage, so only the count is taken from the screen.
            AppBlinkRule rule = getRule();
            NumberValueSpinner count = (NumberValueSpinner) findViewById(R.id.configFlashCountSpinner);
            saveRule(count.getValue(), rule.getBlinkInterval(), rule.getBlinkLength());
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "store notification flash config", true, ex);
        }
    }

    /**
     * Only user drags are saved, so setting the bars from storage writes nothing back.
     */
    private void loadRule() {
        AppBlinkRule rule = getRule();
        // One listener serves both bars; the bar's id decides which value is replaced.
        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    try {
                        AppBlinkRule rule = getRule();
                        if (bar.getId() == R.id.configFlashIntervalSeekBar) {
                            saveRule(rule.getAnnouncements(), AlertSettings.intervalFromProgress(progress), rule.getBlinkLength());
                        } else {
                            saveRule(rule.getAnnouncements(), rule.getBlinkInterval(), AlertSettings.durationFromProgress(progress));
                        }
                        // The rule is read again after saving, so the labels show the value
                        // converted from progress and stored, not the progress itself.
                        updateLabels(getRule());
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError(NotificationSettingsActivity.this, "store notification flash bar", true, ex);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        };
        SeekBar interval = (SeekBar) findViewById(R.id.configFlashIntervalSeekBar);
        interval.setOnSeekBarChangeListener(barListener);
        // The maximum is set before the progress, because a SeekBar clamps progress to its current
        // maximum, which defaults to 100.
        interval.setMax(AlertSettings.getMaxIntervalProgress());
        interval.setProgress(AlertSettings.progressFromInterval(rule.getBlinkInterval()));
        SeekBar length = (SeekBar) findViewById(R.id.configFlashDurationSeekBar);
        length.setOnSeekBarChangeListener(barListener);
        length.setMax(AlertSettings.getMaxDurationProgress());
        length.setProgress(AlertSettings.progressFromDuration(rule.getBlinkLength()));
        updateLabels(rule);
        ((NumberValueSpinner) findViewById(R.id.configFlashCountSpinner)).setValue(rule.getAnnouncements());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean showBanner = MyRenveVioApp.getAdProvider().shouldShowAd(this, AdPlacement.NOTIFICATION_SETTINGS);
        setContentView(showBanner ? R.layout.activity_config_call_with_banner : R.layout.activity_config_call);
        // Also used as the toolbar title below.
        packageName = getIntent().getStringExtra("NOTIFICATION_CONFIG_PACKAGE");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(packageName);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_notifications_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (showBanner) {
            banner = MyRenveVioApp.getAdProvider().adaptBanner(this, (FrameLayout) findViewById(R.id.bannerAdView), AdPlacement.NOTIFICATION_SETTINGS);
        }
        try {
            loadRule();
            findViewById(R.id.configFlashTestButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved first, so the test flashes the count now on screen.
                    saveCount();
                    // The argument is the package name prefixed with "testn", unlike the plain
                    // package name that the listener service sends.
                    FlashAnnouncer.getInstance().onServiceCommand(getApplicationContext(),
                            "my.renvevio.service.package.announce", "testn" + packageName);
                }
            });
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "notification settings activity on create", true, ex);
        }
        MyRenveVioApp.getAppEvents().onScreenShown("my.renvevio.app.NotificationSettingsActivity", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The spinner has no change listener here, so leaving the screen is when its count gets
        // stored.
        saveCount();
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops any test flash still running once the screen goes away.
            FlashAnnouncer.getInstance().interrupt(getApplicationContext());
            MyRenveVioApp.getAdProvider().destroyBanner(this, banner);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "destr", true, e);
        }
        super.onDestroy();
    }
}
