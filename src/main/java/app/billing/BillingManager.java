/*
 * Connects to the Play Billing client, reads the user's subscription and one-time purchases, and
 * maps them onto the shared PremiumState through findPremiumProduct and premiumProductOf.
 * startConnection must run first: it builds billingClient and stores the callback and application
 * context that later queries, launches, acknowledgements and log calls use. Purchases reported
 * later by the client go through handlePurchasesUpdated, which, like readPurchases, sets the
 * premium product and then acknowledges premium purchases not yet acknowledged. The two offer
 * queries share queryOffers, log a non-OK result and hand the product details straight to their
 * own callbacks.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import my.renvevio.app.MyRenveVioApp;

/**
 * Play Billing for premium: one subscription and one one-time product. Reads the user's purchases
 * into PremiumState, answers the offers of both products and launches their purchase. Every
 * callback arrives on the main thread.
 */
public class BillingManager {

    /**
     * premiumProductOf recognizes only these two ids, so a purchase of any other product never
     * turns premium on.
     */
    public static final String SUBSCRIPTION_PRODUCT_ID = "premium_monthly";
    public static final String ONE_TIME_PRODUCT_ID = "premium_lifetime";

    /**
     * The single callback given to startConnection; it hears the outcome of setup, of the purchase
     * reads, of failed launches and of every later purchase update.
     */
    public interface BillingCallback {

        void onResult(BillingResult result);

        void onError(String message, String debugMessage, int responseCode);

        /**
         * purchases is passed on as the billing client gave it, so it may be null; its elements
         * are Purchase objects.
         */
        void onPurchasesUpdated(BillingResult result, List purchases);
    }

    public interface SubsOffersCallback {

        /**
         * The raw list holds ProductDetails and is passed on even when the query result was not
         * OK.
         */
        void onSubsOffers(List offers);
    }

    public interface InAppOffersCallback {

        void onInAppOffers(List offers);
    }

    private final PremiumState premiumState;
    /**
     * Null until startConnection builds it.
     */
    private BillingClient billingClient;
    /**
     * Set by startConnection and read later by launchPurchase and handlePurchasesUpdated.
     */
    private BillingCallback callback;
    /**
     * The application context from startConnection, used for logging in the asynchronous
     * listeners.
     */
    private Context appContext;

    public BillingManager(PremiumState premiumState) {
        this.premiumState = premiumState;
    }

