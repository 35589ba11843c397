/*
 * Builds the editing screen on the UI thread once the photo has been decoded, storing the
 * adapters, layout managers, PhotoEditor and bottom sheet behavior it creates in fields of
 * MainEditingActivity. BitmapLoadListener queues it with runOnUiThread after the Glide request
 * started by PhotoLoadTask succeeds. setContentView comes first because each later view lookup
 * needs the inflated layout. The loading view is shown at the start and made invisible only after
 * the bitmap has been copied, scaled if needed and passed to initOriginalBitmap. The nested null
 * checks re-read each field just assigned, and their else branches at the end throw
 * UninitializedPropertyAccessException naming that field.
 */
package app.editor.tools;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.MainEditing.sticker.StickerCategoryAdapter;
import com.jaldatia.beautifulpicture.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.EditorUtils;

import ja.burhanrashid52.photoeditor.FilterOverlayView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Holds only the decoded bitmap and the target activity; a single run call does all of the setup
 * work.
 */
public final class EditorSetupTask implements Runnable {

    /**
     * Decoded photo from Glide. When it is null, run returns at once without inflating the layout,
     * so the screen stays as it was.
     */
    public final Bitmap bitmap;

    /**
     * Activity whose views and fields run fills in; it is also the Context for animations, assets,
     * adapters and preferences.
     */
    public final MainEditingActivity activity;

