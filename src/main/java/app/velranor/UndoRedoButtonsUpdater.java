/*
 * Sets the alpha of the undo and redo buttons from the deform filter: full opacity when
 * nativeCanUndo or nativeCanRedo reports a step is available, 0.3 otherwise. deformWrapper must be
 * set before this runs.
 */
package app.velranor;

import android.widget.ImageView;

import com.jaldatia.beautifulpicture.VelraNor.VelraNorActivity;
import com.jaldatia.beautifulpicture.R;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class UndoRedoButtonsUpdater implements Runnable{
    public final VelraNorActivity activity;

    @Override
    public final void run() {
        VelraNorActivity velraNorActivity = activity;
        Intrinsics.checkNotNullParameter(velraNorActivity, "this$0");
        // dim the buttons when there is nothing to undo or redo
        CGEDeformFilterWrapper wrapper = velraNorActivity.deformWrapper;
        // checkNotNull throws if deformWrapper is null, so this must not run before the filter is
        // created or after its creation failed.
        Intrinsics.checkNotNull(wrapper);
        boolean available = wrapper.nativeCanUndo(wrapper.nativeAddress);
        float opaque = 1.0F;
        if (available) {
            ((ImageView)velraNorActivity.findCachedViewById(R.id.face_undo_btn)).setAlpha(1.0F);
        } else {
            ((ImageView)velraNorActivity.findCachedViewById(R.id.face_undo_btn)).setAlpha(0.3F);
        }

        // The field is read again instead of reusing the local, and the same non-null check
        // applies.
        wrapper = velraNorActivity.deformWrapper;
        Intrinsics.checkNotNull(wrapper);
        available = wrapper.nativeCanRedo(wrapper.nativeAddress);
        ((ImageView)velraNorActivity.findCachedViewById(R.id.face_redo_btn)).setAlpha(available ? opaque : 0.3F);
    }


    public UndoRedoButtonsUpdater(VelraNorActivity activity) {
        this.activity = activity;
    }

}
