/*
 * Starts loading the photo named by the intent's PHOTO extra as a Bitmap through Glide, with the
 * disk cache off. BitmapLoadListener receives the result.
 */
package app.editor.tools;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoLoadTask implements Runnable {

    public final MainEditingActivity activity;

    @Override
    public final void run() {
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String stringExtra = activity.getIntent().getStringExtra("PHOTO");
        // No request starts once the activity is destroyed; Glide.with throws for a destroyed
        // activity.
        if (!activity.isDestroyed()) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
            requestBuilder.load(stringExtra);
            RequestBuilder<Bitmap> cachedRequestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            cachedRequestBuilder.listener(new BitmapLoadListener(activity));
            // submit() loads into a future rather than a view, so the result reaches the editor
            // only through the listener.
            cachedRequestBuilder.submit();
        }
    }

    public PhotoLoadTask(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
