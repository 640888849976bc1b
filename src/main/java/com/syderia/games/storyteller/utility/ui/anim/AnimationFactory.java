package com.syderia.games.storyteller.utility.ui.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Each call returns a new animation, so a caller may attach its own listener.
 */
public class AnimationFactory {

	public static final long FAST = 500L;

	public static Animation fadeInAnimation_Fast() {
		Animation a = new AlphaAnimation(0, 1);
		a.setDuration(FAST);
		return a;
	}

	public static Animation fadeOutAnimation_Fast() {
		Animation a = new AlphaAnimation(1, 0);
		a.setDuration(FAST);
		a.setFillAfter(true);
		return a;
	}
}
