/*
 * Handles a tapped background thumbnail. It scrolls the thumbnail strip toward the hidden side
 * when the item sits at a visible edge, then asks the activity to load that item's background and
 * frame paths. It then clears the color adapter's selection and passes the position to
 * updatePremiumBanner.
 */
package app.cutting

import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.beautifulpicture.CustomCuting.BackgroundCuttingActivity
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.R

class ThumbSelectedCallback (
    private val activity: BackgroundCuttingActivity
) : (String, String, Int) -> Unit{
    override fun invoke(bgPath: String, framePath: String, position: Int) {
        val manager = (activity.findViewById<RecyclerView>(R.id.thumb_recyclerView).layoutManager as SpeedyLinearLayoutManager)
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Move one item further toward the hidden side when the chosen item sits at an edge of
        // the visible range
        if (position == last) {
            activity.findViewById<RecyclerView>(R.id.thumb_recyclerView).smoothScrollToPosition(position + 1)
        } else if (position == first) {
            // Example: with items 3 to 8 visible, tapping 8 scrolls to 9 and tapping 3 scrolls to
            // 2; if only one item is visible, the last-edge case wins.
            activity.findViewById<RecyclerView>(R.id.thumb_recyclerView).smoothScrollToPosition(position - 1)
        }
        activity.loadBackground(bgPath, framePath, position)
        (activity.findViewById<RecyclerView>(R.id.color_recyclerView).adapter as ColorListAdapter).selectedPosition = -1
        activity.updatePremiumBanner(position)
    }
}
