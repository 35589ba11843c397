/*
 * Drives brush size from a seek bar. Every progress change sets both the brush size and the eraser
 * size to the raw progress value, and scales a preview card to progress over the bar's max. The
 * preview layout is shown when a drag starts and hidden when it ends. On release, the eraser is
 * re-applied if it is active, so it picks up the new size.
 */
package app.editor.tools;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;
import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class DrawSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainEditingActivity activity;

    public DrawSizeSeekListener(MainEditingActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

        // The brush and eraser sizes get the same unscaled progress value. Each setter is skipped
        // on its own when the editor or its brush view is null.
        PhotoEditor photoEditor = activity.photoEditor;
        if (photoEditor != null) {
            float size = (float) progress;
            BrushDrawingView brushView = photoEditor.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushSize(size);
            }
        }

        PhotoEditor eraserEditor = activity.photoEditor;
        if (eraserEditor != null) {
            float size = (float) progress;
            BrushDrawingView brushView = eraserEditor.brushDrawingView;
            if (brushView != null) {
                brushView.setBrushEraserSize(size);
            }
        }

        CardView drawSizeView = (CardView) activity.getCachedView(R.id.draw_size_view);
        // The preview scales in both axes by progress over max: progress 25 with max 100 gives
        // 0.25, and progress 0 shrinks the card to nothing.
        float size = (float) progress;
        drawSizeView.setScaleX(size / ((float) ((SeekBar) activity.getCachedView(R.id.draw_size_seekbar)).getMax()));
        ((CardView) activity.getCachedView(R.id.draw_size_view)).setScaleY(size / ((float) ((SeekBar) activity.getCachedView(R.id.draw_size_seekbar)).getMax()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // Runs once per drag, before any progress change that drag produces.
        RelativeLayout drawSizeLayout = (RelativeLayout) activity.getCachedView(R.id.draw_size_layout);
        EditorUtils.showView(drawSizeLayout);
    }

    /**
     * The size preview is only shown while the thumb is being dragged. brushEraser() is called at release
     * only when the eraser is active.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        RelativeLayout drawSizeLayout = (RelativeLayout) activity.getCachedView(R.id.draw_size_layout);
        EditorUtils.makeInvisible(drawSizeLayout);
        if (activity.eraserActive) {
            PhotoEditor photoEditor = activity.photoEditor;
            if (photoEditor != null) {
                photoEditor.brushEraser();
            }
        }
    }
}
