package b.a;

/** Shrunk name of kotlinx.coroutines.Dispatchers (served): a = Dispatchers.Default. */
public final class z {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private z() {
    }
}
