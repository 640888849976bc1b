/*
 * Holds the credits and goods amounts of one stash, copied from a row by the Cursor constructor or
 * left at 0 by the empty one. The column names put the good first and end in _hold, while the
 * fields are named the other way round.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import java.io.Serializable;

/**
 * Goods buried at a land site (a Stash row). The no-arg constructor is an empty stash.
 */
public class StashModel implements Serializable {

	/**
	 * Fixed so that a serialized instance stays readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 4395121863380934553L;

	public long Id;
	public int Credits;
	public int Hold_Artifacts, Hold_Chemicals, Hold_Clothing, Hold_Crystals, Hold_Electronics,
			Hold_Lux_Rations, Hold_Metals, Hold_Plants, Hold_Rations, Hold_Records, Hold_Spice,
			Hold_Vodka, Hold_Weapons;

	/**
	 * Id stays 0 and every amount stays 0.
	 */
	public StashModel() { }

	/**
	 * The cursor must be on a row; a missing column throws IllegalArgumentException from
	 * getColumnIndexOrThrow.
	 */
	public StashModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		Credits = c.getInt(c.getColumnIndexOrThrow("credits"));
		Hold_Artifacts = c.getInt(c.getColumnIndexOrThrow("artifacts_hold"));
		Hold_Chemicals = c.getInt(c.getColumnIndexOrThrow("chemicals_hold"));
		Hold_Clothing = c.getInt(c.getColumnIndexOrThrow("clothing_hold"));
		Hold_Crystals = c.getInt(c.getColumnIndexOrThrow("crystals_hold"));
		Hold_Electronics = c.getInt(c.getColumnIndexOrThrow("electronics_hold"));
		Hold_Lux_Rations = c.getInt(c.getColumnIndexOrThrow("lux_rations_hold"));
		Hold_Metals = c.getInt(c.getColumnIndexOrThrow("metals_hold"));
		Hold_Plants = c.getInt(c.getColumnIndexOrThrow("plants_hold"));
		Hold_Rations = c.getInt(c.getColumnIndexOrThrow("rations_hold"));
		Hold_Records = c.getInt(c.getColumnIndexOrThrow("records_hold"));
		Hold_Spice = c.getInt(c.getColumnIndexOrThrow("spice_hold"));
		Hold_Vodka = c.getInt(c.getColumnIndexOrThrow("vodka_hold"));
		Hold_Weapons = c.getInt(c.getColumnIndexOrThrow("weapons_hold"));
	}

}
