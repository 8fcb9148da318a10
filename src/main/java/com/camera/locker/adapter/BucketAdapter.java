/*
 * Shows one grid cell per media bucket, with a square thumbnail half the screen wide loaded from
 * the item's url and a label of the title plus an item count. getView reuses cells through
 * BucketViewHolder and, on each bind, asks the media store how many images or videos share the
 * bucket's display name. The caller owns the AppItem list, which is also passed to the
 * ArrayAdapter superclass, and getCount, getItem and getItemId read it by position.
 */
package com.camera.locker.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.camera.locker.R;
import com.camera.locker.model.AppItem;

import java.util.ArrayList;

public class BucketAdapter extends ArrayAdapter
{
	private LayoutInflater inflater;

	private int screenWidth;

	private ArrayList<AppItem> buckets;

	private Context context;

	/**
	 * Stored but not read here; the count shown depends on each item's imageBucket flag instead.
	 */
	private boolean videoMode = false;

	public BucketAdapter(final Context context, final ArrayList<AppItem> buckets, final boolean videoMode)
	{
		super(context, 0, buckets);
		inflater = null;
		this.buckets = buckets;
		this.context = context;
		this.videoMode = videoMode;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Counts rows in the external image table whose bucket display name equals bucketName. Any
	 * exception gives 0, including the one getCount throws on a null cursor.
	 */
	private int countImages(final String bucketName)
	{
		try
		{
			final ContentResolver cr = context.getContentResolver();
			final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			final String[] projection =
			{ MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
			final String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
			final String[] selectionArgs =
			{ String.valueOf(bucketName) };
			final Cursor allImages = cr.query(uri, projection, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC");
			final int count = allImages.getCount();
			allImages.close();
			return count;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Same count against the video table; projection and sort order don't change the result.
	 */
	private int countVideos(final String bucketName)
	{
		try
		{
			final ContentResolver cr = context.getContentResolver();
			final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			final String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
			final String[] selectionArgs =
			{ String.valueOf(bucketName) };
			final String[] projection =
			{ MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID };
			final Cursor allVideos = cr.query(uri, projection, selection, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
			final int count = allVideos.getCount();
			allVideos.close();
			return count;
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public AppItem getBucket(int index)
	{
		return buckets.get(index);
	}

	public int getCount()
	{
		return buckets.size();
	}

	public Object getItem(final int position)
	{
		return getBucket(position);
	}

	/**
	 * The position doubles as the id, so ids are stable only while the list keeps its order.
	 */
	public long getItemId(final int index)
	{
		return index;
	}

	public View getView(final int position, View view, final ViewGroup root)
	{
		BucketViewHolder holder;

		if (view == null)
		{
			// The width is read only when a new cell is inflated; a 1080-pixel-wide screen, for
			// example, gives 540 by 540 thumbnails.
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			view = inflater.inflate(R.layout.view_grid_bucket_item_media_chooser, root, false);
			holder = new BucketViewHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
			holder.nameText = (TextView) view.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
			FrameLayout.LayoutParams thumbnailParams = (FrameLayout.LayoutParams) holder.thumbnail.getLayoutParams();
			// Thumbnails take half the screen width
			thumbnailParams.width = screenWidth/2;
			thumbnailParams.height = screenWidth/2;
			holder.thumbnail.setLayoutParams(thumbnailParams);
			view.setTag(holder);
		}
		else
		{
			holder = (BucketViewHolder) view.getTag();
		}


		// imageBucket picks the image count and otherwise the video count. Each bind runs a fresh
		// media store query.
		if(buckets.get(position).imageBucket)
			holder.nameText.setText(buckets.get(position).title + " (" + countImages(buckets.get(position).title) + ")");
		else
			holder.nameText.setText(buckets.get(position).title + " (" + countVideos(buckets.get(position).title) + ")");

		Glide.with(context).load("file://"+buckets.get(position).url)
				.apply(RequestOptions.placeholderOf(R.drawable.bg_draw))
				.into(holder.thumbnail);
		return view;

	}

	class BucketViewHolder
	{
		ImageView thumbnail;

		TextView nameText;
	}
}
