/*
 * Face-deform editor. onCreate builds a banner and an interstitial and binds every button and seek
 * bar to small listener classes. It also puts TouchHandler on the GL image view and starts a Glide
 * load of the PHOTO extra whose result goes to FaceBitmapListener. Those listener and runnable
 * classes share state through this activity's public fields: the native deformWrapper, editMode,
 * deformRadius and deformIntensity, and the loaded bitmap. Mesh changes are queued to the GL view
 * with queueEvent or lazyFlush. Saving asks the view for its result bitmap, which applyBitmap
 * writes to saveFile before SaveImageCoroutine runs.
 */
package com.jaldatia.beautifulpicture.VelraNor

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.dialog.CustomDialog
import app.util.EditorUtils
import app.velranor.BackClickListener
import app.velranor.BloatClickListener
import app.velranor.CompareTouchListener
import app.velranor.DeformPointRunnable
import app.velranor.FaceBitmapListener
import app.velranor.FileSaveCallback
import app.velranor.InitUndoRunnable
import app.velranor.IntensityRestoreRunnable
import app.velranor.IntensitySeekListener
import app.velranor.InterstitialAdListener
import app.velranor.RedoClickListener
import app.velranor.ResetClickListener
import app.velranor.RestoreClickListener
import app.velranor.SaveClickListener
import app.velranor.SaveImageCoroutine
import app.velranor.ScaleSeekListener
import app.velranor.UndoClickListener
import app.velranor.UndoRedoButtonsUpdater
import app.velranor.VelraNorAdListener
import app.velranor.WarpClickListener
import app.velranor.WrinkleClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jaldatia.beautifulpicture.CustomApplication
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity
import com.jaldatia.beautifulpicture.Utils.JNIManager
import org.wysaid.nativePort.CGEDeformFilterWrapper
import org.wysaid.view.ImageGLSurfaceView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The face editor: the picture is drawn through a deform mesh that the four tools change under the
 * finger. Mesh work runs on the GL view's thread; the views are updated on the UI thread.
 */
class VelraNorActivity : AppCompatActivity() {

    // The order matters: strokes dispatch on the ordinal (DeformPointRunnable).
    enum class EditMode { Restore, Forward, Bloat, Wrinkle }

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var customApplication: CustomApplication
    lateinit var interstitialAd: InterstitialAd
    lateinit var adView: AdView
    @JvmField var adRetryCount: Int = 0
    @JvmField var adLoaded: Boolean = false
    @JvmField var savedImagePath: String = ""
    /**
     * Null until BitmapReadyRunnable sets it on the UI thread after decoding.
     */
    @JvmField var bitmap: Bitmap? = null
    /**
     * Not created in this class. onDestroy releases its native side and sets it back to null, and
     * the runnables check for null before use.
     */
    @JvmField var deformWrapper: CGEDeformFilterWrapper? = null
    /**
     * Forward is the starting tool; onEditModeChanged in onCreate selects its button.
     */
    @JvmField var editMode: EditMode = EditMode.Forward
    /**
     * Also the size seek bar's starting progress of 200, used without scaling.
     */
    @JvmField var deformRadius: Float = 200f
    /**
     * Becomes the intensity seek bar's starting progress: 0.1 * 100 gives 10.
     */
    @JvmField var deformIntensity: Float = 0.1f
    @JvmField var intensity: Float = 0f
    /**
     * Set by saveImage and read by applyBitmap, which does nothing while it is null.
     */
    private var saveFile: File? = null
    /**
     * Used only by findCachedViewById; other lookups here call findViewById directly.
     */
    private val viewCache = HashMap<Int, View>()

