/*
 * Implements AdProvider with the Google Mobile Ads SDK: it decides whether ads appear, initializes
 * the SDK, places adaptive banners in a container, and loads and shows interstitials kept in an
 * InterstitialHolder. Interstitials take two steps. loadInterstitial fills the holder
 * asynchronously. A later showInterstitial shows the held ad and starts the target activity once
 * the ad is dismissed or fails to show, or starts it at once when no ad is held. Banners load from
 * a Runnable posted to the container, and destroyBanner takes that Runnable back. Most errors are
 * caught and logged rather than thrown.
 */
package app.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.billing.PremiumState;
import app.diagnostics.DiagnosticLogger;
import my.renvevio.app.MyRenveVioApp;

import np.NPFog;

public class AdMobProvider implements AdProvider {

    /**
     * Used by shouldShowAd so that ads are requested only when a network is reported as connected
     * or connecting.
     */
    private NetworkChecker networkChecker;

    public AdMobProvider(NetworkChecker networkChecker) {
        this.networkChecker = networkChecker;
    }

    /**
     * Maps each banner placement to its ad unit ID; a placement not listed, such as
     * NOTIFICATION_SETTINGS or null, gives an empty string.
     */
    private String getAdUnitId(AdPlacement placement) {

        if (AdPlacement.ACTIVATION_SETTINGS.equals(placement)) {
            return "YOUR_BANNER_AD_UNIT_ID_ACTIVATION_SETTINGS";
        }

        if (AdPlacement.APPFILTER.equals(placement)) {
            return "YOUR_BANNER_AD_UNIT_ID_APPFILTER";
        }

        if (AdPlacement.CALL_SETTINGS.equals(placement)) {

            return "YOUR_BANNER_AD_UNIT_ID_CALL_SETTINGS";
        }

        if (AdPlacement.MAIN_ACTIVITY.equals(placement)) {
            return "YOUR_BANNER_AD_UNIT_ID_MAIN_ACTIVITY";
        }

        if (AdPlacement.SMS_SETTINGS.equals(placement)) {
            return "YOUR_BANNER_AD_UNIT_ID_SMS_SETTINGS";
        }

        if (AdPlacement.FLASH_SETTINGS.equals(placement)) {
            return "YOUR_BANNER_AD_UNIT_ID_FLASH_SETTINGS";
        }

        return "";
    }

