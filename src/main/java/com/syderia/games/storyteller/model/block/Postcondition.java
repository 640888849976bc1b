package com.syderia.games.storyteller.model.block;

import android.content.res.Resources;

import com.syderia.games.storyteller.catalog.IBlockCatalog;
import com.syderia.games.storyteller.catalog.IRegionCatalog;
import com.syderia.games.storyteller.db.GameDataManager;
import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.model.GameModel;

/**
 * What a block leaves behind. Arguments, in order (0 = nothing):
 * 1-4 game states: n is set, -n is cleared;
 * 5-9 not used;
 * 10 xp and 11 gold (a negative amount is paid), read by the game's own half of the
 * postcondition as well;
 * 12 character passed to GameModel.addCharacter;
 * 13 move_char, the drawable shown on the block's button;
 * 14 not used;
 * 15 the next block to queue;
 * 16 another block to queue, or -n to take block n off the queue;
 * 17 1 takes this block off the queue once it has run.
 */
public class Postcondition {

	public int[] states;
	public int xp;
	public int gold;
	public int character;
	public int move_char;
	public int nextBlock;
	public int linkBlock;
	public int removeBlock;

	public Postcondition(int state1, int state2, int state3, int state4, int a5, int a6, int a7,
			int a8, int a9, int xp, int gold, int character, int moveChar, int a14, int nextBlock,
			int linkBlock, int removeBlock) {
		this.states = new int[] { state1, state2, state3, state4 };
		this.xp = xp;
		this.gold = gold;
		this.character = character;
		this.move_char = moveChar;
		this.nextBlock = nextBlock;
		this.linkBlock = linkBlock;
		this.removeBlock = removeBlock;
	}

	/**
	 * Writes the states, the gold into the game row, the character, and the queue changes. XP is
	 * left to the game's own half (ApGameModel.executePostConditionST), which knows the captain.
	 */
	public void executePostCondition(IGameDB db, GameModel game, Resources res, int blockId,
			IBlockCatalog blocks, IRegionCatalog regions) {
		for (int s : states) {
			if (s != 0) {
				db.updateGameState(Math.abs(s), s > 0 ? 1 : 0);
			}
		}
		if (gold != 0) {
			game.Money += gold;
			db.updateGameGold(game.Money);
		}
		if (character != 0) {
			game.addCharacter(character, db);
		}
		if (removeBlock == 1) {
			db.deleteGameBlock(blockId);
		}
		if (nextBlock > 0) {
			GameDataManager.InsertBlock(blocks.getBlockModel(nextBlock), db, 0);
		}
		if (linkBlock > 0) {
			GameDataManager.InsertBlock(blocks.getBlockModel(linkBlock), db, 0);
		} else if (linkBlock < 0) {
			db.deleteGameBlock(-linkBlock);
		}
	}
}
