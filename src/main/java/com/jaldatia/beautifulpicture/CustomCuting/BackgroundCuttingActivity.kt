/*
 * Builds a screen where a cut-out photo is placed over a chosen background, which can be an asset
 * image from bg_cutting, a gallery image or a color, shown through a BgCuttingPhotoEditor bound to
 * bg_photo_cutting_view. onCreate wires the buttons and fills the lists of background names and
 * color hexes that back two horizontal RecyclerViews. It also loads the first asset background
 * through Glide and requests a banner ad and an interstitial ad. Each onStart rereads the unlock
 * flags from the "custom_share_preferences" store to hide the premium banner and ads. Saving
 * checks storage permission, writes the edited image to a new file, then either shows the
 * interstitial or opens AfterSaveActivity with the saved path.
 */
package com.jaldatia.beautifulpicture.CustomCuting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cutting.*
import app.util.EditorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jaldatia.beautifulpicture.CustomApplication
import app.dialog.CustomDialog
import com.jaldatia.beautifulpicture.MainEditing.SpeedyLinearLayoutManager
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity
import app.shop.items.ItemType
import com.jaldatia.beautifulpicture.Shop.ShopActivity
import com.jaldatia.beautifulpicture.Utils.JNIManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ja.burhanrashid52.photoeditor.BgCuttingPhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.android.synthetic.main.activity_background_cutting.*

class BackgroundCuttingActivity : AppCompatActivity() {

    // Built in onCreate. saveImage dereferences it with !!, so a save must not run before onCreate
    // has set it.
    @JvmField
    var photoEditor: BgCuttingPhotoEditor? = null
    @JvmField
    var isCutImageLoaded: Boolean = false
    @JvmField
    var isColorBackground: Boolean = false
    // onCreate sets this to #eab676, the same color the color picker starts on, so the field and
    // the picker agree before any choice is made.
    @JvmField
    var selectedColor: Int = 0
    var isColorPickerOpen: Boolean = false
    // Recomputed on every onStart as unlock_cut_out OR unlock_all. updatePremiumBanner reads it,
    // and the thumbnail adapter gets a copy only when it is true.
    var isPremiumUnlocked: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adView: AdView
    // onStart requests a banner ad only while this is false.
    @JvmField
    var isAdLoaded: Boolean = false
    lateinit var interstitialAd: InterstitialAd
    @JvmField
    var adRetryCount: Int = 0
    lateinit var customApplication: CustomApplication
    // Empty until a save succeeds. onSuccess then stores the path that the editor reports.
    @JvmField
    var savedImagePath: String= ""
    // An empty string is added first and the bg_cutting asset names follow it, so asset
    // backgrounds start at index 1. The thumbnail adapter holds this same list instance.
    var backgroundNames: ArrayList<String> = ArrayList()
    // The first entry is the literal "custom" and every later entry is a hex color string. The
    // whole list goes to ColorListAdapter.
    var colorHexes: ArrayList<String> = ArrayList()

