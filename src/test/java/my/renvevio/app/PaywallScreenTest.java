/*
 * A Robolectric test that opens PaywallOffersListener and waits for the offers container to hold
 * two buttons from the billing store. It checks the buttons' labels, then taps each one and
 * confirms PremiumState still reports no billing.
 */
package my.renvevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import app.billing.PremiumState;

import com.kapron.ap.renvevio.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paywall: lists the store's offers; a tapped offer's purchase, which the store leaves unpaid, keeps premium off. */
@RunWith(RobolectricTestRunner.class)
public class PaywallScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void listsTheOffersAndAnUnpaidPurchaseKeepsPremiumOff() throws Exception {
        PaywallOffersListener screen = Robolectric.buildActivity(PaywallOffersListener.class).setup().get();
        LinearLayout offers = screen.findViewById(R.id.paywallOffers);
        // Offers arrive asynchronously; waitFor keeps running the main looper until both buttons
        // exist, for up to ten seconds.
        TestSupport.waitFor(() -> offers.getChildCount() == 2);

        // Gathered into a set, so the order of the buttons does not matter.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < offers.getChildCount(); i++) {
            shown.add(((Button) offers.getChildAt(i)).getText().toString());
        }
        assertEquals(Set.of("Premium, monthly - $1.99", "Premium, lifetime - $9.99"), shown);

        for (int i = 0; i < offers.getChildCount(); i++) {
            offers.getChildAt(i).performClick();
            // Runs the purchase's main-thread results before PremiumState is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(PremiumState.getInstance().isBillingEnabled());
        }
    }
}
