/*
 * Holds the game's shared constants: integer codes grouped in nested classes, string keys, name
 * tables, and lookup arrays whose positions match those codes. Several arrays are read at the
 * index given by a sibling constant's value, so the order of their entries carries meaning. A few
 * fields are public static but not final: the rumor counts, the level and ship limits, the empire
 * count and two ArrayLists. Any code can reassign or edit these, and every reader then sees the
 * change. There are no methods, so no call order applies.
 */
package com.syderia.games.pirates.db;

import com.syderia.games.ageofpirates.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Container class for all constants used by the game.
 *
 */
public class Codes {

    /**
     * LOG and LOGTAG hold the same string, so log output tagged with either one is grouped
     * together.
     */
    public static final String LOG = "com.syderia.games.ageofpirates";
    public static final String LOGTAG = "com.syderia.games.ageofpirates";
    /**
     * Absolute path strings tie the data to one fixed app data directory; the second one is a
     * prefix that something must append to before it names a file.
     */
    public static final String DATABASE_SECRETS = "/data/data/com.syderia.games.ageofpirates/databases/secrets";
    public static final String DATABASE_SECRETS_STORE_BASE = "/data/data/com.syderia.games.ageofpirates/secrets_";
    public static final int CREDIT_MULTIPLER = 1800;
	public static final int ID_OF_MAIN_CHAR = 1;
    /**
     * Equal to ResultCodes.RESULT_DEAD, so a value compared against either constant gives the same
     * outcome.
     */
    public static final int RESULT_DEAD = 999;
    /**
     * Declared as int, so it can be compared directly against a counter.
     */
    public static final int MAX_CONFLICT_COUNT = 7;

    /**
     * Declared as floats, so arithmetic that mixes these with ints is done in floating point.
     */
    public static final float SUPPLY_USAGE_VALUE = 45.f;
    public static final float LUX_SUPPLY_USAGE_VALUE = 60.f;

    /**
     * The eight facing values are distinct and cover 1 to 8 with no zero. They can therefore index
     * rows and columns 1 to 8 of WindTurnMatrix.WIND_TURNS directly.
     */
    public static final class FacingDirection {
        public static final int NORTH = 3;
        public static final int SOUTH = 1;
        public static final int EAST = 4;
        public static final int WEST = 2;
        public static final int NORTHEAST = 8;
        public static final int NORTHWEST = 7;
        public static final int SOUTHEAST = 6;
        public static final int SOUTHWEST = 5;
    }

    /**
     * NONE is -1 so it cannot clash with the four directions, which are numbered 0 to 3 clockwise
     * from NORTH. These numbers do not match FacingDirection or Result.MOVE_*, so a value from one
     * set must be mapped before it is used with another.
     */
    public static final class Region_to_Region_Nav_Directions {
        public static final int NONE = -1;
        public static final int NORTH = 0;
        public static final int EAST = 1;
        public static final int SOUTH = 2;
        public static final int WEST = 3;
    }

