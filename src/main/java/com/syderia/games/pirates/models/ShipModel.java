/*
 * Models one ship's stats, hold contents and upgrade codes as public mutable fields. LoadCursor
 * fills the fields from a database row, then ApplyUpgrades raises the maxima by the armor, crew,
 * sail and gun upgrade codes, and only then are current values clamped to those maxima. Hold
 * weight comes from CurrentHold, which counts some goods at a half or a quarter unit. loadUnits,
 * holdEmptyUnits and the AddCargo_ generators all measure free space through it against
 * Hold_Maximum. getHold and setHold map a good index from 0 to 12 onto the matching hold field.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;

import java.io.Serializable;

/**
 * Ship Model
 */
public class ShipModel implements Serializable {

	/**
	 * Kept constant so Java serialization still accepts ShipModel instances serialized earlier;
	 * changing it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6893859639144899501L;
	
	/**
	 * Category constants 0 to 4, in the same order as the rows of UPGRADEINDEX and
	 * UPGRADEINDEX_DESC, so a category can index those arrays directly.
	 */
	public static final int SOLAR_UPGRADE = 0;
	public static final int TORP_UPGRADE = SOLAR_UPGRADE + 1;
	public static final int ARMOR_UPGRADE = TORP_UPGRADE + 1;
	public static final int CREW_UPGRADE = ARMOR_UPGRADE + 1;
	public static final int BOARD_UPGRADE = CREW_UPGRADE + 1;

	/**
	 * Per-category upgrade codes run from 1 to 9; the Upgrade_ fields default to 0, which matches
	 * no case in ApplyUpgrades and adds nothing. The same code number names different upgrades in
	 * different categories.
	 */
	public static final int SOLAR_UPGRADE_MAINSAIL = 1;
	public static final int SOLAR_UPGRADE_PROWSAIL = 2;
	public static final int SOLAR_UPGRADE_ADVANCED_SAIL = 3;
	public static final int SOLAR_UPGRADE_ADVANCED_CANVAS = 4;
	public static final int SOLAR_UPGRADE_HEAVY_MAST = 5;
	public static final int SOLAR_UPGRADE_FAST_MAST = 6;
	public static final int SOLAR_UPGRADE_STORM_SAIL = 7;
	public static final int SOLAR_UPGRADE_RE_MATERIAL = 8;
	public static final int SOLAR_UPGRADE_WIND_SAILL = 9;

	public static final int TORP_UPGRADE_FORECASTLE_GUN = 1;
	public static final int TORP_UPGRADE_CHAINSHOT = 2;
	public static final int TORP_UPGRADE_STERNCASTLE_GUN = 3;
	public static final int TORP_UPGRADE_GRAPESHOT  = 4;
	public static final int TORP_UPGRADE_EXTRA_GUNS  = 5;
	public static final int TORP_UPGRADE_DECK_GUNS = 6;
	public static final int TORP_UPGRADE_CARRONADES = 7;
	public static final int TORP_UPGRADE_HEAVY_CHAINSHOT = 8;
	public static final int TORP_UPGRADE_HEAVY_GRAPESHOT = 9;

	public static final int ARMOR_UPGRADE_PROW = 1;
	public static final int ARMOR_UPGRADE_KEEL = 2;
	public static final int ARMOR_UPGRADE_IRON_PROW = 3;
	public static final int ARMOR_UPGRADE_STONE_WOOD = 4;
	public static final int ARMOR_UPGRADE_CARGOPOD = 5;
	public static final int ARMOR_UPGRADE_HOLLOW_MAST = 6;
	public static final int ARMOR_UPGRADE_GUN_DECKS = 7;
	public static final int ARMOR_UPGRADE_ICE_WOOD = 8;
	public static final int ARMOR_UPGRADE_CLOSED_QUARTERS = 9;

	public static final int CREW_UPGRADE_QUARTERS = 1;
	public static final int CREW_UPGRADE_CABINS = 2;
	public static final int CREW_UPGRADE_LUXURY = 3;
	public static final int CREW_UPGRADE_BARRACKS = 4;
	public static final int CREW_UPGRADE_CARGOPOD = 5;
	public static final int CREW_UPGRADE_LARGE_GALLEY = 6;
	public static final int CREW_UPGRADE_MAX_GALLEY = 7;
	public static final int CREW_UPGRADE_MAGAZINE = 8;
	public static final int CREW_UPGRADE_CARGO_HULL = 9;

	public static final int BOARD_UPGRADE_AXES = 1;
	public static final int BOARD_UPGRADE_MUSKET = 2;
	public static final int BOARD_UPGRADE_HOOKS = 3;
	public static final int BOARD_UPGRADE_MUSKET_HOOKS = 4;
	public static final int BOARD_UPGRADE_AXES_MUSKETS = 5;
	public static final int BOARD_UPGRADE_HEAVY_FORECASTLE = 6;
	public static final int BOARD_UPGRADE_WHALEBOAT = 7;
	public static final int BOARD_UPGRADE_GRENADES = 8;
	public static final int BOARD_UPGRADE_PIKES = 9;


