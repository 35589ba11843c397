package app.home.navigation;

import android.view.View;

/**
 * Implemented by NavigationItemClickListener and called by RecyclerItemClickListener when a row is
 * tapped.
 */
public interface ItemClickListener {

    /**
     * Called when a row of a recycler view is clicked.
     * @param view: the clicked view
     * @param position: the adapter position of the item, or -1 if it has none
     */
    void onItemClick(View view, int position);
}
