/*
 * Base activity that locks the screen to landscape, hides the system bars on KitKat and later,
 * applies a custom font on each resume and pauses MusicManager when the activity pauses. The
 * finish helpers set KeepMusicOn, and the next onPause reads that flag to skip one pause.
 * Subclasses get three Runnables that start MusicManager with indexes 0, 1 and 2, package-name
 * checks and a version lookup.
 */
package com.syderia.games.pirates;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.util.ApFontUtils;
import com.syderia.games.pirates.util.MusicManager;
import com.syderia.games.storyteller.act.SuperActivity;

public class PiratesActivityBase extends SuperActivity {
    /**
     * One-shot flag: when true, the next onPause resets it to false instead of calling
     * MusicManager.pause(), so only that single pause keeps the music playing.
     */
    public boolean KeepMusicOn;

    public PiratesActivityBase() {
        KeepMusicOn = false;
    }

    @Override

	protected void onPause() {
		super.onPause();
        if (KeepMusicOn) {
            KeepMusicOn = false;
        } else {
            MusicManager.pause();
        }
	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		// do this before super.onCreate
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

        // Runs after super.onCreate; Cache.IsEliteShips is shared static state and is rewritten
        // from the package name each time an activity of this base is created.
        connectPreferences();
        Cache.IsEliteShips = isElite();


        // SENSOR_LANDSCAPE, which allows both landscape directions, exists from API 9, so older
        // releases fall back to the fixed LANDSCAPE value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

		// Immersive full screen on KitKat and later
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// IMMERSIVE_STICKY needs API 19, hence the KitKat gate; these flags hide the status
			// and navigation bars and lay the content out as if the bars were absent.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Applies the same flag set as onCreate again when focus returns, but only while the
		// inherited mPrefs is non-null.
		if (hasFocus && mPrefs != null){
			// Restore immersive full screen when focus returns
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}
	}

	@Override

	protected void onResume() {
		super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ApFontUtils.setCustomFont(findViewById(android.R.id.content), this.getAssets());

    }

    protected String getVersion() {
        String versionName = "";
        // Returns an empty string when the lookup throws NameNotFoundException; otherwise it
        // returns versionName as the package manager reports it.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplicationInfo().packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        return versionName;
    }

    /**
     * The three runners differ only in the index they pass to MusicManager.start: 1 here, 2 in
     * musicBattleRunner and 0 in musicMenuRunner.
     */
    protected Runnable musicGameRunner = new Runnable() {
        public void run() {
            MusicManager.start(PiratesActivityBase.this, 1);
        }
    };

    protected Runnable musicBattleRunner = new Runnable() {
        public void run() {
            MusicManager.start(PiratesActivityBase.this, 2);
        }
    };

    protected Runnable musicMenuRunner = new Runnable() {
        public void run() {
            MusicManager.start(PiratesActivityBase.this, 0);
        }
    };

    /**
     * KeepMusicOn is set before finish(), so the onPause that finishing triggers leaves the music
     * running.
     */
    protected void saveAndFinishResult_OK() {
        setResult(Activity.RESULT_OK);
        KeepMusicOn = true;
        finish();
    }

    /**
     * Like saveAndFinishResult_OK but without finish(); the flag stays set until the next onPause
     * consumes it.
     */
    protected void readyToFinishResult_OK() {
        setResult(Activity.RESULT_OK);
        KeepMusicOn = true;
    }

    /**
     * Case-sensitive substring match anywhere in the package name, not only in its last segment.
     */
    protected boolean isElite() {
        return getPackageName().contains("elite");
    }

    protected boolean isAmazon() {
        return getPackageName().contains("amz");
    }

    // *************************************
    // *** CONFIGURATION CHANGED ***********
    // *************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    } // end configurationChanged

}// end class
