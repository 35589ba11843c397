package app.gallery;

import android.view.View;

import i.k.b.l_2;

/**
 * Passes the bound photo's path to the adapter's listener.
 */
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

        PhotoAdapter adapter = this.adapter;
        String photoUri = this.photoUri;
        // The listener is read at click time, so one set after binding still gets clicks; while it
        // is null, clicks do nothing.
        l_2<? super String, i.g_2> listener = adapter.listener;
        if (listener != null) {
            listener.f(photoUri);
        }
    }
}
