/*
 * Runs the photo editing screen. onCreate shows a loading layout with banner, interstitial and
 * rewarded ads. initOriginalBitmap later copies the working bitmap into originalBitmap, the filter
 * overlay and the editor view, then starts the filter thumbnails; a background coroutine renders
 * them and hands each one to the main thread, where it joins customFilters and FilterLoadTask
 * runs. Seven purchase flags in "custom_share_preferences" decide whether ads show, while
 * unlock_filters, unlock_fonts and unlock_all drive the shared premium banner, whose tag tells
 * openShop which pack to open. Saving writes the full-resolution copy or the editor view, scans
 * the file, then shows an interstitial or opens AfterSaveActivity.
 */
package com.jaldatia.beautifulpicture.MainEditing

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.editor.tools.*
import com.bumptech.glide.Glide
import com.jaldatia.beautifulpicture.CustomApplication
import app.util.EditorUtils
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont
import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategory
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategoryAdapter
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerFragment
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerViewPagerAdapter
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity
import app.shop.items.ItemType
import com.jaldatia.beautifulpicture.Shop.ShopActivity
import app.dialog.CustomDialog
import com.jaldatia.beautifulpicture.Utils.JNIManager
import app.dialog.FilterPresetsKt.buildPresets
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ja.burhanrashid52.photoeditor.BrushDrawingView
import ja.burhanrashid52.photoeditor.CustomFilter
import ja.burhanrashid52.photoeditor.FilterOverlayView
import ja.burhanrashid52.photoeditor.FullResolutionSaveTask
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.nativePort.CGENativeLibrary
import top.defaults.colorpicker.ColorPickerView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class MainEditingActivity : AppCompatActivity(), OnFinishListener {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adView: AdView
    /**
     * Set by refreshUnlockState from unlock_filters or unlock_all. While it is true, a thumbnail
     * click skips updateFilterPremiumState, and updatePremiumView and updateFontPremiumState never
     * bring back the filters pack text.
     */
    @JvmField
    var filterUnlocked: Boolean = false
    /**
     * Set from unlock_fonts or unlock_all by refreshUnlockState and checkFontUnlock. While it is
     * true, updatePremiumView and updateFilterPremiumState do not bring back the fonts pack text.
     */
    @JvmField
    var fontUnlocked: Boolean = false
    /**
     * Starts true, so the !adLoaded checks in onCreate and onStart call loadBannerAd only after
     * something sets it false, as onAdFailedToLoad does; onAdLoaded sets it true again.
     */
    var adLoaded: Boolean = true
    /**
     * Starts true, and onStart returns early while it holds. This matters because the later part
     * of onStart force-unwraps the vp_sticker adapter and reads views of the full editing layout.
     */
    @JvmField
    var isSettingUp: Boolean = true
    lateinit var slideAnimation: Animation
    lateinit var colorAdapterForDrawing: ColorAdapter
    lateinit var colorAdapterForText: ColorAdapter
    lateinit var fontLinearLayoutManager: LinearLayoutManager
    lateinit var fontAdapter: FontAdapter
    lateinit var filterLayoutManager: LinearLayoutManager
    lateinit var filterAdapter: FilterAdapter
    /**
     * Nullable filter overlay, and every use here is null-checked. It receives a copy of the
     * source bitmap in initOriginalBitmap and each filter the user picks.
     */
    @JvmField
    var photoFilterHelper: FilterOverlayView? = null
    /**
     * Adapter position of the last thumbnail tapped, set in the filterAdapter click handler.
     */
    @JvmField
    var currentFilterPosition: Int = 0
    @JvmField
    var previousFilterPosition: Int = 0
    /**
     * Assigned first by FilterLoadTask when the index-0 thumbnail arrives, then on each thumbnail
     * click. showFilterName and onActivityResult (when photoFilterHelper exists) read it, so they
     * need that first assignment.
     */
    lateinit var currentCustomFilter: CustomFilter
    lateinit var previousCustomFilter: CustomFilter
    /**
     * True while the filters pack offer is pending. updateFilterPremiumState sets and clears it;
     * updatePremiumView checks it first, and updateFontPremiumState falls back to it, in both
     * cases only while filterUnlocked is false.
     */
    @JvmField
    var filterPremiumShown: Boolean = false
    @JvmField
    var redoInProgress: Boolean = false
    /**
     * Brush colour; showColorPickerPanel opens the picker at this value in DRAW mode.
     */
    @JvmField
    var drawColor: Int = 0
    @JvmField
    var brushOpacity: Int = 255
    @JvmField
    var eraserActive: Boolean = false
    lateinit var currentFont: Typeface
    /**
     * Colour for new text. showTextInput applies it to the input field, the picker opens at it
     * outside DRAW mode, and hideTextEditor(true) resets it from colorList.
     */
    @JvmField
    var textColor: Int = 0
    @JvmField
    var fontPremiumShown: Boolean = false
    /**
     * Index into colorList of the chosen text colour. hideTextEditor(true) resets it to
     * defaultTextColorIndex, together with colorAdapterForText's selection.
     */
    @JvmField
    var selectedTextColorIndex: Int = 1
    @JvmField
    var defaultTextColorIndex: Int = 1
    /**
     * Index into fontsList. hideTextEditor(true) restores it from previousFontPosition and reloads
     * currentFont from fonts_text/ plus that entry; showTextInput checks its premium state.
     */
    @JvmField
    var fontPosition: Int = 0
    @JvmField
    var previousFontPosition: Int = 0
    /**
     * onActivityResult acts only on RESULT_OK results that carry this request code.
     */
    @JvmField
    var cropRequestCode: Int = 101
    @JvmField
    var stickerCategories: ArrayList<StickerCategory> = ArrayList<StickerCategory>()
    lateinit var stickerCategoryAdapter: StickerCategoryAdapter
    @JvmField
    var stickerCategoryPosition: Int = 0
    @JvmField
    var selectedSticker: Sticker? = null
    /**
     * Nullable editor. Brush mode, undo/redo and the premium-text scan check it for null, while
     * saveImage force-unwraps it.
     */
    @JvmField
    var photoEditor: PhotoEditor? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    @JvmField
    var photoPath: String = ""
    @JvmField
    var editedTextView: View? = null
    @JvmField
    val textStyleBuilder: TextStyleBuilder = TextStyleBuilder()
    /**
     * In TEXT mode, back closes the text editor and onStart reopens the keyboard. In DRAW mode,
     * the colour picker edits drawColor. hideTextEditor returns the mode to NONE.
     */
    @JvmField
    var editMode: EditorMode = EditorMode.NONE
    /**
     * Display-sized working bitmap that the thumbnails are rendered from. initFilterRecyclerView
     * force-unwraps it, so it must be set before that call.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Cleared in onDestroy. The background thumbnail loop checks it before each preset and stops
     * at the first false.
     */
    var activityActive: Boolean = true
    /**
     * Path reported by the last successful save.
     */
    @JvmField
    var savedImagePath: String = ""
    /**
     * Set only in onActivityResult. hasFullResolutionCopy starts true, so saveImage reads this
     * field and needs that assignment first.
     */
    lateinit var bitmapInFullResolutionToSave: Bitmap
    /**
     * Becomes false when the full-resolution copy in onActivityResult runs out of memory;
     * saveImage then saves the editor view instead.
     */
    @JvmField
    var hasFullResolutionCopy: Boolean = true
    /**
     * showRewardedAd replaces it with a fresh ad whenever it is not loaded at show time.
     */
    lateinit var rewardedAd: RewardedAd
    /**
     * Loaded once in onCreate with InterstitialAdListener; afterSave shows it only when it is
     * loaded.
     */
    lateinit var interstitialAd: InterstitialAd
    lateinit var customApplication: CustomApplication
    @JvmField
    var interstitialRetryCount: Int = 0
    @JvmField
    var stickerLists: ArrayList<ArrayList<Sticker>> = ArrayList<ArrayList<Sticker>>()
    /**
     * Colour strings for Color.parseColor, indexed by the text colour indexes.
     */
    @JvmField
    var colorList: ArrayList<String> = ArrayList<String>()
    /**
     * Font file names, loaded from assets under fonts_text/.
     */
    @JvmField
    var fontsList: ArrayList<String> = ArrayList<String>()
    /**
     * Filled only on the main thread as thumbnails finish. initFilterRecyclerView replaces it with
     * a new list before building filterAdapter on that list, and FilterLoadTask reads its size.
     */
    var customFilters: ArrayList<CustomFilter> = ArrayList<CustomFilter>()
    @JvmField
    var restoredFilterPosition: Int = 0
    @JvmField
    var colorLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Slides the view back to translationY 0 after a 250 ms delay, over 150 ms.
     */
    fun animateViewIn(view: View) {
        view.animate().translationY(0f).setStartDelay(250).setDuration(150)
            .setListener(SlideInEndListener())
    }

    /**
     * Same slide back to 0, starting after 150 ms and lasting 200 ms.
     */
    fun animateViewInDelayed(view: View) {
        view.animate().translationY(0f).setStartDelay(150).setDuration(200)
            .setListener(SlideInDelayedEndListener())
    }

    /**
     * Slides the view to target over 150 ms; ViewHideAnimatorListener hides it when the slide
     * ends.
     */
    fun slideViewOut(view: View, target: Float) {
        view.animate().translationY(target).setDuration(150)
            .setListener(ViewHideAnimatorListener(view))
    }

    /**
     * Delayed form of slideViewOut, with a 150 ms delay and 200 ms length, ending in
     * ViewInvisibleAnimatorListener.
     */
    fun slideViewOutDelayed(view: View, target: Float) {
        view.animate().translationY(target).setStartDelay(150).setDuration(200)
            .setListener(ViewInvisibleAnimatorListener(view))
    }

    /**
     * Leaves eraser mode. It clears eraserActive, turns brush drawing on when an editor exists,
     * and swaps both icons to the brush-active state.
     */
    fun switchToBrush() {
        this.eraserActive = false
        val editor = this.photoEditor
        editor?.setBrushDrawingMode(true)
        (findViewById<View>(R.id.erase_btn) as ImageView).setImageResource(R.drawable.ic_eraser)
        (findViewById<View>(R.id.icon_brush) as ImageView).setImageResource(
            R.drawable.ic_paintbrush_active
        )
    }

    /**
     * Re-encodes the bitmap as a JPEG at the given quality, decodes it with inSampleSize
     * sampleSize, then scales to width by height without filtering. If decoding or scaling runs
     * out of memory, it retries with sampleSize + 1. For example, sampleSize = 2 decodes at half
     * width and half height, which is a quarter of the pixels.
     */
    fun compressAndDecodeBitmap(bitmap: Bitmap, width: Int, height: Int, sampleSize: Int, quality: Int = 100): Bitmap {
        val options = BitmapFactory.Options()
        val bytes: ByteArray
        try {
            options.inSampleSize = sampleSize
            val baos = ByteArrayOutputStream()
            // The JPEG round trip yields a new bitmap decoded from bytes. quality is the 0–100
            // JPEG quality and drops by 20 for each encoding failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            bytes = baos.toByteArray()
        } catch (e: OutOfMemoryError) {
            // An out-of-memory error while encoding retries with quality lowered by 20; the other
            // arguments stay the same.
            return compressAndDecodeBitmap(bitmap, width, height, sampleSize, quality - 20)
        }
        return try {
            // decodeByteArray returns roughly the encoded bitmap's size divided by sampleSize, and
            // createScaledBitmap stretches that to exactly width by height without filtering. For
            // example, a 4000×3000 input with sampleSize 2 decodes to about 2000×1500 and is then
            // scaled to the requested size.
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeByteArray(
                    bytes,
                    0,
                    bytes.size,
                    options
                ), width, height, false
            )
        } catch (e: OutOfMemoryError) {
            compressAndDecodeBitmap(bitmap, width, height, sampleSize + 1, quality)
        }
    }

    /**
     * Gives the screen width in dp for an anchored adaptive banner. For example, 1080 pixels at
     * density 2.625 gives 411 dp after truncation.
     */
    fun getAdSize(): AdSize {
        val display: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (outMetrics.widthPixels / density).toInt())
    }

    /**
     * Closes the text input. With restoreToolbar true, it first discards this session's colour and
     * font choice: the colour goes back to defaultTextColorIndex, the font goes back to
     * previousFontPosition, the font unlock check reruns and the reward offer is hidden. In both
     * cases the keyboard and input go away, the top buttons and bottom container return, and
     * editMode becomes NONE.
     */
    fun hideTextEditor(restoreToolbar: Boolean) {
        if (restoreToolbar) {
            val colorAdapter = this.colorAdapterForText
            colorAdapter.selectedPosition = this.defaultTextColorIndex
            colorAdapter.notifyDataSetChanged()
            this.selectedTextColorIndex = this.defaultTextColorIndex
            // Index 0 is not parsed, so with that default textColor keeps its current value.
            if (this.defaultTextColorIndex > 0) this.textColor = Color.parseColor(this.colorList[this.defaultTextColorIndex])
            this.fontPosition = this.previousFontPosition
            currentFont = Typeface.createFromAsset(
                assets,
                "fonts_text/" + this.fontsList.get(this.previousFontPosition)
            )
            checkFontUnlock()
            hideVideoRewardView()
        }
        EditorUtils.hideSoftKeyboard(findViewById<CustomEditText>(R.id.text_input))
        EditorUtils.hideView(findViewById<ConstraintLayout>(R.id.text_input_container))
        findViewById<CustomEditText>(R.id.text_input).text?.clear()
        EditorUtils.hideView(findViewById<View>(R.id.text_edit_view_opaque))
        val premiumPrefs: SharedPreferences =
            getSharedPreferences("custom_share_preferences", 0)
        // Any one of the seven purchase flags keeps the banner container hidden; it comes back
        // only when none is set.
        if (!(premiumPrefs.getBoolean("unlock_all", false)
                    || premiumPrefs.getBoolean("remove_ads", false)
                    || premiumPrefs.getBoolean("unlock_fonts", false)
                    || premiumPrefs.getBoolean("unlock_filters", false)
                    || premiumPrefs.getBoolean("unlock_cut_out", false)
                    || premiumPrefs.getBoolean("unlock_stickers", false)
                    || premiumPrefs.getBoolean("unlock_collages", false))
        ) {
            EditorUtils.showView(findViewById<LinearLayout>(R.id.ad_view_edit_main_container))
        }
        EditorUtils.showView(findViewById<ImageView>(R.id.main_edit_cancel))
        EditorUtils.showView(findViewById<ImageView>(R.id.main_edit_check))
        EditorUtils.makeInvisible(findViewById<ConstraintLayout>(R.id.color_layout))
        EditorUtils.showView(findViewById<View>(R.id.bottom_view_container))
        this.editMode = EditorMode.NONE
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Called through CustomEditText's back key. Closing here discards the text colour and font
     * choices, like the back button.
     */
    override fun onFinish() {
        hideTextEditor(true)
    }

    /**
     * Requests a banner into adView. A load shows the in-editor banner container and sets
     * adLoaded; a failure clears adLoaded, so the next onStart without purchases tries again.
     */
    fun loadBannerAd() {
        val adView: AdView = this.adView
        adView.loadAd(AdRequest.Builder().build())
        this.adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                EditorUtils.showView(findViewById<LinearLayout>(R.id.ad_view_edit_main_container))
                this@MainEditingActivity.adLoaded = true
            }

            override fun onAdFailedToLoad(i: Int) {
                this@MainEditingActivity.adLoaded = false
            }
        }
    }

    /**
     * Reads the "font_reward" JSON array of font positions (empty when the key is missing) and
     * hands it to fontAdapter, which must already exist.
     */
    fun loadFontRewards() {
        val settings: SharedPreferences =
            getSharedPreferences("custom_share_preferences", 0)
        val gson = Gson()
        val json: String? = settings.getString("font_reward", null as String?)
        val fontsReward: ArrayList<Int> =
            if (json == null) ArrayList() else gson.fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type)
        val adapter = fontAdapter
        adapter.rewardedPositions = fontsReward
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts building one thumbnail per preset from originalBitmap and attaches filterAdapter to
     * the filter strip. The adapter is created right after the coroutine is launched, on the same
     * customFilters list, so it may start empty and fill as thumbnails arrive.
     */
    fun initFilterRecyclerView() {
        // A new list; filterAdapter below is bound to this instance, and each finished thumbnail
        // is appended to it.
        this.customFilters = ArrayList<CustomFilter>()
        val original: Bitmap = this.originalBitmap!!
        // With sampleSize 1 and the original size, this is a full-quality JPEG round trip, which
        // gives the background loop its own bitmap rather than originalBitmap.
        val bitmap = compressAndDecodeBitmap(
            original,
            original.width,
            original.height,
            1
        )
        val fIntensity =
            getSharedPreferences("custom_share_preferences", 0)
        val gson = Gson()
        val json: String? = fIntensity.getString("filter_reward", null as String?)
        // "filter_reward" lists the names of rewarded presets, matched against preset.name. It is
        // empty when the key is missing.
        val listReward: ArrayList<String> =
            if (json == null) ArrayList() else gson.fromJson(
                json,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        // Thumbnails are rendered off the main thread; the adapter is refreshed on the main thread as they arrive
        CoroutineScope(Dispatchers.Default).launch {
            buildPresets().forEachIndexed { index, preset ->
                if (!activityActive) {
                    return@launch
                }
                // Each preset starts from a 100×100 centre-cropped thumbnail of that bitmap.
                var tempBitmap: Bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                // The configs are applied in order, each pass filtering the previous result at
                // intensity 1.0; map is used only for this side effect.
                preset.configs.map {
                    tempBitmap = CGENativeLibrary.filterImage_MultipleEffects(tempBitmap, it, 1.0f)
                }
                val filter: CustomFilter
                // Only presets 6 to 15 can be marked rewarded. For example, index 7 whose name
                // appears in filter_reward, with no purchase flag set, gets rewarded true; index 7
                // with any flag set, or index 16, gets false.
                if (index in 6..15) {
                    // The purchase flags are read again for each preset in the range.
                    val shared: SharedPreferences =
                        getSharedPreferences("custom_share_preferences", 0)
                    if (!(shared.getBoolean("unlock_all", false)
                                || shared.getBoolean("remove_ads", false)
                                || shared.getBoolean("unlock_fonts", false)
                                || shared.getBoolean("unlock_filters", false)
                                || shared.getBoolean("unlock_cut_out", false)
                                || shared.getBoolean("unlock_stickers", false)
                                || shared.getBoolean("unlock_collages", false))
                    ) {
                        var rewarded = false
                        // A match anywhere in the list is enough, and a duplicate name changes
                        // nothing.
                        for (name in listReward) {
                            if (name == preset.name) {
                                rewarded = true
                            }
                        }
                        filter = CustomFilter(tempBitmap, preset, false, rewarded)
                    } else {
                        filter = CustomFilter(tempBitmap, preset, false, false)
                    }
                } else {
                    filter = CustomFilter(tempBitmap, preset, false, false)
                }
                // Each finished thumbnail is added to the adapter's list on the main thread;
                // FilterLoadTask decides whether to refresh the adapter.
                CoroutineScope(Dispatchers.Main).launch {
                    customFilters.add(filter)
                    // The launches are queued from one coroutine in loop order, so filters are
                    // appended in preset order. index is the preset's position, not the list size.
                    FilterLoadTask(this@MainEditingActivity, index).run()
                }
            }
        }
        // Click handler: scrolls the strip to reveal a neighbour, applies the filter, resets the
        // intensity bar and updates the premium and reward views.
        this.filterAdapter = FilterAdapter(customFilters) { filter, position ->
            val layoutManager =
                (findViewById<View>(R.id.filter_thumb_recyclerView) as RecyclerView).layoutManager
            val speedyLinearLayoutManager: SpeedyLinearLayoutManager =
                layoutManager as SpeedyLinearLayoutManager
            val findFirstVisibleItemPosition: Int =
                speedyLinearLayoutManager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition: Int =
                speedyLinearLayoutManager.findLastVisibleItemPosition()
            val findFirstCompletelyVisibleItemPosition: Int =
                speedyLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
            val findLastCompletelyVisibleItemPosition: Int =
                speedyLinearLayoutManager.findLastCompletelyVisibleItemPosition()
            // An item at the last visible or fully visible slot scrolls toward position + 1, one at
            // the first visible or fully visible slot toward position - 1.
            if (position == findLastVisibleItemPosition || position == findLastCompletelyVisibleItemPosition) {
                (findViewById<View>(R.id.filter_thumb_recyclerView) as RecyclerView).smoothScrollToPosition(
                    position + 1
                )
            } else if (position == findFirstVisibleItemPosition || position == findFirstCompletelyVisibleItemPosition) {
                (findViewById<View>(R.id.filter_thumb_recyclerView) as RecyclerView).smoothScrollToPosition(
                    position - 1
                )
            }
            currentCustomFilter = filter
            currentFilterPosition = position
            // The overlay switches to the chosen filter, and the intensity bar is reset to 255 for
            // it.
            val helper = photoFilterHelper
            helper?.setFilter(filter, null)
            (findViewById<View>(R.id.filter_intensity_seekBar) as SeekBar).progress = 255
            // Positions above 15 may raise the filters pack banner. Lower positions let the banner
            // fall back to a pending fonts offer or hide it.
            if (!filterUnlocked) {
                updateFilterPremiumState(position)
            }
            // The reward offer appears only for positions 6..15 when filter.rewarded is not set and no
            // purchase flag is set.
            if (position < 6 || position >= 16 || filter.rewarded) {
                hideVideoRewardView()
            } else {
                val appPrefs = getSharedPreferences("custom_share_preferences", 0)
                if (appPrefs.getBoolean("unlock_all", false)
                    || appPrefs.getBoolean("remove_ads", false)
                    || appPrefs.getBoolean("unlock_fonts", false)
                    || appPrefs.getBoolean("unlock_filters", false)
                    || appPrefs.getBoolean("unlock_cut_out", false)
                    || appPrefs.getBoolean("unlock_stickers", false)
                    || appPrefs.getBoolean("unlock_collages", false)
                ) {
                    hideVideoRewardView()
                } else {
                    showVideoRewardView(this)
                }
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.filter_thumb_recyclerView)
        recyclerView.adapter = this.filterAdapter
        // The layout manager is set after the adapter. The click handler casts it to
        // SpeedyLinearLayoutManager, so a different manager here would make those clicks throw.
        findViewById<RecyclerView>(R.id.filter_thumb_recyclerView).layoutManager =
            SpeedyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Shows the current filter's name at alpha 0 and fades it to 0.6 over 100 ms;
     * FilterNameFadeAnimator takes over from there. It reads currentCustomFilter, which must be
     * set.
     */
    fun showFilterName(activity: MainEditingActivity) {
        EditorUtils.showView(activity.findViewById<View>(R.id.filter_name_text) as TextViewCustomFont)
        (activity.findViewById<View>(R.id.filter_name_text) as TextViewCustomFont).alpha = 0.0f
        (activity.findViewById<View>(R.id.filter_name_text) as TextViewCustomFont).text =
            activity.currentCustomFilter.preset.name
        (activity.findViewById<View>(R.id.filter_name_text) as TextViewCustomFont).animate()
            .alpha(0.6f).setDuration(100).setListener(FilterNameFadeAnimator(activity))
    }

    /**
     * Sets the banner text in bold SF UI Text from assets, loading the typeface on every call.
     */
    fun setPremiumText(text: String) {
        (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).text = text
        val typeface: Typeface = Typeface.createFromAsset(getAssets(), "font_home/SFUIText-Regular.ttf")
        (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setTypeface(
            typeface,
            Typeface.BOLD
        )
    }

    /**
     * For an index above 15 with neither unlock_filters nor unlock_all set, this raises the
     * filters pack banner. If the banner is hidden it slides in from -550 over 400 ms; if it is
     * already shown it only takes the new text and tag. Every other case falls through: a pending,
     * still-locked fonts offer takes over the banner, otherwise the banner is hidden, and
     * filterPremiumShown becomes false. For example, tapping index 16 while locked shows the
     * offer, and a later tap on index 3 removes it.
     */
    fun updateFilterPremiumState(filterIndex: Int) {
        if (filterIndex > 15) {
            val sharedprefs: SharedPreferences =
                getSharedPreferences("custom_share_preferences", 0)
            val unlocked: Boolean =
                sharedprefs.getBoolean("unlock_filters", false) || sharedprefs.getBoolean(
                    "unlock_all",
                    false
                )
            if (!unlocked) {
                this.filterPremiumShown = true
                setPremiumText("Get All Filters Pack")
                (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setTag(
                    ToolTarget.FILTER
                )
                if ((findViewById<View>(R.id.premium_view) as ConstraintLayout).getVisibility() != View.VISIBLE) {
                    (findViewById<View>(R.id.premium_view) as ConstraintLayout).setTranslationY(
                        -550.0f
                    )
                    EditorUtils.showView(findViewById<View>(R.id.premium_view) as ConstraintLayout)
                    (findViewById<View>(R.id.premium_view) as ConstraintLayout).animate()
                        .translationY(0.0f).setDuration(400).alpha(1.0f)
                        .setListener(PremiumViewShowListener())
                    return
                }
                return
            }
        }
        if (this.fontPremiumShown && !this.fontUnlocked) {
            (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setText("Get All Fonts Pack")
            (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setTag(ToolTarget.TEXT)
        } else {
            EditorUtils.hideView((findViewById<View>(R.id.premium_view) as ConstraintLayout))
        }
        this.filterPremiumShown = false
    }

    /**
     * Mirrors updateFilterPremiumState with fonts and filters swapped. An index above 15 without
     * unlock_fonts or unlock_all raises the fonts pack banner tagged TEXT. Any other index hands
     * the banner to a pending filters offer or hides it, then clears fontPremiumShown.
     */
    fun updateFontPremiumState(fontIndex: Int) {
        if (fontIndex > 15) {
            val sharedprefs: SharedPreferences =
                getSharedPreferences("custom_share_preferences", 0)
            val unlocked: Boolean =
                sharedprefs.getBoolean("unlock_fonts", false) || sharedprefs.getBoolean(
                    "unlock_all",
                    false
                )
            if (!unlocked) {
                this.fontPremiumShown = true
                setPremiumText("Get All Fonts Pack")
                (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setTag(
                    ToolTarget.TEXT
                )
                if ((findViewById<View>(R.id.premium_view) as ConstraintLayout).getVisibility() != View.VISIBLE) {
                    (findViewById<View>(R.id.premium_view) as ConstraintLayout).setTranslationY(
                        -550.0f
                    )
                    EditorUtils.showView(findViewById<View>(R.id.premium_view) as ConstraintLayout)
                    (findViewById<View>(R.id.premium_view) as ConstraintLayout).animate()
                        .translationY(0.0f).setDuration(400).alpha(1.0f)
                        .setListener(PremiumViewFadeListener())
                    return
                }
                return
            }
        }
        if (this.filterPremiumShown && !this.filterUnlocked) {
            (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setText("Get All Filters Pack")
            (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).setTag(ToolTarget.FILTER)
        } else {
            EditorUtils.hideView((findViewById<View>(R.id.premium_view) as ConstraintLayout))
        }
        this.fontPremiumShown = false
    }

    /**
     * Shows the filters offer when it is pending and locked; otherwise shows the fonts offer when
     * it is pending and locked; otherwise hides the banner. It changes only the text, leaving the
     * tag as last set.
     */
    fun updatePremiumView() {
        if (this.filterPremiumShown && !this.filterUnlocked) {
            setPremiumText("Get All Filters Pack")
            EditorUtils.showView(findViewById<View>(R.id.premium_view) as ConstraintLayout)
        } else if (!this.fontPremiumShown || this.fontUnlocked) {
            EditorUtils.hideView(findViewById<View>(R.id.premium_view) as ConstraintLayout)
        } else {
            setPremiumText("Get All Fonts Pack")
            EditorUtils.showView(findViewById<View>(R.id.premium_view) as ConstraintLayout)
        }
    }

    /**
     * Opens the text editor with savedText in the current colour and font. It hides the ad
     * container, the top buttons and the bottom container, then checks the current font's premium
     * state and reloads the rewarded fonts. hideTextEditor undoes these view changes.
     */
    fun showTextInput(savedText: String) {
        findViewById<CustomEditText>(R.id.text_input).setText(savedText)
        findViewById<CustomEditText>(R.id.text_input).setTextColor(this.textColor)
        val customEditText: EditText = findViewById<CustomEditText>(R.id.text_input)
        customEditText.setTypeface(currentFont)
        EditorUtils.showView(findViewById<ConstraintLayout>(R.id.text_input_container))
        findViewById<CustomEditText>(R.id.text_input).requestFocus()
        EditorUtils.showSoftKeyboard(findViewById<CustomEditText>(R.id.text_input))
        EditorUtils.showView(findViewById<View>(R.id.text_edit_view_opaque))
        EditorUtils.hideView(findViewById<LinearLayout>(R.id.ad_view_edit_main_container))
        EditorUtils.makeInvisible(findViewById<ImageView>(R.id.main_edit_cancel))
        EditorUtils.makeInvisible(findViewById<ImageView>(R.id.main_edit_check))
        EditorUtils.showView(findViewById<ConstraintLayout>(R.id.color_layout))
        EditorUtils.hideView(findViewById<View>(R.id.bottom_view_container))
        updateFontPremiumState(this.fontPosition)
        loadFontRewards()
    }

    /**
     * With unlock_fonts or unlock_all set, this marks fonts as unlocked. Otherwise
     * fontPremiumShown is recomputed: it becomes true only when the editor holds a view tagged
     * "text_premium", and with no editor it stays false. updatePremiumView then redraws the banner
     * from the new state.
     */
    fun checkFontUnlock() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("custom_share_preferences", 0)
        if (sharedPreferences.getBoolean("unlock_fonts", false) || sharedPreferences.getBoolean(
                "unlock_all",
                false
            )
        ) {
            this.fontUnlocked = true
            updatePremiumView()
            return
        }
        this.fontPremiumShown = false
        val addedViews = this.photoEditor?.addedViews
        if (addedViews != null) {
            // A premium text on the canvas keeps the fonts offer visible
            if (addedViews.none { it.tag == "text_premium" }) {
                updatePremiumView()
                return
            }
            this.fontPremiumShown = true
            updatePremiumView()
        }
        updatePremiumView()
    }

    /**
     * Undo is enabled only while a BrushDrawingView is among the added views; 0.3 alpha marks a disabled
     * button.
     */
    fun updateUndoRedoButtons() {
        val editor = this.photoEditor
        // A brush layer among the added views means there is drawing to undo; with no editor, the
        // button is dimmed.
        val canUndo = editor != null && editor.addedViews.any { it is BrushDrawingView }
        if (canUndo) {
            (findViewById<View>(R.id.undo_btn) as ImageView).setAlpha(1.0f)
        } else {
            (findViewById<View>(R.id.undo_btn) as ImageView).setAlpha(0.3f)
        }
        // Comparing with false treats a missing editor or list like an empty one, so redo is
        // dimmed in that case.
        val canRedo = this.photoEditor?.redoViews?.isEmpty() == false
        val redoButton = findViewById<View>(R.id.redo_btn) as ImageView
        if (canRedo) {
            redoButton.setAlpha(1.0f)
        } else {
            redoButton.setAlpha(0.3f)
        }
    }

    /**
     * Rereads the filter and font unlock flags, pushes them to whichever adapter is attached, and
     * redraws the banner. The null checks cover the loading layout, where these recycler views are
     * absent or have no adapter yet.
     */
    fun refreshUnlockState() {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("custom_share_preferences", 0)
        this.fontUnlocked =
            sharedPreferences.getBoolean("unlock_fonts", false) || sharedPreferences.getBoolean(
                "unlock_all",
                false
            )
        this.filterUnlocked =
            sharedPreferences.getBoolean("unlock_filters", false) || sharedPreferences.getBoolean(
                "unlock_all",
                false
            )
        val fontRecyclerView: RecyclerView? = findViewById(R.id.font_pick_recyclerView)
        if (fontRecyclerView != null && fontRecyclerView.adapter != null) {
            val adapter: FontAdapter =
                (findViewById<View>(R.id.font_pick_recyclerView) as RecyclerView).adapter as FontAdapter
            adapter.premiumUnlocked = this.fontUnlocked
            adapter.notifyDataSetChanged()
        }
        val filterRecyclerView: RecyclerView? = findViewById(R.id.filter_thumb_recyclerView)
        if (filterRecyclerView != null && filterRecyclerView.adapter != null) {
            val adapter2: FilterAdapter =
                (findViewById<View>(R.id.filter_thumb_recyclerView) as RecyclerView).adapter as FilterAdapter
            adapter2.premiumUnlocked = this.filterUnlocked
            adapter2.notifyDataSetChanged()
        }
        updatePremiumView()
    }

    /**
     * In DRAW mode the picker opens at drawColor; otherwise the keyboard is hidden and the picker
     * opens at textColor. The panel is pushed down by its own height and slid up to 0 over 250 ms;
     * before it has been laid out, its height is 0 and it simply appears.
     */
    fun showColorPickerPanel(activity: MainEditingActivity) {
        val colorPicker: ColorPickerView
        val targetColor: Int
        if (activity.editMode == EditorMode.DRAW) {
            colorPicker = activity.findViewById(R.id.colorPicker_main_edit)
            targetColor = activity.drawColor
        } else {
            val mainEditText = activity.findViewById<View>(R.id.text_input) as CustomEditText
            EditorUtils.hideSoftKeyboard(mainEditText)
            colorPicker = activity.findViewById(R.id.colorPicker_main_edit)
            targetColor = activity.textColor
        }
        colorPicker.setInitialColor(targetColor)
        val pickerLayout = activity.findViewById<View>(R.id.color_picker_layout_main) as ConstraintLayout
        val targetHeight = pickerLayout.getHeight().toFloat()
        pickerLayout.setTranslationY(targetHeight)
        EditorUtils.showView(pickerLayout)
        pickerLayout.animate().translationY(0.0f).setDuration(250)
            .setListener(EmptyAnimatorListener())
    }

    /**
     * Shows the rewarded ad with AdRewardHandler when it is loaded. Otherwise the user sees a
     * toast, and a new ad from createRewardedAd replaces the field, so a later tap can succeed
     * once that ad loads.
     */
    fun showRewardedAd(activity: MainEditingActivity) {
        val rewarded = activity.rewardedAd
        if (rewarded.isLoaded) {
            rewarded.show(activity, AdRewardHandler(activity))
            return
        }
        Log.d("TAG", "The rewarded ad wasn't loaded yet.")
        Toast.makeText(activity, "Rewarded fail to open, please try again.", Toast.LENGTH_LONG)
            .show()
        activity.rewardedAd = activity.createRewardedAd()
    }

    /**
     * Builds a rewarded ad with the same unit and request as onCreate and starts loading it,
     * reporting through RewardedAdReloadCallback; the caller stores the result.
     */
    fun createRewardedAd(): RewardedAd {
        val adId = JNIManager.key4FromJNI()
        val rewardedAd = RewardedAd(this, adId)
        rewardedAd.loadAd(
            AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(),
            RewardedAdReloadCallback(rewardedAd)
        )
        return rewardedAd
    }

    /**
     * Slides the reward offer in from -550 over 400 ms, and does nothing while it is already
     * visible.
     */
    fun showVideoRewardView(activity: MainEditingActivity) {
        val videoRewardView = activity.findViewById<View>(R.id.video_reward_view) as ConstraintLayout
        if (videoRewardView.getVisibility() != View.VISIBLE) {
            videoRewardView.setTranslationY(-550.0f)
            EditorUtils.showView(videoRewardView)
            videoRewardView.animate().translationY(0.0f).setDuration(400).alpha(1.0f)
                .setListener(NoOpAnimatorListener())
        }
    }

    /**
     * Hides the reward offer only if the current layout contains it and it is visible, so it can
     * be called while the loading layout is up.
     */
    fun hideVideoRewardView() {
        if (findViewById<View>(R.id.video_reward_view) as ConstraintLayout? != null) {
            if ((findViewById<View>(R.id.video_reward_view) as ConstraintLayout).getVisibility() == View.VISIBLE) {
                EditorUtils.hideView(findViewById<View>(R.id.video_reward_view) as ConstraintLayout)
            }
        }
    }

    /**
     * Logs a shop event named after the banner's tag, hides the keyboard in text mode and opens
     * the shop. The pack type is STICKER when fromSticker is true, FONT when the tag is TEXT, and
     * FILTER otherwise, including when no tag was ever set.
     */
    fun openShop(fromSticker: Boolean) {
        val tag: Any? = (findViewById<View>(R.id.premium_text_View) as TextViewCustomFont)
            .getTag()
        if (tag == ToolTarget.FILTER) {
            val params = Bundle()
            params.putString("item_id", "go_to_shop_from_edit_with_filter")
            firebaseAnalytics.logEvent("shop_event", params)
        } else if (tag == ToolTarget.TEXT) {
            val params = Bundle()
            params.putString("item_id", "go_to_shop_from_edit_with_text")
            firebaseAnalytics.logEvent("shop_event", params)
        }
        if (editMode == EditorMode.TEXT) {
            EditorUtils.hideSoftKeyboard(findViewById<CustomEditText>(R.id.text_input))
        }
        val intent = Intent(this, ShopActivity::class.java)
        intent.putExtra(
            "pack_type_key",
            (if (fromSticker) ItemType.STICKER else if ((findViewById<View>(R.id.premium_text_View) as TextViewCustomFont).getTag() === ToolTarget.TEXT) ItemType.FONT else ItemType.FILTER).name
        )
        startActivity(intent)
        EditorUtils.animateBottomUpEnter(this)
    }

    /**
     * Without write permission, it requests it under code 70 and returns;
     * onRequestPermissionsResult retries when the permission is granted. With permission, it shows
     * the loading overlay, creates the target file and saves. Successes go to afterSave; save
     * failures and IOException go to showSaveError.
     */
    fun saveImage() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(
                        this,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        70
                    )
                    return
                }
                return
            }
            EditorUtils.showView(findViewById<View>(R.id.v_loading_after_save) as RelativeLayout)
            val myDir: File =
                EditorUtils.getNewFile(this, (getString(R.string.app_name)))
            myDir.createNewFile()
            // Views stay on the canvas after saving, and transparency is kept in the output.
            val saveSettings = SaveSettings.Builder().setClearViewsEnabled(false)
                .setTransparencyEnabled(true).build()
            // hasFullResolutionCopy false means the full-resolution copy could not be made, so the editor
            // view is saved as shown.
            if (!hasFullResolutionCopy) {
                val photoEditor = this.photoEditor!!
                photoEditor.saveAsFile(
                    myDir.getAbsolutePath(),
                    saveSettings,
                    object : PhotoEditor.OnSaveListener {
                        override fun onSuccess(imagePath: String) {
                            afterSave(myDir, imagePath)
                        }

                        override fun onFailure(exception: Exception) {
                            Log.e("PhotoEditor", "Failed to save Image")
                            showSaveError()
                        }
                    })
                return
            }
            val photoEditor = this.photoEditor!!
            // With the full-resolution copy, FullResolutionSaveTask saves that bitmap when
            // photoEditor.matchFullResolution returns non-null; otherwise saveAsFile is used.
            if (photoEditor.matchFullResolution(this.bitmapInFullResolutionToSave) != null) {
                FullResolutionSaveTask(this.photoEditor!!, myDir.getAbsolutePath(), saveSettings, this.bitmapInFullResolutionToSave, object : PhotoEditor.OnSaveListener {
                    override fun onSuccess(imagePath: String) {
                        afterSave(myDir, imagePath)
                    }

                    override fun onFailure(exception: Exception) {
                        Log.e("PhotoEditor", "Failed to save Image")
                        showSaveError()
                    }
                }).execute()
            } else {
                photoEditor.saveAsFile(
                    myDir.getAbsolutePath(),
                    saveSettings,
                    object : PhotoEditor.OnSaveListener {
                        override fun onSuccess(imagePath: String) {
                            afterSave(myDir, imagePath)
                        }

                        override fun onFailure(exception: Exception) {
                            Log.e("PhotoEditor", "Failed to save Image")
                            showSaveError()
                        }
                    })
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showSaveError()
        }
    }

    /** A failed save takes the loading overlay away again and says so. */
    private fun showSaveError() {
        EditorUtils.hideView(findViewById<View>(R.id.v_loading_after_save) as RelativeLayout)
        Toast.makeText(this, "Save Failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Registers the file with the media scanner and records imagePath. The interstitial is shown
     * in place of opening AfterSaveActivity only when it is loaded, ads are enabled in
     * customApplication and no purchase flag is set; in every other case AfterSaveActivity opens
     * directly.
     */
    private fun afterSave(myDir: File, imagePath: String) {
        scanMediaFile(this, myDir.getPath())
        this.savedImagePath = imagePath
        val iAd = interstitialAd
        if (iAd.isLoaded) {
            val customApplication = customApplication
            if (customApplication.adsEnabled) {
                val premiumPrefs: SharedPreferences =
                    getSharedPreferences("custom_share_preferences", 0)
                if (!(premiumPrefs.getBoolean("unlock_all", false)
                            || premiumPrefs.getBoolean("remove_ads", false)
                            || premiumPrefs.getBoolean("unlock_fonts", false)
                            || premiumPrefs.getBoolean("unlock_filters", false)
                            || premiumPrefs.getBoolean("unlock_cut_out", false)
                            || premiumPrefs.getBoolean("unlock_stickers", false)
                            || premiumPrefs.getBoolean("unlock_collages", false))
                ) {
                    interstitialAd.show()
                    return
                }
            }
        }
        openAfterSave(this, imagePath)
    }

    /**
     * Passes the saved path to AfterSaveActivity under the key "PHOTO".
     */
    fun openAfterSave(activity: MainEditingActivity, path: String?) {
        val bundle = Bundle()
        bundle.putString("PHOTO", path)
        val intent = Intent(activity, AfterSaveActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Asks the media scanner to index the path, with no MIME type and no callback.
     */
    fun scanMediaFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * Asks before leaving; only the confirm action calls finish.
     */
    fun confirmQuit() {
        CustomDialog(
            this,
            null, "Your current project will be lost",
            "Yes, I want to quit", true,
            { finish() }, null, false, 0
        ).show()
    }

    /**
     * Back closes things in this order: the text editor (discarding its choices), then an expanded
     * bottom sheet, and otherwise it asks to quit. isInitialized protects the sheet check while
     * the loading layout is still up.
     */
    override fun onBackPressed() {
        if (editMode == EditorMode.TEXT) {
            hideTextEditor(true)
            return
        }

        if (::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            this.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }

        confirmQuit()
    }

    /**
     * Stores one copy as originalBitmap, gives another to the filter overlay, builds the
     * thumbnails and shows a third copy in the editor. Any out-of-memory error, including one from
     * initFilterRecyclerView, retries with a JPEG-recompressed bitmap at half width and half
     * height, and repeats until it fits. For example, 4000×3000 becomes 2000×1500, then 1000×750.
     */
    fun initOriginalBitmap(bitmap: Bitmap) {
        try {
            val input = bitmap.config
            this.originalBitmap = bitmap.copy(input, true)
            if (this.photoFilterHelper != null) {
                val filterHelper = this.photoFilterHelper
                val inputFilter = bitmap.config
                filterHelper?.setOriginalBitmap(bitmap.copy(inputFilter, true))
            }
            initFilterRecyclerView()
            findViewById<PhotoEditorView>(R.id.photoEditorView).source.setImageBitmap(bitmap.copy(bitmap.config, true))
        } catch (e: OutOfMemoryError) {
            val halfWidth = bitmap.width / 2
            initOriginalBitmap(compressAndDecodeBitmap(bitmap, halfWidth, bitmap.height / 2, 1))
        }
    }

    /**
     * The loading layout is set before any findViewById call, so only loading-layout views are
     * touched here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows a loading layout first; PhotoLoadTask continues the set-up 100 ms later.
        setContentView(R.layout.activity_main_editing_loading)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        this.customApplication = application as CustomApplication
        findViewById<ImageView>(R.id.main_edit_loading_cancel).setOnClickListener(BackClickListener(this))
        AdView(this).also { adView = it }
        this.adView.adUnitId = JNIManager.key2FromJNI()
        this.adView.adSize = getAdSize()
        (findViewById<View>(R.id.ad_view_edit_main_loading_container) as LinearLayout).addView(this.adView)
        val layoutParams: ViewGroup.LayoutParams = (findViewById<View>(R.id.ad_view_edit_main_loading_container) as LinearLayout).layoutParams
        val adSize: AdSize = getAdSize()
        // The container's height is the adaptive banner's height converted from dp to pixels.
        layoutParams.height = EditorUtils.dpToPx(adSize.height, this).toInt()
        (findViewById<View>(R.id.ad_view_edit_main_loading_container) as LinearLayout).layoutParams = layoutParams
        Glide.with(this)
            .asGif().load(R.raw.loading_indicator)
            .into(findViewById<ImageView>(R.id.iv_loading))
        InterstitialAd(this).also { interstitialAd = it }
        this.interstitialAd.adUnitId = JNIManager.key1FromJNI()
        this.interstitialAd.loadAd(AdRequest.Builder().build())
        this.interstitialAd.adListener = InterstitialAdListener(this)
        // The first rewarded ad reports to AdLoadListener; replacements made by createRewardedAd
        // use RewardedAdReloadCallback.
        this.rewardedAd = RewardedAd(this, JNIManager.key4FromJNI())
        val rewarded = this.rewardedAd
        rewarded.loadAd(
            AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(),
            (AdLoadListener())
        )

        val premiumPrefs = getSharedPreferences("custom_share_preferences", 0)
        val premiumUnlocked = (premiumPrefs.getBoolean("unlock_all", false)
                || premiumPrefs.getBoolean("remove_ads", false)
                || premiumPrefs.getBoolean("unlock_fonts", false)
                || premiumPrefs.getBoolean("unlock_filters", false)
                || premiumPrefs.getBoolean("unlock_cut_out", false)
                || premiumPrefs.getBoolean("unlock_stickers", false)
                || premiumPrefs.getBoolean("unlock_collages", false))

        // Any purchase flag hides the loading screen's banner container.
        if (premiumUnlocked) {
            EditorUtils.hideView(findViewById<View>(R.id.ad_view_edit_main_loading_container) as LinearLayout)
        } else if (!this.adLoaded) {
            loadBannerAd()
        }

        val mHandler = Handler()
        mHandler.postDelayed(PhotoLoadTask(this), 100)
    }

    override fun onStart() {
        super.onStart()
        if (editMode == EditorMode.TEXT) {
            EditorUtils.showSoftKeyboard(findViewById<CustomEditText>(R.id.text_input))
        }
        // While isSettingUp is true, onStart skips the refresh of sticker lists, unlock state and
        // banner.
        if (isSettingUp) {
            return
        }
        EditorUtils.hideView(findViewById<View>(R.id.v_loading_after_save) as RelativeLayout)
        val adapter =
            (findViewById<View>(R.id.vp_sticker) as ViewPager2).adapter
        // Each StickerFragment reloads its list, and the unlock state and banner are recomputed,
        // so flags changed while the screen was away take effect on return. fragments must hold at
        // least itemCount StickerFragment entries.
        if (adapter!!.itemCount > 0) {
            val count = adapter.itemCount
            for (i in 0 until count) {
                val stickerFragment =
                    ((findViewById<View>(R.id.vp_sticker) as ViewPager2).adapter as StickerViewPagerAdapter).fragments.get(i) as StickerFragment
                stickerFragment.reloadStickerList()
            }
        }
        refreshUnlockState()
        val premiumPrefs = getSharedPreferences("custom_share_preferences", 0)
        val premiumUnlocked = (premiumPrefs.getBoolean("unlock_all", false)
                || premiumPrefs.getBoolean("remove_ads", false)
                || premiumPrefs.getBoolean("unlock_fonts", false)
                || premiumPrefs.getBoolean("unlock_filters", false)
                || premiumPrefs.getBoolean("unlock_cut_out", false)
                || premiumPrefs.getBoolean("unlock_stickers", false)
                || premiumPrefs.getBoolean("unlock_collages", false))
        if (premiumUnlocked) {
            EditorUtils.hideView(findViewById<View>(R.id.ad_view_edit_main_container) as LinearLayout)
        } else if (!this.adLoaded) {
            loadBannerAd()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The thumbnail loop stops at its next preset; a thumbnail already being rendered is still
        // posted to the main thread.
        this.activityActive = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted permission retries the save.
        if (requestCode == 70 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val sourceBitmap: Bitmap
        val scaledBitmap: Bitmap
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop result is handled. The picked image is loaded, copied for saving
        // if memory allows, scaled to fit editor_view and made the new originalBitmap and filter
        // base, and stray overlays are pulled back.
        if (resultCode == RESULT_OK && requestCode == this.cropRequestCode) {
            val imageUri: Uri? = data?.data
            val selectedBitmap: Bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri)
            sourceBitmap = selectedBitmap.copy(Bitmap.Config.ARGB_8888, true)
            // hasFullResolutionCopy records whether a full-resolution copy for saving fits in memory;
            // saveImage branches on it.
            try {
                this.bitmapInFullResolutionToSave = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
                this.hasFullResolutionCopy = true
            } catch (e: OutOfMemoryError) {
                this.hasFullResolutionCopy = false
            }

            // Fit scaling: the smaller ratio keeps the whole image inside editor_view. For a
            // 4000×3000 image in a 1080×1500 editor, scaleX 0.27 is smaller than scaleY 0.5,
            // giving 1080×810.
            val scaleX = (findViewById<View>(R.id.editor_view) as LinearLayout).width.toFloat() / sourceBitmap.width.toFloat()
            val scaleY = (findViewById<View>(R.id.editor_view) as LinearLayout).height.toFloat() / sourceBitmap.height.toFloat()
            scaledBitmap = if (scaleX <= scaleY) {
                Bitmap.createScaledBitmap(
                    sourceBitmap,
                    (sourceBitmap.width.toFloat() * scaleX).toInt(),
                    (sourceBitmap.height.toFloat() * scaleX).toInt(),
                    true
                )
            } else {
                Bitmap.createScaledBitmap(
                    sourceBitmap,
                    (sourceBitmap.width.toFloat() * scaleY).toInt(),
                    (sourceBitmap.height.toFloat() * scaleY).toInt(),
                    true
                )
            }

            // originalBitmap is a separate ARGB_8888 copy of scaledBitmap, which the source view
            // shows at the end.
            val bitmap: Bitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
            this.originalBitmap = bitmap
            val filterHelper = this.photoFilterHelper
            if (filterHelper != null) {
                // The overlay receives the current filter together with the new base bitmap.
                filterHelper.setFilter(
                    this.currentCustomFilter, bitmap
                )
            }
            // FrameLayout children are the added overlays; any whose top-left corner lies outside
            // the editor's drawing rect slides back to translation 0.
            for (i in 0 until (findViewById<View>(R.id.photoEditorView) as PhotoEditorView).childCount) {
                val childView: View = (findViewById<View>(R.id.photoEditorView) as PhotoEditorView).getChildAt(i)
                if (childView is FrameLayout) {
                    val editorView = (findViewById<View>(R.id.photoEditorView) as PhotoEditorView)
                    val stickerX = childView.x.toInt()
                    val stickerY = childView.y.toInt()
                    val trashBin = findViewById<View>(R.id.icon_trash_bin) as ImageView
                    val rect: Rect = Rect(
                        trashBin.left,
                        trashBin.top,
                        trashBin.right,
                        trashBin.bottom
                    )
                    val locationOnScreen = IntArray(2)
                    // getDrawingRect replaces the trash-bin bounds, so rect becomes the editor's
                    // drawing rect, in the same parent-relative terms as childView.x and childView.y.
                    editorView.getDrawingRect(rect)
                    editorView.getLocationOnScreen(locationOnScreen)
                    if (!rect.contains(stickerX, stickerY)) {
                        childView.animate().translationX(0.0f).translationY(0.0f)
                    }
                }
            }
            (findViewById<View>(R.id.photoEditorView) as PhotoEditorView).source.setImageBitmap(scaledBitmap)
        }
    }

    /** The view with this id in the current layout (null when it has none). */
    fun getCachedView(id: Int): View? = findViewById(id)
}
