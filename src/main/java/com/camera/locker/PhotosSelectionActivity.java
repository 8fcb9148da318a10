/*
 * Lists the images of one MediaStore bucket, named by the "name" intent extra, newest first, in a
 * grid where each tap toggles that cell's selection. onLockClick collects the selected paths from
 * the adapter, makes sure the vault directory exists, then runs HidePhotosTask on a background
 * thread. For each photo the task copies the file into AppConstants.photosDir, deletes its
 * MediaStore row, records it in ImageStore, and then asks the media scanner to rescan storage.
 * Progress shows in a ProgressDialog that is created in onPreExecute and updated after each file,
 * and when the task ends the activity returns RESULT_OK and closes. Selection lives in the
 * adapter's SparseBooleanArray, keyed by list position, while the select-all flag is a field of
 * the activity.
 */
package com.camera.locker;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.camera.locker.database.ImageStore;
import com.camera.locker.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PhotosSelectionActivity extends AppCompatActivity {
	private String tag = "PhotosSelectionActivity";
	GridView gridView;
	Toolbar toolbar;
	private ImageView backButton;
	private PhotoGridAdapter adapter;
	ViewHolder viewHolder = null;
	/**
	 * Filled once by loadPhotos and handed to the adapter, which keeps this same list, so grid
	 * positions and checkedStates keys index into it.
	 */
	private ArrayList<String> photoPaths = new ArrayList<String>();
	ProgressDialog progressDialog = null;
	/**
	 * True means the next onSelectAllClick checks every photo and false means it clears them all;
	 * taps on single cells don't change it.
	 */
	boolean selectAll = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_photos);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		backButton=(ImageView)findViewById(R.id.tbBack);
		backButton.setOnClickListener(new BackClickListener());
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setHomeButtonEnabled(true);
			ab.setTitle("Select Photo");
		}
		toolbar.setNavigationOnClickListener(new NavigationClickListener());
		gridView = (GridView) findViewById(R.id.gridview);
		loadPhotos(getIntent().getStringExtra("name"));

	}

	/**
	 * Queries external images whose BUCKET_DISPLAY_NAME equals name, sorted by DATE_TAKEN
	 * descending, and appends each row's DATA path to photoPaths. A row whose path can't be read
	 * is skipped with a stack trace. A failure outside the loop leaves the grid with no adapter.
	 */
	private void loadPhotos(String name) {
		try {
			ContentResolver cr = getContentResolver();
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns._ID};
			String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?";
			// If the extra is absent, String.valueOf on the null String gives "null", and that
			// text is matched as a bucket name.
			String[] selectionArgs = new String[]{String.valueOf(name)};
			String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
			Cursor imagecursor = cr.query(uri, projection, selection, selectionArgs, sortOrder);

			if (imagecursor != null) {
				for (int i = 0; i < imagecursor.getCount(); i++) {
					imagecursor.moveToPosition(i);
					try {
						// DATA holds the file path; the projected _ID column is not read here.
						int idIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						photoPaths.add(imagecursor.getString(idIndex));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The adapter is only created when the query returns a cursor. Otherwise adapter
				// stays null, and lockSelected and onSelectAllClick do nothing.
				adapter = new PhotoGridAdapter(this, R.layout.imagegrid, photoPaths);
				gridView.setAdapter(adapter);
				gridView.smoothScrollToPosition(gridView.getFirstVisiblePosition());
				imagecursor.close();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getSelectedPaths builds a new list, so taps made while the task runs don't change what gets
	 * hidden. With nothing checked, only a toast appears.
	 */
	public void lockSelected() {
		if (adapter != null) {
			ArrayList<String> selectedPaths = adapter.getSelectedPaths();
			if (selectedPaths.size() > 0) {
				ensureHiddenDirectory();
				new HidePhotosTask(selectedPaths).execute();
			} else {
				Toast.makeText(this, "Select at least one file", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * mkdirs creates any missing parent folders too; if it fails it returns false rather than
	 * throwing, so the problem only shows later as logged copy errors in HidePhotosTask.
	 */
	public void ensureHiddenDirectory() {
		File dir = new File(AppConstants.photosDir);
		if (!dir.exists() || !dir.isDirectory()) {
			try {
				dir.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Directory exist");
		}

	}

	/**
	 * Both this listener and NavigationClickListener go to onBackPressed, so the custom back image
	 * and the toolbar navigation icon act the same.
	 */
	class BackClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	}
	class NavigationClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			onBackPressed();

		}
	}
	public void onLockClick(View v) {
		lockSelected();
	}

	public void onSelectAllClick(View v) {
		if (adapter != null) {
			adapter.toggleSelectAll();
		}
	}

	/**
	 * Runs in order: onPreExecute shows the dialog, doInBackground works through paths and
	 * publishes "done/total", and onPostExecute closes the dialog and finishes with RESULT_OK
	 * whether or not any copy succeeded.
	 */
	public class HidePhotosTask extends AsyncTask<Void, String, Void> {
		ArrayList<String> paths;


		public HidePhotosTask(ArrayList<String> paths) {
			this.paths = paths;

		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			// Example: with 5 paths, after the second one the dialog reads "2/5  Hiding photos...
			// ".
			progressDialog.setMessage(values[0] + "  Hiding photos... ");

		}

		@Override
		protected Void doInBackground(Void... params) {
			int size = paths.size();
			int processCount = 0;
			// A single ImageStore serves the whole batch and is closed once, after the loop.
			ImageStore store = new ImageStore(PhotosSelectionActivity.this);
			for (int i = 0; i < paths.size(); i++) {
				File f = new File(paths.get(i));
				boolean copied = false;
				try {
					// photosDir is joined directly to the file name, so it must end with a
					// separator. A name the vault already holds is not copied over, so a second
					// source with that name stays where it is.
					File target = new File(AppConstants.photosDir + f.getName());
					if (!target.exists()) {
						copyFile(f, target);
						copied = true;
					}
				}catch (Exception e){
					Log.e("error-->>",""+e.toString());
				}
				try {
					// Only a photo copied into the vault has its MediaStore row (whose DATA equals
					// the original path) removed, and the name and original path recorded.
					if (copied) {
						PhotosSelectionActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								MediaStore.Images.Media.DATA + "=?", new String[]{f.getPath()});
						store.insertImage(f.getName(), f.getPath());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The count advances for every path, including ones skipped because the name
				// already exists and ones whose copy failed, so the text always ends at size/size.
				processCount++;
				publishProgress(processCount + "/" + size);

			}
			store.close();
			// To trigger re scan for folder
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// From KitKat on, a scan-file request is sent for the whole external storage root;
				// older versions get ACTION_MEDIA_MOUNTED for that root instead.
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
				mediaScanIntent.setData(contentUri);
				PhotosSelectionActivity.this.sendBroadcast(mediaScanIntent);

			} else {
				PhotosSelectionActivity.this.sendBroadcast(
						new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
			return null;
		}

		/**
		 * The buffer is sized to the whole source length, so a file usually moves in one read, and
		 * each read is written out until read returns 0 or -1. An empty source gives a zero-length
		 * buffer, so read returns 0 at once and the target is created empty.
		 */
		public void copyFile(File src, File dst) throws IOException {
			FileInputStream inStream = new FileInputStream(src);
			FileOutputStream outStream = new FileOutputStream(dst);
			byte[] buffer = new byte[(int) src.length()];
			int length;
			while ((length = inStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, length);
			}
			inStream.close();
			outStream.close();

		}

		@Override
		protected void onPostExecute(Void result) {
			onFinished(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = new ProgressDialog(PhotosSelectionActivity.this);
				progressDialog.setMessage("Hiding photos... ");
				progressDialog.show();
			} catch (Exception e) {

			}
		}

		/**
		 * Dismisses the dialog only if it is showing and swallows any error from that, then
		 * reports RESULT_OK to the caller after every run.
		 */
		protected void onFinished(Void res) {
			super.onPostExecute(res);
			try {
				if (progressDialog.isShowing())
					progressDialog.dismiss();
			} catch (Exception e) {

			}
			PhotosSelectionActivity.this.setResult(RESULT_OK);
			PhotosSelectionActivity.this.finish();

		}

	}

	/**
	 * Holds the three image views of one grid cell and is stored as the cell's tag, so a recycled
	 * cell skips the findViewById lookups.
	 */
	static class ViewHolder {

		private ImageView thumbnail;
		private ImageView checkBox;

		ImageView selectedOverlay;

	}

	/**
	 * checkedStates maps a position to its checked flag; a position never put reads as false.
	 */
	public class PhotoGridAdapter extends ArrayAdapter<String> {
		LayoutInflater inflater = null;
		Context context;
		SparseBooleanArray checkedStates;
		ArrayList<String> photoPaths = new ArrayList<>();

		public PhotoGridAdapter(Context c, int textViewResourceId, ArrayList<String> photoPaths) {
			super(c, textViewResourceId, photoPaths);
			this.context = c;
			this.photoPaths = photoPaths;
			checkedStates = new SparseBooleanArray();
		}

		/**
		 * Walks positions in list order and keeps the checked ones; for example, checks at 0 and 3
		 * of 5 give [path0, path3].
		 */
		public ArrayList<String> getSelectedPaths() {
			ArrayList<String> selectedPaths = new ArrayList<String>();
			for (int i = 0; i < photoPaths.size(); i++) {
				if (checkedStates.get(i)) {
					selectedPaths.add(photoPaths.get(i));
				}
			}
			return selectedPaths;
		}

		/**
		 * Puts the same state at every position and redraws. Example: the first call checks all,
		 * the second clears all, even if single cells were tapped in between.
		 */
		public void toggleSelectAll() {
			if (selectAll) {
				for (int i = 0; i < photoPaths.size(); i++) {
					checkedStates.put(i, true);
				}
				notifyDataSetChanged();
				selectAll = false;
			} else {
				for (int i = 0; i < photoPaths.size(); i++) {
					checkedStates.put(i, false);
				}
				notifyDataSetChanged();
				selectAll = true;
			}

		}

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.imagegrid, null);
				viewHolder = new ViewHolder();

				viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnailImageView);
				viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.rememberMeCheckBox);
				viewHolder.selectedOverlay = (ImageView) convertView.findViewById(R.id.rl_selected_image);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Glide.with(context).load("file://" + photoPaths.get(position))
					.apply(RequestOptions.placeholderOf(R.drawable.bg_draw))
					.into(viewHolder.thumbnail);
			// Both the check icon and the overlay are set on every bind, so a recycled cell never
			// keeps the previous item's state.
			if (checkedStates.get(position)) {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
				viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkBox.setVisibility(View.GONE);
				viewHolder.selectedOverlay.setVisibility(View.GONE);
			}
			// The listener is replaced on each bind and captures this position. viewHolder is an
			// activity field reassigned on every bind, so the listener looks up the views on the
			// tapped cell itself. It flips them in place and stores the new state without calling
			// notifyDataSetChanged.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				@TargetApi(Build.VERSION_CODES.M)
				public void onClick(View v) {
					ImageView rl_selected_image = (ImageView) v.findViewById(R.id.rl_selected_image);
					boolean checkState = checkedStates.get(position);
					ImageView checkBox = (ImageView) v.findViewById(R.id.rememberMeCheckBox);

					if (checkState) {
						checkBox.setVisibility(View.GONE);
						rl_selected_image.setVisibility(View.GONE);
					}

					if (!checkState) {
						checkBox.setVisibility(View.VISIBLE);
						rl_selected_image.setVisibility(View.VISIBLE);
					}

					checkedStates.put(position, !checkState);

				}

			});

			return convertView;

		}

	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// TRIM_MEMORY_UI_HIDDEN arrives once the app's UI is no longer visible, so leaving the app
		// closes the picker.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			finish();
		}
		
	}
}
