package app.debounce;

import i.k.c.h_2;
import i.k.c.n;

/**
 * Reopens the gate: sets gate.e back to true after the debounce delay has passed.
 */
public final class GateReopener implements Runnable{
    public final n gate;

    @Override
    public final void run() {
        n gate = this.gate;
        h_2.e(gate, "$isEnabled");
        gate.e = true;
    }

    public GateReopener(n gate) {
        this.gate = gate;
    }
}
