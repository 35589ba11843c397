/*
 * Click handler for one collage row. It reads the adapter's onItemSelected only at click time, so
 * a callback set after binding still receives the tap. The callback gets "COLLAGE" and the
 * position fixed when the row was bound.
 */
package app.collage.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollageItemClickListener implements View.OnClickListener {
    public final CollageAdapter adapter;
    public final int position;

    public CollageItemClickListener(CollageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2<? super String, ? super Integer, Unit> listener = adapter.onItemSelected;
        if (listener != null) {
            listener.invoke("COLLAGE", position);
        }
    }
}
