/*
 * Retry action for the no-internet dialog: invoking it restarts the activity's billing setup.
 */
package app.shop.items;

import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryConnectionAction extends Lambda implements Function0 {
    public final ShopActivity activity;

    public RetryConnectionAction(final ShopActivity shopActivity) {
        super(0);
        this.activity = shopActivity;
    }

    @Override
    public final Object invoke() {
        // It holds no state beyond the activity, so each invocation simply calls startBillingSetup
        // again.
        activity.startBillingSetup();
        return Unit.INSTANCE;
    }
}