    companion object {
        @JvmStatic
        fun startAfterSaveActivity(
            activity: BackgroundCuttingActivity, photoPath: String

        ) {
            // AfterSaveActivity receives the saved image path in the extras bundle under the key
            // "PHOTO".
            val bundle = Bundle()
            bundle.putString("PHOTO", photoPath)
            val intent = Intent(activity, AfterSaveActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)

        }

        @JvmStatic
        fun openShopFromCutOut(activity: BackgroundCuttingActivity) {
            // The analytics event is logged before the shop opens. The pack_type_key extra carries
            // the enum name of ItemType.CUT_OUT, not its ordinal.
            activity.firebaseAnalytics.logEvent(
                "shop_event", Bundle().apply {
                    putString("item_id", "go_to_shop_from_cut_out")
                }
            )
            activity.startActivity(
                Intent(activity, ShopActivity::class.java).apply {
                    putExtra("pack_type_key", ItemType.CUT_OUT.name)
                }
            )
            // The transition animation is applied after startActivity is called.
            EditorUtils.animateBottomUpEnter(activity)
        }

        // Fits the bitmap inside maxWidth x maxHeight and keeps its aspect ratio. The limiting
        // side keeps its bound and the other side shrinks. If either bound is zero or negative,
        // the input bitmap is returned unscaled. Example: a 4000x2000 bitmap (ratio 2.0) in a
        // 1000x1000 box (ratio 1.0) keeps width 1000, and height becomes 1000 / 2.0 = 500.
        @JvmStatic
        fun scaleBitmapToFit(
            activity: BackgroundCuttingActivity,
            bitmap: Bitmap,
            maxWidth: Int,
            maxHeight: Int
        ): Bitmap {
            var bitmap = bitmap
            var width = maxWidth
            var height = maxHeight

            if (height > 0 && width > 0) {
                val bitmapRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                val maxRatio = width.toFloat() / height.toFloat()

                // A box wider in ratio than the image means height limits. Example: a 1000x2000
                // bitmap (ratio 0.5) in a 1000x1000 box gives width 1000 * 0.5 = 500, so the
                // result is 500x1000.
                if (maxRatio > bitmapRatio) {
                    width = (height.toFloat() * bitmapRatio).toInt()
                } else {
                    height = (width.toFloat() / bitmapRatio).toInt()
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }

            return bitmap
        }
    }

    // Looks the view up with findViewById on every call and keeps no reference to it.
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view property below is touched, because
        // those properties resolve against it.
        setContentView(R.layout.activity_background_cutting)
        firebaseAnalytics = Firebase.analytics
        customApplication = application as CustomApplication

        //admob
        adView = AdView(this)
        // The banner takes its unit id from key2FromJNI, while the interstitial further down uses
        // key1FromJNI.
        adView.adUnitId = JNIManager.key2FromJNI()
        adView.adSize = adSize
        ad_view_bg_cutting_container!!.addView(adView)
        val params = ad_view_bg_cutting_container!!.getLayoutParams()
        // The container height is set to the adaptive banner's height, converted from dp to px, so
        // the layout reserves the ad's space.
        params.height = EditorUtils.dpToPx(this.adSize.height, this).toInt()
        ad_view_bg_cutting_container!!.layoutParams = params

        // The premium, save and gallery buttons go through the throttled click helper. The back,
        // background, color, done and close buttons use plain listeners, and each listener is
        // handed this activity.
        EditorUtils.setThrottledClickListener(
            btn_get_premium,
            action = OpenShopAction(this)
        )

        btn_back.setOnClickListener(BgCuttingBackClickListener(this))
        EditorUtils.setThrottledClickListener(btn_save, action = PremiumCheckAction(this))
        btn_background_cutting.setOnClickListener(BgThumbToggleListener(this))

        EditorUtils.setThrottledClickListener(btn_gallery_cutting, action = OpenGalleryAction(this))

        selectedColor = Color.parseColor("#eab676")

        btn_color_cutting.setOnClickListener(BgColorToggleListener(this))

        btn_done_color_bg.setOnClickListener(ColorPickerConfirmListener(this))

        btn_close_color_bg.setOnClickListener(CloseColorPanelClickListener(this))

        colorPicker_bg.setInitialColor(Color.parseColor("#eab676"))
        colorPicker_bg.subscribe(BgColorChangeListener(this))

        // Each file name under the bg_cutting asset folder becomes one background thumbnail.
        val list = this.assets.list("bg_cutting")
        val items = listOf(*list)
        backgroundNames.add("")
        backgroundNames.addAll(items)
        thumb_recyclerView.adapter?.notifyDataSetChanged()

        // The editor draws into bg_photo_cutting_view, and the second constructor argument is
        // passed as null.
        photoEditor =
            BgCuttingPhotoEditor(BgCuttingPhotoEditor.Builder(this, bg_photo_cutting_view), null)

        // Runs only when at least one asset exists beside the leading empty entry. It loads index
        // 1 with no disk cache. submit() loads into no view, so the bitmap reaches the screen only
        // through BgGlideRequestListener.
        if (backgroundNames.size > 1) {
            val backgroundPath = "file:///android_asset/bg_cutting/${backgroundNames[1]}"

            Glide
                .with(this)
                .asBitmap()
                .load(backgroundPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(BgGlideRequestListener(this))
                .submit()
        }

        // The adapter shares backgroundNames, and ThumbSelectedCallback gets this activity to
        // react to taps.
        thumb_recyclerView?.adapter =
            PhotoThumbAdapter(backgroundNames, ThumbSelectedCallback(this))
        thumb_recyclerView?.layoutManager = SpeedyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        colorHexes.addAll(
            listOf(
                "custom",
                "#FFFFFF",
                "#000000",
                "#FDAC53",
                "#9BB7D4",
                "#B55A30",
                "#F5DF4D",
                "#0072B5",
                "#A0DAA9",
                "#E9897E",
                "#00A170",
                "#926AA6",
                "#D2386C",
                "#363945",
                "#939597",
                "#EFE1CE",
                "#E0B589",
                "#9A8B4F",
                "#34568B",
                "#CD212A",
                "#FFA500",
                "#56C6A9",
                "#4B5335",
                "#798EA4",
                "#FA7A35",
                "#00758F",
                "#EDD59E",
                "#E8A798",
                "#9C4722",
                "#6B5876",
                "#B89B72",
                "#282D3C",
                "#EDF1FF",
                "#A09998",
                "#DC793E",
                "#A2242F",
                "#C48A69",
                "#34568B",
                "#D9CE52",
                "#D19C97",
                "#006B54",
                "#6A2E2A",
                "#E6AF91",
                "#6C244C"
            )
        )
        // The adapter shares colorHexes, and ColorSelectedCallback gets this activity.
        color_recyclerView.adapter = ColorListAdapter(colorHexes, ColorSelectedCallback(this))


        // LinearLayout.HORIZONTAL has the same value as LinearLayoutManager.HORIZONTAL, so this
        // list scrolls sideways like the thumbnail list.
        color_recyclerView.layoutManager = SpeedyLinearLayoutManager( this, LinearLayout.HORIZONTAL, false)

        // CREATE INTERSTITIAL REQUEST

        interstitialAd = InterstitialAd(this).apply {
            // The interstitial load starts inside apply before adListener is assigned two lines
            // later.
            adUnitId = JNIManager.key1FromJNI()
            loadAd(AdRequest.Builder().build())
            adListener = InterstitialAdListener(this@BackgroundCuttingActivity)
        }

    }


    override fun onStart() {
        super.onStart()
        // Mode 0 is Context.MODE_PRIVATE. Either the cut-out unlock or the unlock-all flag counts
        // as premium for this screen.
        isPremiumUnlocked = getSharedPreferences(
            "custom_share_preferences",
            0
        ).getBoolean("unlock_cut_out", false)
                || getSharedPreferences("custom_share_preferences", 0).getBoolean(
            "unlock_all", false
        )

        // Only the unlocked case touches the UI. When locked, the premium view and the adapter's
        // premiumUnlocked value stay as they were.
        if (isPremiumUnlocked) {
            EditorUtils.hideView(premium_view)
            thumb_recyclerView?.adapter?.let {
                // The cast assumes the adapter set in onCreate is still in place.
                val thumbAdapter = it as PhotoThumbAdapter
                thumbAdapter.premiumUnlocked = isPremiumUnlocked
                thumbAdapter.notifyDataSetChanged()
            }
        }
        val sharedPreferences = getSharedPreferences(
            "custom_share_preferences",
            0
        )
        // Any one of these seven purchase flags hides the banner container. Otherwise a banner is
        // requested only while isAdLoaded is false.
        if (sharedPreferences.getBoolean(
                "unlock_all",
                false
            ) ||
            sharedPreferences.getBoolean(
                "remove_ads",
                false
            ) ||
            sharedPreferences.getBoolean(
                "unlock_fonts",
                false
            ) ||
            sharedPreferences.getBoolean(
                "unlock_filters",
                false
            ) ||
            sharedPreferences.getBoolean(
                "unlock_cut_out",
                false
            ) ||
            sharedPreferences.getBoolean(
                "unlock_stickers",
                false
            ) ||
            sharedPreferences.getBoolean(
                "unlock_collages",
                false
            )
        ) {
            EditorUtils.hideView(ad_view_bg_cutting_container)
        } else if (!isAdLoaded) {
            adView.loadAd(AdRequest.Builder().build())
            // BgCuttingAdListener is attached after loadAd has already been called.
            adView.adListener = BgCuttingAdListener(this)
        }
    }

    // Converts the screen width from pixels to dp for an adaptive anchored banner. Example: 1080
    // px at density 2.625 gives 411.4, which truncates to 411 dp.
    val adSize: AdSize
        get() {
            val outMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    // Loads backgroundPath as a bitmap and hands it to LoadBitmapTask on the UI thread.
    // blurBackgroundPath is shown in frame_image_view only when blurSeekBarProgress exceeds 14.
    fun loadBackground(backgroundPath: String, blurBackgroundPath: String, blurSeekBarProgress: Int) {

        Glide
            .with(this)
            .asBitmap()
            .load(backgroundPath)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide continue its default failure handling. There is
                    // no view target, so nothing else happens on failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The cast throws if Glide reports success with a null bitmap.
                    val bitmap = resource as Bitmap
                    runOnUiThread(LoadBitmapTask(bitmap, this@BackgroundCuttingActivity))
                    // Returning false lets Glide also finish its own handling after LoadBitmapTask
                    // is posted.
                    return false
                }

            })
            .submit()

