// Replacement for the PhotoEditor library fork's BrushViewChangeListener (not served): what the
// brush view reports to the editor. onViewAdd = a stroke was added (or redone), onViewRemoved = a
// stroke was undone, onStartDrawing/onStopDrawing = a stroke starts/ends.
package ja.burhanrashid52.photoeditor;

public interface BrushViewChangeListener {
    void onViewAdd(BrushDrawingView brushDrawingView);

    void onViewRemoved(BrushDrawingView brushDrawingView);

    void onStartDrawing();

    void onStopDrawing();
}
