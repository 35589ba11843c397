package i.h;

import java.util.ArrayList;
import java.util.Collection;

/** Shrunk name of kotlin.collections.CollectionsKt / ArraysKt (served): each called member hands on to it. */
public final class c_2 {
    private c_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    public static <T, C extends Collection<? super T>> C f(T[] elements, C destination) {
        return kotlin.collections.ArraysKt.toCollection(elements, destination);
    }
}
