package com.syderia.games.storyteller.model.block;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.storyteller.model.GameModel;

import org.junit.Test;

import java.util.HashMap;

/**
 * The rules a block's precondition applies before the story lets it run.
 */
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
	public void positiveStateMustBeSet() {
		Precondition p = new Precondition(31, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		assertFalse(p.evalPreCond(states, game, items, 0, null));
		states.put(31, true);
		assertTrue(p.evalPreCond(states, game, items, 0, null));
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

	@Test
	public void characterRuleExcludesTheNamedCharacter() {
		// Block 303 (Dunedin Paz) is not offered to character 7.
		game.Character = 7;
		assertFalse(eval(303, 0));
		game.Character = 1;
		assertTrue(eval(303, 0));
		// Block 314 also needs reputation 100 and state 25 unset.
		assertFalse(eval(314, 99));
		assertTrue(eval(314, 100));
		states.put(25, true);
		assertFalse(eval(314, 100));
	}

	@Test
	public void itemsMustBeHeldOrMissing() {
		Precondition p = new Precondition(0, 0, 0, 0, 0, 12, -13, 0, 0, 0, 0, 0);
		assertFalse(p.evalPreCond(states, game, items, 0, null));
		items.put(12, 1);
		assertTrue(p.evalPreCond(states, game, items, 0, null));
		items.put(13, 1);
		assertFalse(p.evalPreCond(states, game, items, 0, null));
	}
}