	/**
	 * Name tables per category; row i belongs to the category constant with value i.
	 */
	public static final String[][] UPGRADEINDEX = { MessageModel.SOLAR_UPGRADES,
			MessageModel.TORP_UPGRADES, MessageModel.ARMOR_UPGRADES, MessageModel.CREW_UPGRADES,
			MessageModel.BOARD_UPGRADES};

	public static final String[][] UPGRADEINDEX_DESC = {MessageModel.SOLAR_UPGRADES_DESC,
		MessageModel.TORP_UPGRADES_DESC, MessageModel.ARMOR_UPGRADES_DESC, MessageModel.CREW_UPGRADES_DESC,
		MessageModel.BOARD_UPGRADES_DESC };

	/**
	 * Five rows of ten, so any category from 0 to 4 and any code from 0 to 9 index it without
	 * leaving bounds; column 0 lines up with a ship that has no upgrade.
	 */
	public static final boolean[][] UPGRADE_ELITE_ONLY={
	{false,false,true,false,false,true,false,true,true,false},
	{false,false,true, false,true,false,true,true,true ,true},
	{false,false,false,true ,false,false,true,false,true,true},
	{false,false,false,true ,false,false,true,false,true,true},
	{false,true ,false,false,true ,false,true,false,true,true}
	};

	
	/**
	 * Same five-by-ten shape and indexing as UPGRADE_ELITE_ONLY.
	 */
	public static final int[][] UPGRADE_UNLOCK_REQ ={
	{-1,-1,-1,3,-1,-1,-1,-1,18,0},
	{-1,-1,-1,-1,4,-1,-1,-1,19,8},
	{-1,-1,-1,-1,-1,35,-1,-1,20,10},
	{-1,-1,-1,-1,47,-1,30,-1,21,-1},
	{-1,-1,-1,37,-1,-1,38,-1,22,-1}
	};

	public static final int SPEED_SLOW = 0;
	public static final int SPEED_MEDIUM = 1;
	public static final int SPEED_FAST = 2;
	public static final int AGILE_SLOW = 0;
	public static final int AGILE_MEDIUM = 1;
	public static final int AGILE_FAST = 2;
	
	/**
	 * Set only by the first constructor; LoadCursor leaves it as it was.
	 */
	public int ShipCost = 0;
	public int ShipSpeed = 0;
	public boolean DirtyFlag = false;
	public long Id;
	public long ShipSectorId;
	public long ShipEmpireId;
	public String ShipDisplayName;
	public int Hull;
	public int Hull_Maximum;
	public int Armor;
	public int Armor_Maximum;
	public int Engines;
	public int Engines_Maximum;
	public int Solar;
	public int Solar_Maximum;
	public int Crew;
	public int Crew_Maximum;
	/**
	 * Limit on the weighted total from CurrentHold, not on the raw count of units; some armor and
	 * crew upgrades raise it.
	 */
	public int Hold_Maximum;
	public int Torpedos;
	public int Torpedos_Maximum;
	public int Guns;
	public int Guns_Maximum;
	public int Hold_Records;
	public int Hold_Electronics;
	public int Hold_Weapons;
	public int Hold_Artifacts;
	public int Hold_Chemicals;
	public int Hold_Vodka;
	public int Hold_Clothing;
	public int Hold_Plants;
	public int Hold_Rations;
	public int Hold_Lux_Rations;
	public int Hold_Spice;
	public int Hold_Crystals;
	public int Hold_Metals;
	public int ShipMorale;
	public int ShipTypeId;
	/**
	 * Loose rations kept apart from Hold_Rations and spent first by useRations; they are
	 * fractional, unlike the hold counts.
	 */
	public float ShipRations;
	/**
	 * Read from the crew_vets, crew_loyal, crew_normal and crew_poor columns in that order; the
	 * first constructor leaves all four at 0.
	 */
	public int CrewGood;
	public int CrewGreat;
	public int CrewNorm;
	public int CrewPoor;
	public int ShipStatus;
	public int ShipAgile = 0;

	/**
	 * Upgrade code per category, either 0 or a value from 1 to 9; Upgrade_Board changes no stat in
	 * ApplyUpgrades.
	 */
	public int Upgrade_Armor = 0;
	public int Upgrade_Solar = 0;
	public int Upgrade_Torp = 0;
	public int Upgrade_Crew = 0;
	public int Upgrade_Board = 0;

