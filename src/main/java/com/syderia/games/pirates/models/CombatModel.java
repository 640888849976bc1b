/*
 * Resolves a ship-to-ship fight one round at a time: the caller invokes one public action method
 * per round, and each first lets the computer pick its move from EnemyType, CombatRange and dice.
 * TestCombatDice turns the pair of moves into a contested roll through DiceTest, whose signed
 * margin decides range changes and feeds the inflict methods. Those methods subtract hull,
 * engines, solar, crew, guns, torpedoes and captain Health directly from the shared ship and
 * character models. The caller reads the results from public fields: TurnResults holds the
 * narration, CombatIsOver and the defeat flags end the fight, and other flags mark what changed.
 * CombatRange, 0 to 3, is the main state carried between rounds.
 */
package com.syderia.games.pirates.models;

import android.util.Log;

import com.syderia.games.storyteller.utility.GameLogger;

/**
 * Resolves the rounds of a fight between the player's ship and a computer
 * controlled ship.
 */
public class CombatModel {

    /**
     * Ranges run from point-blank (0) to long (3). The value indexes ShootingRangeBonus and
     * ShootingTorpBonus directly, and moves shift it with ++ and --, so these constants must stay
     * consecutive and in this order.
     */
    public static final int RANGE_ZERO = 0;
    public static final int RANGE_SHORT = 1;
    public static final int RANGE_MEDIUM = 2;
    public static final int RANGE_LONG = 3;

    /**
     * Move codes are compared by equality only. mComputerTurn holds one of them, and
     * TestCombatDice always takes the player's code first and the computer's code second.
     */
    public static final int MOVE_DISTANCE = 0;
    public static final int MOVE_CLOSE = 1;
    public static final int MOVE_CRIPPLE = 3;
    public static final int MOVE_DECK = 4;
    public static final int MOVE_BOARD = 5;
    public static final int MOVE_TORPS = 6;
    public static final int MOVE_GUNS = 7;
    public static final int MOVE_DISENGAGE = 8;
    public static final int MOVE_SURRENDER = 9;

    /**
     * Stands for an opponent who makes no counter-move. It is used when both sides fire in the
     * same round, so each shot is rolled against plain evasion.
     */
    public static final int MOVE_SKIP = 99;

    // Shooting bonus per combat range, indexed by RANGE_*
    private static final int[] ShootingRangeBonus = {-16, 18, 8, -24};
    /**
     * Torpedo counterpart of the range table, indexed the same way. It runs from -40 at
     * point-blank to +16 at long range, so long guns in TestCombatDice score best far out.
     */
    private static final int[] ShootingTorpBonus = {-40, -26, 0, 16};

    /**
     * The m-prefixed models are the player's side: DiceTest adds the difficulty roll to that side,
     * and mShipModel is passed as the player's ship. The h-prefixed pair is the computer's, and
     * the inflict methods recognise its ship by Id -1. All four objects are changed in place by
     * the damage code.
     */
    public ShipModel mShipModel;
    public ShipModel hShipModel;
    public GameCharacterModel mCharacterModel;
    public GameCharacterModel hCharacterModel;

    /**
     * Every action method reads the current range and often changes it during the round. The next
     * round's computer choice then sees the new value.
     */
    public int CombatRange = RANGE_LONG;
    public int CombatRangePrevious = RANGE_LONG;
    public int mComputerTurnPrevious = -1;
    public int mPlayerTurnPrevious = -1;

    public int CombatRound = 0;
    /**
     * Narration of the latest round. Some branches assign a fresh string and others append with
     * +=, so appended text follows whatever the field already held.
     */
    public String TurnResults = "";
    /**
     * Set when a ship's hull or engines reach zero, when a captain's Health reaches zero, or when
     * one side escapes. CharacterDefeated or ComputerDefeated tells which side lost; an escape
     * sets neither.
     */
    public boolean CombatIsOver = false;

    /**
     * Outcome flags for the caller. Code in this class only ever sets them to true, so they build
     * up over rounds unless something outside clears them.
     */
    public boolean CharacterDefeated = false;
    public boolean CharacterSurrendered = false;
    public boolean ComputerDefeated = false;
    public boolean PlayerCaptainWounded = false;
    public boolean ComputerCaptainWounded = false;
    public boolean DuelOnDeck = false;
    public boolean DuelOnDeckPlayer = false;
    public boolean DuelOnDeckComputer = false;
    public boolean ShipDamagePlayer = false;
    public boolean ShipDamageComputer = false;
    public boolean CannonFirePlayer = false;
    public boolean CannonFireComputer = false;
    /**
     * ShipRequiresSaveToDb is raised whenever an inflict method targets the player's ship or the
     * player fires torpedoes. CharacterRequiresSaveToDb is raised whenever the player's captain
     * loses Health.
     */
    public boolean ShipRequiresSaveToDb = false;
    public boolean CharacterRequiresSaveToDb = false;


    /**
     * Move chosen by Calculate_Computer_Turn for the current round. It is -1 until the first
     * choice is made.
     */
    public int mComputerTurn = -1;
    public int mPlayerTurn = -1;

    public CombatModel(ShipModel shipModel, ShipModel h_shipModel,
                       GameCharacterModel gameCharacterModel,
                       GameCharacterModel h_GameCharacterModel){

        this.mShipModel = shipModel;
        this.hShipModel = h_shipModel;
        this.mCharacterModel = gameCharacterModel;
        this.hCharacterModel = h_GameCharacterModel;
        // The constructor starts the fight at long range and round 1, which overrides the field
        // initialiser's 0.
        CombatRange = RANGE_LONG;
        CombatRound = 1;

    }

    /**
     * Dispatches on the computer captain's EnemyType: 0 and 6 use Ready_MERCHANTS, 1
     * Ready_SMUGGLERS, 2 Ready_BOUNTY, 3 Ready_PIRATES, and 4 and 5 Ready_WARSHIPS. Any other
     * value sets nothing, so mComputerTurn keeps last round's move, or -1 on the first round.
     */
    private void Calculate_Computer_Turn(){

        if(hCharacterModel.EnemyType == 0){
            Ready_MERCHANTS();
        }
        else if(hCharacterModel.EnemyType == 1){
            Ready_SMUGGLERS();
        }
        else if(hCharacterModel.EnemyType == 3){
            Ready_PIRATES();
        }
        else if(hCharacterModel.EnemyType == 2){
            Ready_BOUNTY();
        }
        else if(hCharacterModel.EnemyType == 4){
            Ready_WARSHIPS();
        }
        else if(hCharacterModel.EnemyType == 5){
            Ready_WARSHIPS();
        }
        else if(hCharacterModel.EnemyType == 6){
            Ready_MERCHANTS();
        }

    }

    /**
     * A pirate that is not hostile uses the smuggler logic; otherwise each range has its own odds.
     * Chained rolls are independent. nextInt(10) > 5 means 6 to 9, which is 4 in 10. A second such
     * roll then covers 4 in 10 of the remaining 60%.
     */
    private void Ready_PIRATES(){

        if(!hCharacterModel.EnemyIsHostile){
            Ready_SMUGGLERS();
        }

        else if(CombatRange == RANGE_ZERO){
            // At point-blank the pirate boards 40% of the time, fires deck cannon 24% (60% × 40%),
            // and tries to cripple the remaining 36%.
            if(Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_BOARD;
            }
            else if(Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_DECK;
                // CannonFireComputer is set with every firing move in all the Ready methods,
                // namely deck, cripple, guns and torpedoes, but never with boarding or
                // manoeuvring.
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }
        }
        else if(CombatRange == RANGE_SHORT){
            // At short range the pirate fires deck cannon 40% of the time and boards 30% (a roll
            // above 4 is 5 in 10 of the remaining 60%). It tries to cripple the other 30%.
            if(Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_DECK;
                CannonFireComputer = true;
            }
            else if(Common.TheDice.nextInt(10) > 4) {
                mComputerTurn = MOVE_BOARD;
            }
            else {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }
        }
        else if(CombatRange == RANGE_MEDIUM){

            // At medium range the pirate closes on a roll of 5 to 9 (50%) and fires guns
            // otherwise.
            if(Common.TheDice.nextInt(10) > 4){
                mComputerTurn = MOVE_CLOSE;
            }
            else {
                mComputerTurn = MOVE_GUNS;
                CannonFireComputer = true;
            }
        }
        else if(CombatRange == RANGE_LONG){

            // At long range torpedoes are fired 60% of the time (roll 4 to 9), but only while any
            // remain. A pirate with none left always closes.
            if(hShipModel.Torpedos > 0){
                if(Common.TheDice.nextInt(10) > 3) {
                    mComputerTurn = MOVE_TORPS;
                    CannonFireComputer = true;
                }
                else {
                    mComputerTurn = MOVE_CLOSE;
                }
            }
            else {
                mComputerTurn = MOVE_CLOSE;
            }
        }

    }

    /**
     * Warships use the same odds as pirates at point-blank and short range. They fall back to the
     * smuggler logic only while the enemy is neither hostile nor already attacked. Nothing here
     * clears EnemyWasAttacked, so one attack keeps a warship aggressive for the rest of the fight.
     */
    private void Ready_WARSHIPS(){

        if (!hCharacterModel.EnemyIsHostile && !hCharacterModel.EnemyWasAttacked) {
            Ready_SMUGGLERS();
        } else if (CombatRange == RANGE_ZERO) {
            if (Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_BOARD;
            } else if (Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_DECK;
                CannonFireComputer = true;
            } else {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }
        } else if (CombatRange == RANGE_SHORT) {

            if (Common.TheDice.nextInt(10) > 5) {
                mComputerTurn = MOVE_DECK;
                CannonFireComputer = true;
            } else if (Common.TheDice.nextInt(10) > 4) {
                mComputerTurn = MOVE_BOARD;
            } else {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }

        } else if (CombatRange == RANGE_MEDIUM) {

            // At medium range the warship closes 50% of the time. The other half fires guns only
            // on a further roll of 9 (1 in 10) and only with guns aboard, so it fires guns 5% of
            // the time and closes 95%.
            if (Common.TheDice.nextInt(10) > 4) {
                mComputerTurn = MOVE_CLOSE;
            } else {
                if (hShipModel.Guns > 0) {
                    if (Common.TheDice.nextInt(10) > 8) {
                        mComputerTurn = MOVE_GUNS;
                        CannonFireComputer = true;
                    } else {
                        mComputerTurn = MOVE_CLOSE;
                    }
                } else {
                    mComputerTurn = MOVE_CLOSE;
                }
            }

        } else if (CombatRange == RANGE_LONG) {

            // At long range the warship fires torpedoes 40% of the time (roll 6 to 9) while any
            // remain, and closes otherwise.
            if (hShipModel.Torpedos > 0) {
                if (Common.TheDice.nextInt(10) > 5) {
                    mComputerTurn = MOVE_TORPS;
                    CannonFireComputer = true;
                } else {
                    mComputerTurn = MOVE_CLOSE;
                }
            } else {
                mComputerTurn = MOVE_CLOSE;
            }
        }

    }

