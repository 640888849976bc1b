package com.syderia.games.pirates.db;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.catalog.ShipCatalog;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.ApGameModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.storyteller.db.GameDataManager;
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
 * The rules of the game database the screens rest on, in a sandbox game made on the
 * new-character screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StarTraderDbAdapterTest {

	private DbCoreAdapter core;
	private StarTraderDbAdapter db;
	private GameCharacterModel captain;

	@Before
	public void newGame() {
		MenuGames.newGame(MenuGames.SANDBOX, true);
		core = MenuGames.core();
		db = MenuGames.openActiveGame();
		captain = MenuGames.character(db);
	}

	@After
	public void closeAll() {
		db.close();
		core.close();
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

	@Test
	public void aNewGameKeepsItsShipCostQueuesItsQuestsAndUnlocksNothing() {
		// The unlock check stays in force: a new install has nothing unlocked.
		assertEquals(0, core.countUnlocks(3));

		// The ship cost was written before the score row existed and is kept.
		Cursor c = db.fetchScore(captain.Id);
		assertEquals(ShipCatalog.STARTING_SHIPS[0].ShipCost, c.getInt(c.getColumnIndexOrThrow("score_ship_cost")));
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
		ApGameModel game = new ApGameModel(c);
		c.close();
		game.mDb = db;
		game.Money = 150000;
		BlockModel hall = blocks.getBlockModel(303);
		assertTrue(hall.mPrecondition.evalPreCond(ApGameDataManager.getGameStates(db), game, game.ItemsArray, 0, db));

		// 303 sets state 19 and links 308; 263 sets state 4, links 264 and 284 and is done;
		// 320 links 321 and unlinks 329; 281 costs 100000 silver and links 282. The queue keeps
		// the order the links were made in.
		for (int id : new int[] { 303, 263, 320, 281 }) {
			blocks.getBlockModel(id).mPostcondition.executePostCondition(db, game,
					RuntimeEnvironment.getApplication().getResources(), id, blocks, regions);
		}
		// A block already queued is not queued twice.
		GameDataManager.InsertBlock(blocks.getBlockModel(308), db, 0);

		HashMap<Integer, Boolean> states = ApGameDataManager.getGameStates(db);
		assertTrue(states.get(4));
		assertFalse(hall.mPrecondition.evalPreCond(states, game, game.ItemsArray, 0, db));
		assertEquals(Arrays.asList(303, 308), queuedBlocks(15));
		assertEquals(Arrays.asList(264, 284, 321, 282), queuedBlocks(1));
		// The payment leaves the game row, and the captain, whose gold a loaded game reads.
		c = db.readGame();
		assertEquals(50000, new GameModel(c).Money);
		c.close();
		assertEquals(50000, MenuGames.character(db).Credits);
	}

	@Test
	public void rumorsStayWithinTheirLimitsAndEnd() {
		ShipModel ship = MenuGames.ship(db);
		RegionModel region = new RegionCatalog().GAME_REGIONS[28];
		for (int i = 0; i < 200; i++) {
			ApGameDataManager.GenerateRumorDeltas(db, ship, captain, region);
		}
		assertEquals(Codes.NUMBER_OF_DOCK_RUMORS, db.count_Events_Dock(captain.Id));
		assertEquals(Codes.NUMBER_OF_LAND_RUMORS, db.count_Events_Land(captain.Id));
		assertTrue(db.count_Conflicts(captain.Id) <= Codes.MAX_CONFLICT_COUNT);

		// Rumors heard in a tavern are described, then known.
		Cursor c = db.fetchEvents_Known_Dock(captain.Id, 0);
		RumorDockModel dock = new RumorDockModel(c);
		c.close();
		assertTrue(dock.GenerateDescription().length() > 0);
		db.updateEvent_Dock_ToKnown(captain.Id, dock.DockId);
		c = db.fetchEvents_Known_Land(captain.Id, 0);
		assertTrue(new RumorLandModel(c).GenerateDescription(new SectorLandCatalog()).length() > 0);
		c.close();
		c = db.fetchEvents_Known_Dock(captain.Id, 1);
		assertEquals(dock.DockId, new RumorDockModel(c).DockId);
		c.close();

		captain.Turn = 1000;
		ApGameDataManager.GenerateRumorDeltas(db, ship, captain, region);
		assertTrue(db.count_Events_Dock(captain.Id) <= 1);
		assertTrue(db.count_Conflicts(captain.Id) <= 1);
	}

	/** Saving the crew does not make the upgrade's bonus stack on the next load. */
	@Test
	public void aCrewUpgradeCountsOnceOnEveryLoad() {
		ShipModel ship = MenuGames.ship(db);
		db.updateShip_Up_Crew(ship.Id, ShipModel.CREW_UPGRADE_CABINS);
		int maximum = MenuGames.ship(db).Crew_Maximum;
		assertEquals(ship.Crew_Maximum + 10, maximum);

		db.updateShip_Crew(ship.Id, maximum - 5, maximum);
		ship = MenuGames.ship(db);
		assertEquals(maximum - 5, ship.Crew);
		assertEquals(maximum, ship.Crew_Maximum);
	}
}
