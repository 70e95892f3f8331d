package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing: the details of one product from the stand-in's catalogue. A
 * one-time product has one-time purchase offer details; a subscription has one offer with one
 * pricing phase.
 */
public class ProductDetails {

    private final String title;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    /**
     * The subscription offer token is just the product id plus "-base", not a token from a store.
     */
    ProductDetails(String productId, String productType, String title, String formattedPrice) {
        this.title = title;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            this.oneTimeOffer = null;
            this.subscriptionOffers = Collections.singletonList(
                    new SubscriptionOfferDetails(productId + "-base", new PricingPhase(formattedPrice)));
        } else {
            this.oneTimeOffer = new OneTimePurchaseOfferDetails(formattedPrice);
            this.subscriptionOffers = null;
        }
    }

    /**
     * Play Billing also gives the product id, type, name and description; this stub has only the
     * title.
     */
    public String getTitle() {
        return title;
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    /** Null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static class OneTimePurchaseOfferDetails {

        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static class SubscriptionOfferDetails {

        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {

        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * Unlike Play Billing's, this pricing phase has only the formatted price: no amount in micros,
     * currency code or billing period.
     */
    public static class PricingPhase {

        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
