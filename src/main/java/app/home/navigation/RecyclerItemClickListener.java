/*
 * Turns single taps on RecyclerView rows into ItemClickListener calls. onInterceptTouchEvent
 * hit-tests each event against the children and feeds it to a GestureDetector built with
 * SingleTapListener. When the detector reports a tap, it passes on the row and its adapter
 * position. It always returns false, so scrolling and the rows themselves still get every event.
 */
package app.home.navigation;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ItemClickListener listener;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        View childView = null;
        // find the topmost child under the touch point
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            View child = rv.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // The bounds include translation, so a row that is mid-animation is hit where it is
            // drawn. The edges are inclusive.
            if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                childView = child;
                break;
            }
        }
        // The detector only sees events that land on a row while a listener is set, so a tap
        // counts only when its down and up both fall over a row.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(childView);
            this.listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }
}
