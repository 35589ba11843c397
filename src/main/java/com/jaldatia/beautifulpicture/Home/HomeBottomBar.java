/*
 * Draws a dark bottom bar whose top edge rises into a rounded hump at the center, with a
 * gradient-filled circle drawn over the hump, and reports taps inside that circle to a callback.
 * onSizeChanged sets up both paints and rebuilds the outline path for the new size. onDraw
 * computes the circle's center and paints the path, then the circle. onTouchEvent tests each
 * release point against the center stored by the last onDraw.
 */
package com.jaldatia.beautifulpicture.Home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomBar extends RelativeLayout {
    /**
     * The circle center is recomputed on every draw. It stays 0 until the first onDraw, so a
     * release before then is tested against the top-left corner.
     */
    public float centerX;
    public float centerY;
    public float radius;

    public Paint borderPaint;
    public Paint gradientPaint;
    public Path path;

    /**
     * Stays null until setOnMainButtonClickListener is called, and releases inside the circle are
     * ignored while it is null.
     */
    public Function0<Unit> mainButtonClickListener;

    public HomeBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.radius = dpToPx(context, 32f);

        this.path = new Path();
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        setWillNotDraw(false);
    }

    /**
     * Converts dp to pixels by multiplying by the screen density, e.g. 32 dp at density 3.0 gives
     * 96 px.
     */
    public final float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        this.centerX = (float) (this.getWidth() / 2);
        float centerYOffset = dpToPx(this.getContext(), 25f);
        // Places the circle's top 25 dp below the view's top; at density 3.0 that gives centerY =
        // 96 + 75 = 171 px.
        this.centerY = radius + centerYOffset;

        // The bar is painted first so that the circle covers the hump.
        canvas.drawPath(this.path, this.borderPaint);

        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.gradientPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.borderPaint.setStrokeWidth(5f);
        this.borderPaint.setColor(Color.parseColor("#181d24"));
        this.borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.borderPaint.setStrokeJoin(Paint.Join.ROUND);
        this.borderPaint.setStrokeCap(Paint.Cap.ROUND);

        this.gradientPaint.setStrokeWidth(5f);
        this.gradientPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.gradientPaint.setStrokeJoin(Paint.Join.ROUND);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);

        // The gradient runs diagonally from just right of center at 32 dp down to left of center
        // at the bottom, and is mirrored beyond those ends.
        this.gradientPaint.setShader(new LinearGradient((float) (w / 2) + this.radius, dpToPx(this.getContext(), 32f), (float) (w / 2) - this.radius,
                (float) h, Color.parseColor("#719dfa"), Color.parseColor("#3ec8f4"), Shader.TileMode.MIRROR));

        float halfTopEdge = dpToPx(this.getContext(), 15.0F);
        float middleX = (float) (w / 2);
        float bottomEdgeWidth = dpToPx(this.getContext(), 11.0F);
        // rebuild the outline for the new size instead of appending to the old one
        this.path.reset();
        // The outline starts on the flat top edge at 2 × 15 dp = 30 dp. The three curves around
        // middleX form the hump, and the middle one, with its control point at -8 dp, peaks near
        // 5.5 dp from the top.
        this.path.moveTo(0f, halfTopEdge * 2f);
        this.path.lineTo(middleX - this.radius - bottomEdgeWidth * 2f, halfTopEdge * 2f);
        this.path.quadTo(middleX - this.radius - bottomEdgeWidth + 2f, halfTopEdge * 2.0F + 2f, middleX - this.radius, halfTopEdge * 2f - bottomEdgeWidth - 3f);
        this.path.quadTo(middleX, dpToPx(this.getContext(), -8.0F), middleX + this.radius, halfTopEdge * 2.0F - bottomEdgeWidth - 3f);
        this.path.quadTo(middleX + this.radius + bottomEdgeWidth - 2f, halfTopEdge * 2.0F + 2.0F, middleX + this.radius + bottomEdgeWidth * 2.0F, halfTopEdge * 2f);
        this.path.lineTo((float) w, halfTopEdge * 2f);
        this.path.lineTo((float) w, (float) h);
        this.path.lineTo(0f, (float) h);
        this.path.close();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Every event returns true, so the view keeps receiving the gesture after ACTION_DOWN.
        // Only ACTION_UP is checked, and it falls through to the same return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (this.mainButtonClickListener != null) {
                    double distX = event.getX() - this.centerX;
                    double distY = event.getY() - this.centerY;
                    // This is a strict Euclidean test: a release exactly one radius from the
                    // center does not count.
                    if (Math.sqrt(Math.pow(distY, 2) + Math.pow(distX, 2)) < this.radius) {
                        Function0<Unit> invoker = this.mainButtonClickListener;
                        if (invoker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onClickMainButton");
                        }
                        invoker.invoke();
                    }
                }
            default:
                return true;
        }
    }

    /**
     * Each call replaces the previous callback.
     */
    public final void setOnMainButtonClickListener(Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.mainButtonClickListener = onClick;
    }
}
