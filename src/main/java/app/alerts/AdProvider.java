/*
 * Abstracts ad handling so that callers can decide on, load, show and tear down banners and
 * interstitials through one interface. AdPlacement names the screens that can host a banner, and
 * InterstitialKind names the interstitial variants.
 */
package app.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

public interface AdProvider {

    boolean shouldShowAd(Context context, AdPlacement placement);

    void initAds(Context context);

    boolean showInterstitial(InterstitialHolder holder, Activity activity, Intent intent);

    void loadInterstitial(Activity activity, InterstitialHolder holder, InterstitialKind kind);

    void destroyBanner(Activity activity, Runnable destroyHandle);

    Runnable adaptBanner(Activity activity, FrameLayout adContainerView, AdPlacement placement);

    enum InterstitialKind {
        INTERSTITIAL1,
    }

    enum AdPlacement {

        MAIN_ACTIVITY,
        FLASH_SETTINGS,
        SMS_SETTINGS,
        CALL_SETTINGS,
        NOTIFICATION_SETTINGS,
        APPFILTER,
        ACTIVATION_SETTINGS
    }
}
