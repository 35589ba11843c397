package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import java.util.List;

import g.a.a.a0;
import g.a.a.e_2;
import g.a.a.f_2;
import g.a.a.l_2;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class RedoClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;

    public RedoClickListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainEditingActivity activity = this.activity;
        int noFlags = MainEditingActivity.NO_FLAGS;
        // This flag is set on every click, even when there is no editor or nothing to redo.
        activity.pendingPremiumRefresh = true;
        PhotoEditor photoEditor = activity.photoEditor;
        if (photoEditor != null) {


            // If h is empty, nothing is redone, but updateUndoRedoButtons still runs below.
            if (photoEditor.h.size() > 0) {
                List<View> h = photoEditor.h;
                View lastView = h.get(h.size() - 1);

                // In this branch lastView stays in h. Only the brush view's own i and h stacks
                // change, by one entry.
                if (lastView instanceof e_2) {
                    // Brush strokes are redone inside the brush view itself
                    e_2 brushView = photoEditor.f;
                    if (brushView != null) {
                        // Pop only when i has an entry, so a redo with nothing left is skipped.
                        // The listener below is told either way.
                        if (!brushView.i.empty()) {
                            brushView.h.push(brushView.i.pop());
                            brushView.invalidate();
                        }
                        f_2 listener = brushView.p;
                        if (listener != null) {
                            listener.d(brushView);
                        }
                        brushView.i.empty();
                    }
                } else {

                    List<View> h2 = photoEditor.h;
                    // The view is removed from h before it is added to c and g_3. The count passed
                    // below includes the redone view.
                    h2.remove(h2.size() - 1);
                    photoEditor.c.addView(lastView);
                    photoEditor.g_3.add(lastView);

                    Object tag = lastView.getTag();
                    l_2 listener = photoEditor.i;
                    if (listener != null && tag != null && tag instanceof a0) {
                        listener.e((a0) tag, photoEditor.g_3.size());
                    }
                    photoEditor.h.size();
                }
            } else {
                photoEditor.h.size();
            }

        }

        // Runs on every click, whichever branch was taken.
        activity.updateUndoRedoButtons();
    }

}
