// Replacement for the PhotoEditor library fork's ViewType (shrunk g.a.a.a0, not served): the kind of
// view added to the editor.
package g.a.a;

public enum a0 {
    BRUSH_DRAWING,
    TEXT,
    IMAGE
}
