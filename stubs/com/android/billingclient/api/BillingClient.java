package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * Stand-in for Play Billing's client, which no registry here serves. There is no store: the
 * product details come from catalogue.properties next to this class, a launched purchase flow
 * always ends cancelled without a purchase, and a purchases query finds only the purchases a test
 * recorded through recordPurchaseForTest, which acknowledgePurchase marks acknowledged. Every
 * listener is called on the main looper.
 */
public class BillingClient {

    private static final String CATALOGUE = "catalogue.properties";

    /** Purchases recorded by tests, per application, so that each test's application starts with none. */
    private static final Map<Context, List<Purchase>> recordedPurchases = new WeakHashMap<Context, List<Purchase>>();

    private static Properties catalogue;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: records a purchase of a catalogue product for the application of the given
     * context, as if the user had bought it in the store. Purchases queries of that application
     * find it from then on.
     *
     * @param purchaseState a Purchase.PurchaseState value
     * @throws IllegalArgumentException if the product is not in the catalogue
     */
    public static void recordPurchaseForTest(Context context, String productId, int purchaseState, boolean acknowledged) {
        String productType;
        try {
            productType = readCatalogue().getProperty(productId + ".type");
        } catch (IOException e) {
            throw new IllegalStateException("billing catalogue unreadable", e);
        }
        if (productType == null) {
            throw new IllegalArgumentException("not in the billing catalogue: " + productId);
        }
        Context application = context.getApplicationContext();
        synchronized (recordedPurchases) {
            List<Purchase> purchases = recordedPurchases.get(application);
            if (purchases == null) {
                purchases = new ArrayList<Purchase>();
                recordedPurchases.put(application, purchases);
            }
            purchases.add(new Purchase(productId, productType, purchaseState, acknowledged));
        }
    }

    /**
     * Connects at once: there is no store service to bind.
     */
    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> found = new ArrayList<Purchase>();
        final BillingResult result;
        if (!ready) {
            result = disconnected();
        } else {
            synchronized (recordedPurchases) {
                List<Purchase> purchases = recordedPurchases.get(context);
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getProductType().equals(params.getProductType())) {
                            found.add(purchase);
                        }
                    }
                }
            }
            result = new BillingResult(BillingResponseCode.OK, "");
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, found);
            }
        });
    }

    /**
     * Marks the recorded purchase with the given token acknowledged; ITEM_NOT_OWNED when no
     * recorded purchase has that token.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        BillingResult outcome = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        if (!ready) {
            outcome = disconnected();
        } else {
            synchronized (recordedPurchases) {
                List<Purchase> purchases = recordedPurchases.get(context);
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                            purchase.acknowledge();
                            outcome = new BillingResult(BillingResponseCode.OK, "");
                        }
                    }
                }
            }
        }
        final BillingResult result = outcome;
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    /**
     * Answers with the catalogue's details of each product asked for; a product that is not in
     * the catalogue under the type asked for is left out.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<ProductDetails>();
        BillingResult outcome;
        if (!ready) {
            outcome = disconnected();
        } else {
            try {
                Properties products = readCatalogue();
                for (QueryProductDetailsParams.Product product : params.getProducts()) {
                    String id = product.getProductId();
                    if (product.getProductType().equals(products.getProperty(id + ".type"))) {
                        found.add(new ProductDetails(id, product.getProductType(),
                                products.getProperty(id + ".title"), products.getProperty(id + ".price")));
                    }
                }
                outcome = new BillingResult(BillingResponseCode.OK, "");
            } catch (IOException e) {
                found.clear();
                outcome = new BillingResult(BillingResponseCode.ERROR, "billing catalogue unreadable: " + e.getMessage());
            }
        }
        final BillingResult result = outcome;
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, found);
            }
        });
    }

    /**
     * The flow launches, but there is no store to pay in: it ends with USER_CANCELED and no
     * purchase, reported to the client's PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "No store: the purchase was not made"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private void deliver(Runnable callback) {
        mainHandler.post(callback);
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected");
    }

    private static synchronized Properties readCatalogue() throws IOException {
        if (catalogue == null) {
            InputStream in = BillingClient.class.getResourceAsStream(CATALOGUE);
            if (in == null) {
                throw new IOException(CATALOGUE + " not on the class path");
            }
            try {
                Properties products = new Properties();
                products.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                catalogue = products;
            } finally {
                in.close();
            }
        }
        return catalogue;
    }

    public static class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * Values of BillingResult.getResponseCode.
     */
    public static final class BillingResponseCode {

        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {

        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
