package com.syderia.games.pirates.maps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.NewCharacter;
import com.syderia.games.pirates.views.RegionSurfaceView;
import com.syderia.games.storyteller.view.RegionSurfaceViewBase;
import com.syderia.tiled.TiledObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Games made the way a player makes them: NewCharacter, a captain picked, intro skipped.
 */
class SeaGames {

	/** Captain Stephen, a sandbox captain of empire 1: region 28, tile 12,38. */
	static final int SANDBOX = 1;
	/** Nathaniel Sveet, story 3: region 1, tile 16,31, block 261 queued. */
	static final int STORY = 3;

	static ActivityController<RegionEngine> newGame(int characterId) {
		NewCharacter nc = Robolectric.buildActivity(NewCharacter.class).setup().get();
		LinearLayout stories = (LinearLayout) nc.findViewById(R.id.new_character_group_story);
		String name = CharacterCatalog.Game_Characters[characterId].DisplayName;
		for (int i = 0; i < stories.getChildCount(); i++) {
			TextView title = (TextView) stories.getChildAt(i).findViewById(R.id.txt_new_game_title);
			if (title != null && name.contentEquals(title.getText())) {
				stories.getChildAt(i).performClick();
			}
		}
		((CheckBox) nc.findViewById(R.id.new_character_skip_intro)).setChecked(true);
		nc.findViewById(R.id.confirm_new_character_create).performClick();
		idle(200);
		Intent next = shadowOf(nc).getNextStartedActivity();
		assertEquals(RegionEngine.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RegionEngine.class, next).setup();
	}

	/** The map screen opened again, as on loading the game. */
	static ActivityController<RegionEngine> reopen() {
		return Robolectric.buildActivity(RegionEngine.class).setup();
	}

	static RegionSurfaceView view(RegionEngine engine) {
		return (RegionSurfaceView) engine.findViewById(R.id.region_view);
	}

	/** Taps a tile and lets the ship sail as far as the given number of steps. */
	static void sail(RegionEngine engine, int tileX, int tileY, int steps) {
		view(engine).plotCourse(tileX, tileY);
		idle(RegionSurfaceViewBase.SAIL_DELAY * (steps + 1));
	}

	/** Taps the tile on the screen, as a player does. */
	static void tap(RegionEngine engine, int tileX, int tileY) {
		RegionSurfaceView view = view(engine);
		float tile = Math.min(view.getWidth() / 60f, view.getHeight() / 60f);
		float x = (view.getWidth() - tile * 60) / 2 + (tileX + 0.5f) * tile;
		float y = (view.getHeight() - tile * 60) / 2 + (tileY + 0.5f) * tile;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static StarTraderDbAdapter openGame() {
		DbCoreAdapter core = new DbCoreAdapter(RuntimeEnvironment.getApplication());
		core.open();
		int id = core.getActiveGame();
		core.close();
		return new StarTraderDbAdapter(RuntimeEnvironment.getApplication()).open("secrets_" + id);
	}

	/** Finds the first citizen tile of the kind (DockEvent / LandEvent) in the region's map. */
	static int[] citizenTile(RegionEngine engine, Class<?> eventType) {
		RegionSurfaceView view = view(engine);
		BlockCatalog blocks = new BlockCatalog();
		for (TiledObject o : view.getRegionViewModel().citizensInZone) {
			if (eventType.isInstance(blocks.getBlockModel(view.citizenAt(o.x, o.y).BlockId1).mEvent)) {
				return new int[] { o.x, o.y };
			}
		}
		throw new AssertionError("no citizen of " + eventType);
	}
}
