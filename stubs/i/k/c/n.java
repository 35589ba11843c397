package i.k.c;

/** Shrunk name of kotlin.jvm.internal.Ref.BooleanRef (served, final): the shared boolean cell, field e = element. */
public final class n {
    public boolean e;
}
