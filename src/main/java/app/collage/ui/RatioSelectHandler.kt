/*
 * Handles a tap in the collage ratio list. After the same edge nudge as the other list handlers,
 * it maps the tapped position to a width:height string. That string is set as the dimensionRatio
 * of the puzzle background's ConstraintLayout params. Only positions 0 to 7 change anything, and
 * any other position leaves the current ratio in place.
 */
package app.collage.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity
import com.jaldatia.beautifulpicture.R

/**
 * Used wherever an (Int) -> Unit callback is expected, and keeps the activity only to look up its
 * views.
 */
class RatioSelectHandler(
    private val activity: CollagePhotoEditActivity
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The last-visible checks come before the first-visible ones, so an item matching both
        // scrolls toward position + 1.
        val lm = (activity.findCachedViewById(R.id.collage_ratio_recycler_view) as RecyclerView).layoutManager as SpeedyLinearLayoutManager
        // When an item at the edge of the list is picked, scroll one step so its neighbour shows
        if (position == lm.findLastCompletelyVisibleItemPosition() || position == lm.findLastVisibleItemPosition()) {
            (activity.findCachedViewById(R.id.collage_ratio_recycler_view) as RecyclerView).smoothScrollToPosition(position + 1)
        } else if (position == lm.findFirstCompletelyVisibleItemPosition() || position == lm.findFirstVisibleItemPosition()) {
            (activity.findCachedViewById(R.id.collage_ratio_recycler_view) as RecyclerView).smoothScrollToPosition(position - 1)
        }
        // Ratios read width:height. Position 1 gives "3:4", so a background 300 wide would be 400
        // tall, and position 2 swaps that to 4:3.
        when (position) {
            0 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            }
            1 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "3:4"
            }
            2 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "4:3"
            }
            3 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "4:5"
            }
            4 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "9:16"
            }
            // Positions 5 and 7 share one ratio, 1.91 wide for each 1 tall, such as 191 by 100.
            5, 7 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1.91:1"
            }
            // Position 6 gives the widest shape in this list, 2.62:1, against 1.91:1 for the next
            // widest.
            6 -> {
                ((activity.findCachedViewById(R.id.puzzle_view_background) as ConstraintLayout).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "2.62:1"
            }
        }
    }
}