    companion object {
        // AfterSaveActivity reads the saved path under the "PHOTO" key.
        @JvmStatic
        fun onImageSaved(activity: VelraNorActivity, path: String) {
            val bundle = Bundle()
            bundle.putString("PHOTO", path)
            val intent = Intent(activity, AfterSaveActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /** A stroke on the picture: each move deforms with the current tool; a stroke is one undo step. */
    inner class TouchHandler : View.OnTouchListener {
        /**
         * Read and cleared on the GL thread at the end of a stroke. DeformPointRunnable is given
         * this handler, so it can reach the flag.
         */
        @JvmField var touched: Boolean = false
        private var lastX: Float = 0f
        private var lastY: Float = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Before the wrapper exists, false is returned, so a gesture started then draws
            // nothing.
            val wrapper = deformWrapper ?: return false
            val imageView = findViewById<ImageGLSurfaceView>(R.id.mainImageView)
            val viewport = imageView.renderViewport
            // Coordinates are made relative to the drawn picture: a touch at x 300 with the
            // viewport starting at x 60 gives 240.
            val x = event.x - viewport.x
            val y = event.y - viewport.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    // the state before the first stroke becomes the step undo goes back to
                    if (!wrapper.nativeCanUndo(wrapper.nativeAddress)) {
                        imageView.queueEvent(InitUndoRunnable(this@VelraNorActivity))
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // lastX and lastY are passed before they are updated, so each runnable gets
                    // one segment from the previous point to this one. For example, moves at x 100
                    // then 120 queue the segment from 100 to 120.
                    imageView.lazyFlush(true, DeformPointRunnable(this@VelraNorActivity, x, y, viewport.width.toFloat(), viewport.height.toFloat(), lastX, lastY, this))
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // queued after the stroke's moves, so touched tells whether any of them ran
                    imageView.queueEvent {
                        if (touched) {
                            touched = false
                            InitUndoRunnable(this@VelraNorActivity).run()
                        }
                    }
                }
            }
            // Every event is consumed once the wrapper exists, so the whole gesture keeps coming
            // here.
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_velra_nor)
        firebaseAnalytics = Firebase.analytics
        // Throws ClassCastException unless the manifest's application class is CustomApplication.
        customApplication = application as CustomApplication

        adView = AdView(this)
        adView.adUnitId = JNIManager.key2FromJNI()
        adView.adSize = getAdSize()
        val adContainer = findViewById<LinearLayout>(R.id.ad_view_face_edit_container)
        adContainer.addView(adView)
        val params = adContainer.layoutParams
        // AdSize heights are in dp, and the pixel value fixes the container to the banner's height
        // before any ad loads. getAdSize is computed again here with the same result.
        params.height = EditorUtils.dpToPx(getAdSize().height, this).toInt()
        adContainer.layoutParams = params

        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = JNIManager.key1FromJNI()
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.adListener = InterstitialAdListener(this)

        findViewById<View>(R.id.face_back_btn).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.face_save_btn).setOnClickListener(SaveClickListener(this))
        findViewById<View>(R.id.face_reset_btn).setOnClickListener(ResetClickListener(this))
        findViewById<View>(R.id.face_undo_btn).setOnClickListener(UndoClickListener(this))
        findViewById<View>(R.id.face_redo_btn).setOnClickListener(RedoClickListener(this))
        findViewById<View>(R.id.face_warp_btn).setOnClickListener(WarpClickListener(this))
        findViewById<View>(R.id.face_bloat_btn).setOnClickListener(BloatClickListener(this))
        findViewById<View>(R.id.face_wrinkle_btn).setOnClickListener(WrinkleClickListener(this))
        findViewById<View>(R.id.face_restore_btn).setOnClickListener(RestoreClickListener(this))
        // A touch listener rather than a click listener, so press and release act separately.
        findViewById<View>(R.id.btn_compare_face).setOnTouchListener(CompareTouchListener(this))

        val intensitySeekBar = findViewById<SeekBar>(R.id.face_intensity_seekBar)
        intensitySeekBar.progress = (deformIntensity * 100).toInt()
        intensitySeekBar.setOnSeekBarChangeListener(IntensitySeekListener(this))
        val sizeSeekBar = findViewById<SeekBar>(R.id.face_size_seekBar)
        sizeSeekBar.progress = deformRadius.toInt()
        sizeSeekBar.setOnSeekBarChangeListener(ScaleSeekListener(this))
        findViewById<SeekBar>(R.id.revert_seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change, whether from the user or from code, queues an
                // IntensityRestoreRunnable with the raw progress; fromUser is ignored.
                findViewById<ImageGLSurfaceView>(R.id.mainImageView).lazyFlush(true, IntensityRestoreRunnable(this@VelraNorActivity, progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // One handler serves the screen's whole life, so lastX, lastY and touched carry across
        // strokes.
        findViewById<View>(R.id.mainImageView).setOnTouchListener(TouchHandler())
        onEditModeChanged()

        // submit() has no view target; the bitmap or the failure reaches this screen only through
        // FaceBitmapListener.
        Glide.with(this)
            .asBitmap()
            .load(intent.getStringExtra("PHOTO"))
            .listener(FaceBitmapListener(this))
            .submit()
    }

    override fun onStart() {
        super.onStart()
        val preferences = getSharedPreferences("custom_share_preferences", 0)
        // Any one purchase flag removes the banner.
        if (preferences.getBoolean("unlock_all", false)
            || preferences.getBoolean("remove_ads", false)
            || preferences.getBoolean("unlock_fonts", false)
            || preferences.getBoolean("unlock_filters", false)
            || preferences.getBoolean("unlock_cut_out", false)
            || preferences.getBoolean("unlock_stickers", false)
            || preferences.getBoolean("unlock_collages", false)
        ) {
            // The !! throws if the layout has no banner container.
            EditorUtils.hideView(findViewById<View>(R.id.ad_view_face_edit_container)!!)
        } else if (!adLoaded) {
            // Each return to the screen requests the banner again while adLoaded is still false.
            adView.loadAd(AdRequest.Builder().build())
            adView.adListener = VelraNorAdListener(this)
        }
    }

    override fun onDestroy() {
        // The native side is released first and then the field is nulled, so queued runnables that
        // check it skip the work.
        deformWrapper?.let { it.nativeRelease(it.nativeAddress) }
        deformWrapper = null
        // Released even when no wrapper was ever created.
        findViewById<ImageGLSurfaceView>(R.id.mainImageView).release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back always goes through the confirmation dialog rather than closing at once.
        goBack()
    }

    fun findCachedViewById(id: Int): View? {
        // Only found views are cached, so an id absent from the layout is looked up again on every
        // call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /** Marks the current tool's button. */
    fun onEditModeChanged() {
        // Exactly one of the four buttons ends up selected, since editMode holds one value.
        findViewById<View>(R.id.face_restore_btn).isSelected = editMode == EditMode.Restore
        findViewById<View>(R.id.face_warp_btn).isSelected = editMode == EditMode.Forward
        findViewById<View>(R.id.face_bloat_btn).isSelected = editMode == EditMode.Bloat
        findViewById<View>(R.id.face_wrinkle_btn).isSelected = editMode == EditMode.Wrinkle
    }

    // Called on the GL view's thread; the buttons change on the UI thread.
    fun updateUndoRedoButtons() {
        runOnUiThread(UndoRedoButtonsUpdater(this))
    }

    /** Asks the GL view for the edited picture; applyBitmap writes it to a new file. */
    fun saveImage() {
        val file = EditorUtils.getNewFile(this, getString(R.string.app_name))
        // Stored before the request because applyBitmap writes to saveFile, not to the file given
        // to FileSaveCallback.
        saveFile = file
        findViewById<ImageGLSurfaceView>(R.id.mainImageView).getResultBitmap(FileSaveCallback(file, this))
    }

    /** Writes the edited picture as a JPEG, lets the media store know, then goes on to the saved image. */
    fun applyBitmap(result: Bitmap) {
        // Returns without writing if saveImage has not run first.
        val file = saveFile ?: return
        try {
            // JPEG at quality 100, so any transparency in the result is lost.
            FileOutputStream(file).use { result.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            // A failed write stops here: there is no media scan, no next screen and nothing shown
            // to the user.
            e.printStackTrace()
            return
        }
        // Adds the file to the media store; the scan's completion is not awaited.
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
        // Called directly rather than launched, so its body runs at once on the calling thread.
        SaveImageCoroutine(this, file, null).invokeSuspend(Unit)
    }

    fun goBack() {
        // The confirming button runs finish(), after which onDestroy releases the native wrapper
        // and the GL view.
        CustomDialog(this, "Are you sure?", "Your current project will be lost", "Yes, I want to quit", true, { finish() }, null, false, 0).show()
    }

    private fun getAdSize(): AdSize {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Width in dp from the screen: 1440 px at density 3.5 gives 411 dp after truncation.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt())
    }
}
