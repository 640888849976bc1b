/*
 * Static parallel tables that describe playable characters, all indexed by the same character
 * number. Every boolean and per-character int array has eight slots, and slot 0 is a placeholder
 * (false or 0), matching the null first entry of Game_Characters. Each GameCharacterSpriteModel
 * carries its own number from 1 to 7, which equals its array index. A lookup for character n
 * therefore reads slot n of each table, for example Sandbox_Flag[n] and Starting_Faction[n].
 * Adding a character means appending one slot to every per-character array and one model to
 * Game_Characters, in the same position.
 */
package com.syderia.games.pirates.catalog;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.GameCharacterSpriteModel;

/*
   Character Catalog contains the pre-loaded set of characters used for the Age of Pirates
   trilogy.
*/

public class CharacterCatalog {

	/**
	 * Holds character numbers, not slot indexes, in display order: 3, 2, 1, 6, 5, 7. Number 4 and
	 * the placeholder 0 are absent, so only six of the seven characters appear; number 4 is also
	 * false in both play-flag arrays below.
	 */
	public static final int[] Display_Character_Order = {
        3, 
        2, 
        1, 
        6, 
        5,  
        7};
		
	/**
	 * Indexed by character number: true for 1, 2, 3, 5, 6 and 7, false for the placeholder 0 and
	 * for number 4.
	 */
	public static final boolean[] Allow_Character_Play = {
		false, true, true, true, false, true, true, true};
	
    /**
     * Holds the same values as Allow_Character_Play, slot by slot, but is a separate array, so the
     * two can differ if either one is edited.
     */
    public static final boolean[] Display_Character_Play = {
        false, true, true, true, false, true, true, true};

    /**
     * Only numbers 5, 6 and 7 are marked as needing the elite build, for example Captain Franco at
     * number 5.
     */
    public static final boolean[] Require_Character_Play_Elite = {
		false, false, false, false, false, true, true, true };
		
	/**
	 * True for numbers 1, 2, 5, 6 and 7. Number 3, Nathaniel Sveet, and number 4, Kathrina De
	 * Salle, are false, matching their non-sandbox descriptions in Game_Characters.
	 */
	public static final boolean[] Sandbox_Flag = {
		false, true, true, false, false, true, true, true };
		
	/**
	 * Per-character starting faction codes, for example 2 for number 3 and 1 for number 5; slot 0
	 * is the placeholder.
	 */
	public static final int[] Starting_Faction = {
		0, 
		0, 
		0, 
		2, 
		1,
		1, 
		2, 
		0 };
		
	/**
	 * Per-character starting profession codes; for example, number 6 starts with 5 and number 7
	 * with 1.
	 */
	public static final int[] Starting_Profession = {
		0, 
		0, 
		0, 
		1, 
		2,
		3, 
		5, 
		1 };

	
	// Array of game characters within the AoP trilogy
    public static final GameCharacterSpriteModel[] Game_Characters = {
        null,
        // ***********************************************
        // AOP IMAGES
        // ***********************************************
        // PC Characters
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Captain Stephen",
                "Male Sandbox", 1, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.character_pc_man, R.drawable.character_pc_man,
                R.drawable.character_pc_man, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Captain Raema",
                "Female Sandbox", 2, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.character_pc_woman, R.drawable.character_pc_woman,
                R.drawable.character_pc_woman, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Nathaniel Sveet",
                "For A Child's Life", 3, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.character_pc_man, R.drawable.character_pc_man,
                R.drawable.character_pc_man, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Kathrina De Salle",
                "Imprisoned Love", 4, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.character_pc_woman, R.drawable.character_pc_woman,
                R.drawable.character_pc_woman, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Captain Franco",
                "Male Sandbox", 5, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.officer_pirate, R.drawable.officer_pirate,
                R.drawable.officer_pirate, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Captain Christianna",
                "Female Sandbox", 6, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.officers_galda_fenn, R.drawable.officers_galda_fenn,
                R.drawable.officers_galda_fenn, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0),
        new GameCharacterSpriteModel(
                0,
                0, 1,
                1, 1, "Captain Okimoss",
                "Male Sandbox", 7, R.drawable.icon, R.drawable.icon, R.drawable.icon, true,
                new int[] { R.drawable.icon, R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon,
                    R.drawable.icon, R.drawable.icon }, new int[] { R.drawable.icon, R.drawable.icon,
                R.drawable.icon }, R.drawable.officers_dunedin_paz, R.drawable.officers_dunedin_paz,
                R.drawable.officers_dunedin_paz, R.drawable.icon,R.drawable.icon,R.drawable.icon,R.drawable.icon, R.drawable.icon,
                1, 0, 0, 0) };

}
