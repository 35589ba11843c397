/*
 * Kotlin Function0 that SaveClickAction hands to its confirmation dialog; invoke saves the bitmap
 * that is current when it runs and returns Unit.
 */
package app.cutting;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Passes the current bitmap of the drawing view on to the activity's save step.
public final class SaveResultAction extends Lambda implements Function0 {
    public final CustomCuttingImageActivity activity;

    public SaveResultAction(CustomCuttingImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The bitmap is read when invoke runs, not when the dialog was built.
        CustomCuttingImageActivity.saveResult(activity, ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getCurrentBitmap());
        return Unit.INSTANCE;
    }
}