    /**
     * Bounty ships choose from the range first and their hostility second. Unlike pirates and
     * warships, they never hand over to the smuggler logic.
     */
    private void Ready_BOUNTY(){

        if( CombatRange == RANGE_ZERO ){

            // At point-blank the bounty ship boards on a roll of 7 to 9 (30%) and pulls away
            // otherwise.
            if(Common.TheDice.nextInt(10) > 6){
                mComputerTurn = MOVE_BOARD;
                return;
            }
            mComputerTurn = MOVE_DISTANCE;
        }

        if( CombatRange == RANGE_SHORT ){

            // At short range, while neither hostile nor attacked, the bounty ship boards 10% of
            // the time. It fires deck cannon 27% (boarding instead if it has no guns) and tries to
            // cripple 63%.
            if(!hCharacterModel.EnemyIsHostile && !hCharacterModel.EnemyWasAttacked) {

                if (Common.TheDice.nextInt(10) > 8) {
                    mComputerTurn = MOVE_BOARD;
                } else if (Common.TheDice.nextInt(10) > 6) {
                    if (hShipModel.Guns > 0) {
                        mComputerTurn = MOVE_DECK;
                        CannonFireComputer = true;
                    } else {
                        mComputerTurn = MOVE_BOARD;
                    }
                } else {
                    mComputerTurn = MOVE_CRIPPLE;
                    CannonFireComputer = true;
                }
            }
            else {

                // Once hostile or attacked, the short-range odds shift: board 30%, cripple 28%
                // (board if unarmed), deck cannon 42%.
                if (Common.TheDice.nextInt(10) > 6) {
                    mComputerTurn = MOVE_BOARD;
                } else if (Common.TheDice.nextInt(10) > 5) {
                    if (hShipModel.Guns > 0) {
                        mComputerTurn = MOVE_CRIPPLE;
                        CannonFireComputer = true;
                    } else {
                        mComputerTurn = MOVE_BOARD;
                    }
                } else {
                    mComputerTurn = MOVE_DECK;
                    CannonFireComputer = true;
                }
            }

        }

        else if( CombatRange == RANGE_MEDIUM ){

            // At medium range, while still peaceful, the bounty ship opens distance 40% of the
            // time and fires guns 60%.
            if(!hCharacterModel.EnemyIsHostile && !hCharacterModel.EnemyWasAttacked) {

                if (Common.TheDice.nextInt(10) > 5) {
                    mComputerTurn = MOVE_DISTANCE;
                } else {
                    mComputerTurn = MOVE_GUNS;
                    CannonFireComputer = true;
                }
            }
            else {

                // At medium range, when hostile or attacked, the bounty ship closes 30% of the
                // time. It fires guns 35% if armed, otherwise closing, and closes the remaining
                // 35%.
                if (Common.TheDice.nextInt(10) > 6) {
                    mComputerTurn = MOVE_CLOSE;
                } else if (Common.TheDice.nextInt(10) > 4) {
                    if (hShipModel.Guns > 0) {
                        mComputerTurn = MOVE_GUNS;
                        CannonFireComputer = true;
                    } else {
                        mComputerTurn = MOVE_CLOSE;
                    }
                } else {
                    mComputerTurn = MOVE_CLOSE;
                }
            }
        }

        else if( CombatRange == RANGE_LONG ){

            // The bounty ship attacks at long range when it is hostile with torpedoes, or whenever
            // it has been attacked, even without torpedoes. It then fires torpedoes 20% of the
            // time, guns 16% (80% × 20%) and closes 64%.
            if((hShipModel.Torpedos > 0 && hCharacterModel.EnemyIsHostile)
                    ||hCharacterModel.EnemyWasAttacked) {

                if (Common.TheDice.nextInt(10) > 7) {
                    mComputerTurn = MOVE_TORPS;
                    CannonFireComputer = true;
                } else {
                    if (Common.TheDice.nextInt(10) > 7) {
                        mComputerTurn = MOVE_GUNS;
                        CannonFireComputer = true;
                    } else {
                        mComputerTurn = MOVE_CLOSE;
                    }
                }
            }
            else {

                // Otherwise a peaceful, unattacked bounty ship disengages. One that is hostile but
                // out of torpedoes closes.
                if (!hCharacterModel.EnemyIsHostile && !hCharacterModel.EnemyWasAttacked) {
                    mComputerTurn = MOVE_DISENGAGE;
                }
                else {
                    mComputerTurn = MOVE_CLOSE;
                }

            }
        }

    }

    /**
     * Smugglers are also the fallback for peaceful pirates and warships. They mostly open distance
     * and return fire only after being attacked, except that a hostile one at long range fires
     * torpedoes.
     */
    private void Ready_SMUGGLERS(){

        if( CombatRange == RANGE_ZERO ){

            // At point-blank the smuggler pulls away 40% of the time, fires deck cannon 24% and
            // tries to cripple 36%, whatever its flags.
            if(Common.TheDice.nextInt(10) > 5){
                mComputerTurn = MOVE_DISTANCE;
            }
            else {

                if (Common.TheDice.nextInt(10) > 5) {
                    mComputerTurn = MOVE_DECK;
                    CannonFireComputer = true;
                }
                else {
                    mComputerTurn = MOVE_CRIPPLE;
                    CannonFireComputer = true;
                }

            }
        }

        else if( CombatRange == RANGE_SHORT ){

            // At short range the smuggler cripples only if it was attacked, is armed and rolls 4
            // to 9 (6 in 10); otherwise it pulls away. The flag is set after this choice. The
            // first short-range round with an unattacked smuggler therefore always opens distance,
            // and any later one may fire.
            if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 3) {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISTANCE;
            }
            hCharacterModel.EnemyWasAttacked = true;
        }

