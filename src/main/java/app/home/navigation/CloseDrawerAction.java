/*
 * Holds the home activity and, on each invoke, closes that activity's drawer at the end edge, then
 * returns Unit.
 */
package app.home.navigation;

import androidx.core.view.GravityCompat;

import com.jaldatia.beautifulpicture.Home.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CloseDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // GravityCompat.END is the same edge OpenMenuAction opens. Closing logs no analytics
        // event.
        this.activity.getDrawerLayout().closeDrawer(GravityCompat.END);
        return Unit.INSTANCE;
    }

    public CloseDrawerAction(MainActivity activity) {
        // Lambda takes the arity; 0 matches the no-argument invoke of Function0.
        super(0);
        this.activity = activity;
    }
}
