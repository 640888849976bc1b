package com.syderia.games.pirates.menu;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreCharacterTest {

	@Test
	public void theScoreScreenShowsTheCaptain() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		db.updateCharacter_Tactics(1, 9);
		db.updateCharacterCredits(1, 12345);
		db.close();

		ScoreCharacter captain = open(ScoreCharacter.class, fromMenu(engine, Codes.Menu.MENU_SCORE));
		assertEquals("Captain Stephen", text(captain, R.id.status_display_character_name));
		assertEquals("9", text(captain, R.id.status_display_character_tactics));
		assertEquals(Common.CalculateSpaceCurrency(12345), text(captain, R.id.status_display_character_bank));
		assertEquals(MessageModel.GAME_DIFF_TITLES[6], text(captain, R.id.status_display_character_gamediff));
	}
}
