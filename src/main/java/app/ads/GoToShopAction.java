/*
 * Opens the shop from the after-save screen as a no-argument Kotlin callback. It first logs a
 * shop_event analytics event with an item id, then starts ShopActivity and runs the bottom-up
 * enter animation on the activity.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.EditorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoToShopAction extends Lambda implements Function0 {
    public final AfterSaveActivity activity;


    @Override
    public Object invoke() {
        AfterSaveActivity activity = this.activity;

        // If the activity's analytics field is null, logEvent throws before the shop is started.
        FirebaseAnalytics analytics = this.activity.firebaseAnalytics;

        Bundle params = new Bundle();
        // The item id records which entry point produced this shop_event.
        params.putString("item_id", "go_to_shop_from_cut_out");
        analytics.logEvent("shop_event", params);
        activity.startActivity(new Intent(activity, ShopActivity.class));
        EditorUtils.animateBottomUpEnter(activity);
        return Unit.INSTANCE;
    }

    public GoToShopAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
