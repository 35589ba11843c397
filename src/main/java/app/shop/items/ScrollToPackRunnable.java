/*
 * Scrolls the shop screen to a given pack's row, marks that pack for a highlight blink, then
 * rebinds the list so the adapter starts the animation.
 */
package app.shop.items;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPackRunnable implements Runnable {
    public final ShopActivity activity;

    public final ShopItem pack;

    public ScrollToPackRunnable(final ShopActivity shopActivity, final ShopItem shopItem) {
        this.activity = shopActivity;
        this.pack = shopItem;
    }

    @Override
    public final void run() {
        final ShopActivity activity = this.activity;
        final ShopItem currentPack = this.pack;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(currentPack, "$currentPack");
        // indexOf uses ShopItem.equals, so the pack must still be in packItems with the same field
        // values; otherwise index is -1 and get(-1) below throws.
        final int index = activity.packItems.indexOf(currentPack);
        final NestedScrollView nestedScrollView = (NestedScrollView)activity.findViewCached(R.id.nested_scroll_view);
        // Target offset is the list's top y plus 70 dp per row above the pack: with density 2.0,
        // index 3 and y 400, 2*70*3+400 = 820 px, reached over 700 ms.
        final float y = ((RecyclerView)activity.findViewCached(R.id.shop_items_recyclerView)).getY();
        // Scroll so that the selected pack's row comes into view.
        nestedScrollView.smoothScrollTo(0, MathKt.roundToInt(activity.getResources().getDisplayMetrics().density * 70 * index + y), 700);
        activity.packItems.get(index).animated = true;
        final RecyclerView.Adapter adapter = ((RecyclerView)activity.findViewCached(R.id.shop_items_recyclerView)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
