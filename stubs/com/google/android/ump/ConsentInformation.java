package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Stand-in for the consent SDK's consent information. There is no consent server: consent is required until a consent form records it, and the recorded
 * status is kept in the default SharedPreferences. Callbacks come on the main looper.
 */
public class ConsentInformation {

    /** The consent statuses that the app reads. */
    public @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    private static final String KEY_STATUS = "e5_standin_consent_status";

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Called when the consent information is updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called when the update fails. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /**
     * Requests an update of the consent information. The status lives on this device only, so
     * the update always succeeds.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener onUpdated,
            OnConsentInfoUpdateFailureListener onFailed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onUpdated.onConsentInfoUpdateSuccess();
            }
        });
    }

    /** Whether a consent form is available: always. */
    public boolean isConsentFormAvailable() {
        return true;
    }

    /** The consent status: required until consent is recorded, then obtained. */
    public int getConsentStatus() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_STATUS, ConsentStatus.REQUIRED);
    }

    static void record(Context context, int status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_STATUS, status).apply();
    }
}
