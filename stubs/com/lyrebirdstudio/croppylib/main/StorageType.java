// Replacement for the crop library's StorageType (com.lyrebirdstudio.croppylib, not served): where
// the cropped picture is written (EXTERNAL = Pictures, CACHE = the app's cache).
package com.lyrebirdstudio.croppylib.main;

public enum StorageType {
    EXTERNAL,
    CACHE
}
