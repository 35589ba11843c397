/*
 * Makes MediaStore.Images.Media.getBitmap decode the real picture behind a Uri in host tests.
 */
package com.jaldatia.beautifulpicture;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Host fix: Robolectric answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap; Android decodes
 * the picture behind the Uri, which the editor needs for the cropped photo.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // file: Uris are read straight from their path and every other scheme goes through the
        // ContentResolver; try-with-resources closes the stream once decoding returns.
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : resolver.openInputStream(uri)) {
            // decodeStream gives null for bytes that are not an image, so the caller then gets
            // null instead of an exception.
            return BitmapFactory.decodeStream(in);
        }
    }
}
