package b.a.a;

/** Shrunk name of kotlinx.coroutines.internal.MainDispatcherLoader (served): b = Dispatchers.Main. */
public final class k_2 {
    public static final kotlinx.coroutines.MainCoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getMain();

    private k_2() {
    }
}
