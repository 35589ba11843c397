// Stand-in for Play Billing's shared billing results (Play Billing is not used here).
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingResults {
    /** Invalid argument, e.g. an empty SKU type. */
    public static final BillingResult INVALID_SKU_TYPE = BillingClientImpl.result(BillingResponseCode.DEVELOPER_ERROR, "Invalid SKU type.");
    /** Internal error. */
    public static final BillingResult INTERNAL_ERROR = BillingClientImpl.result(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final BillingResult OK = BillingClientImpl.result(BillingResponseCode.OK, "");
    public static final BillingResult SERVICE_DISCONNECTED = BillingClientImpl.result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final BillingResult SERVICE_TIMEOUT = BillingClientImpl.result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private BillingResults() {
    }
}
