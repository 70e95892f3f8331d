/*
 * Acts as a startup gate that connects billing, then skips or runs the User Messaging Platform
 * consent flow, and finally does background initialisation before opening MainScreenActivity and
 * finishing itself. Billing success and billing error both lead to startConsentOrBilling, so
 * startup continues without a working billing connection. Users with billing enabled skip consent;
 * others go through requestConsentInfo and showConsentForm. Nearly every callback and failure
 * branch ends in initializeApp, the only caller of openMainScreen.
 */
package my.renvevio.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.kapron.ap.renvevio.R;

import app.alerts.AlertPrefs;
import app.billing.BillingManager;
import app.billing.PremiumState;
import app.diagnostics.DiagnosticLogger;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in setupBilling; still null if onCreate threw before reaching it, which is why
     * onDestroy checks before ending the connection.
     */
    private BillingManager billingManager;
    /**
     * Assigned in requestConsentInfo and read by the later consent callbacks, so showConsentForm
     * depends on requestConsentInfo having run first.
     */
    private ConsentInformation consentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sits inside the try, so any failure up to setupBilling is logged and
        // startup still proceeds through initializeApp.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setIcon(R.drawable.ic_image_flash_on_42dp);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            setupBilling();
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "error showing cookie consent", false, e);
            initializeApp();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (billingManager != null) {
                // Ends the billing connection opened in setupBilling, using the application
                // context.
                billingManager.endConnection(getApplicationContext());
            }

            if (DiagnosticLogger.isDebug()) {
                DiagnosticLogger.logInfo("destroying main activity");
            }
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "destrbilling", true, e);
        }
        super.onDestroy();
    }

    private void setupBilling() {
        billingManager = new BillingManager(PremiumState.getInstance());

        // onResult and onError both continue to startConsentOrBilling. onPurchasesUpdated does
        // nothing, because no purchase flow is started from this screen.
        BillingManager.BillingCallback callback = new BillingManager.BillingCallback() {
            @Override
            public void onResult(BillingResult result) {
                startConsentOrBilling();
            }

            @Override
            public void onError(String message, String debugMessage, int responseCode) {
                // Logs only the response code, for example "billInit:3", before continuing as if
                // billing had succeeded.
                MyRenveVioApp.getDiagnosticLogger().logMessage(getApplicationContext(), "billInit:" + responseCode, true);
                startConsentOrBilling();
            }

            @Override
            public void onPurchasesUpdated(BillingResult result, List purchases) {

            }
        };

        billingManager.startConnection(getApplicationContext(), callback);
    }

    private void startConsentOrBilling() {
        try {
            final PremiumState premiumState = PremiumState.getInstance();
            // A user with billing enabled goes straight to initialisation without any consent
            // request.
            if (premiumState.isBillingEnabled()) {
                initializeApp();
            } else {
                requestConsentInfo();
            }
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "errLaunchWUA", true, e);
            initializeApp();
        }
    }

    private void requestConsentInfo() {
        // Builds the request with the under-age-of-consent tag set to false.
        ConsentRequestParameters request = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);

        consentInfo.requestConsentInfoUpdate(
                this,
                request,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        try {
                            if (consentInfo.isConsentFormAvailable()) {
                                showConsentForm();
                            } else {
                                initializeApp();
                            }
                        } catch (Exception e) {
                            MyRenveVioApp.getDiagnosticLogger().logError(getApplicationContext(), "adsConsentIU", true, e);
                            initializeApp();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                        // A failed consent update skips the form entirely and continues startup.
                        initializeApp();
                    }
                }
        );
    }

    /**
     * Public and called again from its own dismiss listener. It reads consentInfo, so it must only
     * run after requestConsentInfo has set that field.
     */
    public void showConsentForm() {
        try {
            UserMessagingPlatform.loadConsentForm(
                    this,
                    new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                        @Override
                        public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                            try {
                                // The form is shown only when the status is REQUIRED; every other
                                // status continues straight to initializeApp.
                                if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                                    // Returns without calling initializeApp, so when the activity
                                    // is already finishing or destroyed, this path opens no main
                                    // screen.
                                    if (MainActivity.this.isDestroyed() || MainActivity.this.isFinishing()) {
                                        MyRenveVioApp.getDiagnosticLogger().logMessage(getApplicationContext(), "consentFormTooLate", true);
                                        return;
                                    }
                                    consentForm.show(
                                            MainActivity.this,
                                            new ConsentForm.OnConsentFormDismissedListener() {
                                                @Override
                                                public void onConsentFormDismissed(FormError error) {
                                                    try {
                                                        // After the form is dismissed, only OBTAINED lets
                                                        // startup continue. Any other status shows the form
                                                        // again, looping until it is OBTAINED or a call
                                                        // throws.
                                                        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                            initializeApp();
                                                        } else {
                                                            showConsentForm();
                                                        }
                                                    } catch (Exception e) {
                                                        MyRenveVioApp.getDiagnosticLogger().logError(getApplicationContext(), "adsConsentFD", true, e);
                                                        initializeApp();
                                                    }
                                                }
                                            }
                                    );
                                } else {
                                    initializeApp();
                                }
                            } catch (Exception e) {
                                MyRenveVioApp.getDiagnosticLogger().logError(getApplicationContext(), "adsConsentLS", true, e);
                                initializeApp();
                            }
                        }
                    },
                    new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                        @Override
                        public void onConsentFormLoadFailure(FormError error) {
                            initializeApp();
                        }
                    }
            );
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(getApplicationContext(), "adsLF", true, e);
            initializeApp();
        }
    }

    private void initializeApp() {
        // Runs the startup work on a new background thread; the screen switch is posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        // Inner try, so a failure in ads, launch counting or analytics properties
                        // is logged while the settings preload below still runs.
                        final PremiumState premiumState = PremiumState.getInstance();
                        if (!premiumState.isBillingEnabled()) {
                            // Ads are initialised only for users without billing enabled.
                            MyRenveVioApp.getAdProvider().initAds(getApplicationContext());
                        }
                        final RateTracker rateTracker = RateTracker.getInstance(MainActivity.this);
                        rateTracker.incrementLaunchCount(MainActivity.this.getApplicationContext());
                        // Sends days since install, plan name and the three connectivity flags
                        // from RateTracker as user properties.
                        MyRenveVioApp.getAppEvents().setUserProperties(MainActivity.this.getApplicationContext(), rateTracker.getDaysSinceInstall(), premiumState.getPlanName(), rateTracker.isNetworkAvailable(), rateTracker.isWifiAvailable(), rateTracker.isMobileAvailable());
                    } catch (Exception e) {
                        MyRenveVioApp.getDiagnosticLogger().logError(getApplicationContext(), "usereng load", true, e);
                    }

                    // Pre-load settings
                    AlertPrefs alertPrefs = MyRenveVioApp.getAlertPrefs();
                    alertPrefs.getSettings(getApplicationContext());
                    alertPrefs.getFlashSettings(getApplicationContext());

                    MyRenveVioApp.getAppSettings().getSettings(getApplicationContext());
                } catch (Exception e) {
                    // A failure during preload still opens the main screen; the return stops the
                    // second runOnUiThread call below from opening it again.
                    MyRenveVioApp.getDiagnosticLogger().logError(MainActivity.this, "startup", true, e);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            openMainScreen();
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        openMainScreen();
                    }
                });
            }
        }).start();
    }

    private void openMainScreen() {
        try {
            // finish removes this startup screen, so pressing Back on the main screen does not
            // return here.
            startActivity(new Intent(this, MainScreenActivity.class));
            finish();
        } catch (Exception e) {

        }
    }

}
