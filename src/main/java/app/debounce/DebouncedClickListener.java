package app.debounce;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click handler that runs the action, then ignores clicks until a delayed post sets gate.element back.
 * Listeners sharing one gate are debounced together.
 */
public final class DebouncedClickListener implements View.OnClickListener{
    public final Ref.BooleanRef gate;
    public final Function0 action;
    public final long delayMillis;

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef gate = this.gate;
        Function0 action = this.action;
        long delayMillis = this.delayMillis;
        Intrinsics.checkNotNullParameter(gate, "$isEnabled");
        Intrinsics.checkNotNullParameter(action, "$action");
        // gate.element is cleared only here and set again only by GateReopener, so a double tap within
        // the delay runs the action once.
        if (gate.element) {
            action.invoke();
            gate.element = false;
            // further clicks are ignored until the delay has passed
            (new Handler()).postDelayed(new GateReopener(gate), delayMillis);
        }
    }

    public DebouncedClickListener(Ref.BooleanRef gate, Function0 action, long delayMillis) {
        this.gate = gate;
        this.action = action;
        this.delayMillis = delayMillis;
    }
}
