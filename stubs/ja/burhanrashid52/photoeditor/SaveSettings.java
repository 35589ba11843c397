// Replacement for ja.burhanrashid52.photoeditor.SaveSettings (PhotoEditor library fork, not served):
// the two save options the app sets, built with a Builder.
package ja.burhanrashid52.photoeditor;

/**
 * This stub has only these two options; the public SaveSettings also sets compress format and
 * quality.
 */
public class SaveSettings {
    private final boolean transparencyEnabled;
    private final boolean clearViewsEnabled;

    private SaveSettings(Builder builder) {
        this.transparencyEnabled = builder.transparencyEnabled;
        this.clearViewsEnabled = builder.clearViewsEnabled;
    }

    /** True keeps the picture's alpha; false fills the background white before saving. */
    public boolean isTransparencyEnabled() {
        return transparencyEnabled;
    }

    /** True removes the added views from the editor after a successful save. */
    public boolean isClearViewsEnabled() {
        return clearViewsEnabled;
    }

    public static class Builder {
        private boolean transparencyEnabled = true;
        private boolean clearViewsEnabled = true;

        public Builder setTransparencyEnabled(boolean transparencyEnabled) {
            this.transparencyEnabled = transparencyEnabled;
            return this;
        }

        public Builder setClearViewsEnabled(boolean clearViewsEnabled) {
            this.clearViewsEnabled = clearViewsEnabled;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
