/*
 * Robolectric tests of the contracts status screen, opened from the map engine's menu in a new
 * sandbox game. takeContract writes a contract straight into the active game's database before the
 * screen opens, so the screen lists it in its first row. The plot button sets Cache's destination,
 * and the map sails once the engine resumes after the screen closes. The void button removes the
 * contract and lowers the captain's reputation with empire 1.
 */
package com.syderia.games.pirates.status;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.views.RegionSurfaceView;
import com.syderia.games.storyteller.model.block.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A letter for the tavern of Talkha Fortress (dock 84), in region 28 where the sandbox game starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusMenuContractsTest {

	private static long takeContract() {
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Of these values, the tests check only 800, which the row shows as currency, and DOCK,
		// whose citizen the plotted course reaches.
		long id = db.createContract(1, 1, 2, 2, 800, 0, 28, 200, DOCK, 0, 0, 0, 2);
		db.close();
		return id;
	}

	/** The row's first line: flags, the void button and the plot button. */
	private static ViewGroup buttons(StatusMenuContracts screen) {
		// The contract's row is the table's first child, and the row's own first child is the line
		// of buttons.
		ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.status_display_contracts_table)).getChildAt(0);
		return (ViewGroup) row.getChildAt(0);
	}

	@Test
	public void aContractIsShownAndItsCourseReachesTheMap() {
		ActivityController<RegionEngine> controller = MenuGames.newGameOnTheMap(MenuGames.SANDBOX);
		RegionEngine engine = controller.get();
		takeContract();

		StatusMenuContracts screen = open(StatusMenuContracts.class, fromMenu(engine, Codes.Menu.MENU_CONTRACTS));
		// The engine is paused while the menu screen covers it; resume below is what starts the
		// sailing.
		controller.pause();
		String desc = rowText(screen, R.id.status_display_contracts_table, 0);
		assertTrue(desc.startsWith("A commission to Deliver this letter to my operatives at the Tavern."));
		assertTrue(desc.contains(SectorDockCatalog.GAME_REGIONS[DOCK].DisplayName + " in "));
		assertTrue(desc.contains(Common.CalculateSpaceCurrency(800)));

		ViewGroup buttons = buttons(screen);
		// The plot button is the last child of the buttons line.
		buttons.getChildAt(buttons.getChildCount() - 1).performClick();
		// The destination is the tile of the dock's citizen on the map
		RegionSurfaceView map = (RegionSurfaceView) engine.findViewById(R.id.region_view);
		// Plotting stores the destination in Cache.DestinationX and DestinationY; the citizen on
		// that tile carries a block whose event must be DOCK's DockEvent.
		Event event = new BlockCatalog().getBlockModel(map.citizenAt(Cache.DestinationX, Cache.DestinationY).BlockId1).mEvent;
		assertTrue(event instanceof DockEvent);
		assertEquals(DOCK, event.Id);

		screen.findViewById(R.id.menu_cancel).performClick();
		assertTrue(screen.isFinishing());
		controller.resume();
		// After the engine resumes, the map is moving toward the plotted tile.
		assertTrue(map.isSailing());
	}

	@Test
	public void voidingAContractDeletesItAndCostsReputation() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		long id = takeContract();
		StatusMenuContracts screen = open(StatusMenuContracts.class, fromMenu(engine, Codes.Menu.MENU_CONTRACTS));

		int before = rep();
		// The void button's view id is the contract id plus 1000, so contract 1 gives 1001.
		View abort = screen.findViewById((int) id + 1000);
		assertSame(buttons(screen), abort.getParent());
		abort.performClick();
		// Voiding removes the row from the table as well as the contract from the database.
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.status_display_contracts_table)).getChildCount());
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		assertEquals(0, db.count_CharacterContracts(1));
		db.close();
		int loss = before - rep();
		// A loss of either 1 or 2 passes, so the test does not fix the exact size of the penalty.
		assertTrue(loss == 1 || loss == 2);
	}

	/** The reputation with the contract's empire. */
	private static int rep() {
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Rank row of character 1 with empire 1, the same pair that takeContract's leading
		// arguments name.
		Cursor c = db.fetchCharacterRank(1, 1);
		int rep = new RankModel(c).Rep;
		c.close();
		db.close();
		return rep;
	}
}
