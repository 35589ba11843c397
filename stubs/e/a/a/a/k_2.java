// Stand-in for Play Billing's in-app purchases query task (shrunk e.a.a.a.k_2; not used here): asks
// the billing client's store which purchases of a type the user holds.
package e.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class k_2 implements Callable<Purchase.a> {
    private final String skuType;

    public k_2(d_2 billingClient, String skuType) {
        this.skuType = skuType;
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(s.l, d_2.owned(skuType));
    }
}
