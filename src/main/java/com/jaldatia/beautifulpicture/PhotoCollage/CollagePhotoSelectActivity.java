/*
 * Shows a three-column grid of the collage frames bundled in the collages asset folder and passes
 * item selection to SelectToEditLambda. onCreate lists the folder and starts a CollageLoadTask.
 * The task decodes every frame off the main thread, then appends the frames to the drawables list
 * the adapter already wraps, so one notifyDataSetChanged publishes them all. onStop cancels that
 * task, and onStart loads a banner ad while adShown is false. The back button, a matching result
 * URI and finish() all close the screen with the same bottom-down exit animation.
 */
package com.jaldatia.beautifulpicture.PhotoCollage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.R;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.collage.ui.CollageAdapter;
import app.collage.ui.CollageSelectAdListener;
import app.collage.ui.SelectToEditLambda;
import app.util.EditorUtils;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollagePhotoSelectActivity extends AppCompatActivity {

    public static final int STATE_DEFAULT = 0;

    /**
     * Read in onStart; while false, every start requests a new banner ad.
     */
    public boolean adShown;
    public CollageAdapter adapter;
    public GridLayoutManager collageGridLayoutManager;
    public CollageLoadTask loadTask;
    /**
     * This is the adapter's backing list; only CollageLoadTask.onPostExecute adds to it, and it
     * does so on the main thread.
     */
    public ArrayList<Drawable> drawables = new ArrayList<>();
    /**
     * Holds the ids resolved by findCachedViewById; each view found is kept for the activity's
     * lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String result;
        // The assignment inside the condition reads the URI only when an intent exists; a null
        // intent or URI leaves result null, which never matches the token below.
        if (!(data == null || (uri = data.getData()) == null)) {
            result = uri.toString();
        } else {
            result = null;
        }
        // Only a result whose data URI string equals this token closes the screen; any other
        // result is ignored, including one with no intent.
        if ("finishToHomeFromCollage".equals(result)) {
            super.finish();
            EditorUtils.animateBottomDownExit(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_photo);
        adapter = new CollageAdapter(drawables);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerViewCollage);
        recyclerView.setAdapter(adapter);
        collageGridLayoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) findCachedViewById(R.id.recyclerViewCollage)).setLayoutManager(collageGridLayoutManager);
        adapter.onItemSelected = new SelectToEditLambda(this);
        String[] items;
        try {
            // Lists the file names directly under the collages asset folder; an IOException is
            // rethrown unchecked, so onCreate fails instead of showing an empty grid.
            items = getAssets().list("collages");
        } catch (IOException e) {
            // sneakyThrow always throws; the throw keyword here only tells the compiler that this
            // path ends.
            throw sneakyThrow(e);
        }
        // Copies the names into a mutable list in the order the asset manager returned them, which
        // is the order the grid shows.
        ArrayList<String> collages = new ArrayList<>(Arrays.asList(Arrays.copyOf(items, items.length)));
        loadTask = new CollageLoadTask(collages);
        // Once started, the grid stays empty until onPostExecute or onCancelled runs.
        loadTask.execute();
        ((ImageView) findCachedViewById(R.id.collage_back_btn)).setOnClickListener(view -> {
            super.finish();
            EditorUtils.animateBottomDownExit(this);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!adShown) {
            ((AdView) findCachedViewById(R.id.ad_view_collage_select_frame)).loadAd(new AdRequest.Builder().build());
            ((AdView) findCachedViewById(R.id.ad_view_collage_select_frame)).setAdListener(new CollageSelectAdListener(this));
        }
    }

    /**
     * Checks viewCache first and falls back to the delegate's findViewById; a null result is not
     * cached, so a missing view is searched again on every call.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void finish() {
        super.finish();
        EditorUtils.animateBottomDownExit(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once cancelled, AsyncTask runs onCancelled instead of onPostExecute; it hands over the
        // frames decoded all the same, so the grid shows them when the screen comes back.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes each named frame in list order, then hands them to the grid on the main thread and
     * refreshes it once. The grid stays empty until every frame is decoded.
     */
    public final class CollageLoadTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<String> imageNames;
        public ArrayList<Drawable> loaded = new ArrayList<>();

        public CollageLoadTask(ArrayList<String> collages) {
            imageNames = collages;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The loop never checks isCancelled, so cancelling the task does not by itself
                // stop decoding early.
                for (String image : imageNames) {
                    // Asset paths are relative to the assets root, so each name from
                    // list("collages") needs the folder prefix.
                    InputStream stream = getAssets().open("collages/" + image);
                    Drawable drawable = Drawable.createFromStream(stream, null);
                    stream.close();
                    // Frames go into this task's own list; the adapter's list is not touched from
                    // the background thread.
                    loaded.add(drawable);
                }
                return null;
            } catch (IOException e) {
                // A failure to open or read any frame ends the whole task with an unchecked
                // exception on the worker thread.
                throw sneakyThrow(e);
            }
        }

        @Override
        public void onPostExecute(Void result) {
            drawables.addAll(loaded);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(Void result) {
            onPostExecute(result);
        }
    }
}
