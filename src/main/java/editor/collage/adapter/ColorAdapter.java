/*
 * Shows a list of color strings as swatches in a RecyclerView and highlights one selected entry.
 * Each bind attaches a ColorClickListener. On a tap, that listener stores the position in
 * selectedIndex, passes the color and position to onItemClick, and rebinds every item, so only the
 * new selection keeps the highlighted border. Position 0 is always drawn as a rainbow picker tile.
 * Every other entry is parsed as a color.
 */
package editor.collage.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {
    public int selectedIndex;
    public ArrayList<String> colors;
    public Function2<? super String, ? super Integer, Unit> onItemClick;

    public ColorAdapter(ArrayList<String> colorList, Function2<? super String, ? super Integer, Unit> onItemClick) {
        this.colors = colorList;
        this.onItemClick = onItemClick;
        // -1 matches no position, so no border is highlighted until the first tap.
        this.selectedIndex = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_rectangle_view, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The string at position 0 is never parsed, so it need not be a valid color. Every other
        // entry goes through Color.parseColor, which throws IllegalArgumentException on a string
        // it cannot parse.
        String color = this.colors.get(position);

        // The first entry is the rainbow "pick custom color" item
        if(holder.getLayoutPosition() == 0)
        {
            ((ImageView)holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setImageResource(R.drawable.ic_rainbow_square);
            ((ImageView)holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundMainEditDark));
        }
        else {
            ((ImageView)holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setImageResource(R.drawable.transparent_image);
            ((ImageView)holder.itemView.findViewById(R.id.color_picker_rectangle_view)).setBackgroundColor(Color.parseColor(color));
        }
        // Both branches set the border color because holders are recycled. Setting only the
        // selected case would leave a stale highlight on a reused view.
        if (position == this.selectedIndex) {
            ((CardView)holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.active_button_custom_cutting));
        } else {
            ((CardView)holder.itemView.findViewById(R.id.cv_border)).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBackgroundToolsDark));
        }
        // A new listener is made on every bind, holding the position and color from that bind.
        holder.itemView.setOnClickListener(new ColorClickListener(this,position,color));
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View view) {
            super(view);

        }

    }
}
