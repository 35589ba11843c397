/*
 * Shows collage ratio choices, each as a label and an icon, in a RecyclerView with one tinted
 * selection. A RatioClickListener on each item updates selectedIndex, sends only the position to
 * onItemClick and triggers a full rebind, which moves the tint.
 */
package editor.collage.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import editor.model.RatioItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class RatioAdapter extends RecyclerView.Adapter {
    public int selectedIndex;
    public ArrayList<RatioItem> ratios;
    public Function1<? super Integer, Unit> onItemClick;

    public RatioAdapter(ArrayList<RatioItem> ratioList, Function1<? super Integer, Unit> onItemClick) {
        this.ratios = ratioList;
        // selectedIndex is left at its default of 0, so the first ratio is tinted before any tap.
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ratio_collage, viewGroup, false);
        return new RatioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.ratios.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatioItem ratio = this.ratios.get(position);

        ((TextViewCustomFont) holder.itemView.findViewById(R.id.item_ratio_text_view)).setText(ratio.label);
        // ratio.icon is passed to Glide as is and decoded at 150 by 150 pixels.
        Glide.with(holder.itemView.getContext()).load(ratio.icon).override(150, 150).into((ImageView) holder.itemView.findViewById(R.id.item_ratio_image_view));
        // Both branches set the filter so a recycled view never keeps an old selection tint.
        if (position == this.selectedIndex) {
            ((ImageView) holder.itemView.findViewById(R.id.item_ratio_image_view)).setColorFilter(Color.parseColor("#00e0f5"), PorterDuff.Mode.SRC_ATOP);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.item_ratio_image_view)).setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        }
        // Only the position reaches the callback, so the receiver must look up the RatioItem
        // itself.
        holder.itemView.setOnClickListener(new RatioClickListener(this,position));
    }

    public final class RatioViewHolder extends RecyclerView.ViewHolder {
        public RatioViewHolder(View view) {
            super(view);

        }

    }
}
