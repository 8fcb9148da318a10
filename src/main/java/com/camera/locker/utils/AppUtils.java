/*
 * Keeps string settings under keys in the default SharedPreferences, a store shared with any other
 * code that uses it.
 */
package com.camera.locker.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings (the lock code, the security question and its answer), kept in its default
 * SharedPreferences.
 */
public class AppUtils {

    // "" when the key was never saved.
    public static String getPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        // commit() writes before returning, so the value is stored once this call ends.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
