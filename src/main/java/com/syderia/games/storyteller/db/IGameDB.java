package com.syderia.games.storyteller.db;

import android.database.Cursor;

/**
 * The per-game database as the engine sees it: the game row, its states, items and the story
 * blocks queued per region. Cursor methods return the cursor already on its first row.
 */
public interface IGameDB {

	/** The single Game row. */
	Cursor readGame();

	/** Columns state_id and state_value (1 = set). */
	Cursor readGameStates();

	/** Column item_id, one row per item held. */
	Cursor readGameItems();

	/** Column 0 is the block id; rows in the order they were queued. */
	Cursor readGameBlocksByRegion(int regionId);

	/** Queues a block under a region; a block already queued is not added twice. */
	long insertNewGameBlock(int blockId, int regionId, int status);

	void deleteGameBlock(int blockId);

	void updateGameState(int stateId, int value);

	void updateGameGold(int money);

	void updateGameTurn(int turn);

	void updateGameZone(int regionId, int tileX, int tileY, int facing);

	/** Records the core database's id of this game. */
	void setCurrentGame(long coreGameId);
}