	/**
	 * 42 drawable ids, at positions 0 to 41 as the trailing comments number them.
	 */
	public static final int [] ShipIcons = {
		R.drawable.ship_eastindia_0c,   /* 0 */
		R.drawable.ship_fluyt_jib_0c,   /* 1 */
		R.drawable.ship_galleon_sq_6c,   /* 2 */
		R.drawable.ship_manowar_12c,   /* 3 */
		R.drawable.ship_sloop_jib_6c, /* 4 */
		R.drawable.ship_schooner_sq_6c, /* 5 */
		R.drawable.ship_cutter_jib_0c,					/* 6 */
		R.drawable.ship_icedemon_sloop_jib_8c,			/* 7 */
		R.drawable.ships_kraiken,					/* 8 */
		R.drawable.ship_brig_sq_0c, /* 9 */
		R.drawable.ship_brig_sq_6c,					/* 10 */
		R.drawable.ship_cutter_jib_6c,					/* 11 */
		R.drawable.ship_hermabrig_0c,					/* 12 */
		R.drawable.ship_hermabrig_6c,					/* 13 */
		R.drawable.ship_ketch_jib_0c,					/* 14 */
		R.drawable.ship_ketch_jib_6c,					/* 15 */
		R.drawable.ship_ketch_sq_0c,					/* 16 */
		R.drawable.ship_ketch_sq_6c,					/* 17 */
		R.drawable.ship_schooner_jib_0c,					/* 18 */
		R.drawable.ship_schooner_jib_6c,					/* 19 */
		R.drawable.ship_schooner_sq_0c,					/* 20 */
		R.drawable.ship_sloop_jib_0c,					/* 21 */
		R.drawable.ship_barquentine_jib_0c,			/* 22 */
		R.drawable.ship_barquentine_jib_10c,    		/* 23 */
		R.drawable.ship_fullrig_sq_0c,      /* 24 */
		R.drawable.ship_fullrig_sq_10c,       /* 25 */
		R.drawable.ship_icedemon_birg_sq_8c, 		/* 26 */
		R.drawable.ship_icedemon_ketch_jib_8c, 	/* 27 */
		R.drawable.ship_piratebrig_black_sq_10c, 	/* 28 */
		R.drawable.ship_piratecutter_black_jib_8c,  	/* 29 */
		R.drawable.ship_piratefullrig_black_sq_10c, 	/* 30 */
		R.drawable.ship_piratesloop_black_jib_8c,	    /* 31 */
		R.drawable.ship_piratebrig_sq_10c, 	/* 32 */
		R.drawable.ship_piratecutter_jib_0c,	 	/* 33 */
		R.drawable.ship_piratecutter_jib_8c,	 	/* 34 */
		R.drawable.ship_piratefullrig_red_sq_10c,	 	/* 35 */
		R.drawable.ship_pirateketch_jib_0c, 	/* 36 */
		R.drawable.ship_pirateketch_jib_8c, 	/* 37 */
		R.drawable.ship_piratesloop_jib_0c,			/* 38 */
		R.drawable.ship_piratesloop_jib_8c,			/* 39 */
		R.drawable.ship_schooner_topsail_00c,	    /* 40 */
		R.drawable.ship_schooner_topsail_10c,	    /* 41 */
	};

	 
	/**
	 * Constructor
	 */
	public ShipModel(long id, long shipEmpireId, long shipSectorId, String shipDisplayName, int hull,
			int hullMaximum, int armor, int armorMaximum, int engines,
			int enginesMaximum, int solar, int solarMaximum, int crew, int crewMaximum,
			int holdMaximum, int torpedos, int torpedosMaximum, int guns, int gunsMaximum,
			int holdRecords, int holdElectronics, int holdWeapons, int holdArtifacts,
			int holdChemicals, int holdVodka, int holdClothing, int holdPlants,
			int holdRations, int holdLuxRations, int holdSpice, int holdCrystals, int holdMetals,
			int shipTypeId, int morale, int shipCost, int speed, int agile) {

		// Copies the arguments as given, without ApplyUpgrades or clamping, so the maxima passed
		// in are final. ShipRations, ShipStatus, the crew tiers and the Upgrade_ codes stay at
		// their defaults. In the parameter list, shipEmpireId comes before shipSectorId and
		// shipTypeId comes before morale.
		super();
		Id = id;
		ShipSectorId = shipSectorId;
		ShipEmpireId = shipEmpireId;
		ShipDisplayName = shipDisplayName;
		Hull = hull;
		Hull_Maximum = hullMaximum;
		Armor = armor;
		Armor_Maximum = armorMaximum;
		Engines = engines;
		Engines_Maximum = enginesMaximum;
		Solar = solar;
		Solar_Maximum = solarMaximum;
		Crew = crew;
		Crew_Maximum = crewMaximum;
		Hold_Maximum = holdMaximum;
		Torpedos = torpedos;
		Torpedos_Maximum = torpedosMaximum;
		Guns = guns;
		Guns_Maximum = gunsMaximum;
		Hold_Records = holdRecords;
		Hold_Electronics = holdElectronics;
		Hold_Weapons = holdWeapons;
		Hold_Artifacts = holdArtifacts;
		Hold_Chemicals = holdChemicals;
		Hold_Vodka = holdVodka;
		Hold_Clothing = holdClothing;
		Hold_Plants = holdPlants;
		Hold_Rations = holdRations;
		Hold_Lux_Rations = holdLuxRations;
		Hold_Spice = holdSpice;
		Hold_Crystals = holdCrystals;
		Hold_Metals = holdMetals;
		ShipMorale = morale;
		ShipTypeId = shipTypeId;
		ShipCost = shipCost;
		ShipSpeed = speed;
		ShipAgile = agile;
	}

