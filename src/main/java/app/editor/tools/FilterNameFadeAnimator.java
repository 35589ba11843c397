/*
 * Second step of the filter name display. When the animation it listens to ends, it starts a fade
 * of the filter name text to transparent. It then passes control to FilterNameFadeListener, which
 * hides the view.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

/**
 * When the animation ends, fades the filter name text out after a short delay.
 */
public final class FilterNameFadeAnimator extends AnimatorListenerAdapter {

    public final MainEditingActivity activity;

    public FilterNameFadeAnimator(MainEditingActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The fade waits 200 ms and then runs for 150 ms, so the name is fully transparent 350 ms
        // after the first animation ends.
        super.onAnimationEnd(animation);
        ((TextViewCustomFont) activity.getCachedView(R.id.filter_name_text)).animate()
                .alpha(0F)
                .setStartDelay(200L)
                .setDuration(150L)
                .setListener(new FilterNameFadeListener(activity));
    }
}
