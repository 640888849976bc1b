package com.syderia.games.storyteller.db;

import com.syderia.games.storyteller.model.block.BlockModel;

/**
 * Static helpers that write the engine's part of a game.
 */
public class GameDataManager {

	/**
	 * Queues the block under the region it is filed in.
	 */
	public static void InsertBlock(BlockModel block, IGameDB db, int status) {
		db.insertNewGameBlock(block.Id, block.RegionId, status);
	}

	public static void SetCurrentGame(long coreGameId, IGameDB db) {
		db.setCurrentGame(coreGameId);
	}
}
