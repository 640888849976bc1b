/*
 * Copies one character's Score row into plain int fields, one per column and under the column's
 * own name. The copy is taken once, when the model is built from a cursor positioned on that row,
 * so later changes to the row do not show here until a new model is read.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import java.io.Serializable;

/**
 * The character's score row (Score); each field is the column of the same name.
 */
public class ScoreModel implements Serializable {

	/**
	 * Fixed so that a serialized instance stays readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = -1180427153962279520L;

	public int score_b, score_bw, score_bl;
	public int score_acc, score_rej, score_won, score_fal, score_exp;
	public int score_mute, score_loot, score_pris, score_srch;
	public int score_dest, score_crew, score_crgo, score_ship;
	public int score_harv, score_expl;

	/**
	 * The cursor must be on a row; any of the eighteen columns missing throws
	 * IllegalArgumentException from getColumnIndexOrThrow.
	 */
	public ScoreModel(Cursor c) {
		score_b = c.getInt(c.getColumnIndexOrThrow("score_b"));
		score_bw = c.getInt(c.getColumnIndexOrThrow("score_bw"));
		score_bl = c.getInt(c.getColumnIndexOrThrow("score_bl"));
		score_acc = c.getInt(c.getColumnIndexOrThrow("score_acc"));
		score_rej = c.getInt(c.getColumnIndexOrThrow("score_rej"));
		score_won = c.getInt(c.getColumnIndexOrThrow("score_won"));
		score_fal = c.getInt(c.getColumnIndexOrThrow("score_fal"));
		score_exp = c.getInt(c.getColumnIndexOrThrow("score_exp"));
		score_mute = c.getInt(c.getColumnIndexOrThrow("score_mute"));
		score_loot = c.getInt(c.getColumnIndexOrThrow("score_loot"));
		score_pris = c.getInt(c.getColumnIndexOrThrow("score_pris"));
		score_srch = c.getInt(c.getColumnIndexOrThrow("score_srch"));
		score_dest = c.getInt(c.getColumnIndexOrThrow("score_dest"));
		score_crew = c.getInt(c.getColumnIndexOrThrow("score_crew"));
		score_crgo = c.getInt(c.getColumnIndexOrThrow("score_crgo"));
		score_ship = c.getInt(c.getColumnIndexOrThrow("score_ship"));
		score_harv = c.getInt(c.getColumnIndexOrThrow("score_harv"));
		score_expl = c.getInt(c.getColumnIndexOrThrow("score_expl"));
	}

}
