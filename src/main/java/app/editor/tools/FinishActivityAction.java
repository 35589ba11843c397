/*
 * No-argument Kotlin function object that finishes the editing activity when invoked and returns
 * Unit; super(0) declares its arity as zero.
 */
package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {

    public final MainEditingActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(MainEditingActivity mainEditingActivity) {
        super(0);
        this.activity = mainEditingActivity;
    }
}
