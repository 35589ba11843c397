/*
 * Sends the seek bar's progress straight to the filter overlay's alpha on every change, including
 * changes made in code, since fromUser is ignored. Nothing happens when a drag starts or stops,
 * and nothing happens while photoFilterHelper is null.
 */
package app.editor.tools;

import android.widget.SeekBar;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;

import ja.burhanrashid52.photoeditor.FilterOverlayView;

public final class OverlayAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainEditingActivity activity;

    public OverlayAlphaSeekListener(MainEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterOverlayView photoFilterHelper = activity.photoFilterHelper;
        if (photoFilterHelper != null) {
            photoFilterHelper.setOverlayAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
