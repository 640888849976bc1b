/*
 * Checks that awards written to a game's database are listed with their difficulty and that only
 * the one won on the harder difficulty is counted as unlocked in the core database. It then
 * follows the button from the earned list to the list of every award and checks that row there.
 * The game is made first, then award rows are added directly and the database is closed before the
 * screens are built.
 */
package com.syderia.games.pirates.menu;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AwardHistoryTest {

	/**
	 * Reads the award_title text of one row through PortGame's text helper; rows are counted from
	 * zero.
	 */
	private static String title(ViewGroup list, int row) {
		return text(list.getChildAt(row), R.id.award_title);
	}

	/**
	 * A hunter award won on a hard difficulty (2) unlocks its content; one won on an easier
	 * difficulty (5) does not, and no other award shows as unlocked.
	 */
	@Test
	public void awardsEarnedAndPossible() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// The second argument is the difficulty index, read back below against difficulty_array;
		// award 12 is stored at difficulty 2.
		db.createNewCharacterAward(1, 2, "Captain Stephen", "", AwardModel.AWARD_12_HUNTER_1);
		db.createNewCharacterAward(1, 5, "Captain Stephen", "", AwardModel.AWARD_13_HUNTER_2);
		db.close();

		AwardHistory history = Robolectric.buildActivity(AwardHistory.class).setup().get();
		ViewGroup earned = (ViewGroup) history.findViewById(R.id.awards_list_container);
		assertEquals(2, earned.getChildCount());
		String[] difficulties = history.getResources().getStringArray(R.array.difficulty_array);
		// Earned rows follow the order the awards were written, each titled AWARD_TITLES[n] + ": "
		// + difficulties[d], so row 0 is award 12 with difficulties[2].
		assertEquals(MessageModel.AWARD_TITLES[12] + ": " + difficulties[2], title(earned, 0));
		assertEquals(MessageModel.AWARD_TITLES[13] + ": " + difficulties[5], title(earned, 1));
		DbCoreAdapter core = MenuGames.core();
		// Unlocks are counted in the core database that all games share, not in the game's own
		// database.
		assertEquals(1, core.countUnlocks(12));
		assertEquals(0, core.countUnlocks(13));
		core.close();

		history.findViewById(R.id.ShowAwardsPossible).performClick();
		assertTrue(history.isFinishing());
		// AwardHistory finishes itself and starts AwardMenu; the started intent is used to build
		// that screen.
		AwardMenu possible = open(AwardMenu.class, shadowOf(history).getNextStartedActivity());
		ViewGroup all = (ViewGroup) possible.findViewById(R.id.awards_list_container);
		// One row per award, and the row index equals the award number, so row 12 is the hunter
		// award that was unlocked.
		assertEquals(48, all.getChildCount());
		assertEquals(MessageModel.AWARD_TITLES[12] + " ** Unlocked! **", title(all, 12));
		assertEquals(MessageModel.AWARD_TITLES[13], title(all, 13));
		assertFalse(possible.findViewById(R.id.ShowAwardsPossible).isEnabled());
	}
}
