/*
 * Defines the media database, one file holding two tables of identical shape (id, filename,
 * filepath), and supplies the IN-condition builder that both stores share.
 */
package com.camera.locker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

public class MediaDatabaseHelper extends SQLiteOpenHelper {

    Context context;

    public MediaDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares version 1 with the stored version to decide whether onUpgrade
        // is called.
        super(context, "MediaDatabase", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created, so schema changes here do not reach
        // databases that already exist.
        String CREATE_TABLE_IMAGES = "CREATE TABLE  IF NOT EXISTS ImagesTable ( id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT, filepath TEXT )";
        sqLiteDatabase.execSQL(CREATE_TABLE_IMAGES);

        String CREATE_TABLE_VIDEOS = "CREATE TABLE  IF NOT EXISTS VideosTable ( id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT, filepath TEXT )";
        sqLiteDatabase.execSQL(CREATE_TABLE_VIDEOS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    // The condition "filename IN (?,?,…)", with one parameter for each of the names.
    static String filenameIn(ArrayList<String> names) {
        return "filename IN (" + TextUtils.join(",", Collections.nCopies(names.size(), "?")) + ")";
    }
}
