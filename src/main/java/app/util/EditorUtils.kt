/*
 * Static helpers for the photo editor: billing bundle checks, reading stored content-URI triggers,
 * output file paths, view state, keyboard toggling, RecyclerView scrollbar metrics, image header
 * probing with Glide parsers, collage layout choice, and int codes for WorkManager enums. The
 * object keeps no state apart from the log tag, so the methods can be called in any order. Each
 * method is @JvmStatic, so Java callers reach it as a static method. The three scroll helpers
 * share one contract: both children must be non-null and the adapter non-empty, or they return 0.
 */
package app.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.ImageHeaderParser
import com.jaldatia.beautifulpicture.R
import com.xiaopo.flying.puzzle.PuzzleView

import androidx.recyclerview.widget.OrientationHelper
import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.WorkInfo

import editor.collage.layout.FourThemeSlantLayout
import editor.collage.layout.SixThemeSlantLayout
import editor.collage.layout.TwoThemeSlantLayout
import editor.collage.app.layout.straight.EightStraightLayout
import editor.collage.app.layout.straight.FiveStraightLayout
import editor.collage.app.layout.straight.FourStraightLayout
import editor.collage.app.layout.straight.NineStraightLayout
import editor.collage.app.layout.straight.OneStraightLayout
import editor.collage.app.layout.straight.SevenStraightLayout
import editor.collage.app.layout.straight.SixStraightLayout
import editor.collage.app.layout.straight.ThreeStraightLayout
import editor.collage.app.layout.straight.TwoStraightLayout

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingResults
import com.google.android.gms.internal.play_billing.BillingHelper
import com.bumptech.glide.load.StreamTypeReader
import com.bumptech.glide.load.StreamOrientationReader
import com.bumptech.glide.load.OrientationReader
import com.bumptech.glide.load.TypeReader
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EditorUtils {

    /**
     * Used as the log tag and also passed as the tag to the BillingHelper bundle readers.
     */
    private const val TAG = "BillingClient"

    /**
     * A null bundle, a missing key or a null list all return INTERNAL_ERROR. A non-zero response code returns
     * a new BillingResult holding that code and its debug message. OK comes back only when the code is 0
     * and all three lists are non-null.
     */
    @JvmStatic
    fun parseOwnedItemsResult(bundle: Bundle?, type: String, operationName: String): BillingResult {
        if (bundle == null) {
            BillingHelper.logWarn(TAG, String.format("%s got null owned items list", operationName))
            return BillingResults.INTERNAL_ERROR
        }
        val responseCode = BillingHelper.getResponseCodeFromBundle(bundle, TAG)
        val debugMessage = BillingHelper.getDebugMessageFromBundle(bundle, TAG)
        // Built before the code check so that a failing call returns the bundle's own code and
        // debug message, not a generic error.
        val result = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
        if (responseCode != 0) {
            BillingHelper.logWarn(TAG, String.format("%s failed. Response code: %s", operationName, responseCode))
            return result
        }

        // Key presence is checked first. A key that exists but maps to null is caught by the null
        // checks below.
        if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST")
            || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
            || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
        ) {
            BillingHelper.logWarn(TAG, String.format("Bundle returned from %s doesn't contain required fields.", operationName))
            return BillingResults.INTERNAL_ERROR
        }

        val ownedSkus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
        val purchaseDataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
        val signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")

        if (ownedSkus == null) {
            BillingHelper.logWarn(TAG, String.format("Bundle returned from %s contains null SKUs list.", operationName))
            return BillingResults.INTERNAL_ERROR
        }
        // The three lists are only checked, never returned, so a caller that wants the purchases
        // must read them from the bundle again.
        return if (purchaseDataList == null) {
            BillingHelper.logWarn(TAG, String.format("Bundle returned from %s contains null purchases list.", operationName))
            BillingResults.INTERNAL_ERROR
        } else if (signatureList == null) {
            BillingHelper.logWarn(TAG, String.format("Bundle returned from %s contains null signatures list.", operationName))
            BillingResults.INTERNAL_ERROR
        } else
            BillingResults.OK
    }

    /**
     * Reads an int count, then that many pairs: a UTF string parsed as a Uri and a boolean flag
     * for descendants. Null data yields an empty ContentUriTriggers.
     */
    @JvmStatic
    fun deserializeUriList(data: ByteArray?): ContentUriTriggers {
        val result = ContentUriTriggers()
        if (data == null) {
            return result
        }
        val byteStream = ByteArrayInputStream(data)
        var objectInputStream: ObjectInputStream? = null
        try {
            // The ObjectInputStream constructor reads a stream header first, so the data must have
            // been written by an ObjectOutputStream; a bad header goes to the catch.
            objectInputStream = ObjectInputStream(byteStream)
            // The range end is evaluated once, so the count is read before any entry.
            for (i in 0 until objectInputStream.readInt()) {
                val uri = Uri.parse(objectInputStream.readUTF())
                val triggerForDescendants = objectInputStream.readBoolean()
                result.add(uri, triggerForDescendants)
            }
        } catch (e: IOException) {
            // On a read failure the entries added so far stay in result, so truncated data returns
            // a partial set instead of throwing.
            e.printStackTrace()
        } finally {
            try {
                objectInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                byteStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Builds a File object for a .jpg path but does not create the file. The name comes from the
     * current time to the second, so two calls within the same second return the same path. When
     * external storage is mounted, the album folder under the public Pictures directory is created
     * if it is missing; otherwise the path is in the app's private files directory.
     */
    @JvmStatic
    fun getNewFile(context: Context, albumDirectory: String): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        var imagePath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumDirectory)
            (if (storageDir.exists() || storageDir.mkdirs())
                storageDir.absolutePath
            else "") + File.separator + timeStamp + ".jpg"
        } else {
            context.filesDir.path + File.separator + timeStamp + ".jpg"
        }
        return File(imagePath)
    }

    /**
     * Each call creates its own flag, so throttling applies per listener. A message posted to the
     * view resets the flag after delay milliseconds; with the default of 1000, a second tap 300 ms
     * after the first is dropped.
     */
    @JvmStatic
    @JvmOverloads
    fun setThrottledClickListener(view: View, delay: Long = 1000, action: () -> Unit) {
        // Further clicks are ignored until the delay has passed
        var clickAllowed = true
        view.setOnClickListener {
            if (clickAllowed) {
                clickAllowed = false
                it.postDelayed({ clickAllowed = true }, delay)
                action()
            }
        }
    }

    /**
     * overridePendingTransition only changes the transition that is pending, so this must run
     * directly after startActivity or finish. animateBottomDownExit is the matching call for
     * leaving.
     */
    @JvmStatic
    fun animateBottomUpEnter(activity: Activity) {
        activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    @JvmStatic
    fun animateBottomDownExit(activity: Activity) {
        activity.overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the view's layout space, while GONE in hideView removes the view from
     * layout.
     */
    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Reverses disableView by restoring enabled, clickable and full opacity.
     */
    @JvmStatic
    fun enableView(view: View) {
        view.isEnabled = true
        view.isClickable = true
        view.alpha = 1f
    }

    @JvmStatic
    fun disableView(view: View) {
        view.isEnabled = false
        view.isClickable = false
        // Pairs with enableView(), which restores the view's alpha to 1.
        view.alpha = 0.2f
    }

    /**
     * toggleSoftInput toggles rather than sets, so calling this while the keyboard is already
     * forced open can close it. The EditText is used only to reach the InputMethodManager.
     */
    @JvmStatic
    fun showSoftKeyboard(editText: EditText) {
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Uses the same toggle call as showSoftKeyboard and differs only in the flag passed.
     */
    @JvmStatic
    fun hideSoftKeyboard(editText: EditText) {
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    /**
     * With a null TypeConverter, property must accept PointF values directly. The animator moves
     * target's point along path over the animation's duration.
     */
    @JvmStatic
    fun <T> createPathAnimator(target: T, property: Property<T, PointF>, path: Path): ObjectAnimator {
        return ObjectAnimator.ofObject(target, property, null, path)
    }

    /**
     * Returns the visible extent in the same units as computeScrollPosition: a count of items when
     * useFixedSpanSize is false, otherwise pixels.
     */
    @JvmStatic
    fun computeItemSpan(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        firstVisibleChild: View?, lastVisibleChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        useFixedSpanSize: Boolean
    ): Int {
        // Returns 0 if layoutManager.childCount or state.itemCount is 0, or if either child is null.
        if (layoutManager.childCount == 0 || state.itemCount == 0 || firstVisibleChild == null || lastVisibleChild == null) return 0

        // For example, positions 3 and 7 give 5.
        if (!useFixedSpanSize) return Math.abs(layoutManager.getPosition(firstVisibleChild) - layoutManager.getPosition(lastVisibleChild)) + 1

        // Pixel distance from the first child's decorated start to the last child's decorated end;
        // 40 to 540 gives 500.
        val laidOutArea = orientationHelper.getDecoratedEnd(lastVisibleChild) - orientationHelper.getDecoratedStart(firstVisibleChild)

        // The measured span getDecoratedEnd(last) minus getDecoratedStart(first) is capped at orientationHelper.totalSpace.
        return Math.min(orientationHelper.totalSpace, laidOutArea)
    }

    /**
     * Returns an item position, or a pixel offset when useFixedSpanSize is true. With scrollToEnd,
     * the position counts the items after the last visible one.
     */
    @JvmStatic
    fun computeScrollPosition(state: RecyclerView.State,
                              orientationHelper: OrientationHelper,
                              firstVisibleChild: View?,
                              lastVisibleChild: View?,
                              layoutManager: RecyclerView.LayoutManager,
                              scrollToEnd: Boolean,
                              useFixedSpanSize: Boolean): Int {
        if (layoutManager.childCount == 0 || state.itemCount == 0 || firstVisibleChild == null || lastVisibleChild == null) return 0

        // min and max make the order of the two children irrelevant; children at positions 9 and 4
        // give first 4 and last 9.
        val firstVisiblePosition = Math.min(layoutManager.getPosition(firstVisibleChild), layoutManager.getPosition(lastVisibleChild))
        val lastVisiblePosition = Math.max(layoutManager.getPosition(firstVisibleChild), layoutManager.getPosition(lastVisibleChild))

        // For example, with state.itemCount = 20 and lastVisiblePosition = 7, scrolling to the end gives
        // 12. The result never goes below 0.
        var actualPosition = if (scrollToEnd) Math.max(0, state.itemCount - lastVisiblePosition - 1) else Math.max(0, firstVisiblePosition)

        if (!useFixedSpanSize) return actualPosition

        // Average pixels per visible item; 500 pixels across positions 2 to 6 gives 100.
        var averageSizePerRow = Math.abs(orientationHelper.getDecoratedEnd(lastVisibleChild) - orientationHelper.getDecoratedStart(firstVisibleChild)).toFloat() /
                (Math.abs(layoutManager.getPosition(firstVisibleChild) - layoutManager.getPosition(lastVisibleChild)) + 1)

        // For example, position 12 at 100 per row gives 1200, plus startAfterPadding minus getDecoratedStart(first).
        return Math.round(actualPosition * averageSizePerRow
                + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(firstVisibleChild)))
    }

    /**
     * Total scroll range: the item count, or in pixel mode the average visible row size times the
     * item count, so 100 per row and 20 items gives 2000.
     */
    @JvmStatic
    fun computeScrollExtent(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        firstVisibleChild: View?,
        lastVisibleChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        useFixedSpanSize: Boolean): Int {
        if (layoutManager.childCount == 0 || state.itemCount == 0 || firstVisibleChild == null || lastVisibleChild == null) return 0

        if (!useFixedSpanSize) return state.itemCount

        val sizePerRow = (orientationHelper.getDecoratedEnd(lastVisibleChild) - orientationHelper.getDecoratedStart(firstVisibleChild)).toFloat() /
                (Math.abs(layoutManager.getPosition(firstVisibleChild) - layoutManager.getPosition(lastVisibleChild)) + 1)

        // toInt truncates, so 99.6 per row times 3 items gives 298.
        return (sizePerRow * state.itemCount).toInt()
    }

    /**
     * Scales by densityDpi over DENSITY_DEFAULT (160). At 480 dpi the factor is 3, so 10 dp
     * returns 30f.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap. The view must already be
     * laid out, because a width or height of 0 makes Bitmap.createBitmap throw.
     */
    @JvmStatic
    fun createPuzzleBitmap(puzzleView: PuzzleView): Bitmap {
        puzzleView.clearHandling()
        puzzleView.invalidate()
        val bitmap = Bitmap.createBitmap(puzzleView.width, puzzleView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        puzzleView.draw(canvas)
        return bitmap
    }

    /**
     * Falls back to the name wrapped in backticks, so _data becomes `_data`. getColumnIndexOrThrow
     * throws IllegalArgumentException if that name is missing too.
     */
    @JvmStatic
    fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
        val index = cursor.getColumnIndex(columnName)
        if (index >= 0) return index

        val newColumnName = "`$columnName`"
        return cursor.getColumnIndexOrThrow(newColumnName)
    }

    /**
     * File URIs, and content URIs from other providers, return false.
     */
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        return (uri != null && ContentResolver.SCHEME_CONTENT == uri.getScheme()
                && MediaStore.AUTHORITY == uri.getAuthority())
    }

    /**
     * Both limits are inclusive: 512 by 384 is valid, but 513 by 100 is not. Int.MIN_VALUE in
     * either argument always fails.
     */
    @JvmStatic
    fun isValidSize(width: Int, height: Int): Boolean {
        val MAX_VALID_WIDTH = 512
        val MAX_VALID_HEIGHT = 384
        return (width != Int.MIN_VALUE && height != Int.MIN_VALUE
                && width <= MAX_VALID_WIDTH
                && height <= MAX_VALID_HEIGHT)
    }

    /**
     * Returns -1 for a null stream, or when no parser finds an orientation.
     */
    @JvmStatic
    fun getOrientation(
        parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
        var markableStream = stream ?: return -1

        // A stream without mark support is wrapped in a RecyclableBufferedInputStream before it is
        // marked.
        if (!stream.markSupported()) {
            // The wrapper buffers through byteArrayPool so that mark and reset work. Nothing is
            // closed here; the caller keeps ownership of stream.
            markableStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }

        // Cannot check the type of the stream in place without affecting the mark.

        markableStream.mark(5242880)
        // Marking before the parsers read lets the bytes consumed while probing be rewound with
        // reset.
        return getOrientationFromParsers(parsers, StreamOrientationReader(markableStream, byteArrayPool))
    }

    /**
     * Parsers are tried in list order, and the first result other than -1 wins. An empty list
     * returns -1.
     */
    @JvmStatic
    fun getOrientationFromParsers(parsers: List<ImageHeaderParser>, reader: OrientationReader): Int {
        for (i in parsers.indices) {
            val parser = parsers.get(i)
            val orientation = reader.getOrientation(parser)
            if (orientation != -1) return orientation
        }
        return -1
    }

    /**
     * Same flow as getOrientation, but a null stream yields UNKNOWN and the StreamTypeReader is
     * built without the pool.
     */
    @JvmStatic
    fun getImageType(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
        var markableStream = stream ?: return ImageHeaderParser.ImageType.UNKNOWN

        if (!stream.markSupported()) {
            markableStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }

        // Cannot check the type of the stream in place without affecting the mark.

        markableStream.mark(5242880)
        return getImageTypeFromParsers(parsers, StreamTypeReader(markableStream))
    }

    /**
     * The first parser whose answer is not UNKNOWN decides. If the first parser reports UNKNOWN
     * and the second reports a type, the second's type is returned.
     */
    @JvmStatic
    fun getImageTypeFromParsers(parsers: List<ImageHeaderParser>, reader: TypeReader): ImageHeaderParser.ImageType {
        for (i in parsers.indices) {
            val parser = parsers.get(i)
            val type = reader.getType(parser)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * With attachToRoot true, LayoutInflater returns parent itself rather than the inflated view.
     * With false, parent only supplies the layout params.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes idLayout: Int, attachToRoot: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(idLayout, parent, attachToRoot)
    }

    /**
     * Mode 0 picks a slant layout, where type 1, 2 and 3 map to FourThemeSlantLayout,
     * TwoThemeSlantLayout and SixThemeSlantLayout. Any other mode picks the straight layout
     * numbered by type, from 1 to 9. Out-of-range types fall back to FourThemeSlantLayout or
     * OneStraightLayout, so mode 1 with type 12 gives OneStraightLayout. theme is passed through
     * unchanged.
     */
    @JvmStatic
    fun createPuzzleLayout(mode: Int, type: Int, theme: Int): com.xiaopo.flying.puzzle.PuzzleLayout {
        if (mode == 0) {
            when (type) {
                1 -> {
                    return FourThemeSlantLayout(theme)
                }

                2 -> {
                    return TwoThemeSlantLayout(theme)
                }

                3 -> {
                    return SixThemeSlantLayout(theme)
                }

                else -> {
                    return FourThemeSlantLayout(theme)
                }
            }
        } else {
            when (type) {
                1 -> {
                    return OneStraightLayout(theme)
                }

                2 -> {
                    return TwoStraightLayout(theme)
                }

                3 -> {
                    return ThreeStraightLayout(theme)
                }

                4 -> {
                    return FourStraightLayout(theme)
                }

                5 -> {
                    return FiveStraightLayout(theme)
                }

                6 -> {
                    return SixStraightLayout(theme)
                }

                7 -> {
                    return SevenStraightLayout(theme)
                }

                8 -> {
                    return EightStraightLayout(theme)
                }

                9 -> {
                    return NineStraightLayout(theme)
                }

                else -> {
                    return OneStraightLayout(theme)
                }
            }
        }
    }

    @JvmStatic
    fun Int.toBackoffPolicy(): BackoffPolicy {
        return when (this) {
            0 -> BackoffPolicy.EXPONENTIAL
            1 -> BackoffPolicy.LINEAR
            else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
        }
    }

    /**
     * Codes 0 to 4 map in the order listed, and 5 or -1 throws IllegalArgumentException.
     */
    @JvmStatic
    fun Int.toNetworkType(): NetworkType {
        return when (this) {
            0 -> NetworkType.NOT_REQUIRED
            1 -> NetworkType.CONNECTED
            2 -> NetworkType.UNMETERED
            3 -> NetworkType.NOT_ROAMING
            4 -> NetworkType.METERED
            else -> throw IllegalArgumentException("Could not convert $this to NetworkType")
        }
    }

    /**
     * Inverse of toIntValue for codes 0 to 5, so converting a state to an int and back returns the
     * same state. Any other code throws.
     */
    @JvmStatic
    fun Int.toWorkState(): WorkInfo.State {
        return when (this) {
            0 -> WorkInfo.State.ENQUEUED
            1 -> WorkInfo.State.RUNNING
            2 -> WorkInfo.State.SUCCEEDED
            3 -> WorkInfo.State.FAILED
            4 -> WorkInfo.State.BLOCKED
            5 -> WorkInfo.State.CANCELLED
            else -> throw IllegalArgumentException("Could not convert $this to State")
        }
    }

    @JvmStatic
    fun WorkInfo.State.toIntValue(): Int {
        // The when is exhaustive, so adding a WorkInfo.State constant stops compilation until it gets
        // a code here.
        return when (this) {
            WorkInfo.State.ENQUEUED -> 0
            WorkInfo.State.RUNNING -> 1
            WorkInfo.State.SUCCEEDED -> 2
            WorkInfo.State.FAILED -> 3
            WorkInfo.State.BLOCKED -> 4
            WorkInfo.State.CANCELLED -> 5
        }
    }

    /**
     * errorMessageTemplate is used as the exception message unchanged; no placeholders are filled
     * in.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String) {
        if (!expression) throw IllegalArgumentException(errorMessageTemplate)
    }
}
