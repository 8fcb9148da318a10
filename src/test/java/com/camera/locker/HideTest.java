/*
 * Drives the photo and video selection screens on a device set up afresh for each test, with a
 * photo in an Other bucket added each time. Files go in through Device.media, and the screens are
 * opened on a bucket name. The tests then check the vault folders, the media store rows, the
 * ImageStore or VideoStore records and the screen's result.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageButton;

import com.camera.locker.database.ImageStore;
import com.camera.locker.database.VideoStore;
import com.camera.locker.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hiding photos and videos from a bucket's grid. */
@RunWith(RobolectricTestRunner.class)
public class HideTest {

    private File other;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        // A photo outside the tested bucket, which every hide must leave in place and in the media
        // store.
        other = Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Other/c.jpg");
    }

    private static Activity open(Class<? extends Activity> screen, String bucket) {
        // The bucket name goes in the "name" extra, as the home screen's bucket choice sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", bucket);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Taps the grid cell that shows this file.
    private static void tap(Activity activity, File file) {
        GridView grid = activity.findViewById(R.id.gridview);
        // Child index i is adapter position i only while the grid shows from its first item, which
        // holds for these few files.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(file.getPath())) {
                grid.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void tappedPhotosMoveIntoTheVault() throws Exception {
        File a = Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg");
        File b = Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/b.jpg");
        Activity activity = open(PhotosSelectionActivity.class, "Camera");
        // Only the two Camera photos are listed; c.jpg is in Other.
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());

        tap(activity, a);
        Device.press(activity, "Lock");

        File hidden = new File(AppConstants.photosDir + "a.jpg");
        // The vault copy holds a's relative path as its content, so it is a's bytes under its own
        // name.
        assertEquals("DCIM/Camera/a.jpg", new String(Files.readAllBytes(hidden.toPath())));
        assertFalse(a.exists());
        assertTrue(b.exists());
        // a's row is gone; other and b keep theirs, in the order they were inserted.
        assertEquals(Arrays.asList(other.getPath(), b.getPath()), Device.mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // The store keeps a's full original path under its vault name.
        assertEquals(a.getPath(), new ImageStore(activity).getOriginalPath("a.jpg"));
        // RESULT_OK and finishing are what make the home screen reload its grid.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectAllHidesEveryPhotoAndTogglingItBackLeavesNothingToLock() throws Exception {
        Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg");
        Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/b.jpg");
        Activity activity = open(PhotosSelectionActivity.class, "Camera");
        Device.press(activity, "Select all");
        // A second press clears the selection, so Lock has nothing to move and the screen stays
        // with a message.
        Device.press(activity, "Select all");
        Device.press(activity, "Lock");
        assertEquals("Select at least one file", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A third press selects both again, and both move.
        Device.press(activity, "Select all");
        Device.press(activity, "Lock");
        assertTrue(new File(AppConstants.photosDir + "a.jpg").exists());
        assertTrue(new File(AppConstants.photosDir + "b.jpg").exists());
        assertEquals(Collections.singletonList(other.getPath()), Device.mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void selectedVideosMoveIntoTheVault() throws Exception {
        File v = Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Trip/v.mp4");
        File w = Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Trip/w.mp4");
        Activity activity = open(VidiosSelectionActivity.class, "Trip");
        // Nothing is selected when the screen opens, so Lock only warns.
        Device.press(activity, "Lock");
        assertEquals("Select at least one file", ShadowToast.getTextOfLatestToast());

        tap(activity, w);
        Device.press(activity, "Lock");

        assertEquals("Movies/Trip/w.mp4", new String(Files.readAllBytes(new File(AppConstants.videosDir + "w.mp4").toPath())));
        assertFalse(w.exists());
        assertEquals(Collections.singletonList(v.getPath()), Device.mediaPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertEquals(w.getPath(), new VideoStore(activity).getOriginalPath("w.mp4"));
        // Video records are kept apart from photo records.
        assertEquals("", new ImageStore(activity).getOriginalPath("w.mp4"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    // Selects all in the bucket's grid, then leaves by the toolbar's arrow or by the Back key.
    private static void leave(Class<? extends Activity> screen, String bucket, String title, boolean byArrow) {
        Activity activity = open(screen, bucket);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle());
        // Selecting everything first shows that leaving discards a selection.
        Device.press(activity, "Select all");
        if (byArrow) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // The arrow is found as an ImageButton child of the toolbar.
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
        } else {
            Device.press(activity, R.id.tbBack);
        }
        assertTrue(activity.isFinishing());
        // Either way the screen ends with RESULT_CANCELED, so the home screen doesn't reload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theToolbarsArrowAndTheBackKeyLeaveWithNothingHidden() throws Exception {
        Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Trip/v.mp4");
        for (boolean byArrow : new boolean[]{true, false}) {
            leave(PhotosSelectionActivity.class, "Other", "Select Photo", byArrow);
            leave(VidiosSelectionActivity.class, "Trip", "Select Video", byArrow);
        }
        // The vault folders were never made, so nothing was copied.
        assertFalse(new File(AppConstants.photosDir).exists());
        assertFalse(new File(AppConstants.videosDir).exists());
    }

    private static void hideAll(Class<? extends Activity> screen, String bucket) {
        Activity activity = open(screen, bucket);
        Device.press(activity, "Select all");
        Device.press(activity, "Lock");
    }

    @Test
    public void aFileThatCannotBeCopiedOrWhoseNameTheVaultHoldsStaysInTheGallery() throws Exception {
        File a = Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg");
        // Each pair shares a file name and a folder name, Camera or Trip, so one hide of each
        // bucket meets two files that would take one vault name.
        File twin = Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Camera/a.jpg");
        File v = Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Trip/v.mp4");
        File vTwin = Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Trip/v.mp4");
        hideAll(PhotosSelectionActivity.class, "Camera");
        hideAll(VidiosSelectionActivity.class, "Trip");

        // One of each pair went into the vault; the other keeps its file and its gallery entry.
        for (File[] pair : new File[][]{{a, twin, new File(AppConstants.photosDir + "a.jpg")},
                {v, vTwin, new File(AppConstants.videosDir + "v.mp4")}}) {
            // The test doesn't fix which of a pair moved, only that exactly one did. The contents
            // differ because each file holds its own relative path, for example DCIM/Camera/a.jpg
            // in the vault and Pictures/Camera/a.jpg kept.
            File kept = pair[0].exists() ? pair[0] : pair[1];
            assertNotEquals(pair[0].exists(), pair[1].exists());
            assertNotEquals(new String(Files.readAllBytes(kept.toPath())), new String(Files.readAllBytes(pair[2].toPath())));
        }
        // Two photo rows remain, other and the kept twin, and one video row.
        assertEquals(2, Device.mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals(1, Device.mediaPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());

        // With the vault's folder blocked by a plain file, nothing can be copied, so nothing moves.
        Files.walk(new File(AppConstants.photosDir).getParentFile().toPath()).sorted(Collections.reverseOrder())
                .map(Path::toFile).forEach(File::delete);
        // The earlier vault copies were deleted above, deepest paths first. The plain file then
        // takes the .CameraLocker folder's path, so neither vault folder can be made.
        new File(AppConstants.photosDir).getParentFile().createNewFile();
        hideAll(PhotosSelectionActivity.class, "Camera");
        hideAll(VidiosSelectionActivity.class, "Trip");
        // Every surviving original is still there, and the row counts are as before.
        assertTrue(other.exists() && (a.exists() || twin.exists()) && (v.exists() || vTwin.exists()));
        assertEquals(2, Device.mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals(1, Device.mediaPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
    }

    @Test
    public void withNoMediaStoreTheGridsAreEmptyAndSelectAllDoesNothing() {
        // With the providers dropped, the media store answers nothing, so both grids are empty.
        ShadowContentResolver.reset();
        for (Class<? extends Activity> screen : Arrays.asList(PhotosSelectionActivity.class, VidiosSelectionActivity.class)) {
            Activity activity = open(screen, "Camera");
            Device.press(activity, "Select all");
            Device.press(activity, "Lock");
            // Lock with an empty selection keeps each screen open.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void theStoresFindAndRemoveTheRecordsOfAListOfNames() {
        ImageStore images = new ImageStore(RuntimeEnvironment.getApplication());
        VideoStore videos = new VideoStore(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"a", "b", "c"}) {
            images.insertImage(name + ".jpg", "/DCIM/" + name + ".jpg");
            videos.insertVideo(name + ".mp4", "/Movies/" + name + ".mp4");
        }
        // Of the listed names only b.jpg has a record, so its path is returned.
        assertEquals("/DCIM/b.jpg", images.queryFilePathByList(new ArrayList<>(Arrays.asList("x.jpg", "b.jpg"))));
        assertEquals("/Movies/b.mp4", videos.queryFilePathByList(new ArrayList<>(Arrays.asList("x.mp4", "b.mp4"))));
        // Only the listed names are removed, and b's record stays.
        images.deleteImageByList(new ArrayList<>(Arrays.asList("a.jpg", "c.jpg")));
        videos.deleteVideoByList(new ArrayList<>(Arrays.asList("a.mp4", "c.mp4")));
        for (String name : new String[]{"a", "c"}) {
            assertEquals("", images.getOriginalPath(name + ".jpg"));
            assertEquals("", videos.getOriginalPath(name + ".mp4"));
        }
        assertEquals("/DCIM/b.jpg", images.getOriginalPath("b.jpg"));
        assertEquals("/Movies/b.mp4", videos.getOriginalPath("b.mp4"));
    }
}
