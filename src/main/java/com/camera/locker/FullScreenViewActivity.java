/*
 * Shows the hidden media files passed in the "MediaObjects" extra in a swipeable full-screen
 * pager, and lets the user restore or delete the file on screen. Each page loads its file with
 * Glide. Files with a known image extension go into a zoomable view; anything else shows as a
 * video thumbnail that opens VideoPlayActivity. Restore and delete both pick the file by the
 * pager's current index into mediaPaths, update the matching ImageStore or VideoStore entry by
 * file name, remove the path and rebuild the adapter. Interstitial ads load on some page changes
 * and after returning from the video player.
 */
package com.camera.locker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.camera.locker.database.ImageStore;
import com.camera.locker.database.VideoStore;
import com.camera.locker.utils.TouchImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class FullScreenViewActivity extends Activity {

	/**
	 * Set to the newest instance in onCreate. onDestroy clears it only if it still points at that
	 * instance, so an older instance destroyed after a newer one was created leaves the reference
	 * alone.
	 */
	public static Activity activeInstance;
	private String tag = "FullScreenViewActivity";
	private static int requestedWidth, requestedHeight;
	ImageView backButton;
	private LinearLayout bottomOptions, topBar;
	/**
	 * Shared by the adapter and both dialogs, and each writes it before reading it. It holds the
	 * text after the last dot, or the whole name when there is no dot, because lastIndexOf gives
	 * -1 and -1 + 1 = 0.
	 */
	String fileExtension = "";
	/**
	 * True while the top bar and bottom options are GONE; each confirmed single tap flips it.
	 */
	public boolean controlsHidden = false;
	/**
	 * Set when the video player is launched, and consumed once by the next onResume.
	 */
	private boolean showAdOnResume = false;
	public boolean adEnabled = false;
	int pageCounter = 0;
	int imageCount = 0;
	int videoCount = 0;

	// Ad Handler
	InterstitialAd interstitialAd;

	/**
	 * Builds a new InterstitialAd on every call, using the "full" key from the "ADS" preferences
	 * as the unit ID, or an empty string if that key is absent. The listener reads the field
	 * rather than a local, so it checks whichever ad was created last before showing it.
	 */
	private void loadInterstitialAd(final Context context){
		SharedPreferences myPrefs = getSharedPreferences("ADS", Context.MODE_PRIVATE);
		interstitialAd = new InterstitialAd(context);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(myPrefs.getString("full",""));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			private void showAdIfReady(){
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

			@Override public void onAdLoaded(){
				showAdIfReady();
			}
		});
	}

	/**
	 * Creates the directory and any missing parents when nothing is there or the path is not a
	 * directory. The outcome is only printed, so callers go on even if mkdirs returns false, for
	 * example when a regular file already occupies the path.
	 */
	public void createDirectory(String path) {
		File fc = new File(path);
		if (!fc.exists() || !fc.isDirectory())
			try {
				if (fc.mkdirs()) {
					System.out.println("Directory created");
				} else {
					System.out.println("Directory is not created");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	ViewPager pager;
	ArrayList<String> mediaPaths;
	ImagePagerAdapter pagerAdapter;
	ImageView unlockButton, removeButton;

	/** Called when the activity is first created. */

	@Override protected void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_pager);
		activeInstance = this;
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setPageTransformer(true,new AccordionTransformer());
		unlockButton = (ImageView) findViewById(R.id.unlockImagebutton);
		removeButton = (ImageView) findViewById(R.id.removeImagebutton);
		bottomOptions = (LinearLayout) findViewById(R.id.ll_bottom_options);
		topBar = (LinearLayout) findViewById(R.id.ll_top_back);

		// getExtras() must be non-null. The cast is unchecked, so a list of the wrong element type
		// fails only when a path is first read.
		mediaPaths = (ArrayList<String>) getIntent().getExtras().getSerializable("MediaObjects");

		try {
			pagerAdapter = new ImagePagerAdapter(FullScreenViewActivity.this,
			                                     mediaPaths);
			pager.setAdapter(pagerAdapter);
			if (getIntent().hasExtra("Position")) {
				pager.setCurrentItem(getIntent().getExtras().getInt("Position"));
			}
			// Keeps one page on each side of the current one, so at most three inflated layouts
			// and their Glide loads are live at a time.
			pager.setOffscreenPageLimit(1);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener is added after the initial setCurrentItem, so the starting page never
		// triggers an ad; only later selections reach onPageSelected.
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(final int i,final float v,final int i2){

			}

			// Example: swiping from page 4 to page 5 loads an ad, and coming back to page 5 from
			// page 6 loads another.
			@Override public void onPageSelected(final int position){
				// Load an interstitial on every fifth page
				if (position % 5 == 0) loadInterstitialAd(getApplicationContext());
			}

			@Override public void onPageScrollStateChanged(final int i){

			}
		});

		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackClickListener());
		removeButton.setOnClickListener(new DeleteDialogListener());
		unlockButton.setOnClickListener(new UnhideDialogListener());
	}

	@Override protected void onDestroy(){
		super.onDestroy();
		if (activeInstance == this) {
			activeInstance = null;
		}
		Log.d("onDestroy", ">> Done");
	}

	@Override protected void onResume(){
		super.onResume();
		// Shows an ad only on the first resume after the video player was started from a page.
		if (showAdOnResume) {
			loadInterstitialAd(getApplicationContext());
			showAdOnResume = false;
		}
	}

	@Override public void onTrimMemory(final int level){
		super.onTrimMemory(level);
		// Close the viewer once its UI is no longer visible
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			finish();
		}
	}

	/**
	 * Holds the caller's list by reference, so removals from mediaPaths are seen at once. The
	 * dialogs install a fresh adapter after each removal instead of notifying this one.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		ArrayList<String> paths = null;
		Context context = null;

		public ImagePagerAdapter(Context context, ArrayList<String> list) {
			this.context = context;
			paths = list;
		}

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// Inflated with no parent and added to the container by hand below; destroyItem
			// removes the same view, and isViewFromObject matches it by identity.
			View myImageLayout = LayoutInflater.from(context).inflate(
					R.layout.imagefull, null);
			TouchImageView view = (TouchImageView) myImageLayout
					.findViewById(R.id.fullScreenImageView);
			ImageView videoIndicator = (ImageView) myImageLayout
					.findViewById(R.id.videoIndicator);
			ImageView videoImage = (ImageView) myImageLayout
					.findViewById(R.id.videoImageView);

			view.setOnDoubleTapListener(new SingleTapToggleListener());

			final String path = paths.get(position);

			// Example: "/a.b/photo.JPG" gives "JPG", which matches case-insensitively. A name with
			// no dot, such as "clip", yields "clip" and takes the video branch.
			fileExtension = path.substring(path.lastIndexOf('.') + 1);
			if (fileExtension.equalsIgnoreCase("jpg")
					|| fileExtension.equalsIgnoreCase("png")
					|| fileExtension.equalsIgnoreCase("bmp")
					|| fileExtension.equalsIgnoreCase("gif")
					|| fileExtension.equalsIgnoreCase("webp")
					|| fileExtension.equalsIgnoreCase("jpeg")) {

				Glide.with(context).load("file://" + path).apply(RequestOptions.placeholderOf(R.drawable.bg_draw)).into(
						view);

				view.setVisibility(View.VISIBLE);
				videoIndicator.setVisibility(View.GONE);
				videoImage.setVisibility(View.GONE);

			} else {
				// Any file outside the image list, including one with no extension, is treated as
				// a video; Glide loads a preview into videoImage.
				Glide.with(context).load("file://" + path).apply(RequestOptions.placeholderOf(R.drawable.bg_draw)).into(
						videoImage);

				view.setVisibility(View.GONE);
				videoImage.setVisibility(View.VISIBLE);
				videoIndicator.setVisibility(View.VISIBLE);
			}

			// Attached on both branches, but videoImage is only visible for non-image files. It
			// passes the full path list and this page's position to the player.
			videoImage.setOnClickListener((view1)->{
				Intent intent = new Intent(FullScreenViewActivity.this,VideoPlayActivity.class);
				intent.putExtra("link",path);
				intent.putExtra("Array",paths);
				intent.putExtra("Pos",position);
				startActivity(intent);
				showAdOnResume=true;
			});

			container.addView(myImageLayout);
			return myImageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Only the confirmed single tap acts; every callback returns false.
		 */
		class SingleTapToggleListener implements GestureDetector.OnDoubleTapListener {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onDoubleTapEvent(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Starts the slide animation, then sets visibility, so showing and hiding both
				// animate from the bars' current state.
				if (controlsHidden) {
					topBar.startAnimation(AnimationUtils.loadAnimation(context,
					                                                   R.anim.slide_top_down));
					bottomOptions.startAnimation(AnimationUtils.loadAnimation(context,
					                                                          R.anim.bottom_up));
					bottomOptions.setVisibility(View.VISIBLE);
					topBar.setVisibility(View.VISIBLE);
					controlsHidden = false;
				} else {
					topBar.startAnimation(AnimationUtils.loadAnimation(context,
					                                                   R.anim.slide_top_up));
					bottomOptions.startAnimation(AnimationUtils.loadAnimation(context,
					                                                          R.anim.bottom_down));
					bottomOptions.setVisibility(View.GONE);
					topBar.setVisibility(View.GONE);
					controlsHidden = true;
				}
				return false;
			}
		}
	}

	/**
	 * Asks for confirmation, then moves the current file back to its recorded original folder and
	 * registers it with MediaStore.
	 */
	class UnhideDialogListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			final Dialog dialog = new Dialog(FullScreenViewActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert_layout);
			TextView unhide = (TextView) dialog.findViewById(R.id.ok);
			TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
			TextView message = (TextView) dialog.findViewById(R.id.message);
			message.setText("Are you sure you want to move your photos out side of the Photo Vault?");
			unhide.setText("Okay");
			unhide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// The index is read when Okay is tapped, not when the dialog opens. Because
					// mediaPaths and the pager share indexes, it names the file on screen.
					final String currentPath = mediaPaths.get(pager.getCurrentItem());
					final ProgressDialog pDialog = new ProgressDialog(FullScreenViewActivity.this);
					pDialog.setMessage("Unhiding photos or Videos ... ");
					pDialog.show();
					final File hiddenFile = new File(currentPath);
					fileExtension = hiddenFile
							.getName()
							.substring(hiddenFile.getName().lastIndexOf('.') + 1);
					File to = null;
					ImageStore dbh = null;
					VideoStore vdbh = null;
					String path = "";
					if (fileExtension.equalsIgnoreCase("jpg")
							|| fileExtension.equalsIgnoreCase("png")
							|| fileExtension.equalsIgnoreCase("bmp")
							|| fileExtension.equalsIgnoreCase("gif")
							|| fileExtension.equalsIgnoreCase("webp")
							|| fileExtension.equalsIgnoreCase("jpeg")) {
						dbh = new ImageStore(FullScreenViewActivity.this);
						// The hidden file's name is the key into the store, and the same name is
						// used for the moved file.
						path = dbh.getOriginalPath(hiddenFile.getName());
					} else {
						vdbh = new VideoStore(FullScreenViewActivity.this);
						path = vdbh.getOriginalPath(hiddenFile.getName());
					}

					// Restore to the original folder, or to external storage if unknown
					String destPath = "";
					// Example: a stored original of "/sdcard/DCIM/Camera/a.jpg" gives destPath
					// "/sdcard/DCIM/Camera", and the file lands at "/sdcard/DCIM/Camera/" plus the
					// hidden file's name.
					if (TextUtils.isEmpty(path)) {
						destPath = Environment.getExternalStorageDirectory().getPath();
					} else {
						path = new File(path).getParent();
						destPath = path;
					}
					createDirectory(destPath);
					to = new File(destPath + "/" + hiddenFile.getName());
					// If the rename fails, the file stays hidden and its store entry is kept; the
					// store is closed. The result is still set to OK and the progress dialog is
					// dismissed.
					if (hiddenFile.renameTo(to)) {
						if (fileExtension.equalsIgnoreCase("jpg")
								|| fileExtension.equalsIgnoreCase("png")
								|| fileExtension.equalsIgnoreCase("bmp")
								|| fileExtension.equalsIgnoreCase("gif")
								|| fileExtension.equalsIgnoreCase("webp")
								|| fileExtension.equalsIgnoreCase("jpeg")) {

							// Inserts the restored path so gallery apps can list it. DATE_TAKEN
							// comes from the file's modification time in milliseconds.
							ContentValues values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA, to.getPath());
							values.put(MediaStore.Images.Media.DATE_TAKEN, to.lastModified());
							getContentResolver()
									.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							getContentResolver()
									.notifyChange(Uri.parse("file://"
									                        + to.getPath()), null);

							// The store entry is removed only after the move succeeded, so a file
							// left hidden keeps its original-path record.
							dbh.removeEntry(hiddenFile.getName());
							dbh.close();
						} else {
							ContentValues values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA, to.getPath());
							values.put(MediaStore.Video.Media.DATE_TAKEN, to.lastModified());
							getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
							getContentResolver()
									.notifyChange(Uri.parse("file://"
									                        + to.getPath()), null);

							vdbh.removeEntry(hiddenFile.getName());
							vdbh.close();
						}
						// remove(int) drops the element at the current index, not a matching
						// string.
						mediaPaths.remove(pager.getCurrentItem());
						if (mediaPaths.size() == 0) {
							setResult(RESULT_OK);
							finish();
						}
						// setAdapter goes back to the first page, so the index is read before it.
						int current = pager.getCurrentItem();
						pagerAdapter = new ImagePagerAdapter(FullScreenViewActivity.this,
						                                     mediaPaths);
						pager.setAdapter(pagerAdapter);
						pager.setCurrentItem(current);
					} else if (dbh != null) {
						dbh.close();
					} else {
						vdbh.close();
					}

					setResult(RESULT_OK);
					if (pDialog.isShowing()) {
						pDialog.dismiss();
					}
				}
			});

			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});

			dialog.show();
			dialog.setCanceledOnTouchOutside(false);

		}
	}

	/**
	 * Uses the same dialog layout as restore but sets no message or button text, so the layout's
	 * own text is shown. On Okay, it removes the store entry and then deletes the file.
	 */
	class DeleteDialogListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			final Dialog dialog = new Dialog(FullScreenViewActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert_layout);
			TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
			TextView unhide = (TextView) dialog.findViewById(R.id.ok);

			unhide.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					final File hiddenFile = new File(
							mediaPaths.get(pager.getCurrentItem()));

					fileExtension = hiddenFile
							.getName()
							.substring(hiddenFile.getName().lastIndexOf('.') + 1);

					if (fileExtension.equalsIgnoreCase("jpg")
							|| fileExtension.equalsIgnoreCase("png")
							|| fileExtension.equalsIgnoreCase("bmp")
							|| fileExtension.equalsIgnoreCase("gif")
							|| fileExtension.equalsIgnoreCase("webp")
							|| fileExtension.equalsIgnoreCase("jpeg")) {
						ImageStore databaseHelper = new ImageStore(FullScreenViewActivity.this);
						// The entry is removed first. The result of delete() is not checked, and
						// the path leaves the list either way.
						databaseHelper.removeEntry(hiddenFile.getName());
						databaseHelper.close();
					} else {
						VideoStore databaseHelper = new VideoStore(FullScreenViewActivity.this);
						databaseHelper.removeEntry(hiddenFile.getName());
						databaseHelper.close();
					}
					hiddenFile.delete();
					mediaPaths.remove(pager.getCurrentItem());
					if (mediaPaths.size() == 0) {
						setResult(RESULT_OK);
						finish();
					}
					// Read after the removal, so the rebuilt pager reopens at the same index,
					// which now holds the next file. On the last index, the ViewPager clamps it to
					// the new last page.
					int current = pager.getCurrentItem();
					pagerAdapter = new ImagePagerAdapter(FullScreenViewActivity.this,
					                                     mediaPaths);
					pager.setAdapter(pagerAdapter);
					pager.setCurrentItem(current);
				}

			});
			// Runs when the dialog opens, before any choice, so even a cancelled delete reports
			// RESULT_OK.
			setResult(RESULT_OK);
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});

			dialog.show();
			dialog.setCanceledOnTouchOutside(false);

		}
	}

	/**
	 * The on-screen back arrow goes through onBackPressed, the same path as the system back key.
	 */
	class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			onBackPressed();
		}

	}
}
