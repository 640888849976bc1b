package com.syderia.games.pirates.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts the game's font on every TextView (buttons and edit fields included) under a view.
 */
public class ApFontUtils {

	private static final String FONT = "fonts/DejaVuSerifCondensed.ttf";
	private static Typeface mTypeface;

	public static void setCustomFont(View root, AssetManager assets) {
		if (mTypeface == null) {
			mTypeface = Typeface.createFromAsset(assets, FONT);
		}
		applyFont(root);
	}

	/**
	 * A bold or italic style set on a view is kept.
	 */
	private static void applyFont(View v) {
		if (v instanceof TextView) {
			Typeface old = ((TextView) v).getTypeface();
			((TextView) v).setTypeface(mTypeface, old != null ? old.getStyle() : Typeface.NORMAL);
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				applyFont(g.getChildAt(i));
			}
		}
	}

}
