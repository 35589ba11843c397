/*
 * Opens the gallery screen for a result, passing the SelectBgCutting screen type under
 * screenTypeKey. It then plays the bottom-up enter transition.
 */
package app.cutting;

import android.content.Intent;
import android.os.Bundle;

import app.home.navigation.HomeAction;
import app.util.EditorUtils;
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity;
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenGalleryAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackgroundCuttingActivity activity;

    public OpenGalleryAction(BackgroundCuttingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("screenTypeKey", HomeAction.SelectBgCutting.name());
        Intent intent = new Intent(activity, GalleryListImageActivity.class);
        intent.putExtras(bundle);
        // The picked result comes back to the activity's onActivityResult under request code 105,
        // which the handler must match.
        activity.startActivityForResult(intent, 105);
        EditorUtils.animateBottomUpEnter(activity);
        return Unit.INSTANCE;
    }
}
