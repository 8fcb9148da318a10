/*
 * Plays a list of video paths taken from the intent (the "Array" extra, starting at index "Pos")
 * in a VideoView with a MediaController, and moves on to the next path each time a video completes
 * until the list ends. Window fullscreen flags follow orientation changes, and the activity
 * finishes once its UI is hidden.
 */
package com.camera.locker;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

public class VideoPlayActivity extends AppCompatActivity {

	
	public boolean fullscreen = false;
	String videoLink;
	int restorePosition = 0;
	ArrayList<String> videoPaths;
	int position;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape sets FLAG_FULLSCREEN and portrait clears it; this runs only for configuration
		// changes the activity declares it handles, otherwise the activity is recreated.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		 videoLink = getIntent().getExtras().getString("link");
		// The extras must be present, since getExtras() is dereferenced directly; "Pos" falls back
		// to 0 when it is missing.
		videoPaths=(ArrayList<String>) getIntent().getExtras().getSerializable("Array");
		position=getIntent().getExtras().getInt("Pos");

		
		final VideoView videoView = (VideoView) findViewById(R.id.simpleVideoView);
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(Uri.parse(videoPaths.get(position)));
		videoView.start();
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
					// Example: with 3 paths starting at 1, completion moves to 2 and plays it;
					// after that position becomes 3, nothing starts and playback stops.
					position=position+1;
					if (position < videoPaths.size()){
					videoView.setVideoURI(Uri.parse(videoPaths.get(position)));
					videoView.start();
					}

			}
		});
		


	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Finishes once the app's UI is hidden, so playback does not resume when the user comes
		// back.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			VideoPlayActivity.this.finish();
		}
	}

}
