// Replacement for the PhotoEditor library fork's BrushViewChangeListener (shrunk g.a.a.f_2, not
// served): what the brush view reports to the editor. d = a stroke was added (or redone),
// a = a stroke was undone, b/c = a stroke starts/ends.
package g.a.a;

public interface f_2 {
    void d(e_2 brushDrawingView);

    void a(e_2 brushDrawingView);

    void b();

    void c();
}
