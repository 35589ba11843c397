/*
 * Exposes four static native methods that return strings, loading native-lib when the class
 * initializes.
 */
package com.jaldatia.beautifulpicture.Utils;

public final class JNIManager {

    public static final native String key1FromJNI();

    public static final native String key2FromJNI();
    public static final native String key3FromJNI();
    public static final native String key4FromJNI();

    static {
        System.loadLibrary("native-lib");
    }
}
