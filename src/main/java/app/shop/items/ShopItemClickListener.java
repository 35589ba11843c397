/*
 * Click handler for one row's price area that forwards the bound item to the adapter's onItemClick
 * callback.
 */
package app.shop.items;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopItemClickListener implements View.OnClickListener {
    public final ShopItemsAdapter adapter;

    public final ShopItem item;

    public ShopItemClickListener(final ShopItemsAdapter shopItemsAdapter, final ShopItem shopItem) {
        this.adapter = shopItemsAdapter;
        this.item = shopItem;
    }

    @Override
    public final void onClick(final View view) {
        final ShopItemsAdapter shopItemsAdapter = this.adapter;
        final ShopItem shopItem = this.item;
        Intrinsics.checkNotNullParameter(shopItemsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(shopItem, "$item");
        // onItemClick is read at click time, not at bind time, so a callback set after binding
        // still receives clicks; with none set, the click is ignored.
        final Function1 onItemClick = shopItemsAdapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(shopItem);
        }
    }
}
