/*
 * Reverses the color toggle. It acts only while isColorPickerOpen is true and clears the flag,
 * then slides the color list out by the tool panel's height and shows and slides in the thumbnail
 * list. It marks the background button active and the color label white, then redraws the
 * thumbnail adapter. Unlike the color toggle, it does not preset the thumbnail list's
 * translationY, so the slide-in starts from whatever offset that list already has.
 */
package app.cutting

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont
import com.jaldatia.beautifulpicture.R
import app.util.EditorUtils

class BgThumbToggleListener(
    private val activity: BackgroundCuttingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Handle background texture toggle logic
        if (activity.isColorPickerOpen){
            // Clearing the flag first means a second tap returns early until the color toggle sets
            // it again.
            activity.isColorPickerOpen = false
            val colorRecyclerView: RecyclerView = activity.findViewById(R.id.color_recyclerView)
            activity.slideOutAndHide(colorRecyclerView, activity.findViewById<ConstraintLayout>(R.id.bg_cutting_tools_view).height.toFloat())
            // The thumbnail list is shown before sliding in because the color toggle passed it to
            // slideOutAndHide.
            EditorUtils.showView(activity.findViewById<RecyclerView>(R.id.thumb_recyclerView))
            activity.slideInView(activity.findViewById(R.id.thumb_recyclerView))

            // Set color picker icon and text
            activity.findViewById<ImageView>(R.id.btn_color_cutting).setImageResource(R.drawable.ic_pick_color)
            activity.findViewById<TextViewCustomFont>(R.id.color_picker_text).setTextColor(ContextCompat.getColor(
                activity, R.color.white))

            // Set background cutting icon and text
            activity.findViewById<ImageView>(R.id.btn_background_cutting).setImageResource(R.drawable.ic_transparency_active)
            activity.findViewById<TextViewCustomFont>(R.id.background_text).setTextColor(ContextCompat.getColor(
                activity, R.color.active_button_custom_cutting))
            (activity.findViewById<RecyclerView>(R.id.thumb_recyclerView).adapter as PhotoThumbAdapter).notifyDataSetChanged()
        }
    }
}
