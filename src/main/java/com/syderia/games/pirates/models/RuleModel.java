/*
 * Resolves one game turn of each kind: searching, blockading, inspecting, landing, docking or
 * moving at sea, and exploring, gathering or repairing ashore. Each turn weighs a random draw from
 * the player's ship and captain stats against a draw from a level-based difficulty. When a sea
 * turn produces an encounter, selectShip uses the per-sector-type spawn thresholds loaded by
 * ReadyChances and calls GenerateEnemyShip, which leaves the opponent in TurnCombatShip and
 * TurnCombatCaptain for the caller to read. Landed turns instead fill TurnStashModelResult with
 * loot and may kill crew or wound the captain, saving those changes through the database adapter.
 * Text for the player builds up in the static TurnResultsMessage, and each turn returns an integer
 * result code.
 */
package com.syderia.games.pirates.models;

import android.content.Context;
import android.database.Cursor;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.ShipCatalog;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.views.RegionSurfaceView;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.MathUtil;

import java.io.Serializable;
import java.text.MessageFormat;

public class RuleModel implements Serializable {
	private static final long serialVersionUID = -6277119883457807713L;
	/**
	 * Sentinel that selectShip returns when no ship passes its chance roll. Every Attempt method
	 * that calls selectShip swaps it for its own "nothing happened" code (1, 3, 4 or 5) before
	 * returning.
	 */
	private static final int TURN_REPLACE_RESULT = -99;
	/**
	 * Static, so every RuleModel instance shares it. Search, blockade and inspect turns overwrite
	 * it, but landed turns append with +=, so their text piles onto whatever was already there.
	 */
	public static String TurnResultsMessage = "";
	/**
	 * Its REGION_METADATA array, indexed by a region's mId, supplies the metadata whose sector
	 * type ReadyChances loads.
	 */
	private static final RegionCatalog rCat = new RegionCatalog();

	/**
	 * Only GenerateEnemyShip assigns these two fields. They are left alone when selectShip returns
	 * the sentinel, so at that point they still hold the previous opponent.
	 */
	public ShipModel TurnCombatShip = null;
	public GameCharacterModel TurnCombatCaptain = null;
	/**
	 * Replaced with a new StashModel only when a landed turn yields loot; otherwise it keeps
	 * whatever an earlier turn left in it.
	 */
	public StashModel TurnStashModelResult = null;
	/**
	 * Spawn thresholds that selectShip compares against a draw of 0 to 1000, which some cases
	 * double or triple. A draw at or above the threshold spawns that ship type, so a larger value
	 * makes the type rarer.
	 */
	private double MERCHANT_CHANCE = -1d;
	private double SMUGGLER_CHANCE = -1d;
	private double PIRATE_CHANCE = -1d;
	private double BOUNTY_CHANCE = -1d;
	private double WARSHIP_CHANCE = -1d;
	private double ALIEN_CHANCE = -1d;
	private double HULK_CHANCE = -1d;
	/**
	 * Once this is true, the Attempt methods never call ReadyChances again, so the first sector's
	 * rates stay in force unless ReadyChances is called directly.
	 */
	private boolean ratesAreReady = false;
	/**
	 * Sector type that the current thresholds came from; lets ReadyChances skip the query when it
	 * is asked for the same type again.
	 */
	private int mSectorTypeReady = -1;

	public long CurrentCharacterId;
	public long CurrentSectorId;


