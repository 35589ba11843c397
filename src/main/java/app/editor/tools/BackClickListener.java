/*
 * Forwards a click on its view to the editing activity's onBackPressed, so this on-screen back
 * control follows the same path as the system back key.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public BackClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        activity.onBackPressed();
    }
}
