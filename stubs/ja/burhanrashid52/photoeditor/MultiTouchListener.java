// Replacement for the PhotoEditor library fork's MultiTouchListener (not served): drags,
// pinch-scales and rotates a text or sticker; a view dropped on the delete view is handed to
// onMultiTouchListener, a tap goes to onGestureControl, and a view dropped off the photo slides back
// to where it started.
package ja.burhanrashid52.photoeditor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class MultiTouchListener implements View.OnTouchListener {

    public interface OnMultiTouchListener {
        void onRemoveViewListener(View removedView);
    }

    public interface OnGestureControl {
        void onClick();

        void onLongClick();
    }

    private final View deleteView;
    private final PhotoEditorView parentView;
    private final ImageView photoEditImageView;
    private final boolean isTextPinchZoomable;
    private final OnPhotoEditorListener onPhotoEditorListener;
    public OnMultiTouchListener onMultiTouchListener;
    public OnGestureControl onGestureControl;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private long downTime;
    private boolean moved;
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public MultiTouchListener(View deleteView, PhotoEditorView parentView, ImageView photoEditImageView,
               boolean isTextPinchZoomable, OnPhotoEditorListener onPhotoEditorListener) {
        this.deleteView = deleteView;
        this.parentView = parentView;
        this.photoEditImageView = photoEditImageView;
        this.isTextPinchZoomable = isTextPinchZoomable;
        this.onPhotoEditorListener = onPhotoEditorListener;
    }

    private static ViewType typeOf(View view) {
        Object tag = view.getTag();
        if (tag instanceof ViewType) {
            return (ViewType) tag;
        }
        return view.findViewById(com.jaldatia.beautifulpicture.R.id.tvPhotoEditorText) != null ? ViewType.TEXT : ViewType.IMAGE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getRawX();
                lastY = downY = event.getRawY();
                downTime = event.getEventTime();
                moved = false;
                view.bringToFront();
                if (onPhotoEditorListener != null) {
                    onPhotoEditorListener.onStartViewChangeListener(typeOf(view));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    boolean pinch = typeOf(view) != ViewType.TEXT || isTextPinchZoomable;
                    if (pinch && startSpan > 0) {
                        // Scale is held between 0.2 and 10 here; the public MultiTouchListener
                        // allows 0.5 to 10.
                        float scale = Math.max(0.2f, Math.min(10f, startScale * span(event) / startSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(startRotation + angle(event) - startAngle);
                    }
                    break;
                }
                if (!moved && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < slop) {
                    break;
                }
                moved = true;
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (deleteView != null) {
                    deleteView.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the remaining finger continues the drag from where it is
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left) + (event.getRawX() - event.getX());
                lastY = event.getY(left) + (event.getRawY() - event.getY());
                startSpan = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float x = event.getRawX();
                float y = event.getRawY();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && moved) {
                    if (deleteView != null && isViewInBounds(deleteView, x, y)) {
                        if (onMultiTouchListener != null) {
                            onMultiTouchListener.onRemoveViewListener(view);
                        }
                    } else if (!isViewInBounds(photoEditImageView, x, y)) {
                        view.animate().translationX(0).translationY(0);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onGestureControl != null) {
                    // A long click is decided only at release, from the time held; the public
                    // library's GestureDetector fires onLongClick while the finger is still down.
                    if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                        onGestureControl.onLongClick();
                    } else {
                        onGestureControl.onClick();
                    }
                }
                if (deleteView != null) {
                    deleteView.setVisibility(View.GONE);
                }
                if (onPhotoEditorListener != null) {
                    onPhotoEditorListener.onStopViewChangeListener(typeOf(view));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private static boolean isViewInBounds(View view, float x, float y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return rect.contains((int) x, (int) y);
    }
}
