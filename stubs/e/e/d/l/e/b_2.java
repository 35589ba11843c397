/* A Firebase-internal callback (not served), under its shrunk name: b = takes a text. Only the app's unused
 * AppUtils.reportConcatenated names it. */
package e.e.d.l.e;

public interface b_2 {
    void b(String text);
}
