/*
 * Handles a tap on one colour entry of ColorListAdapter: it records the tapped position as the
 * adapter's selection, passes the colour string and position to the adapter's onItemClick
 * callback, then refreshes the whole list.
 */
package app.cutting;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ColorOptionClickListener implements View.OnClickListener {
    public final ColorListAdapter adapter;
    public final int position;
    public final String color;

    public ColorOptionClickListener(ColorListAdapter adapter, int position, String color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public final void onClick(View v) {
        final ColorListAdapter adapter = this.adapter;
        int position = this.position;
        String hex = this.color;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(hex, "$color");
        adapter.selectedPosition = position;
        adapter.onItemClick.invoke(hex, position);
        // A full refresh binds every row again against the new selectedPosition, including the row
        // that was selected before.
        adapter.notifyDataSetChanged();
    }
}
