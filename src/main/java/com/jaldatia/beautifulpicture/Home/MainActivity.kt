/*
 * Serves as the home screen: it wires the bottom bar, feature tiles and a side drawer menu to
 * action objects, shows a banner ad, and keeps an interstitial ad loaded. Ads are skipped when any
 * unlock flag is set in the "custom_share_preferences" store, and that flag is read again on each
 * onStart. When the interstitial closes, the stored screenType picks the next screen: the gallery
 * for editing, cut-out and VelraNor, or the collage editor. The camera path runs from openCamera
 * through a MediaStore entry to onActivityResult, which passes the resolved file path to the
 * editing screen.
 */
package com.jaldatia.beautifulpicture.Home

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.beautifulpicture.CustomApplication
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity
import com.jaldatia.beautifulpicture.R
import com.jaldatia.beautifulpicture.SelectPhoto.GalleryListImageActivity
import com.jaldatia.beautifulpicture.Utils.JNIManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.util.EditorUtils.animateBottomUpEnter
import app.util.EditorUtils.hideView
import app.util.EditorUtils.makeInvisible
import app.util.EditorUtils.setThrottledClickListener
import app.util.EditorUtils.showView

import app.home.navigation.CloseDrawerAction
import app.home.navigation.HomeAction
import app.home.navigation.HomeBannerAdListener
import app.home.navigation.NavigationAdapter
import app.home.navigation.NavigationItem
import app.home.navigation.NavigationItemClickListener
import app.home.navigation.OpenCameraAction
import app.home.navigation.OpenCollageAction
import app.home.navigation.OpenCutOutAction
import app.home.navigation.OpenVelraNorAction
import app.home.navigation.OpenMenuAction
import app.home.navigation.OpenPhotoEditAction
import app.home.navigation.OpenShopAction
import app.home.navigation.RecyclerItemClickListener

class MainActivity : AppCompatActivity() {
    /**
     * Set from isUnlock() in each onStart, so it follows purchases made while the activity was
     * stopped.
     */
    @JvmField var isUnlocked = false
    /**
     * Must match the code passed when the camera permissions are requested;
     * onRequestPermissionsResult ignores any other code.
     */
    @JvmField val permissionRequestCode = 1000
    /**
     * Kept apart from permissionRequestCode so onActivityResult can tell the camera result from
     * other results.
     */
    private val cameraRequestCode = 1001
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult, so it must
     * outlive the trip to the camera app.
     */
    private var cameraImageUri: Uri? = null

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationAdapter: NavigationAdapter
    /**
     * Four fixed drawer entries, handed to NavigationAdapter in onCreate.
     */
    private val navigationItems = arrayListOf(
        NavigationItem(R.drawable.ic_star, "Rate Us Now"),
        NavigationItem(R.drawable.ic_privacy_policy, "Privacy Policy"),
        NavigationItem(R.drawable.ic_term, "Terms of Use"),
        NavigationItem(R.drawable.ic_question, "Help & Support")
    )

    /**
     * Read when the interstitial closes and passed to the gallery by openGallery, so it must be
     * set before either happens.
     */
    @JvmField var screenType: HomeAction = HomeAction.None

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Keyed by view id. Only views that were found are stored, so a missing id is looked up again
     * on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // Looks a view up once and keeps it in the cache afterwards.
    fun <T : View> getView(id: Int): T? {
        // A cached view whose type does not match T gives null rather than throwing, and so does a
        // fresh lookup of the wrong type.
        val cachedView = viewCache[id]
        return if (cachedView == null) {
            findViewById<View>(id)?.let { view ->
                viewCache[id] = view
                view as? T
            }
        } else {
            cachedView as? T
        }
    }

    @JvmField var adInitialized = false

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and other request codes fall through without starting the editor.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            var imageCaptured = ""
            if (cameraImageUri != null) {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(cameraImageUri!!, projection, null, null, null)
                // The DATA column gives a file path for the inserted entry. A null cursor or a
                // null column value both end as "", and cursor.use closes the cursor either way.
                imageCaptured =
                    if (cursor == null) {
                        ""
                    } else cursor.use {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.moveToFirst()
                        cursor.getString(columnIndex)
                    } ?: ""
            }

