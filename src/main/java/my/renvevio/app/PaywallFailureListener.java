package my.renvevio.app;

import app.billing.BillingManager;

import java.util.List;

/*
 * Adapter that wires BillingManager callbacks to PaywallOffersListener
 */
public final class PaywallFailureListener implements BillingManager.SubsOffersCallback {

    public final PaywallOffersListener owner;

    public PaywallFailureListener(PaywallOffersListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubsOffers(List offers) {
        PaywallOffersListener.forwardSubscriptionOffers(this.owner, offers);
    }
}
