/*
 * Reacts to a tap in the collage frame list. It nudges the list at its edges, switches the
 * activity to the chosen puzzle layout and refills it, then decides whether the premium banner
 * shows. The banner logic runs only while premiumUnlocked is false: positions above 6 slide the
 * banner in, and lower ones hide it and reset premiumBannerShown. Any image popup still open is
 * closed last.
 */
package app.collage.ui

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.EditorUtils
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity
import com.jaldatia.beautifulpicture.R
import com.xiaopo.flying.puzzle.PuzzleView

class FrameSelectHandler(
    private val activity: CollagePhotoEditActivity
) : Function2<String, Int, Unit> {
    override fun invoke(framePath: String, position: Int) {
        // The last-visible positions are tested before the first-visible ones, so an item matching
        // both scrolls toward position + 1.
        val lm = (activity.findCachedViewById(R.id.collage_frame_recycler_view) as RecyclerView).layoutManager as SpeedyLinearLayoutManager
        // When an item at the edge of the list is picked, scroll one step so its neighbour shows
        if (position == lm.findLastCompletelyVisibleItemPosition() || position == lm.findLastVisibleItemPosition()) {
            (activity.findCachedViewById(R.id.collage_frame_recycler_view) as RecyclerView).smoothScrollToPosition(position + 1)
        } else if (position == lm.findFirstCompletelyVisibleItemPosition() || position == lm.findFirstVisibleItemPosition()) {
            (activity.findCachedViewById(R.id.collage_frame_recycler_view) as RecyclerView).smoothScrollToPosition(position - 1)
        }
        // The steps run as layout switch, then clearPieces on the puzzle view, then
        // fillRemainingPieces.
        activity.applyPuzzleLayout(position, false)
        (activity.findCachedViewById(R.id.puzzle) as PuzzleView).clearPieces()
        activity.fillRemainingPieces()

        if (!activity.premiumUnlocked) {
            // For example, position 7 takes this branch and shows the banner, while position 6
            // takes the else branch and hides it.
            if (position > 6) {
                (activity.findCachedViewById(R.id.premium_text_View) as TextViewCustomFont).text = "Buy All Collages"
                val font = Typeface.createFromAsset(activity.assets, "font_home/SFUIText-Regular.ttf")
                (activity.findCachedViewById(R.id.premium_text_View) as TextViewCustomFont).setTypeface(font, Typeface.BOLD)
                // Checking visibility first keeps a banner that is already on screen from jumping
                // back to -550 and replaying its animation on each further tap.
                if ((activity.findCachedViewById(R.id.premium_view) as ConstraintLayout).visibility != View.VISIBLE) {
                    (activity.findCachedViewById(R.id.premium_view) as ConstraintLayout).translationY = -550f
                    EditorUtils.showView(activity.findCachedViewById(R.id.premium_view) as ConstraintLayout)
                    (activity.findCachedViewById(R.id.premium_view) as ConstraintLayout).animate()
                        .translationY(0f).setDuration(400).alpha(1.0f)
                        .setListener(PremiumBannerShownListener(activity))
                }
            } else {
                EditorUtils.hideView(activity.findCachedViewById(R.id.premium_view) as ConstraintLayout)
                // Reset so the flag matches the hidden banner.
                activity.premiumBannerShown = false
            }
        }

        // The ?.let skips a popup that was never created, and only popups that are showing get
        // dismissed.
        activity.allImagesPopup?.let { if (it.isShowing) it.dismiss() }
        activity.singleImagePopup?.let { if (it.isShowing) it.dismiss() }
    }
}
