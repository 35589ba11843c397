/*
 * Holds a ShopActivity and, when invoked with no arguments, restarts its billing connection,
 * returning Unit so it can serve as a Kotlin zero-argument callback.
 */
package com.jaldatia.beautifulpicture.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryServerAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShopActivity activity;

    public RetryServerAction(ShopActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.startBillingSetup();
        return Unit.INSTANCE;
    }
}
