package com.syderia.games.pirates.models;

import android.database.Cursor;

import java.io.Serializable;

/**
 * The game-wide settings row (WorldState).
 */
public class WorldStateModel implements Serializable {

	private static final long serialVersionUID = -2871460293554198716L;

	/**
	 * One of Codes.DeathMode: 0 unkillable ... 3 permadeath.
	 */
	public int DeathMode;

	public WorldStateModel(Cursor c) {
		DeathMode = c.getInt(c.getColumnIndexOrThrow("death_mode"));
	}

}
