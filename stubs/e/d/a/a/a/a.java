// Stand-in for GMS's Preconditions under its shrunk name e.d.a.a.a.a (play-services is not used here).
package e.d.a.a.a;

public final class a {
    private a() {
    }

    /** checkArgument: throws IllegalArgumentException with the message when expression is false. */
    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
