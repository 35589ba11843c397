package i;

/** Shrunk name of kotlin.Unit (served, final): a = Unit.INSTANCE. */
public final class g_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private g_2() {
    }
}
