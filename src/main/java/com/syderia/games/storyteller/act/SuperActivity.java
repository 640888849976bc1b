package com.syderia.games.storyteller.act;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.syderia.games.pirates.util.STImageManager;

/**
 * Base of every screen: a main-thread handler, the app's preferences and a bitmap cache.
 */
public class SuperActivity extends Activity {

	/**
	 * Made with the activity, so it can be posted to before onResume.
	 */
	protected Handler mHandler = new Handler(Looper.getMainLooper());
	protected SharedPreferences mPrefs;
	protected STImageManager mImageManager = new STImageManager();

	/**
	 * The default preferences, the same store the options are read from elsewhere.
	 */
	protected void connectPreferences() {
		if (mPrefs == null) {
			mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		}
	}

}
