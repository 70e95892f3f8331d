/*
 * Creates a BillingManager over the PremiumState singleton and starts its connection; when the
 * connection reports a result, it queries subscription and one-time offers, each answered through
 * an adapter that calls a static forwarder here. Both forwarders end in showOffers, which appends
 * one button per offer to the same layout, so buttons from both lists sit together in the order
 * they arrive. A tap launches that offer's purchase through the same BillingManager, and onDestroy
 * ends the connection. Failures are logged to the diagnostic logger, not thrown.
 */
package my.renvevio.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.kapron.ap.renvevio.R;

import app.billing.BillingManager;
import app.billing.PremiumState;

import java.util.List;

/**
 * Paywall: connects billing, lists the subscription and the one-time offer as one button each
 * and starts the purchase of the offer tapped. Offers arrive through PaywallSubsOffersCallback and
 * PaywallInAppOffersCallback.
 */
public class PaywallOffersListener extends AppCompatActivity {

    /**
     * Assigned only in onCreate and read by the click listeners and onDestroy; it stays null if
     * the constructor throws, hence the check in onDestroy.
     */
    private BillingManager billingManager;

    /**
     * Called by PaywallSubsOffersCallback; behaves exactly like forwardOneTimeOffers, which the
     * in-app adapter calls.
     */
    public static void forwardSubscriptionOffers(PaywallOffersListener owner, List offers) {
        owner.showOffers(offers);
    }

    public static void forwardOneTimeOffers(PaywallOffersListener owner, List offers) {
        owner.showOffers(offers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            billingManager = new BillingManager(PremiumState.getInstance());
            // The offers are asked for once the connection is up.
            billingManager.startConnection(getApplicationContext(), new BillingManager.BillingCallback() {
                @Override
                public void onResult(BillingResult result) {
                    // Offers are queried only from onResult; if onError fires instead, the error
                    // is logged and no buttons appear.
                    billingManager.querySubscriptionOffers(new PaywallSubsOffersCallback(PaywallOffersListener.this));
                    billingManager.queryOneTimeOffers(new PaywallInAppOffersCallback(PaywallOffersListener.this));
                }

                @Override
                public void onError(String message, String debugMessage, int responseCode) {
                    // Only the response code reaches the log, for example paywallBill:3; both
                    // messages are dropped.
                    MyRenveVioApp.getDiagnosticLogger().logMessage(getApplicationContext(), "paywallBill:" + responseCode, true);
                }

                @Override
                public void onPurchasesUpdated(BillingResult result, List purchases) {
                }
            });
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "paywall on create", true, e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (billingManager != null) {
                billingManager.endConnection(getApplicationContext());
            }
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "paywall destroy", true, e);
        }
        // Runs after the connection is ended, and also when ending it throws, since that is caught
        // and logged.
        super.onDestroy();
    }

    /**
     * Adds one button per offer, reading "title - price".
     */
    private void showOffers(List offers) {
        try {
            LinearLayout offersView = (LinearLayout) findViewById(R.id.paywallOffers);
            // Items come from a raw List and are cast one by one; an item that isn't
            // ProductDetails throws into the catch below, so earlier buttons stay and later offers
            // are skipped. An empty list adds nothing.
            for (Object item : offers) {
                // Final so the click listener can capture this offer.
                final ProductDetails offer = (ProductDetails) item;
                Button button = new Button(this);
                // For example, title Premium and price 2,99 € give the label Premium - 2,99 €.
                button.setText(offer.getTitle() + " - " + getFormattedPrice(offer));
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        billingManager.launchPurchase(PaywallOffersListener.this, offer);
                    }
                });
                offersView.addView(button);
            }
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "paywall offers", true, e);
        }
    }

    /**
     * The one-time price, or the first pricing phase of the first subscription offer.
     */
    private static String getFormattedPrice(ProductDetails offer) {
        // Offers without one-time details are treated as subscriptions; a null or empty
        // subscription offer list then throws, which showOffers catches, so the loop stops at that
        // offer.
        if (offer.getOneTimePurchaseOfferDetails() != null) {
            return offer.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        return offer.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }
}
