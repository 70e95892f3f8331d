package app.billing;

/**
 * Whether the user holds an active premium purchase, and of which plan. One instance for the
 * app; only BillingManager sets it, from the purchases the billing client reports.
 */
public class PremiumState {

    /** Plan name while no premium purchase is active. */
    public static final String FREE_PLAN = "free";

    private static final PremiumState INSTANCE = new PremiumState();

    private boolean billingEnabled;
    private String planName = FREE_PLAN;

    private PremiumState() {
    }

    public static PremiumState getInstance() {
        return INSTANCE;
    }

    /**
     * True while a premium purchase is active.
     */
    public synchronized boolean isBillingEnabled() {
        return billingEnabled;
    }

    /**
     * The product id of the active premium purchase, or FREE_PLAN without one.
     */
    public synchronized String getPlanName() {
        return planName;
    }

    /**
     * Sets the active premium product; null when there is none.
     */
    synchronized void setPremiumProduct(String productId) {
        billingEnabled = productId != null;
        planName = productId != null ? productId : FREE_PLAN;
    }
}
