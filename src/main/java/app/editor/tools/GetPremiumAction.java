/*
 * Function0 wrapper bound to the main editing activity that calls openShop with false when
 * invoked.
 */
package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Throttled action for btn_get_premium; it calls openShop with false, where
 * StickerShopClickListener passes true.
 */
public final class GetPremiumAction extends Lambda implements Function0 {

    public final MainEditingActivity activity;

    @Override
    public Object invoke() {
        activity.openShop(false);
        return Unit.INSTANCE;
    }

    public GetPremiumAction(MainEditingActivity mainEditingActivity) {
        // Arity 0 matches Function0, and invoke returns Unit.INSTANCE because a Kotlin function
        // value must return an object.
        super(0);
        this.activity = mainEditingActivity;
    }
}
