/*
 * The menu action from the home screen. It logs an analytics event, records Menu in screenType,
 * and opens the drawer child with id navigation_drawer_end, with animation. CloseDrawerAction
 * closes by the END gravity instead of by view, so the two match only if that child sits at the
 * end edge.
 */
package app.home.navigation;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenMenuAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_menu", "value", "item_id", "home_open_menu", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.Menu;
        DrawerLayout drawerLayout = this.activity.getDrawerLayout();
        // The menu drawer has to be attached at the end edge (GravityCompat.END).
        View drawerView = drawerLayout.findViewById(R.id.navigation_drawer_end);
        // If the view is missing, an IllegalArgumentException names the gravity in hex. By then
        // the event has been logged and screenType has already changed.
        if (drawerView != null) {
            // true makes the drawer slide open with animation.
            drawerLayout.openDrawer(drawerView, true);
        } else {
            StringBuilder newStringBuilder = AppUtils.newStringBuilder("No drawer view found with gravity ");
            newStringBuilder.append(Integer.toHexString(GravityCompat.END));
            throw new IllegalArgumentException(newStringBuilder.toString());
        }
        return Unit.INSTANCE;
    }

    public OpenMenuAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
