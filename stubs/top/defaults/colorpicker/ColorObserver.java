/* Stand-in for the colour picker library (top.defaults.colorpicker, not served): ColorObserver, which
 * the app implements to hear the picked colour. */
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
