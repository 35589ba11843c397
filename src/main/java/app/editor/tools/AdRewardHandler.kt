/*
 * Connects rewarded-ad events to the main editor. Opening an ad hides the soft keyboard. Closing
 * it stores a fresh ad from createRewardedAd and reopens the keyboard in text mode. For a granted
 * reward, each branch reads a JSON array from the "custom_share_preferences" file, appends one
 * entry, writes it back with commit, and then refreshes the matching UI. That UI is the sticker
 * fragment, loadFontRewards or the filter adapter. No branch checks for duplicates, so repeated
 * rewards for the same item add repeated entries.
 */
package app.editor.tools

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.jaldatia.beautifulpicture.MainEditing.CustomEditText
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity
import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerFragment
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerType
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerViewPagerAdapter
import com.jaldatia.beautifulpicture.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.EditorUtils
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * RewardedAdCallback acting on MainEditingActivity. onUserEarnedReward appends the current sticker, font or filter
 * to a JSON list in SharedPreferences, chosen by editMode.
 */
class AdRewardHandler (private val activity: MainEditingActivity) : RewardedAdCallback() {

    override fun onRewardedAdClosed() {
        // A new ad is requested on every close, whether or not a reward was earned.
        activity.rewardedAd = activity.createRewardedAd()
        if (activity.editMode == EditorMode.TEXT) {
            val textInput = activity.findViewById<CustomEditText>(R.id.text_input)
            EditorUtils.showSoftKeyboard(textInput)
        }
    }

    override fun onRewardedAdFailedToShow(adError: AdError) {

    }

    override fun onRewardedAdOpened() {
        // The first call hides only a keyboard shown implicitly for text_input, with
        // HIDE_IMPLICIT_ONLY. The second targets whichever view holds focus and passes flags 0, so
        // that keyboard is hidden whatever way it was shown.
        val editView = activity.findViewById<CustomEditText>(R.id.text_input)
        val imm = editView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(editView.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        val videoRewardView = activity.findViewById<ConstraintLayout>(R.id.video_reward_view)
        // The reward prompt is hidden only when it is still visible.
        if (videoRewardView.visibility == View.VISIBLE)EditorUtils.hideView(activity.findViewById<ConstraintLayout>(R.id.video_reward_view))
        when (activity.editMode) {
            EditorMode.STICKER -> {
                // With no selected sticker nothing is stored, yet the reset below still runs.
                activity.selectedSticker?.let { sticker ->
                    val sharedPreferences = activity.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE)
                    val gson = Gson()

                    // A missing key yields null and an empty list; otherwise Gson rebuilds the
                    // stored list and the new sticker is appended to it.
                    val json: String? = sharedPreferences.getString("sticker_reward", null)

                    val type: Type = object : TypeToken<MutableList<Sticker?>?>() {}.type

                    // Safely unwrap 'json' to avoid crashes
                    var stickerList: MutableList<Sticker> =
                        if (json == null) ArrayList() else gson.fromJson<MutableList<Sticker>>(json, type)

                    stickerList.add(sticker)

                    val updatedJson: String = Gson().toJson(stickerList)
                    val editor = sharedPreferences.edit()
                    editor.putString("sticker_reward", updatedJson)
                    // commit writes synchronously; its Boolean result is ignored.
                    editor.commit()
                    if (activity.stickerLists.isNotEmpty()) {
                        val stickerAtCurrentCategory = activity.stickerLists[activity.stickerCategoryPosition]

                        // first throws NoSuchElementException when no sticker in the current
                        // category has the rewarded sticker's path.
                        val stickered = stickerAtCurrentCategory.first { it.path == sticker.path }

                        // The in-memory entry is changed to StickerType.NONE before the fragment
                        // at the same category index reloads, so the reloaded list shows the new
                        // type.
                        stickered.type = StickerType.NONE

                        val adapter = activity.findViewById<ViewPager2>(R.id.vp_sticker).adapter as StickerViewPagerAdapter
                        val fragment = adapter.fragments[activity.stickerCategoryPosition] as StickerFragment
                        fragment.reloadStickerList()
                    }
                }
                // Clearing the selection stops a later reward from storing the same sticker again
                // without a new pick.
                activity.selectedSticker = null // Reset selectedSticker after processing
            }

            EditorMode.TEXT -> {
                val sharedPreferences = activity.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE)
                // Fonts are stored by list position; for example, a stored [2] becomes [2,5] after
                // a reward at position 5.
                val fontPosition = activity.fontPosition

                val gson = Gson()
                val json = sharedPreferences.getString("font_reward", null)
                val type = object : TypeToken<MutableList<Int?>?>() {}.type

                // Ensure we start with a mutable list
                val fontReward: MutableList<Int> =
                    if (json == null) mutableListOf() else gson.fromJson<MutableList<Int>>(json, type)

                fontReward.add(fontPosition)

                val updateJson = Gson().toJson(fontReward)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("font_reward", updateJson)
                editor.commit()

                // This runs after commit, so the stored list already holds the new position.
                activity.loadFontRewards()
            }

            EditorMode.FILTER -> {
                val sharedPreferences =
                    activity.getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE)
                // The same currentCustomFilter.preset.name value is stored and then used below to find the
                // matching customFilters entry.
                val filterName = activity.currentCustomFilter.preset.name

                val gson = Gson()
                val json = sharedPreferences.getString("filter_reward", null)
                val type = object : TypeToken<MutableList<String?>?>() {}.type

                val filterReward: MutableList<String> =
                    if (json == null) mutableListOf() else gson.fromJson<MutableList<String>>(json, type)

                // Example: a stored ["A"] becomes ["A","B"] when the current filter's preset name
                // is "B".
                filterReward.add(filterName)

                val updatedJson = Gson().toJson(filterReward)
                val editor = sharedPreferences.edit()
                editor.putString("filter_reward", updatedJson)
                editor.commit()

                // Update the UI
                for (filterItem in activity.customFilters) {
                    // Only the first filter whose preset name matches is flagged, and the adapter
                    // is notified once before the loop stops.
                    if (filterItem.preset.name == activity.currentCustomFilter.preset.name) {
                        filterItem.rewarded = true
                        activity.filterAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
            else -> Unit // Handle other modes if necessary
        }
    }
}
