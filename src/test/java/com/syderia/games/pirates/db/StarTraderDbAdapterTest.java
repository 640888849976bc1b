package com.syderia.games.pirates.db;

import android.content.Context;
import android.database.Cursor;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.db.GameDataManager;
import com.syderia.games.storyteller.model.CoreGameModel;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.model.block.BlockModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
		ApGameDataManager.CreateNewGame(2, "New Game", 1, db);
		GameDataManager.SetCurrentGame(gameId, db);
		charId = db.createNewCharacter("Anne", 1, 0L, 1800 * 2, 2, 2, 3, "2024-01-01 10:00:00", 7);
		ShipModel ship = starterShip();
		shipId = ApGameDataManager.SaveShipToDatabase(ship.ShipDisplayName, ship, db, charId);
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

	private List<Integer> queuedBlocks(int regionId) {
		List<Integer> ids = new ArrayList<Integer>();
		Cursor c = db.readGameBlocksByRegion(regionId);
		while (!c.isAfterLast()) {
			ids.add(c.getInt(0));
			c.moveToNext();
		}
		c.close();
		return ids;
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

		// The officer quests are queued; Kezar, who sails with every sandbox captain, is not offered.
		assertEquals(Arrays.asList(305, 318), queuedBlocks(29));
		assertTrue(queuedBlocks(31).isEmpty());

		// Every sector type the regions name has its ship chances.
		for (int type = 0; type <= 6; type++) {
			c = db.fetchSectorTypeShips(type);
			assertFalse(c.isAfterLast());
			c.close();
		}
	}

	@Test
	public void postconditionsMoveTheStoryOn() {
		BlockCatalog blocks = new BlockCatalog();
		RegionCatalog regions = new RegionCatalog();
		GameDataManager.InsertBlock(blocks.getBlockModel(263), db, 0);
		GameDataManager.InsertBlock(blocks.getBlockModel(329), db, 0);
		Cursor c = db.readGame();
		GameModel game = new GameModel(c);
		c.close();
		BlockModel hall = blocks.getBlockModel(303);
		assertTrue(hall.mPrecondition.evalPreCond(ApGameDataManager.getGameStates(db), game, game.ItemsArray, 0, db));

		// 303 sets state 19 and links 308; 263 sets state 4, links 264 and 284 and is done;
		// 320 links 321 and unlinks 329.
		hall.mPostcondition.executePostCondition(db, game, ctx.getResources(), 303, blocks, regions);
		blocks.getBlockModel(263).mPostcondition.executePostCondition(db, game, ctx.getResources(), 263, blocks, regions);
		blocks.getBlockModel(320).mPostcondition.executePostCondition(db, game, ctx.getResources(), 320, blocks, regions);
		// A block already queued is not queued twice.
		GameDataManager.InsertBlock(blocks.getBlockModel(308), db, 0);

		HashMap<Integer, Boolean> states = ApGameDataManager.getGameStates(db);
		assertTrue(states.get(4));
		assertFalse(hall.mPrecondition.evalPreCond(states, game, game.ItemsArray, 0, db));
		assertEquals(Arrays.asList(303, 308), queuedBlocks(15));
		assertEquals(Arrays.asList(264, 284, 321), queuedBlocks(1));
	}

	@Test
	public void rumorsStayWithinTheirLimitsAndEnd() {
		Cursor c = db.fetchCharacter(charId);
		GameCharacterModel captain = new GameCharacterModel(c);
		c.close();
		RegionModel region = new RegionCatalog().GAME_REGIONS[28];
		for (int i = 0; i < 200; i++) {
			ApGameDataManager.GenerateRumorDeltas(db, starterShip(), captain, region);
		}
		assertEquals(Codes.NUMBER_OF_DOCK_RUMORS, db.count_Events_Dock(charId));
		assertEquals(Codes.NUMBER_OF_LAND_RUMORS, db.count_Events_Land(charId));
		assertTrue(db.count_Conflicts(charId) <= Codes.MAX_CONFLICT_COUNT);

		// Rumors heard in a tavern are described, then known.
		c = db.fetchEvents_Known_Dock(charId, 0);
		RumorDockModel dock = new RumorDockModel(c);
		c.close();
		assertTrue(dock.GenerateDescription().length() > 0);
		db.updateEvent_Dock_ToKnown(charId, dock.DockId);
		c = db.fetchEvents_Known_Land(charId, 0);
		assertTrue(new RumorLandModel(c).GenerateDescription(new SectorLandCatalog()).length() > 0);
		c.close();
		c = db.fetchEvents_Known_Dock(charId, 1);
		assertEquals(dock.DockId, new RumorDockModel(c).DockId);
		c.close();

		captain.Turn = 1000;
		ApGameDataManager.GenerateRumorDeltas(db, starterShip(), captain, region);
		assertTrue(db.count_Events_Dock(charId) <= 1);
		assertTrue(db.count_Conflicts(charId) <= 1);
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