        // Progress 15 and above shows the blur frame. Progress 14 or below hides the frame and
        // clears its pending or loaded image, as with the 0 passed from onActivityResult.
        if (blurSeekBarProgress > 14) {
            val layout = findViewById<ImageView>(R.id.frame_image_view)
            EditorUtils.showView(layout)
            Glide
                .with(this)
                .load(blurBackgroundPath)
                .into(frame_image_view)
        } else {
            val layout = findViewById<ImageView>(R.id.frame_image_view)
            EditorUtils.makeInvisible(layout)
            Glide.with(this).clear(layout)
        }
    }

    fun saveImage() {
        try {
            // Without the permission, nothing is saved. The request below uses code 70, and
            // onRequestPermissionsResult calls saveImage again once it is granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

                val file: File =
                    EditorUtils.getNewFile(this, getString(R.string.app_name))
                // The file is created on disk before the editor writes to it. An IOException here
                // lands in the catch block below.
                file.createNewFile()
                val saveSettingsBuilder = SaveSettings.Builder()
                // Views are kept after the save, and transparency is preserved in the written
                // image.
                saveSettingsBuilder.setClearViewsEnabled(false)
                saveSettingsBuilder.setTransparencyEnabled(true)
                val saveSettings = saveSettingsBuilder.build()
                photoEditor!!.saveAsFile(file.absolutePath, saveSettings, object :
                    BgCuttingPhotoEditor.OnSaveListener {
                    override fun onSuccess(imagePath: String) {

                        // The new file is registered with the media scanner so other apps can find
                        // it.
                        MediaScannerConnection.scanFile(
                            this@BackgroundCuttingActivity,
                            arrayOf(file.path),
                            null,
                            null
                        )
                        // The path is stored before choosing between showing the interstitial and
                        // opening AfterSaveActivity, so it stays available on the interstitial
                        // route.
                        savedImagePath = imagePath
                        if (interstitialAd.isLoaded) {
                            if (customApplication.adsEnabled) {
                                val adPrefs = getSharedPreferences(
                                    "custom_share_preferences",
                                    0
                                )
                                // The interstitial is shown only if it is loaded, app-wide ads are
                                // enabled and none of the seven purchase flags is set. Every other
                                // case opens AfterSaveActivity directly with the saved path.
                                if (!adPrefs.getBoolean(
                                        "unlock_all",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "remove_ads",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "unlock_fonts",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "unlock_filters",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "unlock_cut_out",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "unlock_stickers",
                                        false
                                    ) &&
                                    !adPrefs.getBoolean(
                                        "unlock_collages",
                                        false
                                    )
                                ) {
                                    interstitialAd.show()
                                } else {
                                    startAfterSaveActivity(
                                        this@BackgroundCuttingActivity,
                                        imagePath
                                    )
                                }
                            } else {
                                startAfterSaveActivity(
                                    this@BackgroundCuttingActivity,
                                    imagePath
                                )
                            }
                        } else {
                            startAfterSaveActivity(this@BackgroundCuttingActivity, imagePath)
                        }
                    }

                    // A failed save is only logged. Nothing is shown to the user.
                    override fun onFailure(exception: Exception) {
                        Log.e("PhotoEditor", "Failed to save Image")
                    }
                })
                return
            }
            // Permission is requested only on API 23 and up. Below that, a missing permission
            // makes this method return without saving.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    70
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Backgrounds at position 5 and above count as premium while the screen is locked. Example:
    // position 4 hides the banner and position 5 shows "Get All Backgrounds" unless
    // isPremiumUnlocked is true.
    fun updatePremiumBanner(backgroundPosition: Int) {

        if (backgroundPosition >= 5 && !isPremiumUnlocked) {
            premium_text_View.setText("Get All Backgrounds")
            val layout = findViewById<ConstraintLayout>(R.id.premium_view)
            EditorUtils.showView(layout)
        } else {
            val layout = findViewById<ConstraintLayout>(R.id.premium_view)
            EditorUtils.makeInvisible(layout)
        }
    }

// Round-trips the bitmap through JPEG at oldQuality (default 100), then decodes it with inSampleSize and scales
// it to width x height. JPEG has no alpha channel, so transparent pixels do not survive. An
// OutOfMemoryError while compressing retries with quality lowered by 20. One while decoding
// retries with inSampleSize raised by 1. Example: inSampleSize 2 decodes a 4000x3000 image at
// 2000x1500.
fun decodeScaledBitmap(bitmap: Bitmap, width: Int, height: Int, inSampleSize: Int, oldQuality: Int = 100): Bitmap {
    var bm: Bitmap
    val options = BitmapFactory.Options()
    var data: ByteArray
    var quality = oldQuality
    try {
        // inSampleSize is set before compression, but it only takes effect in the decode step
        // below.
        options.inSampleSize = inSampleSize
        val outStr = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStr)
        data = outStr.toByteArray()
    } catch (e: OutOfMemoryError) {
        quality -= 20
        return decodeScaledBitmap(bitmap, width, height, inSampleSize, quality)
    }
    try {
        val temp = BitmapFactory.decodeByteArray(data, 0, data.size, options)
        bm = Bitmap.createScaledBitmap(temp, width, height, false)
    } catch (e: OutOfMemoryError) {
        // The retry compresses again from the original bitmap at the current quality, adding only
        // 1 to inSampleSize.
        return decodeScaledBitmap(bitmap, width, height, inSampleSize + 1, quality)
    }
    return bm
}

