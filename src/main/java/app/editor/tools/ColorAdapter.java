/*
 * Feeds a RecyclerView of color swatches from a list of color strings and tracks which swatch is
 * selected. Each bind draws the swatch, shows or hides the selection marker and attaches a
 * ColorClickListener. That listener writes selectedPosition back into this adapter, calls
 * onColorSelected and rebinds every row. Row 0 is drawn as a rainbow icon on a white background
 * instead of its listed color.
 */
package app.editor.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position i maps to row i. Every entry other than the first must be a string Color.parseColor
     * accepts, such as "#FF0000", or binding that row throws.
     */
    public final ArrayList<String> colors;
    /**
     * Optional callback that receives the color string and its position on each tap. While it is
     * null, taps only move the selection.
     */
    public kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onColorSelected;
    public int selectedPosition;

    public ColorAdapter(ArrayList<String> colors) {
        this.colors = colors;
        // Starts at 1, so the first plain color rather than the rainbow swatch carries the marker
        // until the user taps.
        this.selectedPosition = 1;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(EditorUtils.inflateView(parent, R.layout.item_color_view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        Object item = this.colors.get(position);
        String color = (String) item;
        // Both branches set the marker explicitly because a recycled row view keeps the visibility
        // it had at its previous position.
        if (position == this.selectedPosition) {
            View selectedView = holder.itemView.findViewById(R.id.color_picker_selected_view);
            EditorUtils.showView(selectedView);
        } else {
            View selectedView = holder.itemView.findViewById(R.id.color_picker_selected_view);
            EditorUtils.makeInvisible(selectedView);
        }
        // The first entry is the rainbow (custom color) swatch
        if (holder.getLayoutPosition() == 0) {
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_view)).setImageResource(R.drawable.ic_rainbow_circle);
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_view)).getBackground().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_view)).setImageResource(R.drawable.transparent_image);
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_view)).getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
        // A new listener on each bind captures this row's position and color, so a recycled view
        // never reports its old row.
        holder.itemView.setOnClickListener(new ColorClickListener(this, position, color));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
