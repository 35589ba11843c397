// Replacement for the photo-editor fork's filter list item (not served): the thumbnail, the preset,
// and two flags (unusedFlag is never read by the app; rewarded = unlocked by a rewarded video).
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public class CustomFilter {
    public final Bitmap thumbnail;
    public final FilterPreset preset;
    public boolean unusedFlag;
    public boolean rewarded;

    public CustomFilter(Bitmap thumbnail, FilterPreset preset, boolean unusedFlag, boolean rewarded) {
        this.thumbnail = thumbnail;
        this.preset = preset;
        this.unusedFlag = unusedFlag;
        this.rewarded = rewarded;
    }
}
