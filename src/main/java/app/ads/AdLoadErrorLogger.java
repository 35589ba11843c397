/*
 * Logs ad load failures at error level under the tag "TAG", putting the error's domain, code and
 * message into one string.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadErrorLogger extends AdListener {

    /**
     * Only failures are handled here; the other callbacks keep the base AdListener behaviour.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String msg =
                "\n" +
                        "           domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", " +
                        "message: " + loadAdError.getMessage() + "\n          \"";
        Log.e("TAG", msg);
    }

}
