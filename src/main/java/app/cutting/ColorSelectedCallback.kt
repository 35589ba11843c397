/*
 * Handles a picked color, given as a color string and its list position. It first scrolls the
 * color list when the item sits at a visible edge. The literal "custom" slides up the custom color
 * panel. Any other string is parsed as a color and painted behind the cutting view, the source
 * image and frame are hidden, and isColorBackground and selectedColor are recorded on the
 * activity. Either way it clears the thumbnail adapter's selection and calls updatePremiumBanner.
 */
package app.cutting

import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.R
import ja.burhanrashid52.photoeditor.BgCuttingPhotoView
import app.util.EditorUtils
import app.util2.AppUtils

class ColorSelectedCallback (
    private val activity: BackgroundCuttingActivity
) : (String, Int) -> Unit{
    override fun invoke(color: String, position: Int) {
        val manager = (activity.findViewById<RecyclerView>(R.id.color_recyclerView).layoutManager as SpeedyLinearLayoutManager)
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Move one item further when the chosen item sits at an edge of the visible range
        if (position == first || position == last) {
            // Example: with items 3 to 8 visible, tapping 8 scrolls to 9 to reveal the next color;
            // tapping 3 asks for 4, which is already visible.
            activity.findViewById<RecyclerView>(R.id.color_recyclerView).smoothScrollToPosition(position + 1)
        }

        if (color == "custom") {
            Log.e("GO PICK YOUR OWN COLOR", color)
            // The panel is offset down by its own height and then animated to 0 over 250 ms, so it
            // rises from below; ColorPanelShownListener receives that animation's callbacks.
            val height = activity.findViewById<ConstraintLayout>(R.id.color_picker_bg).height.toFloat()
            activity.findViewById<ConstraintLayout>(R.id.color_picker_bg).translationY = height
            EditorUtils.showView(activity.findViewById<ConstraintLayout>(R.id.color_picker_bg))
            AppUtils.animateTranslationY(activity.findViewById<ConstraintLayout>(R.id.color_picker_bg), 0f, 250L)
                .setListener(ColorPanelShownListener(activity))
        } else {
            val image = activity.findViewById<BgCuttingPhotoView>(R.id.bg_photo_cutting_view).source
            EditorUtils.makeInvisible(image)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // it is called again below for selectedColor.
            activity.findViewById<BgCuttingPhotoView>(R.id.bg_photo_cutting_view).setBackgroundColor(Color.parseColor(color))
            val frameImageView = activity.findViewById<ImageView>(R.id.frame_image_view)
            EditorUtils.makeInvisible(frameImageView)
            activity.isColorBackground = true
            activity.selectedColor = Color.parseColor(color)
        }

        (activity.findViewById<RecyclerView>(R.id.thumb_recyclerView).adapter as PhotoThumbAdapter).selectedPosition = -1
        // Always passes 1 here, while ThumbSelectedCallback passes the tapped position.
        activity.updatePremiumBanner(1)
    }
}
