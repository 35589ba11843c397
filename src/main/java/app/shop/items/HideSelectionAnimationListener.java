/*
 * Clears the selection highlight on a shop row once its blinking alpha animation ends.
 */
package app.shop.items;

import android.view.animation.Animation;

import com.jaldatia.beautifulpicture.R;

public final class HideSelectionAnimationListener implements Animation.AnimationListener {
    public final ShopItemsAdapter.ItemViewHolder holder;

    public HideSelectionAnimationListener(final ShopItemsAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // onAnimationEnd runs after all repeats finish; binding set this overlay's alpha to 1
        // before starting, so setting 0 here hides it again.
        this.holder.itemView.findViewById(R.id.v_select_animated).setAlpha(0.0f);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
