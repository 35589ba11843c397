package app.debounce;

import android.os.Handler;
import android.view.View;

import i.k.b.a;
import i.k.c.h_2;
import i.k.c.n;

/**
 * Click handler that runs the action, then ignores clicks until a delayed post sets gate.e back.
 * Listeners sharing one gate are debounced together.
 */
public final class DebouncedClickListener implements View.OnClickListener{
    public final n gate;
    public final a action;
    public final long delayMillis;

    @Override
    public final void onClick(View view) {
        n gate = this.gate;
        a action = this.action;
        long delayMillis = this.delayMillis;
        h_2.e(gate, "$isEnabled");
        h_2.e(action, "$action");
        // gate.e is cleared only here and set again only by GateReopener, so a double tap within
        // the delay runs the action once.
        if (gate.e) {
            action.invoke();
            gate.e = false;
            // further clicks are ignored until the delay has passed
            (new Handler()).postDelayed((Runnable)(new GateReopener(gate)), delayMillis);
        }
    }

    public DebouncedClickListener(n gate, a action, long delayMillis) {
        this.gate = gate;
        this.action = action;
        this.delayMillis = delayMillis;
    }
}
