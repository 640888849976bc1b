package com.syderia.games.pirates.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Plain text toasts.
 */
public class Toaster {

	/**
	 * No preference turns these off yet, so prefs may be null.
	 */
	public static void showBasicToast(Context ctx, String msg, SharedPreferences prefs) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

}
