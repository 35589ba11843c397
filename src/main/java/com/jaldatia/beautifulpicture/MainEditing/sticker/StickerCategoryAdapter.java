/*
 * Binds sticker categories to rows that show a thumbnail from the app's bundled assets and get a
 * background color based on whether their position matches currentIndex. The selection moves in
 * two ways: a caller uses setCurrentIndex, or the user taps a row. Both redraw every row so the
 * old highlight is cleared. A tap then reports the category's path and position to the optional
 * onItemClick callback.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Tab strip of sticker categories. Exactly one row, the one at currentIndex, is drawn as
 * selected. Row 0 starts selected, and an index outside the list highlights no row.
 */
public final class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.StickerCategoryViewHolder> {
    /**
     * Shared by setCurrentIndex and the click listener in every holder; no bounds check is made on
     * either write.
     */
    private int currentIndex;
    private final ArrayList<StickerCategory> stickerCategories;
    /**
     * Receives the category path and its position; when null, a tap only moves the highlight.
     */
    private Function2<? super String, ? super Integer, Unit> onItemClick;

    public StickerCategoryAdapter(ArrayList<StickerCategory> stickerCategories) {
        this.stickerCategories = stickerCategories;
    }

    @Override
    public int getItemCount() {
        return stickerCategories.size();
    }

    @Override
    public void onBindViewHolder(StickerCategoryViewHolder holder, final int position) {
        holder.bindPhoto(stickerCategories.get(position), position);
    }

    @Override
    public StickerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerCategoryViewHolder(EditorUtils.inflateView(parent, R.layout.item_sticker_category, false));
    }

    /**
     * The cast only drops the wildcard; a String and an Integer are valid arguments for any
     * callback the setter accepts.
     */
    @SuppressWarnings("unchecked")
    public final Function2<String, Integer, Unit> getOnItemClick() {
        return (Function2<String, Integer, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function2<? super String, ? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        // A full refresh is needed because the previously selected position is not kept, so the
        // old row cannot be updated on its own.
        notifyDataSetChanged();
    }

    public final class StickerCategoryViewHolder extends RecyclerView.ViewHolder {
        public StickerCategoryViewHolder(View v) {
            super(v);
        }

        public final void bindPhoto(final StickerCategory stickerCategory, final int position) {
            String thumbPath = "file:///android_asset/stickers/" + stickerCategory.getPath() + "/" + stickerCategory.getThumb();
            RequestBuilder request = Glide.with(itemView.getContext()).asBitmap();
            request.load(thumbPath);
            ((RequestBuilder) request.override(150, 150))
                    .into((ImageView) itemView.findViewById(R.id.sticker_category_item));
            View view;
            String backgroundColor;
            // The selected category gets a lighter background
            if (position == currentIndex) {
                view = itemView;
                backgroundColor = "#1b2027";
            } else {
                view = itemView;
                backgroundColor = "#000100";
            }
            // Every row sets its color on each bind, so recycled rows never keep a stale
            // highlight.
            view.setBackgroundColor(Color.parseColor(backgroundColor));
            // currentIndex changes before the callback runs, so a callback that reads or resets
            // the selection sees the new value.
            itemView.setOnClickListener(clickedView -> {
                currentIndex = position;
                notifyDataSetChanged();
                final Function2<String, Integer, Unit> onItemClick = StickerCategoryAdapter.this.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.invoke(stickerCategory.getPath(), position);
                }
            });
        }
    }
}
