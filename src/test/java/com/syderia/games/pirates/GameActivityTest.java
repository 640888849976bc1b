/*
 * Checks that a game screen opened on a save whose captain has lost his ship finishes at once and
 * starts the game-over screen in its place.
 */
package com.syderia.games.pirates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every game screen loads the active saved game in connectGame.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void aLostShipEndsTheGame() {
		// A fresh sandbox game gives the active save a captain with a ship row, which is then
		// deleted.
		MenuGames.newGame(MenuGames.SANDBOX, true);
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		db.deleteShip(MenuGames.character(db).ShipID);
		db.close();

		// setup() takes the activity through create, start and resume, so all it does on opening
		// has run before the asserts.
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(a.isFinishing());
		assertEquals(GameOver.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
