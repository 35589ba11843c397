/*
 * Binds a list of NavigationItem to drawer rows. onCreateViewHolder inflates the row layout and
 * caches the parent's Context. onBindViewHolder then uses that cached Context to draw each row
 * white on transparent before it sets the row's title and icon. The list is kept by reference
 * rather than copied. Row taps are not handled here.
 */
package app.home.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import java.util.ArrayList;

public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    /**
     * Null until the first onCreateViewHolder call. Rows are bound only to holders that were
     * created first, so this is set before any bind reads it.
     */
    public Context context;
    public ArrayList<NavigationItem> items;



     /* *
     * Constructor
     *
     * @param items: The list of NavigationItem
     */

    public NavigationAdapter(ArrayList<NavigationItem> items, int i) {
        this.items = items;

    }

    @Override
    public NavigationAdapter.NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        View navItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_nar, parent, false);
        return new NavigationViewHolder(navItem);
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        View view = holder.itemView;
        // The Context cached at creation is used here, not one taken from holder.itemView.
        Context context = this.context;
        // The background is transparent. White tints the icon with SRC_ATOP and colors the title.
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        ((ImageView) holder.itemView.findViewById(R.id.navigation_icon)).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        ((TextViewCustomFont) holder.itemView.findViewById(R.id.navigation_title)).setTextColor(Color.WHITE);
        ((TextViewCustomFont) holder.itemView.findViewById(R.id.navigation_title)).setText(this.items.get(position).title);
        ((ImageView) holder.itemView.findViewById(R.id.navigation_icon)).setImageResource(this.items.get(position).icon);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows and onBindViewHolder
        // is never called.
        return this.items.size();
    }


    public static final class NavigationViewHolder extends RecyclerView.ViewHolder {
        public NavigationViewHolder(View itemView) {
            super(itemView);
        }
    }
}