// Only the dialog's confirm action calls finish(). Dismissing the dialog leaves the activity open.
fun showQuitDialog() {
    val quitDialog =
        CustomDialog(
            this,
            "Are you sure?",
            "Your current project will be lost",
            "Yes, I want to quit",
            true, {
                finish()
            }
            , null, false, 0
        )
    quitDialog.show()
}


override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result with request code 105 is handled. The returned URI string becomes
    // the background with no blur, and position 1 keeps the premium banner hidden.
    if (resultCode == RESULT_OK && requestCode == 105) {
        loadBackground(data?.data.toString(), "", 0)
        updatePremiumBanner(1)
    }
}

override fun onBackPressed() {
    // The back button never closes the activity directly. Closing always goes through the quit
    // dialog.
    showQuitDialog()
}

override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 70) {
        // An empty result array, such as from an interrupted request, is treated the same as a
        // denial.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return
        }
        saveImage()
    }
}

// After a 150 ms delay, slides the view by animationDistance over 150 ms, then makes it invisible.
// The listener stays on the view's animator until slideInView sets its own listener in its place.
fun slideOutAndHide(view: View, animationDistance: Float) {
    view.animate()
        .translationY(animationDistance)
        .setStartDelay(150)
        .setDuration(150)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                EditorUtils.makeInvisible(view)
            }
        })
}

// Returns the view to translationY 0 with the same delay and duration. Visibility is not changed,
// so a view hidden by slideOutAndHide stays invisible unless it is shown separately.
fun slideInView(view: View) {
    view.animate()
        .translationY(0f)
        .setStartDelay(150)
        .setDuration(150)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
}

}
