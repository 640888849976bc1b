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
import com.syderia.games.storyteller.db.DbCoreAdapterBase;
import com.syderia.games.storyteller.db.ICoreDB;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.StreamUtility;

import java.io.IOException;

/**
 * 
 * Access to the core database holding the unlocks
 * 
 */
public class DbCoreAdapter extends DbCoreAdapterBase implements ICoreDB {
  
    /**
     * Raising this makes existing installs run onUpgrade.
     */
    public static final int DATABASE_VERSION = 1;
    
	private DatabaseHelper mDbHelper;
	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		
		public final Context mICtx;

		DatabaseHelper(Context context) {
			super(context, "core", null, DATABASE_VERSION);
            mICtx = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
            String myScript = "";
            
            try {
                myScript = StreamUtility.readInputStreamAsString(mICtx.getResources().openRawResource(
                        R.raw.database_core));        
            } catch (Resources.NotFoundException e) {
                GameLogger.PerformLog(e.toString());
            } catch (IOException e) {
                GameLogger.PerformLog(e.toString());
            }

            // The script must hold one statement per line, so no statement may span lines. Lines
            // of 0 or 1 characters are skipped, which drops blank lines. If the resource could not
            // be read, only the error is logged and no statement runs, yet the helper still
            // records the database as created.
            String[] sql = myScript.split("\n");

            // Execute the script one line per statement
            for (String sqlStatements : sql) {
                if (sqlStatements.length() > 1) {
                    db.execSQL(sqlStatements);
                }
            }
            GameLogger.PerformLog("Script for Version 1 Complete.");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(Codes.LOG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// Only the Games table is dropped before the script runs again.
			db.execSQL(String.format("DROP TABLE IF EXISTS %s", "Games"));
			onCreate(db);
		}
	};
	
	public int LOCK_VERSION = -1;

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
	public DbCoreAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the database. If it cannot be opened, try to create a new instance
	 * of the database. If it cannot be created, throw an exception to signal
	 * the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException if the database could be neither opened or created
	 */
	public DbCoreAdapter open() throws SQLException {
		// A new helper is made on every call. getWritableDatabase runs onCreate only when the
		// database file is first created.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
        
        GameLogger.PerformLog("Opened Writable " + this.getClass().getName());

		return this;
	}

	/**
	 * Requires open() first, since mDbHelper is null until then.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * A game made or loaded does not meet the docks and lands as the game played before left them.
	 */
	@Override
	public void updateActiveGame(int id) {
		Cache.clearGame();
		super.updateActiveGame(id);
	}

    /**
     * 
     * @return Cursor with all unlock IDs
     */
    public Cursor fetchUnlocks() {
        // The caller owns the returned cursor and must close it. On an empty table moveToFirst
        // returns false, so check before reading.
        Cursor mCursor = mDb.query("Unlocks",
                  new String[] {"_id", "locked"}, null, null, null, null,
                  null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        
        return mCursor;
    }

    /**
     * 
     * @param locked
     * @return Count of the entity containing the specified status
     */
    public int countUnlocks(int locked) {
        
        int count = 1;

        // When LOCK_VERSION is 1, this returns 1 for any status without touching the database.
        if (LOCK_VERSION == 1) {
            return count;
        }
        
        Cursor cursor =
            mDb.rawQuery("SELECT COUNT(_id) as count FROM Unlocks"
                    + " WHERE locked = ?", new String[] { Integer.toString(locked) });
        // COUNT returns exactly one row even when nothing matches, so moveToFirst always lands on
        // a row here.
        cursor.moveToFirst();
        count = cursor.getInt(0);
        cursor.close();

        return count;
        
    }  
    
    /**
     * Adds an unlock of the given type unless one is already stored.
     * 
     * @param typeId
     * @return true if the unlock already existed or was inserted
     *         
     */
    public Boolean addUnlock(int typeId) {
        
        // True covers both "already present" and "inserted". False comes only from insert
        // returning -1.
        boolean result = true;

        if (countUnlocksInternal(typeId) == 0) {
            ContentValues initialValues = new ContentValues();
        
            initialValues.put("locked", typeId);

            result = ((mDb.insert("Unlocks", null, initialValues) != -1));                    
        }
        return result;
    }

    /**
     * 
     * @param locked
     * @return Count of unlocks at the specified status
     */
    private int countUnlocksInternal(int locked) {
        
        Cursor cursor =
            mDb.rawQuery("SELECT COUNT(_id) as count FROM Unlocks"
                        + " WHERE locked = ?", new String[] { Integer.toString(locked) });
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        return count;
        
    }  
}