    public static final class WindTurnMatrix {
        /**
         * Rows 1 to 8 each hold nine entries, starting with 0, so they can be read with
         * FacingDirection values as both indices. Where row and column are the same direction the
         * entry is -3. Where they are opposite it is 2: for example, [SOUTH=1][NORTH=3] is 2 and
         * [SOUTHWEST=5][NORTHEAST=8] is 2. Perpendicular cardinal pairs such as [1][2] give 0, and
         * mixed cardinal and diagonal pairs give -1 or 1.
         */
        public static final int[][] WIND_TURNS = {
            {1, 1, 1, 1, 1, 1, 1, 1},
            {0, -3, 0, 2, 0, -1, -1, 1, 1},
            {0, 0, -3, 0, 2, -1, 1, -1, 1},
            {0, 2, 0, -3, 0, 1, 1, -1, -1},
            {0, 0, 2, 0, -3, 1, -1, 1, -1},
            {0, -1, -1, 1, 1, -3, 0, 0, 2},
            {0, -1, 1, 1, -1, 0, -3, 2, 0},
            {0, 1, -1, -1, 1, 0, 2, -3, 0},
            {0, 1, 1, -1, -1, 2, 0, 0, -3}
        };
        public static final byte[] WIND_CODES = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };
    }

    public static final class EncounterLocation {
        public static final int DEEP_SEA = 1;
        public static final int TAVERN = 2;
    }

    /**
     * Codes start at 1; index 0 of AttributeNames is kept as "None" for this reason.
     */
    public static final class Attributes {
        public static final int CHARM = 1;	
        public static final int INTELLIGENCE = 2;	
        public static final int DEXTERITY = 3;
        public static final int STRENGTH = 4;
    };
    
    /**
     * Read at the index given by an Attributes code. For example,
     * AttributeNames[Attributes.DEXTERITY] is AttributeNames[3], which is "Dexterity". Inserting
     * or reordering an entry shifts every name after it.
     */
    public static final String[] AttributeNames = { 
        "None",
        "Charm",
        "Intelligence",
        "Dexterity",
        "Strength"
    };
    
    public static final class Abilities {
        public static final int GATHERING = 1;
        public static final int SAILING = 2;
        public static final int HAGGLE = 3;
        public static final int COMMANDING = 4;
        public static final int NAVIGATING = 5;
        public static final int FENCING = 6;
        public static final int INTIMIDATING = 7;
    };
    
    /**
     * Read at the index given by an Abilities code, with "None" at 0. For example,
     * AbilityNames[Abilities.COMMANDING] is AbilityNames[4], which is "Command". The label text
     * differs from the constant name, so these strings are not derived from the identifiers.
     */
    public static final String[] AbilityNames = { 
        "None",
        "Gathering",
        "Sailing",
        "Haggle",
        "Command",
        "Navigate",
        "Fencing",
        "Intimidation"
    };
    
    /**
     * The turn outcome codes run from -1 to 8 and are all distinct. TURN_ERROR alone is negative,
     * so a check for a value below zero singles it out.
     */
    public static final int TURN_ERROR = -1;
    public static final int NO_TURN_RESULT = 0;
    public static final int TURN_CONSUMED = 1;
    public static final int TURN_COMBAT_REQUIRED = 2;
    public static final int TURN_MOVE_SHIP = 3;
    public static final int TURN_LAND_SHIP = 4;
    public static final int TURN_DOCK_SHIP = 5;
    public static final int TURN_CONTRACT = 6;
    public static final int TURN_MUTINY = 7;
    public static final int TURN_SUCCESS = 8;

    /**
     * The eight difficulty codes are consecutive from 0 to 7, in the order declared.
     */
    public static final class GameDifficulty {
        public static final int GAME_DIFF_IMPOSS = 0;
        public static final int GAME_DIFF_INSANE = 1;
        public static final int GAME_DIFF_CRAZY = 2;
        public static final int GAME_DIFF_HARD = 3;
        public static final int GAME_DIFF_DIFFICULT = 4;
        public static final int GAME_DIFF_CHALLENGE = 5;
        public static final int GAME_DIFF_NORM = 6;
        public static final int GAME_DIFF_BASIC = 7;
    }
    
    /**
     * The action codes are consecutive from 0 to 8.
     */
    public static final class ItemActions {
        public static final int CONTRACT_PACKAGE = 0;
        public static final int MEDICAL_HEALING = 1;
        public static final int MAGLOCK_ACTION = 2;
        public static final int STIM_HEALING = 3;
        public static final int ROUNDS_PISTOL = 4;
        public static final int ROUNDS_AUTO = 5;
        public static final int ROUNDS_HEAVY = 6;
        public static final int LINK_COMPUTER = 7;
        public static final int ADD_CONTACT = 8;  
    }
    
    public static final class Items {
        public static final int PACKAGE = 4;
    }
    
    /**
     * Contract types (0 to 5) and contract actions (0 to 1) reuse the same small numbers. A stored
     * value only makes sense when it is known which of the two sets it belongs to.
     */
    public static final class Contracts {
        public static final int CONTRACT_TYPE_PICKUP = 0;
        public static final int CONTRACT_TYPE_DELIVER = 1;
        public static final int CONTRACT_TYPE_DESTROY = 2;
        public static final int CONTRACT_TYPE_MESSAGE = 3;
        public static final int CONTRACT_TYPE_BOUNTY = 4;
        public static final int CONTRACT_TYPE_PASSAGE = 5;

        public static final int CONTRACT_ACTION_SHOP = 0;
        public static final int CONTRACT_ACTION_TOWER = 1;
    }    

    /**
     * The menu codes are consecutive from 0 to 7, in declared order.
     */
    public static final class Menu {
        public static final int MENU_STATUS = 0;
        public static final int MENU_CONTRACTS = 1;
        public static final int MENU_CENTER = 2;
        public static final int MENU_MAP = 3;
        public static final int MENU_HELP = 4;
        public static final int MENU_OPTIONS = 5;
        public static final int MENU_SCORE = 6;
        public static final int MENU_QUIT = 7;
    }

    public static final class Constants {
        public static final int START_REGION_ID = 31;
        public static final int RECOVER_REGION_ID = 32;

    }

    /**
     * Values run from 1 to 14, then 16 and 20; 15 and 17 to 19 are unused. MOVE_NORTH to MOVE_WEST
     * are numbered 1 to 4, one higher than the matching Region_to_Region_Nav_Directions values.
     */
    public static final class Result {
        public static final int MOVE_NORTH = 1;
        public static final int MOVE_EAST = 2;
        public static final int MOVE_SOUTH = 3;
        public static final int MOVE_WEST = 4;
        public static final int MOVE_NO_DIR = 5;
        public static final int MOVE_BLOCK_TRIGGERED = 6;
        public static final int COMBAT_REQUIRED = 7;
        public static final int TAXI_REQUIRED = 8;
        public static final int NAVI_REQUIRED = 9;
        public static final int BLOCK_COMBAT_REQUIRED = 10;
        public static final int TARGET_KILLED = 11;
        public static final int TARGET_DOWN = 12;
        public static final int TARGET_KILLED_BOSS = 13;
        public static final int TARGET_DOWN_BOSS = 14;
        public static final int GAME_OVER = 16;
        public static final int ENCOUNTER_RESULT = 20;
    }
    
    /**
     * Each key is a distinct string. Any value stored under one of these keys can only be read
     * back with the exact same string, so renaming a key cuts off data saved under the old one.
     */
    public static final class Extras {
        public static final String COMBAT_ID = "combatid";
        public static final String GAME_ID = "g";
        public static final String GAME_NAME = "gt";
        public static final String GAME_DIFF = "gd";
        public static final String CHARACTER_ID = "c";
        public static final String JOB_TEMPLATE_ID = "gjid";
        public static final String KEY_JOB_MODEL = "jmod";
        public static final String KEY_GAME_MODEL = "nullnilla";
        public static final String KEY_ITEM_ID = "iid";
        public static final String KEY_CHARACTER_ID = "cid";
        public static final String KEY_CONTACT_ID = "con_id";
        public static final String KEY_SHOP_ID = "sid";
        public static final String KEY_WEAPON_ID = "attwepid";
        public static final String KEY_NORTH = "n";
        public static final String KEY_SOUTH = "s";
        public static final String KEY_EAST = "e";
        public static final String KEY_WEST = "w";
        public static final String KEY_X = "XXxX";
        public static final String KEY_Y = "YYyY";
        public static final String KEY_MONSTER_MODEL = "mmod";
        public static final String KEY_ENCOUNTER_RESULT = "EncRes";
        public static final String KEY_CARDINAL_DIR = "compss";
        public static final String KEY_BLOCK_MODEL = "bmod";
        public static final String KEY_BLOCK_MODEL_ALIST = "abmodl";
        public static final String KEY_BLOCK_ID = "bmodid";
        public static final String KEY_TMX = "tmx";
        public static final String KEY_REGION_MODEL = "rmod";
        public static final String KEY_CHARACTER_MODEL = "scim";
        public static final String KEY_CINEMA_ID = "cinkey";
        public static final String KEY_OFFICER_ID = "ofrkey";
    };

    /**
     * The 44 request codes are distinct and cover 1 to 44. BATTLE_SCREEN (3) is declared after
     * WALKI_SCREEN (4), so the declaration order does not follow the numbering.
     */
    public static final class Request {   
    		
    	public static final int ACTIVITY_NEW_GAME_SETUP_DIAG = 1;
    	public static final int ACTIVITY_UNLOAD_GAME_DIAG = 2;					
		public static final int ACTIVITY_WALKI_SCREEN = 4;
		public static final int ACTIVITY_BATTLE_SCREEN = 3;
		public static final int ACTIVITY_SHOP_SCREEN = 5;

		public static final int ACTIVITY_EVENT_SCREEN = 6;
		public static final int ACTIVITY_ATTACK_SCREEN = 7;
		public static final int ACTIVITY_DEFEND_SCREEN = 8;
		public static final int ACTIVITY_SHOP_SCREEN_ARMOR = 9;
		public static final int ACTIVITY_SHOP_SCREEN_WEAPONS = 10;
		public static final int ACTIVITY_SHOP_SCREEN_EQUIP = 11;
		public static final int ACTIVITY_SHOP_SCREEN_HOTEL = 12;
		public static final int ACTIVITY_SHOP_SCREEN_JOB = 13;
		public static final int ACTIVITY_SHOP_SCREEN_CYBER = 14;
		public static final int ACTIVITY_SHOP_SCREEN_DATACOMM = 15;
		public static final int ACTIVITY_SHOP_SCREEN_BOSS = 16;				
		public static final int ACTIVITY_SHOP_SCREEN_JOB_ATTEMPT = 17;
		public static final int ACTIVITY_COMBAT_VICTORY = 18;		
		public static final int ACTIVITY_COMBAT_LOSS = 19;
		public static final int ACTIVITY_SCREEN_ENCOUNTER = 20;
		public static final int ACTIVITY_REGIONENGINE = 21;
		public static final int ACTIVITY_SCREEN_CONTACT = 22;
		public static final int ACTIVITY_SCREEN_CONTACT_TAXI = 23;
		public static final int ACTIVITY_SCREEN_STATUS = 24;
		public static final int ACTIVITY_SHOP_SCREEN_MATRIXCOMM = 25;
		public static final int ACTIVITY_SHOP_SCREEN_MATRIXHOST = 26;
		public static final int ACTIVITY_COMBAT_STATUS = 27;
		public static final int ACTIVITY_COMBAT_ROSTER = 28;
		public static final int ACTIVITY_COMBAT_ESCAPE = 29;
		public static final int ACTIVITY_NEW_GAME_SETUP_DIFF = 30;
		public static final int ACTIVITY_MINIMAP = 31;
		public static final int ACTIVITY_REGIONMAP = 32;
		public static final int ACTIVITY_NAVIMAP = 33;
		public static final int ACTIVITY_SHOP_SCREEN_CLINIC = 34;
		public static final int ACTIVITY_SCREEN_CONTACT_DATA = 35;
		public static final int ACTIVITY_CINEMAPLAYER = 36;
		public static final int ACTIVITY_SHOP_SCREEN_BACKROOM = 37;
		public static final int ACTIVITY_SHOP_SCREEN_BACKROOM_TEAM = 38;
		public static final int ACTIVITY_NEW_GAME_SETUP_DIFF_CUST = 39;
		public static final int ACTIVITY_OFFICER_OFFER = 40;
		public static final int ACTIVITY_MUTINY = 41;
		public static final int ACTIVITY_MENU = 42;
		public static final int ACTIVITY_COMBAT = 43;
		public static final int ACTIVITY_DEATH = 44;
    };
    
    /**
     * RESULT_DEAD sits far above the 1 to 6 range, so it cannot be confused with an ordinary
     * outcome.
     */
    public static final class ResultCodes {
        public static final int RESULT_VICTORY_CAPTURED = 1;
        public static final int RESULT_VICTORY_DESTROYED = 2;
        public static final int RESULT_DEFEATED = 3;
        public static final int RESULT_DRAW = 4;
        public static final int RESULT_PEACE = 5;
        public static final int RESULT_ESCAPE = 6;
        public static final int RESULT_DEAD = 999;
    };
    
    /**
     * The enemy type codes are consecutive from 0 to 6.
     */
    public static final class EnemyTypes {
        public static final int MERCHANTS = 0;
        public static final int SMUGGLERS = 1;
        public static final int BOUNTY = 2;
        public static final int PIRATES = 3;
        public static final int WARSHIP = 4;
        public static final int ALIEN = 5;
        public static final int HULK = 6;
    }

    public static final class SectorTypeList {
    	public static final int STAR = 1;
    	public static final int SPACE = 2;
    	public static final int CIVILIZED = 3;
    	public static final int FRINGE = 4;
    	public static final int FERAL = 5;
    	public static final int DEAD = 6;
    }

    /**
     * Read at the index given by a DeathMode value, from 0 to 3. For example,
     * DeathModeStrings[DeathMode.DEATH_MODE_PERMADEATH] is the last entry. The two must be kept in
     * the same order.
     */
    public static final String[] DeathModeStrings = {
    	"No Permadeath - Captain will make lucky escapes",
    	"No Permadeath with XP Penalty - any death reduces ready XP to 0",
    	"Permadeath with XP Penalty - any death reduces ready XP to 0. If your Captain dies less than 1 ready XP, the death is final",
    	"Permadeath - one death is final"
    };
    
    /**
     * A plain int constant whose value, 2, is the same number as
     * DeathMode.DEATH_MODE_PERMADEATH_NO_XP.
     */
    public static final int DeathModeXpLimit = 2;
    
    /**
     * The four modes are numbered 0 to 3, matching the positions in DeathModeStrings.
     */
    public static final class DeathMode {
        public static final int DEATH_MODE_UNKILLABLE = 0;
        public static final int DEATH_MODE_XP_PENALTY = 1;
        public static final int DEATH_MODE_PERMADEATH_NO_XP = 2;
        public static final int DEATH_MODE_PERMADEATH = 3;

    }
    
    /**
     * Not final, so any code can reassign these limits at runtime, and every later reader sees the
     * new value.
     */
    public static int NUMBER_OF_LAND_RUMORS = 5;
    public static int NUMBER_OF_DOCK_RUMORS = 8;
    public static int NUMBER_OF_SECTOR_RUMORS = 4;
    public static int MaximumCaptainLevel = 20;
    public static int MaximumShipIndex = 20;
    /**
     * The two lists hold 1 to 3 and 4 to 6 and do not overlap. They are mutable ArrayLists shared
     * by every user of this class, so adding or removing an element changes membership everywhere.
     */
    public static ArrayList<Integer> syndicateList = new ArrayList<Integer>(Arrays.asList(1, 2, 3));
    public static ArrayList<Integer> clanList = new ArrayList<Integer>(Arrays.asList(4, 5, 6));
    /**
     * Not final, like the rumor counts above.
     */
    public static int NUMBER_OF_EMPIRES = 7;
    
    public static final class Drawables {        
        /**
         * Holds 43 entries, all zero, so any in-range index yields 0.
         */
        public static final int[] DRAWABLE_REGION_IDX = {
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0
        };
        
        /**
         * Empty arrays: any index into BACKGROUND_IMAGE, BACKGROUNDS or BUTTONS throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] BACKGROUND_IMAGE = {
        };

        public static final int[] BACKGROUNDS = {
        };


        public static final int[] BUTTONS = {
        };
        
    }
    
    public static final int RESOURCE_DICE = 13;
    
    /**
     * Unlike its siblings this class is not final, but its fields are, so the costs cannot be
     * changed.
     */
    public static class RepairCosts {
    	public static final int HULL = 1500;
    	public static final int ENGINE = 900;
    	public static final int SOLAR = 200;
    	public static final int MIL_ARMOR = 1350;
    	public static final int MIL_TORP = 2700;
    	public static final int MIL_GUN = 2000;
    }
    
    
    /**
     * ResourceRes has 21 entries, read at the index given by a TradeResources code. For example,
     * TradeResources.GOLD is 5, and ResourceRes[5] is R.drawable.gold. Several codes share an
     * image: 4, 13 and 14 all use cannon_shot, and 15 and 18 both use repair_hull.
     */
    public static final class ResourceInfo {  

    // drawable images for the type of resource 
    	public final static int[] ResourceRes = new int[] {
    			R.drawable.rations,
    			R.drawable.luxury,
    			R.drawable.journals, 
    			R.drawable.maps, 
    			R.drawable.cannon_shot,
    			R.drawable.gold,
    			R.drawable.molasses,
    			R.drawable.rum,
    			R.drawable.silks,
    			R.drawable.tobacco,
    			R.drawable.spices,
    			R.drawable.canvas,
    			R.drawable.timber,
    			R.drawable.cannon_shot,
    			R.drawable.cannon_shot,
    			R.drawable.repair_hull,
    			R.drawable.repair_sail,
    			R.drawable.repair_mast,
    			R.drawable.repair_hull,
    			R.drawable.health,
    			R.drawable.resource_silver,
    	};
    
    	/**
    	 * The codes run from 0 to 20 with no gaps, one for each ResourceRes entry. A new code must
    	 * be appended at the end, together with its image, to keep the two aligned.
    	 */
    	public final static class TradeResources {    	
    		public static final int RATIONS = 0;
    		public static final int LUX_RATIONS = 1;
    		public static final int JOURNALS = 2;
    		public static final int MAPS = 3;
    		public static final int CANNONSHOT = 4;
    		public static final int GOLD = 5;
    		public static final int MOLASSES = 6;
    		public static final int RUM = 7;
    		public static final int SILKS = 8;
    		public static final int TOBACCO = 9;
    		public static final int SPICE = 10;
    		public static final int CANVAS = 11;
    		public static final int TIMBER = 12;
    		public static final int GUNS = 13;
    		public static final int TORPS = 14;
    		public static final int ARMOR = 15;
    		public static final int SOLAR = 16;
    		public static final int ENGINE = 17;
    		public static final int HULL = 18;
    		public static final int HEALTH = 19;    	
    		public static final int CREDITS = 20;    	
    	}	
    }
    
    /**
     * Named costs are collected into ResourceCostsList below in an order different from their
     * declaration.
     */
    public static final class ResourceCosts {
    	public static final int Dock_Metals = 300;
        public static final int Dock_Plants = 50;
        public static final int Dock_Records = 600;
        public static final int Dock_Electronics = 900;
        public static final int Dock_Weapons = 300;
        public static final int Dock_Artifacts = 3000;
        public static final int Dock_Chemicals = 150;
        public static final int Dock_Vodka = 100;
        public static final int Dock_Clothing = 250;
        public static final int Dock_Rations = 20;
        public static final int Dock_Spice = 500;
        public static final int Dock_Crystals = 200;
        public static final int Dock_Lux_Rations = 75;

        /**
         * Position, not name, decides which cost is returned. ResourceCostsList[0] is
         * Dock_Rations, 20; [1] is Dock_Lux_Rations, 75; [9] is Dock_Plants, 50; and [12], the
         * last of the 13, is Dock_Metals, 300. Any index above 12 throws
         * ArrayIndexOutOfBoundsException.
         */
        public final static int[] ResourceCostsList = new int[] {
            Dock_Rations, 
            Dock_Lux_Rations, 
            Dock_Records, 
            Dock_Electronics, 
            Dock_Weapons, 
            Dock_Artifacts, 
            Dock_Chemicals, 
            Dock_Vodka, 
            Dock_Clothing, 
            Dock_Plants, 
            Dock_Spice, 
            Dock_Crystals,              
            Dock_Metals
        };
    }
}
