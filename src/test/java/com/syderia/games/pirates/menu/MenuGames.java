package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ShipModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Games made as a player makes them, through NewCharacter, and opened as the screens open them.
 */
public class MenuGames {

	/** Captain Stephen, a sandbox captain of empire 1, difficulty 6: region 28, tile 12,38. */
	public static final int SANDBOX = 1;
	/** Nathaniel Sveet, story 3: region 1, tile 16,31, block 261 queued. */
	public static final int STORY = 3;

	/** NewCharacter with the captain picked from the story list. */
	public static NewCharacter pickCaptain(int characterId) {
		NewCharacter nc = Robolectric.buildActivity(NewCharacter.class).setup().get();
		LinearLayout stories = (LinearLayout) nc.findViewById(R.id.new_character_group_story);
		String name = CharacterCatalog.Game_Characters[characterId].DisplayName;
		for (int i = 0; i < stories.getChildCount(); i++) {
			TextView title = (TextView) stories.getChildAt(i).findViewById(R.id.txt_new_game_title);
			if (name.contentEquals(title.getText())) {
				stories.getChildAt(i).performClick();
			}
		}
		idle(100);
		return nc;
	}

	/** Confirms the captain; the game is written once the posted creation has run. */
	public static NewCharacter newGame(int characterId, boolean skipIntro) {
		NewCharacter nc = pickCaptain(characterId);
		((CheckBox) nc.findViewById(R.id.new_character_skip_intro)).setChecked(skipIntro);
		nc.findViewById(R.id.confirm_new_character_create).performClick();
		idle(200);
		return nc;
	}

	/** A new game, intro skipped, on the map screen NewCharacter starts. */
	public static ActivityController<RegionEngine> newGameOnTheMap(int characterId) {
		Intent next = shadowOf(newGame(characterId, true)).getNextStartedActivity();
		assertEquals(RegionEngine.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RegionEngine.class, next).setup();
	}

	public static DbCoreAdapter core() {
		DbCoreAdapter core = new DbCoreAdapter(RuntimeEnvironment.getApplication());
		core.open();
		return core;
	}

	public static StarTraderDbAdapter openGame(int gameId) {
		return new StarTraderDbAdapter(RuntimeEnvironment.getApplication()).open("secrets_" + gameId);
	}

	/** The game database of the active game, as the screens open it. */
	public static StarTraderDbAdapter openActiveGame() {
		DbCoreAdapter core = core();
		int id = core.getActiveGame();
		core.close();
		return openGame(id);
	}

	public static GameCharacterModel character(StarTraderDbAdapter db) {
		Cursor c = db.fetchCharacter(1L);
		GameCharacterModel m = new GameCharacterModel(c);
		c.close();
		return m;
	}

	public static ShipModel ship(StarTraderDbAdapter db) {
		Cursor c = db.fetchShip(character(db).ShipID);
		ShipModel m = new ShipModel(c);
		c.close();
		return m;
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
