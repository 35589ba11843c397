package app.cutting;

import android.os.Bundle;
import android.view.View;

import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import i.k.c.h_2;

/**
 * Logs a back event, then closes the cutting editor.
 */
public final class BackClickListener implements View.OnClickListener {
    public final CustomCuttingImageActivity activity;

    public BackClickListener(CustomCuttingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomCuttingImageActivity activity = this.activity;
        int requestCode = CustomCuttingImageActivity.requestCode;
        h_2.e(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // Logging happens before closeEditor. When firebaseAnalytics is null the method throws and
        // the editor stays open.
        if (firebaseAnalytics != null) {
            h_2.e("item_id", "key");
            h_2.e("cut_out_back", "value");
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "cut_out_back");
            firebaseAnalytics.logEvent("cut_out_event", bundle);
            activity.closeEditor();
            return;
        }
        h_2.j("firebaseAnalytics");
        throw null;
    }
}
