/*
 * Returns from the after-save screen to the home screen as a no-argument Kotlin callback. It
 * starts MainActivity in a cleared task and passes the REMOVE_ADS item type as an extra.
 */
package app.ads;

import android.content.Intent;

import com.jaldatia.beautifulpicture.Home.MainActivity;
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

import app.shop.items.ItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeAction extends Lambda implements Function0 {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // Home becomes the only screen
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra is the enum constant's name string, e.g. "REMOVE_ADS", stored under
        // pack_type_key, not the enum value itself.
        intent.putExtra("pack_type_key", ItemType.REMOVE_ADS.name());
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenHomeAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
