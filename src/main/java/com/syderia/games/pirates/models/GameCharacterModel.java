/*
 * Holds one game character's attributes, skills, progress, faction standing and three officer
 * slots. An instance is built either from explicit values or from a database row through
 * LoadCursor, which also derives the officer capability flags from the slots. The stat-level
 * methods share one rule: the eleven stat and skill values are summed, with 50 points needed for
 * level 1 and PointsPerLevel more for each level after. CharacterGameLevel instead grows with
 * elapsed turns, scaled by difficulty.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.ageofpirates.R;

import java.io.Serializable;
import java.util.ArrayList;

public class GameCharacterModel implements Serializable {

	private static final long serialVersionUID = 4275065831518767272L;

	public static class Types {
        public static final int STAR_TRADER = 0;
        public static final int MERCHANT = 1;
		public static final int SMUGGLER = 2;
		public static final int PIRATE = 3;
        public static final int HUNTER = 4;
        public static final int OFFICER = 5;
        public static final int EXPLORER = 6;
        public static final int CAPTAIN = 7;
        public static final int SPY = 8;
        public static final int ZEALOT = 9;
	}
	
	/**
	 * Stat points needed per level above the 50-point base used by CharacterLevel and
	 * calculateLevelRequirement.
	 */
	private static final int PointsPerLevel = 6;	
	
	public static final int OFFICER_NONE = 0;
	public static final int OFFICER_MARCEN = 1;
	public static final int OFFICER_MARKOS = 2;	
	public static final int OFFICER_GALDA = 3;
	public static final int OFFICER_HOLLY = 4;
	public static final int OFFICER_NATHAN = 5;
	public static final int OFFICER_DUNEDIN = 6;
	public static final int OFFICER_KEZAR = 7;
    public static final int OFFICER_HAWKE = 8;
    public static final int[] OFFICER_IMAGES = {
        OFFICER_NONE,
        R.drawable.officers_kezar_mandall,
        R.drawable.officers_markos_greenmarket,
        R.drawable.officers_galda_fenn,
        R.drawable.character_pc_woman,
        R.drawable.character_pc_man,
        R.drawable.officers_dunedin_paz,
        R.drawable.officers_kezar_mandall,        
        R.drawable.officer_doctor,
        R.drawable.npc_generic_sailor
    };

	/**
	 * The eleven values from Strength to Tactics are the ones summed for level. The rest hold
	 * progress, money, status and faction standing.
	 */
	public int Strength, Quickness, Wisdom, Charisma, Negotiate, Intimidate,
			Pilot, Explorer, Warrior, Stealth,Tactics, Turn, Experience, ExperienceTotal, ShipID, Credits,
            EmpireID, Health, CharacterStatus, GameDifficult, hatedPirate, buccaneerHated;
	public long Id;
	public String DisplayName, CharacterDate;
	public int CharacterTypeId;

    public boolean EnemyWasAttacked = false;
    public boolean EnemyIsHostile = false;
    public int EnemyType = 0;
    public boolean DirtyFlag = false;

    /**
     * Officer slots hold OFFICER_ constants, and OFFICER_NONE marks an empty slot.
     */
    public int Officer1 = OFFICER_NONE;
    public int Officer2 = OFFICER_NONE;
    public int Officer3 = OFFICER_NONE;

    public boolean hasSpyOfficer;
    public boolean hasVetOfficer;
    public boolean hasMilOfficer;
    public boolean hasPilotOfficer;
    public boolean hasOfficerSpace;
    public boolean hasPoliOfficer;
    public boolean hasMateOfficer;
    public boolean hasSmugOfficer;
    public boolean hasMechOfficer;

    /**
     * Filled by LoadCursor from the three slots, in slot order.
     */
    public ArrayList<Integer> officerList = new ArrayList<Integer>(3);

    public int CharacterSectorId;
	/**
	 * Stores the given stats, ship, empire, name, id, difficulty and status. It puts
	 * character_type into EnemyType rather than CharacterTypeId. Turn, Credits, Health, experience
	 * and the officer flags stay at their defaults of zero or false.
	 */
	public GameCharacterModel(int Quickness, int Wisdom, int Strength,
			int Charisma, int Negotiate, int Intimidate, int Pilot, int Explorer,
			int Warrior, int Stealth, int Tactics, int ShipID, int EmpireID,
			String DisplayName, long id, int game_diff, int character_state, int character_type, int current_scene) {
		this.Quickness = Quickness;
		this.Wisdom = Wisdom;
		this.Strength = Strength;
		this.Charisma = Charisma;
		this.Negotiate = Negotiate;
		this.Intimidate = Intimidate;
		this.Pilot = Pilot;
		this.Explorer = Explorer;
		this.Warrior = Warrior;
		this.Stealth = Stealth;
		this.Tactics = Tactics;
		
		this.ShipID = ShipID;
		this.EmpireID = EmpireID;
		this.DisplayName = DisplayName;
		this.Id = id;
		GameDifficult = game_diff;
		CharacterStatus = character_state;
        EnemyType = character_type;
	}

	/**
	 * Builds the character from the cursor's current row; see LoadCursor for the columns required.
	 */
	public GameCharacterModel(Cursor cCharacter) {
		LoadCursor(cCharacter);
	}
		
	/**
	 * Sums the eleven stats, subtracts 50, divides by PointsPerLevel with Java truncation, and
	 * adds one. A sum of 62 gives 12 / 6 + 1 = 3, and 55 gives 1. A sum of 45 also gives 1 because
	 * -5 / 6 truncates to 0, while 44 gives 0.
	 */
	public int CharacterLevel() {
		return (((Quickness + Wisdom + Stealth + Charisma + Negotiate + Intimidate +
				   Pilot + Explorer + Warrior + Strength + Tactics - 50 ) / PointsPerLevel) + 1);		
	}
	
	/**
	 * Raw sum that CharacterLevel works from, for comparison with calculateLevelRequirement.
	 */
	public int calculateCharacterLevelStatRequirement() {
		return Quickness + Wisdom + Stealth + Charisma + Negotiate + Intimidate + Pilot + Explorer + Warrior + Strength + Tactics;
	}
	
	/**
	 * Inverse of CharacterLevel: the smallest stat sum for a level, so level 3 needs 50 + 2 * 6 =
	 * 62.
	 */
	public int calculateLevelRequirement(int level_id) {
		int level = level_id;		
		return 50 + ((level - 1) * PointsPerLevel);
	}
	
	/**
	 * Turns per game level are 50 times difficulty plus 400, and partial periods round up. With
	 * difficulty 2 the period is 500, so turn 1200 gives ceil(2.4) = 3, while turn 0 gives 1
	 * because of the floor.
	 */
	public int CharacterGameLevel() {
		int level = (int) Math.ceil(Turn / (double) ((50 * GameDifficult)+400));
		return (level <= 1) ? 1 : level;
	}

	/**
	 * Reads every field from the cursor's current row by column name. getColumnIndexOrThrow throws
	 * IllegalArgumentException if a column is missing, so the query must select all of these
	 * columns. The officer flags are only ever set to true here, and officerList is appended to
	 * rather than cleared. The results therefore match the slots only on a fresh object, as the
	 * Cursor constructor provides.
	 */
	public void LoadCursor(Cursor cCharacter) {
		Quickness = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Quickness_Stat"));
		Wisdom = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Wisdom_Stat"));
		Strength = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Strength_Stat"));
		Charisma = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Charisma_Stat"));
		Negotiate = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("negotiate_skill"));
		Intimidate = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("intimidate_skill"));
		Pilot = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("pilot_skill"));
		Explorer = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("explorer_skill"));
		Warrior = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("warrior_skill"));
		Stealth = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("stealth_skill"));
		Tactics = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("tactics_skill"));
		ShipID = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("character_ship_id"));
		EmpireID = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("character_empire_id"));
		DisplayName = cCharacter.getString(cCharacter
				.getColumnIndexOrThrow("display_name"));
		Id = cCharacter.getLong(cCharacter
				.getColumnIndexOrThrow("_id"));
		Turn = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Turn"));
		CharacterSectorId = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("character_sector_id"));
		Credits = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Credits"));
		Health = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("Health"));		
		CharacterStatus = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("character_status"));
		GameDifficult = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("game_difficulty"));
		Experience = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("current_xp"));
		ExperienceTotal = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("total_xp"));
		hatedPirate = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("syndicate_criminal"));
        buccaneerHated = cCharacter.getInt(cCharacter
                .getColumnIndexOrThrow("clan_criminal"));
		CharacterTypeId = cCharacter.getInt(cCharacter
				.getColumnIndexOrThrow("character_type"));		
		CharacterDate = cCharacter.getString(cCharacter
				.getColumnIndexOrThrow("character_date"));

        Officer1 = cCharacter.getInt(cCharacter.getColumnIndexOrThrow("c_up_1"));
        Officer2 = cCharacter.getInt(cCharacter.getColumnIndexOrThrow("c_up_2"));
        Officer3 = cCharacter.getInt(cCharacter.getColumnIndexOrThrow("c_up_3"));

        officerList.add(Officer1);
        officerList.add(Officer2);
        officerList.add(Officer3);

        // Each officer present in any slot turns on two capability flags. The slot it sits in does
        // not matter, and a 0 in a slot matches none of these checks.
        if(officerList.contains(GameCharacterModel.OFFICER_MARCEN)) {
            hasMechOfficer = true;
            hasMateOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_MARKOS)) {
            hasSmugOfficer = true;
            hasPoliOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_KEZAR)) {
            hasMateOfficer = true;
            hasPilotOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_HOLLY)) {
            hasSpyOfficer = true;
            hasVetOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_GALDA)) {
            hasMilOfficer = true;
            hasVetOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_NATHAN)) {
            hasMilOfficer = true;
            hasPilotOfficer = true;
        }

        if(officerList.contains(GameCharacterModel.OFFICER_DUNEDIN)) {
            hasSmugOfficer = true;
            hasPoliOfficer = true;
        }
        // A second OFFICER_KEZAR check, so that officer ends with the mate, pilot and mech flags.
        if(officerList.contains(GameCharacterModel.OFFICER_KEZAR)) {
            hasMechOfficer = true;
            hasMateOfficer = true;
        }
        if(officerList.contains(GameCharacterModel.OFFICER_HAWKE)) {
            hasPoliOfficer = true;
            hasMechOfficer = true;
        }

        // A free slot is any slot still holding OFFICER_NONE.
        if(Officer1 == OFFICER_NONE || Officer2 == OFFICER_NONE || Officer3 == OFFICER_NONE)
            hasOfficerSpace = true;
	}

}