    /**
     * Works in a fixed order: layout, the shared color and font lists, the tool adapters,
     * PhotoEditor, click handlers, bottom sheet, ad banner, and finally the bitmap itself. A
     * second call would append to colorList and fontsList again, since both are filled with
     * addAll.
     */
    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        MainEditingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (bitmap != null) {
            // Must come before every getCachedView call below, since each view looked up here
            // belongs to this layout.
            activity.setContentView(R.layout.activity_main_editting);
            View loadingView = activity.getCachedView(R.id.loading_view);
            // checkNotNullExpressionValue throws NullPointerException carrying the given name if
            // the lookup returned null.
            Intrinsics.checkNotNullExpressionValue(loadingView, "loading_view");
            // The loading view stays visible through all of setup and is made invisible only after
            // initOriginalBitmap.
            EditorUtils.showView(loadingView);
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
            Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(this, R.anim.shake)");
            // The shake animation is only stored here for later use; run does not start it.
            activity.slideAnimation = loadAnimation;
            // Entry 0 is the "custom" placeholder rather than a color string, so it must never
            // reach Color.parseColor, which throws IllegalArgumentException on it. The other
            // entries are #RRGGBB colors. addAll appends to whatever the list already holds.
            activity.colorList.addAll(ArraysKt.asList(new String[]{"custom", "#FFFFFF", "#000000", "#FDAC53", "#9BB7D4", "#B55A30", "#F5DF4D", "#0072B5", "#A0DAA9", "#E9897E", "#00A170", "#926AA6", "#D2386C", "#363945", "#939597", "#EFE1CE", "#E0B589", "#9A8B4F", "#34568B", "#CD212A", "#FFA500", "#56C6A9", "#4B5335", "#798EA4", "#FA7A35", "#00758F", "#EDD59E", "#E8A798", "#9C4722", "#6B5876", "#B89B72", "#282D3C", "#EDF1FF", "#A09998", "#DC793E", "#A2242F", "#C48A69", "#34568B", "#D9CE52", "#D19C97", "#006B54", "#6A2E2A", "#E6AF91", "#6C244C"}));
            // The adapter is built on activity.stickerCategories as it stands now; the coroutine
            // that is launched further down starts only after this point.
            activity.stickerCategoryAdapter = new StickerCategoryAdapter(activity.stickerCategories);
            StickerCategoryAdapter categoryAdapterForClicks = activity.stickerCategoryAdapter;
            categoryAdapterForClicks.setOnItemClick(new StickerPageHandler(activity));
            // The adapter's click handler is set before the adapter is attached to the
            // RecyclerView.
            RecyclerView categoryListView = (RecyclerView) activity.getCachedView(R.id.rv_sticker_categories);
            StickerCategoryAdapter categoryAdapterForList = activity.stickerCategoryAdapter;
            // stickerCategoryAdapter was assigned just above, so this check passes. Every later
            // nested check follows the same pattern.
            if (categoryAdapterForList != null) {
                categoryListView.setAdapter(categoryAdapterForList);
                // Horizontal, in normal (not reversed) order.
                categoryListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                ((ImageView) activity.getCachedView(R.id.btn_sticker_shop)).setOnClickListener(new StickerShopClickListener(activity));
                // The default text color is colorList.get(1), "#FFFFFF", which skips the "custom"
                // slot.
                activity.textColor = Color.parseColor(activity.colorList.get(1));
                // Text and drawing each get their own ColorAdapter built on the same colorList
                // object, so each can have its own onColorSelected handler.
                activity.colorAdapterForText = new ColorAdapter(activity.colorList);
                RecyclerView textColorListView = (RecyclerView) activity.getCachedView(R.id.text_color_pick_recyclerView);
                ColorAdapter textColorAdapterForList = activity.colorAdapterForText;
                if (textColorAdapterForList != null) {
                    textColorListView.setAdapter(textColorAdapterForList);
                    // colorLinearLayoutManager is assigned again for the drawing list further
                    // down, so after setup this field holds the drawing list's manager, not the
                    // text list's.
                    activity.colorLinearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager textColorLayoutManager = activity.colorLinearLayoutManager;
                    if (textColorLayoutManager != null) {
                        textColorListView.setLayoutManager(textColorLayoutManager);
                        ColorAdapter textColorAdapterForClicks = activity.colorAdapterForText;
                        if (textColorAdapterForClicks != null) {
                            textColorAdapterForClicks.onColorSelected = new TextColorHandler(activity);
                            String[] fontFiles;
                            try {
                                // Lists the file names under assets/fonts_text. An IOException is
                                // rethrown unchecked through sneakyThrow, so run, which cannot
                                // declare checked exceptions, still propagates it.
                                fontFiles = activity.getAssets().list("fonts_text");
                            } catch (IOException e) {
                                throw sneakyThrow(e);
                            }
                            // Copies the name array into a mutable list before appending it to
                            // fontsList; the order is whatever AssetManager.list returned.
                            ArrayList fontFileList = new ArrayList(Arrays.asList(Arrays.copyOf(fontFiles, fontFiles.length)));
                            activity.fontsList.addAll(fontFileList);
                            // The first listed font becomes currentFont. If fontsList starts
                            // empty, the fonts_text folder must hold at least one file, or get(0)
                            // throws IndexOutOfBoundsException.
                            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), Intrinsics.stringPlus("fonts_text/", activity.fontsList.get(0)));
                            Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(assets, \u2026ts_text/${fontsList[0]}\")");
                            activity.currentFont = typeface;
                            activity.fontAdapter = new FontAdapter(activity.fontsList);
                            RecyclerView fontListView = (RecyclerView) activity.getCachedView(R.id.font_pick_recyclerView);
                            FontAdapter fontAdapterForList = activity.fontAdapter;
                            if (fontAdapterForList != null) {
                                fontListView.setAdapter(fontAdapterForList);
                                activity.fontLinearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                                LinearLayoutManager fontLayoutManager = activity.fontLinearLayoutManager;
                                if (fontLayoutManager != null) {
                                    fontListView.setLayoutManager(fontLayoutManager);
                                    FontAdapter fontAdapterForClicks = activity.fontAdapter;
                                    if (fontAdapterForClicks != null) {
                                        fontAdapterForClicks.onFontSelected = new FontSelectHandler(activity);
                                        // Called only after fontAdapter and its click handler are
                                        // in place.
                                        activity.loadFontRewards();
                                        // The overlay is created in code with a null AttributeSet;
                                        // it is attached only if photoEditorView exists.
                                        activity.photoFilterHelper = new FilterOverlayView(activity, null);
                                        activity.colorAdapterForDrawing = new ColorAdapter(activity.colorList);
                                        RecyclerView drawColorListView = (RecyclerView) activity.getCachedView(R.id.draw_color_pick_recyclerView);
                                        ColorAdapter drawColorAdapterForList = activity.colorAdapterForDrawing;
                                        if (drawColorAdapterForList != null) {
                                            drawColorListView.setAdapter(drawColorAdapterForList);
                                            activity.colorLinearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                                            LinearLayoutManager drawColorLayoutManager = activity.colorLinearLayoutManager;
                                            if (drawColorLayoutManager != null) {
                                                drawColorListView.setLayoutManager(drawColorLayoutManager);
                                                ColorAdapter drawColorAdapterForClicks = activity.colorAdapterForDrawing;
                                                if (drawColorAdapterForClicks != null) {
                                                    drawColorAdapterForClicks.onColorSelected = new ColorPickedHandler(activity);
                                                    // photoPath changes only when the intent carries
                                                    // a PHOTO extra; otherwise it keeps its previous
                                                    // value.
                                                    String photoExtra = activity.getIntent().getStringExtra("PHOTO");
                                                    if (photoExtra != null) {
                                                        activity.photoPath = photoExtra;
                                                    }
                                                    // Without a photoEditorView in the layout, the
                                                    // filter overlay is not attached and setup carries
                                                    // on.
                                                    if (((PhotoEditorView) activity.getCachedView(R.id.photoEditorView)) != null) {
                                                        // Index 1 inserts
                                                        // the view as the second child of photoEditorView.
                                                        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                                        ((PhotoEditorView) activity.getCachedView(R.id.photoEditorView)).addView(activity.photoFilterHelper, 1, overlayParams);
                                                    }
                                                    // Size and gravity are written straight into the
                                                    // builder's values map. withTextFont then sets
                                                    // MONOSPACE, independent of the currentFont chosen
                                                    // above.
                                                    activity.textStyleBuilder.values.put(TextStyleBuilder.TextStyle.SIZE, Float.valueOf(35.0f));
                                                    activity.textStyleBuilder.values.put(TextStyleBuilder.TextStyle.GRAVITY, 500);
                                                    activity.textStyleBuilder.withTextFont(Typeface.MONOSPACE);
                                                    // deleteView and isTextPinchZoomable are set on the
                                                    // builder before build(), so the PhotoEditor is
                                                    // created with them.
                                                    PhotoEditor.Builder builder = new PhotoEditor.Builder(activity, (PhotoEditorView) activity.getCachedView(R.id.photoEditorView));
                                                    builder.deleteView = (RelativeLayout) activity.getCachedView(R.id.trash_bin_view);
                                                    builder.isTextPinchZoomable = true;
                                                    (activity.photoEditor = builder.build()).onPhotoEditorListener = new TextViewListener(activity);
                                                    // StickerCategoryLoader runs as a coroutine on
                                                    // Dispatchers.Default, so its work happens off the
                                                    // UI thread. The scope is created inline and not
                                                    // kept, and setup continues without waiting for it.
                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerCategoryLoader(activity, null));
                                                    RelativeLayout watchAdsButton = (RelativeLayout) activity.getCachedView(R.id.btn_watch_ads);
                                                    Intrinsics.checkNotNullExpressionValue(watchAdsButton, "btn_watch_ads");
                                                    // The watch-ads, premium, save, crop and sticker
                                                    // buttons take a Function0 action through
                                                    // EditorUtils.setThrottledClickListener. Most other
                                                    // controls here get a plain View listener.
                                                    EditorUtils.setThrottledClickListener(watchAdsButton, new WatchAdsAction(activity));
                                                    RelativeLayout getPremiumButton = (RelativeLayout) activity.getCachedView(R.id.btn_get_premium);
                                                    Intrinsics.checkNotNullExpressionValue(getPremiumButton, "btn_get_premium");
                                                    EditorUtils.setThrottledClickListener(getPremiumButton, new GetPremiumAction(activity));
                                                    // These calls only attach handlers; each handler
                                                    // class receives the activity and does its work when
                                                    // its event fires.
                                                    activity.getCachedView(R.id.bottom_sheet_view_opaque).setOnClickListener(new CollapseSheetClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.main_edit_cancel)).setOnClickListener(new QuitClickListener(activity));
                                                    ImageView saveButton = (ImageView) activity.getCachedView(R.id.main_edit_check);
                                                    Intrinsics.checkNotNullExpressionValue(saveButton, "main_edit_check");
                                                    EditorUtils.setThrottledClickListener(saveButton, new EditSaveAction(activity));
                                                    ((ImageView) activity.getCachedView(R.id.add_filter_btn)).setOnClickListener(new OpenFilterClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.filter_tool_cancel)).setOnClickListener(new FilterToolsCloseListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.filter_tool_check)).setOnClickListener(new ShowMainToolsClickListener(activity));
                                                    ((SeekBar) activity.getCachedView(R.id.filter_intensity_seekBar)).setOnSeekBarChangeListener(new OverlayAlphaSeekListener(activity));
                                                    ((RelativeLayout) activity.getCachedView(R.id.rl_editor_view)).setOnTouchListener(new EditorViewTouchListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.btn_compare_main)).setOnTouchListener(new PhotoSourceTouchListener(activity));
                                                    ImageView cropButton = (ImageView) activity.getCachedView(R.id.add_crop_btn);
                                                    Intrinsics.checkNotNullExpressionValue(cropButton, "add_crop_btn");
                                                    EditorUtils.setThrottledClickListener(cropButton, new OpenCropAction(activity));
                                                    // Refreshes the undo and redo buttons before their
                                                    // click listeners are attached below.
                                                    activity.updateUndoRedoButtons();
                                                    // Drawing starts in white, colorList.get(1), the
                                                    // same default as text. The value is stored in
                                                    // drawColor and then pushed to the editor if one
                                                    // exists.
                                                    int drawColor = activity.drawColor = Color.parseColor(activity.colorList.get(1));
                                                    PhotoEditor brushColorEditor = activity.photoEditor;
                                                    if (brushColorEditor != null) {
                                                        brushColorEditor.setBrushColor(drawColor);
                                                    }
                                                    PhotoEditor brushModeEditor = activity.photoEditor;
                                                    if (brushModeEditor != null) {
                                                        // Brush drawing starts switched off, although the
                                                        // brush color is already set.
                                                        brushModeEditor.setBrushDrawingMode(false);
                                                    }
                                                    ((ImageView) activity.getCachedView(R.id.add_draw_btn)).setOnClickListener(new DrawToolClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.draw_tool_cancel)).setOnClickListener(new DrawToolsCancelListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.draw_tool_check)).setOnClickListener(new CloseDrawClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.undo_btn)).setOnClickListener(new UndoClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.redo_btn)).setOnClickListener(new RedoClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.icon_brush)).setOnClickListener(new BrushClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.erase_btn)).setOnClickListener(new EraseClickListener(activity));
                                                    ((SeekBar) activity.getCachedView(R.id.draw_size_seekbar)).setOnSeekBarChangeListener(new DrawSizeSeekListener(activity));
                                                    ColorPickerView colorPickerView = (ColorPickerView) activity.getCachedView(R.id.colorPicker_main_edit);
                                                    DrawColorChangeListener drawColorChangeListener = new DrawColorChangeListener(activity);
                                                    // The same listener is registered both through the
                                                    // picker's observableOnDuty subscription and in its
                                                    // observers list.
                                                    colorPickerView.observableOnDuty.subscribe(drawColorChangeListener);
                                                    colorPickerView.observers.add(drawColorChangeListener);
                                                    ((ImageView) activity.getCachedView(R.id.btn_check_pickerView_main_edit)).setOnClickListener(new ColorPickerConfirmListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.btn_close_pickerView_main_edit)).setOnClickListener(new ColorPickerCancelListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.add_text_btn)).setOnClickListener(new TextToolClickListener(activity));
                                                    ((ImageView) activity.getCachedView(R.id.done_button_text_input)).setOnClickListener(new AddTextClickListener(activity));
                                                    ((CustomEditText) activity.getCachedView(R.id.text_input)).setOnHideEditTextListener(activity);
                                                    ((ImageView) activity.getCachedView(R.id.add_sticker_btn)).setEnabled(false);
                                                    ImageView stickerButton = (ImageView) activity.getCachedView(R.id.add_sticker_btn);
                                                    Intrinsics.checkNotNullExpressionValue(stickerButton, "add_sticker_btn");
                                                    EditorUtils.setThrottledClickListener(stickerButton, new OpenStickerAction(activity));
                                                    // Same checks as BottomSheetBehavior.from(bottomSheet)
                                                    ViewGroup.LayoutParams sheetLayoutParams = ((ConstraintLayout) activity.getCachedView(R.id.bottomSheet)).getLayoutParams();
                                                    if (!(sheetLayoutParams instanceof CoordinatorLayout.LayoutParams)) {
                                                        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
                                                    }
                                                    // getBehavior returns the behavior attached to the
                                                    // sheet's layout params; any type other than
                                                    // BottomSheetBehavior fails in the check that
                                                    // follows.
                                                    CoordinatorLayout.LayoutParams sheetParams = (CoordinatorLayout.LayoutParams) sheetLayoutParams;
                                                    CoordinatorLayout.Behavior sheetBehavior = sheetParams.getBehavior();
                                                    if (!(sheetBehavior instanceof BottomSheetBehavior)) {
                                                        throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
                                                    }
                                                    BottomSheetBehavior behavior = (BottomSheetBehavior) sheetBehavior;
                                                    Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
                                                    activity.bottomSheetBehavior = behavior;
                                                    // When the sheet collapses, this callback fades
                                                    // bottom_sheet_view_opaque out and then hides it.
                                                    BottomSheetStateListener bottomSheetStateListener = new BottomSheetStateListener(activity);
                                                    { // addBottomSheetCallback adds a callback only once
                                                        behavior.addBottomSheetCallback(bottomSheetStateListener);
                                                    }
                                                    LinearLayout loadingAdContainer = (LinearLayout) activity.getCachedView(R.id.ad_view_edit_main_loading_container);
                                                    AdView adView = activity.adView;
                                                    // The banner is required here. If adView is null,
                                                    // run throws UninitializedPropertyAccessException
                                                    // after the rest of the screen is already wired, and
                                                    // the bitmap is never shown.
                                                    if (adView != null) {
                                                        ((ViewGroup) adView.getParent()).removeView(adView);
                                                        ViewGroup.LayoutParams adContainerParams = ((LinearLayout) activity.getCachedView(R.id.ad_view_edit_main_container)).getLayoutParams();
                                                        Intrinsics.checkNotNullExpressionValue(adContainerParams, "ad_view_edit_main_container.layoutParams");
                                                        // The container height is getAdSize().getHeight() converted
                                                        // from dp to pixels for this activity's density.
                                                        adContainerParams.height = (int) EditorUtils.dpToPx(activity.getAdSize().getHeight(), activity);
                                                        ((LinearLayout) activity.getCachedView(R.id.ad_view_edit_main_container)).setLayoutParams(adContainerParams);
                                                        LinearLayout adContainer = (LinearLayout) activity.getCachedView(R.id.ad_view_edit_main_container);
                                                        // adView is read again before the add; it was
                                                        // checked non-null just above.
                                                        AdView bannerAdView = activity.adView;
                                                        if (bannerAdView == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                                                            throw null;
                                                        }
                                                        adContainer.addView(bannerAdView);
                                                        Intrinsics.checkNotNullParameter(activity, "context");
                                                        SharedPreferences sharedPreferences = activity.getSharedPreferences("custom_share_preferences", 0);
                                                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                                                        // If any one of the seven purchase flags is true,
                                                        // the ad container is hidden. Missing keys read as
                                                        // false, so when none of them is stored, the banner
                                                        // is loaded.
                                                        boolean removeAds = (sharedPreferences.getBoolean("unlock_all", false) || sharedPreferences.getBoolean("remove_ads", false) || sharedPreferences.getBoolean("unlock_fonts", false) || sharedPreferences.getBoolean("unlock_filters", false) || sharedPreferences.getBoolean("unlock_cut_out", false) || sharedPreferences.getBoolean("unlock_stickers", false) || sharedPreferences.getBoolean("unlock_collages", false)) ? true : false;
                                                        if (removeAds) {
                                                            LinearLayout adViewEditMainContainer = (LinearLayout) activity.getCachedView(R.id.ad_view_edit_main_container);
                                                            Intrinsics.checkNotNullExpressionValue(adViewEditMainContainer, "ad_view_edit_main_container");
                                                            EditorUtils.hideView(adViewEditMainContainer);
                                                        } else {
                                                            activity.loadBannerAd();
                                                        }
                                                        // Loads the raw loading_indicator GIF into
                                                        // iv_loading_after_save through Glide.
                                                        Glide.with(activity).asGif().load(Integer.valueOf(R.raw.loading_indicator)).into((ImageView) activity.getCachedView(R.id.iv_loading_after_save));
                                                        // isSettingUp is cleared before the bitmap work, so
                                                        // it is already false even if the scaled bitmap
                                                        // below turns out null.
                                                        activity.isSettingUp = false;
                                                        try {
                                                            // A mutable ARGB_8888 copy at full size is kept for
                                                            // saving. If memory runs out, the copy is skipped
                                                            // and hasFullResolutionCopy records false instead of
                                                            // the error propagating.
                                                            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                                            Intrinsics.checkNotNullExpressionValue(bitmapCopy, "bitmap.copy(Bitmap.Config.ARGB_8888, true)");
                                                            activity.bitmapInFullResolutionToSave = bitmapCopy;
                                                            activity.hasFullResolutionCopy = true;
                                                        } catch (OutOfMemoryError unused) {
                                                            activity.hasFullResolutionCopy = false;
                                                        }
                                                        int width = bitmap.getWidth();
                                                        int height = bitmap.getHeight();
                                                        // maxScale is the larger of width/2048 and
                                                        // height/2048. For example, 5000x3000 gives
                                                        // max(2.44, 1.46) = 2.44, which is above 1, so the
                                                        // bitmap is re-decoded.
                                                        float maxScale = Math.max(((float) width) / 2048.0f, ((float) height) / 2048.0f);
                                                        if (maxScale > 1.0f) {
                                                            // The cast truncates. 5000x3000 gets scale 2 and a
                                                            // target of 2500x1500, while 3000x2000 (maxScale
                                                            // 1.46) gets scale 1 and passes its own 3000x2000 to
                                                            // compressAndDecodeBitmap.
                                                            int scale = (int) maxScale;
                                                            bitmap = activity.compressAndDecodeBitmap(bitmap, width / scale, height / scale, 1, 100);
                                                        }
                                                        // If bitmap is null here, initOriginalBitmap is
                                                        // skipped and the loading view is left showing.
                                                        if (bitmap != null) {
                                                            activity.initOriginalBitmap(bitmap);
                                                            View finishedLoadingView = activity.getCachedView(R.id.loading_view);
                                                            Intrinsics.checkNotNullExpressionValue(finishedLoadingView, "loading_view");
                                                            EditorUtils.makeInvisible(finishedLoadingView);
                                                            // refreshUnlockState runs last, once the photo is in
                                                            // place and the loading view is hidden.
                                                            activity.refreshUnlockState();
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    // Else branch of the adView check; every setup step
                                                    // before the ad banner has already run.
                                                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("colorAdapterForDrawing");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("colorLinearLayoutManager");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("colorAdapterForDrawing");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("fontLinearLayoutManager");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("colorAdapterForText");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("colorLinearLayoutManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("colorAdapterForText");
                throw null;
            }
            // Outermost else: stickerCategoryAdapter was null, so nothing after the sticker
            // adapter check ran.
            Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryAdapter");
            throw null;
        }
    }

    /**
     * Only captures the bitmap and activity; no setup happens until run is called.
     */
    public EditorSetupTask(Bitmap bitmap, MainEditingActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is cast at runtime and the original exception
        // object is thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
