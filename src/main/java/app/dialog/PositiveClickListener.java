/*
 * Click handler for the dialog's positive button that runs onPositiveClick when set and then
 * closes the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public PositiveClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog customDialog = this.dialog;
        Intrinsics.checkNotNullParameter(customDialog, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = customDialog.onPositiveClick;
        Object result;
        if (callback == null) {
            result = null;
        } else {
            callback.invoke();
            result = Unit.INSTANCE;
        }
        if (result == null) {
            customDialog.dismiss();
        }
        // This dismiss runs on every click, so the positive button closes the dialog whether or
        // not a callback ran, unlike the negative button.
        customDialog.dismiss();
    }
}