    /**
     * Connects, reads the purchases into PremiumState, then calls onResult. A failed step calls
     * onError instead and leaves PremiumState as it was. Purchase outcomes later reach the same
     * callback's onPurchasesUpdated.
     */
    public void startConnection(Context context, final BillingCallback callback) {
        // The application context is kept rather than the caller's, because it is held after this
        // call returns for later logging.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        try {
            // The listener is fixed at build time, so every purchase update of this client goes to
            // handlePurchasesUpdated.
            billingClient = BillingClient.newBuilder(appContext)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                            handlePurchasesUpdated(result, purchases);
                        }
                    })
                    .build();
            // Setup finishes asynchronously; only an OK result goes on to read the purchases.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // readPurchases ends in onResult, so onResult means both purchase lists
                        // were read, not just that the connection is up.
                        readPurchases(callback);
                    } else {
                        callback.onError("billing setup failed", result.getDebugMessage(), result.getResponseCode());
                    }
                }
            });
        } catch (Exception e) {
            // A throw from the builder or from startConnection is reported with the ERROR code, in
            // the same shape as a failed setup.
            MyRenveVioApp.getDiagnosticLogger().logError(appContext, "billStart", true, e);
            callback.onError("billing setup failed", e.getMessage(), BillingClient.BillingResponseCode.ERROR);
        }
    }

    /**
     * Does nothing while billingClient is null; it logs with the caller's context because
     * appContext is null until startConnection runs.
     */
    public void endConnection(Context context) {
        try {
            if (billingClient != null) {
                billingClient.endConnection();
            }
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(context, "billEnd", true, e);
        }
    }

    /**
     * Answers the product details of the subscription; an empty list when they can't be had.
     */
    public void querySubscriptionOffers(final SubsOffersCallback offersCallback) {
        // A non-OK result is logged as the tag plus the code, e.g. a code of 3 logs
        // "subsOffers:3", and the list is handed on either way.
        queryOffers(SUBSCRIPTION_PRODUCT_ID, BillingClient.ProductType.SUBS, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> offers) {
                // The try also covers the caller's onSubsOffers, so an exception thrown there is
                // logged instead of escaping into the billing client's listener.
                try {
                    logFailure(result, "subsOffers:");
                    offersCallback.onSubsOffers(offers);
                } catch (Exception e) {
                    MyRenveVioApp.getDiagnosticLogger().logError(appContext, "subsOffers", true, e);
                }
            }
        });
    }

    /**
     * Answers the product details of the one-time product; an empty list when they can't be had.
     */
    public void queryOneTimeOffers(final InAppOffersCallback offersCallback) {
        // Same flow as the subscription query, but for the INAPP product type and logged under
        // "inAppOffers:".
        queryOffers(ONE_TIME_PRODUCT_ID, BillingClient.ProductType.INAPP, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> offers) {
                try {
                    logFailure(result, "inAppOffers:");
                    offersCallback.onInAppOffers(offers);
                } catch (Exception e) {
                    MyRenveVioApp.getDiagnosticLogger().logError(appContext, "inAppOffers", true, e);
                }
            }
        });
    }

    /**
     * Launches the purchase of an offer (product details from an offer query). The outcome
     * reaches the connection's callback: onPurchasesUpdated, or onError if the flow can't launch.
     */
    public void launchPurchase(Activity activity, ProductDetails offer) {
        try {
            BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(offer);
            // The billing library returns null here for one-time products, so they get no offer
            // token. For a subscription the first offer's token is used, so with two offers only
            // the one at index 0 is bought.
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = offer.getSubscriptionOfferDetails();
            if (subscriptionOffers != null && !subscriptionOffers.isEmpty()) {
                productParams.setOfferToken(subscriptionOffers.get(0).getOfferToken());
            }
            List<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<BillingFlowParams.ProductDetailsParams>();
            productParamsList.add(productParams.build());

            // launchBillingFlow only tells whether the flow could start; the purchase itself comes
            // back later through handlePurchasesUpdated.
            BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productParamsList)
                    .build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                callback.onError("purchase launch failed", result.getDebugMessage(), result.getResponseCode());
            }
        } catch (Exception e) {
            // Exceptions thrown while building the params or launching are only logged and do not
            // reach the callback.
            MyRenveVioApp.getDiagnosticLogger().logError(activity, "billLaunch", true, e);
        }
    }

    /**
     * Reads the subscription purchases, then the one-time ones; PremiumState is set from both
     * together.
     */
    private void readPurchases(final BillingCallback callback) {
        // The one-time query is started inside the subscription listener, so both lists are at
        // hand when PremiumState is set.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult subsResult, final List<Purchase> subsPurchases) {
                        // A failed subscription query stops here: the one-time purchases are not
                        // read and PremiumState keeps its value.
                        if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            callback.onError("subscriptions query failed", subsResult.getDebugMessage(), subsResult.getResponseCode());
                            return;
                        }
                        billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                                new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(BillingResult inAppResult, List<Purchase> inAppPurchases) {
                                        if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                            callback.onError("purchases query failed", inAppResult.getDebugMessage(), inAppResult.getResponseCode());
                                            return;
                                        }
                                        try {
                                            // Subscription purchases come first in the merged
                                            // list, so if both premium_monthly and
                                            // premium_lifetime are purchased the plan becomes
                                            // premium_monthly.
                                            List<Purchase> purchases = new ArrayList<Purchase>(subsPurchases);
                                            purchases.addAll(inAppPurchases);
                                            // Unlike handlePurchasesUpdated, null is passed on
                                            // when neither list holds a premium purchase, so a
                                            // full read can turn premium off and set the plan back
                                            // to free.
                                            premiumState.setPremiumProduct(findPremiumProduct(purchases));
                                            acknowledgePurchases(purchases);
                                        } catch (Exception e) {
                                            // A failure while setting the state or acknowledging
                                            // is logged, and onResult still follows.
                                            MyRenveVioApp.getDiagnosticLogger().logError(appContext, "billPurchases", true, e);
                                        }
                                        // Only the in-app result is passed on; at this point both
                                        // results were OK.
                                        callback.onResult(inAppResult);
                                    }
                                });
                    }
                });
    }

    /**
     * A purchased premium product switches premium on and is acknowledged; the callback then
     * hears of the outcome either way.
     */
    private void handlePurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        try {
            // Only an OK result with a list changes state; canceled or failed results go straight
            // to the callback.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                String productId = findPremiumProduct(purchases);
                // An update without a purchased premium product, such as a pending purchase,
                // leaves the current plan as it is; only readPurchases can turn premium off.
                if (productId != null) {
                    premiumState.setPremiumProduct(productId);
                }
                acknowledgePurchases(purchases);
            }
            // Called for each outcome, after PremiumState was updated, so the callback already
            // sees the new plan.
            callback.onPurchasesUpdated(result, purchases);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(appContext, "billUpdated", true, e);
        }
    }

    /**
     * If building the query throws, the error is logged and the listener is never called, so the
     * caller's offers callback gets no answer.
     */
    private void queryOffers(String productId, String productType, ProductDetailsResponseListener listener) {
        try {
            List<QueryProductDetailsParams.Product> products = new ArrayList<QueryProductDetailsParams.Product>();
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(appContext, "billOffers", true, e);
        }
    }

    /**
     * Logs only non-OK results, as the tag followed by the response code.
     */
    private void logFailure(BillingResult result, String tag) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            MyRenveVioApp.getDiagnosticLogger().logMessage(appContext, tag + result.getResponseCode(), true);
        }
    }

    /**
     * Acknowledges each purchased premium product not yet acknowledged, so that the store keeps it.
     */
    private void acknowledgePurchases(List<Purchase> purchases) {
        // Each eligible purchase gets its own asynchronous acknowledgement; only a failed one is
        // logged.
        for (Purchase purchase : purchases) {
            // A purchase is skipped when it is already acknowledged, not in the PURCHASED state,
            // or not one of the two premium products. Pending purchases therefore wait for a later
            // update or read.
            if (purchase.isAcknowledged() || premiumProductOf(purchase) == null) {
                continue;
            }
            try {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult result) {
                        logFailure(result, "billAck:");
                    }
                });
            } catch (Exception e) {
                // A throw for one purchase is logged, and the loop goes on with the next one.
                MyRenveVioApp.getDiagnosticLogger().logError(appContext, "billAck", true, e);
            }
        }
    }

    /**
     * The id of the first premium product purchased, or null.
     */
    private static String findPremiumProduct(List<Purchase> purchases) {
        // The first match wins, so the order of the list decides between two premium purchases.
        for (Purchase purchase : purchases) {
            String productId = premiumProductOf(purchase);
            if (productId != null) {
                return productId;
            }
        }
        return null;
    }

    /**
     * The premium product of a purchased purchase, or null.
     */
    private static String premiumProductOf(Purchase purchase) {
        // Only the PURCHASED state counts; a pending purchase gives null.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // A purchase may list several products; the first of them that is one of the two
            // premium ids is returned.
            for (String productId : purchase.getProducts()) {
                if (SUBSCRIPTION_PRODUCT_ID.equals(productId) || ONE_TIME_PRODUCT_ID.equals(productId)) {
                    return productId;
                }
            }
        }
        return null;
    }
}
