/*
 * Robolectric tests of the status tabs: character, ship and hold. Each test first edits character
 * 1's rows in the database, then opens the character tab from the map engine's menu. switchTo
 * moves between tabs through their buttons, and each switch finishes the tab it leaves. The checks
 * compare each tab's text with values built from the same rows and from MessageModel's tables.
 */
package com.syderia.games.pirates.status;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusMenuTabsTest {

	/**
	 * Reads character 1's rank row with the empire, then writes the new reputation and rank. The
	 * model returned holds values read before the write, so callers use it only for its id, empire
	 * name and type.
	 */
	private static RankModel setRank(StarTraderDbAdapter db, int empireId, int rep, int rank) {
		Cursor c = db.fetchCharacterRank(1, empireId);
		RankModel r = new RankModel(c);
		c.close();
		db.updateCharacterRank(r.Id, rep, rank, 0, 0);
		return r;
	}

	private static StatusMenuCharacterTab characterTab(RegionEngine engine) {
		return open(StatusMenuCharacterTab.class, fromMenu(engine, Codes.Menu.MENU_STATUS));
	}

	/** The tab that a tab-bar button starts; the tab left behind finishes. */
	private static <T extends StatusMenuBase> T switchTo(StatusMenuBase from, int button, Class<T> to) {
		from.findViewById(button).performClick();
		// The tab left behind must finish, so only one tab activity stays open.
		assertTrue(from.isFinishing());
		return open(to, shadowOf(from).getNextStartedActivity());
	}

	@Test
	public void theCharacterTabShowsTheCaptain() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		db.updateCharacter_Strength(1, 13);
		db.updateCharacter_Experience(1, 42);
		// Reputation 30 and rank 3 with empire 2, shown on one line as the empire's name, rank
		// title and reputation title.
		RankModel rank = setRank(db, 2, 30, 3);
		db.close();

		StatusMenuCharacterTab tab = characterTab(engine);
		assertTrue(text(tab, R.id.status_display_character_name).startsWith("Captain Stephen\n"));
		assertEquals("13", text(tab, R.id.status_display_character_strength));
		assertTrue(text(tab, R.id.status_display_character_experience).contains("42"));
		assertEquals(MessageModel.CLASS_TYPE_NAMES[0], text(tab, R.id.status_display_character_profession));
		assertEquals(1, ((ViewGroup) tab.findViewById(R.id.status_display_character_ranks)).getChildCount());
		assertEquals(rank.EmpireName + ": " + MessageModel.FormatRankTitle(3, rank.EmpireType) + " ("
				+ MessageModel.FormatRepTitle(30) + ")", rowText(tab, R.id.status_display_character_ranks, 0));
		// The sandbox captain starts with officer 7 in the first slot
		assertEquals(MessageModel.OFFICER_TITLES[7], rowText(tab, R.id.status_display_character_officers, 0));
		// An empty officer slot shows title 0.
		assertEquals(MessageModel.OFFICER_TITLES[0], rowText(tab, R.id.status_display_character_officers, 1));
	}

	@Test
	public void theShipTabShowsTheShipAndReportsAGood() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// 7 crates of spice, good 10, which both the ship tab and the report below must show.
		db.updateShip_Spice(1, 7);
		Cursor c = db.fetchShip(1);
		ShipModel ship = new ShipModel(c);
		c.close();
		db.close();

		StatusMenuShipTab tab = switchTo(characterTab(engine), R.id.status_tab_ship, StatusMenuShipTab.class);
		assertTrue(text(tab, R.id.status_display_ship_name).startsWith(ship.ShipDisplayName + "\n"));
		assertEquals(ship.Crew + " / " + ship.Crew_Maximum, text(tab, R.id.status_display_ship_crew));
		// Spice is good 10: the second cell of the fourth row
		ViewGroup spice = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.GridView04)).getChildAt(1);
		assertEquals("7 \n" + MessageModel.ResourceNames[10], text(spice, R.id.icon_text));

		spice.findViewById(R.id.icon_image).performClick();
		Intent report = shadowOf(tab).getNextStartedActivity();
		// The report receives the good's index in the "res" extra; the default -1 makes a missing
		// extra fail the check.
		assertEquals(10, report.getIntExtra("res", -1));
		StatusMenuResourceReport r = open(StatusMenuResourceReport.class, report);
		assertEquals(MessageModel.ResourceNames[10], text(r, R.id.status_display_resource_name));
		assertTrue(text(r, R.id.status_display_resource_amount).endsWith("7"));
	}

	@Test
	public void theHoldTabShowsTheStandingWithEachFaction() {
		RegionEngine engine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// A reputation of -25 with empire 2 makes the total at least 25, whatever the other
		// standings are.
		setRank(db, 2, -25, 0);
		int total = 0;
		Cursor c = db.fetchAllCharacterRanks(1);
		// Sums the absolute value of every reputation from the cursor's position to its end, so
		// -25 adds 25. This matches how the hold tab's total is expected to count.
		for (; !c.isAfterLast(); c.moveToNext()) {
			total += Math.abs(new RankModel(c).Rep);
		}
		c.close();
		db.close();

		StatusMenuShipTab ship = switchTo(characterTab(engine), R.id.status_tab_ship, StatusMenuShipTab.class);
		StatusMenuHoldTab hold = switchTo(ship, R.id.status_tab_hold, StatusMenuHoldTab.class);
		assertEquals("Total Reputation: " + total, text(hold, R.id.total_reputation_text));
		assertTrue(total >= 25);
		// Also checks that the hold tab's button for the character tab starts it and finishes the
		// hold tab.
		switchTo(hold, R.id.status_tab_character, StatusMenuCharacterTab.class);
	}
}
