/*
 * Passes the subscription offers BillingManager delivers to the paywall activity, which turns each
 * into a button.
 */
package my.renvevio.app;

import app.billing.BillingManager;

import java.util.List;

/*
 * Adapter that wires BillingManager callbacks to PaywallOffersListener
 */
public final class PaywallSubsOffersCallback implements BillingManager.SubsOffersCallback {

    /**
     * The activity that receives the offers, fixed at construction.
     */
    public final PaywallOffersListener owner;

    public PaywallSubsOffersCallback(PaywallOffersListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubsOffers(List offers) {
        PaywallOffersListener.forwardSubscriptionOffers(this.owner, offers);
    }
}
