// Replacement for the crop library's StorageType (com.lyrebirdstudio.croppylib, shrunk e.f.b.e.g_2,
// not served): where the cropped picture is written (EXTERNAL = Pictures, CACHE = the app's cache).
package e.f.b.e;

public enum g_2 {
    EXTERNAL,
    CACHE
}
