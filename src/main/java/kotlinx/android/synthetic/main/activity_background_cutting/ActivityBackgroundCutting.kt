// The views of R.layout.activity_background_cutting as properties of the activity, as the
// kotlin-android-extensions plugin generated them (that plugin is gone): each finds its view by id.
package kotlinx.android.synthetic.main.activity_background_cutting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.beautifulpicture.R
import ja.burhanrashid52.photoeditor.BgCuttingPhotoView
import top.defaults.colorpicker.ColorPickerView

/**
 * Each property looks its view up again on every read, with no caching. The !! throws a
 * NullPointerException when the current content view has no view with that id. These are
 * extensions on every Activity, not only the background-cutting screen.
 */
val Activity.ad_view_bg_cutting_container: LinearLayout get() = findViewById<LinearLayout>(R.id.ad_view_bg_cutting_container)!!
val Activity.btn_get_premium: View get() = findViewById<View>(R.id.btn_get_premium)!!
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.btn_save: View get() = findViewById<View>(R.id.btn_save)!!
/**
 * Typed as ImageView, while most other buttons here are plain View, so a read gives ImageView's
 * image setters without a cast.
 */
val Activity.btn_background_cutting: ImageView get() = findViewById<ImageView>(R.id.btn_background_cutting)!!
val Activity.btn_gallery_cutting: View get() = findViewById<View>(R.id.btn_gallery_cutting)!!
val Activity.btn_color_cutting: ImageView get() = findViewById<ImageView>(R.id.btn_color_cutting)!!
val Activity.btn_done_color_bg: View get() = findViewById<View>(R.id.btn_done_color_bg)!!
val Activity.btn_close_color_bg: View get() = findViewById<View>(R.id.btn_close_color_bg)!!
/**
 * This property is the ColorPickerView itself. The separate id color_picker_bg has no property in
 * this list.
 */
val Activity.colorPicker_bg: ColorPickerView get() = findViewById<ColorPickerView>(R.id.colorPicker_bg)!!
val Activity.thumb_recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.thumb_recyclerView)!!
/**
 * Typed as BgCuttingPhotoView, so a view of another class under this id fails the cast on read.
 */
val Activity.bg_photo_cutting_view: BgCuttingPhotoView get() = findViewById<BgCuttingPhotoView>(R.id.bg_photo_cutting_view)!!
val Activity.color_recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.color_recyclerView)!!
val Activity.premium_view: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.premium_view)!!
val Activity.frame_image_view: ImageView get() = findViewById<ImageView>(R.id.frame_image_view)!!
val Activity.premium_text_View: TextView get() = findViewById<TextView>(R.id.premium_text_View)!!
