package i.i.j.a;

import i.i.d_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda (served): the base of the app's compiled suspend
 * lambdas. h = invokeSuspend, a = create, d = invoke (the lambdas' i.k.b.p); a continuation handed in by
 * kotlinx.coroutines is wrapped so that the shrunk Continuation type (d_2) the lambdas take accepts it.
 */
public abstract class h_2 extends SuspendLambda implements d_2<Object>, Function2<Object, Object, Object> {
    public h_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract Object h(Object result);

    public abstract d_2<?> a(Object value, d_2<?> completion);

    public abstract Object d(Object receiver, Object completion);

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return d(receiver, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) a(value, completion instanceof d_2 ? (d_2<?>) completion : new Adapter<>(completion));
    }

    /** A continuation from kotlinx.coroutines, seen as the shrunk type. */
    private static final class Adapter<T> implements d_2<T> {
        private final Continuation<T> delegate;

        Adapter(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
