/*
 * Builds the sticker catalogue from the app's assets as a coroutine body, then hands off to the
 * UI. Each subfolder of the "stickers" asset folder becomes a category whose first file is its
 * icon. Every file in the folder becomes a Sticker whose lock type is chosen from purchase flags,
 * a recorded reward and the category's position. Each category entry and its sticker list are
 * appended in the same loop pass. After all folders are read, StickerPagerSetup is launched on the
 * main dispatcher to bind the pager.
 */
package app.editor.tools;

import android.content.SharedPreferences;

import androidx.viewpager2.widget.ViewPager2;

import app.dialog.StickerListToken;
import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategory;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerType;
import com.jaldatia.beautifulpicture.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * invoke builds a fresh copy bound to the given continuation and runs invokeSuspend at once with
 * Unit. The listing therefore happens on the thread that calls invoke, and nothing in it suspends.
 */
@DebugMetadata(c = "com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity$getStickerCategoriesFromAsset$1", f = "MainEditingActivity.kt", l = {}, m = "invokeSuspend")
public final class StickerCategoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainEditingActivity activity;

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        StickerCategoryLoader loader = new StickerCategoryLoader(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // AssetManager.list returns bare entry names under the folder. A null result becomes
            // an empty list below, which gives no categories.
            String[] categoryFolders = this.activity.getAssets().list("stickers");
            ArrayList<String> categoryNames;
            if (categoryFolders == null) {
                categoryNames = null;
            } else {
                categoryNames = new ArrayList<>();
                ArraysKt.toCollection(categoryFolders, categoryNames);
            }
            if (categoryNames == null) {
                categoryNames = new ArrayList<>();
            }
            // The previous sticker lists are dropped. The pager is then told to keep one offscreen
            // page per category folder.
            this.activity.stickerLists.clear();
            ((ViewPager2) this.activity.getCachedView(R.id.vp_sticker)).setOffscreenPageLimit(categoryNames.size());
            MainEditingActivity activity = this.activity;
            Iterator<String> categoryIterator = categoryNames.iterator();
            int categoryIndex = 0;
            while (categoryIterator.hasNext()) {
                String categoryName = categoryIterator.next();
                String[] stickerFiles = activity.getAssets().list(Intrinsics.stringPlus("stickers/", categoryName));
                ArrayList<String> stickerPaths;
                if (stickerFiles == null) {
                    stickerPaths = null;
                } else {
                    stickerPaths = new ArrayList<>();
                    ArraysKt.toCollection(stickerFiles, stickerPaths);
                }
                if (stickerPaths == null) {
                    stickerPaths = new ArrayList<>();
                }
                // Each folder needs at least one file, because get(0) on an empty list throws
                // IndexOutOfBoundsException.
                ArrayList<StickerCategory> stickerCategories = activity.stickerCategories;
                // the first file of a folder serves as the category's icon
                stickerCategories.add(new StickerCategory(categoryName, stickerPaths.get(0)));
                ArrayList<ArrayList<Sticker>> stickerLists = activity.stickerLists;
                // The capacity is the number of files; collectionSizeOrDefault uses 10 only when
                // given something that is not a collection.
                ArrayList<Sticker> stickers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickerPaths, 10));
                Iterator<String> stickerIterator = stickerPaths.iterator();
                int stickerIndex = 0;
                while (stickerIterator.hasNext()) {
                    String stickerFile = stickerIterator.next();
                    // Preferences are reopened for each sticker. The unlock_stickers or unlock_all
                    // flag makes every sticker free, whatever its category.
                    SharedPreferences preferences = AppUtils.openPreferences(activity, "context",
                            "custom_share_preferences", 0, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                    StickerType type;
                    // Worked case without those flags: categories 0 and 1 are always free. In the
                    // third folder, the sticker at index 3 can be REWARD, and the one at index 7
                    // is PREMIUM.
                    if (preferences.getBoolean("unlock_stickers", false) || preferences.getBoolean("unlock_all", false)) {
                        type = StickerType.NONE;
                    } else if (categoryIndex > 1) {
                        // from the third category on, the first six stickers can be unlocked by a reward, the rest are premium
                        if (stickerIndex > 5) {
                            type = StickerType.PREMIUM;
                        } else {
                            // The rewarded stickers are stored as a JSON list under sticker_reward
                            // and are parsed again for each of the first six stickers of every
                            // locked category. Missing JSON means nothing has been rewarded.
                            SharedPreferences rewardPreferences = AppUtils.openPreferences(activity, "context",
                                    "custom_share_preferences", 0, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String json = rewardPreferences.getString("sticker_reward", null);
                            Type listType = new StickerListToken().getType();
                            ArrayList rewardedStickers;
                            if (json == null) {
                                rewardedStickers = new ArrayList<>();
                            } else {
                                Object parsed = gson.fromJson(json, listType);
                                rewardedStickers = (ArrayList) parsed;
                            }
                            boolean notRewarded = true;
                            if (!rewardedStickers.isEmpty()) {
                                Iterator rewardIterator = rewardedStickers.iterator();
                                while (rewardIterator.hasNext()) {
                                    if (Intrinsics.areEqual(((Sticker) rewardIterator.next()).getPath(),
                                            categoryName + "/" + stickerFile)) {
                                        notRewarded = false;
                                        break;
                                    }
                                }
                            }
                            if (notRewarded) {
                                SharedPreferences purchasePreferences = AppUtils.openPreferences(activity, "context",
                                        "custom_share_preferences", 0, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                                // Any purchase flag turns a would-be REWARD sticker into NONE,
                                // including the flags for fonts, filters, cut-out or collages.
                                // PREMIUM stickers past index 5 are not affected, since only
                                // unlock_stickers and unlock_all were checked for them.
                                boolean hasPurchase = purchasePreferences.getBoolean("unlock_all", false)
                                        || purchasePreferences.getBoolean("remove_ads", false)
                                        || purchasePreferences.getBoolean("unlock_fonts", false)
                                        || purchasePreferences.getBoolean("unlock_filters", false)
                                        || purchasePreferences.getBoolean("unlock_cut_out", false)
                                        || purchasePreferences.getBoolean("unlock_stickers", false)
                                        || purchasePreferences.getBoolean("unlock_collages", false);
                                if (!hasPurchase) {
                                    type = StickerType.REWARD;
                                } else {
                                    type = StickerType.NONE;
                                }
                            } else {
                                type = StickerType.NONE;
                            }
                        }
                    } else {
                        type = StickerType.NONE;
                    }
                    stickers.add(new Sticker(type, categoryName + "/" + stickerFile));
                    stickerIndex++;
                }
                // The list is added right after its category entry, so each list lines up with the
                // category appended in the same pass.
                stickerLists.add(stickers);
                categoryIndex++;
            }
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Views may only be changed on the main thread, so the pager binding runs in a new
            // scope on Dispatchers.Main. It is launched only after every list is complete.
            kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            MainEditingActivity mainEditingActivity = this.activity;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerPagerSetup(mainEditingActivity, null));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked IOExceptions from the asset listing leave invokeSuspend unwrapped, without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Arity 2 matches invoke's (scope, continuation) pair.
    public StickerCategoryLoader(MainEditingActivity mainEditingActivity, Continuation<? super StickerCategoryLoader> completion) {
        super(2, (Continuation) completion);
        this.activity = mainEditingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // create returns a fresh instance for a new run and ignores the receiver argument.
        return (Continuation<Unit>) (Continuation) new StickerCategoryLoader(this.activity, (Continuation) completion);
    }

    // rethrows checked exceptions (asset I/O) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
