/*
 * Lets the user pick videos from one media store bucket, named by the "name" intent extra, and
 * moves the chosen ones into the app's hidden videos folder. onCreate wires the toolbar and calls
 * loadVideos, which fills videoPaths and attaches a SelectionAdapter that tracks checked positions
 * in a SparseBooleanArray. The lock button runs hideSelected, which makes the target folder and
 * starts HideVideosTask. That task copies each file on a background thread, records it in
 * VideoStore, removes its media store row, reports "n/total" to a progress dialog and ends the
 * activity with RESULT_OK. The activity and the adapter's select-all toggle share the allSelected
 * flag.
 */
package com.camera.locker;

import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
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
import com.camera.locker.database.VideoStore;
import com.camera.locker.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class VidiosSelectionActivity extends AppCompatActivity{
    GridView gridView;
    Toolbar toolbar;
    private ImageView backButton;
    ProgressDialog progressDialog = null;
    /**
     * True means the next select-all click checks every item; toggleSelectAll flips it after each
     * use.
     */
    boolean allSelected=true;
    SelectionAdapter adapter;
    /**
     * Filled once by loadVideos and handed to the adapter as its backing list, so grid positions
     * index straight into it.
     */
    ArrayList<String> videoPaths = new ArrayList<>();

    // Removes the file's media store entry, by canonical path first, then by absolute path
    public static void removeFromMediaStore(ContentResolver contentResolver, File file)
    {
        // On older versions the method returns without touching the media store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            return;
        String str;
        try
        {
            str = file.getCanonicalPath();
        }
        catch (IOException e)
        {
            str = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        // A media store row may hold either form of the path. The absolute path is tried only when
        // the canonical delete removed no rows and the two strings differ, for example under a
        // symlinked storage root.
        if(contentResolver.delete(uri, "_data=?", new String[] { str }) == 0)
            if (!file.getAbsolutePath().equals(str))
            {
                contentResolver.delete(uri, "_data=?", new String[]
                        { file.getAbsolutePath()});
            }
   }

    /**
     * Queries the external video table for rows whose bucket display name equals bucketName,
     * newest DATE_TAKEN first, and appends each DATA path to videoPaths. A row whose path can't be
     * read is skipped and the loop goes on. If the query returns null, no adapter is set and
     * adapter stays null, so lock and select-all clicks do nothing.
     */
    private void loadVideos(String bucketName){
        try{
            int i = 0;
            ContentResolver cr = getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String [] projection = { MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID};
            String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME+" = ?";
            String [] selectionArgs = { String.valueOf(bucketName) };
            Cursor allVideos = cr.query(uri, projection, selection, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (allVideos != null){
                while (i < allVideos.getCount()) {
                    allVideos.moveToPosition(i);
                    try{
                        String vidPath = allVideos.getString(allVideos.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        videoPaths.add(vidPath);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    i++;
                }
                // The adapter is built only after every row is read, so its count matches
                // videoPaths.
                adapter = new SelectionAdapter(VidiosSelectionActivity.this, R.layout.imagegrid, videoPaths);
                gridView.setAdapter(adapter);
                allVideos.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. FileOutputStream truncates an existing
     * target, but hideFiles calls this only when the target does not exist.
     */
    public void copyFile(File oldFile, File newFile) throws IOException
    {
        FileInputStream in = new FileInputStream(oldFile);
        FileOutputStream out = new FileOutputStream(newFile);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf))>0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * With no adapter nothing happens; an empty selection shows a toast instead of starting the
     * task.
     */
    public void hideSelected() {
        if(adapter!=null) {
            ArrayList<String> selectedPaths = adapter.getSelectedPaths();
            if (selectedPaths.size() > 0) {
                // The folder must exist before the task opens output files inside it.
                createHiddenDirectory();
                HideVideosTask task = new HideVideosTask(selectedPaths);
                task.execute();
            }
            else
                Toast.makeText(this, "Select at least one file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * mkdirs also creates missing parents. Its boolean result is not checked, so a failure only
     * shows later as a copy error logged for each file.
     */
    public void createHiddenDirectory()
    {
        File newFile = new File(AppConstants.videosDir);
        if(newFile.exists() && newFile.isDirectory())
            System.out.println("Directory exist");
        else
            try
            {
                newFile.mkdirs();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidios_selection);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backButton = (ImageView)findViewById(R.id.tbBack);

        backButton.setOnClickListener(new BackClickListener());
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Select Video");

        }
        toolbar.setNavigationOnClickListener(new BackClickListener());

        gridView = (GridView)findViewById(R.id.gridview);

        // String.valueOf turns a missing extra into the text "null", so the query then looks for a
        // bucket with that literal name.
        String bucketName = getIntent().getStringExtra("name");

        loadVideos(bucketName);
    }
    public void onLockClick(View v)
    {
        hideSelected();
    }

    public void onSelectAllClick(View v) {
        if (adapter != null) {
            adapter.toggleSelectAll();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen, so leaving the app
        // closes this picker instead of keeping it in the back stack.
        if(level==ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            finish();
    }

    /**
     * Selection is keyed by position, not by path, so it stays correct only while paths keeps its
     * order.
     */
    public class SelectionAdapter extends ArrayAdapter<String>{
        LayoutInflater inflater;
        SparseBooleanArray selectedItems;
        ArrayList<String> paths = new ArrayList<>();
        Context context;

        public SelectionAdapter(Context context, int resourceId, ArrayList<String> paths) {
            super(context, resourceId, paths);
            inflater = null;
            this.context = context;
            this.paths = paths;
            selectedItems = new SparseBooleanArray();
        }

        /**
         * Walks positions in order, so selected paths come back in grid order, newest first.
         */
        public ArrayList<String> getSelectedPaths(){
            ArrayList<String> selectedPaths = new ArrayList<>();
            for(int i=0;i<paths.size();i++){
                if(selectedItems.get(i)){
                    selectedPaths.add(paths.get(i));
                }
            }
            return selectedPaths;

        }

        /**
         * Sets every position to the same value and redraws. For example, with allSelected true
         * and 5 paths, positions 0 to 4 become checked and allSelected becomes false, so the next
         * click clears all five whatever single taps did in between.
         */
        public void toggleSelectAll(){
            if(allSelected) {
                for (int i = 0; i < paths.size(); i++)
                    selectedItems.put(i, true);
                notifyDataSetChanged();
                allSelected = false;
            }
            else{
                for (int i = 0; i < paths.size(); i++)
                    selectedItems.put(i, false);
                notifyDataSetChanged();
                allSelected = true;
            }
        }

        /**
         * Reads the same list that was given to the superclass.
         */
        public int getCount() {
            return paths.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the holder tagged on convertView, or else inflates imagegrid and caches its four
         * image views. Check mark and overlay visibility are reset from selectedItems on every
         * bind, because a recycled view may still show another position's state.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            MediaViewHolder holder;
            if (convertView == null) {
                inflater = LayoutInflater.from(context);
                vi = inflater.inflate(R.layout.imagegrid, null);
                holder = new MediaViewHolder();
                holder.thumbnail = (ImageView) vi.findViewById(R.id.thumbnailImageView);
                holder.checkMark = (ImageView) vi.findViewById(R.id.rememberMeCheckBox);
                holder.videoIndicator = (ImageView) vi.findViewById(R.id.videoIndicator);
                holder.selectedOverlay = (ImageView) vi.findViewById(R.id.rl_selected_image);
                vi.setTag(holder);
            }
            else
                holder = (MediaViewHolder)vi.getTag();
            Glide.with(context)
                    .load("file://"+paths.get(position))
                    .apply(RequestOptions.placeholderOf(R.drawable.bg_draw))
                    .into(holder.thumbnail);
            holder.videoIndicator.setVisibility(View.VISIBLE);
            if(selectedItems.get(position)) {
                holder.checkMark.setVisibility(View.VISIBLE);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
            }
            else {
                holder.checkMark.setVisibility(View.GONE);
                holder.selectedOverlay.setVisibility(View.GONE);
            }
            final int pos=position;
            final View selectedView = vi;
            // The listener is replaced on each bind and captures this bind's position, so a
            // recycled view toggles the right entry.
            vi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // SparseBooleanArray.get returns false for positions never touched, so
                    // untouched items start unselected.
                    boolean selected=selectedItems.get(pos);
                    ImageView imgSelect = (ImageView)selectedView.findViewById(R.id.rl_selected_image);
                    ImageView checkMark = (ImageView)selectedView.findViewById(R.id.rememberMeCheckBox);
                    if(selected) {
                        checkMark.setVisibility(View.GONE);
                        imgSelect.setVisibility(View.GONE);
                    }
                    if(!selected) {
                        checkMark.setVisibility(View.VISIBLE);
                        imgSelect.setVisibility(View.VISIBLE);
                    }
                    // Only the stored flag and this view's overlays change, so no
                    // notifyDataSetChanged call is needed.
                    selectedItems.put(pos, !selected);
                    }
            });
            return vi;
        }
    }
    static class MediaViewHolder{
        ImageView thumbnail;
        ImageView checkMark;
        ImageView videoIndicator;
        ImageView selectedOverlay;
    }

    /**
     * onPreExecute shows the dialog on the UI thread, and doInBackground delegates to hideFiles
     * off that thread. onProgressUpdate and onPostExecute forward to updateProgress and
     * finishHiding, which run back on the UI thread.
     */
    public class HideVideosTask extends AsyncTask<Void,String,Void>{
        ArrayList<String> paths;
        public HideVideosTask(ArrayList<String> paths){
            this.paths = paths;
        }
        // Copies each video to the hidden folder, records it and drops it from the media store
        protected Void hideFiles(Void... args){
            // filesCopied counts every file processed, copied or not, so the progress text always
            // ends at totalFiles.
            int filesCopied=0,i,totalFiles = paths.size();
            File oldFile,newFile;
            // One VideoStore is opened for the whole batch and closed after the loop.
            VideoStore ds = new VideoStore(VidiosSelectionActivity.this);
            for(i=0;i< paths.size();i++) {
                oldFile=new File(paths.get(i));
                boolean copied = false;
                try {
                    // The target is videosDir plus the file name, so videosDir must end with a
                    // separator. A name the vault already holds is not copied over, so a second
                    // source with that name stays where it is.
                    newFile = new File(AppConstants.videosDir + oldFile.getName());
                    if (!newFile.exists()) {
                        copyFile(oldFile, newFile);
                        copied = true;
                    }
                }
                catch (Exception error) {
                    Log.e("error-->>", error.toString());
                }
                try {
                    // Only a video copied into the vault is recorded, with the name and the path
                    // the file came from, and removed from the media store.
                    if (copied) {
                        ds.insertVideo(oldFile.getName(), oldFile.getPath());
                        try{
                            removeFromMediaStore(getContentResolver(), oldFile);
                        }
                        catch (Exception error) {
                            Log.e("error-->>", error.toString());
                        }
                    }

                    // Removing its media store row deletes the original file, as for photos; this
                    // only logs whether it still exists.
                    Log.e("exist-->>", (oldFile.exists()) ? "true" : "false");

                } catch (Exception er) {
                    er.printStackTrace();
                }
                filesCopied++;
                // For example, the third of 5 files publishes "3/5", which updateProgress shows as
                // "3/5  Hiding videos... ".
                publishProgress((filesCopied)+"/"+totalFiles);
            }
            ds.close();
            // From KITKAT on, a scan request for the external storage root is broadcast; before
            // that, a media-mounted broadcast for the same root is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
            }
            else
            {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            return null;
        }

        /**
         * Dismisses the dialog if it is shown, returns RESULT_OK and closes the activity, so the
         * caller gets the same result even when some files failed.
         */
        protected void finishHiding(Void o){
            super.onPostExecute(o);
            try {
                if (progressDialog.isShowing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
            catch (Exception ex){
            }
            setResult(RESULT_OK);
            finish();
        }
        protected void updateProgress(String... progress){
            super.onProgressUpdate(progress);
            // progress[0] is the "n/total" string published by hideFiles.
            progressDialog.setMessage(progress[0]+"  Hiding videos... ");
        }

        @Override
        protected Void doInBackground(Void... params) {
            return hideFiles(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            finishHiding(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog is created before doInBackground starts, so updateProgress and
                // finishHiding find progressDialog set.
                progressDialog = new ProgressDialog(VidiosSelectionActivity.this);
                progressDialog.setMessage("Hiding Video... ");
                progressDialog.show();
            }
            catch (Exception ex){
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            updateProgress(values);
        }
    }

    /**
     * The back icon and the toolbar navigation both route here, so they act like the system back
     * key.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
