/*
 * Click handler that ignores the clicked view and only calls openShop(true) on the activity it was
 * built with.
 */
package app.editor.tools;

import android.view.View;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks on btn_sticker_shop by calling openShop with true, the opposite flag to
 * GetPremiumAction.
 */
public final class StickerShopClickListener implements View.OnClickListener {

    public final MainEditingActivity activity;

    @Override
    public final void onClick(View it) {
        MainEditingActivity activity = this.activity;
        // Fails at click time with a Kotlin null-check exception when the listener was built with
        // a null activity, before openShop is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openShop(true);
    }

    public StickerShopClickListener(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
