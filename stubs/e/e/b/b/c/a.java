// Stand-in for GMS's IObjectWrapper (shrunk e.e.b.b.c.a; play-services is not used here): an object
// handed across a binder. a_2.s1 is its Stub.asInterface.
package e.e.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class a_2 {
        private a_2() {
        }

        /** The wrapper a binder stands for: the local one, else one that hands the binder on. */
        public static a s1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}
