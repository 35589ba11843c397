/*
 * Callback with a single no-argument method that signals some work has finished.
 */
package app.editor.tools;

public interface OnFinishListener {
    void onFinish();
}
