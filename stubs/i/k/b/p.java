package i.k.b;

/**
 * Shrunk name of kotlin.jvm.functions.Function2 (served), as the app's Java calls it: d = invoke. Kept apart from
 * kotlin.Function so that the compiled suspend lambdas (already Function<Object> through SuspendLambda) can
 * implement it raw; i.i.j.a.h_2 hands Function2.invoke on to d.
 */
public interface p<P1, P2, R> {
    R d(P1 p1, P2 p2);
}
