/*
 * Wraps closing an AfterSaveActivity as a no-argument Kotlin function object, so code that takes a
 * Function0 can finish that screen.
 */
package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(AfterSaveActivity activity) {
        // Arity 0 passed to Lambda matches Function0's zero-parameter invoke.
        super(0);
        this.activity = activity;
    }

}
