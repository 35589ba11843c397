/*
 * Binds a list of color strings to tiles in a RecyclerView. It highlights the tile at
 * selectedPosition and attaches a click listener that receives the adapter, the position and the
 * color string. Entry 0 is drawn as a rainbow picker tile, and every other entry is parsed as a
 * color and used as the tile's background. onItemClick and selectedPosition are public, so the
 * listener built here can reach them through the adapter it is given.
 */
package app.cutting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorListAdapter extends RecyclerView.Adapter {
    public ArrayList<String> colorList;
    public Function2<? super String, ? super Integer, Unit> onItemClick;
    /**
     * Starts at -1, which matches no position, so no tile is highlighted until it is set.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        // Entries other than the first must be strings that Color.parseColor accepts, such as
        // #FF0000, or binding throws; the first entry is never parsed.
        final String color = this.colorList.get(position);
        // The first entry opens the custom color picker
        if (holder.getLayoutPosition() == 0) {
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setImageResource(R.drawable.ic_rainbow_square);
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundMainEditDark));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setImageResource(R.drawable.transparent_image);
            ((ImageView) holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setBackgroundColor(Color.parseColor(color));
        }

        // Both branches set the card color because a recycled holder would otherwise keep the
        // previous item's highlight.
        if (position == this.selectedPosition) {
            ((CardView) holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.active_button_custom_cutting));
        } else {
            ((CardView) holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundToolsDark));
        }

        // A new listener on each bind captures this position and color, so a recycled holder never
        // keeps an older item's values.
        holder.itemView.setOnClickListener(new ColorOptionClickListener(this, position, color));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_rectangle_view, parent, false);
        return new ColorListAdapter.ColorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from colorList, so entry 0 counts as an item like any other.
        return this.colorList.size();
    }

    public ColorListAdapter(ArrayList<String> colorList, Function2<? super String, ? super Integer, Unit> onItemClick) {
        super();
        this.colorList = colorList;
        this.onItemClick = onItemClick;
        this.selectedPosition = -1;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
