package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry point: hands out the consent information and loads consent forms. Callbacks come on the main looper.
 */
public class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    /** Called with a loaded consent form. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    /** Called when a form fails to load. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    /** The consent information of this device. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Loads a consent form. The form is part of the stand-in, so loading always succeeds. */
    public static void loadConsentForm(Context context,
            final OnConsentFormLoadSuccessListener onLoaded,
            OnConsentFormLoadFailureListener onFailed) {
        final ConsentForm form = new ConsentForm(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoaded.onConsentFormLoadSuccess(form);
            }
        });
    }
}
