/*
 * Counts app launches in a private preferences file and, on the fifth launch at least three days
 * after the first recorded one, shows a rate-the-app dialog. app_launched updates and commits the
 * counter and first-launch time, then passes the same Editor to showRateDialog. The dialog's
 * buttons either open the store page and restart the count, set a permanent opt-out flag, or only
 * restart the count. A static flag shared by both methods keeps a second dialog from opening while
 * one is on screen.
 */
package com.syderia.games.pirates.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.syderia.games.ageofpirates.R;

public class AppRaterReview {
	private final static String APPRATER = "apprate6x";
	private final static String DONTSHOWAGAIN = "dontshowagain";
	private final static String LAUNCH_COUNT = "launch_count";
	private final static String DATE_FIRSTLAUNCH = "date_firstlaunch";
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 5;
	/**
	 * Process-wide; set once a dialog is shown, cleared by every button and by dismissal.
	 */
	private static boolean dialogShowing = false;

	/**
	 * Returns true whenever both thresholds are met, even when no new dialog opens because one is
	 * already showing.
	 */
	public static boolean app_launched(Context mContext) {
		boolean rateShown = false;

		SharedPreferences prefs = mContext.getSharedPreferences(APPRATER, 0);
		// After opt-out nothing is counted or written.
		if (prefs.getBoolean(DONTSHOWAGAIN, false)) { return false; }

		Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong(DATE_FIRSTLAUNCH, 0);
		// A stored 0 means no first launch yet, so the first counted call stamps the current time.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRSTLAUNCH, date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch +
				(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
			// Committed before the dialog so the new count persists even if the dialog is never
			// answered.
			editor.commit();
			if(!dialogShowing){
				showRateDialog(mContext, editor);
			}
			rateShown = true;
		} else {
			editor.commit();
		}
		
		return rateShown;
	}

	public static void showRateDialog(final Context mContext, final Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = dialog.getLayoutInflater();

		View LL = inflater.inflate(R.layout.apprater_diag, null);
		LL.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(mContext.getString(R.string.market_url_irater))));
				// Restarts both thresholds, so the prompt can return after five more launches and
				// three more days.
				if (editor != null) {
					editor.putLong(LAUNCH_COUNT, 0);
					editor.putLong(DATE_FIRSTLAUNCH, System.currentTimeMillis());
					editor.commit();
				}
				dialog.dismiss();
				dialogShowing = false;
			}
		});
		LL.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					// Permanent opt-out, checked first by app_launched.
					editor.putBoolean(DONTSHOWAGAIN, true);
					editor.commit();
				}
				dialog.dismiss();
				dialogShowing = false;
			}
		});
		LL.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same reset as the rate button, without opening the store.
				editor.putLong(LAUNCH_COUNT, 0);
				editor.putLong(DATE_FIRSTLAUNCH, System.currentTimeMillis());
				editor.commit();
				dialog.dismiss();
				dialogShowing = false;
			}
		});

		// Covers closes that bypass the buttons, such as cancelling the dialog, so the flag cannot
		// stay set.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				dialogShowing = false;
			}
		});
		dialog.setContentView(LL);
		dialog.show();
		dialogShowing = true;
	}
}
