// Stand-in for g.a.a.t, the shrunk build's merged static helpers from the Kotlin stdlib and
// kotlinx.coroutines (served): each call hands on to the public function.
package g.a.a;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class t {
    private t() {
    }

    /** kotlin.ResultKt.throwOnFailure: a failed result's exception is thrown. */
    public static void G(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines.CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** CoroutineScope.launch(context, start, block) with Kotlin's default-argument mask. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job t(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
                        int mask, Object marker) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** kotlin.collections.collectionSizeOrDefault. */
    public static int f(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
