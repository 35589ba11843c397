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
 * Builds the whole editing screen once the source photo has loaded. BitmapLoadListener posts it
 * with runOnUiThread, because it inflates the layout and wires views, which must happen on the UI
 * thread.
 */
public final class EditorSetupTask implements Runnable {

    /**
     * The loaded photo. When it is null, run() does nothing and the current content view stays in
     * place.
     */
    public final Bitmap bitmap;

    public final MainEditingActivity activity;

    /**
     * Each null check below stands for a read of a property that must already be set. Its failure
     * branch sits at the matching depth near the end and throws
     * UninitializedPropertyAccessException naming that property, so checks and throws must stay
     * paired when steps are added or removed.
     */
    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        MainEditingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // A null bitmap skips all setup: no layout is inflated and no loading view is shown.
        if (bitmap != null) {
            int i = MainEditingActivity.NO_FLAGS;
            // The layout must be set before any getCachedView lookup, since every view used below
            // comes from it.
            this$0.setContentView(R.layout.activity_main_editting);
            View cachedView = this$0.getCachedView(R.id.loading_view);
            Intrinsics.checkNotNullExpressionValue(cachedView, "loading_view");
            EditorUtils.showView(cachedView);
            Animation loadAnimation = AnimationUtils.loadAnimation(this$0, R.anim.shake);
            Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(this, R.anim.shake)");
            this$0.slideAnimation = loadAnimation;
            // Index 0 is the "custom" entry, so real colors start at index 1; Color.parseColor
            // throws IllegalArgumentException on "custom". Both color adapters are built from this
            // list.
            this$0.fontNames.addAll(ArraysKt.asList(new String[]{"custom", "#FFFFFF", "#000000", "#FDAC53", "#9BB7D4", "#B55A30", "#F5DF4D", "#0072B5", "#A0DAA9", "#E9897E", "#00A170", "#926AA6", "#D2386C", "#363945", "#939597", "#EFE1CE", "#E0B589", "#9A8B4F", "#34568B", "#CD212A", "#FFA500", "#56C6A9", "#4B5335", "#798EA4", "#FA7A35", "#00758F", "#EDD59E", "#E8A798", "#9C4722", "#6B5876", "#B89B72", "#282D3C", "#EDF1FF", "#A09998", "#DC793E", "#A2242F", "#C48A69", "#34568B", "#D9CE52", "#D19C97", "#006B54", "#6A2E2A", "#E6AF91", "#6C244C"}));
            this$0.stickerCategoryAdapter = new StickerCategoryAdapter(this$0.stickerCategories);
            StickerCategoryAdapter stickerCategoryAdapter = this$0.stickerCategoryAdapter;
            stickerCategoryAdapter.setOnItemClick(new StickerPageHandler(this$0));
            RecyclerView recyclerView = (RecyclerView) this$0.getCachedView(R.id.rv_sticker_categories);
            StickerCategoryAdapter stickerCategoryAdapter2 = this$0.stickerCategoryAdapter;
            if (stickerCategoryAdapter2 != null) {
                recyclerView.setAdapter(stickerCategoryAdapter2);
                RecyclerView recyclerView2 = (RecyclerView) this$0.getCachedView(R.id.rv_sticker_categories);
                // Orientation 0 is horizontal, and false keeps items in normal order.
                recyclerView2.setLayoutManager(new LinearLayoutManager(this$0, 0, false));
                ((ImageView) this$0.getCachedView(R.id.btn_sticker_shop)).setOnClickListener(new StickerPanelOpenListener(this$0));
                // The default text color is fontNames.get(1), "#FFFFFF", which skips the "custom"
                // slot.
                this$0.textColor = Color.parseColor(this$0.fontNames.get(1));
                this$0.colorAdapterForText = new ColorAdapter(this$0.fontNames);
                RecyclerView recyclerView3 = (RecyclerView) this$0.getCachedView(R.id.text_color_pick_recyclerView);
                ColorAdapter colorAdapter = this$0.colorAdapterForText;
                if (colorAdapter != null) {
                    recyclerView3.setAdapter(colorAdapter);
                    // Each RecyclerView needs its own manager, because one LayoutManager cannot be
                    // attached to two at once. The field is overwritten again for the drawing
                    // picker, while the text picker keeps this instance.
                    this$0.colorLinearLayoutManager = new LinearLayoutManager(this$0, 0, false);
                    RecyclerView recyclerView4 = (RecyclerView) this$0.getCachedView(R.id.text_color_pick_recyclerView);
                    LinearLayoutManager linearLayoutManager = this$0.colorLinearLayoutManager;
                    if (linearLayoutManager != null) {
                        recyclerView4.setLayoutManager(linearLayoutManager);
                        ColorAdapter colorAdapter2 = this$0.colorAdapterForText;
                        if (colorAdapter2 != null) {
                            colorAdapter2.onColorSelected = new TextColorHandler(this$0);
                            String[] fontStrings;
                            try {
                                fontStrings = this$0.getAssets().list("fonts_text");
                            } catch (IOException e) {
                                // An IOException from listing the asset folder escapes run()
                                // unchecked.
                                throw sneakyThrow(e);
                            }
                            ArrayList fontFileList = new ArrayList(Arrays.asList(Arrays.copyOf(fontStrings, fontStrings.length)));
                            this$0.fontsList.addAll(fontFileList);
                            // fontsList.get(0) needs at least one font; an empty fonts_text folder
                            // on an empty list throws IndexOutOfBoundsException. The first listed
                            // font becomes the default currentFont.
                            Typeface typeface = Typeface.createFromAsset(this$0.getAssets(), Intrinsics.stringPlus("fonts_text/", this$0.fontsList.get(0)));
                            Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(assets, \u2026ts_text/${fontsList[0]}\")");
                            this$0.currentFont = typeface;
                            this$0.fontAdapter = new FontAdapter(this$0.fontsList);
                            RecyclerView recyclerView5 = (RecyclerView) this$0.getCachedView(R.id.font_pick_recyclerView);
                            FontAdapter fontAdapter = this$0.fontAdapter;
                            if (fontAdapter != null) {
                                recyclerView5.setAdapter(fontAdapter);
                                this$0.fontLinearLayoutManager = new LinearLayoutManager(this$0, 0, false);
                                RecyclerView recyclerView6 = (RecyclerView) this$0.getCachedView(R.id.font_pick_recyclerView);
                                LinearLayoutManager linearLayoutManager2 = this$0.fontLinearLayoutManager;
                                if (linearLayoutManager2 != null) {
                                    recyclerView6.setLayoutManager(linearLayoutManager2);
                                    FontAdapter fontAdapter2 = this$0.fontAdapter;
                                    if (fontAdapter2 != null) {
                                        fontAdapter2.onFontSelected = new FontSelectHandler(this$0);
                                        this$0.loadFontRewards();
                                        // Created here because it is added to photoEditorView
                                        // further down.
                                        this$0.photoFilterHelper = new FilterOverlayView(this$0, null);
                                        this$0.colorAdapterForDrawing = new ColorAdapter(this$0.fontNames);
                                        RecyclerView recyclerView7 = (RecyclerView) this$0.getCachedView(R.id.draw_color_pick_recyclerView);
                                        ColorAdapter colorAdapter3 = this$0.colorAdapterForDrawing;
                                        if (colorAdapter3 != null) {
                                            recyclerView7.setAdapter(colorAdapter3);
                                            // Replaces the text picker's manager in this field
                                            // with a fresh one for the drawing picker.
                                            this$0.colorLinearLayoutManager = new LinearLayoutManager(this$0, 0, false);
                                            RecyclerView recyclerView8 = (RecyclerView) this$0.getCachedView(R.id.draw_color_pick_recyclerView);
                                            LinearLayoutManager linearLayoutManager3 = this$0.colorLinearLayoutManager;
                                            if (linearLayoutManager3 != null) {
                                                recyclerView8.setLayoutManager(linearLayoutManager3);
                                                ColorAdapter colorAdapter4 = this$0.colorAdapterForDrawing;
                                                if (colorAdapter4 != null) {
                                                    colorAdapter4.onColorSelected = new ColorPickedHandler(this$0);
                                                    // lastSavedName changes only when the intent carries
                                                    // a PHOTO extra; otherwise it keeps its previous
                                                    // value.
                                                    String stringExtra = this$0.getIntent().getStringExtra("PHOTO");
                                                    if (stringExtra != null) {
                                                        this$0.lastSavedName = stringExtra;
                                                    }
                                                    if (((PhotoEditorView) this$0.getCachedView(R.id.photoEditorView)) != null) {
                                                        // -1 is MATCH_PARENT for both sides; index 1 inserts
                                                        // the view as the second child of photoEditorView.
                                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                                                        ((PhotoEditorView) this$0.getCachedView(R.id.photoEditorView)).addView(this$0.photoFilterHelper, 1, layoutParams);
                                                    }
                                                    this$0.colorFilterState.values.put(TextStyleBuilder.TextStyle.SIZE, Float.valueOf(35.0f));
                                                    this$0.colorFilterState.values.put(TextStyleBuilder.TextStyle.GRAVITY, 500);
                                                    this$0.colorFilterState.withTextFont(Typeface.MONOSPACE);
                                                    PhotoEditor.Builder builder = new PhotoEditor.Builder(this$0, (PhotoEditorView) this$0.getCachedView(R.id.photoEditorView));
                                                    builder.deleteView = (RelativeLayout) this$0.getCachedView(R.id.trash_bin_view);
                                                    builder.isTextPinchZoomable = true;
                                                    (this$0.photoEditor = builder.build()).onPhotoEditorListener = new TextViewListener(this$0);
                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerCategoryLoader(this$0, null));
                                                    RelativeLayout relativeLayout = (RelativeLayout) this$0.getCachedView(R.id.btn_watch_ads);
                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "btn_watch_ads");
                                                    EditorUtils.setThrottledClickListener(relativeLayout, new WatchAdsAction(this$0));
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) this$0.getCachedView(R.id.btn_get_premium);
                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "btn_get_premium");
                                                    EditorUtils.setThrottledClickListener(relativeLayout2, new StickerPanelHideAction(this$0));
                                                    this$0.getCachedView(R.id.bottom_sheet_view_opaque).setOnClickListener(new CollapseSheetClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.main_edit_cancel)).setOnClickListener(new BackClickListener2(this$0));
                                                    ImageView imageView = (ImageView) this$0.getCachedView(R.id.main_edit_check);
                                                    Intrinsics.checkNotNullExpressionValue(imageView, "main_edit_check");
                                                    EditorUtils.setThrottledClickListener(imageView, new EditSaveAction(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.add_filter_btn)).setOnClickListener(new OpenFilterClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.filter_tool_cancel)).setOnClickListener(new FilterToolsCloseListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.filter_tool_check)).setOnClickListener(new ShowMainToolsClickListener(this$0));
                                                    ((SeekBar) this$0.getCachedView(R.id.filter_intensity_seekBar)).setOnSeekBarChangeListener(new OverlayAlphaSeekListener(this$0));
                                                    ((RelativeLayout) this$0.getCachedView(R.id.rl_editor_view)).setOnTouchListener(new FilterPanelHelper(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.btn_compare_main)).setOnTouchListener(new PhotoSourceTouchListener(this$0));
                                                    ImageView imageView2 = (ImageView) this$0.getCachedView(R.id.add_crop_btn);
                                                    Intrinsics.checkNotNullExpressionValue(imageView2, "add_crop_btn");
                                                    EditorUtils.setThrottledClickListener(imageView2, new OpenCropAction(this$0));
                                                    this$0.updateUndoRedoButtons();
                                                    // Drawing starts with the same "#FFFFFF" default as
                                                    // text, read from index 1.
                                                    int drawColor = this$0.drawColor = Color.parseColor(this$0.fontNames.get(1));
                                                    // photoEditor was assigned just above, so both of
                                                    // these checks see the new editor.
                                                    PhotoEditor photoEditor2 = this$0.photoEditor;
                                                    if (photoEditor2 != null) {
                                                        photoEditor2.setBrushColor(drawColor);
                                                    }
                                                    PhotoEditor photoEditor3 = this$0.photoEditor;
                                                    if (photoEditor3 != null) {
                                                        photoEditor3.setBrushDrawingMode(false);
                                                    }
                                                    ((ImageView) this$0.getCachedView(R.id.add_draw_btn)).setOnClickListener(new DrawToolClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.draw_tool_cancel)).setOnClickListener(new DrawToolsOpenListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.draw_tool_check)).setOnClickListener(new CloseDrawClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.undo_btn)).setOnClickListener(new DoneClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.redo_btn)).setOnClickListener(new RedoClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.icon_brush)).setOnClickListener(new ToolsBackClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.erase_btn)).setOnClickListener(new EraseClickListener(this$0));
                                                    ((SeekBar) this$0.getCachedView(R.id.draw_size_seekbar)).setOnSeekBarChangeListener(new DrawSizeSeekListener(this$0));
                                                    ColorPickerView colorPickerView = (ColorPickerView) this$0.getCachedView(R.id.colorPicker_main_edit);
                                                    DrawColorChangeListener drawColorChangeListener = new DrawColorChangeListener(this$0);
                                                    colorPickerView.observableOnDuty.subscribe(drawColorChangeListener);
                                                    colorPickerView.observers.add(drawColorChangeListener);
                                                    ((ImageView) this$0.getCachedView(R.id.btn_check_pickerView_main_edit)).setOnClickListener(new ColorPickerClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.btn_close_pickerView_main_edit)).setOnClickListener(new ColorPickerOpenListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.add_text_btn)).setOnClickListener(new TextToolClickListener(this$0));
                                                    ((ImageView) this$0.getCachedView(R.id.done_button_text_input)).setOnClickListener(new AddTextClickListener(this$0));
                                                    ((CustomEditText) this$0.getCachedView(R.id.text_input)).setOnHideEditTextListener(this$0);
                                                    ((ImageView) this$0.getCachedView(R.id.add_sticker_btn)).setEnabled(false);
                                                    // The sticker button starts disabled. A disabled
                                                    // view does not dispatch clicks, so this listener
                                                    // fires only after something enables the button
                                                    // again.
                                                    ImageView imageView3 = (ImageView) this$0.getCachedView(R.id.add_sticker_btn);
                                                    Intrinsics.checkNotNullExpressionValue(imageView3, "add_sticker_btn");
                                                    EditorUtils.setThrottledClickListener(imageView3, new OpenStickerAction(this$0));
                                                    // Same checks as BottomSheetBehavior.from(bottomSheet)
                                                    ViewGroup.LayoutParams sheetLayoutParams = ((ConstraintLayout) this$0.getCachedView(R.id.bottomSheet)).getLayoutParams();
                                                    // Fails fast with IllegalArgumentException if
                                                    // bottomSheet is not a direct child of a
                                                    // CoordinatorLayout or has no BottomSheetBehavior
                                                    // set.
                                                    if (!(sheetLayoutParams instanceof CoordinatorLayout.LayoutParams)) {
                                                        throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
                                                    }
                                                    CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) sheetLayoutParams;
                                                    CoordinatorLayout.Behavior sheetBehavior = layoutParams2.getBehavior();
                                                    if (!(sheetBehavior instanceof BottomSheetBehavior)) {
                                                        throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
                                                    }
                                                    BottomSheetBehavior behavior = (BottomSheetBehavior) sheetBehavior;
                                                    Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
                                                    this$0.bottomSheetBehavior = behavior;
                                                    BottomSheetStateListener bottomSheetStateListener = new BottomSheetStateListener(this$0);
                                                    { // addBottomSheetCallback adds a callback only once
                                                        behavior.addBottomSheetCallback(bottomSheetStateListener);
                                                    }
                                                    // The banner is taken out of the loading container
                                                    // before being added to the main container. A view
                                                    // that still has a parent cannot be added to another
                                                    // one; addView would throw IllegalStateException.
                                                    LinearLayout linearLayout = (LinearLayout) this$0.getCachedView(R.id.ad_view_edit_main_loading_container);
                                                    AdView adView = this$0.adView;
                                                    if (adView != null) {
                                                        ((ViewGroup) adView.getParent()).removeView(adView);
                                                        ViewGroup.LayoutParams layoutParams3 = ((LinearLayout) this$0.getCachedView(R.id.ad_view_edit_main_container)).getLayoutParams();
                                                        Intrinsics.checkNotNullExpressionValue(layoutParams3, "ad_view_edit_main_container.layoutParams");
                                                        // The container height is getAdSize().b converted
                                                        // from dp to pixels for this activity's density.
                                                        layoutParams3.height = (int) EditorUtils.dpToPx(this$0.getAdSize().getHeight(), this$0);
                                                        ((LinearLayout) this$0.getCachedView(R.id.ad_view_edit_main_container)).setLayoutParams(layoutParams3);
                                                        LinearLayout adContainer = (LinearLayout) this$0.getCachedView(R.id.ad_view_edit_main_container);
                                                        AdView adView2 = this$0.adView;
                                                        // This re-reads the field; it can only be null here
                                                        // if it changed after the check above.
                                                        if (adView2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                                                            throw null;
                                                        }
                                                        adContainer.addView(adView2);
                                                        Intrinsics.checkNotNullParameter(this$0, "context");
                                                        // Mode 0 is MODE_PRIVATE. The file name must match
                                                        // the one the unlock flags are written to.
                                                        SharedPreferences sharedPreferences = this$0.getSharedPreferences("custom_share_preferences", 0);
                                                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                                                        // Any one of the seven flags hides the banner. A
                                                        // missing key counts as false, so with none stored
                                                        // the banner ad is loaded.
                                                        boolean removeAds = (sharedPreferences.getBoolean("unlock_all", false) || sharedPreferences.getBoolean("remove_ads", false) || sharedPreferences.getBoolean("unlock_fonts", false) || sharedPreferences.getBoolean("unlock_filters", false) || sharedPreferences.getBoolean("unlock_cut_out", false) || sharedPreferences.getBoolean("unlock_stickers", false) || sharedPreferences.getBoolean("unlock_collages", false)) ? true : false;
                                                        if (removeAds) {
                                                            LinearLayout adViewEditMainContainer = (LinearLayout) this$0.getCachedView(R.id.ad_view_edit_main_container);
                                                            Intrinsics.checkNotNullExpressionValue(adViewEditMainContainer, "ad_view_edit_main_container");
                                                            EditorUtils.hideView(adViewEditMainContainer);
                                                        } else {
                                                            this$0.loadBannerAd();
                                                        }
                                                        Glide.with(this$0).asGif().load(Integer.valueOf(R.raw.loading_indicator)).into((ImageView) this$0.getCachedView(R.id.iv_loading_after_save));
                                                        this$0.isResuming = false;
                                                        try {
                                                            // The mutable ARGB_8888 copy is taken before any
                                                            // downscaling, so fullResBitmap keeps the original
                                                            // size. On OutOfMemoryError only the flag is
                                                            // cleared, and fullResBitmap keeps whatever it held
                                                            // before.
                                                            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                                            Intrinsics.checkNotNullExpressionValue(bitmapCopy, "bitmap.copy(Bitmap.Config.ARGB_8888, true)");
                                                            this$0.bitmapInFullResolutionToSave = bitmapCopy;
                                                            this$0.isLowProfile = true;
                                                        } catch (OutOfMemoryError unused) {
                                                            this$0.isLowProfile = false;
                                                        }
                                                        int width = bitmap.getWidth();
                                                        int height = bitmap.getHeight();
                                                        // The displayed image is reduced when either side
                                                        // exceeds 2048 px, but the divisor is truncated to
                                                        // an int. For example, 3000x2000 gives maxScale 1.46
                                                        // and scale 1, so the size stays the same. 5000x3000
                                                        // gives 2.44 and scale 2, so the result is
                                                        // 2500x1500.
                                                        float maxScale = Math.max(((float) width) / 2048.0f, ((float) height) / 2048.0f);
                                                        if (maxScale > 1.0f) {
                                                            int scale = (int) maxScale;
                                                            bitmap = this$0.compressAndDecodeBitmap(bitmap, width / scale, height / scale, 1, 100);
                                                        }
                                                        // If scaling returns null, the loading view stays
                                                        // visible and refreshUnlockState is skipped.
                                                        if (bitmap != null) {
                                                            this$0.initOriginalBitmap(bitmap);
                                                            View cachedView2 = this$0.getCachedView(R.id.loading_view);
                                                            Intrinsics.checkNotNullExpressionValue(cachedView2, "loading_view");
                                                            EditorUtils.makeInvisible(cachedView2);
                                                            this$0.refreshUnlockState();
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    // Reached when adView is null. Setup stops here,
                                                    // before the banner, the full-resolution copy and
                                                    // displayBitmap run.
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
            Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryAdapter");
            throw null;
        }
    }

    public EditorSetupTask(Bitmap bitmap, MainEditingActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
