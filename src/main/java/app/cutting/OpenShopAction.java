/*
 * Function0 wrapper that lets the cutting screen pass opening the shop as a no-argument callback
 * bound to one activity.
 */
package app.cutting;

import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenShopAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackgroundCuttingActivity activity;

    public OpenShopAction(BackgroundCuttingActivity activity) {
        // Arity 0 matches Function0, and the Unit type argument lets invoke return Unit directly.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // This always opens the shop and never saves. Unit is returned to satisfy the Function0
        // contract.
        BackgroundCuttingActivity.openShopFromCutOut(this.activity);
        return Unit.INSTANCE;
    }
}
