/*
 * Checks the saved games list: loading a game makes it active and opens the map, deleting one
 * removes its row, its core entry and its database file, and copying goes out to the export screen
 * by an action intent and back by a result. Games are made through NewCharacter first; the sandbox
 * game gets id 1 and the story game id 2.
 */
package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.GameCharacterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageGamesTest {

	/**
	 * Each saved game has one row in container1, in the order the games were made.
	 */
	private static View row(Activity a, int i) {
		return ((LinearLayout) a.findViewById(R.id.container1)).getChildAt(i);
	}

	private static int rows(Activity a) {
		return ((LinearLayout) a.findViewById(R.id.container1)).getChildCount();
	}

	/**
	 * Opens the game's database by id, reads character 1's display name, then closes the cursor
	 * and the database.
	 */
	private static String captainName(int gameId) {
		StarTraderDbAdapter db = MenuGames.openGame(gameId);
		Cursor c = db.fetchCharacter(1);
		String name = new GameCharacterModel(c).DisplayName;
		c.close();
		db.close();
		return name;
	}

	@Test
	public void loadMakesTheGameActiveAndOpensIt() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		MenuGames.newGame(MenuGames.STORY, true);
		ManageGames manage = Robolectric.buildActivity(ManageGames.class).setup().get();
		assertEquals(2, rows(manage));

		row(manage, 0).findViewById(R.id.btn_load_game).performClick();
		DbCoreAdapter core = MenuGames.core();
		// Loading row 0 makes game 1, the sandbox game, the active one in the core database.
		assertEquals(1, core.getActiveGame());
		core.close();
		assertTrue(manage.isFinishing());
		assertEquals(RegionEngine.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteRemovesTheGameAndItsDatabase() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		MenuGames.newGame(MenuGames.STORY, true);
		ManageGames manage = Robolectric.buildActivity(ManageGames.class).setup().get();
		// A game's database file is named "secrets_" plus its id, as MenuGames.openGame opens it.
		assertTrue(manage.getDatabasePath("secrets_1").exists());

		row(manage, 0).findViewById(R.id.btn_delete_game).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Advances the main looper so the work left by the dialog's confirm click has run before
		// the checks.
		MenuGames.idle(100);

		assertFalse(manage.getDatabasePath("secrets_1").exists());
		assertEquals(1, rows(manage));
		DbCoreAdapter core = MenuGames.core();
		assertEquals(1, core.count_Games());
		// One game is left and the active game is game 2, the story game.
		assertEquals(2, core.getActiveGame());
		core.close();
	}

	@Test
	public void copyThroughTheExportScreen() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		ActivityController<ManageGames> controller = Robolectric.buildActivity(ManageGames.class).setup();
		ManageGames manage = controller.get();
		Button copy = (Button) manage.findViewById(R.id.btn_copy_from_free);
		assertEquals(View.VISIBLE, copy.getVisibility());

		copy.performClick();
		ShadowActivity.IntentForResult get = shadowOf(manage).getNextStartedActivityForResult();
		// The copy button starts GET_GAME with request code 99; resolving the intent checks that
		// the manifest sends that action to ManageGames_Export.
		assertEquals(99, get.requestCode);
		assertEquals("com.syderia.games.pirates.GET_GAME", get.intent.getAction());
		ResolveInfo export = manage.getPackageManager().resolveActivity(get.intent, 0);
		assertNotNull("the export screen does not resolve", export);
		assertEquals(ManageGames_Export.class.getName(), export.activityInfo.name);
		// The manage screen is paused while the export screen runs and resumed once the result is
		// delivered, before its rows are counted again.
		controller.pause();

		ManageGames_Export exporter = Robolectric.buildActivity(ManageGames_Export.class, get.intent).setup().get();
		assertEquals(1, rows(exporter));
		row(exporter, 0).findViewById(R.id.btn_load_game).performClick();
		assertTrue(exporter.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(exporter).getResultCode());

		// The export screen's result intent is handed back by hand to the manage screen under the
		// request intent.
		shadowOf(manage).receiveResult(get.intent, Activity.RESULT_OK, shadowOf(exporter).getResultIntent());
		controller.resume();
		assertEquals(2, rows(manage));
		// The copy, game 2, has the same captain as game 1.
		assertEquals(captainName(1), captainName(2));
	}
}
