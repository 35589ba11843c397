/*
 * Runs when the user saves a cut-out. After logging a cut_out_save event it checks the done-crop
 * button: while that button is enabled it first shows a dialog that is given a SaveResultAction,
 * otherwise it saves the drawing view's current bitmap at once through
 * CustomCuttingImageActivity.saveResult.
 */
package app.cutting;

import android.widget.RelativeLayout;

import app.dialog.CustomDialog;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.DrawingView;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Saves the result; warns first while the crop has not been applied yet.
public final class SaveClickAction extends Lambda implements Function0 {
    public final CustomCuttingImageActivity activity;

    public SaveClickAction(CustomCuttingImageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        app.util2.AppUtils.logAnalyticsEvent("item_id", "key", "cut_out_save", "value", "item_id", "cut_out_save", firebaseAnalytics, "cut_out_event");
        // An enabled done-crop button is the only sign of an unapplied crop used here;
        // ResetEditingAction disables it, so right after a reset saving goes straight through
        // without the dialog.
        if (((RelativeLayout) activity.findCachedViewById(R.id.bt_done_crop)).isEnabled()) {
            final SaveResultAction saveAction = new SaveResultAction(activity);
            CustomDialog customDialog = new CustomDialog(activity, null, "You do not crop the image yet", "Go to next step", false, saveAction, null, false, 210);
            customDialog.show();
        } else {
            CustomCuttingImageActivity.saveResult(activity, ((DrawingView) activity.findCachedViewById(R.id.drawing_view)).getCurrentBitmap());
        }
        return Unit.INSTANCE;
    }
}
