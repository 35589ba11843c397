/*
 * Switches the background-cutting screen from the thumbnail strip to the color strip, but only
 * while the activity's isColorPickerOpen flag is false. It sets the flag, slides the thumbnail
 * list out by the tool panel's height, and shows the color list from the same offset. It then
 * marks the color button active, turns the background label white and redraws the color adapter.
 * BgThumbToggleListener does the reverse, so a second tap here does nothing until that listener
 * clears the flag.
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

class BgColorToggleListener(
    private val activity: BackgroundCuttingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Handle background color toggle logic
        if (!activity.isColorPickerOpen){
            // The flag is set before any animation starts, so the guard above turns away repeat
            // taps while the strips are moving.
            activity.isColorPickerOpen = true
            val thumbRecyclerView: RecyclerView = activity.findViewById(R.id.thumb_recyclerView)
            activity.slideOutAndHide(thumbRecyclerView, activity.findViewById<ConstraintLayout>(R.id.bg_cutting_tools_view).height.toFloat())

            // Starting the color list one tool-panel height down puts it at the same offset the
            // thumbnail list is slid out by, so slideInView moves it up from there.
            activity.findViewById<RecyclerView>(R.id.color_recyclerView).translationY =
                activity.findViewById<ConstraintLayout>(R.id.bg_cutting_tools_view).height.toFloat()
            EditorUtils.showView(activity.findViewById<RecyclerView>(R.id.color_recyclerView))
            activity.slideInView(activity.findViewById(R.id.color_recyclerView))

            // Set background cutting icon and text
            activity.findViewById<ImageView>(R.id.btn_background_cutting).setImageResource(R.drawable.ic_transparency)
            activity.findViewById<TextViewCustomFont>(R.id.background_text).setTextColor(ContextCompat.getColor(
                activity, R.color.white))

            // Set color picker icon and text
            activity.findViewById<ImageView>(R.id.btn_color_cutting).setImageResource(R.drawable.ic_pick_color_active)
            activity.findViewById<TextViewCustomFont>(R.id.color_picker_text).setTextColor(ContextCompat.getColor(
                activity, R.color.active_button_custom_cutting))
            (activity.findViewById<RecyclerView>(R.id.color_recyclerView).adapter as ColorListAdapter).notifyDataSetChanged()
        }
    }
}
