// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing, not used here): a SKU's id and
// its formatted price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;

    /**
     * Play Billing's constructor parses one JSON string instead.
     */
    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** The formatted price. */
    public String getPrice() {
        return price;
    }

    /** The SKU id. */
    public String getSku() {
        return sku;
    }
}
