package com.syderia.games.pirates.db;

import android.content.Context;
import android.database.Cursor;

import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.model.CoreGameModel;
import com.syderia.games.storyteller.model.GameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A game written as the new-character screen writes it, then read back as a loaded game reads
 * it; and the rules of the game database the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StarTraderDbAdapterTest {

	private Context ctx;
	private DbCoreAdapter core;
	private StarTraderDbAdapter db;
	private long charId;
	private long shipId;

	private static ShipModel starterShip() {
		// hull 10/10, crew 20/40, hold 30, guns 4/4
		return new ShipModel(0, 1, 0, "Gull", 10, 10, 5, 5, 6, 6, 7, 7, 20, 40, 30, 2, 2, 4, 4,
				0, 0, 12, 0, 0, 0, 0, 0, 18, 6, 0, 0, 0, 1, 9, 3000, 1, 1);
	}

	/**
	 * The steps of NewCharacter's sandbox path, difficulty 2, empire 1.
	 */
	@Before
	public void createGame() {
		ctx = RuntimeEnvironment.getApplication();
		core = new DbCoreAdapter(ctx);
		core.open();
		long gameId = core.createNewGame(1, 2, "Anne");
		core.updateActiveGame((int) gameId);

		db = new StarTraderDbAdapter(ctx);
		assertFalse(db.isOpen());
		db.open("secrets_" + core.getActiveGame());
		db.createGame(2, "New Game", 1);
		db.setCurrentGame(gameId);
		charId = db.createNewCharacter("Anne", 1, 0L, 1800 * 2, 2, 2, 3, "2024-01-01 10:00:00", 7);
		ShipModel ship = starterShip();
		shipId = db.createShip(charId, ship.ShipDisplayName, ship);
		db.updateCharacterShip(charId, shipId);
		db.updateScore_ShipCost(charId, ship.ShipCost);
		db.createLogEntry(charId, 1, "First entry");
		db.createNewCharacterScore(charId);
		db.updateCharacter_Tactics(charId, 6);
		db.updateWorldState_Setup(2, 2, 2, 2);
		for (long empire = 0; empire <= 12; empire++) {
			db.createCharacterRank(charId, empire, 0, 0, 0, 0);
		}
		Cursor home = db.fetchCharacterRank(charId, 1);
		db.updateCharacterRank(new RankModel(home).Id, 2, 0, 0, 0);
		home.close();
		db.updateGameZone(28, 12, 38, Codes.FacingDirection.SOUTH);
	}

	@After
	public void closeAll() {
		db.close();
		core.close();
	}

	@Test
	public void newGameLoadsThroughTheModels() {
		assertEquals(1, core.count_Games());
		Cursor games = core.readGames();
		CoreGameModel listed = new CoreGameModel(games);
		games.close();
		assertEquals("Anne", listed.Title);
		assertEquals(2, listed.Difficulty);
		// The unlock check stays in force: a new install has nothing unlocked.
		assertEquals(0, core.countUnlocks(3));

		// As GameActivity.connectGame reads a game
		Cursor c = db.readGame();
		GameModel game = new GameModel(c);
		c.close();
		assertEquals(28, game.RegionId);
		assertEquals(12, game.TileX);
		assertEquals(1, game.Turn);

		c = db.fetchCharacter(1L);
		GameCharacterModel captain = new GameCharacterModel(c);
		c.close();
		assertEquals(Codes.ID_OF_MAIN_CHAR, captain.Id);
		assertEquals("Anne", captain.DisplayName);
		assertEquals(3600, captain.Credits);
		assertEquals(6, captain.Tactics);
		assertEquals(GameCharacterModel.OFFICER_KEZAR, captain.Officer1);
		assertEquals(10, captain.Health);

		c = db.fetchShip(captain.ShipID);
		assertFalse(c.isAfterLast());
		ShipModel ship = new ShipModel(c);
		c.close();
		assertEquals("Gull", ship.ShipDisplayName);
		assertEquals(18, ship.Hold_Rations);
		assertEquals(40, ship.Crew_Maximum);

		c = db.fetchCharacterRank(captain.Id, 1);
		RankModel rank = new RankModel(c);
		c.close();
		assertEquals(2, rank.Rep);
		assertEquals("Federation of Kaihmer", rank.EmpireName);

		c = db.readWorldState();
		assertEquals(2, new WorldStateModel(c).DeathMode);
		c.close();

		// The ship cost was written before the score row existed and is kept.
		c = db.fetchScore(charId);
		assertEquals(3000, c.getInt(c.getColumnIndexOrThrow("score_ship_cost")));
		c.close();

		// Every sector type the regions name has its ship chances.
		for (int type = 0; type <= 6; type++) {
			c = db.fetchSectorTypeShips(type);
			assertFalse(c.isAfterLast());
			c.close();
		}
	}

	@Test
	public void withoutAnActiveGameTheFirstGameLoads() {
		int first = core.getActiveGame();
		// An imported game is listed but not made active.
		long imported = core.createNewGame(2, 6, "Bart");
		assertEquals(first, core.getActiveGame());
		core.deleteGame(first);
		assertEquals(imported, core.getActiveGame());
	}

	@Test
	public void goldAndTurnsSurviveAReload() {
		// An encounter pays gold into the game row; a dock turn moves the captain's turn.
		db.updateGameGold(5000);
		db.updateCharacterTurn(charId, 40);

		// A loaded game takes its turn from the game row and its gold from the captain.
		Cursor c = db.readGame();
		assertEquals(40, new GameModel(c).Turn);
		c.close();
		c = db.fetchCharacter(1L);
		assertEquals(5000, new GameCharacterModel(c).Credits);
		c.close();
	}

	@Test
	public void cargoAndCrewAreStoredAsSet() {
		db.updateShip_Records(shipId, 3);
		db.updateShip_Vodka(shipId, 5);
		db.updateShip_Metals(shipId, 8);
		db.updateShip_UnpackRations(shipId, 0.5f, 17);
		db.updateShip_Up_Crew(shipId, ShipModel.CREW_UPGRADE_CABINS);

		Cursor c = db.fetchShip(shipId);
		ShipModel ship = new ShipModel(c);
		c.close();
		assertEquals(3, ship.Hold_Records);
		assertEquals(5, ship.Hold_Vodka);
		assertEquals(0.5f, ship.ShipRations, 0.001f);
		// Records weigh nothing, rations a quarter: 5 + 8 + 17/4 + 12/4 + 6/2
		assertEquals(5 + 8 + 4 + 3 + 3, ship.CurrentHold());
		assertEquals(50, ship.Crew_Maximum);

		// Saving the crew does not make the upgrade bonus stack on the next load.
		db.updateShip_Crew(ship.Id, 45, ship.Crew_Maximum);
		c = db.fetchShip(shipId);
		ship = new ShipModel(c);
		c.close();
		assertEquals(45, ship.Crew);
		assertEquals(50, ship.Crew_Maximum);
	}

	@Test
	public void ranksAndReputation() {
		Cursor houses = db.fetchAllCharacterRanksByType(charId, 0);
		assertEquals(5, houses.getCount());
		assertEquals("East Acadain Company", new RankModel(houses).EmpireName);
		houses.close();

		// A monster kill raises the standing with every faction.
		db.updateCharacter_AddCharacterRep(charId, 4);
		Cursor all = db.fetchAllCharacterRanks(charId);
		assertEquals(13, all.getCount());
		int total = 0;
		while (!all.isAfterLast()) {
			total += new RankModel(all).Rep;
			all.moveToNext();
		}
		all.close();
		assertEquals(2 + 13 * 4, total);
	}

	@Test
	public void contractsExpireAfterTheirLastTurn() {
		db.createContract(charId, 3L, 2, 1, 900, 0, 14, 30, 40, 0, 10, 11, 5);
		assertEquals(1, db.count_CharacterContracts(charId));

		Cursor c = db.fetchExpiredContracts(charId, 30);
		assertTrue(c.isAfterLast());
		c.close();
		c = db.fetchExpiredContracts(charId, 31);
		ContractModel contract = new ContractModel(c);
		c.close();
		assertEquals(900, contract.Payment);
		assertEquals(40, contract.SectorDockId);

		db.deleteContract(contract.Id);
		db.updateScore_JobExpire(charId);
		assertEquals(0, db.count_CharacterContracts(charId));
		c = db.fetchScore(charId);
		assertEquals(1, new ScoreModel(c).score_exp);
		c.close();
	}

	@Test
	public void logShowsTheNewestEntryFirst() {
		db.createLogEntry(charId, 5, "Second entry");
		Cursor c = db.fetchLog(charId);
		assertEquals("Second entry", c.getString(c.getColumnIndexOrThrow("Entry")));
		c.moveToNext();
		assertEquals(1, c.getInt(c.getColumnIndexOrThrow("Turn")));
		c.close();
	}
}
