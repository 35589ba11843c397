/*
 * Chooses between two outcomes based on a view's visibility. While premium_view is visible it
 * opens the shop from the cut-out screen; otherwise it saves the image.
 */
package app.cutting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackgroundCuttingActivity activity;

    public PremiumCheckAction(BackgroundCuttingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ConstraintLayout premiumView = (ConstraintLayout)this.activity.findCachedViewById(R.id.premium_view);
        // Only VISIBLE counts; INVISIBLE and GONE both lead to saving.
        boolean premiumVisible = premiumView.getVisibility() == View.VISIBLE;
        if (premiumVisible) {
            BackgroundCuttingActivity.openShopFromCutOut(this.activity);
        } else {
            this.activity.saveImage();
        }
        // Returns Unit so the object can serve as a Kotlin () -> Unit callback.
        return Unit.INSTANCE;
    }
}
