package com.camera.locker.model;

/**
 * One media bucket as BucketAdapter shows it.
 */
public class AppItem {

    // The bucket's name.
    public String title;

    // A file in the bucket, shown as its thumbnail.
    public String url;

    // True for an image bucket, false for a video bucket.
    public boolean imageBucket;
}
