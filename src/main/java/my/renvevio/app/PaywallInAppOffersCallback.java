/*
 * Forwards each list of one-time offers that BillingManager reports to
 * PaywallOffersListener.forwardOneTimeOffers, together with the owner given at construction.
 */
package my.renvevio.app;

import app.billing.BillingManager;

import java.util.List;

/*
 * Adapter that wires BillingManager callbacks to PaywallOffersListener
 */
public final class PaywallInAppOffersCallback implements BillingManager.InAppOffersCallback {

    public final PaywallOffersListener owner;

    public PaywallInAppOffersCallback(PaywallOffersListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInAppOffers(List offers) {
        PaywallOffersListener.forwardOneTimeOffers(this.owner, offers);
    }
}