	/**
	 * Constructor
	 * 
	 * @param cShipCursor
	 */
	public ShipModel(Cursor cShipCursor) {

		super();

		// The cursor must already be positioned on a ship row; all setup, including upgrades and
		// clamping, happens in LoadCursor.
		LoadCursor(cShipCursor);
	}

	/**
	 * Can be called again on an existing instance: every maximum is re-read from the row before
	 * ApplyUpgrades runs, so upgrade bonuses never stack across reloads. getColumnIndexOrThrow
	 * throws IllegalArgumentException if the query left out any column named here.
	 */
	public void LoadCursor(Cursor cShipCursor) {

		Id = cShipCursor.getLong(cShipCursor
				.getColumnIndexOrThrow("_id"));
		ShipSectorId = cShipCursor.getLong(cShipCursor
				.getColumnIndexOrThrow("ship_sector_id"));
		ShipEmpireId = cShipCursor.getLong(cShipCursor
				.getColumnIndexOrThrow("ship_empire_id"));
		ShipDisplayName = cShipCursor.getString(cShipCursor
				.getColumnIndexOrThrow("ship_display_name"));
		Hull = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_hull_current"));
		Hull_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_hull_max"));
		Armor = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_armor_current"));
		Armor_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_armor_max"));
		Engines = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_engines_current"));
		Engines_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_engines_max"));
		Solar = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_solar_current"));
		Solar_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_solar_max"));
		Crew = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_crew_current"));
		Crew_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_crew_max"));
		Hold_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_hold_max"));
		Torpedos = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_torpedo_current"));
		Torpedos_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_torpedo_max"));
		Guns = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_guns_current"));
		Guns_Maximum = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_guns_max"));
		Hold_Records = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("records_hold"));
		Hold_Electronics = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("electronics_hold"));
		Hold_Weapons = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("weapons_hold"));
		Hold_Artifacts = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("artifacts_hold"));
		Hold_Chemicals = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("chemicals_hold"));
		Hold_Vodka = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("vodka_hold"));
		Hold_Clothing = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("clothing_hold"));
		Hold_Plants = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("plants_hold"));
		Hold_Rations = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("rations_hold"));
		Hold_Lux_Rations = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("lux_rations_hold"));
		Hold_Spice = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("spice_hold"));
		Hold_Crystals = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("crystals_hold"));
		Hold_Metals = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("metals_hold"));
		ShipTypeId = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_type_id"));
		ShipMorale = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_morale"));
		// Read as a float so fractional loose rations survive between useRations calls.
		ShipRations = cShipCursor.getFloat(cShipCursor
				.getColumnIndexOrThrow("ship_rations"));
		ShipStatus = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_status"));
		ShipSpeed = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_speed"));
		ShipAgile = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("ship_agile"));
		
		Upgrade_Armor = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("up_a"));
		Upgrade_Board = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("up_b"));
		Upgrade_Crew = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("up_c"));
		Upgrade_Solar = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("up_s"));
		Upgrade_Torp = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("up_t"));
		
		CrewGood = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("crew_vets"));
		CrewGreat = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("crew_loyal"));
		CrewNorm = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("crew_normal"));
		CrewPoor = cShipCursor.getInt(cShipCursor
				.getColumnIndexOrThrow("crew_poor"));

		// Must run before the clamps below; otherwise current values stored above the base maxima
		// but within the upgraded ones would be cut down.
		ApplyUpgrades();
		
		Hull=Math.min(Hull, Hull_Maximum);
		Armor = Math.min(Armor, Armor_Maximum);
		Engines = Math.min(Engines, Engines_Maximum);
		Solar = Math.min(Solar, Solar_Maximum);
		Torpedos = Math.min(Torpedos, Torpedos_Maximum);
		Guns = Math.min(Guns, Guns_Maximum);
		Crew = Math.min(Crew, Crew_Maximum);
		// Only weapons get a floor of 0; the other hold counts are taken from the row as they are.
		Hold_Weapons = Math.max(0, Hold_Weapons);
	
	}
	
	/**
	 * Adds bonuses to the freshly loaded maxima, with one switch per category in the order armor,
	 * crew, solar, torp. A code of 0, or one outside 1 to 9, adds nothing. No two switches touch
	 * the same maximum with a multiplier, so their order does not change the result.
	 */
	private void ApplyUpgrades()
	{
			// ARMOR
		switch (Upgrade_Armor)
		{
		case ARMOR_UPGRADE_CARGOPOD:
			Hold_Maximum += 6;
			Hull_Maximum += 2;
			break;
			
		case ARMOR_UPGRADE_CLOSED_QUARTERS:
			Hull_Maximum += 2;
			Engines_Maximum += 2;
			Guns_Maximum += 2;
			break;
			
		case ARMOR_UPGRADE_GUN_DECKS:
			Guns_Maximum += 8;
			break;
			
		case ARMOR_UPGRADE_HOLLOW_MAST:
			Engines_Maximum += 6;
			Armor_Maximum += 2;
			break;
			
		case ARMOR_UPGRADE_ICE_WOOD:
			Armor_Maximum += 4;
			Hull_Maximum += 6;
			break;
			
		case ARMOR_UPGRADE_IRON_PROW:
			Armor_Maximum += 4;
			break;
			
		case ARMOR_UPGRADE_KEEL:
			Armor_Maximum += 2;
			Hull_Maximum += 2;
			break;
			
		case ARMOR_UPGRADE_PROW:
			Armor_Maximum += 2;
			Hull_Maximum += 1;
			break;
			
		case ARMOR_UPGRADE_STONE_WOOD:
			Hull_Maximum += 4;
			Armor_Maximum += 4;
			break;
			
		default:
			break;
		}
		// CREW upgrade
		switch (Upgrade_Crew)
		{
		case CREW_UPGRADE_BARRACKS:
			Crew_Maximum +=20;
			// The compound assignment casts back to int and truncates: a base of 50 becomes 70,
			// then 70 * 1.3 gives 91.
			Crew_Maximum *= 1.3;
			break;
			
		case CREW_UPGRADE_CABINS:
			Crew_Maximum +=10;
			break;
			
		case CREW_UPGRADE_CARGO_HULL:
			Hold_Maximum +=18;
			break;
			
		case CREW_UPGRADE_CARGOPOD:
			Hold_Maximum +=12;
			Crew_Maximum +=5;
			break;
			
		// Magazine, large galley, luxury and max galley change no maximum here.
		case CREW_UPGRADE_MAGAZINE:
			break;
			
		case CREW_UPGRADE_LARGE_GALLEY:
			break;

		case CREW_UPGRADE_LUXURY:
		case CREW_UPGRADE_MAX_GALLEY:
			break;
			
		case CREW_UPGRADE_QUARTERS:
			Crew_Maximum +=20;
			break;
		}
		
		// SOLAR
		switch (Upgrade_Solar)
		{
		case SOLAR_UPGRADE_ADVANCED_CANVAS:
			Solar_Maximum += 6;
			Engines_Maximum +=1;
			break;
			
		case SOLAR_UPGRADE_ADVANCED_SAIL:
			// Truncated like the other multipliers: a base of 30 gives 37.5, stored as 37.
			Solar_Maximum *=1.25;
			break;
			
		case SOLAR_UPGRADE_MAINSAIL:
			// A base of 30 gives 34, because 34.5 is truncated.
			Solar_Maximum *=1.15;
			break;
			
		case SOLAR_UPGRADE_FAST_MAST:
			Solar_Maximum += 2;
			Engines_Maximum +=5;
			break;
			
		case SOLAR_UPGRADE_HEAVY_MAST:
			Solar_Maximum += 4;
			Engines_Maximum +=3;
			break;
			
		case SOLAR_UPGRADE_PROWSAIL:
			Solar_Maximum += 4;
			Engines_Maximum +=2;
			break;
			
		case SOLAR_UPGRADE_RE_MATERIAL:
			Solar_Maximum += 4;
			Engines_Maximum +=4;
			break;
			
		case SOLAR_UPGRADE_STORM_SAIL:
			Solar_Maximum += 2;
			Engines_Maximum +=2;
			break;
			
		case SOLAR_UPGRADE_WIND_SAILL:
			Solar_Maximum += 4;
			Engines_Maximum +=1;
			break;
		}

		// TORP
		switch (Upgrade_Torp)
		{
		case TORP_UPGRADE_CARRONADES:
			Guns_Maximum += 6;
			break;
			
		// Chainshot and grapeshot add nothing to the maxima.
		case TORP_UPGRADE_CHAINSHOT:
			break;

		case TORP_UPGRADE_DECK_GUNS:
			Guns_Maximum += 4;
			break;
			
		case TORP_UPGRADE_EXTRA_GUNS:
			Guns_Maximum += 2;
			Torpedos_Maximum += 2;
			break;
			
		case TORP_UPGRADE_FORECASTLE_GUN:
			Torpedos_Maximum +=4;
			break;
			
		case TORP_UPGRADE_GRAPESHOT:
			break;

		case TORP_UPGRADE_HEAVY_CHAINSHOT:
		case TORP_UPGRADE_HEAVY_GRAPESHOT:
			Guns_Maximum += 4;
			break;

		case TORP_UPGRADE_STERNCASTLE_GUN:
			Torpedos_Maximum +=4;
			break;
		}

	}

	/**
	 * Get current Hold Weight
	 */
	public int CurrentHold() {
		// Rations and weapons count a quarter, clothing and luxury rations a half, records and
		// electronics nothing, and the rest one each. Each good is divided on its own, so 7
		// rations, 3 weapons and 5 metals weigh 1 + 0 + 5 = 6.
		return (Hold_Artifacts + Hold_Chemicals+(Hold_Clothing/2)+Hold_Crystals+
				(Hold_Lux_Rations/2)+Hold_Metals+Hold_Plants+
				(Hold_Rations/4)+Hold_Spice+Hold_Vodka+(Hold_Weapons/4));
	}

	/** The trade goods a hold carries, 0 to 12 in the order of MessageModel.ResourceNames. */
	public static final int TRADE_GOODS = 13;

	/**
	 * The hold of one trade good, in the order of MessageModel.ResourceNames.
	 */
	public int getHold(int good) {
		// Indexes 0 to 11 each pick one field; 12 and every other value, negative or above 12,
		// fall through to Hold_Metals.
		switch (good) {
		case 0: return Hold_Rations;
		case 1: return Hold_Lux_Rations;
		case 2: return Hold_Records;
		case 3: return Hold_Electronics;
		case 4: return Hold_Weapons;
		case 5: return Hold_Artifacts;
		case 6: return Hold_Chemicals;
		case 7: return Hold_Vodka;
		case 8: return Hold_Clothing;
		case 9: return Hold_Plants;
		case 10: return Hold_Spice;
		case 11: return Hold_Crystals;
		default: return Hold_Metals;
		}
	}

	/**
	 * Mirrors getHold, so an out-of-range good also writes Hold_Metals; units are stored without
	 * any check against the hold.
	 */
	public void setHold(int good, int units) {
		switch (good) {
		case 0: Hold_Rations = units; break;
		case 1: Hold_Lux_Rations = units; break;
		case 2: Hold_Records = units; break;
		case 3: Hold_Electronics = units; break;
		case 4: Hold_Weapons = units; break;
		case 5: Hold_Artifacts = units; break;
		case 6: Hold_Chemicals = units; break;
		case 7: Hold_Vodka = units; break;
		case 8: Hold_Clothing = units; break;
		case 9: Hold_Plants = units; break;
		case 10: Hold_Spice = units; break;
		case 11: Hold_Crystals = units; break;
		default: Hold_Metals = units; break;
		}
	}

	/**
	 * Takes units of a good aboard one at a time while the hold has room for them.
	 * 
	 * @return the units taken aboard
	 */
	public int loadUnits(int good, int units) {
		// The starting count is kept so that a failed step can restore aboard + loaded exactly.
		int aboard = getHold(good);
		int loaded = 0;
		// Adds one unit, re-weighs the whole hold, and undoes that unit once the weight passes
		// Hold_Maximum. Because weights truncate per good, light goods can load several units for
		// free: with the hold full at 10 of 10 and no rations, rations 1 to 3 weigh 0, and the 4th
		// pushes the weight to 11. So 3 units are kept and 3 is returned.
		while (loaded < units) {
			setHold(good, aboard + loaded + 1);
			// Records and electronics never raise the weight, so they load in full unless the hold
			// is already over its limit. In that case the first step is undone and 0 is returned.
			if (CurrentHold() > Hold_Maximum) {
				setHold(good, aboard + loaded);
				break;
			}
			loaded++;
		}
		// Zero or negative units skip the loop and return 0 with the hold untouched.
		return loaded;
	}

	/**
	 * Free hold in units of the good: rations and shot weigh a quarter, provisions and silks a
	 * half; journals and maps weigh nothing, so the units on offer are the only bound.
	 */
	public int holdEmptyUnits(int good, int onOffer) {
		// Clamped at 0 so an overfull hold offers no room instead of a negative count. Example:
		// Hold_Maximum 20 and CurrentHold 17 leave 3 free weight, which gives 12 for RATIONS or
		// CANNONSHOT, 6 for LUX_RATIONS or SILKS, and 3 for any other code except JOURNALS and
		// MAPS.
		int free = Math.max(0, Hold_Maximum - CurrentHold());
		switch (good) {
		case Codes.ResourceInfo.TradeResources.RATIONS:
		case Codes.ResourceInfo.TradeResources.CANNONSHOT:
			return free * 4;
		case Codes.ResourceInfo.TradeResources.LUX_RATIONS:
		case Codes.ResourceInfo.TradeResources.SILKS:
			return free * 2;
		case Codes.ResourceInfo.TradeResources.JOURNALS:
		case Codes.ResourceInfo.TradeResources.MAPS:
			return onOffer;
		default:
			return free;
		}
	}

	/**
	 * Deduct Rations from Ship
	 */
	public boolean useRations(float rationsNeeded) {

		boolean b = false;

		// When the loose ShipRations alone cover the need, only they are spent. Otherwise the
		// whole part of the need comes from Hold_Rations as far as the hold allows, and the rest
		// from ShipRations. If neither path applies, the method returns false and changes nothing.
		if (ShipRations >= rationsNeeded) {
			ShipRations -= rationsNeeded;
			b = true;
		} else if (ShipRations + Hold_Rations >= rationsNeeded) {
			// A need exactly equal to ShipRations + Hold_Rations is also met. The whole part of the
			// need is taken here, but never more than the hold contains.
			int fromHold = (int) Math.min(Hold_Rations, Math.floor(rationsNeeded));
			Hold_Rations -= fromHold;
			float rnd = rationsNeeded - fromHold;
			// Example: ShipRations 0.5, Hold_Rations 3, need 2.3. Two whole units leave the hold,
			// and the leftover 0.3 comes out of ShipRations, leaving about 0.2 in float
			// arithmetic.
			if (rnd <= ShipRations) {
				ShipRations -= rnd;
			} else if (rnd < ShipRations + 1) {
				// Here the remainder is larger than the loose rations, so one more hold unit is
				// broken open, the remainder is paid from it, and what is left joins ShipRations.
				// Example: ShipRations 0.2, Hold_Rations 3, need 2.5. The hold drops to 1 and then
				// to 0, and ShipRations becomes 0.2 - 0.5 + 1 = 0.7.
				Hold_Rations -= 1;
				ShipRations = ShipRations - rnd;
				ShipRations = ShipRations + 1;
			}
			b = true;
		}
		return b;
	}

	/**
	 * Dump contents of ShipModel to string
	 */
	@Override
	public String toString() {
		// Lists every instance field except the crew tier counts CrewGood, CrewGreat, CrewNorm and
		// CrewPoor.
		return "ShipModel [Armor=" + Armor + ", Armor_Maximum="
				+ Armor_Maximum + ", Crew=" + Crew + ", Crew_Maximum="
				+ Crew_Maximum + ", DirtyFlag=" + DirtyFlag + ", Engines="
				+ Engines + ", Engines_Maximum=" + Engines_Maximum + ", Guns="
				+ Guns + ", Guns_Maximum=" + Guns_Maximum + ", Hold_Artifacts="
				+ Hold_Artifacts + ", Hold_Chemicals=" + Hold_Chemicals
				+ ", Hold_Clothing=" + Hold_Clothing + ", Hold_Crystals="
				+ Hold_Crystals + ", Hold_Electronics=" + Hold_Electronics
				+ ", Hold_Lux_Rations=" + Hold_Lux_Rations + ", Hold_Maximum="
				+ Hold_Maximum + ", Hold_Metals=" + Hold_Metals
				+ ", Hold_Plants=" + Hold_Plants + ", Hold_Rations="
				+ Hold_Rations + ", Hold_Records=" + Hold_Records
				+ ", Hold_Spice=" + Hold_Spice + ", Hold_Vodka=" + Hold_Vodka
				+ ", Hold_Weapons=" + Hold_Weapons + ", Hull=" + Hull
				+ ", Hull_Maximum=" + Hull_Maximum + ", Id=" + Id
				+ ", ShipAgile=" + ShipAgile + ", ShipCost=" + ShipCost
				+ ", ShipDisplayName=" + ShipDisplayName + ", ShipEmpireId="
				+ ShipEmpireId + ", ShipMorale=" + ShipMorale
				+ ", ShipRations=" + ShipRations + ", ShipSectorId="
				+ ShipSectorId + ", ShipSpeed=" + ShipSpeed + ", ShipStatus="
				+ ShipStatus + ", ShipTypeId=" + ShipTypeId + ", Solar="
				+ Solar + ", Solar_Maximum=" + Solar_Maximum + ", Torpedos="
				+ Torpedos + ", Torpedos_Maximum=" + Torpedos_Maximum
				+ ", Upgrade_Armor=" + Upgrade_Armor + ", Upgrade_Board="
				+ Upgrade_Board + ", Upgrade_Crew=" + Upgrade_Crew
				+ ", Upgrade_Solar=" + Upgrade_Solar + ", Upgrade_Torp="
				+ Upgrade_Torp + "]";
	}

	/**
	 * Fills a merchant's hold in place, overwriting earlier hold values. Rations and weapons are
	 * set first from crew and guns, so per is measured after them.
	 */
	public final static void AddCargo_Merchants(ShipModel m) {
		int per = 0;
		m.Hold_Rations = m.Crew / 2;
		m.Hold_Weapons = m.Guns;

		// per is a third of the weight still free, plus 1. Example: Hold_Maximum 40, Crew 20, Guns
		// 8 give rations 10 (weight 2) and weapons 8 (weight 2), so the free weight is 36 and per
		// is 13.
		per = ((m.Hold_Maximum - m.CurrentHold()) / 3) + 1;
		
		// Every guard re-weighs the hold, so a good is drawn only while more than per weight is
		// still free; goods later in the list are skipped once earlier draws fill the hold.
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			// When the guard passes, the crew-based rations are replaced by a draw capped at 2.
			m.Hold_Rations = Math.min(2, Common.TheDice.nextInt(per));
		}

		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Chemicals = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Clothing = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Crystals = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Lux_Rations = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Metals = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Plants = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Vodka = Common.TheDice.nextInt(per); }

		// A draw above 7 hands the ship to AddCargo_Smugglers, which resets rations to Crew/3 and
		// weapons to Guns and may overwrite lux rations. Goods it does not touch, such as
		// chemicals, clothing, crystals, metals, plants and vodka, keep the values drawn here.
		if (Common.TheDice.nextInt(10) > 7) {
			AddCargo_Smugglers(m);
		}
	}

	/**
	 * Military fill: weapons start at Guns plus twice Torpedos, and per is a fifth of the free
	 * weight plus 1, so per is smaller than a merchant's for the same free space.
	 */
	public final static void AddCargo_Mil(ShipModel m) {
		int per = 0;
		m.Hold_Rations = m.Crew / 2;
		m.Hold_Weapons = m.Guns+(m.Torpedos*2);

		per = ((m.Hold_Maximum - m.CurrentHold()) / 5) + 1;
		
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			// Math.max, unlike the merchant version, sets at least 2 rations.
			m.Hold_Rations = Math.max(2,Common.TheDice.nextInt(per));
		}

		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Lux_Rations = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Metals = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Vodka = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Electronics = Common.TheDice.nextInt(per); }
		// Checked last, this replaces the guns-and-torpedo weapons figure with a plain draw, after
		// the other goods were sized against the heavier figure.
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Weapons=Common.TheDice.nextInt(per); }
	}

	/**
	 * Pirate fill: rations start at Crew/3, weapons at twice Guns, and per is a quarter of the
	 * free weight plus 1.
	 */
	public final static void AddCargo_Pirates(ShipModel m) {
		int per = 0;
		m.Hold_Rations = m.Crew / 3;
		m.Hold_Weapons = m.Guns * 2;
		
		per = ((m.Hold_Maximum - m.CurrentHold()) / 4) + 1;

		// This first guard asks only for some free weight, not more than per, so rations can be
		// set to at least 2 even when less than per remains.
		if (m.Hold_Maximum > m.CurrentHold()) {
			m.Hold_Rations = Math.max(2,Common.TheDice.nextInt(per));
		}

		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Chemicals = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { 	m.Hold_Lux_Rations = Common.TheDice.nextInt(per);	 }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Clothing = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Electronics = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Metals = Common.TheDice.nextInt(per);	}
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Spice = Common.TheDice.nextInt(per); }
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Vodka = Common.TheDice.nextInt(per); }
		// As in AddCargo_Mil, the weapons set above are replaced by a draw when room remains.
		if (m.Hold_Maximum > m.CurrentHold() + per) { m.Hold_Weapons = Common.TheDice.nextInt(per); }
	}

	/**
	 * Smuggler fill, also reached from AddCargo_Merchants: rations start at Crew/3, weapons at
	 * Guns, and per is a third of the free weight plus 1. Artifacts, electronics, records, spice,
	 * weapons and lux rations then follow through the same guarded draws.
	 */
	public final static void AddCargo_Smugglers(ShipModel m) {
		
		int per = 0;
		m.Hold_Rations = m.Crew / 3;
		m.Hold_Weapons = m.Guns;

		per = ((m.Hold_Maximum - m.CurrentHold()) / 3) + 1;
		
		if (m.Hold_Maximum > m.CurrentHold()) {
			m.Hold_Rations = Math.max(2,Common.TheDice.nextInt(per));
		}
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			m.Hold_Artifacts = Common.TheDice.nextInt(per);
		}
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			m.Hold_Electronics = Common.TheDice.nextInt(per);
		}
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			
			m.Hold_Records = Common.TheDice.nextInt(per);
		}
		if (m.Hold_Maximum > m.CurrentHold() + per) {
			m.Hold_Spice = Common.TheDice.nextInt(per);
		}

		if (m.Hold_Maximum > m.CurrentHold() + per) {
			m.Hold_Weapons = Common.TheDice.nextInt(per);
		}
		if (m.Hold_Maximum > m.CurrentHold() + per) {
		m.Hold_Lux_Rations = Common.TheDice.nextInt(per);
		}

		// Calls itself again on a draw above 7. Each pass resets rations and weapons and redraws
		// its goods against the hold the previous pass left, so the recursion ends at the first
		// draw of 7 or less.
		if (Common.TheDice.nextInt(10) > 7) {
			AddCargo_Smugglers(m);
		}
	}
}
