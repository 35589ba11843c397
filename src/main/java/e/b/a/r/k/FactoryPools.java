package e.b.a.r.k;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Wraps a backing pool so that taking an object never yields null and returned objects are flagged
 * as released.
 */
public final class FactoryPools {

    public interface d_2 {
        e.b.a.r.k.d_2 l();
    }

    public static final e_2<Object> a_4 = new e_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    public interface b_2<T> {
        T a();
    }

    public interface e_2<T> {
        void a(T object);
    }

    /**
     * The pool holds at most size idle objects. The shared no-op resetter can be cast to any T
     * because it never reads its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        e_2<T> emptyResetter = (e_2<T>) (e_2<?>) a_4;
        return new c_2<>(pool, factory, emptyResetter);
    }

    public static final class c_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b_2<T> a_4;
        public final e_2<T> b;

        public c_2(Pools.Pool<T> pool,
                   b_2<T> factory,
                   e_2<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }


        @Override
        public T acquire() {
            // A null from the backing pool means it is empty, so the factory builds a fresh object
            // instead.
            T result = c.acquire();
            if (result == null) {
                result = a_4.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Objects handed out of the pool are no longer marked as released.
            if (result instanceof d_2) {
                ((e.b.a.r.k.d_2.b_2) ((d_2) result).l()).a = false;
            }
            return result;
        }


        @Override
        public boolean release(T instance) {
            // The released flag is set before the resetter runs and the object is offered back.
            // The pool's own accept-or-reject result is returned unchanged.
            if (instance instanceof d_2) {
                ((e.b.a.r.k.d_2.b_2) ((d_2) instance).l()).a = true;
            }
            b.a(instance);
            return c.release(instance);
        }
    }

}
