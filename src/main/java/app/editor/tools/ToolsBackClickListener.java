package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

/**
 * Click handler that only calls switchToEraser. The clicked view is ignored.
 */
public final class ToolsBackClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainEditingActivity mainEditingActivity = this.activity;
        int flags = MainEditingActivity.NO_FLAGS;
        i.k.c.h_2.e(mainEditingActivity, "this$0");
        mainEditingActivity.switchToEraser();
    }

    public ToolsBackClickListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
