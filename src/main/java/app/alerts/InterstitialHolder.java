/*
 * Holds at most one loaded interstitial between loading and showing. clear also detaches the ad's
 * full-screen callback before dropping it.
 */
package app.alerts;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialHolder {

    private InterstitialAd interstitial;

    public void clear() {
        if (interstitial != null) {
            this.interstitial.setFullScreenContentCallback(null);
            this.interstitial = null;
        }
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }
}