            val bundle = Bundle()
            Log.e("PHOTO URI: ", imageCaptured)
            bundle.putString("PHOTO", imageCaptured)
            // The editor starts even when no path was found, and then receives "" under "PHOTO".
            startActivity(
                Intent(this@MainActivity, MainEditingActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        }
    }

    override fun onBackPressed() {
        val drawerLayout = getDrawerLayout()
        // The drawer opens from the END edge, so it is closed first; then fragments are popped,
        // and only with an empty back stack does the activity handle back itself.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            getDrawerLayout().closeDrawer(GravityCompat.END)
        } else {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
        }
    }

    lateinit var customApplication: CustomApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseAnalytics = Firebase.analytics
        customApplication = (this@MainActivity.application as CustomApplication)
        // Reads the whole device width in pixels, not this window's width. For example, a
        // 720-pixel-wide screen hides the logo, while 1080 keeps it.
        if (Resources.getSystem().displayMetrics.widthPixels <= 720) {
            getView<ImageView>(R.id.home_app_logo)?.let { makeInvisible(it) }
        }
        val activity = this@MainActivity
        // The bottom bar's main button, the shop and menu tabs, the drawer close button and the
        // four feature tiles each get their own action object. The !! calls throw if the layout
        // lacks one of these ids.
        getView<HomeBottomBar>(R.id.homeBottomBar)?.setOnMainButtonClickListener(
            OpenCameraAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.bottom_bar_shop)!!,
            action = OpenShopAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.bottom_bar_menu)!!,
            action = OpenMenuAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<ImageView>(R.id.btn_close_menu_view)!!,
            action = CloseDrawerAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.face__icon_view)!!,
            action = OpenVelraNorAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.edit_image)!!,
            action = OpenPhotoEditAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.collage_icon_view)!!,
            action = OpenCollageAction(activity) as () -> Unit
        )
        setThrottledClickListener(getView<LinearLayout>(R.id.custom_cut_icon_view)!!,
            action = OpenCutOutAction(activity) as () -> Unit
        )
        navigationAdapter = NavigationAdapter(
            navigationItems,
            0
        )
        getView<RecyclerView>(R.id.navigation_rv)?.apply {
            adapter = navigationAdapter
            navigationAdapter.notifyDataSetChanged()
        }
        // getDrawerLayout and onBackPressed read this lateinit field and throw if they run before
        // this assignment.
        drawerLayout = findViewById(R.id.drawer_layout)

        // Each getView call here returns the cached RecyclerView from the first lookup, so all of
        // these settings apply to the same view.
        getView<RecyclerView>(R.id.navigation_rv)?.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        getView<RecyclerView>(R.id.navigation_rv)?.setHasFixedSize(true)
        getView<RecyclerView>(R.id.navigation_rv)?.addOnItemTouchListener(
            RecyclerItemClickListener(
                this@MainActivity,
                NavigationItemClickListener(this@MainActivity)
            )
        )
        // The first load happens here. onStart then sees hasStarted as false and does not load a
        // second time on the first start.
        loadInterstitialAd()
    }

    // True when any purchase that removes the ads has been made.
    private fun isUnlock(): Boolean {
        // Each call reads the preferences again, so a flag written elsewhere counts from the next
        // call on.
        val sharedPreferences: SharedPreferences = getSharedPreferences("custom_share_preferences", Context.MODE_PRIVATE)
        return (sharedPreferences.getBoolean("unlock_all", false)
                || sharedPreferences.getBoolean("remove_ads", false)
                || sharedPreferences.getBoolean("unlock_fonts", false)
                || sharedPreferences.getBoolean("unlock_filters", false)
                || sharedPreferences.getBoolean("unlock_cut_out", false)
                || sharedPreferences.getBoolean("unlock_stickers", false)
                || sharedPreferences.getBoolean("unlock_collages", false))
    }

    override fun onStart() {
        super.onStart()
        // Hides the loading overlay that onAdClosed shows before it leaves, so it is gone when the
        // user comes back.
        getView<RelativeLayout>(R.id.v_loading_home)?.let { hideView(it) }
        isUnlocked = isUnlock()

        if (isUnlocked) {
            getView<AdView>(R.id.ad_view_home)?.let { hideView(it) }
        } else {
            if (!adInitialized) {
                getView<AdView>(R.id.ad_view_home)?.loadAd(AdRequest.Builder().build())
                getView<AdView>(R.id.ad_view_home)?.adListener = HomeBannerAdListener(this)
            }
            // Only later starts reload, and only when interstitialAd.isLoaded is false.
            if (!interstitialAd.isLoaded && hasStarted) {
                loadInterstitialAd()
            }
            // Set only on the ad branch. While unlocked it stays false, so the first locked start
            // after that does not reload.
            hasStarted = true
        }
    }

    @Suppress("DEPRECATION")
    fun loadInterstitialAd() {
        // The retry listener and the onStart reload both come back here, so an unlock stops any
        // further requests.
        if (isUnlock()) return
        Log.e("REQUEST INTERSTITIAL", interstitialRetryCount.toString())
        // Replaces the field on each call, so onStart's isLoaded check and the retry in
        // onAdFailedToLoad both act on the newest ad.
        interstitialAd = InterstitialAd(this@MainActivity)
        // The ad unit id is whatever JNIManager.key1FromJNI() returns.
        interstitialAd.adUnitId = JNIManager.key1FromJNI()
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.adListener = object : AdListener() {

            override fun onAdLoaded() {
                interstitialRetryCount = 0
            }

            // A failed load is retried once.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e("INTERSTITIAL LOAD FAIL", adError.message)
                // The count is shared across calls and only cleared in onAdLoaded(). Failure with 0 reloads
                // and sets 1, and a second failure stops. After that, later loadInterstitialAd
                // calls get no retry until the count is cleared.
                if (interstitialRetryCount == 1) {
                    return
                }
                interstitialRetryCount += 1
                interstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdClosed() {
                // The overlay stays up while the next screen opens and is hidden again in onStart.
                getView<RelativeLayout>(R.id.v_loading_home)?.let { showView(it) }
                customApplication.onInterstitialClosed()
                // MainEditing, Cutout and VelraNor go through the gallery, which receives
                // screenType. Collage skips the gallery, and any other value stays on this screen.
                when (screenType) {
                    HomeAction.EditImage ->
                        openGallery()
                    HomeAction.CustomCutting ->
                        openGallery()
                    HomeAction.Collage -> startActivity(
                        Intent(
                            this@MainActivity,
                            CollagePhotoEditActivity::class.java
                        )
                    )
                    HomeAction.VelraNor -> openGallery()
                    else -> {}
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // Both requested permissions must be granted. One denial, or a result array of any
            // other length, shows the toast.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun getDrawerLayout(): DrawerLayout {
        return drawerLayout
    }

    fun openGallery() {
        val bundle: Bundle = Bundle()
        // The gallery reads the name of screenType under "screenTypeKey" to know which flow it
        // serves.
        bundle.putString(
            "screenTypeKey",
            screenType.name
        )
        val activity = this@MainActivity
        val intent: Intent = Intent(activity, GalleryListImageActivity::class.java)
            .apply {
                // The default transition is turned off so that the bottom-up animation applied
                // after startActivity is the only one seen.
                setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        intent.putExtras(bundle)
        startActivity(intent)
        animateBottomUpEnter(activity)
    }

    @Suppress("DEPRECATION")
    fun openCamera() {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "New Picture")
            values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
            // Inserts an empty external image entry first, so the camera writes its picture into
            // it through EXTRA_OUTPUT, and onActivityResult can look up its path.
            cameraImageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startActivityForResult(cameraIntent, cameraRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Fail to open your camera app", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shared by every listener that loadInterstitialAd creates and cleared only when an ad loads.
     */
    private var interstitialRetryCount = 0

    /**
     * Built when the activity is constructed so that onStart can read isLoaded even when
     * loadInterstitialAd returned early.
     */
    @JvmField var interstitialAd: InterstitialAd = InterstitialAd(this@MainActivity)

    /**
     * Tells onStart whether this is the first start. Only later starts may reload the
     * interstitial.
     */
    private var hasStarted = false
}
