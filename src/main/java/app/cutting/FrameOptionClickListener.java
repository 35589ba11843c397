/*
 * Handles a tap on one thumbnail of PhotoThumbAdapter. It stores the tapped position as the
 * adapter's selection, then either shows a notice dialog for position 0 or hands the background
 * path, the frame path and the position to the adapter's onItemClick callback, and finally
 * refreshes every row.
 */
package app.cutting;

import android.content.Context;
import android.view.View;

import app.dialog.CustomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FrameOptionClickListener implements View.OnClickListener {
    public final PhotoThumbAdapter adapter;
    public final int position;
    public final PhotoThumbAdapter.ThumbViewHolder holder;
    public final String bgPath;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> framePath;

    public FrameOptionClickListener(PhotoThumbAdapter adapter, int position, PhotoThumbAdapter.ThumbViewHolder holder, String bgPath, kotlin.jvm.internal.Ref.ObjectRef<String> framePath) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bgPath = bgPath;
        this.framePath = framePath;
    }

    @Override
    public final void onClick(View v) {
        final PhotoThumbAdapter adapter = this.adapter;
        int position = this.position;
        PhotoThumbAdapter.ThumbViewHolder holder = this.holder;
        final String bgPath = this.bgPath;
        // framePath.element is read at click time, not at bind time, so the call passes whatever it
        // holds when the user taps.
        final kotlin.jvm.internal.Ref.ObjectRef<String> framePath = this.framePath;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(bgPath, "$bgPath");
        Intrinsics.checkNotNullParameter(framePath, "$framePath");
        adapter.selectedPosition = position;
        // Position 0 never reaches the callback and only opens the dialog, yet it still becomes
        // the selected position because the assignment above runs first.
        if (position == 0) {
            final Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The dialog is built from the holder's item view context, as this listener holds no
            // activity of its own.
            final CustomDialog customDialog = new CustomDialog(context, null, "This feature still in development. Please wait til next version.", "Yes, I understand", false, null, null, false, 226);
            customDialog.show();
        } else {
            adapter.onItemClick.invoke(bgPath, framePath.element, position);
        }
        // Runs in both branches, so the new selection is drawn even when only the dialog was
        // shown.
        adapter.notifyDataSetChanged();
    }
}
