package app.debounce;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Reopens the gate: sets gate.element back to true after the debounce delay has passed.
 */
public final class GateReopener implements Runnable{
    public final Ref.BooleanRef gate;

    @Override
    public final void run() {
        Ref.BooleanRef gate = this.gate;
        Intrinsics.checkNotNullParameter(gate, "$isEnabled");
        gate.element = true;
    }

    public GateReopener(Ref.BooleanRef gate) {
        this.gate = gate;
    }
}
