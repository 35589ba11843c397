/*
 * Binds the sticker pager after StickerCategoryLoader has filled the lists; it runs as the
 * main-thread step that the loader launches. It refreshes the category adapter and gives the pager
 * an adapter sized to the number of sticker lists, with StickerSelectAction as the tap handler. It
 * then registers StickerPageChangeCallback and enables the add-sticker button. invoke repeats the
 * same steps directly instead of going through create and invokeSuspend.
 */
package app.editor.tools;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategoryAdapter;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerViewPagerAdapter;
import com.jaldatia.beautifulpicture.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity$getStickerCategoriesFromAsset$1$2", f = "MainEditingActivity.kt", l = {}, m = "invokeSuspend")
public final class StickerPagerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainEditingActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // stickerCategoryAdapter must already exist; otherwise an uninitialized-property exception
        // is thrown before the pager is touched.
        StickerCategoryAdapter categoryAdapter = this.activity.stickerCategoryAdapter;
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
            // There is one page per sticker list, which is one per category folder. The add button
            // is enabled only after the adapter and callback are in place.
            MainEditingActivity activity = this.activity;
            ((ViewPager2) activity.getCachedView(R.id.vp_sticker)).setAdapter(new StickerViewPagerAdapter(this.activity, activity.stickerLists.size(), new StickerSelectAction(activity)));
            ((ViewPager2) this.activity.getCachedView(R.id.vp_sticker)).registerOnPageChangeCallback(new StickerPageChangeCallback(this.activity));
            ((ImageView) this.activity.getCachedView(R.id.add_sticker_btn)).setEnabled(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryAdapter");
        throw null;
    }

    public StickerPagerSetup(MainEditingActivity mainEditingActivity, Continuation<? super StickerPagerSetup> completion) {
        super(2, (Continuation) completion);
        this.activity = mainEditingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StickerPagerSetup(this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        MainEditingActivity mainEditingActivity = this.activity;
        // The context is read and discarded; the continuation plays no other part here.
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        // throwOnFailure on Unit never throws; it only mirrors the first step of invokeSuspend.
        ResultKt.throwOnFailure(unit);
        StickerCategoryAdapter stickerCategoryAdapter = mainEditingActivity.stickerCategoryAdapter;
        if (stickerCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryAdapter");
            throw null;
        }
        stickerCategoryAdapter.notifyDataSetChanged();
        ((ViewPager2) mainEditingActivity.getCachedView(R.id.vp_sticker)).setAdapter(new StickerViewPagerAdapter(mainEditingActivity, mainEditingActivity.stickerLists.size(), new StickerSelectAction(mainEditingActivity)));
        ViewPager2 pager = (ViewPager2) mainEditingActivity.getCachedView(R.id.vp_sticker);
        // Each run of these steps registers a further page callback on the same pager.
        pager.registerOnPageChangeCallback(new StickerPageChangeCallback(mainEditingActivity));
        ((ImageView) mainEditingActivity.getCachedView(R.id.add_sticker_btn)).setEnabled(true);
        return unit;
    }
}
