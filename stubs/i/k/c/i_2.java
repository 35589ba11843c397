package i.k.c;

/** Shrunk name of kotlin.jvm.internal.Lambda (served): the app's Java lambdas extend it. */
public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
