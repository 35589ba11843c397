/*
 * Handles a tap on a sticker in the pager and acts by the ordinal of its StickerType. For ordinal
 * 0, the asset is decoded to a bitmap, placed in the photo editor's image layout without frame or
 * close icon, given touch handling, added to the canvas, and the bottom sheet collapses. Ordinal 1
 * offers a dialog to watch a rewarded video. Ordinal 2 logs an analytics event and opens the shop.
 * The tapped sticker is stored on the activity first, whatever its type.
 */
package app.editor.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.CustomDialog;
import app.util2.AppUtils;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.Sticker;
import com.jaldatia.beautifulpicture.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.InputStream;
import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.StickerGestureControl;
import ja.burhanrashid52.photoeditor.StickerRemoveListener;
import ja.burhanrashid52.photoeditor.ViewType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerSelectAction extends Lambda implements Function1 {
    public final MainEditingActivity activity;

    @Override
    public Object invoke(Object p1) {
        try {
            Sticker sticker = (Sticker) p1;
            Intrinsics.checkNotNullParameter(sticker, "sticker");
            this.activity.selectedSticker = sticker;
            int ordinal = sticker.getType().ordinal();
            if (ordinal == 0) {
                InputStream stream = this.activity.getAssets().open("stickers/" + sticker.getPath());
                Intrinsics.checkNotNullExpressionValue(stream, "this@MainEditingActivity\u2026tickers/${sticker.path}\")");
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                // If decoding yields no drawable, or photoEditor is null, nothing is added, but
                // the sheet still collapses below.
                if (drawable != null) {
                    PhotoEditor photoEditor = this.activity.photoEditor;
                    if (photoEditor != null) {
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        Bitmap bitmap;
                        if (drawable instanceof BitmapDrawable) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                            if (bitmapDrawable.getBitmap() == null) {
                                throw new IllegalArgumentException("bitmap is null");
                            }
                            // A bitmap already at the intrinsic size is reused as it is; otherwise
                            // a scaled copy is made. For example, a 200x200 bitmap whose intrinsic
                            // size is 100x100 is scaled down to 100x100.
                            if (width == bitmapDrawable.getBitmap().getWidth()
                                    && height == bitmapDrawable.getBitmap().getHeight()) {
                                bitmap = bitmapDrawable.getBitmap();
                            } else {
                                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                            }
                        } else {
                            // draw into a new bitmap, then restore the drawable's bounds
                            Rect bounds = drawable.getBounds();
                            int left = bounds.left;
                            int top = bounds.top;
                            int right = bounds.right;
                            int bottom = bounds.bottom;
                            // ARGB_8888 keeps the drawable's transparency in the new bitmap.
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            drawable.setBounds(0, 0, width, height);
                            drawable.draw(new Canvas(bitmap));
                            drawable.setBounds(left, top, right, bottom);
                        }
                        ViewType viewType = ViewType.IMAGE;
                        // The IMAGE layout from the editor must contain the image, border frame
                        // and close icon looked up below.
                        View view = photoEditor.getLayout(viewType);
                        ImageView imageView = (ImageView) view.findViewById(R.id.imgPhotoEditorImage);
                        FrameLayout frameBorder = (FrameLayout) view.findViewById(R.id.frmBorder);
                        ImageView closeView = (ImageView) view.findViewById(R.id.imgPhotoEditorClose);
                        // The border background is removed and the close icon gone, so the
                        // sticker shows without a frame.
                        frameBorder.setBackgroundResource(0);
                        closeView.setVisibility(View.GONE);
                        imageView.setImageBitmap(bitmap);
                        // The listener is built from the editor's own views, pinch flag and
                        // listener. Both of its hooks are then set to helpers bound to the same
                        // editor before it is attached to the sticker view.
                        MultiTouchListener touchListener = new MultiTouchListener(photoEditor.deleteView, photoEditor.parentView, photoEditor.imageView,
                                photoEditor.isTextPinchZoomable, photoEditor.onPhotoEditorListener);
                        touchListener.onGestureControl = new StickerGestureControl(photoEditor);
                        touchListener.onMultiTouchListener = new StickerRemoveListener(photoEditor);
                        view.setOnTouchListener(touchListener);
                        // The view is added with ViewType.IMAGE, the same type used to fetch the
                        // layout.
                        photoEditor.addViewToParent(view, viewType);
                    }
                }
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.activity.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
            } else if (ordinal == 1) {
                MainEditingActivity mainEditingActivity = this.activity;
                // The reward path adds nothing and leaves the sheet as it is; it only shows the
                // dialog, with ShowRewardedAdAction passed in.
                new CustomDialog(mainEditingActivity, null, "Watch ads to get this sticker", "Watch Video", false, new ShowRewardedAdAction(mainEditingActivity), null, true, 82).show();
            } else if (ordinal == 2) {
                FirebaseAnalytics analytics = this.activity.firebaseAnalytics;
                if (analytics != null) {
                    // The event is logged before the shop opens, so if firebaseAnalytics is null
                    // an exception is thrown and the shop never opens.
                    AppUtils.logAnalyticsEvent("item_id", "key", "go_to_shop_from_edit_with_sticker", "value", "item_id", "go_to_shop_from_edit_with_sticker", analytics, "shop_event");
                    this.activity.openShop(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Any other ordinal changes only selectedSticker.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions from opening the asset leave invoke unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    public StickerSelectAction(MainEditingActivity mainEditingActivity) {
        // Arity 1: the sticker is the only argument.
        super(1);
        this.activity = mainEditingActivity;
    }

    // rethrows checked exceptions (asset I/O) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