    private String getInterstitialUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    /**
     * Starts the intent only while the activity is still alive, and swallows any exception from
     * the start, so the ad callbacks can call it after the activity may have gone away.
     */
    private void startActivitySafely(Activity activity, Intent intent) {
        try {

            if (!activity.isDestroyed()
                    && !activity.isFinishing()) {
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean shouldShowAd(Context context, AdPlacement placement) {
        try {
            if (PremiumState.getInstance().isBillingEnabled()) {
                return false;
            }
            try {
                int height = context.getResources().getDisplayMetrics().heightPixels;
                if (height < 480) {
                    return false;
                }
            } catch (Exception ex) {
                MyRenveVioApp.getDiagnosticLogger().logError(context, "main view for small", false, ex);
            }
            return networkChecker.isNetworkAvailable(context);
        } catch (Exception ex) {
            return true;
        }
    }

    @Override
    public void initAds(final Context context) {

        try {
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_1");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_2");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_3");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_4");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_5");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_6");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_7");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_8");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_9");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_9");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_10");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_11");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_9");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_9");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_12");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_13");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_14");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_15");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_16");
            testDeviceIds.add("YOUR_TEST_DEVICE_ID_17");

            RequestConfiguration requestConfiguration
                    = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "admob init", true, ex);
        }
    }

    @Override
    public boolean showInterstitial(final InterstitialHolder holder, final Activity activity, final Intent intent) {

        try {
            if (holder == null) {
                activity.startActivity(intent);
                return false;
            }

            final InterstitialAd interstitial = holder.getInterstitial();
            final Context appContext = activity.getApplicationContext();
            if (interstitial != null) {
                if (!activity.isDestroyed()
                        && !activity.isFinishing()) {
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            try {
                                super.onAdShowedFullScreenContent();
                                // Clearing the holder once the ad is on screen means a later
                                // showInterstitial call does not reuse this ad and instead starts
                                // its intent directly.
                                holder.setInterstitial(null);
                            } catch (Exception ex) {
                                MyRenveVioApp.getDiagnosticLogger().logError(appContext, "onadl", true, ex);
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            try {
                                startActivitySafely(activity, intent);
                            } catch (Exception ex) {
                                MyRenveVioApp.getDiagnosticLogger().logError(appContext, "onadl", true, ex);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            try {
                                startActivitySafely(activity, intent);
                            } catch (Exception ex) {
                                MyRenveVioApp.getDiagnosticLogger().logError(appContext, "onadl", true, ex);
                            }
                        }
                    });
                    interstitial.show(activity);
                }
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            // On any failure the intent is still started, guarded against a finishing activity.
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "show interst fwd", true, ex);
            startActivitySafely(activity, intent);
        }

        return false;
    }

    @Override
    public void loadInterstitial(final Activity activity, final InterstitialHolder holder, InterstitialKind kind) {

        try {
            if (DiagnosticLogger.isDebug()) {
                DiagnosticLogger.logInfo("loading interstitial ad");
            }
            final Context appContext = activity.getApplicationContext();
            if (!canShowInterstitial(kind)) {
                return;
            }

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // When ad personalization is disabled, the request carries the npa extra set to 1,
            // which is the adapter's flag for non-personalized ads.
            if (MyRenveVioApp.analytics.isAdPersonalizationDisabled()) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = adRequestBuilder.build();
            InterstitialAd.load(appContext, getInterstitialUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    try {
                        holder.setInterstitial(null);
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError(appContext, "onadlf", true, ex);
                    }
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    try {
                        holder.setInterstitial(interstitialAd);
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError(appContext, "onadl", true, ex);
                    }
                }
            });
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "load interst", true, ex);
        }
    }

    @Override
    public void destroyBanner(Activity activity, Runnable destroyHandle) {
        // View ID of the banner container looked up in the activity's layout.
        int containerId = NPFog.d(2103525389);
        try {
            FrameLayout frameLayout = (FrameLayout) activity.findViewById(containerId);
            if (frameLayout != null) {
                if (destroyHandle != null) {
                    // Removing the posted load Runnable first stops a banner from being added
                    // after teardown if that Runnable has not run yet.
                    frameLayout.removeCallbacks(destroyHandle);
                }
                // Each AdView is destroyed before the views are removed, so its resources are
                // released and not just detached.
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    View child = frameLayout.getChildAt(i);
                    if (child instanceof AdView) {
                        ((AdView) child).destroy();
                    }
                }
                frameLayout.removeAllViews();
            }
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "destroy banner", true, ex);
        }
    }

    @Override
    public Runnable adaptBanner(final Activity activity, final FrameLayout adContainerView, final AdPlacement placement) {

        try {
            final Runnable loadRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!activity.isDestroyed()
                                && !activity.isFinishing()) {
                            String adUnitId = getAdUnitId(placement);
                            BaseAdView bannerAdView = new AdView(activity.getApplicationContext());
                            // A new AdView is added each time the Runnable runs, so running it
                            // twice leaves two banners in the container.
                            adContainerView.addView(bannerAdView);
                            bannerAdView.setAdUnitId(adUnitId);
                            // The size comes from getBannerSize, which needs the activity and not
                            // the application context to read the window metrics.
                            bannerAdView.setAdSize(getBannerSize(activity));
                            AdRequest bannerRequest = new AdRequest.Builder().build();
                            bannerAdView.loadAd(bannerRequest);
                        }
                    } catch (Exception ex) {
                        MyRenveVioApp.getDiagnosticLogger().logError(activity, "adaptbannerload", true, ex);
                    }
                }
            };

            adContainerView.post(loadRunnable);
            return loadRunnable;
        } catch (Exception ex) {
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "adaptbanner", true, ex);
        }

        return null;
    }

    /**
     * Computes an anchored adaptive banner size from the window width in density-independent
     * pixels. On API level 30 (R) and later the current window bounds are used; on earlier levels
     * the display width is used. For example, 1080 pixels at density 2.625 gives an ad width of
     * 411 dp after truncation.
     */
    public AdSize getBannerSize(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            android.graphics.Rect bounds = windowMetrics.getBounds();
            adWidthPixels = bounds.width();
        }
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Interstitials are allowed only when billing is not enabled; the kind argument is not
     * consulted.
     */
    public boolean canShowInterstitial(InterstitialKind kind) {

        return !PremiumState.getInstance().isBillingEnabled();
    }
}
