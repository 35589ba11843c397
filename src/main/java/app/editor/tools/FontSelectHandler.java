package app.editor.tools;

import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.dialog.IntegerListToken;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FontSelectHandler extends Lambda implements Function2 {
    
    public final MainEditingActivity activity;
    /**
     * @see MainEditingActivity
     */
    public FontSelectHandler(MainEditingActivity mainEditingActivity) {
        super(2);
        activity = mainEditingActivity;
    }
    /**
     * Called when a font is selected.
     * We change the text typeface and update font state.
     * If the font can be unlocked by a rewarded video, we check whether the video reward view needs to be shown.
     * We hide video reward view if font is unlocked & vice versa.
     * Returns {@link Unit#INSTANCE}
     */
    @Override
    public Object invoke(Object object1, Object object2) {
        final String fontStr = (String) object1;
        final int position = ((Number) object2).intValue();
        // An unknown file name makes createFromAsset throw before any state is changed.
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts_text/" + fontStr);
        ((CustomEditText) activity.getCachedView(R.id.text_input)).setTypeface(typeFace);
        activity.currentFont = typeFace;
        activity.fontPosition = position;
        // Premium state is updated only while fonts are still locked.
        if (!activity.fontUnlocked) {
            activity.updateFontPremiumState(position);
        }

        // fonts 6 to 15 are unlocked by a rewarded video
        final boolean shouldShowVideoReward = 6 <= position && position < 16;
        // Range is 6 through 15 inclusive; positions 0–5 and 16 or above go to the else branch and
        // hide the prompt.
        if (shouldShowVideoReward) {
            final SharedPreferences prefs = AppUtils.openPreferences(activity, "context", "custom_share_preferences", 0, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");

            // Any single purchase flag hides the prompt for every video font; keys that are
            // missing count as false.
            boolean unlockedAny = prefs.getBoolean("unlock_all", false) || prefs.getBoolean("remove_ads", false) || prefs.getBoolean("unlock_fonts", false)
                    || prefs.getBoolean("unlock_filters", false) || prefs.getBoolean("unlock_cut_out", false) || prefs.getBoolean("unlock_stickers", false)
                    || prefs.getBoolean("unlock_collages", false);

            // hide video reward view if any major pack is unlocked
            if (unlockedAny) {
                activity.hideVideoRewardView();
            } else {
                final SharedPreferences rewardPrefs = AppUtils.openPreferences(activity, "context", "custom_share_preferences", 0, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                // The stored value is a JSON list of font positions unlocked by a video; e.g.
                // "[6,9]" keeps positions 6 and 9 open.
                final String rewardPrefStr = rewardPrefs.getString("font_reward", null);
                final Type type = new IntegerListToken().getType();
                ArrayList<Integer> fontRewardedList;
                // if no preferences saved, create a new array
                if (rewardPrefStr == null) {
                    // With nothing stored, no font counts as unlocked, so the prompt is shown.
                    fontRewardedList = new ArrayList<>();
                    // object exists - parse with Gson
                } else {
                    fontRewardedList = new Gson().fromJson(rewardPrefStr, type);
                }
                // if current font is not unlocked, show videoRewardView
                // else, hide videoRewardView
                if (!fontRewardedList.contains(position)) {
                    activity.showVideoRewardView(activity);
                } else {
                    activity.hideVideoRewardView();
                }
            }
        } else {
            // Fonts outside 6–15 never show the prompt.
            activity.hideVideoRewardView();
        }
        return Unit.INSTANCE;
    }
}
