/*
 * Save action for the main editor, run as a no-argument Kotlin function. It logs the save event
 * and goes to the shop when a premium filter or font is in use without being unlocked. Otherwise
 * it saves the image, unless the video reward view is visible, in which case it only plays the
 * slide animation on that view.
 */
package app.editor.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditSaveAction extends Lambda implements Function0 {
    public final MainEditingActivity activity;

    public EditSaveAction(MainEditingActivity mainEditingActivity) {
        super(0);
        this.activity = mainEditingActivity;
    }

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "edit_save", "value", "item_id", "edit_save", this.activity.firebaseAnalytics, "edit_event");
        // Either premium item shown while locked blocks the save, so openShop(false) is called and
        // nothing is saved.
        if ((this.activity.filterPremiumShown && !this.activity.filterUnlocked) || (this.activity.fontPremiumShown && !this.activity.fontUnlocked)) {
            this.activity.openShop(false);
            return Unit.INSTANCE;
        }
        boolean isRewardViewVisible = ((ConstraintLayout) this.activity.getCachedView(R.id.video_reward_view)).getVisibility() == View.VISIBLE;
        MainEditingActivity mainEditingActivity = this.activity;
        if (!isRewardViewVisible) {
            mainEditingActivity.saveImage();
        } else if (!mainEditingActivity.slideAnimation.hasStarted() || this.activity.slideAnimation.hasEnded()) {
            ViewGroup viewGroup = (ConstraintLayout) this.activity.getCachedView(R.id.video_reward_view);
            Animation animation = this.activity.slideAnimation;
            viewGroup.startAnimation(animation);
        }
        // Unit is returned on every path, as the Function0 contract expects.
        return Unit.INSTANCE;
    }
}
