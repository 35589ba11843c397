/*
 * A smooth scroller that spends a fixed 200 ms per inch of scroll.
 */
package com.jaldatia.beautifulpicture.MainEditing;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedyScroller extends LinearSmoothScroller {
    public SpeedyScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Returns milliseconds per pixel: at 400 dpi this is 0.5 ms, so a 1000 px scroll takes
        // about 500 ms.
        return 200.0f / (float) displayMetrics.densityDpi;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }
}
