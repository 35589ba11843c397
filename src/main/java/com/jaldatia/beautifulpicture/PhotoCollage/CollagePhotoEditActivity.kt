/*
 * Edits a photo collage drawn by a PuzzleView. onCreate picks a layout from the "COLLAGE" intent
 * extra, fills its areas with placeholder pieces, and wires toolbars, popups, frame/color/ratio
 * lists and ads to listener classes that each receive this activity. Photos come from the gallery
 * picker (request 107) or the camera. Their paths go into selectedPaths, fillRemainingPieces pads
 * them with "1" markers into piecePaths, and loadPhotoPieces loads that list one piece at a time
 * through Glide, using the shared currentPhotoIndex. Saving renders the puzzle to a JPEG,
 * registers it with MediaStore and hands off to CollageImageSaver, while onStart reads purchase
 * flags to unlock premium frames and hide the banner.
 */
package com.jaldatia.beautifulpicture.PhotoCollage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CustomDialog
import editor.model.RatioItem
import app.collage.ui.*
import app.home.navigation.HomeAction
import app.shop.items.ItemType
import app.util.EditorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jaldatia.beautifulpicture.CustomApplication
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import editor.collage.adapter.FrameAdapter
import editor.collage.adapter.ColorAdapter
import editor.collage.adapter.RatioAdapter
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity
import com.jaldatia.beautifulpicture.Shop.ShopActivity
import com.jaldatia.beautifulpicture.Utils.JNIManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.PuzzleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import top.defaults.colorpicker.ColorPickerView

class CollagePhotoEditActivity : AppCompatActivity() {
    lateinit var customApplication: CustomApplication
    @JvmField
    var puzzleLayout: PuzzleLayout? = null
    @JvmField
    var allImagesPopup: PopupWindow? = null
    @JvmField
    var singleImagePopup: PopupWindow? = null
    @JvmField
    var currentPhotoIndex: Int = 0
    /**
     * Set by openCamera to the MediaStore row the camera writes into, and read back when the
     * camera result arrives.
     */
    var cameraImageUri: Uri? = null
    @JvmField
    var premiumUnlocked: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adView: AdView
    @JvmField
    var adRequested: Boolean = false
    lateinit var interstitialAd: InterstitialAd
    @JvmField var adRetryCount: Int = 0
    @JvmField var savedImagePath: String = ""
    @JvmField var premiumBannerShown: Boolean = false
    @JvmField
    var frameItems: ArrayList<String> = arrayListOf()
    var colorItems: ArrayList<String> = arrayListOf()
    var ratioItems: ArrayList<RatioItem> = arrayListOf()
    @JvmField
    var selectedIndex: Int = -1
    /**
     * Tells resetToolIcon which bottom panel to slide out; None leaves everything as is.
     */
    @JvmField
    var toolMode: CollageMode = CollageMode.None
    /**
     * One entry per puzzle area: the selectedPaths entries followed by "1" fillers, consumed in
     * order by loadPhotoPieces.
     */
    @JvmField
    var piecePaths: ArrayList<String> = arrayListOf()
    /**
     * Paths the user picked, in order. A camera result with no resolvable path is recorded as "1",
     * the same marker used for empty slots.
     */
    @JvmField
    var selectedPaths: ArrayList<String> = arrayListOf()
    /**
     * Matched in onRequestPermissionsResult; the camera code 1001 differs from the gallery code
     * 107 used by openGallery, so onActivityResult can tell the two apart.
     */
    val permissionRequestCode = 1000
    val cameraRequestCode = 1001
    /**
     * Keyed by view id; only views that were actually found are stored.
     */
    private val viewCache = HashMap<Int, View>()

