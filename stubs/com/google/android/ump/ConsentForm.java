package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent form. Showing it records the user's consent and reports
 * the form dismissed, on the main looper.
 */
public class ConsentForm {

    private final Context context;

    ConsentForm(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called when the form is dismissed; the error is null when the form was shown. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    /**
     * Shows the form. A finishing or destroyed activity can't show it: the error is reported and
     * nothing is recorded.
     */
    public void show(Activity activity, final OnConsentFormDismissedListener onDismissed) {
        final FormError error;
        if (activity.isFinishing() || activity.isDestroyed()) {
            error = new FormError("The activity can't show the consent form");
        } else {
            ConsentInformation.record(context, ConsentInformation.ConsentStatus.OBTAINED);
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onDismissed.onConsentFormDismissed(error);
            }
        });
    }
}
