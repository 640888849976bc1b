/*
 * Defines award type ids 0 to 47, the record of one award won by a character read from a database
 * row, and an icon table indexed by award type id. Most families come in tiers with consecutive
 * ids, so an id can index AWARD_ICONS directly.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.ageofpirates.R;

public class AwardModel {

	/**
	 * Ids run consecutively from 0, and AWARD_ICONS depends on that because it is indexed by these
	 * values.
	 */
	public final static int AWARD_0_SURVIVAL_1 = 0;
	public final static int AWARD_1_SURVIVAL_2 = 1;
	public final static int AWARD_2_SURVIVAL_3 = 2;	

	
	public final static int AWARD_3_TREASURE_1 = 3;
	public final static int AWARD_4_TREASURE_2 = 4;
	public final static int AWARD_5_TREASURE_3 = 5;

	
	public final static int AWARD_6_CITIES_1 = 6;
	public final static int AWARD_7_CITIES_2 = 7;
	public final static int AWARD_8_CITIES_3 = 8;

	public final static int AWARD_9_FAME_1 = 9;
	public final static int AWARD_10_FAME_2 = 10;
	public final static int AWARD_11_FAME_3 = 11;

	public final static int AWARD_12_HUNTER_1 = 	12;
	public final static int AWARD_13_HUNTER_2 = 	13;
	public final static int AWARD_14_HUNTER_3 = 	14;

	public final static int AWARD_15_DEMON_1 = 		15;
	public final static int AWARD_16_DEMON_2 = 		16;
	public final static int AWARD_17_DEMON_3 = 		17;

	public final static int AWARD_18_HUNTER_4 = 	18;
	public final static int AWARD_19_HUNTER_5 = 	19;
	public final static int AWARD_20_HUNTER_6 = 	20;

	public final static int AWARD_21_DEMON_4 = 		21;
	public final static int AWARD_22_DEMON_5 = 		22;

	public final static int AWARD_EXPLORER_20 = 		23;
	public final static int AWARD_EXPLORER_40 = 		24;
	public final static int AWARD_EXPLORER_60 = 		25;
	public final static int AWARD_EXPLORER_80 = 		26;
	public final static int AWARD_EXPLORER_100 = 		27;

	public final static int AWARD_REPUTATION_100 = 		28;
	public final static int AWARD_REPUTATION_200 = 		29;
	public final static int AWARD_REPUTATION_500 = 		30;
	public final static int AWARD_REPUTATION_1M = 		31;
	public final static int AWARD_REPUTATION_10M = 		32;

	public final static int AWARD_CENTURY2_CONTRACTOR = 	33;
	public final static int AWARD_CENTURY5_CONTRACTOR = 	34;
	public final static int AWARD_CENTURY10_CONTRACTOR = 	35;
	
	public final static int AWARD_WARLORD_20 = 		36;
	public final static int AWARD_WARLORD_40 = 		37;
	public final static int AWARD_WARLORD_60 = 		38;
	public final static int AWARD_WARLORD_80 = 		39;
	public final static int AWARD_WARLORD_100 = 	40;
	
	public final static int AWARD_RANK4 = 			41;
	public final static int AWARD_RANK8 = 			42;
	public final static int AWARD_RANK12 = 			43;

	public final static int AWARD_CONTRACTS5 = 		44;
	public final static int AWARD_CONTRACTS8 = 		45;
	public final static int AWARD_CENTURY_CONTRACTOR = 	46;
	public final static int AWARD_PERFECT_CONTRACTOR = 	47;

	
	/**
	 * This is the highest id, not the count: there are 48 ids, from 0 to 47.
	 */
	public final static int AWARD_MAX_NUM = 47;
	
	public int AwardTypeId;
	public long CharacterId;
	public int GameDifficult;
	public String mCharName;
	
	
	/**
	 * Sets only the type. CharacterId and GameDifficult stay 0 and mCharName stays null.
	 */
	public AwardModel(int awardTypeId) {
		this.AwardTypeId = awardTypeId;
	}
	
	/**
	 * The cursor must already be on a row. Columns are found by name, and getColumnIndexOrThrow
	 * throws IllegalArgumentException if a column is missing. character_id is read with getInt
	 * even though CharacterId is a long.
	 */
	public AwardModel(Cursor aCursor) {
		CharacterId = aCursor.getInt(aCursor.getColumnIndexOrThrow("character_id"));
		AwardTypeId = aCursor.getInt(aCursor.getColumnIndexOrThrow("award_type_id"));		
		GameDifficult = aCursor.getInt(aCursor.getColumnIndexOrThrow("game_difficulty"));		
		mCharName = aCursor.getString(aCursor.getColumnIndexOrThrow("character_display_name"));		
	}	
	
	
	/**
	 * Indexed by award type id. It has 49 entries, so every id from 0 to 47 has an icon; for
	 * example, AWARD_12_HUNTER_1 at index 12 gets the monsters icon.
	 */
	public final static int[] AWARD_ICONS = 
	{
		R.drawable.award_age_gold, 		R.drawable.award_age_gold, 		R.drawable.award_age_gold,
		R.drawable.award_riches_gold, 	R.drawable.award_riches_gold, 	R.drawable.award_riches_gold,
		R.drawable.award_explorer_gold, R.drawable.award_explorer_gold, R.drawable.award_explorer_gold,
		R.drawable.award_reputation_gold, R.drawable.award_reputation_gold, R.drawable.award_reputation_gold,
		R.drawable.award_monsters_gold, R.drawable.award_monsters_gold, R.drawable.award_monsters_gold,
		R.drawable.award_monsters_gold, R.drawable.award_monsters_gold, R.drawable.award_monsters_gold,
		R.drawable.award_monsters_gold, R.drawable.award_monsters_gold, R.drawable.award_monsters_gold,
		R.drawable.award_monsters_gold, R.drawable.award_monsters_gold,
		R.drawable.award_explorer_gold, R.drawable.award_explorer_gold, R.drawable.award_explorer_gold,
		R.drawable.award_explorer_gold, R.drawable.award_explorer_gold, R.drawable.award_reputation_gold,
		R.drawable.award_reputation_gold, R.drawable.award_reputation_gold, R.drawable.award_reputation_gold, 
		R.drawable.award_reputation_gold,
		R.drawable.award_riches_gold, 	R.drawable.award_riches_gold, 	R.drawable.award_riches_gold, 
		R.drawable.award_age_gold, 		R.drawable.award_age_gold,		R.drawable.award_age_gold, R.drawable.award_age_gold, R.drawable.award_age_gold,	
		R.drawable.award_reputation_gold,		R.drawable.award_reputation_gold,		R.drawable.award_reputation_gold, 
		R.drawable.award_age_gold, 		R.drawable.award_age_gold, 		R.drawable.award_age_gold, R.drawable.award_age_gold, 
	};
	
	
	
}
