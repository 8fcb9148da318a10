/*
 * Tests call setUp first. Files written by the helpers land under its storage root, and their rows
 * go to the provider it registers. The view helpers search the whole window, dialogs included, and
 * after each click they idle the main looper, so posted work and task results are in place before
 * the test looks.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.camera.locker.host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The test device: external storage in one fixed, emptied folder (the vault's folders are fixed at
 * class load), the media store stand-in, and tasks run in order on the test's thread.
 */
final class Device {

    static File setUp() throws IOException {
        File root = new File("target/sdcard").getAbsoluteFile();
        if (root.exists()) {
            // Deepest paths go first: reverse order puts a/b.jpg before a, so each folder is empty
            // when it is deleted.
            Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        root.mkdirs();
        // The same absolute path every time, so vault paths built in an earlier test still fall
        // under this root.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // An AsyncTask's background work runs at once on the calling thread, while its
        // post-execute step still goes through the main looper, which idle(0) runs.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        return root;
    }

    // Writes a file under the storage root and adds it to the media store, as a camera would.
    static File media(Uri table, String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // The file's content is its relative path, so a test can tell which file a vault copy came
        // from.
        Files.write(file.toPath(), path.getBytes());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        return file;
    }

    static List<String> mediaPaths(Uri table) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(table, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        // There is no null check here, so the provider registered in setUp must be in place.
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        return paths;
    }

    static void idle(long millis) {
        // Runs the main looper's tasks that fall due within millis, moving the clock forward; 0
        // runs only what is due now.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    // Every view with this id, in drawing order: the newest dialog's comes last.
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static View last(Activity activity, int id) {
        List<View> found = views(activity.getWindow().getDecorView(), id);
        // Null when no view has the id; text then throws, so its id must be on screen.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    static String text(Activity activity, int id) {
        return ((TextView) last(activity, id)).getText().toString();
    }

    // Presses the button that shows this word.
    static void press(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the word, ignoring case. The last match is taken, and
        // the call throws when nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        idle(0);
    }

    // Presses the keys or buttons in turn, letting the screen settle after each.
    static void press(Activity activity, int... ids) {
        for (int id : ids) {
            last(activity, id).performClick();
            idle(0);
        }
    }
}
