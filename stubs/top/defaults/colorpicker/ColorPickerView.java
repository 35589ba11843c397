/*
 * Replacement for the colour picker library (top.defaults.colorpicker, not served): a hue/saturation wheel.
 * A touch picks the colour under the finger (hue from the angle, saturation from the distance to the centre)
 * and reports it to every subscribed observer. Holds the members the app calls, including the ones its code
 * reaches directly: the wheel (colorWheel, and observableOnDuty to subscribe), the observer list observers
 * and the initial colour initialColor.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /** The wheel: holds the colour and tells its observers when it changes. */
    public static final class ColorWheel {
        private final List<ColorObserver> observers = new ArrayList<>();
        private int color = Color.WHITE;

        /** Subscribes an observer. */
        public void subscribe(ColorObserver observer) {
            observers.add(observer);
        }

        /** Sets the colour and reports it. */
        public void setColor(int color, boolean fromUser) {
            this.color = color;
            for (ColorObserver observer : new ArrayList<>(observers)) {
                observer.onColor(color, fromUser, true);
            }
        }
    }

    public final ColorWheel colorWheel = new ColorWheel();
    /** The same wheel, under the name the app subscribes through. */
    public final ColorWheel observableOnDuty = colorWheel;
    /** Observers subscribed to this view. */
    public final List<ColorObserver> observers = new ArrayList<>();
    /** The initial colour. */
    public int initialColor = Color.WHITE;

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        initialColor = color;
        colorWheel.setColor(color, false);
    }

    public int getColor() {
        return colorWheel.color;
    }

    public void subscribe(ColorObserver observer) {
        observableOnDuty.subscribe(observer);
        observers.add(observer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        whitePaint.setShader(new RadialGradient(cx, cy, Math.max(1f, radius()), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), huePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), whitePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
            colorWheel.setColor(Color.HSVToColor(new float[]{hue, saturation, 1f}), true);
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
