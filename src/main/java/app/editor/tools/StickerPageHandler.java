/*
 * Receives a sticker category's folder path and position, stores the position in
 * stickerCategoryPosition and jumps the vp_sticker pager to that page without smooth scrolling.
 */
package app.editor.tools;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StickerPageHandler extends Lambda implements Function2 {
    public final MainEditingActivity activity;
    public StickerPageHandler(MainEditingActivity mainEditingActivity) {
        super(2);
        activity = mainEditingActivity;
    }
    
    @Override
    public Object invoke(Object object1, Object object2) {
        final String stickerSubFolderPath = (String) object1;
        final int position = ((Number) object2).intValue();
        // The position is stored before the page switch, so it is kept even if setCurrentItem
        // throws.
        activity.stickerCategoryPosition = position;
        // throws IllegalStateException while the pager is fake dragging
        ((ViewPager2) activity.getCachedView(R.id.vp_sticker)).setCurrentItem(position, false);
        return Unit.INSTANCE;
    }
}
