package com.syderia.games.pirates.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Games made as a player makes them, through NewCharacter.
 */
public class MenuGames {

	/** Captain Stephen, a sandbox captain. */
	public static final int SANDBOX = 1;
	/** Nathaniel Sveet, a story captain. */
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

	public static DbCoreAdapter core() {
		DbCoreAdapter core = new DbCoreAdapter(RuntimeEnvironment.getApplication());
		core.open();
		return core;
	}

	public static StarTraderDbAdapter openGame(int gameId) {
		return new StarTraderDbAdapter(RuntimeEnvironment.getApplication()).open("secrets_" + gameId);
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
