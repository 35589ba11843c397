/*
 * Animation-end callback on the background cutting screen that hides the photo view's source image
 * and the frame image. ColorPanelClosedListener shows both again on close when isColorBackground
 * is false.
 */
package app.cutting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import ja.burhanrashid52.photoeditor.BgCuttingPhotoView;

/**
 * Hides the source image and the frame image once an animation ends.
 */
public final class ColorPanelShownListener extends AnimatorListenerAdapter {
    public final BackgroundCuttingActivity activity;

    public ColorPanelShownListener(BackgroundCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both views stay visible for the whole animation and become invisible only here. Only the
        // photo view's source ImageView is hidden, not the photo view itself.
        super.onAnimationEnd(animator);
        ImageView source = ((BgCuttingPhotoView) this.activity.findCachedViewById(R.id.bg_photo_cutting_view))
                .getSource();
        // The Kotlin check throws with this label if getSource returns null, before anything is
        // hidden.
        Intrinsics.checkNotNullExpressionValue(source, "bg_photo_cutting_view.source");
        EditorUtils.makeInvisible(source);
        ImageView imageView = (ImageView) this.activity.findCachedViewById(R.id.frame_image_view);
        // This check throws if frame_image_view is missing, by which point the source has already
        // been hidden.
        Intrinsics.checkNotNullExpressionValue(imageView, "frame_image_view");
        EditorUtils.makeInvisible(imageView);
    }
}
