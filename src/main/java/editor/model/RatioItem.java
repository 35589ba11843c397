/*
 * Immutable pair of an icon resource id and a label, both fixed at construction and read directly
 * as public fields.
 */
package editor.model;

/**
 * One entry of the collage ratio list: its icon drawable and its label.
 */
public final class RatioItem {
    public final int icon;
    public final String label;

    public RatioItem(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
