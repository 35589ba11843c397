/*
 * Forwards a tap on a photo row to the adapter's listener with that row's path; with no listener
 * set, the tap does nothing.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PhotoClickListener implements View.OnClickListener {


    public final PhotoAdapter adapter;
    public final String photoUri;


    public PhotoClickListener(PhotoAdapter adapter, String photoUri) {
        super();

        this.adapter = adapter;
        this.photoUri = photoUri;
    }

    @Override
    public final void onClick(View view) {

        // The listener is read at click time, so one assigned after the row was bound still
        // receives the tap.
        Function1<? super String, Unit> listener = adapter.listener;
        if (listener != null) {
            listener.invoke(photoUri);
        }
    }
}
