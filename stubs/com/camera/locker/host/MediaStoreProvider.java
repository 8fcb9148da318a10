// Stand-in for Android's media provider (authority "media"), which is part of the host and which
// Robolectric, the host here, lacks. A small working replacement backed by SQLite, for the start
// command and the tests, which register it; the app's manifest does not declare it. It answers
// query, insert and delete on the images, video and files tables of external storage, and, as the
// real media store does, deleting a row deletes its file.
package com.camera.locker.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;

public class MediaStoreProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media-store.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (" + FileColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + FileColumns.DATA + " TEXT, " + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " TEXT, "
                        + MediaStore.Images.ImageColumns.DATE_TAKEN + " INTEGER, " + FileColumns.MEDIA_TYPE + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // The media type of the URI's table; null for the files table, which holds every type.
    private static String mediaType(Uri uri) {
        if (uri.getPathSegments().contains("images")) {
            return String.valueOf(FileColumns.MEDIA_TYPE_IMAGE);
        }
        if (uri.getPathSegments().contains("video")) {
            return String.valueOf(FileColumns.MEDIA_TYPE_VIDEO);
        }
        return null;
    }

    private static String where(Uri uri, String selection) {
        if (mediaType(uri) == null) {
            return selection;
        }
        return FileColumns.MEDIA_TYPE + " = ?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (mediaType(uri) == null) {
            return selectionArgs;
        }
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        args[0] = mediaType(uri);
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An id appended to the URI is not matched here, so a query on one row's URI reads the
        // whole table. The media store selects just that row.
        return helper.getReadableDatabase().query("files", projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (mediaType(uri) != null) {
            row.put(FileColumns.MEDIA_TYPE, mediaType(uri));
        }
        // The bucket is the name of the file's folder, unless the caller gives it.
        if (!row.containsKey(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)) {
            row.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    new File(row.getAsString(FileColumns.DATA)).getParentFile().getName());
        }
        long id = helper.getWritableDatabase().insert("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Cursor rows = query(uri, new String[]{FileColumns.DATA}, selection, selectionArgs, null);
        while (rows.moveToNext()) {
            new File(rows.getString(0)).delete();
        }
        rows.close();
        return helper.getWritableDatabase().delete("files", where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always throws, unlike the media store, which updates the matching rows.
        throw new UnsupportedOperationException("The app updates no media store row");
    }

    @Override
    public String getType(Uri uri) {
        // Always null, unlike the media store, which answers with the MIME type of its tables and
        // rows.
        return null;
    }
}
