// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing, not used here). The app's
// shrunk build calls its two getters a() (the price) and b() (the SKU id); they keep those names.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** The formatted price. */
    public String a() {
        return price;
    }

    /** The SKU id. */
    public String b() {
        return sku;
    }
}
