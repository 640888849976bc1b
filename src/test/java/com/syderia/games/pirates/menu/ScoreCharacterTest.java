/*
 * Opens the score screen from the in-game menu of a sandbox game on the map, then checks what it
 * shows and what deleting the captain does. The second test pauses the map first and resumes it
 * after the delete, because the map's reaction to a missing captain is expected when it comes back
 * to the front.
 */
package com.syderia.games.pirates.menu;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreCharacterTest {

	@Test
	public void theScoreScreenShowsTheCaptain() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Tactics and credits are written before the score screen opens, so the values it shows
		// come from the database. The bank is compared with the game's own CalculateSpaceCurrency
		// formatting.
		db.updateCharacter_Tactics(1, 9);
		db.updateCharacterCredits(1, 12345);
		db.close();

		ScoreCharacter captain = open(ScoreCharacter.class, fromMenu(engine, Codes.Menu.MENU_SCORE));
		assertEquals("Captain Stephen", text(captain, R.id.status_display_character_name));
		assertEquals("9", text(captain, R.id.status_display_character_tactics));
		assertEquals(Common.CalculateSpaceCurrency(12345), text(captain, R.id.status_display_character_bank));
		assertEquals(MessageModel.GAME_DIFF_TITLES[6], text(captain, R.id.status_display_character_gamediff));
	}

	/** Deleting the captain playing ends the game when the map comes back. */
	@Test
	public void deletingTheCaptainEndsTheGame() {
		ActivityController<RegionEngine> map = MenuGames.newGameOnTheMap(MenuGames.SANDBOX);
		ScoreCharacter captain = open(ScoreCharacter.class, fromMenu(map.get(), Codes.Menu.MENU_SCORE));
		map.pause();
		click(captain, R.id.main_scores_delete_button);
		// Confirms the delete in the dialog the button raised.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MenuGames.idle(100);
		assertTrue(captain.isFinishing());

		map.resume();
		assertTrue(map.get().isFinishing());
		assertEquals(GameOver.class.getName(), shadowOf(map.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
