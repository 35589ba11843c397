/*
 * Gson type token carrying the ArrayList<String> element type for serialization.
 */
package app.dialog;

import java.util.ArrayList;

public final class StringListToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListToken() {
    }
}
