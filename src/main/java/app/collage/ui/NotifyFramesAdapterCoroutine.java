/*
 * Coroutine body, launched on the main dispatcher once frame names have been loaded, that tells
 * the frames RecyclerView's adapter its whole data set changed so that it rebinds every row. The
 * create and invoke methods follow the suspend-lambda pattern: each call builds a fresh instance
 * bound to the same activity and runs its body.
 */
package app.collage.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity$getCollageFramesFromAsset$1$1",
        f = "CollagePhotoEditActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyFramesAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollagePhotoEditActivity activity;

    public NotifyFramesAdapterCoroutine(CollagePhotoEditActivity activity, Continuation<? super NotifyFramesAdapterCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new NotifyFramesAdapterCoroutine(activity, (Continuation) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((NotifyFramesAdapterCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The view is looked up when the coroutine runs, not when it is created, and it must be
        // touched on the main thread.
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findCachedViewById(R.id.collage_frame_recycler_view)).getAdapter();
        // If no adapter is attached yet, nothing is refreshed and no error is raised.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
