/*
 * A FrameLayout that, after each normal dispatch, asks its ancestors not to intercept touches, and
 * in its own onTouchEvent tracks vertical movement from the press point. On the first upward drag
 * it turns its own handling off and adds a no-op item touch listener to its first child, which
 * must be a RecyclerView. While enabled, it consumes every event that reaches it; setCanBeTouch
 * switches handling back on or off.
 */
package com.jaldatia.beautifulpicture.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TouchEventInterceptorLayout extends FrameLayout {
    public float downX;

    /**
     * When false, onTouchEvent returns false at once, so the event is left unhandled by this view.
     */
    public boolean interceptEnabled = true;

    public float downY;

    /**
     * Current Y minus press Y: positive when the finger moved down, negative when it moved up.
     */
    public float deltaY;

    public TouchEventInterceptorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Log.d("TouchEventInterceptorLa", "dispatchTouchEvent: ");
        boolean handled = super.dispatchTouchEvent(motionEvent);
        // Called after the normal dispatch, so the request shapes how ancestors treat the
        // following events of the gesture.
        requestDisallowInterceptTouchEvent(true);
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!interceptEnabled) {
            return false;
        }
        Log.d("TouchEventInterceptorLa", "onTouchEvent: x: "+motionEvent.getX()+" y: "+motionEvent.getY());
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                // falls through
            case MotionEvent.ACTION_MOVE:{
                // Because ACTION_DOWN falls through, deltaY is 0 on the press itself and neither
                // branch runs; a press at y=500 then a move to y=480 gives -20, an upward drag.
                float newX = motionEvent.getX();
                float newY = motionEvent.getY();
                deltaY = newY - downY;
                if (deltaY > 0){
                    Log.d("TouchEventInterceptorLa", "onTouchEvent: scroll down");
                }else if (deltaY < 0){
                    Log.d("TouchEventInterceptorLa", "onTouchEvent: scroll up");
                    // Turning handling off first means the listener below is added once, until
                    // setCanBeTouch(true) enables handling again.
                    interceptEnabled = false;
                    // The first child must be a RecyclerView, or this cast fails.
                    RecyclerView recyclerView = (RecyclerView) getChildAt(0);
                    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                            return false;
                        }

                        @Override
                        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                        }
                    });
                }


            }break;
        }
        // Every action is consumed while enabled, including up and cancel, so this view keeps
        // receiving the rest of the gesture.
        return true;
    }

    public void setCanBeTouch(boolean enabled) {
        interceptEnabled = enabled;
    }
}
