/*
 * Builds one game entry from the database row the cursor currently points at.
 */
package com.syderia.games.storyteller.model;

import android.database.Cursor;

import java.io.Serializable;

/**
 * One row of the core database's game list.
 */
public class CoreGameModel implements Serializable {

	private static final long serialVersionUID = -3021452906184213367L;

	public int Id;
	public String Title;
	public int Character;
	public int Difficulty;

	/**
	 * The cursor must already be on a row; getColumnIndexOrThrow throws IllegalArgumentException
	 * when a named column is missing from the query.
	 */
	public CoreGameModel(Cursor c) {
		Id = c.getInt(c.getColumnIndexOrThrow("_id"));
		Title = c.getString(c.getColumnIndexOrThrow("title"));
		Character = c.getInt(c.getColumnIndexOrThrow("character_id"));
		Difficulty = c.getInt(c.getColumnIndexOrThrow("difficulty"));
	}
}
