package i.p;

/** Shrunk name of kotlin.text.StringsKt (served): g = isBlank, a = contains (mask bit 2: ignoreCase left at false). */
public final class d_2 {
    private d_2() {
    }

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int defaultsMask) {
        return kotlin.text.StringsKt.contains(text, other, (defaultsMask & 2) == 0 && ignoreCase);
    }

    public static boolean g(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
