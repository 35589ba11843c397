/*
 * Animator callback that records on the collage activity that the premium banner's animation has
 * finished.
 */
package app.collage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

/**
 * Sets premiumBannerShown to true once the animator ends. This class never clears the flag.
 */
public final class PremiumBannerShownListener extends AnimatorListenerAdapter {
    public final CollagePhotoEditActivity activity;

    public PremiumBannerShownListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the flag is set even when the
        // animation is cut short.
        super.onAnimationEnd(animator);
        this.activity.premiumBannerShown = true;
    }
}
