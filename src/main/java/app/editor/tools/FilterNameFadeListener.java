/*
 * Last step of the filter name display. When the fade started by FilterNameFadeAnimator ends, it
 * hides the filter name text through EditorUtils.makeInvisible.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

public final class FilterNameFadeListener extends AnimatorListenerAdapter {
    public final MainEditingActivity activity;

    public FilterNameFadeListener(MainEditingActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TextViewCustomFont filterNameText = (TextViewCustomFont) activity.getCachedView(R.id.filter_name_text);
        // This runs only after the alpha has reached 0, so hiding the view causes no visible jump.
        EditorUtils.makeInvisible(filterNameText);
    }
}
