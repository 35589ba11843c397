/*
 * Handles a tap on the collage background colour list. It first nudges the list when the tapped
 * swatch sits at an edge. Then it either slides up the colour picker panel for the "custom" entry
 * or paints the puzzle view with the parsed colour. The adapter's selected index is set last in
 * both cases, so the tapped entry is highlighted whichever branch ran.
 */
package app.collage.ui

import android.graphics.Color
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.EditorUtils
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity
import com.jaldatia.beautifulpicture.R
import com.xiaopo.flying.puzzle.PuzzleView
import editor.collage.adapter.ColorAdapter
import app.util2.AppUtils

/**
 * Passed wherever a (String, Int) -> Unit callback is expected, and keeps the activity only to
 * look up its cached views.
 */
class BgColorSelectHandler(
    private val activity: CollagePhotoEditActivity
) : Function2<String, Int, Unit> {
    override fun invoke(color: String, position: Int) {
        val lm = (activity.findCachedViewById(R.id.collage_bg_color_recycler_view) as RecyclerView).layoutManager as SpeedyLinearLayoutManager
        // When an item at the edge of the list is picked, scroll one step so its neighbour shows
        when (position) {
            lm.findLastCompletelyVisibleItemPosition(), lm.findLastVisibleItemPosition() -> (activity.findCachedViewById(R.id.collage_bg_color_recycler_view) as RecyclerView).smoothScrollToPosition(position + 1)
            lm.findFirstCompletelyVisibleItemPosition(), lm.findFirstVisibleItemPosition() -> (activity.findCachedViewById(R.id.collage_bg_color_recycler_view) as RecyclerView).smoothScrollToPosition(position - 1)
        }

        // Any other value goes to Color.parseColor, which accepts forms such as #RRGGBB or a
        // colour name and throws IllegalArgumentException otherwise.
        if (color == "custom") {
            Log.e("GO PICK YOUR OWN COLOR", color)
            // Pushing the panel down by its own height moves it just below its place, so animating
            // translationY back to 0 slides it up into view.
            val translationY = (activity.findCachedViewById(R.id.color_picker_layout) as ConstraintLayout).height.toFloat()
            (activity.findCachedViewById(R.id.color_picker_layout) as ConstraintLayout).translationY = translationY
            EditorUtils.showView(activity.findCachedViewById(R.id.color_picker_layout) as ConstraintLayout)
            AppUtils.animateTranslationY(activity.findCachedViewById(R.id.color_picker_layout) as ConstraintLayout, 0f, 250)
                .setListener(NoOpAnimatorListener())
            EditorUtils.showView(activity.findCachedViewById(R.id.opaque_view_color_pick))
        } else {
            (activity.findCachedViewById(R.id.puzzle) as PuzzleView).setBackgroundColor(Color.parseColor(color))
        }

        ((activity.findCachedViewById(R.id.collage_bg_color_recycler_view) as RecyclerView).adapter as ColorAdapter).selectedIndex = position
    }
}
