/*
 * Binds each sticker to an item that loads its image from bundled assets, shows a video or premium
 * badge by its type, and forwards taps through StickerClickAction to onItemClick. Purchase flags
 * are read from the "custom_share_preferences" file on every bind. When those flags unlock a
 * sticker, binding sets its type to NONE in place, so the shared Sticker objects stay unlocked on
 * later binds. checkPremiumSticker stores a category position and rebinds all items so newly
 * changed flags take effect.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class StickerRecyclerAdapter extends RecyclerView.Adapter<StickerRecyclerAdapter.StickerHolder> {
    private final ArrayList<Sticker> stickers;
    private Function1<? super Sticker, Unit> onItemClick;
    private int categoryPosition;

    public StickerRecyclerAdapter(ArrayList<Sticker> stickers) {
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        holder.bindPhoto(stickers.get(position));
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(EditorUtils.inflateView(parent, R.layout.item_sticker_view, false));
    }

    @SuppressWarnings("unchecked")
    public final Function1<Sticker, Unit> getOnItemClick() {
        return (Function1<Sticker, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super Sticker, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Rebinding every item rereads the purchase flags, so badges update right after a purchase.
     */
    public final void checkPremiumSticker(int categoryPosition) {
        this.categoryPosition = categoryPosition;
        notifyDataSetChanged();
    }

    public final class StickerHolder extends RecyclerView.ViewHolder {
        public StickerHolder(View v) {
            super(v);
        }

        public final void bindPhoto(final Sticker sticker) {
            String stickerPath = "file:///android_asset/stickers/" + sticker.getPath();
            RequestBuilder request = Glide.with(itemView.getContext()).asBitmap();
            request.load(stickerPath);
            ((RequestBuilder) request.override(150, 150))
                    .into((ImageView) itemView.findViewById(R.id.sticker_item));
            Context context = itemView.getContext();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("custom_share_preferences", 0);
            // Any purchase unlocks the rewarded stickers
            if ((sharedPreferences.getBoolean("unlock_all", false)
                    || sharedPreferences.getBoolean("remove_ads", false)
                    || sharedPreferences.getBoolean("unlock_fonts", false)
                    || sharedPreferences.getBoolean("unlock_filters", false)
                    || sharedPreferences.getBoolean("unlock_cut_out", false)
                    || sharedPreferences.getBoolean("unlock_stickers", false)
                    || sharedPreferences.getBoolean("unlock_collages", false))
                && sticker.getType() == StickerType.REWARD) {
                // Any purchase clears only REWARD stickers; PREMIUM stickers keep their type
                // unless stickers or everything are unlocked in the next check.
                sticker.setType(StickerType.NONE);
            }
            Context unlockContext = itemView.getContext();
            SharedPreferences unlockPreferences =
                    unlockContext.getSharedPreferences("custom_share_preferences", 0);
            // A sticker or full unlock clears every type, including PREMIUM, and hides both
            // badges.
            if (unlockPreferences.getBoolean("unlock_stickers", false)
                    || unlockPreferences.getBoolean("unlock_all", false)) {
                sticker.setType(StickerType.NONE);
                ImageView videoIcon = itemView.findViewById(R.id.ic_video_sticker);
                EditorUtils.makeInvisible(videoIcon);
                ImageView premiumIcon = itemView.findViewById(R.id.ic_premium_sticker);
                EditorUtils.makeInvisible(premiumIcon);
            } else {
                // The branch depends on StickerType's declaration order: 0 is NONE, 1 is REWARD
                // and 2 is PREMIUM. Reordering the enum would swap the badges.
                int ordinal = sticker.getType().ordinal();
                // Each branch sets both icons because holders are recycled and would otherwise
                // keep the visibility left by a previous sticker.
                if (ordinal == 0) {
                    ImageView premiumIcon = itemView.findViewById(R.id.ic_premium_sticker);
                    EditorUtils.makeInvisible(premiumIcon);
                    ImageView videoIcon = itemView.findViewById(R.id.ic_video_sticker);
                    EditorUtils.makeInvisible(videoIcon);
                } else if (ordinal == 1) {
                    ImageView videoIcon = itemView.findViewById(R.id.ic_video_sticker);
                    EditorUtils.showView(videoIcon);
                    ImageView premiumIcon = itemView.findViewById(R.id.ic_premium_sticker);
                    EditorUtils.makeInvisible(premiumIcon);
                } else if (ordinal == 2) {
                    ImageView premiumIcon = itemView.findViewById(R.id.ic_premium_sticker);
                    EditorUtils.showView(premiumIcon);
                    ImageView videoIcon = itemView.findViewById(R.id.ic_video_sticker);
                    EditorUtils.makeInvisible(videoIcon);
                }
            }
            View view = itemView;
            // A new action is created on each bind so that it holds the sticker now shown; a
            // recycled holder then reports its current sticker, not an old one.
            EditorUtils.setThrottledClickListener(view, new StickerClickAction(StickerRecyclerAdapter.this, sticker));
        }
    }
}
