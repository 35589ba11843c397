/*
 * Zero-argument action that opens the sticker picker. It logs an analytics event, expands the
 * activity's bottom sheet, fades in a dimming view behind it and sets the editor mode to STICKER.
 * It works only on state owned by MainEditingActivity, whose bottomSheetBehavior must already
 * exist.
 */
package app.editor.tools;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenStickerAction extends Lambda implements Function0 {
    public final MainEditingActivity activity;

    public OpenStickerAction(MainEditingActivity mainEditingActivity) {
        super(0);
        this.activity = mainEditingActivity;
    }

    @Override
    public Object invoke() {
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "edit_sticker");
        firebaseAnalytics.logEvent("edit_event", bundle);
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.activity.bottomSheetBehavior;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Dim the editor behind the sticker sheet
        View cachedView = this.activity.getCachedView(R.id.bottom_sheet_view_opaque);
        // The view is made visible first, because an alpha animation alone does not show an
        // invisible or gone view.
        EditorUtils.showView(cachedView);
        // Fades from the view's current alpha to half opacity over 150 ms.
        this.activity.getCachedView(R.id.bottom_sheet_view_opaque).animate().alpha(0.5f).setDuration(150L).setListener(new OpaqueFadeListener());
        this.activity.editMode = EditorMode.STICKER;
        return Unit.INSTANCE;
    }
}
