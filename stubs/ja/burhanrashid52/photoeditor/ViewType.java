// Replacement for the PhotoEditor library fork's ViewType (not served): the kind of view added to
// the editor.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE
}
