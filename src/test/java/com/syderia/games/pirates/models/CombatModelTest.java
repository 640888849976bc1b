package com.syderia.games.pirates.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syderia.games.pirates.db.Codes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of a round: the enemy's move is picked from its kind and the range, and the opposed
 * rolls decide. Captains of stat 100 against stat 0 make the rolls certain.
 */
@RunWith(RobolectricTestRunner.class)
public class CombatModelTest {

	@Before
	public void seed() {
		Common.TheDice.setSeed(7);
	}

	private static ShipModel ship(long id) {
		return new ShipModel(id, 1, 0, "Ship " + id, 30, 30, 0, 0, 10, 10, 10, 10, 20, 20, 40, 0, 0, 36, 36,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 1000, 1, 1);
	}

	private static GameCharacterModel captain(int stat, int enemyType) {
		GameCharacterModel c = new GameCharacterModel(stat, stat, stat, stat, stat, stat, stat, stat, stat, stat,
				stat, 1, 1, "Captain", 1L, 1, 0, enemyType, 0);
		c.Health = 10;
		return c;
	}

	/** The player (ship 1) against the computer's ship (id -1) at the given range. */
	private static CombatModel fight(int playerStat, int enemyStat, int enemyType, int range) {
		CombatModel m = new CombatModel(ship(1), ship(-1), captain(playerStat, 0), captain(enemyStat, enemyType));
		m.CombatRange = range;
		return m;
	}

	@Test
	public void aBroadsideHitsTheEnemyAndPointBlankHurtsUsToo() {
		// an unprovoked merchant only pulls away
		CombatModel m = fight(100, 0, Codes.EnemyTypes.MERCHANTS, CombatModel.RANGE_ZERO);
		m.Combat_Fire_Guns(false, false);

		assertEquals(CombatModel.MOVE_DISTANCE, m.mComputerTurn);
		assertTrue(m.hCharacterModel.EnemyWasAttacked);
		assertTrue(m.ShipDamageComputer);
		assertTrue(m.hShipModel.Hull < 30);
		assertTrue(m.TurnResults, m.TurnResults.contains("fired cannons on Ship -1 doing"));
		// the half-margin shot on our own ship at point-blank marks it for saving
		assertTrue(m.ShipDamagePlayer);
		assertTrue(m.ShipRequiresSaveToDb);
	}

	@Test
	public void aBetterPilotRunsDownAnEscape() {
		// a hostile pirate with no long guns left closes on us
		CombatModel m = fight(0, 100, Codes.EnemyTypes.PIRATES, CombatModel.RANGE_LONG);
		m.hCharacterModel.EnemyIsHostile = true;
		m.Range_Disengage();
		assertEquals(CombatModel.MOVE_CLOSE, m.mComputerTurn);
		assertFalse(m.CombatIsOver);
		assertEquals(CombatModel.RANGE_MEDIUM, m.CombatRange);
	}

	@Test
	public void aDisengageAtPointBlankIsAnswered() {
		// a hostile pirate alongside boards or fires on deck or rigging
		CombatModel m = fight(0, 100, Codes.EnemyTypes.PIRATES, CombatModel.RANGE_ZERO);
		m.hCharacterModel.EnemyIsHostile = true;
		m.TurnResults = "";
		m.Range_Disengage();
		assertEquals(2, m.CombatRound);
		assertFalse(m.TurnResults.isEmpty());
	}
}
