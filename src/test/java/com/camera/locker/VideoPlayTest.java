/*
 * Robolectric test of VideoPlayActivity. It is started with the file to play ("link"), the whole
 * list ("Array") and that file's index ("Pos"), and the shadow VideoView shows which URI is set
 * and whether playback was started. Each completion moves to the next file in the list, and after
 * the last one the URI stays put.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @Test
    public void playsFromPosThenEachNextOneAndStopsAfterTheLast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("link", "/v/b.mp4")
                .putExtra("Array", new ArrayList<>(Arrays.asList("/v/a.mp4", "/v/b.mp4", "/v/c.mp4")))
                .putExtra("Pos", 1);
        Activity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(R.id.simpleVideoView));
        assertEquals("/v/b.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Robolectric plays nothing, so the completion listener is called by hand, and the
        // activity's listener accepts a null player.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals("/v/c.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        player.getOnCompletionListener().onCompletion(null);
        assertEquals("/v/c.mp4", player.getVideoURIString());
    }
}
