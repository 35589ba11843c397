/*
 * Binds a RecyclerView of photo filters. Each row shows the filter's thumbnail and preset name, a
 * lock icon for its tier, and a dim overlay when it is the selected row. Taps go through
 * FilterClickListener, which moves selectedPosition, rebinds every row and then calls onItemClick.
 * When the owner sets premiumUnlocked, every lock icon is removed. Otherwise the icons depend on
 * position, the filter's rewarded flag and purchase flags stored in shared preferences.
 */
package app.editor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.CustomFilter;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row order is filter order, and position drives both the tier icons and the selection.
     */
    public ArrayList<CustomFilter> customFilters;
    /**
     * Called on every tap with the filter and its position. The click listener invokes it without
     * a null check, so it must be supplied here.
     */
    public kotlin.jvm.functions.Function2<? super CustomFilter, ? super Integer, kotlin.Unit> onItemClick;
    public boolean premiumUnlocked;
    /**
     * Defaults to 0, so the first filter shows the selected overlay before any tap.
     */
    public int selectedPosition;

    public FilterAdapter(ArrayList<CustomFilter> customFilters, kotlin.jvm.functions.Function2<? super CustomFilter, ? super Integer, kotlin.Unit> onItemClick) {
        this.customFilters = customFilters;
        this.onItemClick = onItemClick;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter, parent, false);
        return new FilterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        CustomFilter customFilter = this.customFilters.get(position);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext());
        // The thumbnail is an in-memory bitmap, and disk caching is turned off below so Glide
        // writes no copy of it to disk.
        Bitmap bitmap = customFilter.thumbnail;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder = requestBuilder.load(bitmap);
        // load() also marks the model as set
        requestBuilder.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into((ImageView) holder.itemView.findViewById(R.id.iv_filter));
        ((TextViewCustomFont) holder.itemView.findViewById(R.id.tv_filter_name)).setText(customFilter.preset.name);
        // Filters past 15 are premium; past 5 they need a reward video unless free or anything was purchased
        ImageView imageView;
        // Tiers by position: 0-5 free, 6-15 reward-gated, 16 and up premium. premiumUnlocked hides
        // both icons on every row. For example, position 10 with rewarded false and no purchase flag
        // shows the video icon.
        if (!this.premiumUnlocked) {
            if (position > 15) {
                ImageView premiumIcon = (ImageView) holder.itemView.findViewById(R.id.ic_premium_filter);
                EditorUtils.showView(premiumIcon);
                imageView = (ImageView) holder.itemView.findViewById(R.id.ic_video_reward);
            } else if (position <= 5 || customFilter.rewarded) {
                ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_reward);
                EditorUtils.makeInvisible(rewardIcon);
                imageView = (ImageView) holder.itemView.findViewById(R.id.ic_premium_filter);
            } else {
                Context context = holder.itemView.getContext();
                // Mode 0 is MODE_PRIVATE. Any one of these seven flags being true is enough to
                // hide the video icon, and a missing key counts as false.
                SharedPreferences sharedPreferences = context.getSharedPreferences("custom_share_preferences", 0);
                if (!(sharedPreferences.getBoolean("unlock_all", false)
                        || sharedPreferences.getBoolean("remove_ads", false)
                        || sharedPreferences.getBoolean("unlock_fonts", false)
                        || sharedPreferences.getBoolean("unlock_filters", false)
                        || sharedPreferences.getBoolean("unlock_cut_out", false)
                        || sharedPreferences.getBoolean("unlock_stickers", false)
                        || sharedPreferences.getBoolean("unlock_collages", false))) {
                    ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_reward);
                    EditorUtils.showView(rewardIcon);
                } else {
                    ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_reward);
                    EditorUtils.makeInvisible(rewardIcon);
                }
                imageView = (ImageView) holder.itemView.findViewById(R.id.ic_premium_filter);
            }
        } else {
            ImageView rewardIcon = (ImageView) holder.itemView.findViewById(R.id.ic_video_reward);
            EditorUtils.makeInvisible(rewardIcon);
            imageView = (ImageView) holder.itemView.findViewById(R.id.ic_premium_filter);
        }
        // imageView holds whichever icon the chosen branch did not touch, and it is hidden here,
        // so every path sets both icons as recycled rows need. Position 20 ends with the video
        // icon hidden, and position 3 with the premium icon hidden.
        EditorUtils.makeInvisible(imageView);
        // The overlay is set in both branches so a recycled row loses a stale highlight.
        if (position == this.selectedPosition) {
            RelativeLayout relativeLayout = (RelativeLayout) holder.itemView.findViewById(R.id.filter_opaque_view);
            EditorUtils.showView(relativeLayout);
        } else {
            RelativeLayout relativeLayout = (RelativeLayout) holder.itemView.findViewById(R.id.filter_opaque_view);
            EditorUtils.makeInvisible(relativeLayout);
        }
        // The listener captures this row's position and filter object at bind time.
        holder.itemView.setOnClickListener(new FilterClickListener(this, position, customFilter));
    }

    @Override
    public int getItemCount() {
        return this.customFilters.size();
    }
}
