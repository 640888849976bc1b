package com.syderia.games.storyteller.model;

import android.database.Cursor;

import com.syderia.games.storyteller.db.IGameDB;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The game row: who plays, where the ship is and the turn. The hooks below do nothing here; a
 * game overrides them to act on its own characters.
 */
public class GameModel implements Serializable {

	private static final long serialVersionUID = 2417750153386915502L;

	public int Character;
	public int Difficulty;
	public int Turn;
	public int Money;
	public int RegionId;
	public int TileX;
	public int TileY;

	/** Item id to count; empty until the game's items are loaded. */
	public HashMap<Integer, Integer> ItemsArray = new HashMap<Integer, Integer>();

	public GameModel() {
	}

	/**
	 * Reads the cursor's current row of the Game table.
	 */
	public GameModel(Cursor c) {
		Character = c.getInt(c.getColumnIndexOrThrow("character_id"));
		Difficulty = c.getInt(c.getColumnIndexOrThrow("difficulty"));
		Turn = c.getInt(c.getColumnIndexOrThrow("turn"));
		Money = c.getInt(c.getColumnIndexOrThrow("money"));
		RegionId = c.getInt(c.getColumnIndexOrThrow("region_id"));
		TileX = c.getInt(c.getColumnIndexOrThrow("tile_x"));
		TileY = c.getInt(c.getColumnIndexOrThrow("tile_y"));
	}

	public void addCharacter(int id, IGameDB db) {
	}

	public void addCharacterXP(int id, IGameDB db) {
	}

	public void addCharacterMove(int id, int count, IGameDB db) {
	}

	/**
	 * A positive id passes when it is the game's character, a negative id -n when the character is
	 * not n.
	 */
	public boolean hasCharacter(int id, IGameDB db) {
		if (id < 0) {
			return Character != -id;
		}
		return Character == id;
	}
}
