/*
 * Reads and writes the SQLite database of one saved game for the rest of the game code. open()
 * builds a DatabaseHelper, which creates the schema from a raw script the first time a database
 * name is opened, and every other method then works through mDb, so open() must come first. Each
 * query goes through first(), so callers get the Cursor already on its first row and must close it
 * themselves. Writes use ContentValues or execSQL with bound values, and the small helpers args,
 * count and updateColumn carry the many one-column setters. The turn and the gold live both in the
 * Game row and in the player's Characters row, and the game setters write both.
 */
package com.syderia.games.pirates.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.StreamUtility;

import java.io.IOException;

/**
 * 
 * Access to the database of one saved game, "secrets_" + the core game id. The player captain is
 * always Characters row 1 (Codes.ID_OF_MAIN_CHAR).
 * 
 * Every method returning a Cursor leaves it on its first row.
 * 
 */
public class StarTraderDbAdapter implements IGameDB {

	/**
	 * The helper compares this with the version stored in the file; raising it makes onUpgrade run
	 * the whole creation script again on every existing game database.
	 */
	public static final int DATABASE_VERSION = 1;

	/**
	 * Callers append their own WHERE and ORDER BY. The aliases keep the bare Ranks column names,
	 * so code that reads columns by name sees the same names whether or not the join is used. With
	 * the LEFT JOIN, a rank whose empire row is missing still comes back, with null empire name
	 * and type.
	 */
	private static final String RANK_SELECT = "SELECT r._id AS _id, r.character_id AS character_id, r.empire_id AS empire_id,"
			+ " r.rep AS rep, r.rank AS rank, r.permit AS permit, r.edict AS edict,"
			+ " e.empire_display_name AS empire_display_name, e.empire_type AS empire_type"
			+ " FROM Ranks r LEFT JOIN Empires e ON e._id = r.empire_id";

	/**
	 * Null until open() runs; close() closes the database through this helper.
	 */
	private DatabaseHelper mDbHelper;
	/**
	 * Null until open(), so any query or write before open() throws a NullPointerException.
	 */
	private SQLiteDatabase mDb;
	private final Context mCtx;

	/**
	 * Creates a game database from the raw script resource the first time a file name is opened.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Kept so onCreate can read the script from the app resources.
		 */
		public final Context mICtx;

