/*
 * Handles a tap on one filter row: it stores the row as the adapter's selection, rebinds all rows
 * so the overlay moves, then passes the filter and position to onItemClick.
 */
package app.editor.tools;

import android.view.View;

import ja.burhanrashid52.photoeditor.CustomFilter;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final CustomFilter customFilter;

    public FilterClickListener(FilterAdapter adapter, int position, CustomFilter customFilter) {
        this.adapter = adapter;
        this.position = position;
        this.customFilter = customFilter;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        int clickedPosition = this.position;
        CustomFilter clickedFilter = this.customFilter;
        filterAdapter.selectedPosition = clickedPosition;
        // The rebind is requested before the callback runs, so the selection overlay updates
        // whatever the callback does next.
        filterAdapter.notifyDataSetChanged();
        filterAdapter.onItemClick.invoke(clickedFilter, Integer.valueOf(clickedPosition));
    }
}
