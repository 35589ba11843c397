/*
 * Receives the outcome of the Glide bitmap request that PhotoLoadTask starts and hands it to the
 * UI thread. A decoded bitmap goes to EditorSetupTask and a failure goes to ErrorDialogRunnable.
 */
package app.editor.tools;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

public final class BitmapLoadListener implements RequestListener {

    public final MainEditingActivity activity;

    public BitmapLoadListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        MainEditingActivity mainEditingActivity = activity;
        // runOnUiThread runs the task at once if already on the UI thread and otherwise posts it,
        // so the view inflation in EditorSetupTask happens on the UI thread either way.
        mainEditingActivity.runOnUiThread(new EditorSetupTask(bitmap, mainEditingActivity));
        // Returning false lets Glide go on to notify its target as usual instead of treating the
        // event as consumed.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        MainEditingActivity mainEditingActivity = activity;
        // The Glide exception is not passed on; the error dialog gets only the activity.
        mainEditingActivity.runOnUiThread(new ErrorDialogRunnable(mainEditingActivity));
        return false;
    }
}
