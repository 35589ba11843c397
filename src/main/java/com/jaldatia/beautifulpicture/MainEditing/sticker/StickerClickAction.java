/*
 * Wraps one sticker and its adapter as a no-argument Kotlin function that a click listener can
 * run. The adapter's onItemClick is read when the click happens, not at construction, so a
 * callback set after binding still receives the sticker.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerClickAction extends Lambda implements Function0 {
    public final StickerRecyclerAdapter adapter;
    public final Sticker sticker;

    public StickerClickAction(StickerRecyclerAdapter stickerRecyclerAdapter, Sticker sticker) {
        super(0);
        this.adapter = stickerRecyclerAdapter;
        this.sticker = sticker;
    }

    @Override
    public Object invoke() {
        performClick();
        return Unit.INSTANCE;
    }

    public final void performClick() {
        Function1<Sticker, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(sticker);
        }
    }
}
