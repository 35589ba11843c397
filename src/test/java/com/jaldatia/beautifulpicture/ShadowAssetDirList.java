/*
 * Serves asset folder listings on SDK 34 and up from the SDK 10 shadow's listing, cut down to each
 * folder's direct children.
 */
package com.jaldatia.beautifulpicture;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Host fix: Robolectric lists an asset folder of the resource APK with the paths of every file below it
 * ("emoji/a.png"), where Android lists only its entries ("emoji"). The editor lists sticker categories
 * as sub-folders, so the listing is cut down to the first path segment, sorted as Android sorts it.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetDirList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // The SDK 10 shadow's nativeList gives the deep paths that the loop below trims.
        String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
        // A null listing is returned as null, not as an empty array.
        if (all == null) {
            return null;
        }
        // The TreeSet drops the duplicates left when several files share a folder and sorts in
        // String order, so "emoji/a.png", "emoji/b.png" and "font.ttf" give ["emoji", "font.ttf"].
        TreeSet<String> entries = new TreeSet<>();
        for (String entry : all) {
            int slash = entry.indexOf('/');
            entries.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return entries.toArray(new String[0]);
    }
}
