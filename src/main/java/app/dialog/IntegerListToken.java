package app.dialog;

import java.util.ArrayList;

public final class IntegerListToken extends e.e.e.b0.a<ArrayList<Integer>> {
    public IntegerListToken() {
    }
}