	/**
	 * Reads the seven thresholds from the cursor's current row without moving it, so the adapter
	 * must return a cursor already positioned on that row. getColumnIndexOrThrow throws
	 * IllegalArgumentException if a column is missing.
	 */
	public void ReadyChances(StarTraderDbAdapter mStarTraderDbAdapter, RegionMetadataModel toSector) {
		if (toSector.SectorTypeId != mSectorTypeReady) {
			Cursor rates = mStarTraderDbAdapter.fetchSectorTypeShips(toSector.SectorTypeId);
			this.MERCHANT_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("merchants"));
			this.SMUGGLER_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("smugglers"));
			this.PIRATE_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("pirate"));
			this.BOUNTY_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("bounty"));
			this.WARSHIP_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("warship"));
			this.ALIEN_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("alien"));
			this.HULK_CHANCE = rates.getDouble(rates.getColumnIndexOrThrow("hulk"));
			// The cursor is closed only after all seven values have been copied into fields.
			rates.close();
			ratesAreReady = true;
			mSectorTypeReady = toSector.SectorTypeId;
		}
	}

	/**
	 * Unlike the other sea turns, this one accepts a null rumor. It returns 7 when morale is zero,
	 * 2 when a ship spawns and 1 otherwise, with TurnResultsMessage set on each path that returns
	 * 1.
	 */
	public int AttemptSearchTurn(
			StarTraderDbAdapter mStarTraderDbAdapter,
			RegionModel toSector,
			ShipModel mShip,
			GameCharacterModel mChar,
			RumorSectorModel mRumor
	){
		int RESULT_CODE;

		// Damage is applied with a speed factor of 0 and before the morale test, so the test sees
		// the ship as it is after this turn's damage.
		ApGameDataManager.GenerateShipDamage(mStarTraderDbAdapter, mShip, mChar, toSector, 0);

		// Zero morale ends the turn with code 7 before any dice are rolled.
		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else{
			// Rumor type 4 adds 10, type 5 subtracts 10, and type 6 flips a coin between the two;
			// any other type, or no rumor, adds nothing.
			int rumorBonus = 0;
			if (mRumor!=null){
				if (mRumor.Type == 4){
					rumorBonus = rumorBonus+10;
				}else if (mRumor.Type==5){
					rumorBonus = rumorBonus-10;
				}else if (mRumor.Type==6){
					if (MathUtil.RND.nextBoolean()){
						rumorBonus = rumorBonus+10;
					}else{
						rumorBonus = rumorBonus-10;
					}
				}
			}

			// Example: Solar 3, Tactics 4, Wisdom 5, difficulty 2 and a +10 rumor give 3+4+5+4+10
			// = 26, drawn against 0..29 for a level-6 captain (6 × 5 = 30).
			int pilotCheck = mShip.Solar + mChar.Tactics + mChar.Wisdom + (mChar.GameDifficult*2) + rumorBonus;
			int levelCheck = (mChar.CharacterGameLevel() * 5);
			// A ship is found only when the player's draw is strictly higher; a tie counts as
			// nothing found.
			if (Common.TheDice.nextInt(pilotCheck) > Common.TheDice.nextInt(levelCheck)) {
				// The rates are loaded lazily, only on the first win; after that they are reused.
				if(!ratesAreReady) {
					ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[toSector.mId]);
				}
				// Rumor type 1 doubles the pirate roll. Types 3 and 0 double the single draw that
				// the hulk and alien cases share.
				if (mRumor!=null && mRumor.Type==1){
					RESULT_CODE = selectShip(toSector, false, false, true, false, false, mChar);
				}else if (mRumor!=null && (mRumor.Type==3 || mRumor.Type==0)){
					RESULT_CODE = selectShip(toSector, false, false, false, true, false, mChar);
				}else{
					RESULT_CODE = selectShip(toSector, false, false, false, false, false, mChar);
				}

				if (RESULT_CODE==RuleModel.TURN_REPLACE_RESULT){
					RuleModel.TurnResultsMessage = "No ships were found.";
					RESULT_CODE = 1;
				}
			} else {
				RuleModel.TurnResultsMessage = "No ships were found.";
				RESULT_CODE = 1;
			}
		}

		return RESULT_CODE;
	}

	/**
	 * Same flow as the search turn, except that failing the roll returns 8 and the blockade still
	 * happens. mRumor is read without a null check, so the caller must pass one.
	 */
	public int AttemptBlockadeTurn(
			final StarTraderDbAdapter mStarTraderDbAdapter,
			final RegionModel mSector,
			final GameCharacterModel mChar,
			final ShipModel mShip,
			final RumorSectorModel mRumor
	){
		int RESULT_CODE;

		ApGameDataManager.GenerateShipDamage(mStarTraderDbAdapter, mShip, mChar, mSector, 0);

		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else{
			// Warrior, Intimidate and twice the weapons hold count here. The level multiplier is
			// 10, double the search turn's 5, so blockades find ships less often.
			int pilotCheck = mShip.Solar + mChar.Tactics +
					mChar.Warrior + mChar.Intimidate +
					(mChar.GameDifficult*2) + mShip.Hold_Weapons*2;
			// Here the rates are loaded before the roll rather than after a win. Either way, no
			// query runs once ratesAreReady is set.
			if(!ratesAreReady) {
				ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[mSector.mId]);
			}
			int levelCheck = (mChar.CharacterGameLevel() * 10);
			if (Common.TheDice.nextInt(pilotCheck) > Common.TheDice.nextInt(levelCheck)) {
				if (mRumor.Type==1){
					RESULT_CODE = selectShip(
							mSector,
							false,
							false,
							true,
							false,
							false,
							mChar
					);
				}else if (mRumor.Type==3 || mRumor.Type==0){
					RESULT_CODE = selectShip(
							mSector,
							false,
							false,
							false,
							true,
							false,
							mChar
					);
				}else if (mRumor.Type==2){
					RESULT_CODE = selectShip(
							mSector,
							false,
							true,
							false,
							true,
							false,
							mChar
					);
				}else{
					RESULT_CODE = selectShip(
							mSector,
							false,
							false,
							false,
							false,
							false,
							mChar
					);
				}
				if (RESULT_CODE==RuleModel.TURN_REPLACE_RESULT){
					RuleModel.TurnResultsMessage = "No ships were found.";
					RESULT_CODE = 1;
				}else{
					// Any captain whose EnemyType is neither 0 nor 1 is forced hostile; captains
					// of type 0 or 1 keep the hostility they were built with.
					if (TurnCombatCaptain.EnemyType != 0 && TurnCombatCaptain.EnemyType != 1){
						TurnCombatCaptain.EnemyIsHostile = true;
					}
				}
			} else {
				// Losing the roll is the normal outcome of a blockade: it still consumes the week
				// and returns 8.
				RuleModel.TurnResultsMessage = "Sector has been blockaded for 1 week.";
				RESULT_CODE = 8;
			}
		}

		return RESULT_CODE;
	}

	/**
	 * Same rumor handling as the blockade turn. Losing the roll returns 8 with the success
	 * message; winning it leads to an encounter, or to "Surveillance unsuccessful" with code 1
	 * when nothing spawns.
	 */
	public int AttemptInspectTurn(
			StarTraderDbAdapter mStarTraderDbAdapter,
			RegionModel mSector,
			GameCharacterModel mChar,
			ShipModel mShip,
			RumorSectorModel mRumor
	){
		int RESULT_CODE;
		ApGameDataManager.GenerateShipDamage(mStarTraderDbAdapter, mShip, mChar, mSector, 0);

		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else{
			// Stealth is added twice, so each point of it counts double; the electronics hold also
			// counts double. The target is 8 × level.
			int pilotCheck = mShip.Engines + mChar.Intimidate + mChar.Stealth
					+ mChar.Stealth + mChar.Pilot + (mChar.GameDifficult*2)
					+ mShip.Hold_Electronics*2;

			int levelCheck = (mChar.CharacterGameLevel() * 8);
			if(!ratesAreReady) {
				ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[mSector.mId]);
			}
			if (Common.TheDice.nextInt(pilotCheck) > Common.TheDice.nextInt(levelCheck)) {
				if (mRumor.Type==1){
					RESULT_CODE = selectShip(mSector, false, false, true, false, false, mChar);
				}else if (mRumor.Type==3 || mRumor.Type==0){
					RESULT_CODE = selectShip(mSector, false, false, false, true, false, mChar);
				}else if (mRumor.Type==2){
					RESULT_CODE = selectShip(mSector, false, true, false, true, false, mChar);
				}else{
					RESULT_CODE = selectShip(mSector, false, false, false, false, false, mChar);
				}
				if (RESULT_CODE==RuleModel.TURN_REPLACE_RESULT){
					RuleModel.TurnResultsMessage = "Surveillance unsuccessful.";
					RESULT_CODE = 1;
				}else{
					if (TurnCombatCaptain.EnemyType != 0 && TurnCombatCaptain.EnemyType != 1){
						TurnCombatCaptain.EnemyIsHostile = true;
					}
				}
			} else {
				RuleModel.TurnResultsMessage = "Success! Surveillance created Maps or Journals in Ship's Cargo.";
				RESULT_CODE = 8;
			}
		}

		return RESULT_CODE;
	}

	/**
	 * Applies rumor deltas instead of ship damage. It returns 7 on zero morale, 2 when an
	 * encounter survives the filters below, and 4 in every other case.
	 */
	public int AttemptLandTurn(
			StarTraderDbAdapter mStarTraderDbAdapter,
			RegionModel toSector,
			ShipModel mShip,
			GameCharacterModel mChar
	){
		int RESULT_CODE;
		ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);

		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else {
			int pilotCheck = mShip.Solar + mChar.Pilot + mChar.Stealth + mChar.Explorer
					+ (mChar.GameDifficult * 2);

			int levelCheck = (mChar.CharacterGameLevel() * 8);
			if (!ratesAreReady) {
				ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[toSector.mId]);
			}
			if (Common.TheDice.nextInt(pilotCheck) > Common.TheDice.nextInt(levelCheck)) {
				// Only the hulk/alien draw is doubled on landing; rumors have no effect on which
				// ship appears.
				RESULT_CODE = selectShip(toSector, false, false, false, true, false, mChar);
				if (RESULT_CODE == RuleModel.TURN_REPLACE_RESULT) {
					RESULT_CODE = 4;
				} else if (mChar.hatedPirate != 1 && mChar.buccaneerHated != 1
						&& TurnCombatCaptain.EnemyType == 2) {
					RESULT_CODE = 4;
				} else if ((mShip.CurrentHold() - mShip.Hold_Rations) < 6
						&& TurnCombatCaptain.EnemyType == 3) {
					RESULT_CODE = 4;
				}
			} else {
				RESULT_CODE = 4;
			}
		}

		return RESULT_CODE;
	}

	/**
	 * The comparison is reversed here: the encounter happens when the player's draw is lower.
	 * Returns 7 on zero morale, 2 for an encounter and 5 for a quiet docking.
	 */
	public int AttemptDockTurn(
			StarTraderDbAdapter mStarTraderDbAdapter,
			RegionModel toSector,
			ShipModel mShip,
			GameCharacterModel mChar,
			RumorSectorModel mRumor,
			SectorDockModel mDockModel,
			RankModel mRankModel
	){
		int RESULT_CODE;
		ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);

		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else{
			int pilotCheck = mShip.Engines + mChar.Pilot + mChar.Stealth
					+ mChar.Intimidate + mChar.Negotiate + (mChar.GameDifficult*2);

			if(!ratesAreReady) {
				ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[toSector.mId]);
			}

			boolean doublPirates = false;
			boolean doublWar = false;
			// Example: level 4, security 2 and 20 units of cargo give 32 + 10 + 20 = 62. A
			// reputation of −15 raises that to 77 and also sets both doubling flags.
			int levelCheck = ((mChar.CharacterGameLevel() * 8) + (mDockModel.SecurityRating * 5) + mShip.CurrentHold());
			if (mRankModel.Rep < 0){
				levelCheck = levelCheck+Math.abs(mRankModel.Rep);
				// A negative reputation draws more pirates and warships to the docks
				doublPirates = true;
				doublWar = true;
			}
			// Rumor types 3 and 2 double warships and type 1 doubles pirates; docking never
			// doubles the hulk/alien draw.
			if (mRumor.Type==3){
				doublWar = true;
			}else if (mRumor.Type==2){
				doublWar = true;
			}else if (mRumor.Type==1){
				doublePirates(doublPirates);
				doublPirates = true;
			}
			// A tie or a higher player draw means a quiet docking, code 5.
			if (Common.TheDice.nextInt(pilotCheck) < Common.TheDice.nextInt(levelCheck)) {
				RESULT_CODE = selectShip(toSector, false, doublWar, doublPirates, false, false, mChar);
				if (RESULT_CODE == RuleModel.TURN_REPLACE_RESULT) {
					RESULT_CODE = 5;
				}else if (mRankModel.Rep > 0 && mChar.hatedPirate != 1 && mChar.buccaneerHated != 1
						&& TurnCombatCaptain.EnemyType == 2) {
					RESULT_CODE = 5;
				} else if ((mShip.CurrentHold() - mShip.Hold_Rations) < 6
						&& TurnCombatCaptain.EnemyType == 3 && mRankModel.Rep > 0) {
					RESULT_CODE = 5;
				}
			} else {
				RESULT_CODE = 5;
			}
		}

		return RESULT_CODE;
	}

	/**
	 * Always returns 1. The result is carried in TurnResultsMessage, TurnStashModelResult, the
	 * ship's crew and the captain's health. If the player's draw wins, loot scales with the
	 * margin; otherwise an ambush can still give a little loot, kills crew and may wound the
	 * captain.
	 */
	public int AttemptLandedExploreTurn(
			final GameActivity ctx,
			final StarTraderDbAdapter mStarTraderDbAdapter,
			final RegionModel toSector,
			final ShipModel mShip,
			final GameCharacterModel mChar,
			final SectorLandModel mSectorLandModel,
			final RumorLandModel mRumorModel,
			final int CrewPartySize
			){
		ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);
		boolean wounded = false;

		// Every field here is integral, so Crew/Crew_Maximum and ShipMorale/10 are integer
		// divisions. Example: crew 30 of 40 with morale 7 gives (0 + 0) / 2 × 20 = 0. The term
		// reaches 20 only when both ratios are at least 1.
		int skill =  mChar.Stealth + (mChar.Explorer * 2) + mChar.Stealth + mChar.Tactics + (mSectorLandModel.ExplorerRating * 2)
				+ ((((mShip.Crew / mShip.Crew_Maximum) + (mShip.ShipMorale/10)) / 2) * 20) + (mChar.GameDifficult*5);

		// Every 12 crew members add one point.
		int skillWithCrew = (mShip.Crew/12)+skill;

		int character = (mChar.hasSmugOfficer ? mChar.Explorer : 0) + skillWithCrew + (mShip.Hold_Records);

		// Danger counts 9 per point and captain level 5 per point. Rumor types 5 and 6 add up to 2
		// × Danger or 4 × Danger. The +1 bounds keep each draw positive even when Danger is 0.
		int land_roll = (mSectorLandModel.Danger * 9) + ((mChar.CharacterGameLevel())*5);

		if (mRumorModel != null && mRumorModel.Type == 5){
			land_roll = land_roll + Common.TheDice.nextInt(mSectorLandModel.Danger * 2 + 1);
		}
		if (mRumorModel != null && mRumorModel.Type == 6){
			land_roll = land_roll + Common.TheDice.nextInt(mSectorLandModel.Danger * 4 + 1);
		}

		// Both draws include their upper value: land_result runs from 0 to land_roll and pc_result
		// from 0 to character.
		final int land_result = Common.TheDice.nextInt(land_roll+1);
		final int pc_result = Common.TheDice.nextInt(character+1);

		// A type-6 rumor wounds the captain whatever the outcome. Setting wounded blocks the
		// small-party and final wound checks, but not the ambush wound roll.
		if (mRumorModel != null && mRumorModel.Type == 6){
			TurnResultsMessage += "\n\nThe final few days of the expedition were unspeakable -- a horror I will never forget. " +
					"The expedition was set upon by lunactics and madmen of the night. Those of us that survived will never " +
					"speak of the things we saw!";
			mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("In the interior country of of {0} " +
					"we encountered the fever ... I have seen unspeakable things, things I will not write here.", mSectorLandModel.DisplayName));

			// Health is lowered both in the database and on the model, so the toast shows the new
			// value.
			mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
			mChar.Health--;
			Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("Your Captain has been wounded by a savage animal. Health: {0}", mChar.Health), R.drawable.heart);
			wounded = true;
		}

		//Search
		if (land_result < pc_result){

			// Example: pc 40 against land 25 gives 15. Rumor type 2 makes it 30, and type 3 makes
			// it (int)3.75 = 3. Richness at or below 0 overrides both with 2.
			int score = (pc_result - land_result);
			if (mRumorModel != null && mRumorModel.Type == 2){
				score = score*2;
			}
			if (mRumorModel != null && mRumorModel.Type == 3){
				score = (int)(score*.25);
			}
			if (mSectorLandModel.Richness <= 0){
				score = 2;
			}

			//score is capped by crew size
			if (score > CrewPartySize){
				score = CrewPartySize;
			}

			TurnStashModelResult = new StashModel();

			if (score < 1){
				score = 1;
			}
			// The score is split in turn between gold, kegs and maps. Example: score 10, gold
			// draws 6 leaving 4, kegs draw 3 leaving 1, maps draw nextInt(1) = 0.
			int art = Common.TheDice.nextInt((score > 0 ? score : 2));
			score = score - art;
			int wep = Common.TheDice.nextInt((score > 0 ? score : 2));
			score = score - wep;
			int elt = Common.TheDice.nextInt((score > 0 ? score : 2));

			// Items that come out at zero are neither reported nor set, so those StashModel fields
			// keep their defaults.
			if (wep > 0){
				TurnResultsMessage += String.format("We recovered %d Shot and Powder kegs %s.", wep, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Weapons = wep;
			}
			if (art > 0){
				TurnResultsMessage += String.format("\n\nWe recovered %d Gold %s.", art, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Artifacts = art;
			}
			if (elt > 0){
				TurnResultsMessage += String.format("\n\nWe recovered %d Maps %s.", elt, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Electronics = elt;
			}
		}else{//Enconter
			//Dangerous!
			if (land_result >= pc_result){
				// An ambush still yields loot when the land draw is no more than 2 × Explorer
				// above the player's draw, widened by Explorer again with a smuggling officer.
				// Example: pc 20, land 27, Explorer 3 gives a bound of 26, so no loot; with the
				// officer it is 29, so loot.
				int pcUpperBound = pc_result + (mChar.Explorer * 2);
    			/*
    			Extra loot
    			 */
				if (land_result <= pcUpperBound + (mChar.hasSmugOfficer ? mChar.Explorer : 0)){
					//we got a little something even though we were ambusehd
					TurnStashModelResult = new StashModel();
					// Each item is drawn on its own from 0 to Explorer; they do not share a
					// budget.
					int wep = Common.TheDice.nextInt(mChar.Explorer+1);
					int art = Common.TheDice.nextInt(mChar.Explorer+1);
					int elt = Common.TheDice.nextInt(mChar.Explorer+1);

					if (wep > 0){
						TurnResultsMessage += String.format("We recovered %d Shot and Powder kegs %s.", wep, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
						TurnStashModelResult.Hold_Weapons = wep;
					}
					if (art > 0){
						TurnResultsMessage += String.format("\n\nWe recovered %d Gold %s.", art, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
						TurnStashModelResult.Hold_Artifacts = art;
					}
					if (elt > 0){
						TurnResultsMessage += String.format("\n\nWe recovered %d Maps %s.", elt, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
						TurnStashModelResult.Hold_Electronics = elt;
					}
				}
				// Deaths are drawn below the losing margin, but below the party size once the
				// margin exceeds it. Example: margin 8 with a party of 5 gives nextInt(5). A
				// margin of 0 is raised to 1, which gives 0 deaths.
				int death_max = land_result - pc_result;

				int crew_death;
				if (death_max > CrewPartySize){
					crew_death = Common.TheDice.nextInt(CrewPartySize);
				}else{
					if (death_max <= 0){
						death_max = 1;
					}
					crew_death = Common.TheDice.nextInt(death_max);
				}
				// nextInt(10) > 5 passes on 6 to 9, a 40% chance; the deaths are then halved,
				// rounding down.
				if (mChar.hasSmugOfficer) {
					if (Common.TheDice.nextInt(10) > 5) {
						Toaster.ShowOperationToast(ctx, ctx.getString(R.string.crew_saved_by_smuggler_officer), R.drawable.cards);
						crew_death = crew_death / 2;
					}
				}
				if (crew_death < 0) {
					crew_death = 0;
				}
				// Deaths come off the ship's whole crew, while remainingCrew counts only the shore
				// party.
				mShip.Crew=mShip.Crew-crew_death;

				//compute number of available crew after the search
				int remainingCrew = CrewPartySize-crew_death;

				// If the crew falls to zero or below, it is reset to 4 before being saved.
				if (mShip.Crew > 0){
					mShip.Crew=mShip.Crew;
				}else{
					mShip.Crew=4;
				}
				mStarTraderDbAdapter.updateShip_Crew(mShip.Id, mShip.Crew, mShip.Crew_Maximum);

				//Finish up some text
				TurnResultsMessage += String.format("\n\nThe exploration was very dangerous -- there were some unfortunate incidents.\n\nAfter several days of searching %d crew members were killed by " +
						MessageModel.LandedBad[Common.TheDice.nextInt(6)], crew_death);

				// Ambush wound roll. Example: Strength 6 and Explorer 2 give 2..7, drawn against
				// 0..9 when Danger is 5.
				if ((Common.TheDice.nextInt(mChar.Strength) + mChar.Explorer) < Common.TheDice.nextInt((mSectorLandModel.Danger*2))){
					wounded = true;
					String hurtString = MessageFormat.format("\n\nThis place ... the danger is so great. I was not prepared. " +
							"I {0} My wounds, while extremely painful, will probably not prove fatal.",
							MessageModel.WOUNDED[Common.TheDice.nextInt(MessageModel.WOUNDED.length)]);

					TurnResultsMessage += hurtString;
					mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("We landed on {0} " +
							"and undertook an ill-fated expedition into the wild interior. {1}", mSectorLandModel.DisplayName, hurtString));

					mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
					mChar.Health--;
					Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("The Captain has been wounded. Health: {0}", mChar.Health), R.drawable.heart);
				}

				// When the captain is not yet wounded and the survivors number no more than
				// Explorer + 1, the captain is always wounded. Example: a party of 4 losing 2,
				// with Explorer 1, gives 2 ≤ 2, so wounded.
				if (!wounded && remainingCrew <= mChar.Explorer+1){
					//wounds are basically more likely with low crew size
					boolean skip_wounds = false;

					if (!skip_wounds){
						wounded = true;

						mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
						mChar.Health--;
						Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("The Captain has been wounded. Health: {0}", mChar.Health), R.drawable.heart);
						String hurtString = MessageFormat.format("\n\nWhile we were on land many of us were injured. The exploration team was too small! " +
								"I {0} My wounds, however, have not proven fatal.", MessageModel.WOUNDED[Common.TheDice.nextInt(MessageModel.WOUNDED.length)]);

						TurnResultsMessage += hurtString;
						mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("We landed on {0} " +
								"and undertook an ill-fated expedition to the inland areas. {1}",
								mSectorLandModel.DisplayName, hurtString));
					}
				}
			}
		}

		//harder die = more wounds
		if (!wounded && mChar.GameDifficult < 6){
			if ((Common.TheDice.nextInt(mChar.Strength) + mChar.Explorer) < Common.TheDice.nextInt((mSectorLandModel.Danger*2))){
				String hurtString = MessageFormat.format("\n\nThis place ... the danger is so great. I was not prepared. " +
						"I {0} My wounds, while extremely painful, will probably not prove fatal.",
						MessageModel.WOUNDED[Common.TheDice.nextInt(MessageModel.WOUNDED.length)]);

				TurnResultsMessage += hurtString;
				mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("We landed on {0} " +
						"and undertook an ill-fated expedition into the wild interior. {1}", mSectorLandModel.DisplayName, hurtString));

				mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
				mChar.Health--;
				Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("The Captain has been wounded. Health: {0}", mChar.Health), R.drawable.heart);

			}
		}
		// The result code is always 1, whatever happened ashore.
		return 1;
	}

	/**
	 * Same shape as the explore turn, but with Pilot and Warrior weights and gathering loot. Here
	 * the draws exclude their upper bound, so land_roll and character must be positive.
	 */
	public int AttemptLandedGatherTurn(final GameActivity ctx, final StarTraderDbAdapter mStarTraderDbAdapter, final RegionModel toSector,
									   final ShipModel mShip, final GameCharacterModel mChar, final SectorLandModel mSectorLandModel,
									   final RumorLandModel mRumorModel, int CrewPartySize){
		ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);
		boolean wounded = false;

		// The crew/morale term uses the same integer division as in the explore turn; it is 0
		// unless both ratios reach 1.
		int skill =  mChar.Tactics + (mChar.Explorer*2) + mChar.Pilot + mChar.Warrior + (mSectorLandModel.GatherRating * 2)
				+ ((((mShip.Crew / mShip.Crew_Maximum) + (mShip.ShipMorale/10)) / 2) * 20) + (mChar.GameDifficult*5);

		int skillWithCrew = (mShip.Crew/12)+skill;

		int character = (mChar.hasSmugOfficer ? mChar.Explorer : 0) + skillWithCrew + (mShip.Hold_Records);

		// Danger weighs 15 per point here against 9 when exploring, and level weighs 4 against 5.
		int land_roll = (mSectorLandModel.Danger * 15) + ((mChar.CharacterGameLevel())*4);

		if (mRumorModel != null && mRumorModel.Type == 5){
			land_roll = land_roll + Common.TheDice.nextInt(mSectorLandModel.Danger * 2);
		}
		if (mRumorModel != null && mRumorModel.Type == 6){
			land_roll = land_roll + Common.TheDice.nextInt(mSectorLandModel.Danger * 4);
		}

		// Without a +1, land_result runs from 0 to land_roll − 1.
		final int land_result = Common.TheDice.nextInt(land_roll);
		final int pc_result = Common.TheDice.nextInt(character);

		// The captain resists when nextInt(Strength) + Explorer is at least nextInt(5 × Danger). A
		// log entry is written either way.
		if (mRumorModel != null && mRumorModel.Type == 5){
			if ((Common.TheDice.nextInt(mChar.Strength) + mChar.Explorer) < Common.TheDice.nextInt((mSectorLandModel.Danger*5))){
				TurnResultsMessage += "\n\nThe final few days of the expedition were horrific -- a terror I will never forget. " +
						"It was as if the land suddenly decided to attack, turning the power of its wild country against us like some evil weapon!";
				mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("\n\nThe final few days of the expedition were horrific -- a terror I will never forget. " +
						"It was as if the land suddenly decided to attack, turning the power of its wild country against us like some evil weapon!", mSectorLandModel.DisplayName));

				mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
				wounded = true;

				mChar.Health--;
				Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("The Captain has been poisoned by a near deadly plant in the swamp or jungle of these lands. Health: {0}", mChar.Health), R.drawable.heart);
			}else{
				// MessageFormat turns the doubled quote in wild''s into a single apostrophe.
				mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("\n\nThe final few days of the expedition were horrific -- a terror I will never forget. " +
						"It was as if the land suddenly decided to attack, turning the power of its wild country against us like some evil weapon! However, as an experienced adventurer " +
						"I was ready and the wild''s attack was turned back.", mSectorLandModel.DisplayName));
			}
		}

		if (land_result < pc_result){

			int score = (pc_result - land_result);
			// Gathering reads rumor types differently from exploring: type 0 doubles the score and
			// type 1 quarters it.
			if (mRumorModel != null && mRumorModel.Type == 0){
				score = score*2;
			}
			if (mRumorModel != null && mRumorModel.Type == 1){
				score = (int)(score*.25);
			}
			if (mSectorLandModel.Richness <= 0){
				score = 2;
			}

			TurnStashModelResult = new StashModel();

			// Here the floor comes before the crew cap, the reverse of the explore turn, so the
			// party size has the last word.
			if (score < 1){
				score = 1;
			}

			//score is capped by crew size
			if (score > CrewPartySize){
				score = CrewPartySize;
			}

			// Timber, spices, rations and provisions are each drawn independently from 0 to score
			// − 1, and journals from 0 to score/2. Example: score 6 allows up to 5 of each and 3
			// journals, so the total can exceed the score.
			int mtl = Common.TheDice.nextInt(score);
			if ( mtl > 0){
				TurnResultsMessage += String.format("\n\nWe were able to cut %d lengths of Timber %s.", mtl, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Metals = mtl;
			}
			int spc = Common.TheDice.nextInt(score);
			if ( spc > 0){
				TurnResultsMessage += String.format("\n\nWe were able to mine %d units of refined Spices %s.", spc, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Spice = spc;
			}
			int rec = Common.TheDice.nextInt((score/2)+1);
			if ( rec > 0){
				TurnResultsMessage += String.format("\n\nWe were able to fill %d scrolls of valuable Journals %s.", rec, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Records = rec;
			}
			int rat = Common.TheDice.nextInt(score);
			if ( rat > 0){
				TurnResultsMessage += String.format("\n\nWe gathered enough food to fill %d barrels of Ship Rations %s.", rat, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Rations = rat;
			}
			int lrat = Common.TheDice.nextInt(score);
			if ( lrat > 0){
				TurnResultsMessage += String.format("\n\nWe gathered enough food to fill %d crates of Luxury Provisions %s.", lrat, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
				TurnStashModelResult.Hold_Lux_Rations = lrat;
			}
		}else{//Enconter
			//Dangerous!
			if (land_result >= pc_result){
    			 /*
    			Extra loot
    			 */
				if (land_result <= pc_result+(mChar.Explorer*2)){
					//we got a little something even though we were ambusehd
					TurnStashModelResult = new StashModel();
					// Ambush loot is fixed at 0 to 3 each of timber and rations.
					int score = 4;
					int mtl = Common.TheDice.nextInt(score);
					if ( mtl > 0){
						TurnResultsMessage += String.format("\n\nWe were able to cut %d lengths of Timber %s.", mtl, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
						TurnStashModelResult.Hold_Metals = mtl;
					}
					int rat = Common.TheDice.nextInt(score);
					if ( rat > 0){
						TurnResultsMessage += String.format("\n\nWe gathered enough food to fill %d barrels of Ship Rations %s", rat, MessageModel.LandedPlaces[Common.TheDice.nextInt(MessageModel.LandedPlaces.length)]);
						TurnStashModelResult.Hold_Rations = rat;
					}
				}

				// This coin flip only sets the flag without touching health; its one effect is to
				// skip the short-crew wound below.
				if (MathUtil.RND.nextBoolean()) {
					wounded = true;
				}

				//Is crew killed or turn penalty?
				if (MathUtil.RND.nextBoolean()){
					int death_max = land_result - pc_result;

					int crew_death;
					if (death_max > CrewPartySize){
						crew_death = Common.TheDice.nextInt(CrewPartySize);
					}else{
						if (death_max <= 0){
							death_max = 1;
						}
						crew_death = Common.TheDice.nextInt(death_max);
					}
					mShip.Crew=mShip.Crew-crew_death;

					// The party size is reduced so that the short-crew check below sees the
					// survivors.
					CrewPartySize = CrewPartySize - crew_death;

					if (mShip.Crew > 0){
						mShip.Crew=mShip.Crew;
					}else{
						mShip.Crew=4;
					}
					mStarTraderDbAdapter.updateShip_Crew(mShip.Id, mShip.Crew, mShip.Crew_Maximum);

					//Finish up some text
					TurnResultsMessage += String.format("\n\nThe supply gathering mission was extremely dangerous.\n\nAfter several days of travel through the wilds, %d crew members were %s.", crew_death,	MessageModel.LandedBad[Common.TheDice.nextInt(6)]);
				}else{
					// Adds 0 to 599 turns. The message divides by 6, so 599 turns are reported as
					// 99 days.
					int turnPen = MathUtil.RND.nextInt(600);
					mChar.Turn = mChar.Turn+turnPen;
					TurnResultsMessage += String.format("\n\nThe supply gathering mission was a total failure -- we became completly lost for %d days.", (turnPen/6));
					mStarTraderDbAdapter.updateCharacterTurn(mChar.Id, mChar.Turn);
				}


				if (mRumorModel != null && mRumorModel.Type == 5){
					TurnResultsMessage += "\n\nThe final few days were horrific -- a terror I will never forget. " +
							"It was as if the land suddenly decided to attack, turning the power of its wild country against " +
							"us like some evil weapon!";
				}
				if (mRumorModel != null && mRumorModel.Type == 6){
					TurnResultsMessage += "\n\nThe final few days were unspeakable -- a horror I will never forget. The " +
							"expedition was set upon by ice fog and the monsters that travel within those mists. Those of us " +
							"that survived will never speak of the things we saw.";
				}
				// On the lost-days path the party size is unchanged, so only a small original
				// party triggers this wound.
				if (!wounded && CrewPartySize <= mChar.Explorer+1){
					mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
					mChar.Health--;
					String hurtString = MessageFormat.format("\n\nDuring the final hours of the harvesting we were short " +
							"on Crew and I was injured -- unfortunately I {0} My wounds, however, have not proven fatal.", MessageModel.WOUNDED[Common.TheDice.nextInt(MessageModel.WOUNDED.length)]);

					TurnResultsMessage += hurtString;
					mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("We landed in " +
							"{0} and undertook an ill-fated mission to gather supplies there. {1}", mSectorLandModel.DisplayName, hurtString));

					Toaster.ShowExtremeCombatToast(ctx, MessageFormat.format("The Captain has been wounded. Health: {0}", mChar.Health), R.drawable.heart);
				}
			}
		}

		return 1;
	}

	/**
	 * Always reports success and returns 8. Only a type-6 rumor costs the captain health, and it
	 * runs GenerateRumorDeltas a second time. ctx is used only to look up the message string.
	 */
	public int AttemptLandedRepairTurn(final Context ctx, final StarTraderDbAdapter mStarTraderDbAdapter, final RegionModel toSector,
									   final ShipModel mShip, final GameCharacterModel mChar, final SectorLandModel mSectorLandModel,
									   final RumorLandModel mRumorModel){
		int RESULT_CODE=8;
		ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);

		if (mRumorModel != null && mRumorModel.Type == 6){
			TurnResultsMessage += "\n\nThe final few days of the expedition were unspeakable -- a horror I will never forget. " +
					"The expedition was set upon by lunactics and madmen of the night. Those of us that survived will never speak " +
					"of the things we saw!";
			mStarTraderDbAdapter.createLogEntry(mChar.Id, mChar.Turn, MessageFormat.format("In the interior country of " +
					"of {0} we encountered the fever ... I have seen unspeakable things, things I will not write here.", mSectorLandModel.DisplayName));

			mStarTraderDbAdapter.updateCharacter_RemoveCharacterHealth(mChar.Id);
			mChar.Health--;
			ApGameDataManager.GenerateRumorDeltas(mStarTraderDbAdapter, mShip, mChar, toSector);
		}

		TurnResultsMessage += ctx.getString(R.string.the_repairs_were_successful);
		return RESULT_CODE;
	}

	/**
	 * Like docking, the encounter happens when the player's draw is lower. Returns 7 on zero
	 * morale, 2 for an encounter, and 3 for a quiet move, which is also what every move before
	 * turn 10 gets.
	 */
	public int AttemptMoveTurn(
			StarTraderDbAdapter mStarTraderDbAdapter,
			RegionModel toSector,
			ShipModel mShip,
			GameCharacterModel mChar,
			RumorSectorModel mRumor,
			int speedFactor
	){
		int RESULT_CODE;

		// When RegionSurfaceView.mediatedEncounters is set, no damage is generated for the move.
		if (!RegionSurfaceView.mediatedEncounters) {
			ApGameDataManager.GenerateShipDamage(mStarTraderDbAdapter, mShip, mChar, toSector, speedFactor);
		}

		if (mShip.ShipMorale == 0){
			RESULT_CODE=7;
		}else{
			if (mChar.Turn < 10){
				//its too early in the game for encounters -- give them a chance to get a bit stronger.
				RESULT_CODE = 3;
			}else {
				int pilotCheck = mShip.Solar + mChar.Stealth + mChar.Tactics + (mChar.GameDifficult*2);
				// A positive speedFactor adds to the player's check; a zero or negative one lowers
				// the level check. Example: level 5 and Hull_Maximum 40 give 35 + 20 = 55, and a
				// speedFactor of −10 makes it 45.
				int levelCheck = (mChar.CharacterGameLevel() * 7) + (mShip.Hull_Maximum/2);

				if (speedFactor>0){
					pilotCheck = pilotCheck+speedFactor;
				}else{
					levelCheck = levelCheck+speedFactor;
				}
				// These floors keep both bounds positive. Example: a speedFactor of −60 can push
				// levelCheck to −5, which becomes 3.
				pilotCheck = Math.max(pilotCheck, 5);
				levelCheck = Math.max(levelCheck, 3);

				GameLogger.PerformLog("Pilot: " + pilotCheck + " against Level: " + levelCheck);

				if (Common.TheDice.nextInt(pilotCheck) < Common.TheDice.nextInt(levelCheck)) {
					if(!ratesAreReady) {
						ReadyChances(mStarTraderDbAdapter, rCat.REGION_METADATA[toSector.mId]);
					}


					if (mRumor.Type==1){
						RESULT_CODE = selectShip(toSector, false, false, true, false, false, mChar);
					}else if (mRumor.Type==3 || mRumor.Type==0){
						RESULT_CODE = selectShip(toSector, false, false, false, true, false, mChar);
					}else if (mRumor.Type==2){
						RESULT_CODE = selectShip(toSector, false, true, false, true, false, mChar);
					}else{
						RESULT_CODE = selectShip(toSector, false, false, false, false, false, mChar);
					}

					if (RESULT_CODE==RuleModel.TURN_REPLACE_RESULT){
						RESULT_CODE = 3;
					}else {
						// Bounty hunters with a non-zero empire are dropped unless the character
						// is hated; those of empire 0 always stay. Type-3 ships are dropped when
						// the total hold is under 7, counting rations, unlike the land turn.
						if (TurnCombatCaptain.EnemyType == 2 && TurnCombatCaptain.EmpireID != 0 &&
								mChar.hatedPirate != 1 && mChar.buccaneerHated != 1){
							RESULT_CODE = 3;
						}else if (mShip.CurrentHold() < 7) {
							if (TurnCombatCaptain.EnemyType == 3) {
								RESULT_CODE = 3;
							}
						}
					}
				} else {
					RESULT_CODE = 3;
				}
			}
		}

		return RESULT_CODE;
	}

	/**
	 * Nothing to do: the caller sets its doublPirates flag itself right after.
	 */
	private void doublePirates(boolean doublePirates) {
	}

	/**
	 * Draws a starting case from 0 to 10 and falls toward the merchant cases. It returns 2 after
	 * the first spawn, or the sentinel if the merchant roll also fails. A draw of 7 has no case
	 * and goes straight to default.
	 */
	private int selectShip(RegionModel toSector, boolean doubleMerchants,
						   boolean doubleWarships, boolean doublePirates,
						   boolean doubleAliens, boolean doubleCargo,
						   GameCharacterModel mCharacterModel) {
		int sTypeSel = Common.TheDice.nextInt(11);
		// This one draw serves both the hulk and the alien cases. Doubling spreads it over 0 to
		// 2000: with HULK_CHANCE at 900, a draw of 480 becomes 960 and spawns a hulk.
		int roll = Common.TheDice.nextInt(1001)*(doubleAliens ? 2 : 1);
		// each case falls through to the next ship type when its chance roll fails
		switch (sTypeSel) {
			case 0:
				if (roll >= HULK_CHANCE) {
					GenerateEnemyShip(6, toSector, false, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			case 1:
				if (roll >= ALIEN_CHANCE) {
					GenerateEnemyShip(5, toSector, false, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			// The smuggler roll is a fresh draw that no flag ever raises.
			case 2:
				if (Common.TheDice.nextInt(1001) >= SMUGGLER_CHANCE) {
					GenerateEnemyShip(1, toSector, doubleCargo, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			case 3:
				if (Common.TheDice.nextInt(1001)*(doublePirates ? 2 : 1) >= PIRATE_CHANCE) {
					GenerateEnemyShip(3, toSector, doubleCargo, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			case 4:
				if (Common.TheDice.nextInt(1001) >= BOUNTY_CHANCE) {
					GenerateEnemyShip(2, toSector, false, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			case 5:
				if (Common.TheDice.nextInt(1001)*(doubleWarships ? 2 : 1) >= WARSHIP_CHANCE) {
					GenerateEnemyShip(4, toSector, false, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			// A second warship chance, tripled rather than doubled when doubleWarships is set.
			case 6:
				if (Common.TheDice.nextInt(1001)*(doubleWarships ? 3 : 1) >= WARSHIP_CHANCE) {
					GenerateEnemyShip(4, toSector, false, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			// Cases 8 to 10 all begin at the merchant roll, which gives merchants the most entry
			// points.
			case 8:
			case 9:
			case 10:
				if (Common.TheDice.nextInt(1001)*(doubleMerchants ? 2 : 1) >= MERCHANT_CHANCE) {
					GenerateEnemyShip(0, toSector, doubleCargo, mCharacterModel.GameDifficult,
							mCharacterModel.CharacterLevel());
					return 2;
				}
			// Reached by falling through after a failed merchant roll, or directly from a draw of
			// 7.
			default:
				return TURN_REPLACE_RESULT;
		}
	}

	/**
	 * Returns false when crew + morale − intimidation exceeds the leadership sum scaled by how
	 * full the crew is. Example: crew 20 of 40 gives 0.5; morale 5 and intimidation 2 give 23;
	 * charisma 8 + wisdom 6 + negotiation 4 + 6 + a d20 of 10 gives 34 × 0.5 = 17, so false.
	 */
	public boolean CheckMorale(int crew, int morale, int charisma, int wisdom, int negotiation, int intimidation, int max_crew){
		boolean result = true;
		//Crew morale check
		if (morale>2 || Common.TheDice.nextInt(charisma)<=10){
			float underStaffed = (float) crew / max_crew;
			if ((crew + morale-intimidation)  > ((charisma + wisdom + negotiation + (intimidation*3) + Common.TheDice.nextInt(20)) * underStaffed)){
				result = false;
			}
		}
		return result;
	}

	/**
	 * Crew of 5 or more loses 0 to crew/5 members (example: 23 crew gives 0..4); 4 or fewer lose
	 * none.
	 */
	public int CheckDead(int crew){
		return (crew>4 ? Common.TheDice.nextInt(crew/5+1) : 0);
	}

	/**
	 * Starts from a fixed base captain, works out a target level from the player's level and a
	 * difficulty multiplier, then raises stats at random until CharacterLevel reaches it.
	 */
	public GameCharacterModel GenerateEnemyCaptain(
			int shipType,
			int level,
			int gameDiff
	){
		GameCharacterModel captain = new GameCharacterModel(
				5,5,3,3,1,1,1,1,1,2,2,0,-1,"Merchant Novice",-1L,0,0,shipType,3);

		float mult = 0f;
		switch (gameDiff){
			case 0:
				mult = 2.25f;
				break;
			case 1:
				mult = 1.75f;
				break;
			case 2:
				mult = 1.5f;
				break;
			case 3:
				mult = 1.15f;
				break;
			case 4:
				mult = 1.0f;
				break;
			case 5:
				mult = 0.75f;
				break;
			case 6:
				mult = 0.55f;
				break;
			case 7:
				mult = 0.30f;
				break;
			default:
				break;
		}

		// Example: level 10 at difficulty 4 (mult 1.0) draws 1..20 and caps it at 10; difficulty 7
		// (mult 0.3) caps it at 3. A difficulty outside 0 to 7 leaves mult at 0, so the target
		// becomes 0.
		int targetLevel = (Common.TheDice.nextInt(level*2) + 1);
		if (targetLevel > (level * mult)){
			targetLevel = (int) Math.floor(level * mult);
		}

		//low level players only meet level 1 captains, except on difficulty 0
		if (level <= 2 && gameDiff != 0) {
			targetLevel = 1;
		}

		//without elite ships the captain level is capped
		if (!Cache.IsEliteShips && targetLevel > 21) {
			targetLevel = 21;
		}

		// Example: difficulty 4 allows health up to 7.
		int max_health = 11 - gameDiff;
		// Each skill grows only while it is below its governing attribute, while the four
		// attributes gain 0 to 2 on every pass. The loop ends only once CharacterLevel rises to
		// the target as these stats grow.
		while (captain.CharacterLevel() < targetLevel){
			if (captain.Quickness > captain.Pilot){
				captain.Pilot=captain.Pilot+Common.TheDice.nextInt(3);
			}
			if (captain.Quickness > captain.Stealth){
				captain.Stealth=captain.Stealth+Common.TheDice.nextInt(3);
			}
			if (captain.Wisdom > captain.Explorer){
				captain.Explorer=captain.Explorer+Common.TheDice.nextInt(3);
			}
			if (captain.Strength > captain.Warrior){
				captain.Warrior=captain.Warrior+Common.TheDice.nextInt(3);
			}
			if (captain.Charisma > captain.Intimidate){
				captain.Intimidate=captain.Intimidate+Common.TheDice.nextInt(3);
			}
			if (captain.Charisma > captain.Negotiate){
				captain.Negotiate=captain.Negotiate+Common.TheDice.nextInt(3);
			}
			if (captain.Wisdom > captain.Tactics){
				captain.Tactics=captain.Tactics+Common.TheDice.nextInt(3);
			}

			captain.Quickness=captain.Quickness+Common.TheDice.nextInt(3);
			captain.Strength=captain.Strength+Common.TheDice.nextInt(3);
			captain.Wisdom=captain.Wisdom+Common.TheDice.nextInt(3);
			captain.Charisma=captain.Charisma+Common.TheDice.nextInt(3);

			// Health gains 0 or 1 only while it is under half of Strength and below max_health.
			if ((captain.Health*2) < captain.Strength){
				if (captain.Health < max_health){
					captain.Health = captain.Health+Common.TheDice.nextInt(2);
				}
			}

		}
		return captain;
	}

	/**
	 * Picks a catalog ship for the type, builds a captain whose level depends on the type, adds
	 * cargo and sets the empire. Returns true for types 0 to 6; any other type returns false and
	 * leaves the fields unchanged.
	 */
	public boolean GenerateEnemyShip(int shipType, RegionModel toSector, boolean doubleCargo, int gameDiff, int level){
		boolean found=true;
		// Example: difficulty 3 at level 5 gives 10. Without elite ships it is capped at 14, then
		// at the catalog length. The index is drawn from 0 to the bound − 1, so higher levels
		// reach later catalog entries.
		int nextShipDice = ((8-gameDiff)+level);
		if (!Cache.IsEliteShips && nextShipDice > 14) {
			nextShipDice = 14;
		}
		int empire;
		// With chance 2/NUMBER_OF_EMPIRES the ship takes the sector's zone as its empire;
		// otherwise it takes a random one from 0 to N − 1.
		if (Common.TheDice.nextInt(Codes.NUMBER_OF_EMPIRES) < 2){
			empire = toSector.mZone;
		}else{
			empire = Common.TheDice.nextInt(Codes.NUMBER_OF_EMPIRES);
		}
		// A warship with empire 0 either takes an empire from 1 to N or becomes a pirate. Since N
		// itself can be drawn, EMPIRE_NAMES_LOOKUP needs N + 1 entries.
		if (shipType == 4 && empire == 0){
			if (Common.TheDice.nextBoolean()){
				empire = Common.TheDice.nextInt(Codes.NUMBER_OF_EMPIRES)+1;
			}else{
				shipType = 3;
			}
		}
		//Aliens and Hulks always lack Empire
		if (shipType == 6 || shipType == 5){
			empire = 0;
		}

		if( shipType == 1 ){
			// With doubleCargo the smuggler cargo routine runs twice: once here, and once
			// unconditionally below.
			this.TurnCombatShip = ShipCatalog.SMUGGLER_SHIPS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.SMUGGLER_SHIPS.length ? ShipCatalog.SMUGGLER_SHIPS.length : nextShipDice )];
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,level, gameDiff);
			if (doubleCargo){
				ShipModel.AddCargo_Smugglers(TurnCombatShip);
			}

			ShipModel.AddCargo_Smugglers(TurnCombatShip);
			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.EmpireID = empire;
			this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
			return found;
		}else if ( shipType == 3 ) {
			this.TurnCombatShip = ShipCatalog.PIRATE_SHIPS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.PIRATE_SHIPS.length ? ShipCatalog.PIRATE_SHIPS.length : nextShipDice)];
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,level, gameDiff);
			if (doubleCargo){
				ShipModel.AddCargo_Pirates(TurnCombatShip);
			}

			ShipModel.AddCargo_Pirates(TurnCombatShip);

			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}else if( shipType == 0 ){
			this.TurnCombatShip = ShipCatalog.MERCHANT_SHIPS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.MERCHANT_SHIPS.length ? ShipCatalog.MERCHANT_SHIPS.length : nextShipDice )];
			// Merchant captain level is Hold_Maximum/18 + level. Example: a hold of 90 at level 4
			// gives 9.
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,this.TurnCombatShip.Hold_Maximum/18+level, gameDiff);
			if (doubleCargo){
				ShipModel.AddCargo_Merchants(TurnCombatShip);
			}

			ShipModel.AddCargo_Merchants(TurnCombatShip);

			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}else if( shipType == 4 ){
			this.TurnCombatShip = ShipCatalog.MILITARY_SHIPS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.MILITARY_SHIPS.length ? ShipCatalog.MILITARY_SHIPS.length : nextShipDice )];
			// Military captain level is Hull/12 + level.
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,this.TurnCombatShip.Hull/12+level, gameDiff);
			ShipModel.AddCargo_Mil(TurnCombatShip);
			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}else if( shipType == 5 ){
			// From difficulty 5 upward, type 5 becomes a merchant ship. Its empire was already
			// forced to 0, so it takes EMPIRE_NAMES_LOOKUP[0] as its name.
			if (gameDiff >= 5) {
				this.TurnCombatShip = ShipCatalog.MERCHANT_SHIPS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.MERCHANT_SHIPS.length ? ShipCatalog.MERCHANT_SHIPS.length : nextShipDice )];
				this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,this.TurnCombatShip.Hold_Maximum/18+level, gameDiff);
				if (doubleCargo){
					ShipModel.AddCargo_Merchants(TurnCombatShip);
				}

				ShipModel.AddCargo_Merchants(TurnCombatShip);

				this.TurnCombatShip.ShipEmpireId = empire;
				this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
				this.TurnCombatCaptain.EmpireID = empire;
				return found;
			}
			// Otherwise an alien-catalog ship with a fixed name and a captain at twice the level.
			this.TurnCombatShip = ShipCatalog.ALIENS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.ALIENS.length ? ShipCatalog.ALIENS.length : nextShipDice )];
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,(level*2), gameDiff);
			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = "Kraken!";
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}else if( shipType == 6 ){
			this.TurnCombatShip = ShipCatalog.HULKS[Common.TheDice.nextInt(nextShipDice > ShipCatalog.HULKS.length ? ShipCatalog.HULKS.length : nextShipDice )];
			// The hulk captain level is squared: level 6 asks for 36, which GenerateEnemyCaptain
			// caps at 21 without elite ships.
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,(level*level), gameDiff);
			if (doubleCargo){
				ShipModel.AddCargo_Mil(TurnCombatShip);
			}

			ShipModel.AddCargo_Mil(TurnCombatShip);

			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = "Ice Demons";
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}else if( shipType == 2 ){
			this.TurnCombatShip = ShipCatalog.BOUNTY_HUNTER[Common.TheDice.nextInt(nextShipDice > ShipCatalog.BOUNTY_HUNTER.length ? ShipCatalog.BOUNTY_HUNTER.length : nextShipDice )];
			// Bounty-hunter captain level is Hull/15 + level.
			this.TurnCombatCaptain = GenerateEnemyCaptain(shipType,this.TurnCombatShip.Hull/15+level, gameDiff);
			ShipModel.AddCargo_Mil(TurnCombatShip);
			this.TurnCombatShip.ShipEmpireId = empire;
			this.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[empire];
			this.TurnCombatCaptain.EmpireID = empire;
			return found;
		}
		// Reached only for a ship type outside 0 to 6.
		return false;
	}
}
