package app.photo.mask;

public final class CuttingAttrs {
    /**
     * Attribute array in the shape obtainStyledAttributes expects. Its single entry sits at index
     * 0.
     */
    public static final int[] attrs = new int[] {2130969383};
}
