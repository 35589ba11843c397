package i.i;

/** Shrunk name of kotlin.coroutines.Continuation (served). */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
