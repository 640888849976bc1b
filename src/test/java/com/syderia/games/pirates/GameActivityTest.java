package com.syderia.games.pirates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;

import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every game screen loads the active saved game in connectGame.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private StarTraderDbAdapter db;
	private long shipId;

	/**
	 * A game in region 8 whose captain stands at rep 5 with that region's empire.
	 */
	@Before
	public void saveAGame() {
		Context ctx = RuntimeEnvironment.getApplication();
		DbCoreAdapter core = new DbCoreAdapter(ctx);
		core.open();
		long gameId = core.createNewGame(1, 4, "Mary");
		core.updateActiveGame((int) gameId);
		core.close();

		db = new StarTraderDbAdapter(ctx);
		db.open("secrets_" + gameId);
		db.createGame(4, "New Game", 1);
		long charId = db.createNewCharacter("Mary", 1, 0L, 2500, 4, 0, 1, "2024-01-01 10:00:00", 0);
		ShipModel ship = new ShipModel(0, 1, 8, "Tern", 10, 10, 5, 5, 6, 6, 7, 7, 20, 40, 30, 2, 2, 4, 4,
				0, 0, 0, 0, 0, 0, 0, 0, 12, 0, 0, 0, 0, 1, 9, 3000, 1, 1);
		shipId = db.createShip(charId, ship.ShipDisplayName, ship);
		db.updateCharacterShip(charId, shipId);
		db.updateWorldState_Setup(4, 4, 4, 3);
		for (long empire = 0; empire <= 12; empire++) {
			db.createCharacterRank(charId, empire, empire == GameActivity.rCat.GAME_REGIONS[8].mZone ? 5 : 0, 0, 0, 0);
		}
		db.updateGameZone(8, 20, 21, 1);
		db.updateCharacterTurn(charId, 33);
	}

	@Test
	public void loadsTheActiveGame() {
		db.close();
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();

		assertFalse(a.isFinishing());
		assertEquals(8, a.mGame.RegionId);
		assertEquals(33, a.mCharacterModel.Turn);
		assertEquals(2500, a.mGame.Money);
		assertEquals("Mary", a.mCharacterModel.DisplayName);
		assertEquals("Tern", a.mShipModel.ShipDisplayName);
		assertEquals(GameActivity.rCat.GAME_REGIONS[8].mZone, a.mRankModel.EmpireId);
		assertEquals(5, a.mRankModel.Rep);
		assertEquals(3, a.mWorldState.DeathMode);
		assertTrue(a.mGame.mShip == a.mShipModel && a.mGame.mDb == a.mDbGameAdapter);
	}

	@Test
	public void aLostShipOrADeadCaptainEndsTheGame() {
		db.deleteShip(shipId);
		assertEndsInGameOver();
		db.killCharacter(1L);
		assertEndsInGameOver();
	}

	private void assertEndsInGameOver() {
		db.close();
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(a.isFinishing());
		assertEquals(GameOver.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		db.open(a.db);
	}

}
