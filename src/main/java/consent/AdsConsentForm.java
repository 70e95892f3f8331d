/*
 * Asks the User Messaging Platform to load a consent form and shows it on the same activity from
 * the load-success listener, so the form appears after show has returned. The dismiss listener,
 * the load-failure listener and two catch blocks each report to the app's diagnostic logger, with
 * a short tag telling them apart.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import my.renvevio.app.MyRenveVioApp;

/**
 * The ads consent form, opened on request from the support screen: loads the consent form and
 * shows it whatever the current consent status. Failures are logged.
 */
public class AdsConsentForm {

    public AdsConsentForm() {
    }

    public void show(final Activity activity) {
        try {
            // This try covers only the request to load; code that runs later inside the listeners
            // is outside it, so the success listener has its own try around showing the form.
            UserMessagingPlatform.loadConsentForm(
                    activity,
                    new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                        @Override
                        public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                            try {
                                consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError error) {
                                        // A null error means the form closed without a problem, so
                                        // nothing is logged.
                                        if (error != null) {
                                            MyRenveVioApp.getDiagnosticLogger().logMessage(activity.getApplicationContext(), "adsConsentShow:" + error, true);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                MyRenveVioApp.getDiagnosticLogger().logError(activity.getApplicationContext(), "adsConsentShow", true, e);
                            }
                        }
                    },
                    new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                        @Override
                        public void onConsentFormLoadFailure(FormError error) {
                            MyRenveVioApp.getDiagnosticLogger().logMessage(activity.getApplicationContext(), "adsConsentLoad:" + error, true);
                        }
                    }
            );
        } catch (Exception e) {
            // Unlike the callbacks, this path passes the activity itself as the logger's context.
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "adsConsentForm", true, e);
        }
    }
}
