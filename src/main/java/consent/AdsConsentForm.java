package consent;

import android.app.Activity;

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
            e5.f_2.b(
                    activity,
                    new e5.f_2.b_2() {
                        @Override
                        public void b(e5.b_2 consentForm) {
                            try {
                                consentForm.a(activity, new e5.b_2.a_2() {
                                    @Override
                                    public void a(e5.e_2 error) {
                                        if (error != null) {
                                            MyRenveVioApp.getConfigRepository().logMessage(activity.getApplicationContext(), "adsConsentShow:" + error, true);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                MyRenveVioApp.getConfigRepository().logError(activity.getApplicationContext(), "adsConsentShow", true, e);
                            }
                        }
                    },
                    new e5.f_2.a_2() {
                        @Override
                        public void a(e5.e_2 error) {
                            MyRenveVioApp.getConfigRepository().logMessage(activity.getApplicationContext(), "adsConsentLoad:" + error, true);
                        }
                    }
            );
        } catch (Exception e) {
            MyRenveVioApp.getConfigRepository().logError(activity, "adsConsentForm", true, e);
        }
    }
}
