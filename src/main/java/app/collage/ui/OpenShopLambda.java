/*
 * Wraps the collage screen's shop opening in a Kotlin Function0, so code that takes a no-argument
 * callback can trigger it for one bound activity.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only calls the activity's static openShop.
 */
public final class OpenShopLambda extends Lambda implements Function0 {
    public final CollagePhotoEditActivity activity;

    public OpenShopLambda(CollagePhotoEditActivity activity) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CollagePhotoEditActivity.openShop(activity);
        // A Function0 must return an object, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
