/*
 * Builds the vault's two folder paths once, when the class loads, from the external storage root
 * at that time; a root of /sdcard gives /sdcard/.CameraLocker/Photos/.
 */
package com.camera.locker.utils;

import android.os.Environment;

/**
 * The vault's folders on external storage, where hidden photos and videos are copied. Each ends
 * with a separator, so a file name is appended directly; the leading dot keeps media scanners out.
 */
public class AppConstants {

    public static final String photosDir = Environment.getExternalStorageDirectory().getPath() + "/.CameraLocker/Photos/";

    public static final String videosDir = Environment.getExternalStorageDirectory().getPath() + "/.CameraLocker/Videos/";
}
