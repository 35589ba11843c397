/*
 * The shop action from the home screen. It logs an analytics event, records Shop in screenType,
 * starts ShopActivity and then runs the bottom-up enter animation. Unlike the gallery and collage
 * actions, no interstitial check comes first.
 */
package app.home.navigation;

import android.content.Intent;

import app.util.EditorUtils;
import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.Shop.ShopActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenShopAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_shop", "value", "item_id", "home_open_shop", this.activity.firebaseAnalytics, "home_event");
        // Set before the launch, so screenType already reads Shop when ShopActivity starts.
        this.activity.screenType = HomeAction.Shop;
        this.activity.startActivity(new Intent(this.activity, ShopActivity.class));
        EditorUtils.animateBottomUpEnter(this.activity);
        return Unit.INSTANCE;
    }

    public OpenShopAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
