/*
 * Runs at each process start, before any screen: copies the bundled sm and jpg assets into the
 * app's external files folder, then stores in the preferences named after the app the
 * saved-picture folders, the store address prefixes, the package name and the ad key.
 */
package com.Welrivia.Islam;

import android.app.Activity;
import android.app.Application;

import com.Welrivia.Islam.util.Tools;

/**
 * Copies the bundled pictures to where both screens read them and writes the preferences that
 * they read.
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		String dir = getExternalFilesDir(null).getPath();
		Tools.copyAssets(this, "sm", dir + "/assets/sm/");
		Tools.copyAssets(this, "jpg", dir + "/assets/jpg/");

		getSharedPreferences(getString(R.string.app_name), Activity.MODE_PRIVATE).edit()
				.putString("PATH_SAVED_completePic", dir + "/saved/sm/")
				.putString("PATH_SAVED_detailPic", dir + "/saved/jpg/")
				.putString("PLAY_APP", "market://details?id=")
				.putString("PLAY_WEB", "https://play.google.com/store/apps/details?id=")
				.putString("PLAY_KEY", getPackageName())
				.putString("ADMOB_KEY", getString(R.string.admob_key))
				.commit();
	}
}
