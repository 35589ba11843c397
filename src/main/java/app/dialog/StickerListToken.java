/*
 * Gson type token that keeps the ArrayList<Sticker> element type, so deserialized elements become
 * Sticker objects.
 */
package app.dialog;

import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker;

import java.util.ArrayList;

public final class StickerListToken extends com.google.gson.reflect.TypeToken<ArrayList<Sticker>> {
    public StickerListToken() {
    }
}
