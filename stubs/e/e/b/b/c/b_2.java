// Stand-in for GMS's ObjectWrapper (shrunk e.e.b.b.c.b_2; play-services is not used here): wraps an
// object to hand it to the ads service.
package e.e.b.b.c;

import android.os.Binder;
import android.os.IBinder;

public final class b_2<T> extends Binder implements a {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
