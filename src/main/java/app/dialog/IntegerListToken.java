/*
 * Gson type token that keeps the ArrayList<Integer> element type for deserialization.
 */
package app.dialog;

import java.util.ArrayList;

public final class IntegerListToken extends com.google.gson.reflect.TypeToken<ArrayList<Integer>> {
    public IntegerListToken() {
    }
}
