package app.dialog;

import android.view.View;

import i.g_2;
import i.k.c.h_2;

public final class NegativeClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public NegativeClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog customDialog = this.dialog;
        h_2.e(customDialog, "this$0");
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = customDialog.onNegativeClick;
        Object result;
        if (callback == null) {
            result = null;
        } else {
            callback.invoke();
            result = g_2.a;
        }
        if (result == null) {
            customDialog.dismiss();
        }
    }
}
