// Stand-in for Play Billing's internal log and response-bundle helper (shrunk e.e.b.b.e.e.a; not
// used here).
package e.e.b.b.e.e;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private a() {
    }

    /** Logs a warning. */
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code a store bundle carries: none means OK (0), anything but an int is an error (6). */
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        b(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message a store bundle carries, or "". */
    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
