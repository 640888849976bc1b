package com.syderia.games.storyteller.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The Games table of the core database. Each row names a saved game, whose own database is
 * "secrets_" + _id. One row at most has active = 1.
 */
public abstract class DbCoreAdapterBase {

	protected Context mCtx;
	protected SQLiteDatabase mDb;

	public boolean isOpen() {
		return mDb != null && mDb.isOpen();
	}

	/**
	 * @return number of saved games
	 */
	public int count_Games() {
		Cursor cursor = mDb.rawQuery("SELECT COUNT(_id) as count FROM Games", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * Adds a game row. The active game is left as it was.
	 * 
	 * @return the new game id
	 */
	public long createNewGame(int characterId, int difficulty, String title) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("character_id", characterId);
		initialValues.put("difficulty", difficulty);
		initialValues.put("title", title);
		initialValues.put("active", 0);
		initialValues.put("created",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
		return mDb.insert("Games", null, initialValues);
	}

	/**
	 * Makes the given game the only active one; an unknown id leaves none active.
	 */
	public void updateActiveGame(int id) {
		mDb.execSQL("UPDATE Games SET active = (CASE WHEN _id = ? THEN 1 ELSE 0 END)",
				new Object[] { id });
	}

	/**
	 * @return the active game id, else the first game, else -1
	 */
	public int getActiveGame() {
		int id = firstId("SELECT _id FROM Games WHERE active = 1 ORDER BY _id LIMIT 1");
		return id == -1 ? getFirstGame() : id;
	}

	/**
	 * @return the lowest game id, or -1 when there is no game
	 */
	public int getFirstGame() {
		return firstId("SELECT _id FROM Games ORDER BY _id LIMIT 1");
	}

	/**
	 * @return the id in the query's first row, or -1 when it has none
	 */
	private int firstId(String sql) {
		int id = -1;
		Cursor cursor = mDb.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			id = cursor.getInt(0);
		}
		cursor.close();
		return id;
	}

	public void deleteGame(int id) {
		mDb.delete("Games", "_id = ?", new String[] { Integer.toString(id) });
	}

	/**
	 * @return all games, oldest first, positioned on the first row
	 */
	public Cursor readGames() {
		Cursor mCursor = mDb.query("Games",
				new String[] { "_id", "title", "character_id", "difficulty", "active", "created" },
				null, null, null, null, "_id");
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}
