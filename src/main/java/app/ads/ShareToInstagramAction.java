/*
 * Shares from the after-save screen to the Instagram app as a no-argument Kotlin callback, passing
 * its package name to AfterSaveActivity.shareToPackage.
 */
package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareToInstagramAction extends Lambda implements Function0 {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Only the package name differs between the share actions; the sharing work itself is done
        // in the static shareToPackage.
        AfterSaveActivity.shareToPackage(this.activity, "com.instagram.android");
        return Unit.INSTANCE;
    }

    public ShareToInstagramAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
