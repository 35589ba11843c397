/*
 * Cut-out screen. onCreate links DrawingView's mask editor to the undo, redo and done buttons and
 * disables three of them. It builds an adaptive banner that is loaded only when no purchase flag
 * is set, and it starts a Glide load of the PHOTO path whose result goes to ImageLoadListener.
 * scaleBitmap and fitBitmapToView are bitmap-sizing helpers, and saveResult writes the cut-out to
 * the cache directory before starting BackgroundCuttingActivity.
 */
package com.jaldatia.beautifulpicture.CustomCuting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.cutting.AdLoadListener
import app.cutting.BackClickListener
import app.cutting.ImageLoadListener
import app.util.EditorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jaldatia.beautifulpicture.DrawingView
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.Utils.JNIManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

// The cut-out editor: the photo given under PHOTO is loaded into the drawing view, where the user
// selects, erases and restores; Next writes the cut-out and opens BackgroundCuttingActivity.
class CustomCuttingImageActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adView: AdView
    /**
     * A plain Java field that starts false; nothing in this class changes it.
     */
    @JvmField
    var adLoaded: Boolean = false

    companion object {
        // PNG keeps the erased pixels transparent for the background screen, which reads
        // cacheDir/cutting_bm.
        @JvmStatic
        fun saveResult(activity: CustomCuttingImageActivity, bitmap: Bitmap) {
            // The file name is fixed, so each save overwrites the last cut-out. use closes the
            // stream even when compress throws. A failure to open the file propagates, so the next
            // screen is not started.
            FileOutputStream(File(activity.cacheDir, "cutting_bm")).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // Started only after the stream is closed, so the file is complete when the next
            // screen opens.
            activity.startActivity(Intent(activity, BackgroundCuttingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_cutting_image)
        firebaseAnalytics = Firebase.analytics

        val drawingView = findCachedViewById(R.id.drawing_view) as DrawingView
        val maskEditView = drawingView.maskEditView
        maskEditView.undoButton = findCachedViewById(R.id.bt_undo)
        maskEditView.redoButton = findCachedViewById(R.id.bt_redo)
        maskEditView.doneCropButton = findCachedViewById(R.id.bt_done_crop)
        maskEditView.doneCropShadowButton = findCachedViewById(R.id.bt_done_crop_shadow)
        // doneCropShadowButton is wired to the mask but left enabled, unlike the other three.
        EditorUtils.disableView(maskEditView.undoButton)
        EditorUtils.disableView(maskEditView.redoButton)
        EditorUtils.disableView(maskEditView.doneCropButton)

        // The !! throws if the layout has no back button.
        findCachedViewById(R.id.bt_back_custom_cut)!!.setOnClickListener(BackClickListener(this))

        adView = AdView(this)
        adView.adUnitId = JNIManager.key2FromJNI()
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // The banner width is given in dp, as screen pixels over density: for example, 1080 px at
        // density 2.75 gives 392 dp after truncation.
        adView.adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
            this, (outMetrics.widthPixels / outMetrics.density).toInt()
        )
        (findCachedViewById(R.id.ad_view_custom_cutting_container) as LinearLayout).addView(adView)
        // Any purchase flag removes the banner, as on the other screens.
        val prefs = getSharedPreferences("custom_share_preferences", 0)
        // Missing keys read as false, so none is true only when no purchase flag is set. The
        // banner view is added above in either case but loaded only here. The listener is attached
        // before loadAd so it sees this request.
        if (listOf("unlock_all", "remove_ads", "unlock_fonts", "unlock_filters", "unlock_cut_out",
                "unlock_stickers", "unlock_collages").none { prefs.getBoolean(it, false) }) {
            adView.adListener = AdLoadListener(this)
            adView.loadAd(AdRequest.Builder().build())
        }

        // The disk cache is off, so the source is decoded afresh each time. submit() has no view
        // target, and the bitmap reaches the screen only through ImageLoadListener.
        Glide.with(this)
            .asBitmap()
            .load(intent.getStringExtra("PHOTO"))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(ImageLoadListener(this))
            .submit()
    }

    /**
     * Looks the view up on every call; nothing is cached, and an absent id gives null.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Round-trips the bitmap through JPEG at the given quality, decodes it with inSampleSize and
    // scales it to width x height. An OutOfMemoryError retries with a lower quality or a larger
    // inSampleSize.
    @JvmOverloads
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int, inSampleSize: Int, quality: Int = 100): Bitmap {
        val data: ByteArray
        try {
            val outStr = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStr)
            data = outStr.toByteArray()
        } catch (e: OutOfMemoryError) {
            // Each JPEG failure retries with the quality 20 lower at the same sample size: 100,
            // 80, 60 and so on.
            return scaleBitmap(bitmap, width, height, inSampleSize, quality - 20)
        }
        return try {
            val options = BitmapFactory.Options()
            options.inSampleSize = inSampleSize
            val temp = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            // filter false scales with nearest-neighbour sampling.
            Bitmap.createScaledBitmap(temp, width, height, false)
        } catch (e: OutOfMemoryError) {
            // A decode or scale failure retries with inSampleSize one higher and the same quality.
            // For example, inSampleSize 2 decodes a 4000x3000 image at 2000x1500 before it is
            // scaled to width x height.
            scaleBitmap(bitmap, width, height, inSampleSize + 1, quality)
        }
    }

    // Fits the bitmap inside maxWidth x maxHeight keeping its aspect ratio; a bound of zero or
    // less returns it unscaled.
    fun fitBitmapToView(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        if (maxWidth <= 0 || maxHeight <= 0) return bitmap
        val bitmapRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        var width = maxWidth
        var height = maxHeight
        // Example: a 4000x3000 bitmap (ratio 1.333) in 1080x1920 gives 0.5625, which is not above
        // 1.333, so width stays 1080 and height becomes 810. In 2000x1000 the ratio is 2.0, which
        // is above it, so height stays 1000 and width becomes 1333.
        if (width.toFloat() / height.toFloat() > bitmapRatio) {
            width = (height.toFloat() * bitmapRatio).toInt()
        } else {
            height = (width.toFloat() / bitmapRatio).toInt()
        }
        // filter true here gives smoother scaling than scaleBitmap's.
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    fun closeEditor() {
        // Closes the screen at once, with no prompt.
        finish()
    }
}
