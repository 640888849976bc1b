/*
 * Drives the region map screen under Robolectric against a real saved game. Each test makes a new
 * game through MenuGames, moves the save to a start point through the database adapter where it
 * needs one, reopens the map so that it loads that save, then taps or plots a course and lets the
 * main looper run for as many sailing delays as there are steps. Results are read back from the
 * database and from the intents the map starts, and the tests hand those intents to the next
 * screen themselves. Helpers repeat a turn in a loop where a dock, a land or the open sea may
 * bring an encounter instead of the screen expected.
 */
package com.syderia.games.pirates.maps;

import static com.syderia.games.pirates.menu.MenuGames.newGameOnTheMap;
import static com.syderia.games.pirates.menu.MenuGames.openActiveGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.combat.CombatMenu;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.EncounterResultModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.pirates.sector.Contract_Attempt;
import com.syderia.games.pirates.sector.PortGame;
import com.syderia.games.pirates.sector.SectorMenu_Docked;
import com.syderia.games.pirates.sector.SectorMenu_Docked_Exchange;
import com.syderia.games.pirates.sector.SectorMenu_Landed;
import com.syderia.games.pirates.views.RegionSurfaceView;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.view.RegionSurfaceViewBase;
import com.syderia.tiled.TiledObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegionEngineTest {

	/**
	 * Reads the game row again on every call, so whatever the screen saved since the last read is
	 * seen.
	 */
	private static GameModel game(StarTraderDbAdapter db) {
		Cursor c = db.readGame();
		GameModel g = new GameModel(c);
		c.close();
		return g;
	}

	/**
	 * The status line; the edge test checks that it begins with the new region's name.
	 */
	private static String status(RegionEngine engine) {
		return ((TextView) engine.findViewById(R.id.region_engine_status)).getText().toString();
	}

	/** The map screen opened again, as on loading the game. */
	private static ActivityController<RegionEngine> reopen() {
		// Each call builds a new activity from the save; the test must go on with the returned
		// engine, since the earlier one is left as it was.
		return Robolectric.buildActivity(RegionEngine.class).setup();
	}

	private static RegionSurfaceView view(RegionEngine engine) {
		return (RegionSurfaceView) engine.findViewById(R.id.region_view);
	}

	/** Taps a tile and lets the ship sail as far as the given number of steps. */
	private static void sail(RegionEngine engine, int tileX, int tileY, int steps) {
		// Sets the course straight by tile, without the touch-to-tile mapping that tap goes
		// through.
		view(engine).plotCourse(tileX, tileY);
		// One delay more than the steps as a margin: for 2 steps the looper runs for 3
		// SAIL_DELAYs.
		MenuGames.idle(RegionSurfaceViewBase.SAIL_DELAY * (steps + 1));
	}

	/** Taps the tile on the screen, as a player does. */
	private static void tap(RegionEngine engine, int tileX, int tileY) {
		RegionSurfaceView view = view(engine);
		// The map is taken as 60 by 60 square tiles scaled to the shorter side and centred. For a
		// view of 800 by 480 the tile is min(13.3, 8) = 8, the map starts at x = (800 - 480) / 2 =
		// 160, and tile (10, 5) is tapped at x = 160 + 10.5 * 8 = 244, y = 5.5 * 8 = 44.
		float tile = Math.min(view.getWidth() / 60f, view.getHeight() / 60f);
		float x = (view.getWidth() - tile * 60) / 2 + (tileX + 0.5f) * tile;
		float y = (view.getHeight() - tile * 60) / 2 + (tileY + 0.5f) * tile;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time, so the view gets a tap with no drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Finds the first citizen tile of the kind (DockEvent / LandEvent) in the region's map. */
	private static int[] citizenTile(RegionEngine engine, Class<?> eventType) {
		RegionSurfaceView view = view(engine);
		BlockCatalog blocks = new BlockCatalog();
		// The kind is read from the event of the block named by BlockId1 of what citizenAt gives
		// for the object's tile.
		for (TiledObject o : view.getRegionViewModel().citizensInZone) {
			if (eventType.isInstance(blocks.getBlockModel(view.citizenAt(o.x, o.y).BlockId1).mEvent)) {
				return new int[] { o.x, o.y };
			}
		}
		// Fails the test when the region's map holds no citizen of that kind.
		throw new AssertionError("no citizen of " + eventType);
	}

	@Test
	public void aMoveIsASavedTurn() {
		RegionEngine engine = newGameOnTheMap(MenuGames.SANDBOX).get();
		StarTraderDbAdapter db = openActiveGame();
		GameModel before = game(db);
		ShipModel shipBefore = MenuGames.ship(db);

		// One tile east of the ship: the save should show that tile, one more turn and fewer
		// rations.
		tap(engine, before.TileX + 1, before.TileY);
		// Two delays, one step plus the same margin sail uses.
		MenuGames.idle(RegionSurfaceViewBase.SAIL_DELAY * 2);

		GameModel after = game(db);
		ShipModel shipAfter = MenuGames.ship(db);
		assertEquals(before.TileX + 1, after.TileX);
		assertEquals(before.Turn + 1, after.Turn);
		// Hold and ship rations are summed, so the check holds whichever store the turn draws on.
		assertTrue(shipAfter.Hold_Rations + shipAfter.ShipRations < shipBefore.Hold_Rations + shipBefore.ShipRations);
		db.close();
	}

	@Test
	public void theEdgeLeadsIntoTheNeighbourRegion() {
		newGameOnTheMap(MenuGames.SANDBOX);
		StarTraderDbAdapter db = openActiveGame();
		GameModel before = game(db);
		// Puts the ship on column 58 before the map is reopened; the course to column 59 at the
		// east edge then costs two turns and lands the ship at column 0 of the region named by
		// mEast.
		db.updateGameZone(before.RegionId, 58, before.TileY, 1);
		// Reopened so the map reads the moved position from the save.
		RegionEngine engine = reopen().get();

		sail(engine, 59, before.TileY, 2);

		GameModel after = game(db);
		int east = new RegionCatalog().GAME_REGIONS[before.RegionId].mEast;
		assertEquals(east, after.RegionId);
		assertEquals(0, after.TileX);
		assertEquals(before.Turn + 2, after.Turn);
		// The status line must begin with the new region's name.
		assertTrue(status(engine).startsWith(engine.getString(new RegionCatalog().GAME_REGIONS[east].mNameRes)));
		db.close();
	}

	/**
	 * A dock or land turn may bring a ship instead, so the captain comes about and tries again.
	 */
	private static Intent visit(Class<?> eventType, Class<? extends Activity> screen) {
		RegionEngine engine = newGameOnTheMap(MenuGames.SANDBOX).get();
		int[] tile = citizenTile(engine, eventType);
		StarTraderDbAdapter db = openActiveGame();
		int region = game(db).RegionId;
		// Up to 30 tries: each puts the ship one tile east of the citizen, reopens the map and
		// sails one step onto it; when another screen starts instead, such as an encounter, the
		// loop tries again.
		for (int i = 0; i < 30; i++) {
			db.updateGameZone(region, tile[0] + 1, tile[1], 1);
			engine = reopen().get();
			sail(engine, tile[0], tile[1], 1);
			// getNextStartedActivity takes the intent off the shadow's list, so each try sees only
			// what its own step started.
			Intent started = shadowOf(engine).getNextStartedActivity();
			if (started != null && started.getComponent().getClassName().equals(screen.getName())) {
				db.close();
				return started;
			}
		}
		throw new AssertionError(screen + " never opened");
	}

	/** The market's stock one game left in the dock is not met by the next game made. */
	@Test
	public void aDockTileOpensTheDockScreen() {
		// The dock model in the first visit's extras has no ExchangeStock.
		Intent docked = visit(DockEvent.class, SectorMenu_Docked.class);
		assertNull(((SectorDockModel) docked.getSerializableExtra("dock_model_extra")).ExchangeStock);
		ActivityController<SectorMenu_Docked> screen = Robolectric.buildActivity(SectorMenu_Docked.class,
				PortGame.parcel(docked)).setup();
		// Opens the exchange and cancels back out, so the first game has met its dock's market
		// before the next game is made.
		PortGame.click(screen.get(), R.id.sector_menu_docked_exchange);
		ActivityController<SectorMenu_Docked_Exchange> exchange = PortGame.next(screen, SectorMenu_Docked_Exchange.class);
		PortGame.click(exchange.get(), R.id.sector_menu_cancel);
		PortGame.back(exchange, screen);
		PortGame.click(screen.get(), R.id.sector_menu_cancel);

		// visit makes a new game, so this second dock must again come without stock.
		docked = visit(DockEvent.class, SectorMenu_Docked.class);
		assertNull(((SectorDockModel) docked.getSerializableExtra("dock_model_extra")).ExchangeStock);
	}

	/** The land is then one the captain has found: counted, and listed on the mini map. */
	@Test
	public void aLandTileOpensTheLandingScreen() {
		Intent landed = visit(LandEvent.class, SectorMenu_Landed.class);
		// The landing screen gets the land as a serialized SectorLandModel under
		// "land_model_extra".
		SectorLandModel land = (SectorLandModel) landed.getSerializableExtra("land_model_extra");
		assertNotNull(land);
		// The count and the mini map below are read after the landing screen has been through
		// setup.
		Robolectric.buildActivity(SectorMenu_Landed.class, landed).setup();

		StarTraderDbAdapter db = openActiveGame();
		// Exactly one land is recorded in the save.
		assertEquals(1, db.count_SectorLands());
		db.close();
		ViewGroup list = (ViewGroup) Robolectric.buildActivity(RegionMiniMap.class).setup().get()
				.findViewById(R.id.container1);
		boolean listed = false;
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(R.id.txt_choice);
			// With |= the flag stays true once any row begins with the land's display name.
			listed |= t.getText().toString().startsWith(land.DisplayName);
		}
		assertTrue(listed);
	}

	@Test
	public void aStoryZoneRunsItsBlock() {
		RegionEngine engine = newGameOnTheMap(MenuGames.STORY).get();
		StarTraderDbAdapter db = openActiveGame();
		GameModel start = game(db);

		// In a story game the tile east of the start is the zone the test expects block 261 on.
		sail(engine, start.TileX + 1, start.TileY, 1);

		// block 261: its dialog shows, state 2 is set, block 262 follows and 261 is done
		assertNotNull(engine.findViewById(R.id.toast_text));
		assertTrue(ApGameDataManager.getGameStates(db).containsKey(2));
		boolean has261 = false, has262 = false;
		// Region 1's queue: 261 must be gone and 262 present.
		Cursor c = db.readGameBlocksByRegion(1);
		for (; !c.isAfterLast(); c.moveToNext()) {
			has261 |= c.getInt(0) == 261;
			has262 |= c.getInt(0) == 262;
		}
		c.close();
		assertFalse(has261);
		assertTrue(has262);
		db.close();
	}

	/** The map of a sandbox game past turn 20, when encounters at sea may come. */
	private static ActivityController<RegionEngine> atSeaPastTurn20() {
		// Sets the captain's turn to 20 in the save and reopens the map so it loads that turn.
		newGameOnTheMap(MenuGames.SANDBOX);
		StarTraderDbAdapter db = openActiveGame();
		db.updateCharacterTurn(1, 20);
		db.close();
		return reopen();
	}

	/** Sails to and fro by the start until the map starts an encounter; the map pauses for it. */
	private static Intent encounterAtSea(ActivityController<RegionEngine> controller) {
		RegionEngine engine = controller.get();
		StarTraderDbAdapter db = openActiveGame();
		GameModel start = game(db);
		db.close();
		for (int i = 0; i < 300; i++) {
			// Even i gives TileX + 1 and odd i gives TileX, so the ship shuttles between the start
			// and the tile east of it, one turn a step, for up to 300 steps.
			sail(engine, start.TileX + 1 - i % 2, start.TileY, 1);
			Intent started = shadowOf(engine).getNextStartedActivity();
			if (started != null && started.getComponent().getClassName().equals(EncounterMediator.class.getName())) {
				// The encounter intent must name the deep sea as its place.
				assertEquals(Codes.EncounterLocation.DEEP_SEA, started.getSerializableExtra("encounter_location"));
				// Paused as when another screen covers the map, so the later resume follows a
				// result the way it does in play.
				controller.pause();
				return started;
			}
		}
		throw new AssertionError("no encounter at sea");
	}

	/** Until one takes hours: the saved turn moves on by them, and the map sails on. */
	@Test
	public void aSeaEncounterResolves() {
		ActivityController<RegionEngine> controller = atSeaPastTurn20();
		RegionEngine engine = controller.get();
		Intent encounter = encounterAtSea(controller);
		StarTraderDbAdapter db = openActiveGame();
		// Replays the same encounter up to 200 times, always with move B, until one result costs
		// turns.
		for (int i = 0; i < 200; i++) {
			int turn = game(db).Turn;
			EncounterMediator mediator = Robolectric.buildActivity(EncounterMediator.class, encounter).setup().get();
			mediator.clickMoveB(null);
			mediator.completeResult(null);
			ShadowActivity shadowMediator = shadowOf(mediator);
			// A result is read only from a mediator that has finished; an unfinished one gives
			// null and the loop goes on.
			EncounterResultModel result = !mediator.isFinishing() ? null
					: (EncounterResultModel) shadowMediator.getResultIntent().getSerializableExtra("EncRes");
			if (result != null && result.turns > 0) {
				assertEquals(Activity.RESULT_OK, shadowMediator.getResultCode());
				// The save's turn must already have moved on by result.turns before the map gets
				// the result.
				assertEquals(turn + result.turns, game(db).Turn);
				// The result goes to the paused map, then resume; the map must not finish, so
				// sailing goes on.
				shadowOf(engine).receiveResult(encounter, Activity.RESULT_OK, shadowMediator.getResultIntent());
				controller.resume();
				assertFalse(engine.isFinishing());
				db.close();
				return;
			}
		}
		throw new AssertionError("no encounter took time");
	}

	/** The encounter ends in a battle (result 7): the map starts the fight, against pirates. */
	@Test
	public void anEncountersBattleStartsAFight() {
		ActivityController<RegionEngine> controller = atSeaPastTurn20();
		Intent encounter = encounterAtSea(controller);
		// COMBAT_REQUIRED is returned with an empty intent; on resume the map must start the
		// combat screen by itself.
		shadowOf(controller.get()).receiveResult(encounter, Codes.Result.COMBAT_REQUIRED, new Intent());
		controller.resume();
		CombatMenu combat = PortGame.next(controller, CombatMenu.class).get();
		assertFalse(combat.isFinishing());
		// The opponent comes in "character2_model_extra" and must be of the pirate type.
		assertEquals(Codes.EnemyTypes.PIRATES, ((GameCharacterModel) combat.getIntent()
				.getSerializableExtra("character2_model_extra")).EnemyType);
	}

	/**
	 * On a deep sea commission's spot cargo, a letter or passengers are delivered at once; the
	 * target of an execution or capture is searched for first.
	 */
	@Test
	public void aDeepSeaCommissionsSpotDeliversOrSearches() {
		newGameOnTheMap(MenuGames.SANDBOX);
		StarTraderDbAdapter db = openActiveGame();
		GameModel start = game(db);
		// A contract on the tile east of the start, which the test treats as an execution; the one
		// made below differs only in its third argument and its tile, and the test treats it as a
		// delivery.
		long execution = db.createContract(1, 1, 1, 4, 1000, 0, start.RegionId, start.Turn + 500, 0, 0,
				start.TileX + 1, start.TileY, 2);
		RegionEngine engine = reopen().get();
		// the map NewCharacter started is listed too
		PortGame.lastStarted(engine);
		sail(engine, start.TileX + 1, start.TileY, 1);
		Cursor c = db.fetchScore(1L);
		// The search counter in the score row is 1 after the ship reaches the spot.
		assertEquals(1, new ScoreModel(c).score_srch);
		c.close();
		// the search is the tile's one day
		assertEquals(start.Turn + 1, game(db).Turn);
		// Either nothing was started for a result, or the combat screen was.
		ShadowActivity.IntentForResult started = shadowOf(engine).getNextStartedActivityForResult();
		// no ship found, or one to fight
		assertTrue(started == null || CombatMenu.class.getName().equals(started.intent.getComponent().getClassName()));

		// The execution is removed, so only the delivery is left to act on.
		db.deleteContract(execution);
		// The delivery's spot is the start tile, one step back west.
		db.createContract(1, 1, 2, 4, 1000, 0, start.RegionId, start.Turn + 500, 0, 0, start.TileX, start.TileY, 2);
		sail(engine, start.TileX, start.TileY, 1);
		started = shadowOf(engine).getNextStartedActivityForResult();
		// A delivery opens Contract_Attempt with the job-attempt request code.
		assertEquals(Contract_Attempt.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(Codes.Request.ACTIVITY_SHOP_SCREEN_JOB_ATTEMPT, started.requestCode);
		Contract_Attempt attempt = Robolectric.buildActivity(Contract_Attempt.class, started.intent).setup().get();
		attempt.findViewById(R.id.contract_attempt_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(attempt).getResultCode());
		// After the attempt's button returns RESULT_OK, the captain holds no contracts.
		assertEquals(0, db.count_CharacterContracts(1));
		db.close();
	}

	@Test
	public void theMiniMapsCourseComesBack() {
		ActivityController<RegionEngine> controller = newGameOnTheMap(MenuGames.SANDBOX);
		RegionEngine engine = controller.get();
		// Choosing the map menu must start the mini map.
		engine.selectMenu(Codes.Menu.MENU_MAP);
		Intent map = shadowOf(engine).getNextStartedActivity();
		assertEquals(RegionMiniMap.class.getName(), map.getComponent().getClassName());
		// Paused while the mini map covers it, as in play.
		controller.pause();

		RegionMiniMap mini = Robolectric.buildActivity(RegionMiniMap.class, map).setup().get();
		View entry = ((ViewGroup) mini.findViewById(R.id.container1)).getChildAt(0).findViewById(R.id.choice_img_button);
		// Clicked twice; after the second click the mini map must have set NAVI_REQUIRED.
		entry.performClick();
		entry.performClick();
		ShadowActivity shadowMini = shadowOf(mini);
		assertEquals(Codes.Result.NAVI_REQUIRED, shadowMini.getResultCode());

		// Handing that result back and resuming must leave the ship sailing.
		shadowOf(engine).receiveResult(map, Codes.Result.NAVI_REQUIRED, shadowMini.getResultIntent());
		controller.resume();
		assertTrue(view(engine).isSailing());
	}

	@Test
	public void theWorldMapMarksTheRegion() {
		RegionEngine engine = newGameOnTheMap(MenuGames.STORY).get();
		// The world map opens with region 5 as its target while the story game is in region 1.
		Intent i = new Intent(engine, WorldMiniMap.class);
		i.putExtra("regionid", 5);
		View grid = Robolectric.buildActivity(WorldMiniMap.class, i).setup().get().findViewById(R.id.world_grid);
		// Cells are found by their tag, the region id: the current region reads as here, the
		// target as target, and another region, such as 2, only by its name.
		assertEquals(engine.getString(R.string.world_map_here, engine.getString(R.string.region_1)),
				((TextView) grid.findViewWithTag(1)).getText().toString());
		assertEquals(engine.getString(R.string.world_map_target, engine.getString(R.string.region_5)),
				((TextView) grid.findViewWithTag(5)).getText().toString());
		assertEquals(engine.getString(R.string.region_2), ((TextView) grid.findViewWithTag(2)).getText().toString());
	}
}
