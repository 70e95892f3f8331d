/*
 * Builds the support screen: a toolbar with an up arrow, plus buttons and links that start other
 * activities through intents, open the ads privacy options, or compose a support e-mail. Most
 * click handlers catch their own exceptions and pass them to the app's diagnostic logger, so a
 * failed launch is recorded rather than thrown. The e-mail path runs through sendDiagnostics. It
 * builds a tagged subject from getProTag, getDeviceModel and getAlertStatus. When the diagnostics
 * box is ticked, it writes a fresh log to the cache directory and puts the tail of the newest
 * matching file into the message body.
 */
package my.renvevio.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import com.kapron.ap.renvevio.R;

import app.diagnostics.DiagnosticLogger;
import app.diagnostics.DiagnosticsLog;
import app.billing.PremiumState;
import app.alerts.AlertGate;
import consent.AdsConsentForm;
import app.diagnostics.ConsentHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;

public class CustomerSupportActivity extends AppCompatActivity {

    /**
     * Request code sent with the notification-listener settings intent, kept distinct from
     * DATA_DELETE_REQUEST_CODE so results from the two launches can be told apart.
     */
    public static final int ACC_REQUEST_CODE = 1538;
    public static final int DATA_DELETE_REQUEST_CODE = 104;
    /**
     * Set to true right after AdsConsentForm.show returns without throwing.
     */
    private boolean adsConsentGiven;
    private ConsentHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_customer_support);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar has to run first, or getSupportActionBar on the next line returns
        // null for this toolbar.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_image_flash_on_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fetched once for the outer catch; the click handlers fetch the logger again at click
        // time instead of capturing this one.
        final DiagnosticLogger errorLogger = MyRenveVioApp.getDiagnosticLogger();
        adsHelper = new ConsentHelper();

        // One try wraps every lookup and listener setup. If a view is missing and a call on it
        // throws, the listeners after that point are never attached; the error is only logged.
        try {

            final View customerSupportSendDiagnosticsButton = findViewById(R.id.customerSupportSendDiagnosticsButton);
            customerSupportSendDiagnosticsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendDiagnostics();
                }
            });

            final View privacyPolicyLink = findViewById(R.id.customerSupportPrivacyPolicy);
            privacyPolicyLink.setVisibility(View.VISIBLE);
            privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Exceptions here, such as no app handling ACTION_VIEW, are logged.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/mobile-applications-policy-fc.html"));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(CustomerSupportActivity.this, "privacy policy", true, e);
                    }
                }
            });


            final View dataDeleteLink = findViewById(R.id.customerSupportDataDelete);
            dataDeleteLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.developer.example/apps-privacy/data-delete-flash-on-call.html"));
                        // Started with DATA_DELETE_REQUEST_CODE so a result from the browser can
                        // be matched to this link.
                        startActivityForResult(browserIntent, DATA_DELETE_REQUEST_CODE);
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(CustomerSupportActivity.this, "data delete", true, e);
                    }
                }
            });

            final View adsConsentLink = findViewById(R.id.customerSupportAdsConsent);
            // With no network, both the consent link and the data-delete link are hidden. The
            // data-delete listener set above stays attached but cannot be reached. Only with a
            // network does the consent link get a handler.
            if (!RateTracker.getInstance(getApplicationContext()).isNetworkAvailable()) {
                adsConsentLink.setVisibility(View.GONE);
                dataDeleteLink.setVisibility(View.GONE);
            } else {
                adsConsentLink.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            final AdsConsentForm form = new AdsConsentForm();
                            form.show(CustomerSupportActivity.this);
                            adsConsentGiven = true;
                        } catch (Exception e) {
                            MyRenveVioApp.getDiagnosticLogger().logError(CustomerSupportActivity.this, "adsConsentLink", true, e);
                        }
                    }
                });
            }

            final View accSettingsButton = findViewById(R.id.customerSupportOpenAccSettings);
            accSettingsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Opens the system screen that grants notification-listener access; a
                        // failure to resolve it is logged under "opennacc".
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        startActivityForResult(intent, ACC_REQUEST_CODE);
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(CustomerSupportActivity.this, "opennacc", true, e);
                    }
                }
            });

            final View adsPrivacyLink = findViewById(R.id.customerSupportAdsPrivacyOptions);
            adsPrivacyLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Calls the static helper directly, without the try and logging used by the
                    // neighbouring handlers.
                    ConsentHelper.showPrivacyOptions(CustomerSupportActivity.this);
                }
            });

            final View vReaderButton = findViewById(R.id.customerSupportVReaderButton);
            vReaderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.vreader"));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(CustomerSupportActivity.this, "vreader", true, e);
                    }
                }
            });

        } catch (Exception e) {
            // Logs with the flag true, as the inner handlers do; the screen stays open with
            // whatever listeners were attached before the failure.
            errorLogger.logError(this, "customer support on create", true, e);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated support menu visible.
        getMenuInflater().inflate(R.menu.menu_support, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the up arrow, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a new AlertGate on each call, passing false as its last argument. Returns "A" when
     * isAlertActive is true, "N" when false, and "?" if construction or the check throws, so the
     * subject always gets one character.
     */
    public String getAlertStatus() {
        try {
            return new AlertGate(getApplicationContext(), MyRenveVioApp.getDiagnosticLogger(), MyRenveVioApp.getAppSettings(), false).isAlertActive() ? "A" : "N";
        } catch (Exception e) {
            return "?";
        }
    }

    private String getProTag() {
        // Returns "[PRO]" when billing is enabled in PremiumState, otherwise an empty string, so
        // the tag simply disappears from the subject.
        final PremiumState premiumState = PremiumState.getInstance();
        return premiumState.isBillingEnabled() ? "[PRO]" : "";
    }

    /**
     * Opens an e-mail chooser for a support message, optionally with the latest diagnostics log
     */
    private void sendDiagnostics() {
        try {

            // Counted first, so the error count rises even when building or starting the chooser
            // fails later.
            RateTracker.getInstance(this).incrementErrors(this);

            CheckBox includeDiagnostics = (CheckBox) findViewById(R.id.chkDiagnosticLog);
            boolean includeLogs = includeDiagnostics.isChecked();
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);

            // Example: with billing enabled, manufacturer "Maker", model "X1" and an active alert,
            // the subject becomes "[SFC][PRO][Maker X1 A][797] " followed by the localized
            // feedback subject string.
            StringBuilder subText = new StringBuilder();
            subText.append("[SFC]");
            subText.append( getProTag());
            subText.append("[").append(getDeviceModel());
            subText.append(" ").append(getAlertStatus()).append("]");
            subText.append("[797] ");
            subText.append(getString(R.string.diagnostics_feedback_subject));

            final String subject = subText.toString();
            // The message/rfc822 type lets the chooser offer e-mail apps for the support address
            // and subject.
            builder.setType("message/rfc822").addEmailTo("support@developer.example").setSubject(subject);

            if (includeLogs) {

                DiagnosticsLog diagnosticsLog = DiagnosticsLog.getInstance();
                // The default log is written before the directory is scanned, so the newest file
                // reflects the current state; the debug flag is passed through.
                diagnosticsLog.writeDefaultLog(this, DiagnosticLogger.isDebug());

                // listFiles returns null if the cache directory cannot be listed. The filter keeps
                // only non-empty files whose names start with the log prefix, and any exception
                // while checking a file drops that file.
                File[] logFiles = getCacheDir().listFiles(new FileFilter() {
                    public boolean accept(File file) {
                        try {
                            return file.getName().startsWith("fann-diag.log") && (file.length() > 0);
                        } catch (Exception e) {
                            return false;
                        }
                    }
                });

                File lastLogFile = null;
                // Picks the most recently modified match: for files modified at 100 and 250, the
                // second wins. Because the comparison is strict, a tie keeps the file listed
                // first.
                if (includeLogs && logFiles != null) {
                    for (File logFile : logFiles) {
                        if (lastLogFile == null || logFile.lastModified() > lastLogFile.lastModified()) {
                            lastLogFile = logFile;
                        }
                    }
                    if (lastLogFile != null) {
                        // readFile rebuilds the text with a "\n" after every line, so line endings
                        // in the sent log are always "\n".
                        final String log = readFile(lastLogFile);
                        // Example: a 75,000-character log is cut with substring(15000), keeping
                        // its last 60,000 characters. The header line is added on top of that
                        // limit, and logs of 60,000 characters or fewer go in whole.
                        final int LOGMAXSIZE = 60000;
                        // Keep only the tail of a long log
                        String feedbackText = "---DIAGNOSTICS--\n" + ((log.length() > LOGMAXSIZE) ? log.substring(log.length() - LOGMAXSIZE) : log);
                        // When no file matches, no text is set and the mail carries only the
                        // address and subject.
                        builder.setText(feedbackText);

                    }
                }
            }
            // Reached with or without logs, as long as nothing above threw.
            builder.startChooser();

        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "send diag", true, e);
        }
    }

    /**
     * Reads line by line and appends "\n" after each line, including the last, so "a\r\nb" becomes
     * "a\nb\n". The finally block closes the reader even when readLine throws, and the IOException
     * then propagates to the catch in sendDiagnostics.
     */
    private String readFile(File file) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }

            return stringBuilder.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * Get the device model
     */
    public String getDeviceModel() {
        // Avoids repeating the brand: manufacturer "Maker" with model "Maker X1" gives "Maker X1",
        // while model "X1" gives "Maker X1". Any exception yields "?".
        try {
            final String manufacturer = Build.MANUFACTURER;
            final String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return model;
            } else {
                return manufacturer + " " + model;
            }
        } catch (Exception e) {
            return "?";
        }
    }

}
