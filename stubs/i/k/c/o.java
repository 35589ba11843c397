package i.k.c;

/** Shrunk name of kotlin.jvm.internal.Ref.ObjectRef (served, final): the shared object cell, field e = element. */
public final class o<T> {
    public T e;
}
