/*
 * Counts app launches in the "kickstart1x" preferences and offers a project page once enough
 * launches and days have passed. app_launched does the counting, and showKickDialog does the
 * asking. Both share one preference editor, so the dialog's buttons write to the same file. After
 * Show me or No, thanks, app_launched always returns false.
 */
package com.syderia.games.storyteller.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

/**
 * Like util/AppRaterReview: counts launches in the "kickstart1x" preferences and, once both
 * LAUNCHES_UNTIL_PROMPT launches and DAYS_UNTIL_PROMPT days since the first launch are reached,
 * offers the Kickstarter page that the main menu's kick link opens.
 */
public class KickStarter {
	private final static String KICKSTART = "kickstart1x";
	private final static String DONTSHOWAGAIN = "dontshowagain";
	private final static String LAUNCH_COUNT = "launch_count";
	private final static String DATE_FIRSTLAUNCH = "date_firstlaunch";
	private final static String KICK_URL = "http://www.kickstarter.com/projects/examplestudio/example-rpg";
	private final static int DAYS_UNTIL_PROMPT = 5;
	private final static int LAUNCHES_UNTIL_PROMPT = 8;
	/**
	 * Static, so a call while the dialog is up does not open a second one; each button clears it.
	 */
	private static boolean dialogShowing = false;

	public static boolean app_launched(Context mContext) {
		boolean kickShown = false;

		SharedPreferences prefs = mContext.getSharedPreferences(KICKSTART, 0);
		if (prefs.getBoolean(DONTSHOWAGAIN, false)) { return false; }

		Editor editor = prefs.edit();

		// The count is raised and saved even while a dialog is already showing.
		long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launch_count);

		Long date_firstLaunch = prefs.getLong(DATE_FIRSTLAUNCH, 0);
		// 0 means no first launch is stored yet, so this launch starts the day count.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRSTLAUNCH, date_firstLaunch);
		}

		// Both limits must hold, so the 8th launch on day 3 shows nothing. The delay is 5 ×
		// 86,400,000 = 432,000,000 ms, which fits in an int.
		if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch +
				(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
			editor.commit();
			if (!dialogShowing) {
				showKickDialog(mContext, editor);
			}
			// True whenever both limits are met, even if no dialog was opened because one was
			// already up.
			kickShown = true;
		} else {
			editor.commit();
		}

		return kickShown;
	}

	public static void showKickDialog(final Context mContext, final Editor editor) {
		AlertDialog.Builder ald = new AlertDialog.Builder(mContext);
		ald.setTitle("Support us on Kickstarter")
		.setMessage("If you enjoy the game, take a look at our Kickstarter project.")
		.setCancelable(false);
		ald.setPositiveButton("Show me", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(KICK_URL)));
				// Shown once: the page is open, so it is not offered again
				editor.putBoolean(DONTSHOWAGAIN, true);
				editor.commit();
				dialogShowing = false;
			}
		});
		ald.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				editor.putBoolean(DONTSHOWAGAIN, true);
				editor.commit();
				dialogShowing = false;
			}
		});
		ald.setNeutralButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Resets both counters, so the offer returns after another 8 launches and 5 days.
				editor.putLong(LAUNCH_COUNT, 0);
				editor.putLong(DATE_FIRSTLAUNCH, System.currentTimeMillis());
				editor.commit();
				dialogShowing = false;
			}
		});
		ald.show();
		dialogShowing = true;
	}
}
