/*
 * RecyclerView adapter that shows shop packs from a list: each bind fills a row's logo, name,
 * description and price, runs or clears the selection blink from the item's animated flag, and
 * wires the price area to the onItemClick callback. The list is kept by reference, so changes made
 * to it elsewhere appear after notifyDataSetChanged.
 */
package app.shop.items;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

import app.util.EditorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopItemsAdapter extends RecyclerView.Adapter {
    public final ArrayList<ShopItem> items;

    /**
     * Set by the owner; while it is null, taps on the price area do nothing.
     */
    public Function1<? super ShopItem, Unit> onItemClick;

    public ShopItemsAdapter(final ArrayList<ShopItem> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "itemsShop");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        final Object value = items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "itemsShop[position]");
        final ShopItem shopItem = (ShopItem)value;
        Intrinsics.checkNotNullParameter(shopItem, "item");
        // The logo is loaded from its resource id, center-cropped and resized to 150x150 px before
        // display.
        Glide.with(itemViewHolder.itemView.getContext()).load(shopItem.logo).centerCrop().override(150, 150).into((ImageView)itemViewHolder.itemView.findViewById(R.id.shop_item_logo));
        ((TextViewCustomFont)itemViewHolder.itemView.findViewById(R.id.item_shop_pack_name)).setText(shopItem.packName);
        ((TextViewCustomFont)itemViewHolder.itemView.findViewById(R.id.item_shop_description)).setText(shopItem.description);
        ((TextViewCustomFont)itemViewHolder.itemView.findViewById(R.id.item_shop_text_view)).setText(shopItem.price);
        // Rows are recycled, so both branches must set the overlay's alpha; without the else, a
        // reused view could keep an old highlight.
        if (shopItem.animated) {
            itemViewHolder.itemView.findViewById(R.id.v_select_animated).setAlpha(1.0f);
            // The fade runs 700 ms and repeats 5 times in reverse, 6 passes or about 4.2 s, after
            // which HideSelectionAnimationListener sets alpha to 0.
            final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(700L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(5);
            animation.setAnimationListener(new HideSelectionAnimationListener(itemViewHolder));
            itemViewHolder.itemView.findViewById(R.id.v_select_animated).startAnimation(animation);
        }
        else {
            itemViewHolder.itemView.findViewById(R.id.v_select_animated).setAlpha(0.0f);
        }
        final RelativeLayout relativeLayout = (RelativeLayout)itemViewHolder.itemView.findViewById(R.id.item_shop_price);
        // A new listener per bind captures the current item, so a recycled row never reports the
        // item it showed before.
        relativeLayout.setOnClickListener(new ShopItemClickListener(this, shopItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View view = EditorUtils.inflateView(viewGroup, R.layout.item_shop_item_view, false);
        return new ItemViewHolder(view);
    }

    /**
     * Holds no view references; onBindViewHolder looks each view up by id on every bind.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(ShopItemsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "v");
        }
    }
}
