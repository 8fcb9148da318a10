/*
 * Maps video file names to their stored paths in VideosTable, which lives in the same database
 * file as the image table. The constructor opens a writable connection through its own
 * MediaDatabaseHelper, and every query and delete goes through it until close. Lookups return an
 * empty string rather than null when nothing matches.
 */
package com.camera.locker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class VideoStore {

    MediaDatabaseHelper helper;
    Context context;
    SQLiteDatabase database = null;

    public VideoStore(Context context) {
        this.context = context;
        helper = new MediaDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    public String getOriginalPath(String fileName) {
        String filePath = "";
        Cursor cursor = database.rawQuery("SELECT filepath FROM VideosTable WHERE filename=?", new String[]{fileName});
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndex("filepath"));
        }
        cursor.close();
        return filePath;
    }

    // The path of the first row whose filename is any of the listed ones.
    public String queryFilePathByList(ArrayList<String> filesList) {
        String filePath = "";
        // For a list of two names the condition becomes filename IN (?,?), and the two names fill
        // the markers in list order.
        Cursor cursor = database.rawQuery("SELECT filepath FROM VideosTable WHERE " + MediaDatabaseHelper.filenameIn(filesList), filesList.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndex("filepath"));
        }
        cursor.close();
        return filePath;
    }

    public void close() {
        // The connection is closed before the helper that opened it.
        database.close();
        helper.close();
    }

    public void insertVideo(String fileName, String filePath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("filename", fileName);
        contentValues.put("filepath", filePath);
        database.insert("VideosTable", null, contentValues);
    }

    public void removeEntry(String fileName) {
        // Deletes every row carrying this name, not just the first.
        database.delete("VideosTable", "filename = ?", new String[]{fileName});
    }

    // Removes the rows of every listed filename.
    public void deleteVideoByList(ArrayList<String> filesList) {
        database.delete("VideosTable", MediaDatabaseHelper.filenameIn(filesList), filesList.toArray(new String[0]));
    }
}
