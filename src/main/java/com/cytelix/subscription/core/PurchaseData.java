/*
 * Holds one purchase's four values, all set once in the constructor and never changed. The class
 * does not override equals, so two instances with the same values are different objects;
 * SubscriptionManager removes duplicates by comparing appId and purchasedItemId instead.
 */
package com.cytelix.subscription.core;

import androidx.annotation.NonNull;

/**
 * One subscription purchase: the app that sold it, the product (SKU) bought, and Play's token and time.
 */
public class PurchaseData {

    private final String appId;
    private final String purchasedItemId;
    private final String purchaseToken;
    private final long purchaseTime;

    public PurchaseData(String appId, String purchasedItemId, String purchaseToken, long purchaseTime) {
        this.appId = appId;
        this.purchasedItemId = purchasedItemId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getPurchasedItemId() {
        return purchasedItemId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @NonNull
    @Override
    public String toString() {
        // The purchase token is left out of this text.
        return "PurchaseData(" + appId + ", " + purchasedItemId + ", " + purchaseTime + ")";
    }
}
