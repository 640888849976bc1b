package com.syderia.games.storyteller.db;

import android.database.Cursor;

/**
 * The core database as the game sees it: the list of saved games and the unlocks.
 */
public interface ICoreDB {

	public boolean isOpen();

	public void close();

	public int count_Games();

	public long createNewGame(int characterId, int difficulty, String title);

	public void updateActiveGame(int id);

	public int getActiveGame();

	public int getFirstGame();

	public void deleteGame(int id);

	public Cursor readGames();

	public Cursor fetchUnlocks();

	public int countUnlocks(int locked);

	public Boolean addUnlock(int typeId);
}
