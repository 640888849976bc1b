package com.syderia.games.pirates.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.syderia.games.ageofpirates.R;

/**
 * One looping player shared by all screens: 0 menu, 1 game, 2 battle. Starting the track that
 * is already loaded resumes it, so the music carries across screens.
 */
public class MusicManager {

	private static final int[] TRACKS = {R.raw.music_menu, R.raw.music_game, R.raw.music_battle};

	private static MediaPlayer mPlayer;
	private static int mTrack = -1;

	public static void start(Context ctx, int track) {
		if (track != mTrack || mPlayer == null) {
			if (mPlayer != null) {
				mPlayer.release();
			}
			// create returns null when the sound cannot be opened; the game then stays silent
			mPlayer = MediaPlayer.create(ctx.getApplicationContext(), TRACKS[track]);
			mTrack = track;
			if (mPlayer == null) {
				return;
			}
			mPlayer.setLooping(true);
		}
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}

	public static void pause() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}

}
