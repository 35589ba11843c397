/*
 * Shares from the after-save screen to the Facebook app as a no-argument Kotlin callback, passing
 * its package name to AfterSaveActivity.shareToPackage.
 */
package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareToFacebookAction extends Lambda implements Function0 {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Only the package name differs between the share actions; the sharing work itself is done
        // in the static shareToPackage.
        AfterSaveActivity.shareToPackage(this.activity, "com.facebook.katana");
        return Unit.INSTANCE;
    }

    public ShareToFacebookAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
