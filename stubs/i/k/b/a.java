package i.k.b;

/** Shrunk name of kotlin.jvm.functions.Function0 (served). */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
