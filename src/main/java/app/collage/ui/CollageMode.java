/*
 * Lists the collage editor tools that the activity's toolMode can hold.
 */
package app.collage.ui;

public enum CollageMode {
    None,
    Frame,
    Border,
    Ratio,
    Background
}
