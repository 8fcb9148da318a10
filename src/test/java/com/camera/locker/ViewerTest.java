/*
 * Robolectric tests of FullScreenViewActivity, which pages through hidden files and unhides or
 * deletes the one shown. setUp() gets the storage root from Device and puts an empty photo x.jpg
 * and an empty video y.mp4 in the app's hidden folders. It also records in ImageStore that x.jpg
 * came from DCIM/Camera; the video gets no record unless a test adds one. open() starts the viewer
 * on a list of paths at a given position. confirm() presses a bar button and then the dialog's ok
 * button, which is how both unhide and delete are carried out.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.camera.locker.database.ImageStore;
import com.camera.locker.database.VideoStore;
import com.camera.locker.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen viewer: paging, the bars, playing, unhiding and deleting. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private File photo;
    private File video;
    /**
     * Where the photo's record says it came from; unhiding must move the photo back here.
     */
    private File photoOrigin;

    @Before
    public void setUp() throws Exception {
        File sdcard = Device.setUp();
        photo = new File(AppConstants.photosDir + "x.jpg");
        video = new File(AppConstants.videosDir + "y.mp4");
        photoOrigin = new File(sdcard, "DCIM/Camera/x.jpg");
        for (File file : new File[]{photo, video}) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        ImageStore images = new ImageStore(RuntimeEnvironment.getApplication());
        // The record is keyed by file name, and its path is where unhide sends the photo.
        images.insertImage("x.jpg", photoOrigin.getPath());
        images.close();
    }

    /**
     * Files passed in "more" are created empty and added after the photo and the video, so the
     * list is always x.jpg, y.mp4, then the extras in order.
     */
    private Activity open(int position, File... more) throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo.getPath(), video.getPath()));
        for (File file : more) {
            file.createNewFile();
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("MediaObjects", paths)
                .putExtra("Position", position);
        return Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
    }

    private static View page(Activity activity, int position, int id) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Picks, from the views with that id inside the pager, the one at the page's index.
        return Device.views(pager, id).get(position);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. Device.idle(500) then lets
        // delayed touch handling run before the bars are checked.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Device.idle(500);
    }

    @Test
    public void aTapOnAPhotoHidesAndShowsTheBarsAndAVideoPagePlays() throws Exception {
        Activity activity = open(0);
        View photoPage = page(activity, 0, R.id.fullScreenImageView);
        assertEquals(View.VISIBLE, photoPage.getVisibility());
        assertEquals(View.GONE, page(activity, 1, R.id.fullScreenImageView).getVisibility());

        // Each tap on a photo flips both bars between gone and visible.
        tap(photoPage);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_top_back).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_options).getVisibility());
        tap(photoPage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_top_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_options).getVisibility());

        page(activity, 1, R.id.videoImageView).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getPath(), player.getStringExtra("link"));
        assertEquals(Arrays.asList(photo.getPath(), video.getPath()), player.getSerializableExtra("Array"));
        // These extras are the ones VideoPlayActivity reads: the clicked path, the whole list and
        // the clicked index.
        assertEquals(1, player.getIntExtra("Pos", -1));
    }

    private static void confirm(Activity activity, int button) {
        Device.press(activity, button);
        // The action waits for the dialog's ok button, and idle(0) then runs what that click
        // queued on the main thread.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Device.idle(0);
    }

    @Test
    public void unhideMovesFilesBackToTheirFolderOrTheStorageRoot() throws Exception {
        Activity activity = open(0);
        confirm(activity, R.id.unlockImagebutton);
        assertFalse(photo.exists());
        assertTrue(photoOrigin.exists());
        // Unhiding adds one image row for the restored path to the media store, which
        // Device.mediaPaths lists.
        assertEquals(Collections.singletonList(photoOrigin.getPath()), Device.mediaPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // The record is removed once the photo is back, so looking it up finds nothing.
        assertEquals("", new ImageStore(activity).getOriginalPath("x.jpg"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // One file is left, so the viewer stays open.
        assertFalse(activity.isFinishing());

        // The video has no record, so it goes to the storage root; the last file closes the viewer.
        confirm(activity, R.id.unlockImagebutton);
        File root = new File(Environment.getExternalStorageDirectory(), "y.mp4");
        assertTrue(root.exists());
        assertEquals(Collections.singletonList(root.getPath()), Device.mediaPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheFileAndItsRecord() throws Exception {
        VideoStore videos = new VideoStore(RuntimeEnvironment.getApplication());
        // A video record is added here so the test can show that delete removes the record too.
        videos.insertVideo("y.mp4", "/elsewhere/y.mp4");
        videos.close();
        Activity activity = open(1);
        confirm(activity, R.id.removeImagebutton);
        assertFalse(video.exists());
        assertTrue(photo.exists());
        assertEquals("", new VideoStore(activity).getOriginalPath("y.mp4"));
        // Deleting another file leaves the photo's record untouched.
        assertEquals(photoOrigin.getPath(), new ImageStore(activity).getOriginalPath("x.jpg"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void afterAnUnhideOrADeleteTheViewerShowsTheNextFile() throws Exception {
        File z = new File(AppConstants.photosDir + "z.jpg");
        File w = new File(AppConstants.photosDir + "w.jpg");
        // The list is x.jpg, y.mp4, z.jpg, w.jpg, and the viewer starts on y.mp4.
        Activity activity = open(1, z, w);
        ViewPager pager = activity.findViewById(R.id.pager);
        confirm(activity, R.id.unlockImagebutton);
        // Unhiding y.mp4 drops it from the list, so index 1 now holds z.jpg and the pager stays
        // there.
        assertEquals(1, pager.getCurrentItem());

        // The page shown is z.jpg, so it is the one deleted.
        confirm(activity, R.id.removeImagebutton);
        assertFalse(z.exists());
        assertTrue(photo.exists());
        assertTrue(w.exists());
        // Deleting z.jpg leaves x.jpg and w.jpg, and index 1 now shows w.jpg.
        assertEquals(1, pager.getCurrentItem());
    }
}
