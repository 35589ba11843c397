package app.ads;

import android.util.Log;

import e.e.b.b.a.c_2;
import e.e.b.b.a.l_2;

/**
 * Only logs the load error's fields at error level; nothing is retried or changed.
 */
public final class AdLoadErrorLogger extends c_2 {

    @Override
    public void s(l_2 loadAdError) {
        String msg =
                "\n" +
                        "           domain: " + loadAdError.c + ", code: " + loadAdError.a + ", " +
                        "message: " + loadAdError.b + "\n          \"";
        Log.e("TAG", msg);
    }

}
