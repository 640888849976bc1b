/*
 * Creates captains through MenuGames, reads back what the new character screen stored in the
 * active game's database, and follows the screens started afterward. The sandbox test checks the
 * character, ship, ranks, world state, log, score and starting map position, then plays the intro
 * in CinemaPlayer, hands its result back to the character screen and builds the map screen that
 * screen starts. The story test checks a different start with no intro in between, and the last
 * test checks that an empty name stores no game.
 */
package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.CinemaPlayer;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.ShipCatalog;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.model.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewCharacterTest {

	@Test
	public void sandboxCaptainIsWrittenThenIntroThenLoaded() {
		NewCharacter nc = MenuGames.newGame(MenuGames.SANDBOX, false);
		// The intro is started for a result, and taking it here also removes it from the shadow's
		// list. Its intent is used below both to build the player and to deliver the player's
		// result.
		ShadowActivity.IntentForResult intro = shadowOf(nc).getNextStartedActivityForResult();
		assertEquals(CinemaPlayer.class.getName(), intro.intent.getComponent().getClassName());
		assertEquals(36, intro.requestCode);
		assertEquals(1, intro.intent.getIntExtra("cinkey", 0));

		StarTraderDbAdapter db = MenuGames.openActiveGame();
		Cursor c = db.fetchCharacter(1);
		GameCharacterModel captain = new GameCharacterModel(c);
		c.close();
		assertEquals(CharacterCatalog.Game_Characters[MenuGames.SANDBOX].DisplayName, captain.DisplayName);
		assertEquals(1, captain.EmpireID);
		// The expected sums are written out: 1800 * 6 = 10800 credits here, and 6 + 18 = 24
		// rations on the ship below.
		assertEquals(1800 * 6, captain.Credits);
		assertEquals(4, captain.Pilot);
		c = db.fetchShip(captain.ShipID);
		ShipModel ship = new ShipModel(c);
		c.close();
		assertEquals(ShipCatalog.STARTING_SHIPS[0].ShipDisplayName, ship.ShipDisplayName);
		assertEquals(6 + 18, ship.Hold_Rations);
		// The rank fetched with (1, 1) must carry a Rep of 6, and the character must have 13 rank
		// rows in all.
		c = db.fetchCharacterRank(1, 1);
		assertEquals(6, new RankModel(c).Rep);
		c.close();
		c = db.fetchAllCharacterRanks(1);
		assertEquals(13, c.getCount());
		c.close();
		c = db.readWorldState();
		assertEquals(0, new WorldStateModel(c).DeathMode);
		c.close();
		c = db.fetchLog(1);
		assertEquals(1, c.getCount());
		c.close();
		c = db.fetchScore(1);
		assertEquals(1, c.getCount());
		c.close();
		c = db.readGame();
		GameModel game = new GameModel(c);
		c.close();
		db.close();
		// The game row places the sandbox start at region 28, tile 12, 38; the status check at the
		// end relies on that same region index.
		assertEquals(28, game.RegionId);
		assertEquals(12, game.TileX);
		assertEquals(38, game.TileY);

		// The intro runs to its end, then the game screen loads the game
		CinemaPlayer player = Robolectric.buildActivity(CinemaPlayer.class, intro.intent).setup().get();
		// Nine steps bring the intro to its end, which the finishing check below depends on.
		for (int i = 0; i < 9; i++) {
			player.cinema_next(null);
		}
		assertTrue(player.isFinishing());
		// Delivers the player's result code and intent to the character screen under the intent
		// the intro was started with, as the framework would on return; that result is what makes
		// the screen finish and start the map.
		shadowOf(nc).receiveResult(intro.intent, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
		assertTrue(nc.isFinishing());
		Intent next = shadowOf(nc).getNextStartedActivity();
		assertEquals(RegionEngine.class.getName(), next.getComponent().getClassName());
		RegionEngine engine = Robolectric.buildActivity(RegionEngine.class, next).setup().get();
		String status = ((TextView) engine.findViewById(R.id.region_engine_status)).getText().toString();
		// The status text is passed as the failure message. It must begin with region 28's name
		// resource resolved through the engine, showing that the map loaded the stored game rather
		// than another region.
		assertTrue(status, status.startsWith(engine.getString(new RegionCatalog().GAME_REGIONS[28].mNameRes)));
	}

	@Test
	public void storyCaptainStartsWithTheStory() {
		NewCharacter nc = MenuGames.newGame(MenuGames.STORY, true);
		// Here the map screen is the first screen started, with no intro result to wait for.
		assertEquals(RegionEngine.class.getName(), shadowOf(nc).getNextStartedActivity().getComponent().getClassName());

		StarTraderDbAdapter db = MenuGames.openActiveGame();
		Cursor c = db.fetchCharacter(1);
		GameCharacterModel captain = new GameCharacterModel(c);
		c.close();
		assertEquals(20000, captain.Credits);
		// The stored EmpireID is one more than the catalog's starting faction for the story
		// captain, while the profession is stored as the catalog has it.
		assertEquals(CharacterCatalog.Starting_Faction[MenuGames.STORY] + 1, captain.EmpireID);
		assertEquals(CharacterCatalog.Starting_Profession[MenuGames.STORY], captain.CharacterTypeId);
		assertEquals(1, captain.Officer1);
		c = db.readGame();
		GameModel game = new GameModel(c);
		c.close();
		assertEquals(1, game.RegionId);
		assertEquals(16, game.TileX);
		assertEquals(31, game.TileY);
		// Looks up the region that block 261 belongs to and reads the game's blocks there. The
		// first column is read without moving the cursor, so the check depends on the adapter
		// returning the cursor already on a row.
		c = db.readGameBlocksByRegion(new BlockCatalog().getBlockModel(261).RegionId);
		assertEquals(261, c.getInt(0));
		c.close();
		db.close();
	}

	@Test
	public void emptyNameCreatesNothing() {
		NewCharacter nc = MenuGames.pickCaptain(MenuGames.SANDBOX);
		((EditText) nc.findViewById(R.id.new_character_display_name_edittext)).setText("");
		// Clearing the name disables the create button at once.
		assertFalse(nc.findViewById(R.id.confirm_new_character_create).isEnabled());

		// performClick calls the listener even on a disabled view, so this also checks that the
		// click handler itself refuses an empty name with a toast.
		nc.findViewById(R.id.confirm_new_character_create).performClick();
		MenuGames.idle(200);
		assertEquals("You must enter a name for your new captain.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(nc).getNextStartedActivity());
		DbCoreAdapter core = MenuGames.core();
		// No game row is written to the core database when the name is refused.
		assertEquals(0, core.count_Games());
		core.close();
	}
}