    /** Views of the content, looked up once and kept. */
    fun findCachedViewById(id: Int): View {
        // A cache hit skips findViewById. A miss looks the view up, and the !! below throws
        // NullPointerException when the id is not in the content view.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view!!
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun saveCollageToGallery(activity: CollagePhotoEditActivity) {
            // Captures the PuzzleView as it is currently on screen, so any edits made to its
            // pieces show up in the saved image.
            val puzzleView = activity.findViewById<PuzzleView>(R.id.puzzle)

            // Swap empty placeholder pieces for a transparent drawable before capturing
            for (piece in puzzleView.puzzlePieces) {
                // Placeholders are recognized only by the string form of piece.drawable naming
                // LayerDrawable, so the match depends on that text.
                if (piece.drawable.toString().contains("LayerDrawable")) {
                    // The swap changes the live pieces too, so after a save the empty slots on
                    // screen also show the transparent drawable.
                    piece.setDrawable(ContextCompat.getDrawable(activity, R.drawable.layout_collage_item_transparent))
                    Log.e("PIECE HIDE", piece.drawable.toString())
                }
            }

            // The file is created through EditorUtils under a name taken from the app_name string;
            // the bitmap is written into it below.
            val outputFile = EditorUtils.getNewFile(activity, activity.getString(R.string.app_name))
            val saver = CollageImageSaver(activity, outputFile)
            var bitmap: Bitmap? = null
            var outputStream: FileOutputStream? = null

            try {
                // Any exception from here on is routed to the catch blocks, which recycle the
                // bitmap if it was created.
                bitmap = EditorUtils.createPuzzleBitmap(puzzleView)

                outputStream = FileOutputStream(outputFile)
                // JPEG at quality 100; the return value of compress is not checked, so the
                // exists() test below is the only check made before registering the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                if (!outputFile.exists()) {
                    Log.e("FileUtils", "notifySystemGallery: the file do not exist.")
                } else {
                    try {
                        // Copies the file into the system image store. A FileNotFoundException
                        // here is only logged, so the scan broadcast and saver.saveImage still
                        // run.
                        MediaStore.Images.Media.insertImage(
                            puzzleView.context.contentResolver,
                            outputFile.absolutePath,
                            outputFile.name,
                            null
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    // Asks the media scanner to index the written file so it shows up in gallery
                    // apps.
                    puzzleView.context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile))
                    )
                    // Reached only when the output file exists, after both gallery registration
                    // steps.
                    saver.saveImage()
                }

                // Freed on the success path; each failure path below recycles it separately.
                bitmap.recycle()
            } catch (e: FileNotFoundException) {
                // A FileNotFoundException from opening the output stream ends up here and shows
                // the saver's error message instead of continuing.
                e.printStackTrace()
                saver.showSaveError()
                bitmap?.recycle()
            } catch (e: Throwable) {
                // Any other throwable frees the bitmap and is rethrown to the caller.
                bitmap?.recycle()
                throw e
            } finally {
                try {
                    // Runs on every path; an IOException while closing is only printed, so it
                    // never replaces an exception already in flight.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun openAfterSave(activity: CollagePhotoEditActivity, path: String) {
            // The target screen receives the saved path under the "PHOTO" extra key.
            val args = Bundle()
            args.putString("PHOTO", path)
            val intent = Intent(activity, AfterSaveActivity::class.java)
            intent.putExtras(args)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openShop(activity: CollagePhotoEditActivity) {
            // Logs the shop_event analytics event before navigating, then opens the shop filtered
            // to collage packs through the "pack_type_key" extra.
            val eventBundle = Bundle()
            eventBundle.putString("item_id", "go_to_shop_from_collager")
            activity.firebaseAnalytics.logEvent("shop_event", eventBundle)
            val intent = Intent(activity, ShopActivity::class.java)
            intent.putExtra("pack_type_key", ItemType.COLLAGE.name)
            activity.startActivity(intent)
            // The transition animation is applied after startActivity so it affects this launch.
            EditorUtils.animateBottomUpEnter(activity)
        }
    }

    fun applyPuzzleLayout(layoutIndex: Int, isTemplatePage: Boolean) {
        var selectedLayout: PuzzleLayout? = puzzleLayout

        // Indices 0–21 pick a fixed createPuzzleLayout argument set. Any other index keeps the
        // current puzzleLayout and applies it again.
        when (layoutIndex) {
            0 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 2, 0)
            1 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 2, 1)
            2 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 4, 2)
            3 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 6, 3)

            4 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 2, 0)
            5 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 2, 1)
            6 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 4, 2)
            7 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 6, 3)
            8 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 6, 4)
            9 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 9, 5)

            10 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 0)
            11 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 1)
            12 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 2)
            13 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 3)
            14 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 4)
            15 -> selectedLayout = EditorUtils.createPuzzleLayout(0, 3, 5)

            16 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 0)
            17 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 1)
            18 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 2)
            19 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 3)
            20 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 4)
            21 -> selectedLayout = EditorUtils.createPuzzleLayout(1, 3, 5)
        }

        // For an index outside 0–21 this reassigns the existing value, so on a first call with
        // such an index the layout stays null.
        puzzleLayout = selectedLayout

        val puzzleView = findViewById<PuzzleView>(R.id.puzzle)
        puzzleView.setPuzzleLayout(puzzleLayout)

        // Only the template setup styles the view, adds placeholder pieces and binds the selection
        // and seek-bar listeners; with false the new layout is only set on the view.
        if (isTemplatePage) {
            puzzleView.setTouchEnable(true)
            puzzleView.setNeedDrawLine(false)
            puzzleView.setNeedDrawOuterLine(false)
            puzzleView.setLineSize(3)
            puzzleView.setPieceRadian(15f)
            puzzleView.setLineColor(Color.parseColor("#00e0f5"))
            puzzleView.setSelectedLineColor(Color.parseColor("#00e0f5"))
            puzzleView.setHandleBarColor(Color.parseColor("#00e0f5"))
            puzzleView.setPiecePadding(3f)
            puzzleView.setAnimateDuration(300)

            // Falls back to 10 placeholder pieces when no layout is set.
            val areaCount = puzzleLayout?.getAreaCount() ?: 10
            for (i in 0 until areaCount) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.layout_collage_item_bg)
                // Each placeholder gets path "1". A later single-photo replace looks for this path
                // in selectedPaths, finds none and appends the new path.
                findViewById<PuzzleView>(R.id.puzzle).addPiece(drawable, null, "1")
            }

            puzzleView.setOnPieceSelectedListener(PuzzlePieceSelectListener(this))
            puzzleView.setOnPieceDeSelectedListener(PieceDeselectListener(this))

            val cornerSeek = findViewById<SeekBar>(R.id.collage_corner_seek_bar)
            // Corner seek bar runs 0–200 and starts at the radian set above, 15.
            cornerSeek.max = 200
            cornerSeek.progress = puzzleView.getPieceRadian().toInt()
            cornerSeek.setOnSeekBarChangeListener(PieceRadianSeekListener(this))

            val paddingSeek = findViewById<SeekBar>(R.id.collage_padding_seek_bar)
            // Padding seek bar runs 0–50 and starts at the padding set above, 3.
            paddingSeek.max = 50
            paddingSeek.progress = puzzleView.getPiecePadding().toInt()
            paddingSeek.setOnSeekBarChangeListener(PiecePaddingSeekListener(this))
        }
    }

    // Loads piecePaths one at a time; "1" marks an empty slot
    fun loadPhotoPieces() {
        // The end condition: the index is reset so the next fillRemainingPieces run starts from
        // the first entry.
        if (currentPhotoIndex >= piecePaths.size) {
            currentPhotoIndex = 0
            return
        } else if (piecePaths[currentPhotoIndex] == "1") {
            val drawable = ContextCompat.getDrawable(this, R.drawable.layout_collage_item_bg)
            findViewById<PuzzleView>(R.id.puzzle).addPiece(drawable, null, "")
            currentPhotoIndex++
            loadPhotoPieces()
            return
        }

        // Each image is loaded at no more than 1000×1000. The index only moves on through the
        // callbacks, so later entries wait for this one to finish.
        Glide.with(this).asBitmap()
            .load(piecePaths[currentPhotoIndex])
            .override(1000, 1000)
            .listener(object : RequestListener<Bitmap> {
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target. The slot is then filled with a placeholder and loading goes on.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    Log.e("GLIDE LOAD FAIL: ", piecePaths[currentPhotoIndex])
                    // Rewriting the entry to "1" and calling again at the same index sends that
                    // slot down the placeholder branch. For example, [a, b] with b failing becomes
                    // [a, "1"], and b's slot gets a placeholder.
                    runOnUiThread { piecePaths[currentPhotoIndex] = "1"; loadPhotoPieces() }
                    return true
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.let {
                        // The loaded bitmap goes to AddBitmapToPuzzleTask on the UI thread. This
                        // callback does not advance currentPhotoIndex or call loadPhotoPieces
                        // itself.
                        runOnUiThread(AddBitmapToPuzzleTask(this@CollagePhotoEditActivity, it))
                    }
                    return true
                }
            }).submit()

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 107 is the request code used by openGallery.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            // The picker returns its selection under "collagePaths".
            val results = data?.getStringArrayListExtra("collagePaths")
            // Nothing changes when the picker returned nothing or no layout has been set.
            if (results.isNullOrEmpty() || puzzleLayout == null) return

            // With several paths, pieces are reset by clearPieces() and the new paths are appended to the
            // existing selectedPaths before refilling.
            if (results.size > 1) {
                findViewById<PuzzleView>(R.id.puzzle).clearPieces()
                selectedPaths.addAll(results)
                // Example: a 4-area layout with 1 stored path and 2 new picks gives 3 paths plus
                // one "1" filler. If the stored and new paths together exceed the area count, no
                // fillers are added.
                fillRemainingPieces()
            } else {
                val filePath = results[0]
                val puzzleView = findViewById<PuzzleView>(R.id.puzzle)
                // The path of the piece currently being handled decides which selectedPaths
                // entries are replaced.
                val selectedPiece = puzzleView.getHandlingPiece().path

                // With a single path, every entry equal to the handling piece's path is
                // overwritten. If there is no such entry, the path is appended instead.
                if (selectedPaths.contains(selectedPiece)) {
                    for (i in 0 until selectedPaths.size) {
                        if (selectedPaths[i] == selectedPiece) {
                            selectedPaths[i] = filePath
                        }
                    }
                } else {
                    selectedPaths.add(filePath)
                }

                // Only the handling piece is swapped. It receives filePath as its new path, so a
                // later replace of the same piece finds it in selectedPaths.
                Glide.with(this).asBitmap()
                    .load(filePath)
                    .override(1000, 1000)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide handle a failed load as usual; the piece and
                        // selectedPaths keep the state set above.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            val view = findViewById<PuzzleView>(R.id.puzzle)
                            view.replace(BitmapDrawable(view.resources, resource).apply {
                                    setAntiAlias(true)
                                    isFilterBitmap = true
                                }, filePath)
                            return false
                        }
                    }).submit()
            }
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            var imagePath: String? = null
            cameraImageUri?.let {
                // Reads the DATA column of the row created in openCamera to get a file path for
                // the captured photo.
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(it, projection, null, null, null)
                if (cursor == null) {
                    // A null cursor gives an empty path, which is still stored and loaded below.
                    imagePath = ""
                } else cursor.use {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    imagePath = cursor.getString(columnIndex)
                }
            }

            // When cameraImageUri was null, no path was resolved and "1" is stored instead.
            selectedPaths.add(imagePath ?: "1")
            val capturedPath = imagePath

            Glide.with(this).asBitmap()
                .load(capturedPath)
                .override(1000, 1000)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false
                    // The captured image replaces the handling piece, just as a single gallery
                    // pick does.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val view = findViewById<PuzzleView>(R.id.puzzle)
                        view.replace(BitmapDrawable(view.resources, resource).apply {
                                setAntiAlias(true)
                                isFilterBitmap = true
                            }, capturedPath)
                        return false
                    }
                }).submit()
        }
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collage_photo_edit)
        firebaseAnalytics = Firebase.analytics

        customApplication = application as CustomApplication

        adView = AdView(this)
        // The banner's unit id comes from the native JNIManager call rather than from a resource.
        adView.adUnitId = JNIManager.key2FromJNI()
        adView.setAdSize(getAdSize())

        val bannerContainer = findViewById<LinearLayout>(R.id.ad_view_collage_main_container)
        bannerContainer.addView(adView)

        val params = bannerContainer.layoutParams
        // Sizes the container to the adaptive banner height, converting its dp height to pixels,
        // so the layout has room for the ad before it loads.
        params.height = EditorUtils.dpToPx(getAdSize().height, this).toInt()
        bannerContainer.layoutParams = params

        // Builds the starting layout from the "COLLAGE" extra (default 0) and fills it with
        // placeholders.
        applyPuzzleLayout(intent.getIntExtra("COLLAGE", DEFAULT_TYPE), true)

        findViewById<ImageView>(R.id.btn_collage_frame).setOnClickListener(CollageFrameClickListener(this))
        findViewById<ImageView>(R.id.btn_collage_border).setOnClickListener(CollageBorderClickListener(this))
        findViewById<ImageView>(R.id.btn_collage_ratio).setOnClickListener(RatioTabClickListener(this))
        findViewById<ImageView>(R.id.btn_collage_background).setOnClickListener(BackgroundTabClickListener(this))

        findViewById<ColorPickerView>(R.id.colorPicker).setInitialColor(Color.WHITE)
        val colorChangeListener = ColorChangeListener(this)
        // The same listener is registered through both observableOnDuty.subscribe and observers.
        findViewById<ColorPickerView>(R.id.colorPicker).observableOnDuty.subscribe(colorChangeListener)
        findViewById<ColorPickerView>(R.id.colorPicker).observers.add(colorChangeListener)

        findViewById<ImageView>(R.id.btn_collage_cancel).setOnClickListener(BackClickListener(this))
        // Save and get-premium go through a throttled click helper; the other buttons use plain
        // click listeners.
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_collage_save), action = { SaveLambda(this).invoke() })
        findViewById<ImageView>(R.id.btn_close_pickerView).setOnClickListener(HideColorPickerClickListener(this))
        findViewById<ImageView>(R.id.btn_reset_pickerView).setOnClickListener(ResetColorPickerClickListener(this))
        EditorUtils.setThrottledClickListener(findViewById(R.id.btn_get_premium), action = { OpenShopLambda(this).invoke() })

        findViewById<RecyclerView>(R.id.collage_frame_recycler_view).adapter =
            FrameAdapter(frameItems, FrameSelectHandler(this))
        findViewById<RecyclerView>(R.id.collage_frame_recycler_view).layoutManager =
            SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Frame items are loaded on a background coroutine; the frame adapter was already given
        // the frameItems list above.
        CoroutineScope(Dispatchers.Default).launch {
            LoadCollageFramesCoroutine(this@CollagePhotoEditActivity, null).invokeSuspend(Unit)
        }

        // Position 0 is the "custom" entry rather than a color code; the remaining entries are hex
        // color strings.
        colorItems.addAll(
            listOf(
                "custom", "#FFFFFF", "#000000", "#FDAC53", "#9BB7D4", "#B55A30", "#F5DF4D", "#0072B5",
                "#A0DAA9", "#E9897E", "#00A170", "#926AA6", "#D2386C", "#363945", "#939597", "#EFE1CE",
                "#E0B589", "#9A8B4F", "#34568B", "#CD212A", "#FFA500", "#56C6A9", "#4B5335", "#798EA4",
                "#FA7A35", "#00758F", "#EDD59E", "#E8A798", "#9C4722", "#6B5876", "#B89B72", "#282D3C",
                "#EDF1FF", "#A09998", "#DC793E", "#A2242F", "#C48A69", "#34568B", "#D9CE52", "#D19C97",
                "#006B54", "#6A2E2A", "#E6AF91", "#6C244C"
            )
        )
        findViewById<RecyclerView>(R.id.collage_bg_color_recycler_view).adapter =
            ColorAdapter(colorItems, BgColorSelectHandler(this))
        findViewById<RecyclerView>(R.id.collage_bg_color_recycler_view).layoutManager =
            SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Each ratio entry pairs an icon resource with its label; RatioSelectHandler receives the
        // selection.
        ratioItems.addAll(
            listOf(
                RatioItem(R.drawable.ic_ratio_square, "Square"),
                RatioItem(R.drawable.ic_ratio_portrait, "Portrait"),
                RatioItem(R.drawable.ic_ratio_landscape, "Landscape"),
                RatioItem(R.drawable.ic_ratio_ig_post, "IG Post"),
                RatioItem(R.drawable.ic_ratio_ig_story, "IG Story"),
                RatioItem(R.drawable.ic_ratio_fb_post, "FB Post"),
                RatioItem(R.drawable.ic_ratio_fb_cover, "FB Cover"),
                RatioItem(R.drawable.ic_ratio_twitter_post, "Twitter Post")
            )
        )
        findViewById<RecyclerView>(R.id.collage_ratio_recycler_view).adapter =
            RatioAdapter(ratioItems, RatioSelectHandler(this))
        findViewById<RecyclerView>(R.id.collage_ratio_recycler_view).layoutManager =
            SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        var inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val singlePopupView = inflater.inflate(R.layout.popup_window_collage_single_image, null)
        // The single-image popup holds per-piece actions: replace, rotate, flip and remove.
        singleImagePopup = PopupWindow(singlePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With outside touches disabled, these popups close only through explicit calls such as
        // dismissPopups.
        singleImagePopup!!.isOutsideTouchable = false

        singlePopupView.findViewById<LinearLayout>(R.id.btn_replace).setOnClickListener(ReplacePhotoClickListener(this))
        singlePopupView.findViewById<LinearLayout>(R.id.btn_rotate).setOnClickListener(RotateFitClickListener(this))
        singlePopupView.findViewById<LinearLayout>(R.id.btn_flip).setOnClickListener(FlipClickListener(this))
        singlePopupView.findViewById<LinearLayout>(R.id.btn_remove).setOnClickListener(DeletePieceClickListener(this))

        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val allImagesPopupView = inflater.inflate(R.layout.popup_window_collage_all_image, null)
        // The all-images popup offers the two photo sources: gallery and camera.
        allImagesPopup = PopupWindow(allImagesPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        allImagesPopup!!.isOutsideTouchable = false

        allImagesPopupView.findViewById<LinearLayout>(R.id.btn_gallery).setOnClickListener(PickFromGalleryClickListener(this))
        allImagesPopupView.findViewById<LinearLayout>(R.id.btn_camera).setOnClickListener(CameraPermissionClickListener(this))

        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(JNIManager.key1FromJNI())
        // The interstitial starts loading as the screen is created; its listener is attached right
        // after loadAd.
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.setAdListener(CollageInterstitialAdListener(this))
    }

    override fun onStart() {
        super.onStart()
        val preferences = getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE)
        // Premium collages are unlocked by either the collage-specific purchase or the unlock-all
        // purchase.
        premiumUnlocked = preferences.getBoolean("unlock_collages", false)
                || getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE).getBoolean("unlock_all", false)

        // Refreshes the frame list so a purchase made in the shop shows up when this screen
        // returns to the foreground.
        if (findViewById<RecyclerView>(R.id.collage_frame_recycler_view) != null &&
            findViewById<RecyclerView>(R.id.collage_frame_recycler_view).adapter != null) {
            val adapter = findViewById<RecyclerView>(R.id.collage_frame_recycler_view).adapter as FrameAdapter
            adapter.isPremium = premiumUnlocked
            adapter.notifyDataSetChanged()
        }

        if (premiumUnlocked) {
            // The premium banner view is hidden only when unlocked; it is never shown again here.
            EditorUtils.hideView(findViewById(R.id.premium_view))
        }

        val sharedPreferences = getSharedPreferences("custom_share_preferences", MODE_PRIVATE)

        // Any one of these seven purchase flags hides the banner ad container.
        if (sharedPreferences.getBoolean("unlock_all", false) ||
            sharedPreferences.getBoolean("remove_ads", false) ||
            sharedPreferences.getBoolean("unlock_fonts", false) ||
            sharedPreferences.getBoolean("unlock_filters", false) ||
            sharedPreferences.getBoolean("unlock_cut_out", false) ||
            sharedPreferences.getBoolean("unlock_stickers", false) ||
            sharedPreferences.getBoolean("unlock_collages", false)) {

            EditorUtils.hideView(findViewById<LinearLayout>(R.id.ad_view_collage_main_container))
        } else {
            if (!adRequested) {
                adView.loadAd(AdRequest.Builder().build())
                adView.setAdListener(CollageBannerAdListener(this))
            }
        }
    }

    /**
     * Measures the screen width in dp for the adaptive banner; for example 1080 px at density 2.75
     * gives 392 dp.
     */
    fun getAdSize(): AdSize {
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Example: a 6-area layout with 2 selected paths gives piecePaths [p1, p2, "1", "1", "1",
     * "1"], which loadPhotoPieces then walks from the current index.
     */
    fun fillRemainingPieces() {
        val totalPieces = puzzleLayout!!.getAreaCount()
        piecePaths.clear()
        piecePaths.addAll(selectedPaths)
        // When selectedPaths is longer than the area count this is negative and the loop adds
        // nothing.
        val fillerCount = totalPieces - selectedPaths.size
        for (i in 0 until fillerCount) {
            piecePaths.add("1")
        }
        loadPhotoPieces()
    }

    /**
     * Closes both popups; dismissing a popup that is not showing has no effect.
     */
    fun dismissPopups() {
        if (allImagesPopup != null) {
            allImagesPopup!!.dismiss()
        }
        if (singleImagePopup != null){
            singleImagePopup!!.dismiss()
        }
    }

    /**
     * The picker result comes back to onActivityResult under request code 107; maxSelection is
     * passed on as "maxCount".
     */
    fun openGallery(maxSelection: Int) {
        val arguments = Bundle()
        arguments.putString("screenTypeKey", HomeAction.Collage.name)
        arguments.putInt("maxCount", maxSelection)
        val intent = Intent(this, GalleryListImageActivity::class.java)
        intent.putExtras(arguments)
        startActivityForResult(intent, 107)
        EditorUtils.animateBottomUpEnter(this)
    }

    /**
     * A new, empty MediaStore row is created first, and its URI is passed as EXTRA_OUTPUT so the
     * camera writes the photo into it; onActivityResult later reads the file path back from that
     * row.
     */
    fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        cameraImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    fun confirmQuit() {
        // The activity finishes only when the user confirms; otherwise the collage stays open.
        val dialog = CustomDialog(this, "Are you sure?", "Your current project will be lost", "Yes, I want to quit", false, { finish() }, null, false, 208)
        dialog.show()
    }

    /**
     * useSinglePopup picks the per-piece popup; otherwise the popup with the gallery and camera
     * choices is shown.
     */
    fun showPopupAt(view: View, location: PointF, useSinglePopup: Boolean) {
        val popupToShow = if (useSinglePopup) singleImagePopup else allImagesPopup
        if (popupToShow == null) return

        val viewInWindow = IntArray(2).also { view.getLocationInWindow(it) }
        // Position is the view's window location plus the touch point, shifted 100 px left. For
        // example, a view at (0, 200) touched at (300, 50) places the popup at (200, 250).
        popupToShow.showAtLocation(view, Gravity.NO_GRAVITY, viewInWindow[0] + location.x.toInt() - 100, viewInWindow[1] + location.y.toInt())
    }

    override fun onBackPressed() {
        // Back never leaves directly; it always goes through the quit confirmation.
        confirmQuit()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // The camera opens only when exactly two results arrive and both are granted; anything
            // else shows a toast.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the puzzle view's touch state each time the screen resumes, for example on return
        // from the picker or the camera.
        findViewById<PuzzleView>(R.id.puzzle).resetTouch()
    }

    /**
     * Moves the panel 300 px down over 200 ms, and the listener makes it invisible when the
     * animation ends.
     */
    fun slideOut(view: View) {
        view.animate()
            .translationY(300f)
            .setDuration(200)
            .setListener(HideViewAnimatorListener(view))
    }

    fun slideIn(view: View) {
        // Starts 300 px below its resting place and made visible before rising. The 150 ms delay
        // means that, right after a 200 ms slideOut, the two animations overlap by 50 ms.
        view.translationY = 300f
        EditorUtils.showView(view)
        view.animate()
            .translationY(0f)
            .setStartDelay(150)
            .setDuration(200)
            .setListener(NoOpAnimatorListener())
    }

    /**
     * Slides out the panel of the current mode and resets that tool's icon; toolMode itself is
     * left unchanged here.
     */
    fun resetToolIcon() {
        val iconView: ImageView
        val drawableId: Int
        when (toolMode) {
            CollageMode.Frame -> {
                slideOut(findViewById(R.id.collage_frame_recycler_view))
                iconView = findViewById(R.id.btn_collage_frame)
                drawableId = R.drawable.ic_collage_adjust
            }
            CollageMode.Border -> {
                slideOut(findViewById(R.id.collage_border_tools))
                iconView = findViewById(R.id.btn_collage_border)
                drawableId = R.drawable.ic_border_adjust
            }
            CollageMode.Ratio -> {
                slideOut(findViewById(R.id.collage_ratio_recycler_view))
                iconView = findViewById(R.id.btn_collage_ratio)
                drawableId = R.drawable.ic_ratio_adjust
            }
            CollageMode.Background -> {
                slideOut(findViewById(R.id.collage_bg_color_recycler_view))
                iconView = findViewById(R.id.btn_collage_background)
                drawableId = R.drawable.ic_transparency
            }
            else -> return
        }
        iconView.setImageResource(drawableId)
    }

    class HideViewAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The view is hidden only after the slide ends, so the slide stays visible for its
            // full duration.
            EditorUtils.makeInvisible(view)
        }
    }
}
