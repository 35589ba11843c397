package i.p;

/** Shrunk name of kotlin.text.StringsKt (served): g = isBlank. */
public final class d_2 {
    private d_2() {
    }

    public static boolean g(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
