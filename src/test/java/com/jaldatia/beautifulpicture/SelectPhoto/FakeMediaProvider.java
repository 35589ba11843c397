/*
 * Answers ContentResolver calls in tests under the MediaStore authority. addImage goes through the
 * resolver's insert, which stores each row in a static list in a fixed column order. query then
 * filters, sorts and projects those rows into a MatrixCursor. Because the list is static, rows
 * outlive provider instances and pile up across tests until install clears them, so install has to
 * run before addImage.
 */
package com.jaldatia.beautifulpicture.SelectPhoto;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The device's image MediaStore for tests: the rows inserted are queried like the real one. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Fixed column order of every stored row. Insert fills rows by it, and query maps projection
     * and sort columns through it, so index 3 is always the bucket id.
     */
    private static final List<String> COLUMNS = Arrays.asList(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
    private static final List<Object[]> rows = new ArrayList<>();

    /** An empty MediaStore. */
    public static void install() {
        // Cleared first because the static list would otherwise still hold the images of a
        // previous test.
        rows.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Inserts an image the way the system's scanner would. */
    public static void addImage(Context context, String path, long modified, String bucketId, String bucketName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        // Both dates get the same value, so sorting by either gives the same order.
        values.put(MediaStore.MediaColumns.DATE_ADDED, modified);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows) {
            // Only two selections are understood: null keeps every row, and exactly BUCKET_ID=?
            // keeps rows whose bucket id equals the first argument. Any other selection matches
            // nothing, and the uri is never consulted.
            if (selection == null || (selection.equals(MediaStore.Images.Media.BUCKET_ID + "=?") && row[3].equals(selectionArgs[0]))) {
                found.add(row);
            }
        }
        if (sortOrder != null) {
            // Read as a column name and an optional direction, with values compared as Long, which
            // fits the date columns. Rows dated 100, 300 and 200 come out as 300, 200, 100 under
            // DESC.
            String[] parts = sortOrder.split(" ");
            int column = COLUMNS.indexOf(parts[0]);
            Comparator<Object[]> order = Comparator.comparing(row -> (Long) row[column]);
            found.sort(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        // Copies only the requested columns, in the requested order; each must be one of the five
        // in COLUMNS.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row[COLUMNS.indexOf(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Columns missing from the values are stored as null.
        Object[] row = new Object[COLUMNS.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = values.get(COLUMNS.get(i));
        }
        rows.add(row);
        // Returns the row's 1-based position appended to the uri, so the third insert gives .../3.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
