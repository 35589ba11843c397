/*
 * Three mode constants; their declaration order fixes ordinals 0 to 2.
 */
package app.photo.mask;

public enum CuttingMode {
    ERASER,
    CROP,
    RESTORE
}
