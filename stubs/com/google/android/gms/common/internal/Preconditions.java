// Stand-in for GMS's com.google.android.gms.common.internal.Preconditions (play-services is not used
// here).
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException with the message when expression is false. */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
