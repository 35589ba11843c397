/*
 * Coroutine body that reads the file names in the app's collages asset folder and adds them to the
 * activity's frameItems. It then launches a second coroutine on the main dispatcher, which
 * refreshes the frames RecyclerView. The list is filled on whatever dispatcher runs this body,
 * while the adapter is notified only on the main thread, where RecyclerView updates belong. The
 * create and invoke methods follow the suspend-lambda pattern: each call builds a fresh instance
 * bound to the same activity and runs its body.
 */
package app.collage.ui;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity$getCollageFramesFromAsset$1", f = "CollagePhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadCollageFramesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollagePhotoEditActivity activity;

    public LoadCollageFramesCoroutine(CollagePhotoEditActivity activity, Continuation<? super LoadCollageFramesCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LoadCollageFramesCoroutine(activity, (Continuation) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadCollageFramesCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String[] names;
        try {
            // AssetManager.list returns names relative to the folder, so a file collages/a.png
            // yields "a.png".
            names = activity.getAssets().list("collages");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // The array is copied into a new list before it is added.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(Arrays.copyOf(names, names.length)));
        // addAll keeps any entries already in frameItems and adds the new names after them.
        activity.frameItems.addAll(list);
        // refresh the frames list on the main thread
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyFramesAdapterCoroutine(activity, null));
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
