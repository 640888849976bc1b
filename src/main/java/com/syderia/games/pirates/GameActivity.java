/*
 * Loads a saved pirate game from two databases and offers shared calculations to subclasses.
 * connectDatabase opens the core adapter first, because the name of the per-game database comes
 * from its active game. connectGame then reads the game, character, states, ship, rank and world
 * state into model fields and links them into mGame. The loadGameNeeded flag forces a full reload
 * on creation and after every pause, while a plain resume only reopens the databases. Five queues
 * track officer screens, losing one head per successful result. Helpers turn the game turn into
 * calendar text and estimate ration use.
 */
package com.syderia.games.pirates;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.ApGameModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RegionMetadataModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.SailResultModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.pirates.util.STImageManager;
import com.syderia.games.storyteller.model.RegionModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GameActivity extends PiratesActivityBase

{

    /**
     * Request codes for the officer screens; onActivityResult maps each one to its own queue.
     */
    protected static final int ACTIVITY_OFFICER_SMUG = 2011;
    protected static final int ACTIVITY_OFFICER_POLI = 2012;
    protected static final int ACTIVITY_OFFICER_MIL = 2013;
    protected static final int ACTIVITY_OFFICER_MATE = 2014;
    protected static final int ACTIVITY_OFFICER_MECH = 2015;
    /**
     * The catalogs are static, so all instances share one copy; connectGame indexes rCat by the
     * game's region id.
     */
    protected static final RegionCatalog rCat = new RegionCatalog();
    protected static final SectorDockCatalog sdCat = new SectorDockCatalog();
    protected static final SectorLandCatalog slCat = new SectorLandCatalog();
    protected static final BlockCatalog mBlocks = new BlockCatalog();
    protected String db;
    protected DbCoreAdapter mCoreDbAdapter;
    protected StarTraderDbAdapter mDbGameAdapter;
    protected ApGameModel mGame;
    protected GameCharacterModel mCharacterModel;
    protected ShipModel mShipModel;
    protected RankModel mRankModel;
    protected WorldStateModel mWorldState;
    protected RegionModel mRegionModel;
    protected RegionMetadataModel mRegionModelMeta;
    /**
     * Each queue holds pending entries for one officer type. A successful result for that
     * officer's request code removes the head, and poll on an empty queue just returns null.
     */
    public Queue<String> OFF_MATE_Q = new ConcurrentLinkedQueue<String>();
    public Queue<String> OFF_MIL_Q = new ConcurrentLinkedQueue<String>();
    public Queue<String> OFF_POLI_Q = new ConcurrentLinkedQueue<String>();
    public Queue<String> OFF_SMUG_Q = new ConcurrentLinkedQueue<String>();
    public Queue<String> OFF_MECH_Q = new ConcurrentLinkedQueue<String>();
    /**
     * Null until connectGame or lazyLoadStates fills it from the game database.
     */
    protected HashMap<Integer, Boolean> mStates = null;
    protected RuleModel mGameModel = new RuleModel();
    /**
     * Starts true so that onCreate performs the first load; onPause sets it again so the next
     * resume reloads everything.
     */
    boolean loadGameNeeded = true;
    /**
     * Short day names in Calendar.DAY_OF_WEEK order, Sunday first, indexed by that value minus
     * one.
     */
    String[] strDays = {"Su", "M", "T", "W", "Th", "F", "Sa"};
    protected STImageManager mStImageManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every queue unchanged, and request codes not listed
        // fall through the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case ACTIVITY_OFFICER_MATE:

                    OFF_MATE_Q.poll();

                    break;
                case ACTIVITY_OFFICER_MIL:
                    OFF_MIL_Q.poll();
                    break;
                case ACTIVITY_OFFICER_POLI:
                    OFF_POLI_Q.poll();
                    break;
                case ACTIVITY_OFFICER_SMUG:
                    OFF_SMUG_Q.poll();
                    break;
                case ACTIVITY_OFFICER_MECH:
                    OFF_MECH_Q.poll();
                    break;


            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mStImageManager = new STImageManager();
        super.onCreate(savedInstanceState);

        // On a fresh instance this loads the game, so onResume finds the flag cleared and only
        // calls connectDatabase.
        if (loadGameNeeded) {
            connectGame();
            loadGameNeeded = false;
        }
    }

    @Override
    protected void onPause() {

        // Marks the in-memory models as stale, so onResume rereads them after the databases are
        // closed here.
        loadGameNeeded = true;
        disconnectDatabase();
        super.onPause();
    }

    /**
     * Returns null after onDestroy, which clears the field.
     */
    public STImageManager getImageManager2() {
        return mStImageManager;
    }

    @Override
    protected void onDestroy() {

        // The empty layout replaces the current views before their bitmaps are recycled below.
        setContentView(R.layout.empty);

        //expire bitmaps and set them to null
        mStImageManager.recycleBitmaps();
        mStImageManager = null;

        System.gc();

        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (loadGameNeeded) {
            connectGame();
            loadGameNeeded = false;

        } else {
            connectDatabase();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Both adapters are closed and nulled so that connectDatabase rebuilds them; a second call
     * finds null fields and does nothing more.
     */
    protected void disconnectDatabase() {
        if (mCoreDbAdapter != null) {
            mCoreDbAdapter.close();
        }
        mCoreDbAdapter = null;

        if (mDbGameAdapter != null) {
            mDbGameAdapter.close();
        }
        mDbGameAdapter = null;
    }


    /**
     * Opens the core adapter before the game adapter, because the game database name is read from
     * the core adapter's active game.
     */
    protected void connectDatabase() {


        if (mCoreDbAdapter == null) {
            mCoreDbAdapter = new DbCoreAdapter(this);
        }
        if (!mCoreDbAdapter.isOpen()) {
            mCoreDbAdapter.open();

            // A stored unlock code switches the lock version
            SharedPreferences sp = this.getSharedPreferences("tmp", MODE_PRIVATE);
            // The check runs only when the core adapter has just been opened. The default value
            // never equals the compared string, so LOCK_VERSION is left unchanged when nothing is
            // stored.
            String s = sp.getString("ap_unlock_all", "purchased");
            if (s.equalsIgnoreCase("d8a247c0c98c81f81e56642e9bd077")) {
                mCoreDbAdapter.LOCK_VERSION = 1;
            }
        }

        if (mDbGameAdapter == null) {
            mDbGameAdapter = new StarTraderDbAdapter(this);
        }
        if (!mDbGameAdapter.isOpen()) {

            // For example, an active game value of 3 opens the database named secrets_3; the name
            // is also kept in db.
            this.db = "secrets_" + mCoreDbAdapter.getActiveGame();
            mDbGameAdapter.open(this.db);
        }
    }



    @Override
    protected String getVersion() {
        String version = "";
        try {
            // Reads the versionName of this app's own package; if the lookup fails, the empty
            // string is returned.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationInfo().packageName, 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return version;
    }

    /**
     * Reloads the models in a fixed order: game row, character 1, game states, ship, regional rank
     * and world state. A missing character or ship, or a character with status 2, starts GameOver
     * and finishes this activity, and the models after that point are not loaded.
     */
    protected void connectGame() {

        connectDatabase();

        //Load the Game
        Cursor c = mDbGameAdapter.readGame();
        // mGame is replaced only when the cursor has a row; otherwise the previous value stays.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            mGame = new ApGameModel(c);
        }
        c.close();

        //Load their character
        Cursor character = mDbGameAdapter.fetchCharacter(1L);
        // On a cursor that has not been moved, isAfterLast is true only when it holds no rows, so
        // this detects a missing character record.
        if (character.isAfterLast()) {
            //A deleted captain ends the game as a dead one does
            character.close();
            Intent mi = new Intent(this, GameOver.class);
            // The inherited KeepMusicOn flag is set before GameOver starts, as in the other two
            // game-over branches.
            KeepMusicOn = true;
            startActivity(mi);
            finish();
            // Returning here skips the model setup below, which needs the character.
            return;
        }
        this.mCharacterModel = new GameCharacterModel(character);
        character.close();

        this.mStates = ApGameDataManager.getGameStates(mDbGameAdapter);

        //set the models turn to be the same as the current game
        mCharacterModel.Turn = mGame.Turn;
        mGame.Money = mCharacterModel.Credits;

        // Status 2 ends the game the same way as a missing character, but without an early return;
        // the rest of the loading sits in the else branch.
        if (mCharacterModel.CharacterStatus == 2) {
            Intent mi = new Intent(this, GameOver.class);
            KeepMusicOn = true;
            startActivity(mi);
            finish();
        } else {
            Cursor cShip = mDbGameAdapter.fetchShip(mCharacterModel.ShipID);
            if (cShip.isAfterLast()) {
                //So if the ship didn't work, it's all over.
                cShip.close();
                Intent mi = new Intent(this, GameOver.class);
                KeepMusicOn = true;
                startActivity(mi);
                finish();
            } else {
                mShipModel = new ShipModel(cShip);
                cShip.close();

                // RegionId indexes both catalog arrays, so it must lie within their bounds.
                mRegionModel = rCat.GAME_REGIONS[mGame.RegionId];
                mRegionModelMeta = rCat.REGION_METADATA[mGame.RegionId];

                //Load their rank
                Cursor cRank = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, mRegionModel.mZone);
                mRankModel = new RankModel(cRank);
                cRank.close();

                final Cursor x = mDbGameAdapter.readWorldState();
                mWorldState = new WorldStateModel(x);
                x.close();

                // Linking the models and the adapter into mGame lets code that holds only mGame
                // reach them; mDb refers to an adapter that onPause closes.
                mGame.mCharacter = mCharacterModel;
                mGame.mShip = mShipModel;
                mGame.mDb = mDbGameAdapter;
            }
        }
    }

    /**
     * Estimates ration use per sail from crew, skills, difficulty and ship stats, then scales it
     * by turns/4. Turns starts at 6, drops by one for agility 1 or 2 and by the ship's speed, and
     * is kept at 1 or more. With a null ship or character the estimate stays 0, so 0.199 is
     * returned. Unlike calcRations, the deep-sea divisor adds Explorer and the coastal divisor
     * counts Explorer twice.
     */
    protected float calcRationsFromInitRations(ShipModel mShipModel,
                                               GameCharacterModel mCharacter, boolean deepSea) {
        float estAverage = 0;
        int turns = 6;

        if ((mShipModel != null) && (mCharacter != null)) {

            if (deepSea) {
                // Crew * 5 is integer math, but the float divisor makes the division fractional;
                // higher skills and difficulty raise the divisor and lower the estimate.
                estAverage = mShipModel.Crew * 5 / (45.0F
                        + mCharacter.Intimidate + mCharacter.Pilot + (2 * mCharacter.GameDifficult) + mCharacter.Explorer);
            } else {
                estAverage = mShipModel.Crew * 3 / (45.0F
                        + (2 * mCharacter.Explorer) + mCharacter.Pilot + (2 * mCharacter.GameDifficult));
            }

            if (deepSea) {
                // The deep-sea surcharge falls as difficulty rises and is slightly lower with a
                // pilot officer; difficulty values outside 0 to 7 add nothing.
                if (mCharacter.hasPilotOfficer) {
                    switch (mCharacter.GameDifficult) {
                        case 0:
                            estAverage += 1.4;
                            break;
                        case 1:
                            estAverage += 1.3;
                            break;
                        case 2:
                            estAverage += 1.1;
                            break;

                        case 3:
                            estAverage += 1.0;
                            break;
                        case 4:
                            estAverage += 0.9;
                            break;
                        case 5:
                            estAverage += 0.8;
                            break;
                        case 6:
                            estAverage += 0.7;
                            break;
                        case 7:
                            estAverage += 0.5;
                            break;
                    }

                } else {

                    switch (mCharacter.GameDifficult) {
                        case 0:
                            estAverage += 1.42;
                            break;
                        case 1:
                            estAverage += 1.32;
                            break;
                        case 2:
                            estAverage += 1.12;
                            break;
                        case 3:
                            estAverage += 1.04;
                            break;
                        case 4:
                            estAverage += 0.94;
                            break;
                        case 5:
                            estAverage += .82;
                            break;
                        case 6:
                            estAverage += .72;
                            break;
                        case 7:
                            estAverage += 0.52;
                            break;

                    }
                }
            }

            // A flat addition by difficulty; 6 and 7 have no case here and add nothing.
            switch (mCharacter.GameDifficult) {

                case 0:
                    estAverage += .59;
                    break;
                case 1:
                    estAverage += .49;
                    break;
                case 2:
                    estAverage += .39;
                    break;
                case 3:
                    estAverage += .29;
                    break;
                case 4:
                    estAverage += .19;
                    break;
                case 5:
                    estAverage += .09;
                    break;

            }

            //ship agility and speed raise the estimate
            switch (mCharacter.GameDifficult) {
                case 0:
                    estAverage += .2 * mShipModel.ShipAgile;
                    estAverage += .26 * mShipModel.ShipSpeed;
                    break;
                case 1:
                    estAverage += .18 * mShipModel.ShipAgile;
                    estAverage += .24 * mShipModel.ShipSpeed;
                    break;
                case 2:
                    estAverage += .16 * mShipModel.ShipAgile;
                    estAverage += .22 * mShipModel.ShipSpeed;
                    break;
                case 3:
                    estAverage += .14 * mShipModel.ShipAgile;
                    estAverage += .2 * mShipModel.ShipSpeed;
                    break;
                case 4:
                    estAverage += .12 * mShipModel.ShipAgile;
                    estAverage += .18 * mShipModel.ShipSpeed;
                    break;
                case 5:
                    estAverage += .1 * mShipModel.ShipAgile;
                    estAverage += .16 * mShipModel.ShipSpeed;
                    break;
                case 6:
                    estAverage += .08 * mShipModel.ShipAgile;
                    estAverage += .12 * mShipModel.ShipSpeed;
                    break;
                case 7:
                    estAverage += .05 * mShipModel.ShipAgile;
                    estAverage += .08 * mShipModel.ShipSpeed;
                    break;
            }

            // Agility 1 and agility 2 each cost one turn; any other value leaves turns alone.
            switch (mShipModel.ShipAgile) {
                case 1:
                    turns--;
                    break;
                case 2:
                    turns--;
                    break;
            }

            turns -= mShipModel.ShipSpeed;

            //fully upgraded solar and engines lower the estimate
            if (mShipModel.Solar == mShipModel.Solar_Maximum) {
                estAverage -= .32f;
            }

            if (mShipModel.Engines == mShipModel.Engines_Maximum) {
                estAverage -= .26f;
            }
        }

        // Clamping keeps the scale factor positive: a speed of 6 would leave 0 or fewer turns,
        // which becomes 1, a factor of 0.25.
        turns = Math.max(1, turns);
        estAverage = estAverage * ((float) turns / 4);

        // Zero or negative results, including the null-input case, are replaced by 0.199.
        estAverage = (estAverage > 0) ? estAverage : .199f;


        return estAverage;
    }

    /**
     * Same estimate with different weights: the deep-sea divisor counts Pilot twice, the coastal
     * one counts Explorer once, and the scale is turns/6 rather than turns/4. Example, coastal
     * with Crew 30, Explorer 2, Pilot 3, difficulty 1, agility 1, speed 2, neither upgrade full:
     * 90/52 ≈ 1.73, +0.49 = 2.22, +0.18 +0.48 = 2.88, turns 6-1-2 = 3, so 2.88*3/6 ≈ 1.44.
     */
    protected float calcRations(ShipModel inShipModel, GameCharacterModel inCharacterModel,
                                boolean deepSea) {
        // Only the turns field of this result model is used here.
        SailResultModel mResult = new SailResultModel();
        float estAverage = 0;
        mResult.turns = 6;
        if ((inShipModel != null) && (inCharacterModel != null)) {

            if (deepSea) {
                // base consumption from crew size, reduced by skills and difficulty
                estAverage = inShipModel.Crew * 5 / (45.0F
                        + inCharacterModel.Intimidate + (inCharacterModel.Pilot * 2) + (2 * inCharacterModel.GameDifficult));
            } else {
                estAverage = inShipModel.Crew * 3 / (45.0F
                        + inCharacterModel.Explorer + inCharacterModel.Pilot + (2 * inCharacterModel.GameDifficult));
            }

            if (deepSea) {
                if (inCharacterModel.hasPilotOfficer) {
                    switch (inCharacterModel.GameDifficult) {
                        case 0:
                            estAverage += 1.4;
                            break;
                        case 1:
                            estAverage += 1.3;
                            break;
                        case 2:
                            estAverage += 1.1;
                            break;

                        case 3:
                            estAverage += 1.0;
                            break;
                        case 4:
                            estAverage += 0.9;
                            break;
                        case 5:
                            estAverage += 0.8;
                            break;
                        case 6:
                            estAverage += 0.7;
                            break;
                        case 7:
                            estAverage += 0.5;
                            break;
                    }

                } else {

                    switch (inCharacterModel.GameDifficult) {
                        case 0:
                            estAverage += 1.42;
                            break;
                        case 1:
                            estAverage += 1.32;
                            break;
                        case 2:
                            estAverage += 1.12;
                            break;
                        case 3:
                            estAverage += 1.04;
                            break;
                        case 4:
                            estAverage += 0.94;
                            break;
                        case 5:
                            estAverage += .82;
                            break;
                        case 6:
                            estAverage += .72;
                            break;
                        case 7:
                            estAverage += 0.52;
                            break;

                    }
                }
            }

            switch (inCharacterModel.GameDifficult) {

                case 0:
                    estAverage += .59;
                    break;
                case 1:
                    estAverage += .49;
                    break;
                case 2:
                    estAverage += .39;
                    break;
                case 3:
                    estAverage += .29;
                    break;
                case 4:
                    estAverage += .19;
                    break;
                case 5:
                    estAverage += .09;
                    break;

            }

            //ship agility and speed raise the estimate
            switch (inCharacterModel.GameDifficult) {
                case 0:
                    estAverage += .2 * inShipModel.ShipAgile;
                    estAverage += .26 * inShipModel.ShipSpeed;
                    break;
                case 1:
                    estAverage += .18 * inShipModel.ShipAgile;
                    estAverage += .24 * inShipModel.ShipSpeed;
                    break;
                case 2:
                    estAverage += .16 * inShipModel.ShipAgile;
                    estAverage += .22 * inShipModel.ShipSpeed;
                    break;
                case 3:
                    estAverage += .14 * inShipModel.ShipAgile;
                    estAverage += .2 * inShipModel.ShipSpeed;
                    break;
                case 4:
                    estAverage += .12 * inShipModel.ShipAgile;
                    estAverage += .18 * inShipModel.ShipSpeed;
                    break;
                case 5:
                    estAverage += .1 * inShipModel.ShipAgile;
                    estAverage += .16 * inShipModel.ShipSpeed;
                    break;
                case 6:
                    estAverage += .08 * inShipModel.ShipAgile;
                    estAverage += .12 * inShipModel.ShipSpeed;
                    break;
                case 7:
                    estAverage += .05 * inShipModel.ShipAgile;
                    estAverage += .08 * inShipModel.ShipSpeed;
                    break;
            }

            switch (inShipModel.ShipAgile) {
                case 1:
                    mResult.turns--;
                    break;
                case 2:
                    mResult.turns--;
                    break;
            }

            // Speed is taken straight off the turns, so a fast ship scales the estimate down.
            mResult.turns -= inShipModel.ShipSpeed;

            //fully upgraded solar and engines lower the estimate
            if (inShipModel.Solar == inShipModel.Solar_Maximum) {
                estAverage -= .32f;
            }

            // Each full upgrade is checked separately, so both together take 0.58 off.
            if (inShipModel.Engines == inShipModel.Engines_Maximum) {
                estAverage -= .26f;
            }
        }

        // Turns is kept at 1 or more before scaling, so the factor is never zero or negative.
        mResult.turns = (mResult.turns > 0) ? mResult.turns : 1;
        estAverage = estAverage * ((float) mResult.turns / 6);

        estAverage = (estAverage > 0) ? estAverage : .199f;


        return estAverage;
    }

    /**
     * Game time starts at noon on 9 October of year 406 (Calendar months are zero-based, so 9 is
     * October), and each turn adds 4 hours, giving six turns per day. For example, turn 3 is
     * midnight at the start of 10 October. Returns the time and then the date, formatted in
     * English.
     */
    public String calculateGameDateString() {
        Calendar c = Calendar.getInstance();
        c.set(406, 9, 9, 12, 0);
        c.add(Calendar.HOUR, mGame.Turn * 4);

        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);

        String date = df.format(c.getTime());

        df = DateFormat.getTimeInstance(df.SHORT, Locale.ENGLISH);

        String time = df.format(c.getTime());

        return time + " " + date;
    }

    /**
     * Same as calculateGameDateString, but for any turn passed in rather than the current game's.
     */
    public String calculateDateString(int turn) {

        Calendar c = Calendar.getInstance();
        c.set(406, 9, 9, 12, 0);
        c.add(Calendar.HOUR, turn * 4);

        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);

        String date = df.format(c.getTime());

        df = DateFormat.getTimeInstance(df.SHORT, Locale.ENGLISH);

        String time = df.format(c.getTime());

        return time + " " + date;
    }

    /**
     * Returns the time, a short date and the short day name from strDays; DAY_OF_WEEK runs from 1
     * for Sunday to 7, hence the minus one.
     */
    public String[] calculateGameDate() {
        Calendar c = Calendar.getInstance();
        c.set(406, 9, 9, 12, 0);
        c.add(Calendar.HOUR, mGame.Turn * 4);

        DateFormat df;

        new SimpleDateFormat("EEEE");
        df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
        String date = df.format(c.getTime());
        df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH);
        String time = df.format(c.getTime());

        String[] x = new String[]{time, date, strDays[c.get(Calendar.DAY_OF_WEEK) - 1]};
        return x;
    }

    /**
     * Like calculateGameDate, but with medium date and time formats.
     */
    public String[] calculateGameDateLong() {
        Calendar c = Calendar.getInstance();
        c.set(406, 9, 9, 12, 0);
        c.add(Calendar.HOUR, mGame.Turn * 4);

        DateFormat df;

        df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
        String date = df.format(c.getTime());
        df = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.ENGLISH);
        String time = df.format(c.getTime());

        String[] x = new String[]{time, date, strDays[c.get(Calendar.DAY_OF_WEEK) - 1]};
        return x;
    }

    /**
     * Loads the states only when none are cached; connectGame reloads them whenever a character is
     * found.
     */
    protected void lazyLoadStates() {
        if (mStates == null) {
            mStates = ApGameDataManager.getGameStates(mDbGameAdapter);
        }
    }

    /**
     * Fills ItemsArray only while it is empty and a game adapter exists, and needs mGame to be
     * loaded. Each item_id row marks that item with 1, so a repeated id still yields one entry.
     */
    protected void lazyLoadItems() {
        if ((mGame.ItemsArray.isEmpty()) && (mDbGameAdapter != null)) {
            Cursor c = mDbGameAdapter.readGameItems();
            c.moveToFirst();
            if (!c.isAfterLast()) {
                while (!c.isAfterLast()) {
                    int item_id = c.getInt(c.getColumnIndexOrThrow("item_id"));
                    mGame.ItemsArray.put(item_id, 1);
                    c.moveToNext();
                }
            }

            c.close();
        }
    }

}
