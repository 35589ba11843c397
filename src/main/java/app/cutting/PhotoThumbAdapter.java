/*
 * Binds background photo names to thumbnail tiles loaded from app assets through Glide at 150x150.
 * Each bind derives a thumbnail URL and a frame URL from the name. It then sets every per-item
 * view state, because holders are recycled: padding, image, frame overlay, the highlight at
 * selectedPosition and the premium badge. The click listener receives the adapter, the position,
 * the holder, the thumbnail URL and the frame URL reference.
 */
package app.cutting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PhotoThumbAdapter extends RecyclerView.Adapter {
    /**
     * Defaults to false, so badges show from position 5 on until it is set true and the list is
     * bound again.
     */
    public boolean premiumUnlocked;
    public ArrayList<String> photoList;
    public Function3<? super String, ? super String, ? super Integer, Unit> onItemClick;
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ThumbViewHolder holder = (ThumbViewHolder) viewHolder;
        String photoName = this.photoList.get(position);
        String thumbnailUrl = "file:///android_asset/bg_cutting/" + photoName;
        Ref.ObjectRef<String> frameUrlRef = new Ref.ObjectRef<>();
        // A blank name keeps the frame URL empty; the Ref wrapper itself, not its string, is what
        // the click listener receives.
        frameUrlRef.element = "";
        // The frame asset is named after the first three characters of the photo name
        if (!StringsKt.isBlank(photoName)) {
            // A non-blank name needs at least three characters here; abc01.jpg gives
            // frame_cutting/abc.png.
            String extracted = photoName.substring(0, 3);
            frameUrlRef.element = "file:///android_asset/frame_cutting/" + extracted + ".png";
        }

        ((ImageView) holder.itemView.findViewById(R.id.image_view_thumb_custom_cut)).setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundMainEditDark));
        // Layout position 0 shows the shopping bag drawable instead of a photo, padded 16 dp on
        // each side, with the frame overlay hidden.
        if (holder.getLayoutPosition() == 0) {
            ((ImageView) holder.itemView.findViewById(R.id.image_view_thumb_custom_cut)).setPadding(holder.dpToPx(16), holder.dpToPx(16), holder.dpToPx(16), holder.dpToPx(16));
            ImageView frameView = (ImageView) holder.itemView.findViewById(R.id.image_view_frame_custom_cut);
            EditorUtils.makeInvisible(frameView);
            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(R.drawable.ic_shopping_bag).override(150, 150).into((ImageView) holder.itemView.findViewById(R.id.image_view_thumb_custom_cut));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.image_view_thumb_custom_cut)).setPadding(0, 0, 0, 0);
            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(thumbnailUrl).override(150, 150).into((ImageView) holder.itemView.findViewById(R.id.image_view_thumb_custom_cut));
            // Positions 1 to 14 show the thumbnail alone; position 15 and above also show the
            // frame asset over it.
            if (holder.getLayoutPosition() <= 14) {
                ImageView frameView = (ImageView) holder.itemView.findViewById(R.id.image_view_frame_custom_cut);
                EditorUtils.makeInvisible(frameView);
            } else {
                ImageView frameView = (ImageView) holder.itemView.findViewById(R.id.image_view_frame_custom_cut);
                EditorUtils.showView(frameView);
                ((ImageView) holder.itemView.findViewById(R.id.image_view_frame_custom_cut)).setPadding(0, 0, 0, 0);
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(frameUrlRef.element).override(150, 150).into((ImageView) holder.itemView.findViewById(R.id.image_view_frame_custom_cut));
            }
        }

        if (position == this.selectedPosition) {
            ((CardView) holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.active_button_custom_cutting));
        } else {
            ((CardView) holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundToolsDark));
        }

        // Items from the fifth position on are premium unless unlocked
        if (position >= 5 && !this.premiumUnlocked) {
            ImageView premiumIcon = (ImageView) holder.itemView.findViewById(R.id.ic_premium_bg);
            EditorUtils.showView(premiumIcon);
        } else {
            ImageView premiumIcon = (ImageView) holder.itemView.findViewById(R.id.ic_premium_bg);
            // Positions 0 to 4, or any position once unlocked, hide the badge.
            EditorUtils.makeInvisible(premiumIcon);
        }

        // A fresh listener on each bind carries this item's URLs, so a recycled holder never acts
        // on a previous item.
        holder.itemView.setOnClickListener(new FrameOptionClickListener(this, position, holder, thumbnailUrl, frameUrlRef));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb_custom_cut, parent, false);
        return new PhotoThumbAdapter.ThumbViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count includes the position-0 tile. Entry 0's name is still used to build URLs and
        // the listener's arguments, though its tile shows the drawable instead.
        return this.photoList.size();
    }

    public PhotoThumbAdapter(ArrayList<String> photoList, Function3<? super String, ? super String, ? super Integer, Unit> onItemClick) {
        super();
        this.photoList = photoList;
        this.onItemClick = onItemClick;
        // Starts at 1, so the first tile after the position-0 tile is highlighted.
        this.selectedPosition = 1;
    }

    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ThumbViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Uses the integer densityDpi, not the float density factor.
         */
        public final int dpToPx(int dp) {
            // The product is divided last, so 240 dpi turns 16 dp into 24 px and 480 dpi into
            // 48 px.
            return this.itemView.getContext().getResources().getDisplayMetrics().densityDpi * dp / 160;
        }
    }
}