        else if( CombatRange == RANGE_MEDIUM ){

            // At medium range the smuggler fires guns 50% of the time, but only after being
            // attacked and only with guns aboard.
            if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 4) {
                mComputerTurn = MOVE_GUNS;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISTANCE;
            }

        }

        else if( CombatRange == RANGE_LONG ){

            // At long range a hostile smuggler with torpedoes always fires them. An attacked one
            // fires torpedoes on a 2-in-10 roll, then guns on a further 2-in-10 roll, and anything
            // else disengages. Because && short-circuits, a roll is consumed only when the flag
            // and stock checks before it pass.
            if(hCharacterModel.EnemyIsHostile && hShipModel.Torpedos > 0) {
                mComputerTurn = MOVE_TORPS;
                CannonFireComputer = true;
            }
            else if(hCharacterModel.EnemyWasAttacked && hShipModel.Torpedos > 0 && Common.TheDice.nextInt(10) > 7) {
                mComputerTurn = MOVE_TORPS;
                CannonFireComputer = true;
            }
            else if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 7) {
                mComputerTurn = MOVE_GUNS;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISENGAGE;
            }

        }


    }

    /**
     * Merchants never board or close. Being caught at point-blank marks them as attacked while
     * they pull away, which allows return fire at other ranges in later rounds.
     */
    private void Ready_MERCHANTS(){

        if( CombatRange == RANGE_ZERO ){
            hCharacterModel.EnemyWasAttacked = true;
            mComputerTurn = MOVE_DISTANCE;
        }
        else if( CombatRange == RANGE_SHORT ){

            // At short range an attacked, armed merchant tries to cripple 50% of the time (roll 5
            // to 9) and otherwise flees.
            if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 4) {
                mComputerTurn = MOVE_CRIPPLE;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISTANCE;
            }

        }
        else if( CombatRange == RANGE_MEDIUM ){

            // At medium range an attacked, armed merchant fires guns on a roll of 7 to 9 (30%) and
            // otherwise flees.
            if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 6) {
                mComputerTurn = MOVE_GUNS;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISTANCE;
            }

        }
        else if( CombatRange == RANGE_LONG ){

            // At long range an attacked merchant fires torpedoes on a 2-in-10 roll, then guns on 3
            // in 10 of the rest, and otherwise disengages.
            if(hCharacterModel.EnemyWasAttacked && hShipModel.Torpedos > 0 && Common.TheDice.nextInt(10) > 7) {
                mComputerTurn = MOVE_TORPS;
                CannonFireComputer = true;
            }
            else if(hCharacterModel.EnemyWasAttacked && hShipModel.Guns > 0 && Common.TheDice.nextInt(10) > 6) {
                mComputerTurn = MOVE_GUNS;
                CannonFireComputer = true;
            }
            else {
                mComputerTurn = MOVE_DISENGAGE;
            }

        }

    }

    /**
     * Contested roll that returns the player's margin. Both sides add 0 to 41, and the player also
     * adds 0 to 2×GameDifficult, which needs GameDifficult ≥ 0 for nextInt. Example: PC 30 and NPC
     * 28 at difficulty 2, with rolls 20, 3 and 10, give 53 against 38 and return 15. Callers read
     * > 0 or > 3 as a player success and < 0 or < -3 as a computer success.
     */
    public int DiceTest(int PC, int NPC){

        PC = PC + Common.TheDice.nextInt(42) + (Common.TheDice.nextInt((mCharacterModel.GameDifficult*2) + 1));
        NPC = NPC + Common.TheDice.nextInt(42);

        // Logs both final scores under a fixed debug tag.
        Log.d("com.syderia.games.traders", "PC:"+PC+" NPC:"+NPC);

        return PC - NPC;

    }

    /**
     * Applies one cannon volley from shipModel to h_shipModel. res is the winning margin: a gun
     * roll boosts it, then range, agility and armour cut it. It is then spent over attack runs
     * that may hit hull, engines, solar, crew and, for deck shots, guns and torpedoes. Returns the
     * total of the hits rolled, or 0 when the shooter has no guns. characterModel is the target
     * ship's captain in every caller.
     */
    private int inflictGunDamage(int res, ShipModel shipModel, ShipModel h_shipModel,
                                 boolean cripple, boolean deckCannon, GameCharacterModel characterModel){

        boolean  playerShip = true;
        int totalDamage = 0;
        int roll = 0;

        if(shipModel.Guns > 0){

            // Id -1 marks the computer's ship, so the target decides which side's damage and
            // defeat flags are set. At point-blank some callers also pass the shooter as its own
            // target, which then sets the shooter's flags.
            if(h_shipModel.Id == -1) {
                playerShip = false;
                ShipDamageComputer = true;
            }
            else{
                ShipRequiresSaveToDb = true;
                ShipDamagePlayer = true;
            }

            // Adds 0 to Guns extra hits. Guns > 0 keeps the nextInt bound positive.
            roll = Common.TheDice.nextInt(shipModel.Guns+1);
            GameLogger.PerformLog("Incoming GUNS vs."+(playerShip ? "PC" : "NPC")+" had shot of " + res + " and hits of " +
                    roll);
            res = res + roll;

            //Range and the target's agility reduce the hits
            if(CombatRange == RANGE_LONG){
                // Example: a margin of 12 plus a roll of 6 gives 18. Long range leaves 3 and
                // medium 4. Short range only subtracts 6 or 3 for an agile target, and point-blank
                // keeps all 18.
                res = res / 6;
            }
            else if(CombatRange == RANGE_MEDIUM){
                res = res / 4;
            }
            else if(CombatRange == RANGE_SHORT){

                if(h_shipModel.ShipAgile == 2){
                    res = res - 6;
                }
                else if(h_shipModel.ShipAgile == 1){
                    res = res - 3;
                }
            }

            //Armor reduces the damage
            if(h_shipModel.Armor > 0) {
                // Armour is worn down by up to half of res, scaled by a random 0–1 fraction and
                // truncated to int. If armour remains, res is halved; if not, res is cut to 70%,
                // and the compound *= casts back to int. Example: res 18 and Armor 5 with fraction
                // 0.48 give (int)(5 - 4.32) = 0, so res becomes 12.
                double armor = 0.5 * (double)res;
                h_shipModel.Armor = (int)(h_shipModel.Armor - armor * Common.TheDice.nextDouble());
                if(h_shipModel.Armor > 0){
                    res *= 0.5;
                }
                else{
                    h_shipModel.Armor = 0;
                    res *= 0.7;
                }
            }

            // Every hit in the runs is nextInt(halfDamage), that is 0 to halfDamage-1. The floor
            // of 2 keeps the bound valid and still allows hits of 1 on tiny margins.
            int halfDamage = res / 2;
            if(halfDamage < 2){
                halfDamage = 2;
            }

            int spread = 0;
            int multiplier = 1;
            // The number of attack runs is Guns/6 when that exceeds 1, otherwise 1, plus one for
            // cripple or deck shots. Example: 20 guns give 3 runs, or 4 with cripple; 11 guns give
            // 1.
            if((shipModel.Guns/6) > 1){
                multiplier = shipModel.Guns/6;
            }
            if(cripple || deckCannon){
                multiplier++;
            }

            GameLogger.PerformLog("Spreading Damage of " + res +" at a halfDamage Rate of: " + halfDamage + " in " + multiplier + " attack runs");
            //We make splash damage based on the total gun power of the attacker
            while(spread < multiplier){

                spread++;

                // A normal shot hits the hull 5 in 10 times, but cripple or deck shots only 1 in
                // 10. Every hit check needs res > 0, so hits stop once the rolled damage has used
                // up res.
                if(res > 0 && Common.TheDice.nextInt(10) >(cripple || deckCannon ? 8 : 4)) {

                    roll = Common.TheDice.nextInt(halfDamage);

                    // While a hit would leave hull at or below the armour value, the hull is
                    // spared, and armour loses 1 only when the hit exceeds it. Example: Hull 20,
                    // Armor 15 and a hit of 6 give 14 ≤ 15, so nothing changes and the 6 is not
                    // added to totalDamage.
                    if (h_shipModel.Hull - roll <= h_shipModel.Armor && h_shipModel.Armor != 0) {
                        if(roll > h_shipModel.Armor && h_shipModel.Armor > 0){
                            h_shipModel.Armor--;
                        }
                    } else {
                        h_shipModel.Hull -= roll;
                        totalDamage += roll;
                        res -= roll;
                        GameLogger.PerformLog("Hull damage: " + roll);
                    }

                    // Zero hull defeats the target's side and breaks out of all runs, so the later
                    // components in this run are not rolled.
                    if (h_shipModel.Hull <= 0) {
                        h_shipModel.Hull = 0;
                        CombatIsOver = true;
                        if(playerShip) {
                            CharacterDefeated = true;
                        }
                        else{
                            ComputerDefeated = true;
                        }
                        break;
                    }

                }
                // Engines are hit 5 in 10 times on cripple shots and 3 in 10 otherwise. Engines at
                // zero also end the combat as a defeat.
                if(res > 0 && Common.TheDice.nextInt(10) >(cripple ? 4 : 6)) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    h_shipModel.Engines -= roll;
                    GameLogger.PerformLog("Engines damage: "+roll);

                    totalDamage += roll;
                    res -= roll;

                    if(h_shipModel.Engines <= 0)
                    {
                        h_shipModel.Engines = 0;
                        CombatIsOver = true;
                        if(playerShip) {
                            CharacterDefeated = true;
                        }
                        else{
                            ComputerDefeated = true;
                        }
                        break;
                    }
                }

                // Solar is hit with the same odds as engines, but reaching zero only clamps the
                // value and does not end the fight.
                if(res > 0 && Common.TheDice.nextInt(10) >(cripple ? 4 : 6)) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    h_shipModel.Solar -= roll;
                    GameLogger.PerformLog("Solar damage: " + roll);
                    if (h_shipModel.Solar <= 0) {
                        h_shipModel.Solar = 0;
                    }
                    totalDamage += roll;
                    res -= roll;

                }

                // Deck cannon shots can also knock out guns (3 in 10) and torpedoes (2 in 10),
                // each clamped at zero.
                if(deckCannon) {
                    if (res > 0 && Common.TheDice.nextInt(10) >(6)) {

                        roll = Common.TheDice.nextInt(halfDamage);
                        h_shipModel.Guns -= roll;
                        GameLogger.PerformLog("Guns damage: " + roll);
                        if (h_shipModel.Guns <= 0) {
                            h_shipModel.Guns = 0;
                        }

                        res -= roll;
                        totalDamage += roll;
                    }
                    if (res > 0 && Common.TheDice.nextInt(10) > (7)) {

                        roll = Common.TheDice.nextInt(halfDamage);
                        h_shipModel.Torpedos -= roll;
                        GameLogger.PerformLog("Torpedos damage: " + roll);
                        if (h_shipModel.Torpedos <= 0) {
                            h_shipModel.Torpedos = 0;
                        }

                        res -= roll;
                        totalDamage += roll;
                    }
                }

                // Crew is hit 7 in 10 times by deck cannon and 3 in 10 otherwise. Crew is not
                // reduced here: a hit at least as large as Crew wounds characterModel by one
                // Health, and zero Health ends the fight. Example: with Crew 3, a hit of 4 wounds
                // the captain; with Crew 10, a hit of 4 only counts toward totalDamage.
                if(res > 0 && Common.TheDice.nextInt(10) >(deckCannon ? 2 : 6)) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    totalDamage += roll;
                    res -= roll;

                    if (roll >= h_shipModel.Crew) {
                        characterModel.Health--;
                        if(playerShip) {
                            PlayerCaptainWounded = true;
                            CharacterRequiresSaveToDb = true;
                        }
                        else {
                            ComputerCaptainWounded = true;
                        }
                        if(characterModel.Health <= 0) {
                            characterModel.Health = 0;
                            CombatIsOver = true;
                            if(playerShip) {
                                CharacterDefeated = true;
                            }
                            else{
                                ComputerDefeated = true;
                            }
                            break;
                        }
                    }
                }
            }
        }

        return totalDamage;

    }

    /**
     * Works in two modes, chosen by whether both captains are passed. With both, only a captains'
     * duel is fought and -1 is returned. With either null, res is spread over boarding parties
     * that hit h_shipModel's crew, engines (unless nodeck), hull and solar, and the total rolled
     * is returned. Callers run the duel first, then the attackers with nodeck false, then the
     * defenders with nodeck true.
     */
    private int inflictBoardingDamage(int res, ShipModel shipModel, ShipModel h_shipModel,
                                      GameCharacterModel PC, GameCharacterModel NPC,
                                      boolean nodeck) {

        boolean  playerShip = true;
        int totalDamage = 0;
        int roll = 0;

        // Target Id -1 means the computer's ship is being boarded. Boarding the player's ship
        // marks it for saving.
        if (h_shipModel.Id == -1) {
            playerShip = false;
            ShipDamageComputer = true;
        }
        else {
            ShipRequiresSaveToDb = true;
            ShipDamagePlayer = true;
        }

        GameLogger.PerformLog("Incoming BOARD vs."+(playerShip ? "PC" : "NPC")+" had shot of " + res + " and hits of " +
                roll);

        //this technique forces the captain to use personal skill to win
        if(PC != null && NPC != null){

            // The attacker scores 0 to 2×Warrior, plus 4 per mShipModel boarding upgrade level,
            // plus Strength, and must beat the defender's Warrior + Strength. Example: Warrior 5,
            // Strength 4 and Upgrade_Board 1 give 8 to 18 against 6 + 5 = 11. A win costs the
            // defending captain one Health; a loss only sets DuelOnDeck.
            int roll2 = Common.TheDice.nextInt( (PC.Warrior*2) + 1) +
                    (mShipModel.Upgrade_Board * 4) + PC.Strength;
            if(roll2 > NPC.Warrior + NPC.Strength){
                GameLogger.PerformLog("Captain Battle");
                NPC.Health--;
                if(playerShip) {
                    CharacterRequiresSaveToDb = true;
                    DuelOnDeckPlayer = true;
                }
                else{
                    DuelOnDeckComputer = true;
                }
            }
            else{
                DuelOnDeck = true;
            }

            // A defending captain at zero Health ends the fight, and playerShip tells which side
            // that was.
            if(NPC != null && NPC.Health <= 0){
                GameLogger.PerformLog("Captain DEAD!");
                CombatIsOver = true;
                if(playerShip) {
                    CharacterDefeated = true;
                }
                else{
                    ComputerDefeated = true;
                }
            }
            // Duel mode always returns -1, and every caller here discards it.
            totalDamage = -1;
        }
        else {

            // Uses the same floor of 2 as gun damage, which keeps nextInt(halfDamage) valid.
            int halfDamage = res / 2;
            if (halfDamage < 2) {
                halfDamage = 2;
            }

            int spread = 0;
            int multiplier = 1;
            // The attacker sends Crew/5 boarding parties when that exceeds 1, otherwise 1, plus a
            // random 0 or 1. Example: 23 crew give 4 or 5 parties, and 7 crew give 1 or 2.
            if ((shipModel.Crew / 5) > 1) {
                multiplier = shipModel.Crew / 5;
            }
            multiplier += Common.TheDice.nextInt(2);

            GameLogger.PerformLog("Spreading Damage of " + res + " at a halfDamage Rate of: " + halfDamage + " in " + multiplier + " boarding parties");
            //We make splash damage based on the crew size of the attacker
            while (spread < multiplier) {

                spread++;

                // For each party, an officer flag on the attacking character raises res by 1, and
                // one on the defending character lowers it by 1. A veteran officer against
                // EnemyType 5 adds half the attacker's artifact hold plus 6.
                if (PC != null && PC.hasMilOfficer) {
                    res++;
                }

                if (NPC != null && NPC.hasMilOfficer) {
                    res--;
                }

                if (PC != null && NPC != null && NPC.EnemyType == 5 && PC.hasVetOfficer) {
                    res += (shipModel.Hold_Artifacts / 2) + 6;
                }

                if(res > 0) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    res -= roll;
                    totalDamage += roll;

                    // A hit at least as large as the remaining crew wounds that side's captain,
                    // chosen by playerShip from the fields rather than the parameters; a smaller
                    // hit kills that many crew. Example: with Crew 3, a hit of 3 wounds the
                    // captain and Crew stays 3.
                    if (roll >= h_shipModel.Crew) {

                        if(playerShip) {
                            GameLogger.PerformLog("Player Captain damage: ");
                            mCharacterModel.Health--;
                            PlayerCaptainWounded = true;
                            CharacterRequiresSaveToDb = true;
                        }
                        else {
                            GameLogger.PerformLog("Computer Captain damage: ");
                            hCharacterModel.Health--;
                            ComputerCaptainWounded = true;
                        }

                        // Both captains are checked whichever one was wounded. The first found at
                        // zero Health ends the combat for its side and stops the parties.
                        if(mCharacterModel.Health <= 0){
                            mCharacterModel.Health = 0;
                            CombatIsOver = true;
                            CharacterDefeated = true;
                            break;
                        }
                        if(hCharacterModel.Health <= 0){
                            hCharacterModel.Health = 0;
                            CombatIsOver = true;
                            ComputerDefeated = true;
                            break;
                        }

                    }
                    else {
                        h_shipModel.Crew -= roll;
                        GameLogger.PerformLog("Crew damage: " + roll);
                    }
                }
                // With nodeck false, the attackers can also hit engines (2 in 10), and engines at
                // zero end the fight. The defenders' counterattack skips this.
                if(!nodeck) {
                    if (res > 0 && Common.TheDice.nextInt(10) > 7) {

                        roll = Common.TheDice.nextInt(halfDamage);
                        h_shipModel.Engines -= roll;
                        GameLogger.PerformLog("Engines damage: " + roll);

                        totalDamage += roll;
                        res -= roll;

                        if (h_shipModel.Engines <= 0) {
                            h_shipModel.Engines = 0;
                            CombatIsOver = true;
                            if (playerShip) {
                                CharacterDefeated = true;
                            } else {
                                ComputerDefeated = true;
                            }
                            break;
                        }
                    }
                }

                // Hull and solar hits are rare during boarding, 1 in 10 each. The hull uses the
                // same armour rule as gun damage: a hit that would leave hull at or below armour
                // is absorbed.
                if(res > 0 && Common.TheDice.nextInt(10) > 8) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    if (h_shipModel.Hull - roll <= h_shipModel.Armor && h_shipModel.Armor != 0) {
                        if(roll > h_shipModel.Armor && h_shipModel.Armor > 0){
                            h_shipModel.Armor--;
                        }
                    } else {
                        h_shipModel.Hull -= roll;
                        totalDamage += roll;
                        res -= roll;
                        GameLogger.PerformLog("Hull damage: " + roll);
                    }

                    if (h_shipModel.Hull <= 0) {
                        h_shipModel.Hull = 0;
                        CombatIsOver = true;
                        if (playerShip) {
                            CharacterDefeated = true;
                        } else {
                            ComputerDefeated = true;
                        }
                        break;
                    }
                }

                if(res > 0 && Common.TheDice.nextInt(10) > 8) {

                    roll = Common.TheDice.nextInt(halfDamage);
                    h_shipModel.Solar -= roll;
                    GameLogger.PerformLog("Solar damage: " + roll);
                    if (h_shipModel.Solar <= 0) {
                        h_shipModel.Solar = 0;
                    }
                    totalDamage += roll;
                    res -= roll;

                }

            }
        }

        return totalDamage;
    }

    /**
     * Torpedo strike from shipModel on h_shipModel. res only sets the number of shockwaves; the
     * damage pool is rebuilt from 19 minus the target's defences. Hit sizes scale with the
     * target's maximums rather than the margin. Returns the total rolled, or 0 if the shooter has
     * no torpedoes.
     */
    private int inflictTorpDamage(int res, ShipModel shipModel, ShipModel h_shipModel){

        boolean  playerShip = true;
        int totalDamage = 0;
        int roll = 0;

        if(shipModel.Torpedos > 0){

            // Any shooter other than the computer's Id -1 ship is the player's, and firing marks
            // that ship for saving.
            if(shipModel.Id != -1) {
                ShipRequiresSaveToDb = true;
            }

            if(h_shipModel.Id == -1)
            {
                playerShip = false;
                ShipDamageComputer = true;
            }
            else
            {
                ShipRequiresSaveToDb = true;
                ShipDamagePlayer = true;
            }

            int spread = 0;
            // Example: a margin of 10 gives 3 shockwaves, and any margin up to 5 gives 1.
            int multiplier = res/3;
            if(multiplier < 1){
                multiplier = 1;
            }

            // The pool starts at 19. It loses GameDifficult twice against the player's ship, 0 to
            // Armor-1 for armour, 3 or 2 for agility levels 2 or 1, and 3 or 2 for speed levels 2
            // or 1, with a floor of 2. Example: a player target at difficulty 2 with Armor 0,
            // agility 1 and speed 2 gives 19-2-2-3-2 = 10. Armour also loses 0 or 1 per strike.
            roll = 19;
            if(playerShip) {
                roll -= mCharacterModel.GameDifficult;
            }

            if(h_shipModel.Armor > 0){
                roll -= Common.TheDice.nextInt(h_shipModel.Armor);
                h_shipModel.Armor -= Common.TheDice.nextInt(2);
            }

            if(h_shipModel.ShipAgile == 2){
                roll -= 3;
            }
            else if(h_shipModel.ShipAgile == 1){
                roll -= 2;
            }

            if(h_shipModel.ShipSpeed == 2){
                roll -= 3;
            }
            else if(h_shipModel.ShipSpeed == 1){
                roll -= 2;
            }

            if(playerShip) {
                roll -= mCharacterModel.GameDifficult;
            }

            if(roll < 2){
                roll = 2;
            }

            res = roll;
            GameLogger.PerformLog("TORPEDO Hits of: " + res + " in " + multiplier +
                    " shockwaves");

            while (spread < multiplier) {

                spread++;

                // Engines are hit 3 in 10 times, for 0 to Engines_Maximum/4+1, so a maximum of 20
                // allows hits up to 6. Zero engines end the fight.
                if (res > 0 && Common.TheDice.nextInt(10) > 6) {

                    roll = Common.TheDice.nextInt(h_shipModel.Engines_Maximum/4+2);
                    h_shipModel.Engines -= roll;
                    GameLogger.PerformLog("Engines damage: " + roll);

                    totalDamage += roll;
                    res -= roll;

                    if (h_shipModel.Engines <= 0) {
                        h_shipModel.Engines = 0;
                        CombatIsOver = true;
                        if (playerShip) {
                            CharacterDefeated = true;
                        } else {
                            ComputerDefeated = true;
                        }
                        break;
                    }
                }

                // Solar is hit 5 in 10 times while any remains, for up to Solar_Maximum/3+1.
                if (res > 0 && Common.TheDice.nextInt(10) > 4 && h_shipModel.Solar > 0) {

                    roll = Common.TheDice.nextInt(h_shipModel.Solar_Maximum / 3+2);
                    h_shipModel.Solar -= roll;
                    GameLogger.PerformLog("Solar damage: " + roll);
                    if (h_shipModel.Solar <= 0) {
                        h_shipModel.Solar = 0;
                    }
                    totalDamage += roll;
                    res -= roll;
                }

                // Crew is hit 6 in 10 times while any crew remains, and this check also runs when
                // res is exactly 0. A hit is 0 to Crew/3+1, so it reaches Crew only when one crew
                // is left (bound 2, hit 1); then a captain is wounded and both captains are
                // checked as in boarding.
                if (res >= 0 && Common.TheDice.nextInt(10) > 3 && h_shipModel.Crew > 0) {

                    roll = Common.TheDice.nextInt(h_shipModel.Crew / 3+2);
                    totalDamage += roll;
                    res -= roll;

                    if (roll >= h_shipModel.Crew) {
                        if (playerShip) {
                            GameLogger.PerformLog("Player Captain damage: ");
                            mCharacterModel.Health--;
                            PlayerCaptainWounded = true;
                            CharacterRequiresSaveToDb = true;
                        } else {
                            GameLogger.PerformLog("Computer Captain damage: ");
                            hCharacterModel.Health--;
                            ComputerCaptainWounded = true;
                        }

                        if (mCharacterModel.Health <= 0) {
                            mCharacterModel.Health = 0;
                            CombatIsOver = true;
                            CharacterDefeated = true;
                            break;
                        }
                        if (hCharacterModel.Health <= 0) {
                            hCharacterModel.Health = 0;
                            CombatIsOver = true;
                            ComputerDefeated = true;
                            break;
                        }

                    }
                    else {
                        h_shipModel.Crew -= roll;
                        GameLogger.PerformLog("Crew damage: " + roll);
                    }
                }

                if (res > 0 && Common.TheDice.nextInt(10) > 5) {

                    // The hull hit is 0 to Hull_Maximum/5. It lands only when it would leave hull
                    // above armour or armour is gone, but it is added to totalDamage and taken
                    // from res either way.
                    roll = Common.TheDice.nextInt( h_shipModel.Hull_Maximum / 5 +1);
                    if (h_shipModel.Hull - roll > h_shipModel.Armor || h_shipModel.Armor == 0) {
                        h_shipModel.Hull -= roll;
                        GameLogger.PerformLog("Hull damage: " + roll);
                    }

                    totalDamage += roll;
                    res -= roll;

                    if (h_shipModel.Hull <= 0) {
                        h_shipModel.Hull = 0;
                        CombatIsOver = true;
                        if (playerShip) {
                            CharacterDefeated = true;
                        } else {
                            ComputerDefeated = true;
                        }
                        break;
                    }
                }
            }
        }

        return totalDamage;

    }

    /**
     * Scores the player's move (first) against the computer's (second) and returns DiceTest's
     * margin, which favours the player when positive. A pair that matches no branch returns 0,
     * which every caller reads as no hit and no range change. The crew term ((Crew / Crew_Maximum)
     * + (ShipMorale / 10)) / 2 * 20 uses integer arithmetic. Example: crew 20/20 with morale 10
     * gives (1+1)/2*20 = 20, while crew 15/20 with morale 10 gives (0+1)/2*20 = 0.
     */
    public int TestCombatDice(int PC, int NPC){

        int res = 0;

        // In a chase each side adds pilot or stealth, plus tactics, plus solar beyond medium range
        // or engines otherwise. The player gets 8 more with solar upgrade level 6.
        if( PC == MOVE_CLOSE && NPC == MOVE_DISTANCE){

            res = DiceTest(mCharacterModel.Pilot+mCharacterModel.Tactics +
                            (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines)
                            + (mShipModel.Upgrade_Solar == 6 ? 8 : 0),
                            hCharacterModel.Stealth+hCharacterModel.Tactics +
                            (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines)
            );

        }
        else if( PC == MOVE_DISTANCE && NPC == MOVE_CLOSE){

            // When the player escapes, stealth replaces pilot and armour upgrade level 6 adds 8;
            // the computer pursues with pilot.
            res = DiceTest(mCharacterModel.Stealth+mCharacterModel.Tactics +
                            (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines)
                            + (mShipModel.Upgrade_Armor == 6 ? 8 : 0),
                            hCharacterModel.Pilot+hCharacterModel.Tactics +
                            (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines)
            );

        }
        else if( (PC == MOVE_GUNS && (NPC == MOVE_DISTANCE || NPC == MOVE_DISENGAGE) ) ){

            // Guns against an evading target score half the guns, the crew term, pilot, tactics, 3
            // and the range bonus; the evader counts pilot twice. Example: 10 guns, term 20, pilot
            // 4, tactics 3 at medium range give 5+20+4+3+3+8 = 43.
            int PC_FinalScore = (mShipModel.Guns / 2) +
                    ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics + 3 + ShootingRangeBonus[CombatRange];

            int NPC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines) +
                    hCharacterModel.Tactics + hCharacterModel.Stealth + (hCharacterModel.Pilot * 2) +
                    (hShipModel.Upgrade_Solar == 6 ? 8 : 0)
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( (NPC == MOVE_GUNS && (PC == MOVE_DISTANCE || PC == MOVE_DISENGAGE) ) ){

            // Mirror of the case above for the computer firing at a fleeing player, who uses
            // Quickness in place of Stealth and gains 8 from armour upgrade level 6.
            int NPC_FinalScore = (hShipModel.Guns / 2) +
                    ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics + 3 + ShootingRangeBonus[CombatRange];

            int PC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                    mCharacterModel.Tactics + mCharacterModel.Quickness + (mCharacterModel.Pilot * 2) +
                    (mShipModel.Upgrade_Armor == 6 ? 8 : 0)
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_GUNS && NPC == MOVE_CLOSE){

            // Against a closing target the shooter loses 2 and the closer counts tactics twice.
            int PC_FinalScore = (mShipModel.Guns / 2) +
                    ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics - 2 + ShootingRangeBonus[CombatRange];

            int NPC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines) +
                            ( hCharacterModel.Tactics * 2 ) + hCharacterModel.Stealth + hCharacterModel.Pilot
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( NPC == MOVE_GUNS && PC == MOVE_CLOSE){

            int NPC_FinalScore = (hShipModel.Guns / 2) +
                    ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics - 2 + ShootingRangeBonus[CombatRange];

            int PC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                            ( mCharacterModel.Tactics * 2 ) + mCharacterModel.Stealth + mCharacterModel.Pilot
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_GUNS && NPC == MOVE_SKIP){

            // Against MOVE_SKIP, when the target is firing too, there is no flat modifier and the
            // target defends with pilot twice.
            int PC_FinalScore = (mShipModel.Guns / 2) +
                    ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics + ShootingRangeBonus[CombatRange];

            int NPC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines) +
                            hCharacterModel.Tactics + hCharacterModel.Stealth + ( hCharacterModel.Pilot * 2 )
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( NPC == MOVE_GUNS && PC == MOVE_SKIP){

            int NPC_FinalScore = (hShipModel.Guns / 2) +
                    ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics + ShootingRangeBonus[CombatRange];

            int PC_FinalScore = (
                    (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                            mCharacterModel.Tactics + mCharacterModel.Stealth + ( mCharacterModel.Pilot * 2 )
            );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if((PC == MOVE_TORPS && (NPC == MOVE_DISTANCE || NPC == MOVE_DISENGAGE) ) ){

            // Torpedo scores leave out the gun count. Torpedo upgrade level 1 adds 10 against an
            // evader.
            int PC_FinalScore = ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics + 3 + ShootingTorpBonus[CombatRange];

            if(mShipModel.Upgrade_Torp == 1){
                PC_FinalScore += 10;
            }
            int NPC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines) +
                            hCharacterModel.Stealth + hCharacterModel.Tactics + hCharacterModel.Pilot
                    );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if((NPC == MOVE_TORPS && (PC == MOVE_DISTANCE || PC == MOVE_DISENGAGE) ) ){

            // Computer torpedoes get no upgrade bonus; the player evades with stealth, tactics and
            // pilot.
            int NPC_FinalScore = ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics + 3 + ShootingTorpBonus[CombatRange];

            int PC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                            mCharacterModel.Stealth + mCharacterModel.Tactics + mCharacterModel.Pilot
                    );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_TORPS && NPC == MOVE_CLOSE){

            // Against a closer, 10 is added here for Upgrade_Torp 1 and below for Upgrade_Torp 3,
            // so either level gives +10. The closer counts Strength rather than Stealth.
            int PC_FinalScore = ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics - 2;

            PC_FinalScore += ShootingTorpBonus[CombatRange];
            PC_FinalScore += (mShipModel.Upgrade_Torp == 1 ? 10 : 0);

            int NPC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines)
                                    + hCharacterModel.Tactics + hCharacterModel.Strength + hCharacterModel.Pilot
                    );

            PC_FinalScore += (mShipModel.Upgrade_Torp == 3 ? 10 : 0);

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( NPC == MOVE_TORPS && PC == MOVE_CLOSE){

            int NPC_FinalScore = ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics - 2 + ShootingTorpBonus[CombatRange];

            int PC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                                    mCharacterModel.Tactics + mCharacterModel.Strength + mCharacterModel.Pilot
                    );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_TORPS && NPC == MOVE_SKIP){

            int PC_FinalScore = ((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20 +
                    mCharacterModel.Pilot + mCharacterModel.Tactics + ShootingTorpBonus[CombatRange];

            // Against MOVE_SKIP only torpedo upgrade level 3 adds 10.
            PC_FinalScore += (mShipModel.Upgrade_Torp == 3 ? 10 : 0);

            int NPC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? hShipModel.Solar : hShipModel.Engines) +
                            hCharacterModel.Stealth + hCharacterModel.Tactics + hCharacterModel.Pilot
                    );

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( NPC == MOVE_TORPS && PC == MOVE_SKIP){

            int NPC_FinalScore = ((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20 +
                    hCharacterModel.Pilot + hCharacterModel.Tactics + ShootingTorpBonus[CombatRange];

            int PC_FinalScore =
                    (
                            (CombatRange > RANGE_MEDIUM ? mShipModel.Solar : mShipModel.Engines) +
                            mCharacterModel.Stealth + mCharacterModel.Tactics + mCharacterModel.Pilot
                    );
            // A player evading computer torpedoes gains 10 with solar upgrade level 6.
            PC_FinalScore += (mShipModel.Upgrade_Solar == 6 ? 10 : 0);

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_BOARD && NPC == MOVE_DISTANCE){

            // Boarding an evader scores Warrior twice, Strength, Intimidate, solar and the crew
            // term, plus 3 × (Upgrade_Board+1), with 15 more at level 3 and 7 at level 1. Example:
            // level 3 gives 12 + 15 = 27. The evader counts pilot twice, tactics, stealth, solar
            // and engines.
            int PC_FinalScore = (mCharacterModel.Warrior*2)+mCharacterModel.Strength + mCharacterModel.Intimidate +
                    mShipModel.Solar +
                    (((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20);

            PC_FinalScore += (mShipModel.Upgrade_Board+1)*3;
            PC_FinalScore += (mShipModel.Upgrade_Board == 3 ? 15 : 0);
            PC_FinalScore += (mShipModel.Upgrade_Board == 1 ? 7 : 0);

            int NPC_FinalScore =
                    (
                            (hCharacterModel.Pilot*2)
                                    + hCharacterModel.Tactics + hCharacterModel.Stealth + hShipModel.Solar +
                            hShipModel.Engines +
                            (((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20)
                    );
            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if( PC == MOVE_DISTANCE && NPC == MOVE_BOARD){

            // When the player repels boarders, boarding upgrade level 2 or 6 adds 10, and level 4
            // adds 10 while every other level subtracts 10. So levels 2 and 6 net 0, level 4 nets
            // +10 and the rest -10.
            int PC_FinalScore = (mCharacterModel.Pilot*2)+mCharacterModel.Tactics + mCharacterModel.Stealth +
                    mShipModel.Solar +
                    mShipModel.Engines +
                    (((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20);

            PC_FinalScore += (mShipModel.Upgrade_Board == 2 ? 10 : 0);
            PC_FinalScore += (mShipModel.Upgrade_Board == 6 ? 10 : 0);
            PC_FinalScore += (mShipModel.Upgrade_Board == 4 ? 10 : -10);

            int NPC_FinalScore =
                    ((hCharacterModel.Warrior*2)+(hCharacterModel.Strength) + hCharacterModel.Intimidate +
                    hShipModel.Solar +
                            (((hShipModel.Crew / hShipModel.Crew_Maximum) + (hShipModel.ShipMorale/10)) / 2 * 20) +
                            ((hShipModel.Upgrade_Board+1)*3));

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }
        else if(PC == MOVE_BOARD && NPC == MOVE_BOARD ){

            // When both board, each side adds Crew/12, so 36 crew add 3. The player adds 12 at
            // boarding upgrade level 4, and Warrior again with an officer.
            int PC_FinalScore = (mCharacterModel.Warrior*2) + mCharacterModel.Strength + mCharacterModel.Intimidate +
                    mShipModel.Solar + (((mShipModel.Crew / mShipModel.Crew_Maximum) + (mShipModel.ShipMorale/10)) / 2 * 20) +
                    ((mShipModel.Upgrade_Board+1)*3);
            PC_FinalScore += (mShipModel.Crew/12);
            PC_FinalScore += (mShipModel.Upgrade_Board == 4 ? 12 : 0);
            if(mCharacterModel.hasMilOfficer) {
                PC_FinalScore += mCharacterModel.Warrior;
            }

            int NPC_FinalScore = (hCharacterModel.Warrior*2) + hCharacterModel.Strength + hCharacterModel.Intimidate +
                    hShipModel.Solar + (((hShipModel.Crew / hShipModel.Crew_Maximum)
                    + (hShipModel.ShipMorale/10)) / 2 * 20) + ((hShipModel.Upgrade_Board+1)*3)
                    + (hShipModel.Crew/12);

            res = DiceTest(PC_FinalScore, NPC_FinalScore);

        }

        return res;

    }

    /**
     * Player action: open the range. The computer's move is chosen against the current range, then
     * one branch resolves it. Above 3 the player gains range, below -3 the computer acts, and
     * values in between change no range. A computer MOVE_DISENGAGE matches no branch, so the round
     * passes with TurnResults unchanged.
     */
    public void Range_Distance(){

        Calculate_Computer_Turn();
        CombatRound++;
        int res = 0;
        // When both sides open distance, the range grows with no roll.
        if(mComputerTurn == MOVE_DISTANCE) {
            TurnResults = String.format("%s both put water between them %s",
                    mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            CombatRange++;
        }

        else if(mComputerTurn == MOVE_CLOSE) {

            res = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);

            if ( res > 3) {
                TurnResults = String.format("%s gained range on %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                // Range moves by exactly one step per winning roll.
                CombatRange++;
            }
              else if ( res < -3) {
                TurnResults = String.format("%s is closing in on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                CombatRange--;
            }
            else {
                TurnResults = String.format("%s fought to disengage %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK) {

            res = TestCombatDice(MOVE_DISTANCE, MOVE_GUNS);

            int damage = 0;
            // The escape roll moves CombatRange before the damage is applied. A successful escape
            // therefore also weakens the computer's volley, because inflictGunDamage divides by 4
            // at medium range and 6 at long range.
            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);
            if (playerFlee > 3) {
                // This branch raises CombatRound a second time, so the counter advances by two.
                CombatRound++;
                TurnResults = String.format("%s gained range on %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatRange++;
            }
            else {
                CombatRound++;
                TurnResults = String.format("%s maintained range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            if (res < 0) {

                if (mComputerTurn == MOVE_DECK) {
                    // res is negative when the computer wins, and res * -1 is its margin. Example:
                    // res -10 fires a margin of 10 at the player's ship.
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, true, mCharacterModel);
                    // At point-blank the computer's own ship also takes half the margin, with
                    // hShipModel as both shooter and target. damage then holds this second total,
                    // which is the number the narration reports.
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, true, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_CRIPPLE) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, true, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, true, false, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_GUNS) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, false, hCharacterModel);
                    }
                }

                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);

            }

        }
        else if(mComputerTurn == MOVE_BOARD) {

            // Repelling boarders: above 3 the player breaks away, below -3 computerBoards resolves
            // the boarding, and otherwise nothing changes.
            res = TestCombatDice( MOVE_DISTANCE, MOVE_BOARD);
            if ( res > 3) {

                TurnResults = String.format("%s repelled an attack team from %s and gained range",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatRange++;
            }
            else{

                if ( res < -3) {
                    computerBoards(res);
                }
                else{

                    TurnResults = String.format("%s maintained range and held off an attack team from %s",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);

                }
            }
        }
        else if(mComputerTurn == MOVE_TORPS) {

            // The torpedo roll and the escape roll are both made up front. Damage is applied
            // before the range change, and this branch appends to TurnResults rather than
            // replacing it.
            res = TestCombatDice( MOVE_DISTANCE, MOVE_TORPS);

            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);
            if (res < -3) {

                int damage = inflictTorpDamage(res * -1, hShipModel, mShipModel);
                TurnResults += String.format("%s sent a deadly 9 pound fire into %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format("%s wasted cannon fire on %s's shadow",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (playerFlee > 3) {
                TurnResults += String.format(" ... and %s retreated from the withering fire of %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatRange++;
            }
            else {
                TurnResults += String.format(" ... and %s maintained range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

        }
    }

    /**
     * The computer's boarders land on a margin res below -3. At short range they first pull the
     * ships to point-blank. The captains' duel runs first; its result shows only in the flags and
     * Health, not in the narration. A margin smaller than the boarders' crew lets each side fight
     * at its captain's Warrior, the defender with nodeck. Otherwise both fight at a fixed 4.
     */
    private void computerBoards(int res) {
        if(CombatRange == RANGE_SHORT){
            CombatRange--;
        }
        // Even when this duel ends the combat, the two crew fights below still run.
        inflictBoardingDamage((res * -1), hShipModel, mShipModel,
                hCharacterModel, mCharacterModel, false);

        // Because res is negative, (res * -1) is the computer's margin. Example: a margin of 8
        // with 12 boarders uses both captains' Warrior values, while a margin of 15 with 12
        // boarders uses 4 for both sides.
        if ( (res * -1) < hShipModel.Crew) {
            int damage1 = inflictBoardingDamage(hCharacterModel.Warrior,
                    hShipModel, mShipModel, null, null, false);
            int damage2 = inflictBoardingDamage(mCharacterModel.Warrior,
                    mShipModel, hShipModel, null, null, true);
            TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage " +
                            "suffering only %d hits themselves",
                    hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage1, damage2);
        }
        else {
            int damage1 = inflictBoardingDamage(4,
                    hShipModel, mShipModel, null, null, false);
            int damage2 = inflictBoardingDamage(4,
                    mShipModel, hShipModel, null, null, true);
            TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage " +
                            "but was interruped by a duel and suffered %d damage themselves",
                    hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage1, damage2);
        }
    }

    /**
     * Player action: close the range. The computer's move is chosen before EnemyWasAttacked is
     * set, so this round's choice still sees the old flag. The thresholds match Range_Distance. A
     * computer MOVE_BOARD matches no branch and leaves TurnResults unchanged.
     */
    public void Range_Close(){

        Calculate_Computer_Turn();
        hCharacterModel.EnemyWasAttacked = true;
        int res = 0;
        CombatRound++;
        if(mComputerTurn == MOVE_CLOSE) {
            // When both sides close, the range drops with no roll.
            CombatRange--;
            TurnResults = String.format("%s and %s closed on each other",
                    mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
        }
        else if(mComputerTurn == MOVE_DISTANCE) {

            res = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);

            if ( res > 3) {
                CombatRange--;
                TurnResults = String.format("%s closes in on a wary %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
            else if ( res < -3) {
                TurnResults = String.format("%s gained range on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                CombatRange++;
            }
            else {
                TurnResults = String.format("%s fought to close on %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }

        else if(mComputerTurn == MOVE_DISENGAGE) {

            // A fleeing computer is chased with the same roll. If it wins by more than 3, the
            // combat ends at whatever range, with no defeat flag set.
            res = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);

            if ( res > 3) {
                CombatRange--;
                TurnResults = String.format("%s closes on %s as it attempts to flee",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
            else if ( res < -3) {
                TurnResults = String.format("%s escaped %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                CombatIsOver = true;
            }
            else {
                TurnResults = String.format("%s fought to escape %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK ) {

            res = TestCombatDice(MOVE_CLOSE, MOVE_GUNS);

            int damage = 0;
            // When closing under fire, the range changes before damage. Closing to point-blank
            // means the computer's shot is taken at range 0, where it also hurts its own ship.
            int playerFlee = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);
            if (playerFlee > 3) {
                // CombatRound advances a second time in this branch.
                CombatRound++;
                TurnResults = String.format("%s closed under cannon fire from %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatRange--;
            }
            else {
                CombatRound++;
                TurnResults = String.format("%s maintained range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res < 0) {
                if (mComputerTurn == MOVE_DECK) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, true, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, true, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_CRIPPLE) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, true, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, true, false, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_GUNS) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, false, hCharacterModel);
                    }
                }

                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);

            }

        }
        else if(mComputerTurn == MOVE_TORPS) {

            // A torpedo hit needs the computer to win by more than 3, and the player's approach
            // needs more than 3 the other way. Both are rolled before either is applied.
            res = TestCombatDice(MOVE_CLOSE, MOVE_TORPS);
            int playerFlee = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);
            if (res < -3) {

                int damage = inflictTorpDamage(res * -1, hShipModel, mShipModel);
                TurnResults += String.format("%s sent a deadly 9 pound volley into %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format("%s wasted cannon fire on %s's shadow",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (playerFlee > 3) {
                TurnResults += String.format(" ... and %s closed ranged past heavy cannon fire from %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatRange--;
            }
            else {
                TurnResults += String.format(" ... and %s maintained range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

        }
    }

    /**
     * Player action: board. A successful boarding drops short range to point-blank, runs the
     * captains' duel, then both crew fights. The player's party fights at the player's Warrior or
     * 4, and the defenders at half the computer captain's Warrior or 4, with nodeck. A computer
     * MOVE_CLOSE or MOVE_DISENGAGE matches no branch.
     */
    public void Range_Board(){

        Calculate_Computer_Turn();
        hCharacterModel.EnemyWasAttacked = true;
        int res = 0;
        CombatRound++;
        if(mComputerTurn == MOVE_DISTANCE){

            res = TestCombatDice(MOVE_BOARD, MOVE_DISTANCE);

            if ( res > 3) {

                if(CombatRange == RANGE_SHORT){
                    CombatRange--;
                }
                inflictBoardingDamage(res, mShipModel, hShipModel,
                        mCharacterModel, hCharacterModel, false);

                // res is the player's margin, and a margin below the player's crew uses the
                // Warrior-based strengths. Example: margin 6 with 20 crew uses the Warrior values,
                // while margin 25 has both sides fight at 4.
                if ( res < mShipModel.Crew) {
                    int damage1 = inflictBoardingDamage(mCharacterModel.Warrior,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(hCharacterModel.Warrior/2,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage taking %d damage during the battle",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);

                }
                else{

                    int damage1 = inflictBoardingDamage(4,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(4,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage suffering %d hits in the fighting",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
            }
            else if ( res < -3) {

                TurnResults = String.format("%s gained range on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                CombatRange++;
            }
            else{

                TurnResults = String.format("%s maintained range and fought off the attack party from %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

        }
        else if(mComputerTurn == MOVE_BOARD){

            // When both board, above 3 the player's boarders land and below -3 the computer's land
            // through computerBoards. In between there is a stand-still with no damage.
            res = TestCombatDice(MOVE_BOARD, MOVE_BOARD);

            if ( res > 3) {

                if(CombatRange == RANGE_SHORT){
                    CombatRange--;
                }
                inflictBoardingDamage(res, mShipModel, hShipModel,
                        mCharacterModel, hCharacterModel, false);

                if ( res < mShipModel.Crew) {
                    int damage1 = inflictBoardingDamage(mCharacterModel.Warrior,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(hCharacterModel.Warrior/2,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage taking %d damage during the battle",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
                else{
                    int damage1 = inflictBoardingDamage(4,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(4,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage suffering %d hits in the fighting",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
            }
            else if ( res < -3) {
                computerBoards(res);
            }
            else{

                TurnResults = String.format("The crews of %s and %s fought to a bloody stand-still, no winner established",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK) {

            // Against a firing computer, the volley is rolled as if the player were closing, and
            // playerFlee here is the boarding roll.
            res = TestCombatDice(MOVE_CLOSE, MOVE_GUNS);

            int damage = 0;
            int playerFlee = TestCombatDice(MOVE_BOARD, MOVE_DISTANCE);
            if (playerFlee > 3) {

                if(CombatRange == RANGE_SHORT){
                    CombatRange--;
                }
                // res is the gun roll's margin, which duel mode only logs. The strength check
                // below compares this same gun margin with the player's crew.
                inflictBoardingDamage(res, mShipModel, hShipModel,
                        mCharacterModel, hCharacterModel, false);

                if ( res < mShipModel.Crew) {
                    int damage1 = inflictBoardingDamage(mCharacterModel.Warrior,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(hCharacterModel.Warrior/2,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage taking %d damage during the battle",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
                else{
                    int damage1 = inflictBoardingDamage(4,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(4,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage suffering %d hits in the fighting",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }

            }
            else{

                TurnResults = String.format("%s repelled the boarding team sent by %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            // The computer's volley is applied after the boarding. If the boarding reached
            // point-blank, the computer's own ship also takes half the margin.
            if (res < 0) {

                if (mComputerTurn == MOVE_DECK) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, true, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, true, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_CRIPPLE) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, true, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, true, false, hCharacterModel);
                    }
                }
                else if (mComputerTurn == MOVE_GUNS) {
                    damage = inflictGunDamage(res * -1, hShipModel, mShipModel, false, false, mCharacterModel);
                    if(CombatRange == RANGE_ZERO){
                        damage = inflictGunDamage((res * -1)/2, hShipModel, hShipModel, false, false, hCharacterModel);
                    }
                }

                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);

            }
        }
        else if(mComputerTurn == MOVE_TORPS) {

            // res holds the torpedo margin, which the boarding strength check below also reads.
            res = TestCombatDice(MOVE_CLOSE, MOVE_TORPS);

            int playerFlee = TestCombatDice(MOVE_BOARD, MOVE_DISTANCE);
            if (res < -3) {

                int damage = inflictTorpDamage(res * -1, hShipModel, mShipModel);
                TurnResults += String.format("%s sent a deadly barrage of long gun fire into %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format("%s wasted a volley of cannon fire on %s's wake",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (playerFlee > 3) {
                if(CombatRange == RANGE_SHORT){
                    CombatRange--;
                }
                inflictBoardingDamage(res, mShipModel, hShipModel,
                        mCharacterModel, hCharacterModel, false);

                if ( res < mShipModel.Crew) {
                    int damage1 = inflictBoardingDamage(mCharacterModel.Warrior,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(hCharacterModel.Warrior/2,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage taking %d damage during the battle",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
                else{
                    int damage1 = inflictBoardingDamage(4,
                            mShipModel, hShipModel, null, null, false);
                    int damage2 = inflictBoardingDamage(4,
                            hShipModel, mShipModel, null, null, true);
                    TurnResults = String.format("%s's attack party boarded %s and inflicted %d damage suffering %d hits in the fighting",
                            mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage1, damage2);
                }
            }
            else {
                // A failed boarding appends to the torpedo text. A successful one replaces
                // TurnResults with the boarding report.
                TurnResults += String.format(" ... and %s repelled the boarding team sent by %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
        }
    }

    /**
     * Player action: fire long guns, which are resolved as torpedoes. The player's hit needs only
     * a positive margin, while the computer's range change or escape needs playerFlee below -3.
     * When both fire, each shot is rolled against MOVE_SKIP and the computer's is applied first.
     */
    public void Combat_Fire_Torpedos(){

        Calculate_Computer_Turn();
        hCharacterModel.EnemyWasAttacked = true;
        int res = 0;
        CombatRound++;
        CannonFirePlayer = true;
        if(mComputerTurn == MOVE_DISTANCE || mComputerTurn == MOVE_DISENGAGE){

            res = TestCombatDice(MOVE_TORPS, MOVE_DISTANCE);
            // playerFlee is rolled as the player closing, so a negative value means the computer
            // outran the pursuit.
            int playerFlee = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);

            if (res > 0) {

                // Any positive margin hits; a margin of 10 gives 3 shockwaves.
                int damage = inflictTorpDamage(res, mShipModel, hShipModel);
                TurnResults = String.format("%s launched a long gun volley at %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);
                // Damage dealt hampers the enemy's escape, up to 10
                if(damage >= 10){
                    damage = 10;
                }
                // Example: playerFlee -8 after a 6-damage hit becomes -2, which is no longer below
                // -3, so the computer holds range.
                playerFlee += damage;

            }
            else{

                TurnResults = String.format("%s launched a 9 pound volley at %s but the shot went wide",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
            // A computer opening distance gains range only from point-blank or short. A
            // disengaging one escapes only at long range; otherwise the attempt fails.
            if (playerFlee < -3 && CombatRange < RANGE_MEDIUM && mComputerTurn == MOVE_DISTANCE) {
                CombatRange++;
                TurnResults += String.format(" ... and %s gained some range on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else if (playerFlee < -3 && CombatRange == RANGE_LONG && mComputerTurn == MOVE_DISENGAGE) {
                CombatIsOver = true;
                TurnResults += String.format(" ... and %s has escaped the %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else{
                TurnResults += String.format(" ... and %s manuevered to escape but %s held range",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_CLOSE) {

            res = TestCombatDice(MOVE_TORPS, MOVE_CLOSE);

            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);
            // The computer's approach stops at short range and never reaches point-blank here.
            if (playerFlee < -3 && CombatRange > RANGE_SHORT) {
                CombatRange--;
                TurnResults = String.format("%s closes distance on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else{
                TurnResults = String.format("%s attempted to close range on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictTorpDamage(res, mShipModel, hShipModel);
                TurnResults += String.format(" ... and %s fire a deadly volley of long gun cannon fire into %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            } else {

                TurnResults += String.format(" ... and %s fired long guns on %s but missed",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_BOARD) {

            // Boarders are met with the player's distance roll. The torpedo volley is rolled
            // separately against MOVE_SKIP after any boarding.
            res = TestCombatDice(MOVE_DISTANCE, MOVE_BOARD);

            if (res < -3) {
                computerBoards(res);
            }
            else {

                TurnResults = String.format("%s replled a team of boarders from %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }

            int playerDist = TestCombatDice(MOVE_TORPS, MOVE_SKIP);

            if (playerDist > 0) {
                int damage = inflictTorpDamage(playerDist, mShipModel, hShipModel);
                TurnResults += String.format(" ... and %s sent a deadly 9 pound volley into %s for %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            }
            else {

                TurnResults += String.format(" ... and %s sent a volley of cannon fire into %s's wake",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_TORPS) {

            res = TestCombatDice(MOVE_TORPS, MOVE_SKIP);
            // playerDist is the computer's torpedo roll against the player, and a negative value
            // means the computer hit.
            int playerDist = TestCombatDice(MOVE_SKIP, MOVE_TORPS);

            if (playerDist < 0) {

                int damage = inflictTorpDamage(playerDist* -1, hShipModel, mShipModel);
                TurnResults = String.format("%s landed a deadly 9 pound volley into %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            }
            else {

                TurnResults = String.format("%s sent a 9 pound volley at %s but was too high",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictTorpDamage(res, mShipModel, hShipModel);
                TurnResults += String.format(" ... and %s sent a deadly 9 pound volley into %s for %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            }
            else {

                TurnResults += String.format(" ... and %s wasted a 9 pound volley on %s's shadow",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK) {

            res = TestCombatDice(MOVE_TORPS, MOVE_SKIP);

            // The computer's guns are rolled against the player's MOVE_SKIP, and the negated
            // margin becomes the volley strength.
            int playerFlee = TestCombatDice(MOVE_SKIP, MOVE_GUNS);

            if (playerFlee < 0) {

                int damage=0;

                if (mComputerTurn == MOVE_DECK) {
                    damage = inflictGunDamage(playerFlee * -1, hShipModel, mShipModel, false, true, mCharacterModel);
                }
                else if (mComputerTurn == MOVE_CRIPPLE) {
                    damage = inflictGunDamage(playerFlee * -1, hShipModel, mShipModel, true, false, mCharacterModel);
                }
                else if (mComputerTurn == MOVE_GUNS) {
                    damage = inflictGunDamage(playerFlee * -1, hShipModel, mShipModel, false, false, mCharacterModel);
                }

                TurnResults = String.format("%s fired cannons on %s doing %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            } else {

                TurnResults = String.format("%s fired cannons on %s but missed",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictTorpDamage(res, mShipModel, hShipModel);
                TurnResults += String.format(" ... and %s sent a deadly 9 pound volley into %s for %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            } else {

                TurnResults += String.format(" ... and %s wasted a cannon volley on %s's shadow",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
    }

    /**
     * Player action: fire guns, with cripple and deckCannon passed straight to inflictGunDamage.
     * It follows the pattern of Combat_Fire_Torpedos. Except when both sides fire guns, a player
     * volley at point-blank also hits the player's own ship with half the margin.
     */
    public void Combat_Fire_Guns(boolean cripple, boolean deckCannon){

        Calculate_Computer_Turn();
        CombatRound++;
        hCharacterModel.EnemyWasAttacked = true;
        int res = 0;
        CannonFirePlayer = true;

        if(mComputerTurn == MOVE_DISTANCE || mComputerTurn == MOVE_DISENGAGE){

            res = TestCombatDice(MOVE_GUNS, MOVE_DISTANCE);

            int playerFlee = TestCombatDice(MOVE_CLOSE, MOVE_DISTANCE);

            // Range is settled before the volley, so a computer that gains range also weakens the
            // player's shot.
            if (playerFlee < -3 && CombatRange < RANGE_MEDIUM && mComputerTurn == MOVE_DISTANCE) {
                CombatRange++;
                TurnResults = String.format("%s gained range on %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else if (playerFlee < -3 && CombatRange == RANGE_LONG && mComputerTurn == MOVE_DISENGAGE) {
                CombatIsOver = true;
                TurnResults = String.format("%s has escaped the %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else{
                TurnResults = String.format("%s tried to escaped the %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictGunDamage(res, mShipModel, hShipModel, cripple, deckCannon, hCharacterModel);
                if (CombatRange == RANGE_ZERO) {
                    // This is the point-blank recoil: the player's ship takes half the margin with
                    // the player's captain at risk, and the returned damage is not reported.
                    inflictGunDamage( res/2, mShipModel, mShipModel, cripple, deckCannon, mCharacterModel);
                }
                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);

            }
        }
        else if(mComputerTurn == MOVE_CLOSE) {

            res = TestCombatDice(MOVE_GUNS, MOVE_CLOSE);

            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);
            // The computer's approach stops at short range, as in the torpedo action.
            if (playerFlee < -3 && CombatRange > RANGE_SHORT) {
                CombatRange--;
                TurnResults = String.format("%s closed range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else{
                TurnResults = String.format("%s failed to close range with %s",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictGunDamage(res, mShipModel, hShipModel, cripple, deckCannon, hCharacterModel);
                if (CombatRange == RANGE_ZERO) {
                    inflictGunDamage( res/2, mShipModel, mShipModel, cripple, deckCannon, mCharacterModel);
                }
                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            }
            else{

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);

            }
        }
        else if(mComputerTurn == MOVE_BOARD) {

            res = TestCombatDice(MOVE_DISTANCE, MOVE_BOARD);

            if (res < -3) {
                computerBoards(res);
            }
            else {

                TurnResults = String.format("%s replled a team of boarders from %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }

            // Against boarders, the player's guns are rolled as if against a closing target.
            int playerDist = TestCombatDice(MOVE_GUNS, MOVE_CLOSE);

            if (playerDist > 0) {
                int damage = inflictGunDamage(playerDist, mShipModel, hShipModel, cripple, deckCannon, hCharacterModel);
                if (CombatRange == RANGE_ZERO) {
                    inflictGunDamage(playerDist / 2, mShipModel, mShipModel, cripple, deckCannon, mCharacterModel);
                }
                TurnResults += String.format(" ... and %s fired cannons at %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            }
            else {

                TurnResults += String.format(" ... and %s fired cannons at %s but missed",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }

        }
        else if(mComputerTurn == MOVE_TORPS) {

            res = TestCombatDice(MOVE_GUNS, MOVE_SKIP);
            int playerDist = TestCombatDice(MOVE_SKIP, MOVE_TORPS);

            if (playerDist < 0) {

                int damage = inflictTorpDamage(playerDist * -1, hShipModel, mShipModel);
                TurnResults = String.format("%s landed a deadly 9 pound strike on %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            } else {

                TurnResults = String.format("%s sent a 9 pound volley at %s but was too short",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictGunDamage(res, mShipModel, hShipModel, cripple, deckCannon, hCharacterModel);
                if (CombatRange == RANGE_ZERO) {
                    inflictGunDamage(res / 2, mShipModel, mShipModel, cripple, deckCannon, mCharacterModel);
                }
                TurnResults += String.format(" ... and %s sent a deadly barrage into %s for %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            } else {

                TurnResults += String.format(" ... and %s tore cannon into %s's shadow",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK) {

            res = TestCombatDice(MOVE_GUNS, MOVE_SKIP);
            // When both ships fire, each has its own roll against MOVE_SKIP. The computer's volley
            // is applied first, and the player's shot is still resolved even if that volley ended
            // the combat.
            int playerDist = TestCombatDice(MOVE_SKIP, MOVE_GUNS);

            if (playerDist < 0) {

                int damage=0;

                if (mComputerTurn == MOVE_DECK) {
                    damage = inflictGunDamage(playerDist * -1, hShipModel, mShipModel, false, true, mCharacterModel);
                }
                else if (mComputerTurn == MOVE_CRIPPLE) {
                    damage = inflictGunDamage(playerDist * -1, hShipModel, mShipModel, true, false, mCharacterModel);
                }
                else if (mComputerTurn == MOVE_GUNS) {
                    damage = inflictGunDamage(playerDist * -1, hShipModel, mShipModel, false, false, mCharacterModel);
                }

                TurnResults = String.format("%s fired cannons on %s doing %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            } else {

                TurnResults = String.format("%s fired cannons on %s but missed",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (res > 0) {

                int damage = inflictGunDamage(res, mShipModel, hShipModel, cripple, deckCannon, hCharacterModel);
                TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName, damage);

            } else {

                TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);

            }


        }
    }

    /**
     * Player action: leave the fight. CombatRound advances only inside the branches, and most
     * branches append to TurnResults. A successful escape sets CombatIsOver without a defeat flag.
     */
    public void Range_Disengage(){

        Calculate_Computer_Turn();
        int res;
        if(mComputerTurn == MOVE_GUNS || mComputerTurn == MOVE_CRIPPLE || mComputerTurn == MOVE_DECK) {

            // The computer's shot is applied only when the player fails to escape, that is when
            // playerFlee is 3 or less.
            res = TestCombatDice(MOVE_DISENGAGE, MOVE_GUNS);
            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);
            if(playerFlee > 3){
                CombatRound++;
                CombatIsOver = true;
                TurnResults += String.format("%s escapes under fire from %s", mShipModel.ShipDisplayName,
                        hShipModel.ShipDisplayName );
            }
            else {
                CombatRound++;
                TurnResults += String.format("%s keeps pace with %s as it attempts to flee",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                if (res < 0) {

                    int damage = inflictGunDamage( (res * -1), hShipModel, mShipModel,
                            mComputerTurn == MOVE_CRIPPLE, mComputerTurn == MOVE_DECK, mCharacterModel );
                    TurnResults += String.format(" ... and %s fired cannons on %s doing %d damage",
                            hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

                }
                else {
                    TurnResults += String.format(" ... and %s fired cannons on %s but missed",
                            hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
                }
            }
        }
        else if(mComputerTurn == MOVE_DISENGAGE || mComputerTurn == MOVE_DISTANCE) {
            CombatRound++;
            // Both disengaging, or the computer pulling away, ends the fight without a roll.
            CombatIsOver = true;
            TurnResults = String.format("%s and %s leave the area", mShipModel.ShipDisplayName,
                    hShipModel.ShipDisplayName);
        }
        else if(mComputerTurn == MOVE_CLOSE) {

            // Against a closing computer the player escapes unless the computer wins by more than
            // 3, which also shortens the range.
            res = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);

            if ( res < -3) {
                CombatRange--;
                CombatRound++;
                TurnResults += String.format("%s closes on %s as it attempts to flee",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }
            else {
                CombatRound++;
                TurnResults += String.format("%s escaped %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatIsOver = true;
            }
        }
        else if(mComputerTurn == MOVE_TORPS) {

            // Torpedo damage lands first, and the player may still escape in the same round.
            res = TestCombatDice(MOVE_DISENGAGE, MOVE_TORPS);
            int playerFlee = TestCombatDice(MOVE_DISTANCE, MOVE_CLOSE);

            if (res < -3) {

                int damage = inflictTorpDamage(res * -1, hShipModel, mShipModel);
                TurnResults += String.format("%s sent a deadly 9 pound volley into %s for %d damage",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName, damage);

            } else {
                TurnResults += String.format("%s wasted a 9 pound volley on %s's shadow",
                        hShipModel.ShipDisplayName, mShipModel.ShipDisplayName);
            }

            if (playerFlee > 3) {
                CombatRound++;
                TurnResults += String.format(" ... and %s escaped %s",
                        mShipModel.ShipDisplayName,hShipModel.ShipDisplayName);
                CombatIsOver = true;
            }
            else {
                TurnResults += String.format(" ... and %s maintained range with %s",
                        hShipModel.ShipDisplayName,mShipModel.ShipDisplayName);
            }
        }
        else if(mComputerTurn == MOVE_BOARD) {

            // Boarders must win by more than 3, and any other result lets the player escape.
            res = TestCombatDice(MOVE_DISTANCE, MOVE_BOARD);
            CombatRound++;
            if ( res < -3) {
                computerBoards(res);
            }
            else {
                TurnResults += String.format("%s escaped %s",
                        mShipModel.ShipDisplayName, hShipModel.ShipDisplayName);
                CombatIsOver = true;
            }
        }
    }

}
