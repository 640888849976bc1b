package com.syderia.games.pirates.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.menu.MenuGames;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The status tests start from a sandbox captain made on the new-character screen (intro skipped)
 * and open the screens from the map's in-game menu, as a player does.
 */
public final class StatusGame {

	private StatusGame() {
	}

	/** A new sandbox game (empire 1, region 28), on its map. */
	public static ActivityController<RegionEngine> newGame() {
		Intent next = shadowOf(MenuGames.newGame(MenuGames.SANDBOX, true)).getNextStartedActivity();
		return Robolectric.buildActivity(RegionEngine.class, next).setup();
	}

	/** The screen the in-game menu entry (a Codes.Menu value) starts. */
	public static Intent fromMenu(RegionEngine engine, int entry) {
		engine.open_menu(null);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(entry);
		return shadowOf(engine).getNextStartedActivity();
	}

	public static <T extends Activity> T open(Class<T> cls, Intent i) {
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** The game database of the active game. */
	public static StarTraderDbAdapter db() {
		com.syderia.games.pirates.db.DbCoreAdapter core = MenuGames.core();
		int id = core.getActiveGame();
		core.close();
		return MenuGames.openGame(id);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The text of a row built in code: the row itself or its last TextView. */
	public static String rowText(Activity a, int containerId, int row) {
		View v = ((ViewGroup) a.findViewById(containerId)).getChildAt(row);
		while (v instanceof ViewGroup) {
			v = ((ViewGroup) v).getChildAt(((ViewGroup) v).getChildCount() - 1);
		}
		return ((TextView) v).getText().toString();
	}
}
