/*
 * Keeps the category strip in step with the sticker pager. Each page selection stores the position
 * on the activity and moves the category adapter's current index to it. Selecting a page before
 * stickerCategoryAdapter is set throws an uninitialized-property exception.
 */
package app.editor.tools;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StickerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainEditingActivity activity;

    @Override
    public void onPageSelected(int position) {
        this.activity.stickerCategoryPosition = position;
        StickerCategoryAdapter stickerCategoryAdapter = this.activity.stickerCategoryAdapter;
        if (stickerCategoryAdapter != null) {
            stickerCategoryAdapter.setCurrentIndex(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryAdapter");
            throw null;
        }
    }

    public StickerPageChangeCallback(MainEditingActivity mainEditingActivity) {
        this.activity = mainEditingActivity;
    }
}
