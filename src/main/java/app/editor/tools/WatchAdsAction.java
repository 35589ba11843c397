/*
 * No-argument Kotlin function object that asks the activity to show a rewarded ad, passing the
 * activity itself, and returns Unit. EditorSetupTask attaches it to the watch-ads button.
 */
package app.editor.tools;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WatchAdsAction extends Lambda implements Function0 {

    public final MainEditingActivity activity;

    @Override
    public Object invoke() {
        activity.showRewardedAd(activity);
        return Unit.INSTANCE;
    }

    public WatchAdsAction(MainEditingActivity mainEditingActivity) {
        super(0);
        this.activity = mainEditingActivity;
    }
}
