/*
 * Follows a game whose captain has died: the map is expected to finish and start the game-over
 * screen, and that screen's menu button must finish it too and return to the main menu with
 * FLAG_ACTIVITY_CLEAR_TOP, so the screens above the menu are dropped.
 */
package com.syderia.games.pirates.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.menu.MenuBase;
import com.syderia.games.pirates.menu.MenuGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void deadCaptainEndsTheGameBackToTheMenu() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		// Game 1 and character 1 are the ids the test relies on the new sandbox game having.
		StarTraderDbAdapter db = MenuGames.openGame(1);
		db.killCharacter(1);
		db.close();

		RegionEngine engine = Robolectric.buildActivity(RegionEngine.class).setup().get();
		assertTrue(engine.isFinishing());
		Intent end = shadowOf(engine).getNextStartedActivity();
		assertEquals(GameOver.class.getName(), end.getComponent().getClassName());

		// The intent the map started is passed to GameOver unchanged, so the extras the map put in
		// it reach the screen as in play.
		GameOver over = Robolectric.buildActivity(GameOver.class, end).setup().get();
		over.findViewById(R.id.btn_game_over_menu).performClick();
		assertTrue(over.isFinishing());
		Intent menu = shadowOf(over).getNextStartedActivity();
		assertEquals(MenuBase.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
