/*
 * A LinearLayoutManager whose smooth scrolls use SpeedyScroller's fixed per-pixel speed.
 */
package com.jaldatia.beautifulpicture.MainEditing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Smooth-scrolls with a fixed speed; position 0 jumps directly
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A new scroller is built for each request.
        SpeedyScroller scroller = new SpeedyScroller(recyclerView.getContext());
        // Any position of 0 or below, including negative ones, skips the animation and jumps to
        // the first item.
        if (position > 0) {
            scroller.setTargetPosition(position);
            // startSmoothScroll animates toward the target set on the line before.
            startSmoothScroll(scroller);
            return;
        }
        scrollToPosition(0);
    }
}
