package com.syderia.games.storyteller.model.block;

import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.model.GameModel;

import java.util.HashMap;

/**
 * What must hold for a block to run. Arguments, in order (0 = no rule):
 * 1-4 game states: n must be set, -n must not be set;
 * 5 character: passed to GameModel.hasCharacter (n: is n, -n: is not n);
 * 6-9 items: n must be held, -n must not be held;
 * 10 gold the game must have at least;
 * 11 reputation the captain must have at least;
 * 12 not used.
 */
public class Precondition {

	public int[] states;
	public int character;
	public int[] items;
	public int gold;
	public int rep;

	public Precondition(int state1, int state2, int state3, int state4, int character, int item1,
			int item2, int item3, int item4, int gold, int rep, int a12) {
		this.states = new int[] { state1, state2, state3, state4 };
		this.character = character;
		this.items = new int[] { item1, item2, item3, item4 };
		this.gold = gold;
		this.rep = rep;
	}

	public boolean evalPreCond(HashMap<Integer, Boolean> gameStates, GameModel game,
			HashMap<Integer, Integer> gameItems, int repNow, IGameDB db) {
		for (int s : states) {
			if (s != 0 && isSet(gameStates, Math.abs(s)) != (s > 0)) {
				return false;
			}
		}
		if (character != 0 && !game.hasCharacter(character, db)) {
			return false;
		}
		for (int i : items) {
			if (i != 0 && (gameItems != null && gameItems.containsKey(Math.abs(i))) != (i > 0)) {
				return false;
			}
		}
		if (gold != 0 && game.Money < gold) {
			return false;
		}
		if (rep != 0 && repNow < rep) {
			return false;
		}
		return true;
	}

	private static boolean isSet(HashMap<Integer, Boolean> gameStates, int state) {
		return gameStates != null && Boolean.TRUE.equals(gameStates.get(state));
	}
}
