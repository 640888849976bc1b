package com.syderia.games.storyteller.model.block;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.ApGameModel;
import com.syderia.games.storyteller.model.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The rules a block's precondition applies before the story lets it run.
 */
@RunWith(RobolectricTestRunner.class)
public class PreconditionTest {

	private final BlockCatalog blocks = new BlockCatalog();
	private final HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
	private final HashMap<Integer, Integer> items = new HashMap<Integer, Integer>();
	private final GameModel game = new GameModel();

	private boolean eval(int blockId, int rep) {
		return blocks.getBlockModel(blockId).mPrecondition.evalPreCond(states, game, items, rep, null);
	}

	@Test
	public void officerOfferRunsOnlyWhileItsStateIsUnset() {
		// Block 311 offers Nathaniel Sveet until accepting sets state 22.
		assertTrue(eval(311, 0));
		states.put(22, false);
		assertTrue(eval(311, 0));
		states.put(22, true);
		assertFalse(eval(311, 0));
	}

	@Test
	public void goldAndReputationAreMinimums() {
		// Block 308 asks for 500000 silver, block 287 for reputation 60.
		game.Money = 499999;
		assertFalse(eval(308, 0));
		game.Money = 500000;
		assertTrue(eval(308, 0));
		assertFalse(eval(287, 59));
		assertTrue(eval(287, 60));
	}

	/** The block's rule for a saved game of the character, read as the game reads it. */
	private boolean evalFor(int character, int blockId) {
		StarTraderDbAdapter db = new StarTraderDbAdapter(RuntimeEnvironment.getApplication())
				.open("secrets_" + character);
		db.createGame(6, "New Game", character);
		Cursor c = db.readGame();
		ApGameModel saved = new ApGameModel(c);
		c.close();
		saved.mDb = db;
		boolean runs = blocks.getBlockModel(blockId).mPrecondition.evalPreCond(states, saved, items, 0, db);
		db.close();
		return runs;
	}

	@Test
	public void characterRuleExcludesTheNamedCharacter() {
		// Block 303 (Dunedin Paz) is not offered to character 7; block 304 to neither 1 nor 3.
		assertFalse(evalFor(7, 303));
		assertTrue(evalFor(1, 303));
		assertFalse(evalFor(3, 304));
		assertTrue(evalFor(5, 304));
	}
}
