package app.dialog;

import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker;

import java.util.ArrayList;

public final class StickerListToken extends e.e.e.b0.a<ArrayList<Sticker>> {
    public StickerListToken() {
    }
}
