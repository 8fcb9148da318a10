package com.camera.locker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes go through pref; pref1 is opened but never used. PRIVATE_MODE is
 * Context.MODE_PRIVATE, and commit writes synchronously.
 */
public class PrefManager {
	SharedPreferences pref;

	SharedPreferences pref1;

	SharedPreferences.Editor editor;

	Context _context;

	// shared pref mode

	int PRIVATE_MODE;

	// Shared preferences file name

	private static final String PREF_NAME = "androidhive-welcome";

	private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

	public PrefManager(Context context) {

		this._context = context;
		PRIVATE_MODE = Context.MODE_PRIVATE;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		pref1 = _context.getSharedPreferences("welcome", PRIVATE_MODE);
		editor = pref.edit();
	}

	public void setFirstTimeLaunch(boolean isFirstTime) {

		editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
		editor.commit();

	}

	public boolean isLaunched() {
		// Reports true until setLaunched stores a value.
		return pref.getBoolean("Launch", true);
	}

	public void setLaunched(boolean isFirstTime) {
		editor.putBoolean("Launch", isFirstTime);
		editor.commit();
	}

	/**
	 * Reads the same "Launch" key in pref as isLaunched.
	 */
	public boolean isWelcomeLaunched() {
		return pref.getBoolean("Launch", true);
	}

}
