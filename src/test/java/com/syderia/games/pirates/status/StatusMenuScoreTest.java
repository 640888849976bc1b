/*
 * Robolectric test of the score screen, reached from the captain screen in a new sandbox game. It
 * bumps the score counters in the database and then opens the screen. The test checks the text for
 * contracts, land actions and difficulty.
 */
package com.syderia.games.pirates.status;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.menu.ScoreCharacter;
import com.syderia.games.pirates.models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.MessageFormat;

@RunWith(RobolectricTestRunner.class)
public class StatusMenuScoreTest {

	@Test
	public void theScoreIsShown() {
		ScoreCharacter captain = open(ScoreCharacter.class,
				fromMenu(MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get(), Codes.Menu.MENU_SCORE));
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Two jobs taken, one won, one expired and one harvest; the other counters keep their
		// new-game value.
		db.updateScore_JobTake(1);
		db.updateScore_JobTake(1);
		db.updateScore_JobWon(1);
		db.updateScore_JobExpire(1);
		db.updateScore_Harvest(1);
		db.close();

		captain.findViewById(R.id.main_scores_view_score_button).performClick();
		StatusMenuScore score = open(StatusMenuScore.class, shadowOf(captain).getNextStartedActivity());
		// The expected counts fill contract_score in that string's order of placeholders, so a
		// change to that order must be made here too.
		assertEquals(MessageFormat.format(score.getString(R.string.contract_score), 2, 0, 1, 0, 1),
				text(score, R.id.score_job_desc));
		assertTrue(text(score, R.id.score_land_desc).contains(" 1 harvests"));
		// The new game's difficulty (6) and death mode
		assertTrue(text(score, R.id.score_diff_desc).contains(MessageModel.GAME_DIFF_TITLES[6]));
	}
}
