package com.cytelix.subscription.core;

/**
 * A purchased subscription: the app it was bought in and the product id. TEMPORARY minimal copy for
 * the settings screen; the subscription work (issue 4) brings the full class.
 */
public class PurchaseData {

    private final String appId;
    private final String purchasedItemId;

    public PurchaseData(String appId, String purchasedItemId) {
        this.appId = appId;
        this.purchasedItemId = purchasedItemId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPurchasedItemId() {
        return purchasedItemId;
    }
}
