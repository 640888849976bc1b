/*
 * Static helpers that write messages to the Android log at info, verbose or error level, all under
 * the Codes.LOG tag.
 */
package com.syderia.games.storyteller.utility;

import android.util.Log;

import com.syderia.games.pirates.db.Codes;

/**
 * Static logging to logcat under the game's tag.
 */
public class GameLogger {

	public static void PerformLog(String msg) {
		// String.valueOf logs a null message as the text "null".
		Log.i(Codes.LOG, String.valueOf(msg));
	}

	public static void PerformVerboseLog(String msg) {
		Log.v(Codes.LOG, String.valueOf(msg));
	}

	public static void PerformErrorLog(String msg) {
		Log.e(Codes.LOG, String.valueOf(msg));
	}

	public static void PerformErrorLog(String msg, Throwable e) {
		Log.e(Codes.LOG, String.valueOf(msg), e);
	}
}
