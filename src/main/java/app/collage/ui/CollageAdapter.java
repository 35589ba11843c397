/*
 * Feeds a RecyclerView with collage thumbnails, one row per drawable in the supplied list, each
 * showing the image and its index as text. A tap on a row goes through CollageItemClickListener to
 * the optional onItemSelected callback, which receives the type "COLLAGE" and the row's position.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollageAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference as passed in. Changes to this list need a notify call on the adapter to
     * keep the rows and getItemCount in step.
     */
    public final ArrayList<Drawable> collages;
    /**
     * May be null, in which case taps on rows are ignored.
     */
    public Function2<? super String, ? super Integer, Unit> onItemSelected;

    public CollageAdapter(ArrayList<Drawable> collages) {
        this.collages = collages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditorUtils.inflateView(parent, R.layout.item_collage_image_view, false);
        return new CollageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollageViewHolder viewHolder = (CollageViewHolder) holder;
        Drawable collage = this.collages.get(position);
        ((ImageView) viewHolder.itemView.findViewById(R.id.item_collage_image_view)).setImageDrawable(collage);
        ((TextViewCustomFont) viewHolder.itemView.findViewById(R.id.item_collage_text_view)).setText(String.valueOf(position));
        // A fresh listener is made on every bind, so a recycled holder always reports the position
        // it is currently showing.
        viewHolder.itemView.setOnClickListener(new CollageItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.collages.size();
    }

    public final class CollageViewHolder extends RecyclerView.ViewHolder {
        public CollageViewHolder(View v) {
            super(v);
        }
    }
}