		DatabaseHelper(Context context, String name) {
			// The null cursor factory gives the default cursors, and DATABASE_VERSION decides
			// whether onCreate or onUpgrade runs when the database is first fetched.
			super(context, name, null, DATABASE_VERSION);
			mICtx = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Starts empty so that a failed read leaves a string that splits into one empty line,
			// which the length check skips; the database is then left without tables and only the
			// log shows why.
			String myScript = "";

			try {
				// The whole resource is read into memory before any statement runs.
				myScript = StreamUtility.readInputStreamAsString(mICtx.getResources().openRawResource(
						R.raw.database_game));
			} catch (Resources.NotFoundException e) {
				GameLogger.PerformLog(e.toString());
			} catch (IOException e) {
				GameLogger.PerformLog(e.toString());
			}

			// One statement per line, as in the core script
			String[] sql = myScript.split("\n");
			// Each line goes to execSQL alone, so a statement in the script must fit on one line;
			// a statement split over two lines would reach SQLite as two broken pieces and throw.
			for (String sqlStatements : sql) {
				// Skips blank lines and one-character lines such as a lone carriage return left by
				// Windows line ends; for example "" (length 0) and "\r" (length 1) are both passed
				// over.
				if (sqlStatements.length() > 1) {
					db.execSQL(sqlStatements);
				}
			}
			GameLogger.PerformLog("Game script for Version 1 Complete.");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(Codes.LOG, "Upgrading game database from version " + oldVersion + " to " + newVersion);
			// There is no migration step: the full creation script runs again against the tables
			// already in the file.
			onCreate(db);
		}
	}

	public StarTraderDbAdapter(Context ctx) {
		// Only the context is kept; no database is opened until open() is called.
		this.mCtx = ctx;
	}

	/**
	 * Opens the game database of the given name, creating it from the script when new.
	 */
	public StarTraderDbAdapter open(String name) throws SQLException {
		// The name is the database file name, so each saved game gets its own file and its own
		// helper.
		mDbHelper = new DatabaseHelper(mCtx, name);
		// Fetching the writable database is what makes the helper run onCreate for a new file or
		// onUpgrade for an older version; if the file can't be opened, this throws.
		mDb = mDbHelper.getWritableDatabase();

		GameLogger.PerformLog("Opened Writable " + name);

		// Returns this so a caller can chain, as in new StarTraderDbAdapter(ctx).open(name).
		return this;
	}

	public boolean isOpen() {
		// False before open() and again after close(), since mDb keeps its reference but reports
		// itself closed.
		return mDb != null && mDb.isOpen();
	}

	public void close() {
		// Calling close() before open() does nothing; closing the helper also closes the database
		// it handed out.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	// ================================================
	// Helpers
	// ================================================

	private static String[] args(Object... values) {
		// Turns every value into its String form for a rawQuery or delete argument; for example
		// args(5L, 3) gives {"5", "3"}, and a null value becomes the text "null".
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = String.valueOf(values[i]);
		}
		return result;
	}

	private Cursor first(Cursor mCursor) {
		if (mCursor != null) {
			// On an empty result moveToFirst returns false and leaves the cursor after the last
			// row, so a loop that checks isAfterLast() before reading, as getGameStates does, runs
			// zero times.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	private int count(String sql, Object... values) {
		// COUNT always yields exactly one row, so reading column 0 of the first row never hits an
		// empty cursor.
		Cursor cursor = mDb.rawQuery(sql, args(values));
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		// Closed here because the caller only receives the number.
		cursor.close();
		return count;
	}

	private void updateColumn(String table, long id, String column, Object value) {
		ContentValues cv = new ContentValues();
		// Float and String values are stored as they are; every other value must be a Number and
		// is stored as a long. A Double of 2.7 would be stored as 2, and a Boolean or null value
		// throws here.
		if (value instanceof Float) {
			cv.put(column, (Float) value);
		} else if (value instanceof String) {
			cv.put(column, (String) value);
		} else {
			cv.put(column, ((Number) value).longValue());
		}
		// Only the row whose _id matches is changed; an id with no row changes nothing and raises
		// no error.
		mDb.update(table, cv, "_id = ?", args(id));
	}

	private void updateCharacterColumn(long id, String column, int value) {
		// The int is boxed to an Integer, so updateColumn takes the long branch.
		updateColumn("Characters", id, column, value);
	}

	private void updateShipColumn(long id, String column, int value) {
		updateColumn("Ships", id, column, value);
	}

	/**
	 * Adds to one Score column, creating the character's score row first if needed.
	 */
	private void addScore(long charId, String column, int amount) {
		// Runs first so the UPDATE below has a row to change; without a score row the UPDATE would
		// match nothing and the amount would be lost.
		createNewCharacterScore(charId);
		// The column name is joined into the SQL text, so only the fixed names from the
		// updateScore methods are passed in; amount and charId are bound. For example, score_crew
		// at 3 with 4 sailors killed becomes 7.
		mDb.execSQL("UPDATE Score SET " + column + " = " + column + " + ? WHERE character_id = ?",
				new Object[] { amount, charId });
	}

	// ================================================
	// Game row, states, blocks, items
	// ================================================

	/**
	 * Creates the single Game row of this database.
	 */
	public long createGame(int difficulty, String title, int characterId) {
		ContentValues cv = new ContentValues();
		cv.put("difficulty", difficulty);
		cv.put("title", title);
		cv.put("character_id", characterId);
		// SQLiteDatabase.insert returns -1 when the row can't be inserted, and CreateNewGame
		// passes that value on as the game id.
		return mDb.insert("Game", null, cv);
	}

	public Cursor readGame() {
		// Takes the lowest _id, so even with more than one Game row the same row is read each
		// time.
		return first(mDb.rawQuery("SELECT * FROM Game ORDER BY _id LIMIT 1", null));
	}

	public void setCurrentGame(long coreGameId) {
		ContentValues cv = new ContentValues();
		cv.put("core_game_id", coreGameId);
		// No WHERE clause, so every Game row is changed; with the single row the database holds,
		// that is the game itself.
		mDb.update("Game", cv, null, null);
	}

	public Cursor readGameStates() {
		// getGameStates walks this cursor from the first row and turns each state_value into a
		// boolean, with any value other than 0 meaning set.
		return first(mDb.rawQuery("SELECT _id, state_id, state_value FROM GameStates ORDER BY _id", null));
	}

	public void updateGameState(int stateId, int value) {
		// SQLite replaces an existing row only when the new row clashes with it on a unique key,
		// so a state is overwritten, not added twice, only if the schema makes state_id unique.
		mDb.execSQL("INSERT OR REPLACE INTO GameStates (state_id, state_value) VALUES (?, ?)",
				new Object[] { stateId, value });
	}

	public Cursor readGameItems() {
		return first(mDb.rawQuery("SELECT _id, item_id FROM GameItems ORDER BY _id", null));
	}

	/**
	 * Active blocks of a region in the order they were queued; column 0 is the block id.
	 */
	public Cursor readGameBlocksByRegion(int regionId) {
		// Blocks come back in the order they were inserted, because _id grows with each insert.
		return first(mDb.rawQuery("SELECT block_id, region_id, status FROM GameBlocks WHERE region_id = ? ORDER BY _id",
				args(regionId)));
	}

	/**
	 * Queues a block in a region; a block already queued is not queued twice.
	 * 
	 * @return the row id, or -1 when the block was already there
	 */
	public long insertNewGameBlock(int blockId, int regionId, int status) {
		// The check looks at the block id in every region: a block already queued in region 2 is
		// not queued again for region 5, and -1 is returned.
		if (count("SELECT COUNT(_id) FROM GameBlocks WHERE block_id = ?", blockId) > 0) {
			return -1;
		}
		ContentValues cv = new ContentValues();
		cv.put("block_id", blockId);
		cv.put("region_id", regionId);
		cv.put("status", status);
		return mDb.insert("GameBlocks", null, cv);
	}

	public void deleteGameBlock(int blockId) {
		// Removes every row with this block id, whatever its region.
		mDb.delete("GameBlocks", "block_id = ?", args(blockId));
	}

	/**
	 * A loaded game takes its gold from the captain's credits, so both are written.
	 */
	public void updateGameGold(int money) {
		// No WHERE clause, so the money is written to every Game row, and the next line keeps the
		// captain's Credits equal to it.
		ContentValues cv = new ContentValues();
		cv.put("money", money);
		mDb.update("Game", cv, null, null);
		updateCharacterColumn(Codes.ID_OF_MAIN_CHAR, "Credits", money);
	}

	/**
	 * The game's turn is also the captain's turn, so both are written.
	 */
	public void updateGameTurn(int turn) {
		// The Game row and the player's Characters row get the same turn, so a loaded game and the
		// captain agree.
		ContentValues cv = new ContentValues();
		cv.put("turn", turn);
		mDb.update("Game", cv, null, null);
		updateCharacterColumn(Codes.ID_OF_MAIN_CHAR, "Turn", turn);
	}

	/**
	 * Only the Game row keeps the position; no Characters column is changed here.
	 */
	public void updateGameZone(int regionId, int tileX, int tileY, int facing) {
		ContentValues cv = new ContentValues();
		cv.put("region_id", regionId);
		cv.put("tile_x", tileX);
		cv.put("tile_y", tileY);
		cv.put("facing", facing);
		mDb.update("Game", cv, null, null);
	}

	// ================================================
	// Characters
	// ================================================

	/**
	 * @return the new character id; the first character of a game is the player, id 1
	 */
	public long createNewCharacter(String name, int empireId, long shipId, int credits, int difficulty,
			int startXp, int characterType, String date, int officer1) {
		// Only the first officer slot is written; the other two slots get whatever the table gives
		// them until updateCharacter_Officers writes all three.
		ContentValues cv = new ContentValues();
		cv.put("display_name", name);
		cv.put("character_empire_id", empireId);
		cv.put("character_ship_id", shipId);
		cv.put("Credits", credits);
		cv.put("game_difficulty", difficulty);
		// Current and total experience start equal; later steps change them separately.
		cv.put("current_xp", startXp);
		cv.put("total_xp", startXp);
		cv.put("character_type", characterType);
		cv.put("character_date", date);
		cv.put("c_up_1", officer1);
		return mDb.insert("Characters", null, cv);
	}

	public Cursor fetchCharacter(long id) {
		// The caller must close the cursor; an unknown id gives an empty cursor that is already
		// after the last row.
		return first(mDb.rawQuery("SELECT * FROM Characters WHERE _id = ?", args(id)));
	}

	public void updateCharacterCredits(long id, int credits) {
		updateCharacterColumn(id, "Credits", credits);
	}

	public void updateCharacterShip(long id, long shipId) {
		// The ship id is a long, so updateColumn stores it through the Number branch unchanged.
		updateColumn("Characters", id, "character_ship_id", shipId);
	}

	/**
	 * The player's turn is also the game's turn, which a loaded game starts from.
	 */
	public void updateCharacterTurn(long id, int turn) {
		// For the player the call goes through updateGameTurn, which writes the Game row and then
		// the same Characters column, so the two turns can't drift apart.
		if (id == Codes.ID_OF_MAIN_CHAR) {
			updateGameTurn(turn);
		} else {
			updateCharacterColumn(id, "Turn", turn);
		}
	}

	public void updateCharacter_AddCharacterXp(long id) {
		// The increment is done inside SQLite, so no old value has to be read first and both
		// experience totals rise by exactly one.
		mDb.execSQL("UPDATE Characters SET current_xp = current_xp + 1, total_xp = total_xp + 1 WHERE _id = ?",
				new Object[] { id });
	}

	public void updateCharacter_Experience(long id, int xp) {
		// Only current_xp is set; total_xp keeps the experience ever earned, so spending
		// experience lowers only the current value.
		updateCharacterColumn(id, "current_xp", xp);
	}

	public void updateCharacter_UpdateHealth(long id, int health) {
		updateCharacterColumn(id, "Health", health);
	}

	public void updateCharacter_RemoveCharacterHealth(long id) {
		// MAX keeps Health from going below 0; a captain at 0 stays at 0.
		mDb.execSQL("UPDATE Characters SET Health = MAX(Health - 1, 0) WHERE _id = ?", new Object[] { id });
	}

	/**
	 * Reputation lives on the ranks, so the amount is added to the character's standing with
	 * every faction.
	 */
	public void updateCharacter_AddCharacterRep(long id, int amount) {
		// There is no lower or upper bound, so a negative amount lowers every faction standing of
		// the character by the same number.
		mDb.execSQL("UPDATE Ranks SET rep = rep + ? WHERE character_id = ?", new Object[] { amount, id });
	}

	public void updateCharacter_Officers(long id, int officer1, int officer2, int officer3) {
		ContentValues cv = new ContentValues();
		cv.put("c_up_1", officer1);
		cv.put("c_up_2", officer2);
		cv.put("c_up_3", officer3);
		// All three slots are written together, so a caller that changes one officer must pass the
		// other two as they are.
		mDb.update("Characters", cv, "_id = ?", args(id));
	}

	public void updateCharacter_Criminal_Syndicate(long id, int flag) {
		updateCharacterColumn(id, "syndicate_criminal", flag);
	}

	public void updateCharacter_Charisma(long id, int value) {
		updateCharacterColumn(id, "Charisma_Stat", value);
	}

	public void updateCharacter_Quickness(long id, int value) {
		updateCharacterColumn(id, "Quickness_Stat", value);
	}

	public void updateCharacter_Strength(long id, int value) {
		updateCharacterColumn(id, "Strength_Stat", value);
	}

	public void updateCharacter_Wisdom(long id, int value) {
		updateCharacterColumn(id, "Wisdom_Stat", value);
	}

	public void updateCharacter_Explorer(long id, int value) {
		updateCharacterColumn(id, "explorer_skill", value);
	}

	public void updateCharacter_Intimidate(long id, int value) {
		updateCharacterColumn(id, "intimidate_skill", value);
	}

	public void updateCharacter_Negotiate(long id, int value) {
		updateCharacterColumn(id, "negotiate_skill", value);
	}

	public void updateCharacter_Pilot(long id, int value) {
		updateCharacterColumn(id, "pilot_skill", value);
	}

	public void updateCharacter_Stealth(long id, int value) {
		updateCharacterColumn(id, "stealth_skill", value);
	}

	public void updateCharacter_Tactics(long id, int value) {
		updateCharacterColumn(id, "tactics_skill", value);
	}

	public void updateCharacter_Warrior(long id, int value) {
		updateCharacterColumn(id, "warrior_skill", value);
	}

	/**
	 * Status 2 is a dead captain.
	 */
	public void killCharacter(long id) {
		// Only the status column changes; the row stays, unlike deleteCharacter.
		updateCharacterColumn(id, "character_status", 2);
	}

	/**
	 * The awards stay, so the award history keeps every captain.
	 */
	public void deleteCharacter(long id) {
		// Only the Characters row goes; ships, ranks, contracts, score and log rows that carry
		// this character id are not deleted here.
		mDb.delete("Characters", "_id = ?", args(id));
	}

	// ================================================
	// Ships
	// ================================================

	/**
	 * Writes every column ShipModel.LoadCursor reads.
	 * 
	 * @return the new ship id
	 */
	public long createShip(long charId, String name, ShipModel s) {
		// Every value is copied from the model; the new row's id is returned and -1 means the
		// insert failed.
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("ship_display_name", name);
		cv.put("ship_sector_id", s.ShipSectorId);
		cv.put("ship_empire_id", s.ShipEmpireId);
		cv.put("ship_type_id", s.ShipTypeId);
		cv.put("ship_cost", s.ShipCost);
		cv.put("ship_status", s.ShipStatus);
		cv.put("ship_speed", s.ShipSpeed);
		cv.put("ship_agile", s.ShipAgile);
		cv.put("ship_morale", s.ShipMorale);
		cv.put("ship_rations", s.ShipRations);
		cv.put("ship_hull_current", s.Hull);
		cv.put("ship_hull_max", s.Hull_Maximum);
		cv.put("ship_armor_current", s.Armor);
		cv.put("ship_armor_max", s.Armor_Maximum);
		cv.put("ship_engines_current", s.Engines);
		cv.put("ship_engines_max", s.Engines_Maximum);
		cv.put("ship_solar_current", s.Solar);
		cv.put("ship_solar_max", s.Solar_Maximum);
		cv.put("ship_crew_current", s.Crew);
		cv.put("ship_crew_max", s.Crew_Maximum);
		cv.put("ship_hold_max", s.Hold_Maximum);
		cv.put("ship_torpedo_current", s.Torpedos);
		cv.put("ship_torpedo_max", s.Torpedos_Maximum);
		cv.put("ship_guns_current", s.Guns);
		cv.put("ship_guns_max", s.Guns_Maximum);
		cv.put("records_hold", s.Hold_Records);
		cv.put("electronics_hold", s.Hold_Electronics);
		cv.put("weapons_hold", s.Hold_Weapons);
		cv.put("artifacts_hold", s.Hold_Artifacts);
		cv.put("chemicals_hold", s.Hold_Chemicals);
		cv.put("vodka_hold", s.Hold_Vodka);
		cv.put("clothing_hold", s.Hold_Clothing);
		cv.put("plants_hold", s.Hold_Plants);
		cv.put("rations_hold", s.Hold_Rations);
		cv.put("lux_rations_hold", s.Hold_Lux_Rations);
		cv.put("spice_hold", s.Hold_Spice);
		cv.put("crystals_hold", s.Hold_Crystals);
		cv.put("metals_hold", s.Hold_Metals);
		cv.put("up_a", s.Upgrade_Armor);
		cv.put("up_b", s.Upgrade_Board);
		cv.put("up_c", s.Upgrade_Crew);
		cv.put("up_s", s.Upgrade_Solar);
		cv.put("up_t", s.Upgrade_Torp);
		cv.put("crew_vets", s.CrewGood);
		cv.put("crew_loyal", s.CrewGreat);
		cv.put("crew_normal", s.CrewNorm);
		cv.put("crew_poor", s.CrewPoor);
		// The character id is written into the ship row, but the character's own character_ship_id
		// is set separately through updateCharacterShip.
		return mDb.insert("Ships", null, cv);
	}

	public Cursor fetchShip(long id) {
		return first(mDb.rawQuery("SELECT * FROM Ships WHERE _id = ?", args(id)));
	}

	public void deleteShip(long id) {
		mDb.delete("Ships", "_id = ?", args(id));
	}

	public void updateShip_Combat(long id, int hull, int armor, int engines, int solar, int crew, int guns,
			int torps, int weaponsHold) {
		// Writes the current combat values in one update; the maximums and all other holds are
		// left as they are. GenerateShipDamage uses this to save a lost Solar point.
		ContentValues cv = new ContentValues();
		cv.put("ship_hull_current", hull);
		cv.put("ship_armor_current", armor);
		cv.put("ship_engines_current", engines);
		cv.put("ship_solar_current", solar);
		cv.put("ship_crew_current", crew);
		cv.put("ship_guns_current", guns);
		cv.put("ship_torpedo_current", torps);
		// The weapons hold is part of the combat save because it changes with the guns and
		// torpedoes in battle.
		cv.put("weapons_hold", weaponsHold);
		mDb.update("Ships", cv, "_id = ?", args(id));
	}

	/**
	 * Only the crew aboard is stored. The maximum passed in already holds the crew upgrade bonus,
	 * which ShipModel adds again on every load, so the stored base maximum stays as it was.
	 */
	public void updateShip_Crew(long id, int crew, int crewMax) {
		updateShipColumn(id, "ship_crew_current", crew);
	}

	public void updateShip_Name(long id, String name) {
		// A String value, so updateColumn takes its String branch.
		updateColumn("Ships", id, "ship_display_name", name);
	}

	public void updateShip_Morale(long id, int morale) {
		updateShipColumn(id, "ship_morale", morale);
	}

	public void updateShip_Torp(long id, int torps) {
		updateShipColumn(id, "ship_torpedo_current", torps);
	}

	public void updateShip_Guns(long id, int guns) {
		updateShipColumn(id, "ship_guns_current", guns);
	}

	public void updateShip_Artifacts(long id, int units) {
		updateShipColumn(id, "artifacts_hold", units);
	}

	public void updateShip_Chemicals(long id, int units) {
		updateShipColumn(id, "chemicals_hold", units);
	}

	public void updateShip_Clothing(long id, int units) {
		updateShipColumn(id, "clothing_hold", units);
	}

	public void updateShip_Crystals(long id, int units) {
		updateShipColumn(id, "crystals_hold", units);
	}

	public void updateShip_Electronics(long id, int units) {
		updateShipColumn(id, "electronics_hold", units);
	}

	public void updateShip_Lux_Rations(long id, int units) {
		updateShipColumn(id, "lux_rations_hold", units);
	}

	public void updateShip_Metals(long id, int units) {
		updateShipColumn(id, "metals_hold", units);
	}

	public void updateShip_Plants(long id, int units) {
		updateShipColumn(id, "plants_hold", units);
	}

	public void updateShip_Rations(long id, int units) {
		updateShipColumn(id, "rations_hold", units);
	}

	public void updateShip_Records(long id, int units) {
		updateShipColumn(id, "records_hold", units);
	}

	public void updateShip_Spice(long id, int units) {
		updateShipColumn(id, "spice_hold", units);
	}

	public void updateShip_Vodka(long id, int units) {
		updateShipColumn(id, "vodka_hold", units);
	}

	public void updateShip_Weapons(long id, int units) {
		updateShipColumn(id, "weapons_hold", units);
	}

	/**
	 * The Ships columns of the trade goods, in the order of MessageModel.ResourceNames.
	 */
	private static final String[] HOLD_COLUMNS = { "rations_hold", "lux_rations_hold", "records_hold",
			"electronics_hold", "weapons_hold", "artifacts_hold", "chemicals_hold", "vodka_hold", "clothing_hold",
			"plants_hold", "spice_hold", "crystals_hold", "metals_hold" };

	public void updateShip_Hold(long id, int good, int units) {
		// The good is an index into HOLD_COLUMNS: 0 writes rations_hold, 4 writes weapons_hold and
		// 12 writes metals_hold; any other index throws ArrayIndexOutOfBoundsException.
		updateShipColumn(id, HOLD_COLUMNS[good], units);
	}

	public void updateShip_UnpackRations(long id, float shipRations, int holdRations) {
		ContentValues cv = new ContentValues();
		// Both columns are written in one update, so rations moved from the hold into the ship's
		// supply can't be saved on one side only; ship_rations is a float, unlike the hold counts.
		cv.put("ship_rations", shipRations);
		cv.put("rations_hold", holdRations);
		mDb.update("Ships", cv, "_id = ?", args(id));
	}

	public void updateShip_Up_Armor(long id, int level) {
		updateShipColumn(id, "up_a", level);
	}

	public void updateShip_Up_Board(long id, int level) {
		updateShipColumn(id, "up_b", level);
	}

	public void updateShip_Up_Crew(long id, int level) {
		updateShipColumn(id, "up_c", level);
	}

	public void updateShip_Up_Solar(long id, int level) {
		updateShipColumn(id, "up_s", level);
	}

	public void updateShip_Up_Torp(long id, int level) {
		updateShipColumn(id, "up_t", level);
	}

	// ================================================
	// Ranks, empires, conflicts
	// ================================================

	public long createCharacterRank(long charId, long empireId, int rep, int rank, int permit, int edict) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("empire_id", empireId);
		cv.put("rep", rep);
		cv.put("rank", rank);
		cv.put("permit", permit);
		cv.put("edict", edict);
		// One Ranks row per character and empire is expected; fetchCharacterRank reads the first
		// match.
		return mDb.insert("Ranks", null, cv);
	}

	public Cursor fetchCharacterRank(long charId, long empireId) {
		// Returns the first matching row; an empty cursor means the character has no rank with
		// that empire yet.
		return first(mDb.rawQuery(RANK_SELECT + " WHERE r.character_id = ? AND r.empire_id = ?",
				args(charId, empireId)));
	}

	public Cursor fetchAllCharacterRanks(long charId) {
		return first(mDb.rawQuery(RANK_SELECT + " WHERE r.character_id = ? ORDER BY r.empire_id", args(charId)));
	}

	public Cursor fetchAllCharacterRanksByType(long charId, int empireType) {
		// Filtering on e.empire_type drops ranks whose empire row is missing, because the LEFT
		// JOIN gives them a null type.
		return first(mDb.rawQuery(RANK_SELECT + " WHERE r.character_id = ? AND e.empire_type = ? ORDER BY r.empire_id",
				args(charId, empireType)));
	}

	/**
	 * @param rankId the Ranks row id (RankModel.Id)
	 */
	public void updateCharacterRank(long rankId, int rep, int rank, int permit, int edict) {
		ContentValues cv = new ContentValues();
		cv.put("rep", rep);
		cv.put("rank", rank);
		cv.put("permit", permit);
		cv.put("edict", edict);
		// Rows are found by their own _id, not by character and empire, so the caller must pass
		// the id read from the rank cursor.
		mDb.update("Ranks", cv, "_id = ?", args(rankId));
	}

	public Cursor fetchEmpire(long empireId) {
		return first(mDb.rawQuery("SELECT _id, empire_display_name, empire_type FROM Empires WHERE _id = ?",
				args(empireId)));
	}

	/**
	 * The empires in a conflict of the given type with the given empire, on either side.
	 */
	public Cursor fetchEmpiresByConflictType(int empireId, int conflictType, long charId) {
		// The CASE picks the other side of each conflict: for empire 3, a conflict stored as (3,
		// 7) and one stored as (7, 3) both return empire 7. The five bound values follow the order
		// of the question marks: empire for the CASE, character, type, then the empire twice for
		// the two sides.
		return first(mDb.rawQuery("SELECT e._id AS _id, e.empire_display_name AS empire_display_name, c.conflict_type AS conflict_type"
				+ " FROM Conflicts c JOIN Empires e ON e._id = (CASE WHEN c.empire_id = ? THEN c.target_empire_id ELSE c.empire_id END)"
				+ " WHERE c.character_id = ? AND c.conflict_type = ? AND (c.empire_id = ? OR c.target_empire_id = ?)",
				args(empireId, charId, conflictType, empireId, empireId)));
	}

	public long createConflict(long charId, int empireId, int targetEmpireId, int type, int turn, int turnEnds) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("empire_id", empireId);
		cv.put("target_empire_id", targetEmpireId);
		cv.put("conflict_type", type);
		cv.put("turn_started", turn);
		cv.put("turn_ends", turnEnds);
		// GenerateRumorDeltas sets turnEnds to the current turn plus 60 to 179, and
		// deleteExpiredConflicts removes the row once that turn is passed.
		return mDb.insert("Conflicts", null, cv);
	}

	public int count_Conflicts(long charId) {
		// count_Conflicts is compared with Codes.MAX_CONFLICT_COUNT before a new conflict may
		// start.
		return count("SELECT COUNT(_id) FROM Conflicts WHERE character_id = ?", charId);
	}

	public void deleteExpiredConflicts(long charId, int turn) {
		// The test is strictly less than, so a conflict ending on turn 50 still counts on turn 50
		// and is removed when the turn is 51.
		mDb.delete("Conflicts", "character_id = ? AND turn_ends < ?", args(charId, turn));
	}

	// ================================================
	// Contracts
	// ================================================

	public long createContract(long charId, long empireId, int type, int action, int payment, int removes,
			int sectorId, int lastTurn, int dockId, int landId, int tileX, int tileY, int hostileEmpireId) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("empire_id", empireId);
		cv.put("contract_type", type);
		cv.put("contract_action", action);
		cv.put("payment", payment);
		cv.put("removes", removes);
		cv.put("sector_id", sectorId);
		cv.put("last_turn", lastTurn);
		cv.put("dock_id", dockId);
		cv.put("land_id", landId);
		cv.put("tile_x", tileX);
		cv.put("tile_y", tileY);
		cv.put("hostile_empire_id", hostileEmpireId);
		// Each contract records its dock, land, tile and sector, so the fetch methods below can
		// find it by sector, by dock or by dock and action.
		return mDb.insert("Contracts", null, cv);
	}

	public int count_CharacterContracts(long charId) {
		return count("SELECT COUNT(_id) FROM Contracts WHERE character_id = ?", charId);
	}

	public Cursor fetchAllCharacterContracts(long charId) {
		return first(mDb.rawQuery("SELECT * FROM Contracts WHERE character_id = ? ORDER BY _id", args(charId)));
	}

	public Cursor fetchCharacterContract(long contractId) {
		return first(mDb.rawQuery("SELECT * FROM Contracts WHERE _id = ?", args(contractId)));
	}

	public Cursor fetchCharacterContracts(long charId, int sectorId) {
		return first(mDb.rawQuery("SELECT * FROM Contracts WHERE character_id = ? AND sector_id = ? ORDER BY _id",
				args(charId, sectorId)));
	}

	public Cursor fetchCharacterContractsByDock(long charId, int dockId) {
		return first(mDb.rawQuery("SELECT * FROM Contracts WHERE character_id = ? AND dock_id = ? ORDER BY _id",
				args(charId, dockId)));
	}

	public Cursor fetchCharacterContractsByDockAndAction(long charId, int dockId, int action) {
		return first(mDb.rawQuery(
				"SELECT * FROM Contracts WHERE character_id = ? AND dock_id = ? AND contract_action = ? ORDER BY _id",
				args(charId, dockId, action)));
	}

	/**
	 * Contracts whose last turn has passed.
	 */
	public Cursor fetchExpiredContracts(long charId, int turn) {
		// Strictly less than, as for conflicts: a contract whose last turn is 30 is expired only
		// from turn 31.
		return first(mDb.rawQuery("SELECT * FROM Contracts WHERE character_id = ? AND last_turn < ? ORDER BY _id",
				args(charId, turn)));
	}

	public void deleteContract(long id) {
		mDb.delete("Contracts", "_id = ?", args(id));
	}

	// ================================================
	// Rumor events and explored lands
	// ================================================

	public long createEvent_Sector(int sectorId, long charId, int type, int turn, int turnEnds, int empireId,
			int tileX, int tileY) {
		// GenerateRumorDeltas passes the region's mZone as the empire and a tile from 10 to 50 on
		// each axis.
		ContentValues cv = new ContentValues();
		cv.put("sector_id", sectorId);
		cv.put("character_id", charId);
		cv.put("event_type", type);
		cv.put("turn_started", turn);
		cv.put("turn_ends", turnEnds);
		cv.put("empire_id", empireId);
		cv.put("tile_x", tileX);
		cv.put("tile_y", tileY);
		return mDb.insert("EventsSector", null, cv);
	}

	public long createEvent_Dock(int dockId, long charId, int type, int turn, int turnEnds, int resource) {
		ContentValues cv = new ContentValues();
		cv.put("dock_id", dockId);
		cv.put("character_id", charId);
		cv.put("event_type", type);
		cv.put("turn_started", turn);
		cv.put("turn_ends", turnEnds);
		cv.put("resource", resource);
		return mDb.insert("EventsDock", null, cv);
	}

	public long createEvent_Land(int landId, long charId, int type, int turn, int turnEnds) {
		ContentValues cv = new ContentValues();
		cv.put("land_id", landId);
		cv.put("character_id", charId);
		cv.put("event_type", type);
		cv.put("turn_started", turn);
		cv.put("turn_ends", turnEnds);
		return mDb.insert("EventsLand", null, cv);
	}

	public int count_Events_Sector(long charId) {
		return count("SELECT COUNT(_id) FROM EventsSector WHERE character_id = ?", charId);
	}

	public int count_Events_Dock(long charId) {
		return count("SELECT COUNT(_id) FROM EventsDock WHERE character_id = ?", charId);
	}

	public int count_Events_Land(long charId) {
		return count("SELECT COUNT(_id) FROM EventsLand WHERE character_id = ?", charId);
	}

	/**
	 * Removes the sector, dock and land events that ended before the given turn.
	 */
	public void deleteExpiredEvents(long charId, int turn) {
		// The three deletes run separately with no transaction, so an error in one leaves the
		// earlier ones done.
		mDb.delete("EventsSector", "character_id = ? AND turn_ends < ?", args(charId, turn));
		mDb.delete("EventsDock", "character_id = ? AND turn_ends < ?", args(charId, turn));
		mDb.delete("EventsLand", "character_id = ? AND turn_ends < ?", args(charId, turn));
	}

	public Cursor fetchEvent_Sector(int sectorId, long charId) {
		return fetchEvent("EventsSector", "sector_id", sectorId, charId);
	}

	public Cursor fetchEvent_Dock(int dockId, long charId) {
		return fetchEvent("EventsDock", "dock_id", dockId, charId);
	}

	public Cursor fetchEvent_Land(int landId, long charId) {
		return fetchEvent("EventsLand", "land_id", landId, charId);
	}

	/**
	 * The newest event of the character at the sector, dock or land.
	 */
	private Cursor fetchEvent(String table, String column, int placeId, long charId) {
		// Table and column names are joined into the SQL, so only the fixed names from the three
		// wrappers are used. With two events started on the same turn, the higher _id, which was
		// inserted later, wins.
		return first(mDb.rawQuery("SELECT * FROM " + table + " WHERE " + column + " = ? AND character_id = ?"
				+ " ORDER BY turn_started DESC, _id DESC LIMIT 1", args(placeId, charId)));
	}

	/**
	 * @param knows 1 for the rumors the captain knows, 0 for those still to be learned
	 */
	public Cursor fetchEvents_Known_Sector(long charId, int knows) {
		return fetchEvents_Known("EventsSector", charId, knows);
	}

	public Cursor fetchEvents_Known_Dock(long charId, int knows) {
		return fetchEvents_Known("EventsDock", charId, knows);
	}

	public Cursor fetchEvents_Known_Land(long charId, int knows) {
		return fetchEvents_Known("EventsLand", charId, knows);
	}

	private Cursor fetchEvents_Known(String table, long charId, int knows) {
		// character_knows is 1 once updateEvent_ToKnown has marked the place; newest events come
		// first.
		return first(mDb.rawQuery("SELECT * FROM " + table + " WHERE character_id = ? AND character_knows = ?"
				+ " ORDER BY turn_started DESC, _id DESC", args(charId, knows)));
	}

	public void updateEvent_Sector_ToKnown(long charId, int sectorId) {
		updateEvent_ToKnown("EventsSector", "sector_id", charId, sectorId);
	}

	public void updateEvent_Dock_ToKnown(long charId, int dockId) {
		updateEvent_ToKnown("EventsDock", "dock_id", charId, dockId);
	}

	public void updateEvent_Land_ToKnown(long charId, int landId) {
		updateEvent_ToKnown("EventsLand", "land_id", charId, landId);
	}

	private void updateEvent_ToKnown(String table, String column, long charId, int placeId) {
		// Every event of the character at that place is marked known, not only the newest one.
		mDb.execSQL("UPDATE " + table + " SET character_knows = 1 WHERE character_id = ? AND " + column + " = ?",
				new Object[] { charId, placeId });
	}

	/**
	 * @return number of lands explored
	 */
	public long count_SectorLands() {
		// No character filter: every explored land row is counted.
		return count("SELECT COUNT(_id) FROM SectorLands");
	}

	/**
	 * Records a land the captain has found; a land already known keeps its first turn.
	 */
	public long createSectorLand(int landId, int sectorId, int turn) {
		ContentValues cv = new ContentValues();
		// The land id is used as the row id, so each land can have at most one row.
		cv.put("_id", landId);
		cv.put("sector_id", sectorId);
		cv.put("turn_found", turn);
		// With CONFLICT_IGNORE a land that is already stored keeps its first turn_found, and the
		// call returns -1 instead of an id.
		return mDb.insertWithOnConflict("SectorLands", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public Cursor fetchLandBySectorId(int sectorId) {
		return first(mDb.rawQuery("SELECT _id, sector_id, turn_found FROM SectorLands WHERE sector_id = ? ORDER BY _id",
				args(sectorId)));
	}

	// ================================================
	// Log, awards, score, stash
	// ================================================

	public long createLogEntry(long charId, int turn, String entry) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("Turn", turn);
		cv.put("Entry", entry);
		// Entries are not sorted by turn; fetchLog orders them by insertion.
		return mDb.insert("Log", null, cv);
	}

	/**
	 * The captain's log, newest entry first.
	 */
	public Cursor fetchLog(long charId) {
		// Ordering by _id, not Turn, puts the last written entry first even when entries share a
		// turn.
		return first(mDb.rawQuery("SELECT _id, Turn, Entry FROM Log WHERE character_id = ? ORDER BY _id DESC",
				args(charId)));
	}

	public long createNewCharacterAward(long charId, int difficulty, String captainName, String awardDesc,
			int awardTypeId) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		cv.put("game_difficulty", difficulty);
		cv.put("character_display_name", captainName);
		cv.put("award_desc", awardDesc);
		cv.put("award_type_id", awardTypeId);
		return mDb.insert("Awards", null, cv);
	}

	public Cursor fetchAwardsCheck(int difficulty, long charId, int awardTypeId) {
		// A caller can check whether this award was already given by testing whether the cursor
		// has any rows.
		return first(mDb.rawQuery("SELECT * FROM Awards WHERE game_difficulty = ? AND character_id = ? AND award_type_id = ?",
				args(difficulty, charId, awardTypeId)));
	}

	public Cursor fetchAllAwards() {
		return first(mDb.rawQuery("SELECT * FROM Awards ORDER BY _id", null));
	}

	/**
	 * Creates the character's score row unless it exists.
	 */
	public long createNewCharacterScore(long charId) {
		ContentValues cv = new ContentValues();
		cv.put("character_id", charId);
		// Returns -1 when the row already exists and is kept as it is, as well as on failure.
		return mDb.insertWithOnConflict("Score", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public Cursor fetchScore(long charId) {
		return first(mDb.rawQuery("SELECT * FROM Score WHERE character_id = ?", args(charId)));
	}

	public void updateScore_JobTake(long charId) {
		addScore(charId, "score_acc", 1);
	}

	public void updateScore_JobReject(long charId) {
		addScore(charId, "score_rej", 1);
	}

	public void updateScore_JobExpire(long charId) {
		addScore(charId, "score_exp", 1);
	}

	public void updateScore_JobWon(long charId) {
		addScore(charId, "score_won", 1);
	}

	public void updateScore_Destroyer(long charId) {
		addScore(charId, "score_dest", 1);
	}

	public void updateScore_Pirate(long charId) {
		addScore(charId, "score_loot", 1);
	}

	public void updateScore_Slaver(long charId) {
		addScore(charId, "score_pris", 1);
	}

	public void updateScore_Ships(long charId) {
		addScore(charId, "score_ship", 1);
	}

	/**
	 * Adds the ship's cost, not one, so score_ship_cost holds the total spent on ships.
	 */
	public void updateScore_ShipCost(long charId, int cost) {
		addScore(charId, "score_ship_cost", cost);
	}

	public void updateScore_Harvest(long charId) {
		addScore(charId, "score_harv", 1);
	}

	public void updateScore_Explore(long charId) {
		addScore(charId, "score_expl", 1);
	}

	/** A battle fought, whatever its end. */
	public void updateScore_Battle(long charId) {
		addScore(charId, "score_b", 1);
	}

	public void updateScore_BattleWon(long charId) {
		addScore(charId, "score_bw", 1);
	}

	/** Destroyed, dead or surrendered. */
	public void updateScore_BattleLost(long charId) {
		addScore(charId, "score_bl", 1);
	}

	public void updateScore_JobFail(long charId) {
		addScore(charId, "score_fal", 1);
	}

	public void updateScore_Mutiny(long charId) {
		addScore(charId, "score_mute", 1);
	}

	public void updateScore_Search(long charId) {
		addScore(charId, "score_srch", 1);
	}

	/** Enemy sailors killed. */
	public void updateScore_Crew(long charId, int killed) {
		addScore(charId, "score_crew", killed);
	}

	/** Cargo (hold units) taken from beaten ships. */
	public void updateScore_Cargo(long charId, int units) {
		addScore(charId, "score_crgo", units);
	}

	public long createStash(int landId, long charId, int turn, int artifacts, int chemicals, int clothing,
			int crystals, int electronics, int luxRations, int metals, int plants, int rations, int records,
			int spice, int vodka, int weapons, int credits) {
		ContentValues cv = new ContentValues();
		cv.put("land_id", landId);
		cv.put("character_id", charId);
		cv.put("turn_created", turn);
		// The row is inserted with only its land, character and turn, and the goods are then
		// written through updateStash on the new id; if the insert fails, the id is -1 and the
		// update matches no row.
		long id = mDb.insert("Stash", null, cv);
		updateStash(id, artifacts, chemicals, clothing, crystals, electronics, luxRations, metals, plants, rations,
				records, spice, vodka, weapons, credits);
		return id;
	}

	public Cursor fetchStash(long charId, int landId) {
		// The first stash of the character at the land is read; the caller must close the cursor.
		return first(mDb.rawQuery("SELECT * FROM Stash WHERE character_id = ? AND land_id = ?", args(charId, landId)));
	}

	/**
	 * The goods and credits of a stash, in the order of createStash.
	 */
	public void updateStash(long id, int artifacts, int chemicals, int clothing, int crystals, int electronics,
			int luxRations, int metals, int plants, int rations, int records, int spice, int vodka, int weapons,
			int credits) {
		ContentValues cv = new ContentValues();
		cv.put("artifacts_hold", artifacts);
		cv.put("chemicals_hold", chemicals);
		cv.put("clothing_hold", clothing);
		cv.put("crystals_hold", crystals);
		cv.put("electronics_hold", electronics);
		cv.put("lux_rations_hold", luxRations);
		cv.put("metals_hold", metals);
		cv.put("plants_hold", plants);
		cv.put("rations_hold", rations);
		cv.put("records_hold", records);
		cv.put("spice_hold", spice);
		cv.put("vodka_hold", vodka);
		cv.put("weapons_hold", weapons);
		cv.put("credits", credits);
		// Every good and the credits are overwritten, so the caller passes the full contents, not
		// the change.
		mDb.update("Stash", cv, "_id = ?", args(id));
	}

	// ================================================
	// World state, sector types
	// ================================================

	public Cursor readWorldState() {
		// The world state is the single row with _id 1.
		return first(mDb.rawQuery("SELECT * FROM WorldState WHERE _id = 1", null));
	}

	public void updateWorldState_Setup(int diffWorld, int diffTrade, int diffCombat, int deathMode) {
		ContentValues cv = new ContentValues();
		cv.put("diff_world", diffWorld);
		cv.put("diff_trade", diffTrade);
		cv.put("diff_combat", diffCombat);
		cv.put("death_mode", deathMode);
		// The row id is fixed in the WHERE text, so no bound values are passed; only the four
		// difficulty settings change.
		mDb.update("WorldState", cv, "_id = 1", null);
	}

	public Cursor fetchSectorTypeShips(int sectorTypeId) {
		// One SectorTypes row by its id; the caller reads the ship columns from it and closes the
		// cursor.
		return first(mDb.rawQuery("SELECT * FROM SectorTypes WHERE _id = ?", args(sectorTypeId)));
	}
}
