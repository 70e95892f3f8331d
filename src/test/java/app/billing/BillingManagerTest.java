/*
 * Each test records a purchase in the store, connects a BillingManager over the PremiumState
 * singleton the way the start screen does, and drains the main looper so the asynchronous
 * callbacks finish before anything is checked. The premium state is then read from PremiumState,
 * and a second, separate BillingClient queries the store to see whether the purchase was
 * acknowledged. The After method clears the premium product, since the singleton outlives each
 * test.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Premium from the store's purchases: a paid purchase counts and is acknowledged, a pending one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Without this, one test's premium state would carry into the next through the shared
        // singleton.
        PremiumState.getInstance().setPremiumProduct(null);
    }

    @Test
    public void paidUnacknowledgedPurchaseCountsAsPremiumAndIsAcknowledged() {
        // The purchase starts paid and, per the test's name, unacknowledged; the last assertion
        // shows connecting acknowledged it.
        BillingClient.recordPurchaseForTest(app, BillingManager.ONE_TIME_PRODUCT_ID, Purchase.PurchaseState.PURCHASED, false);
        connect();

        assertTrue(PremiumState.getInstance().isBillingEnabled());
        // A paid product's id becomes the plan name.
        assertEquals(BillingManager.ONE_TIME_PRODUCT_ID, PremiumState.getInstance().getPlanName());
        assertTrue(storedPurchase().isAcknowledged());
    }

    @Test
    public void pendingPurchaseStaysFreeAndUnacknowledged() {
        BillingClient.recordPurchaseForTest(app, BillingManager.SUBSCRIPTION_PRODUCT_ID, Purchase.PurchaseState.PENDING, false);
        connect();

        assertFalse(PremiumState.getInstance().isBillingEnabled());
        assertEquals(PremiumState.FREE_PLAN, PremiumState.getInstance().getPlanName());
        // A pending purchase is left unacknowledged.
        assertFalse(storedPurchase().isAcknowledged());
    }

    /** Connects as the start screen does, and waits for the purchases to be read. */
    private void connect() {
        final List<BillingResult> results = new ArrayList<>();
        // onError throws, so a reported connection error fails the test instead of passing
        // silently.
        new BillingManager(PremiumState.getInstance()).startConnection(app, new BillingManager.BillingCallback() {
            @Override
            public void onResult(BillingResult result) {
                results.add(result);
            }

            @Override
            public void onError(String message, String debugMessage, int responseCode) {
                throw new AssertionError(message);
            }

            @Override
            public void onPurchasesUpdated(BillingResult result, List purchases) {
            }
        });
        // Runs every queued main-looper task so the connection's callbacks happen now; a size of 1
        // shows onResult ran exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    /** The one purchase that a later query of the store finds. */
    private Purchase storedPurchase() {
        final List<Purchase> found = new ArrayList<>();
        // A separate client with a no-op listener, since only the query results matter here.
        final BillingClient client = BillingClient.newBuilder(app).setListener((result, purchases) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult setup) {
                // Both product types are queried because the recorded purchase may be a
                // subscription or a one-time product; across both, exactly one must be found.
                for (String type : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                            (result, purchases) -> found.addAll(purchases));
                }
            }
        });
        // Without draining the looper the setup and query callbacks would not have run, and found
        // would be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        return found.get(0);
    }
}
