/* Stand-in for the colour picker library (top.defaults.colorpicker, not served): ColorObserver, under the
 * shrunk name the app implements. a = onColor(colour, fromUser, shouldPropagate). */
package m.a.b;

public interface e_2 {
    void a(int color, boolean fromUser, boolean shouldPropagate);
}
