package app.dialog;

import java.util.ArrayList;

public final class StringListToken extends e.e.e.b0.a<ArrayList<String>> {
    public StringListToken() {
    }
}
