/*
 * Shows every file in the vault's two folders in a grid and starts the app's other screens from
 * here. loadHiddenFiles rebuilds hiddenPaths from disk and gives the grid a fresh
 * HiddenFilesAdapter over it. The grid tap and the bucket dialog both start screens under REFRESH,
 * and onActivityResult reloads the grid when one of them ends with RESULT_OK. The hide buttons go
 * through chooseBucket, which reads bucket names from the media store and passes the chosen name
 * to the photo or video selection screen.
 */
package com.camera.locker;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.camera.locker.adapter.BucketAdapter;
import com.camera.locker.model.AppItem;
import com.camera.locker.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;

/**
 * The vault's home, opened once the lock is passed: a grid of the hidden files, and the ways to
 * hide more photos or videos, change the code and set the security question.
 */
public class HomeActivity extends AppCompatActivity {

    // Any screen that hid, unhid or deleted files comes back with RESULT_OK.
    private static final int REFRESH = 1;

    GridView gridView;
    ArrayList<String> hiddenPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeActivity.this, FullScreenViewActivity.class);
                // The whole path list and the tapped position go along, so the viewer can page
                // through all vault files from the tapped one; an ArrayList travels as a
                // Serializable extra.
                intent.putExtra("MediaObjects", hiddenPaths);
                intent.putExtra("Position", position);
                startActivityForResult(intent, REFRESH);
            }
        });
        loadHiddenFiles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH && resultCode == RESULT_OK) {
            loadHiddenFiles();
        }
    }

    private void loadHiddenFiles() {
        hiddenPaths = new ArrayList<>();
        for (String dir : new String[]{AppConstants.photosDir, AppConstants.videosDir}) {
            // listFiles returns null when the folder doesn't exist yet, as before anything is
            // hidden, or can't be read, and such a folder adds nothing. Photos are listed before
            // videos, so in a vault holding p.jpg and v.mp4 the photo is at position 0.
            File[] files = new File(dir).listFiles();
            if (files != null) {
                for (File file : files) {
                    hiddenPaths.add(file.getPath());
                }
            }
        }
        // A fresh adapter is built on every load because ArrayAdapter counts the list it was
        // given, while getView reads the hiddenPaths field, so both must name the same list after
        // the field is replaced.
        gridView.setAdapter(new HiddenFilesAdapter());
    }

    public void onHidePhotosClick(View v) {
        chooseBucket(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, PhotosSelectionActivity.class);
    }

    public void onHideVideosClick(View v) {
        chooseBucket(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, VidiosSelectionActivity.class);
    }

    public void onChangePasswordClick(View v) {
        startActivity(new Intent(this, ChangePassword.class));
    }

    public void onSecurityQuestionClick(View v) {
        startActivity(new Intent(this, SecurityQuestionAns.class));
    }

    // Lists the media store's buckets, newest first, each with one of its files as thumbnail.
    private void chooseBucket(Uri uri, boolean images, final Class<?> selectionActivity) {
        final ArrayList<AppItem> buckets = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // The video table uses the same column-name strings, so this projection and the
        // newest-first order by date taken serve both tables; columns 0 and 1 are the file path
        // and the bucket name.
        Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                // Only a bucket's first row makes an entry, so its thumbnail is its newest file:
                // rows a.jpg (Camera), b.jpg (Camera), c.jpg (Other) give Camera with a.jpg and
                // Other with c.jpg.
                if (!names.contains(name)) {
                    names.add(name);
                    AppItem bucket = new AppItem();
                    bucket.title = name;
                    bucket.url = cursor.getString(0);
                    bucket.imageBucket = images;
                    buckets.add(bucket);
                }
            }
            cursor.close();
        }
        // With no cursor the dialog still opens, with an empty list.
        new AlertDialog.Builder(this)
                .setTitle(images ? "Hide photos" : "Hide videos")
                .setAdapter(new BucketAdapter(this, buckets, !images), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HomeActivity.this, selectionActivity);
                        // which is the row's index in buckets; the selection screen gets the
                        // bucket name and is started under REFRESH, so a finished hide reloads
                        // this grid.
                        intent.putExtra("name", buckets.get(which).title);
                        startActivityForResult(intent, REFRESH);
                    }
                })
                .show();
    }

    class HiddenFilesAdapter extends ArrayAdapter<String> {

        HiddenFilesAdapter() {
            super(HomeActivity.this, R.layout.imagegrid, hiddenPaths);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new cell is inflated without attaching it, because the GridView adds it
                // itself; recycled cells are reused as they are.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.imagegrid, parent, false);
            }
            String path = hiddenPaths.get(position);
            Glide.with(getContext()).load("file://" + path)
                    .apply(RequestOptions.placeholderOf(R.drawable.bg_draw))
                    .into((ImageView) convertView.findViewById(R.id.thumbnailImageView));
            convertView.findViewById(R.id.videoIndicator)
                    .setVisibility(path.startsWith(AppConstants.videosDir) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
