package app.editor.tools;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategoryAdapter;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerViewPagerAdapter;
import com.jaldatia.beautifulpicture.R;

/**
 * Second step after StickerCategoryLoader. It refreshes the category strip, installs a pager
 * adapter sized by stickerLists and enables the add-sticker button.
 */
@i.i.j.a.e_2(c = "com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity$getStickerCategoriesFromAsset$1$2", f = "MainEditingActivity.kt", l = {}, m = "invokeSuspend")
public final class StickerPagerSetup extends i.i.j.a.h_2 implements i.k.b.p {
    public final MainEditingActivity activity;

    @Override
    public final Object h(Object obj) {
        g.a.a.t.G(obj);
        StickerCategoryAdapter stickerCategoryAdapter2 = this.activity.stickerCategoryAdapter;
        if (stickerCategoryAdapter2 != null) {
            // stickerCategories must be filled before this refresh. StickerCategoryLoader
            // completes it before this step starts.
            stickerCategoryAdapter2.notifyDataSetChanged();
            MainEditingActivity mainEditingActivity2 = this.activity;
            ((ViewPager2) mainEditingActivity2.getCachedView(R.id.vp_sticker)).setAdapter(new StickerViewPagerAdapter(this.activity, mainEditingActivity2.stickerLists.size(), new StickerSelectAction(mainEditingActivity2)));
            ((ViewPager2) this.activity.getCachedView(R.id.vp_sticker)).registerOnPageChangeCallback(new StickerPageChangeCallback(this.activity));
            ((ImageView) this.activity.getCachedView(R.id.add_sticker_btn)).setEnabled(true);
            return i.g_2.a;
        }
        i.k.c.h_2.j("stickerCategoryAdapter");
        throw null;
    }

    public StickerPagerSetup(MainEditingActivity mainEditingActivity, i.i.d_2<? super StickerPagerSetup> completion) {
        super(2, (i.i.d_2) completion);
        this.activity = mainEditingActivity;
    }

    @Override
    public final i.i.d_2<i.g_2> a(Object obj, i.i.d_2<?> completion) {
        return (i.i.d_2<i.g_2>) (i.i.d_2) new StickerPagerSetup(this.activity, (i.i.d_2) completion);
    }

    @Override // i.k.b.p
    public Object d(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        i.i.d_2 continuation = (i.i.d_2) p2;
        MainEditingActivity mainEditingActivity = this.activity;
        if (continuation != null) {
            continuation.getContext();
        }
        kotlin.Unit unit = i.g_2.a;
        g.a.a.t.G(unit);
        StickerCategoryAdapter stickerCategoryAdapter = mainEditingActivity.stickerCategoryAdapter;
        if (stickerCategoryAdapter == null) {
            i.k.c.h_2.j("stickerCategoryAdapter");
            throw null;
        }
        stickerCategoryAdapter.notifyDataSetChanged();
        ((ViewPager2) mainEditingActivity.getCachedView(R.id.vp_sticker)).setAdapter(new StickerViewPagerAdapter(mainEditingActivity, mainEditingActivity.stickerLists.size(), new StickerSelectAction(mainEditingActivity)));
        ViewPager2 pager = (ViewPager2) mainEditingActivity.getCachedView(R.id.vp_sticker);
        pager.registerOnPageChangeCallback(new StickerPageChangeCallback(mainEditingActivity));
        ((ImageView) mainEditingActivity.getCachedView(R.id.add_sticker_btn)).setEnabled(true);
        return unit;
    }
}
