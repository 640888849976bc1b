/*
 * Shows a long toast whose custom view pairs an icon with a message. Each public method passes its
 * arguments unchanged to the one private show, so the kinds differ only in the icon the caller
 * gives. Toast needs a thread with a Looper, so these are called from the UI thread.
 */
package com.syderia.games.pirates.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syderia.games.ageofpirates.R;

/**
 * Toasts with an icon beside the text, one method per kind of news. Each kind passes its icon.
 */
public final class Toaster {

	/**
	 * Only static methods, so instances are not allowed.
	 */
	private Toaster() { }

	public static void ShowAwardToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowOperationToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowRationsToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowRepToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowExtremeCombatToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowOfficerToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowHazardToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	public static void ShowExtremeHazardToast(Context ctx, String msg, int drawableRes) {
		show(ctx, msg, drawableRes);
	}

	private static void show(Context ctx, String msg, int drawableRes) {
		// Inflated with no parent, so the layout's root params are not applied and the toast gives
		// the view its own.
		View v = LayoutInflater.from(ctx).inflate(R.layout.widget_toast, null);
		((ImageView) v.findViewById(R.id.toast_planet)).setImageResource(drawableRes);
		((TextView) v.findViewById(R.id.toast_text)).setText(msg);
		// A toast built with a custom view instead of makeText; its view must be set before show.
		Toast t = new Toast(ctx);
		t.setView(v);
		t.setDuration(Toast.LENGTH_LONG);
		t.show();
	}

}
