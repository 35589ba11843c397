/*
 * Adapts the activity's showRewardedAd to Kotlin's Function0, so it can be handed to any code that
 * takes a no-argument callback. The same activity is both the receiver and the argument of the
 * call.
 */
package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument Kotlin callback. Invoking it shows a rewarded ad for the activity and returns
 * Unit.
 */
public final class ShowRewardedAdAction extends Lambda implements Function0 {
    public final MainEditingActivity activity;

    public ShowRewardedAdAction(MainEditingActivity activity) {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.showRewardedAd(activity);
        return Unit.INSTANCE;
    }
}
