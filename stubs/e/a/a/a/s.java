// Stand-in for Play Billing's shared billing results (shrunk e.a.a.a.s; not used here).
package e.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class s {
    /** Invalid argument, e.g. an empty SKU type. */
    public static final BillingResult f = d_2.result(BillingResponseCode.DEVELOPER_ERROR, "Invalid SKU type.");
    /** Internal error. */
    public static final BillingResult k = d_2.result(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final BillingResult l = d_2.result(BillingResponseCode.OK, "");
    public static final BillingResult m = d_2.result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final BillingResult n = d_2.result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private s() {
    }
}
