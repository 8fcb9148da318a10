/*
 * Builds HomeActivity on a device set up afresh for each test, with vault files or media store
 * rows made beforehand. The tests check the grid, the bucket dialog's rows and the intents the
 * screen starts. Started intents are taken from the activity's queue one at a time, and each is
 * checked against the expected screen.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.camera.locker.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The vault's home: the hidden files, the bucket choice and the ways to the other screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Device.setUp();
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Takes the next queued intent; with none queued, the getComponent call throws on null.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theGridListsTheVaultsFilesAndOpensTheTappedOne() throws Exception {
        File photo = new File(AppConstants.photosDir + "p.jpg");
        File video = new File(AppConstants.videosDir + "v.mp4");
        for (File file : new File[]{photo, video}) {
            // The vault folders are made here directly, without going through a hide.
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Photos come before videos in the grid, so the photo is cell 0 without the indicator and
        // the video is cell 1 with it.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.videoIndicator).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.videoIndicator).getVisibility());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent viewer = nextStarted(home, FullScreenViewActivity.class);
        // The viewer gets the whole list and the tapped position, 1.
        assertEquals(Arrays.asList(photo.getPath(), video.getPath()), viewer.getSerializableExtra("MediaObjects"));
        assertEquals(1, viewer.getIntExtra("Position", -1));

        // Back from an unhide or a delete, the grid is read again.
        photo.delete();
        // The result carries the viewer's intent so it matches the request started for it, and the
        // reload finds only the video.
        shadowOf(home).receiveResult(viewer, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getCount());
    }

    // Opens the bucket choice, checks what it lists, and chooses the first bucket.
    private static void choose(Activity home, String button, String... buckets) {
        Device.press(home, button);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through the dialog adapter's getView, because the test reads each
            // row's name text.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView)).getText().toString());
        }
        assertEquals(Arrays.asList(buckets), names);
        // Position 0 chooses the first listed bucket.
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void theBucketChoiceListsTheMediaStoresBucketsAndOpensTheChosenOne() throws Exception {
        Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/a.jpg");
        Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/b.jpg");
        Device.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Other/c.jpg");
        Device.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Trip/v.mp4");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Each label carries the bucket's file count: a.jpg and b.jpg make Camera (2), and c.jpg
        // makes Other (1).
        choose(home, "Hide photos", "Camera (2)", "Other (1)");
        // The chosen bucket goes as the plain name, without the count.
        assertEquals("Camera", nextStarted(home, PhotosSelectionActivity.class).getStringExtra("name"));

        choose(home, "Hide videos", "Trip (1)");
        assertEquals("Trip", nextStarted(home, VidiosSelectionActivity.class).getStringExtra("name"));

        // These buttons start their screens directly, with no dialog.
        Device.press(home, "Change password");
        nextStarted(home, ChangePassword.class);
        Device.press(home, "Security question");
        nextStarted(home, SecurityQuestionAns.class);
    }
}
