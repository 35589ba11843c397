// Stand-in for Play Billing's internal log and response-bundle helper (Play Billing is not used
// here).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingHelper {
    private BillingHelper() {
    }

    /** Logs a warning. */
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code a store bundle carries: none means OK, anything but an int is an ERROR. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return BillingResponseCode.ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return BillingResponseCode.OK;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        logWarn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return BillingResponseCode.ERROR;
    }

    /** The debug message a store bundle carries, or "". */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
