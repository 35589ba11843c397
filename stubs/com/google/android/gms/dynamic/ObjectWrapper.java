// Stand-in for GMS's com.google.android.gms.dynamic.ObjectWrapper (play-services is not used here):
// wraps an object to hand it to the ads service.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper<T> extends Binder implements IObjectWrapper {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
