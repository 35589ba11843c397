package app.photo.mask;

public final class CuttingAttrs {
    /**
     * Attribute array in the shape obtainStyledAttributes expects. Its single entry sits at index
     * 0. (Its number, 0x7f040327, cannot be kept: Debian's aapt gives attributes type 0x01.)
     */
    public static final int[] attrs = com.jaldatia.beautifulpicture.R.styleable.TextViewCustomFont;
}
