/*
 * Handles the confirm click of the text editor. While the video reward view is visible, the click
 * only replays slideAnimation on it, unless that animation is mid-run. Otherwise it either
 * restyles the text view held in editedTextView or, when that is null and the input is non-empty,
 * builds a new text view through the PhotoEditor and gives it touch handling. On both paths it
 * then stores the color index and font as defaults, clears editedTextView and closes the editor.
 */
package app.editor.tools;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldatia.beautifulpicture.MainEditing.CustomEditText;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.TextGestureControl;
import ja.burhanrashid52.photoeditor.TextRemoveListener;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.TextViewNoClipping;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.ViewType;

public final class AddTextClickListener implements View.OnClickListener {
    public final MainEditingActivity activity;
    public AddTextClickListener(MainEditingActivity mainEditingActivity) {
        super();
        activity = mainEditingActivity;
    }
    @Override
    public final void onClick(View view) {
        // The click is blocked while the reward view is shown; FontSelectHandler shows it for
        // fonts 6 to 15 that are not in the saved reward list.
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.getCachedView(R.id.video_reward_view);
        boolean visible = constraintLayout.getVisibility() == View.VISIBLE;
        if (visible) {
            // Returning while the animation runs keeps repeated clicks from restarting it midway.
            if (activity.slideAnimation.hasStarted() && !activity.slideAnimation.hasEnded()) {
                return;
            }
            activity.getCachedView(R.id.video_reward_view).startAnimation(activity.slideAnimation);
        } else {
            // fonts after position 15 are tagged as premium
            boolean isPremium = activity.fontPosition > 15;

            View inputTextView;
            // A non-null editedTextView means an existing view is being edited, as set in
            // TextViewListener.onEditTextChangeListener; otherwise a new view may be created.
            if ((inputTextView = activity.editedTextView) != null) {
                // Color and font go into the shared textStyleBuilder before applyStyle, so the
                // builder carries them to this view.
                activity.textStyleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, activity.textColor);
                TextStyleBuilder textStyle = activity.textStyleBuilder;
                Typeface typeface = activity.currentFont;
                textStyle.withTextFont(typeface);
                // With no photoEditor the builder is still updated but no view changes; the state
                // reset below still runs.
                if(activity.photoEditor != null) {
                    View tvPhotoEditorTextView = inputTextView;
                    String text = String.valueOf(((CustomEditText) activity.getCachedView(R.id.text_input)).getText());
                    TextStyleBuilder filterState = activity.textStyleBuilder;
                    Boolean isPrm = isPremium;
                    TextView textView = tvPhotoEditorTextView.findViewById(R.id.tvPhotoEditorText);
                    // Tag example: fontPosition 16 gives isPremium true and the tag
                    // "text_premium", while 15 gives "TEXT".
                    String tag = !isPrm ? "TEXT" : "text_premium";
                    tvPhotoEditorTextView.setTag(tag);
                    // Text and style change only if the view is still in addedViews and the input
                    // is non-empty; the tag above is set regardless.
                    if (textView != null && activity.photoEditor.addedViews.contains(tvPhotoEditorTextView) && !TextUtils.isEmpty(text)) {
                        textView.setText(text);
                        if (filterState != null) {
                            filterState.applyStyle(textView);
                        }
                        // set() writes the same view object back at its own index, so the list
                        // keeps its order and size.
                        int viewIndex = activity.photoEditor.addedViews.indexOf(tvPhotoEditorTextView);
                        if (viewIndex > -1) {
                            activity.photoEditor.addedViews.set(viewIndex, tvPhotoEditorTextView);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(((CustomEditText) activity.getCachedView(R.id.text_input)).getText())) {
                activity.textStyleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, activity.textColor);
                TextStyleBuilder textStyle = activity.textStyleBuilder;
                Typeface typeface = activity.currentFont;
                textStyle.withTextFont(typeface);
                if(activity.photoEditor != null) {
                    PhotoEditor photoEditor = activity.photoEditor;
                    String text = String.valueOf(((CustomEditText) activity.getCachedView(R.id.text_input)).getText());
                    TextStyleBuilder filterState = activity.textStyleBuilder;
                    Boolean isPrm = isPremium;
                    // Brush drawing is turned off before the text view is added.
                    photoEditor.brushDrawingView.setBrushDrawingMode(false);
                    View rootView = photoEditor.getLayout(ViewType.TEXT);
                    String tag = !isPrm ? "TEXT" : "text_premium";
                    rootView.setTag(tag);
                    TextViewNoClipping txtText = rootView.findViewById(R.id.tvPhotoEditorText);
                    ImageView imgClose = rootView.findViewById(R.id.imgPhotoEditorClose);
                    FrameLayout frmBorder =rootView.findViewById(R.id.frmBorder);
                    // The new view starts with no border background and a hidden close icon.
                    frmBorder.setBackgroundResource(0);
                    imgClose.setVisibility(View.GONE);
                    txtText.setText(text);
                    if ( filterState != null) {
                        filterState.applyStyle(txtText);
                    }
                    // The touch listener gets the editor's delete view, parent, image, pinch-zoom
                    // flag and listener; TextGestureControl and TextRemoveListener are then hooked
                    // on for gestures on this text and for its removal.
                    MultiTouchListener touchListener = new MultiTouchListener(photoEditor.deleteView, photoEditor.parentView, photoEditor.imageView, photoEditor.isTextPinchZoomable, photoEditor.onPhotoEditorListener);
                    touchListener.onGestureControl = new TextGestureControl(photoEditor, txtText, rootView);
                    touchListener.onMultiTouchListener = new TextRemoveListener(photoEditor);
                    rootView.setOnTouchListener(touchListener);
                    photoEditor.addViewToParent(rootView, ViewType.TEXT);
                }
            }
            // Runs on both paths, even when nothing changed: the chosen color index and font
            // become the defaults, and clearing editedTextView makes the next confirm create a new
            // view.
            activity.defaultTextColorIndex = activity.selectedTextColorIndex;
            activity.previousFontPosition = activity.fontPosition;
            activity.editedTextView = null;
            activity.checkFontUnlock();
            activity.hideTextEditor(false);
            // editMode goes back to NONE, undoing the TEXT mode that TextViewListener sets when an
            // existing text is opened for editing.
            activity.editMode = EditorMode.NONE;
        }
    }
}
