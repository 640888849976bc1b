/*
 * Runs one randomly chosen encounter, either at sea or in a tavern, and applies the outcome of the
 * player's choice to the game's models and database. onCreate builds a pool of encounter classes
 * from the location, the sector's weather type and the ship and rank state. It picks one at
 * random, instantiates it and shows its prompt, notices and up to four moves. A move's
 * EncounterResultModel goes through handleEncounteResult, which updates turns, cargo, health, ship
 * stats, money and reputation and shows a line for each change. completeResult then either chains
 * the result's next encounter in this same screen or finishes with the result attached for the
 * caller.
 */
package com.syderia.games.pirates.act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.AbstractEncounterModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.EncounterResultModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.encounter.sea.AccidentCrewFight;
import com.syderia.games.pirates.models.encounter.sea.AccidentCrewWeather;
import com.syderia.games.pirates.models.encounter.sea.AccidentMastWeather;
import com.syderia.games.pirates.models.encounter.sea.AccidentRationsBad;
import com.syderia.games.pirates.models.encounter.sea.AccidentSailsWeather;
import com.syderia.games.pirates.models.encounter.sea.CrewPlottingMutiny;
import com.syderia.games.pirates.models.encounter.sea.CrewStealingLuxRations;
import com.syderia.games.pirates.models.encounter.sea.CrewStealingRum;
import com.syderia.games.pirates.models.encounter.sea.GatherFishing;
import com.syderia.games.pirates.models.encounter.sea.GatherShipwreck;
import com.syderia.games.pirates.models.encounter.sea.GatherShipwreckCrew;
import com.syderia.games.pirates.models.encounter.sea.HighWindsAccidentSailsWeather;
import com.syderia.games.pirates.models.encounter.sea.IceFogAccidentCrewDisappear;
import com.syderia.games.pirates.models.encounter.sea.IceFogAccidentSailsWeather;
import com.syderia.games.pirates.models.encounter.sea.SightingBlackGull;
import com.syderia.games.pirates.models.encounter.sea.SightingKraken;
import com.syderia.games.pirates.models.encounter.sea.StormsAccidentCrewWeather;
import com.syderia.games.pirates.models.encounter.sea.StormsAccidentMastWeather;
import com.syderia.games.pirates.models.encounter.tavern.AdviceSailor;
import com.syderia.games.pirates.models.encounter.tavern.CrewCounterOffer;
import com.syderia.games.pirates.models.encounter.tavern.CrewDesert;
import com.syderia.games.pirates.models.encounter.tavern.CrewFight;
import com.syderia.games.pirates.models.encounter.tavern.CrewGroupOffer;
import com.syderia.games.pirates.models.encounter.tavern.DrinkMoraleBonus;
import com.syderia.games.pirates.models.encounter.tavern.FightAssassin;
import com.syderia.games.pirates.models.encounter.tavern.RepBoostOffer;
import com.syderia.games.pirates.models.encounter.tavern.ShipThieves;
import com.syderia.games.pirates.models.encounter.tavern.TradePermitOffer;
import com.syderia.games.pirates.util.DateUtil;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class EncounterMediator extends GameActivity {
	/**
	 * Outcome of the last move, set by handleEncounteResult; completeResult reads it and both
	 * finish methods send it back under the "EncRes" extra, so it is still null if the activity
	 * finishes before any move.
	 */
	protected EncounterResultModel result = null;
	/**
	 * Encounter currently on screen; completeResult replaces it when a result names a follow-up
	 * class, and onResume reinitialises it whenever it is non-null.
	 */
	private AbstractEncounterModel encounter = null;
	/**
	 * Loading dialog shown while onCreate picks and builds the encounter; dismissed on both the
	 * success and the failure path.
	 */
	private ProgressDialog pd;

	/**
	 * Sector row for the current region and character; its Type chooses both the background and
	 * which weather pool joins the sea selection.
	 */
	protected RumorSectorModel mRumorSectorModel = null;
	/**
	 * 1 selects the sea pools and the bridge background; any other value from the
	 * "encounter_location" extra selects the tavern pools and interior background.
	 */
	protected int location = 1;
	/**
	 * Passed unchanged into the encounter's init and reInit calls.
	 */
	protected SectorDockModel mSectorDockModel = null;
	
	/**
	 * Base tavern pool, always added when location is not 1.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] tavern = { DrinkMoraleBonus.class, CrewFight.class, RepBoostOffer.class, 
			CrewCounterOffer.class, ShipThieves.class, AdviceSailor.class };
	
	/**
	 * Added to the tavern pool only while the rank's Rep is negative.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] tavernBadRep = { FightAssassin.class, CrewDesert.class };
	
	/**
	 * Added when the ship has fewer crew than its maximum.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] tavernCrewAvailable = { CrewGroupOffer.class }; 
	
	/**
	 * Added only when no permit is held and Rep is negative at the same time.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] tavernNoPermit = { TradePermitOffer.class };
	
	/**
	 * Base sea pool, always added when location is 1; weather and cargo pools are appended after
	 * it.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] basic = { AccidentSailsWeather.class, AccidentCrewWeather.class, AccidentCrewFight.class,
			AccidentMastWeather.class, GatherFishing.class, GatherShipwreck.class, GatherShipwreckCrew.class,
			SightingBlackGull.class, SightingKraken.class };
	
	/**
	 * Weather pool for any sector Type other than 6, 7 or 0.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] weatherBasic = { AccidentSailsWeather.class, AccidentCrewWeather.class,
			AccidentMastWeather.class};
	
	/**
	 * Weather pool for sector Type 6.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] weatherHighWinds = { HighWindsAccidentSailsWeather.class, AccidentCrewWeather.class,
			AccidentMastWeather.class};
	
	/**
	 * Weather pool for sector Type 7.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] weatherStorms = { AccidentSailsWeather.class, StormsAccidentCrewWeather.class,
			StormsAccidentMastWeather.class};

	/**
	 * Weather pool for sector Type 0.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] weatherIceFog = { IceFogAccidentSailsWeather.class, AccidentMastWeather.class,
			IceFogAccidentCrewDisappear.class};

	/**
	 * Added at sea when ShipMorale is below 5.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] lowMorale = { CrewPlottingMutiny.class };
	
	/**
	 * Added at sea when Hold_Vodka is above zero.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] hasRum = { CrewStealingRum.class };
	
	@SuppressWarnings("rawtypes")
	private Class[] hasLuxRations = { CrewStealingLuxRations.class };
	
	/**
	 * Added at sea when Hold_Rations is above zero.
	 */
	@SuppressWarnings("rawtypes")
	private Class[] hasRations = { AccidentRationsBad.class };
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Called before any model field such as mShipModel or mDbGameAdapter is read below.
		connectGame();
		
		// onResume runs after onCreate, so after a successful creation this branch runs on the
		// first resume too; if creation failed, encounter stays null and reInit is skipped.
		if (encounter != null) {
			Bundle extras = getIntent().getExtras();
			// Extras are read again here so location and the dock model are current before reInit.
			location = (Integer) extras.getSerializable("encounter_location");
			mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
			encounter.reInit(mWorldState, mDbGameAdapter, mCharacterModel, mRankModel, mGame, mShipModel, this, isElite(), mSectorDockModel);
		}
		
		// The image hook runs before the header refresh, which rereads turn, morale, credits and
		// rep so values changed by a move show after resuming.
		decorateEncounterMediatedImages();
		updateEncounterHeader();
	}

	/**
	 * Empty hook for subclasses to adjust images; this class does nothing here.
	 */
	protected void decorateEncounterMediatedImages() {
	}

	/**
	 * Fills the status bar; the zone index selects the empire name, so mRegionModel.mZone must be
	 * a valid index into EMPIRE_NAMES_LOOKUP.
	 */
	protected void updateEncounterHeader() {
		((TextView)findViewById(R.id.txt_date)).setText(Common.CalculateCurrentDisplayDate(mGame.Turn));
		((TextView)findViewById(R.id.txt_status_meter)).setText("Morale " + mShipModel.ShipMorale + " / " + Common.CalculateSpaceCurrency(mCharacterModel.Credits));
		((TextView)findViewById(R.id.txt_status_rep)).setText(MessageModel.EMPIRE_NAMES_LOOKUP[mRegionModel.mZone] + ", Rep " + mRankModel.Rep);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both extras are required: a missing "encounter_location" would fail when the Integer is
		// unboxed.
		Bundle extras = getIntent().getExtras();
		location = (Integer)extras.getSerializable("encounter_location");
		mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
		setContentView(R.layout.act_encounter);
		
		// Indeterminate and not cancelable, so the player cannot dismiss it while the encounter is
		// built.
		pd = ProgressDialog.show(this, "", "Loading Encounter...", true, false);
		
		//Set up the background image based on TAVERN or Outside
		connectGame();
		// When the cursor is not already past its last row, the sector is built from that row;
		// otherwise a default RumorSectorModel is used, and its Type then drives both background
		// and weather choice below.
		Cursor r = mDbGameAdapter.fetchEvent_Sector(mRegionModel.mId, mCharacterModel.Id);
		if (!r.isAfterLast()) {
			mRumorSectorModel = new RumorSectorModel(r);
		} else {
			mRumorSectorModel = new RumorSectorModel();
		}
		// The cursor is closed as soon as the model has been built, on both branches.
		r.close();
		// Types 6, 7 and 0 are the same three values that pick the non-default weather pools, so
		// these sectors get the stormy bridge image.
		if (location == 1) {
			if (mRumorSectorModel.Type == 6 || mRumorSectorModel.Type == 7 || mRumorSectorModel.Type == 0) {
				findViewById(R.id.view_root).setBackgroundResource(R.drawable.bridge_deep_sea_stormy);
			} else {
				findViewById(R.id.view_root).setBackgroundResource(R.drawable.bridge_deep_sea_calm);
			}
		} else {
			findViewById(R.id.view_root).setBackgroundResource(R.drawable.interior1_gen1_qual1);
		}
		
		//Determine which encounter to load
		try {
			// Classes are collected with repeats allowed, so a class found in two pools is twice
			// as likely to be picked.
			ArrayList<Class> selectList = new ArrayList<Class>();
			
			if (location == 1) {
				// Sea selection starts from the basic pool, then adds exactly one weather pool and
				// up to three cargo or morale pools.
				selectList.addAll(Arrays.asList(basic));

				if (mRumorSectorModel.Type == 6) {
					selectList.addAll(Arrays.asList(weatherHighWinds));
				} else if (mRumorSectorModel.Type == 7) {
					selectList.addAll(Arrays.asList(weatherStorms));
				} else if (mRumorSectorModel.Type == 0) {
					selectList.addAll(Arrays.asList(weatherIceFog));
				} else {
					selectList.addAll(Arrays.asList(weatherBasic));
				}
				
				// Each check adds its pool independently, so several can apply at once.
				if (mShipModel.Hold_Rations > 0) {
					selectList.addAll(Arrays.asList(hasRations));
				}
				if (mShipModel.Hold_Vodka > 0) {
					selectList.addAll(Arrays.asList(hasRum));
				}
				if (mShipModel.ShipMorale < 5) {
					selectList.addAll(Arrays.asList(lowMorale));
				}				
			} else {
				// Tavern selection always has the six base entries, so the list is never empty
				// before the random pick.
				selectList.addAll(Arrays.asList(tavern));
				if (mRankModel.Rep < 0) {
					selectList.addAll(Arrays.asList(tavernBadRep));
				}
				// Both conditions must hold; a player with no permit but Rep of zero or more does
				// not get this offer.
				if (mRankModel.Permit == 0 && mRankModel.Rep < 0) {
					selectList.addAll(Arrays.asList(tavernNoPermit));
				}
				// Crew-offer encounter appears only while there is room for more crew.
				if (mShipModel.Crew < mShipModel.Crew_Maximum) {
					selectList.addAll(Arrays.asList(tavernCrewAvailable));
				}
			}

			// Uniform index over the whole list; e.g. sea, Type 6, rations held, no vodka, morale
			// 3 gives 9 + 3 + 1 + 1 = 14 entries, with AccidentCrewWeather and AccidentMastWeather
			// each present twice, so each has a 2 in 14 chance.
			int rand = MathUtil.RND.nextInt(selectList.size());
			GameLogger.PerformLog("[Encounter Result] Array Length : " + selectList.size() + " and rolled " + rand);
			GameLogger.PerformLog("[Encounter Result] Selected : " + selectList.get(rand).getName());
			// Built through the class's no-argument constructor; any exception here goes to the
			// catch below.
			encounter = (AbstractEncounterModel)selectList.get(rand).newInstance();
		} catch (Exception e) {
			// On failure the dialog is closed and the activity finishes with RESULT_OK and a null
			// result, and the return stops init from running on a null encounter.
			GameLogger.PerformErrorLog("[Encounter Result] Failed to load encounter from class: " + encounter);
			pd.dismiss();
			saveAndFinish();
			return;
		}
		// init must run before loadEncounter, which asks the encounter which moves and notices to
		// show.
		encounter.init(mWorldState, mDbGameAdapter, mCharacterModel, mRankModel, mGame, mShipModel, this, isElite(), mSectorDockModel);
		loadEncounter();
		pd.dismiss();
	}
	
	/**
	 * Each move handler takes a View so it can serve as a click handler; the move's result goes
	 * straight to handleEncounteResult.
	 */
	public void clickMoveA(View v) {
		handleEncounteResult(encounter.doMoveA());
	}
	
	public void clickMoveB(View v) {
		handleEncounteResult(encounter.doMoveB());		
	}

	public void clickMoveC(View v) {
		handleEncounteResult(encounter.doMoveC());		
	}

	public void clickMoveD(View v) {
		handleEncounteResult(encounter.doMoveD());		
	}
	
	/**
	 * Applies a cargo change to both the database and mShipModel, and returns the amount really
	 * applied so the caller can report it.
	 */
	private int addToShipCargo(int type, int amount) {
		int added = amount;
		// Only a total above Hold_Maximum is capped: e.g. hold 90 of 100 with amount 25 gives
		// added 10; a hold already at 105 gives max(0, -5) = 0. A negative amount such as -5 on a
		// hold of 90 passes unchanged and removes cargo.
		if (mShipModel.CurrentHold() + amount > mShipModel.Hold_Maximum) {
			added = mShipModel.Hold_Maximum - mShipModel.CurrentHold();
			added = Math.max(0, added);
		}
		// Callers map gold to 5 (Artifacts), rum to 7 (Vodka), canvas to 11 (Crystals), timber to
		// 12 (Metals) and rations to 0; a type not in the switch writes nothing but still returns
		// the capped amount.
		switch (type) {
		case 0:
			mDbGameAdapter.updateShip_Rations(mShipModel.Id, mShipModel.Hold_Rations + added);
			mShipModel.Hold_Rations += added;
			break;
			
		case 7:
			mDbGameAdapter.updateShip_Vodka(mShipModel.Id, mShipModel.Hold_Vodka + added);
			mShipModel.Hold_Vodka += added;
			break;
		case 5:
			mDbGameAdapter.updateShip_Artifacts(mShipModel.Id, mShipModel.Hold_Artifacts + added);
			mShipModel.Hold_Artifacts += added;
			break;
		case 11:
			mDbGameAdapter.updateShip_Crystals(mShipModel.Id, mShipModel.Hold_Crystals + added);
			mShipModel.Hold_Crystals += added;
			break;
		case 12:
			mDbGameAdapter.updateShip_Metals(mShipModel.Id, mShipModel.Hold_Metals + added);
			mShipModel.Hold_Metals += added;
			break;
			
		case 2:
			mDbGameAdapter.updateShip_Records(mShipModel.Id, mShipModel.Hold_Records + added);
			mShipModel.Hold_Records += added;
			break;
		}
		
		// Returns the applied amount, which may be smaller than asked for, or zero when the hold
		// is full.
		return added;
	}
	
	/**
	 * Replaces the move buttons with the result panel and applies every field of the result,
	 * writing each change to both the models and the database.
	 */
	private void handleEncounteResult(EncounterResultModel result) {
		// Stored for completeResult, which reads nextEncounter and battleRequired from it.
		this.result = result;
		// Every result row is hidden first, because a chained encounter reuses this screen and
		// rows from an earlier result would otherwise stay visible.
		findViewById(R.id.actionLayout).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_xp).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_sail).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_engines).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_hull).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_armor).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_crew).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_damage).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_credits).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_morale).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_rumor).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_battle).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_rep).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_rep2).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_save).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_cargo).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_cargo_loss).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_trade_letters).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_turns).setVisibility(View.GONE);
		findViewById(R.id.encounter_result_save_assist).setVisibility(View.GONE);
		findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
		
		// An empty explanation leaves the text view as it was.
		if (!result.explanation.equals("")) {
			((TextView)findViewById(R.id.encounter_result_explaination)).setText(result.explanation);
		}
		
		// Game time moves forward by the result's turns and is saved at once; zero or negative
		// turns change nothing.
		if (result.turns > 0) {
			((TextView)findViewById(R.id.encounter_result_turns)).setText(DateUtil.calculateGameDateSocial(result.turns) + " pass.");
			((TextView)findViewById(R.id.encounter_result_turns)).setVisibility(View.VISIBLE);
			mGame.Turn += result.turns;
			mDbGameAdapter.updateGameTurn(mGame.Turn);
		}
		
		// Any positive tradeLetters value grants the permit (Permit becomes 1) and rewrites the
		// whole rank row.
		if (result.tradeLetters > 0) {
			((TextView)findViewById(R.id.encounter_result_trade_letters)).setText("We have gained Trade Letters for the " + mRankModel.EmpireName);
			((TextView)findViewById(R.id.encounter_result_trade_letters)).setVisibility(View.VISIBLE);
			mRankModel.Permit = 1;
			mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
		}
		
		//Cargo handing
		if (result.rum != 0 || result.canvas != 0 || result.timber != 0 || result.gold != 0 || result.rations != 0) {
			// Gains and losses build two separate sentences; each ends with ", ", which is cut off
			// before display.
			String cargoText = "You recovered ";
			String cargoLoss = "You lost ";
			boolean lost = false;
			boolean gained = false;
			
			// The field is overwritten with the amount actually stored, so a capped gain is
			// reported as the capped number.
			if (result.gold > 0) {
				result.gold = addToShipCargo(5, result.gold);
				cargoText += result.gold + " units of Gold, ";
				gained = true;
			} else if (result.gold < 0) {
				// Negative values go through the same helper and reduce the hold; the absolute
				// value is shown as the loss.
				result.gold = addToShipCargo(5, result.gold);
				cargoLoss += Math.abs(result.gold) + " units of Gold, ";
				lost = true;
			}

			if (result.rum > 0) {
				result.rum = addToShipCargo(7, result.rum);
				cargoText += result.rum + " units of Rum, ";
				gained = true;
			} else if (result.rum < 0) {
				result.rum = addToShipCargo(7, result.rum);
				cargoLoss += Math.abs(result.rum) + " units of Rum, ";
				lost = true;
			}
			
			if (result.canvas > 0) {
				result.canvas = addToShipCargo(11, result.canvas);
				cargoText += result.canvas + " units of Canvas, ";
				gained = true;
			} else if (result.canvas < 0) {
				result.canvas = addToShipCargo(11, result.canvas);
				cargoLoss += Math.abs(result.canvas) + " units of Canvas, ";
				lost = true;
			}
			
			if (result.timber > 0) {
				result.timber = addToShipCargo(12, result.timber);
				cargoText += result.timber + " lengths of Timber, ";
				gained = true;
			} else if (result.timber < 0) {
				result.timber = addToShipCargo(12, result.timber);
				cargoLoss += Math.abs(result.timber) + " lengths of Timber, ";
				lost = true;
			}

			if (result.rations > 0) {
				result.rations = addToShipCargo(0, result.rations);
				cargoText += result.rations + " Rations, ";
				gained = true;
			} else if (result.rations < 0) {
				result.rations = addToShipCargo(0, result.rations);
				cargoLoss += Math.abs(result.rations) + " Rations, ";
				lost = true;
			}

			// Reached when every requested cargo change became zero after capping, e.g. a full
			// hold and only gains requested.
			if (result.rum == 0 && result.canvas == 0 && result.timber == 0 && result.gold == 0 && result.rations == 0) {
				((TextView)findViewById(R.id.encounter_result_cargo)).setText("Our Hold is full. No Cargo could be loaded.");
				((TextView)findViewById(R.id.encounter_result_cargo)).setVisibility(View.VISIBLE);
			} else {
				// Drops the trailing ", " and adds a full stop: "You recovered 4 units of Gold, 2
				// Rations, " becomes "You recovered 4 units of Gold, 2 Rations.".
				if (gained) {
					((TextView)findViewById(R.id.encounter_result_cargo)).setText(cargoText.substring(0, cargoText.length() - 2) + ".");
					((TextView)findViewById(R.id.encounter_result_cargo)).setVisibility(View.VISIBLE);
				}
				if (lost) {
					((TextView)findViewById(R.id.encounter_result_cargo_loss)).setText(cargoLoss.substring(0, cargoLoss.length() - 2) + ".");
					((TextView)findViewById(R.id.encounter_result_cargo_loss)).setVisibility(View.VISIBLE);
				}
			}
		}
		
		// XP is added through the adapter; mCharacterModel is not changed here.
		if (result.grantXP) {
			mDbGameAdapter.updateCharacter_AddCharacterXp(mCharacterModel.Id);
			((TextView)findViewById(R.id.encounter_result_xp)).setText(mCharacterModel.DisplayName + " gained +1 XP.  ");
			((TextView)findViewById(R.id.encounter_result_xp)).setVisibility(View.VISIBLE);
		}
		
		// Both codes must be non-zero, and they index the Codes name arrays, so they must be valid
		// indexes there.
		if (result.saveWasMade && result.saveAttribute != 0 && result.saveSkill != 0) {
			if (result.saveWasSuccess) {
				((TextView)findViewById(R.id.encounter_result_save)).setText(result.saveName + " led the encounter, and successfully used " 
						+ Codes.AttributeNames[result.saveAttribute] + " (" + result.saveAttributeValue + ") and " 
						+ Codes.AbilityNames[result.saveSkill] + " (" + result.saveSkillValue + ").");				
			} else {
				((TextView)findViewById(R.id.encounter_result_save)).setText(result.saveName + " took the lead, but failed while attempting to use " 
						+ Codes.AttributeNames[result.saveAttribute] + " (" + result.saveAttributeValue + ") and " 
						+ Codes.AbilityNames[result.saveSkill] + " (" + result.saveSkillValue + ").");				
			}
			((TextView)findViewById(R.id.encounter_result_save)).setVisibility(View.VISIBLE);
		}
		
		// Shown only when an assist happened with a non-zero skill, whose code indexes
		// AbilityNames.
		if (result.saveAssistWasMade && result.saveSkillAssist != 0) {
			// Avoid repeating the leader's text when the same person assisted with the same skill
			if (result.saveName.equals(result.saveAssistName) && result.saveSkill == result.saveSkillAssist) {
				// Don't show assister text
			} else {
				((TextView)findViewById(R.id.encounter_result_save_assist)).setText(result.saveAssistName + " assisted in the encounter with " 
						+ Codes.AbilityNames[result.saveSkillAssist] + " (" + result.saveSkillAssistValue + ").");				
				((TextView)findViewById(R.id.encounter_result_save_assist)).setVisibility(View.VISIBLE);
			}
		}
		
		//Health Changes
		if (result.captainHealth != 0) {
			// The positive and negative strings both receive a positive number; Math.abs is used
			// for losses.
			if (result.captainHealth > 0) {
				((TextView)findViewById(R.id.encounter_result_damage)).setText(getString(R.string.encounter_result_wounds_text_up, result.captainHealth));
			} else {
				((TextView)findViewById(R.id.encounter_result_damage)).setText(getString(R.string.encounter_result_wounds_text_down, Math.abs(result.captainHealth)));
			}
			((TextView)findViewById(R.id.encounter_result_damage)).setVisibility(View.VISIBLE);
			//Update wounds, keeping health between 1 and 10
			mCharacterModel.Health += result.captainHealth;
			// Health is kept within 1 to 10 after the change: health 3 with a change of -5 gives
			// -2, which becomes 1; health 9 with +4 becomes 10.
			mCharacterModel.Health = (mCharacterModel.Health > 0) ? mCharacterModel.Health : 1;
			mCharacterModel.Health = (mCharacterModel.Health <= 10) ? mCharacterModel.Health : 10;
			mDbGameAdapter.updateCharacter_UpdateHealth(mCharacterModel.Id, mCharacterModel.Health);
		}
		
		//Ship components
		if (result.sails != 0) {
			((TextView)findViewById(R.id.encounter_result_sail)).setVisibility(View.VISIBLE);
			if (result.sails > 0) {
				((TextView)findViewById(R.id.encounter_result_sail)).setText(getString(R.string.encounter_result_sails_text_up, Math.abs(result.sails)));
			} else {
				((TextView)findViewById(R.id.encounter_result_sail)).setText(getString(R.string.encounter_result_sails_text_down, Math.abs(result.sails)));
			}
			// Sails change Solar only in memory, kept between 0 and Solar_Maximum; it is saved by
			// the combined ship update after the morale block.
			mShipModel.Solar += result.sails;
			if (mShipModel.Solar > mShipModel.Solar_Maximum) {
				mShipModel.Solar = mShipModel.Solar_Maximum;
			}
			if (mShipModel.Solar < 0) {
				mShipModel.Solar = 0;
			}
		}
		
		// Engines are held between 0 and Engines_Maximum and saved in the combined ship update.
		if (result.engines != 0) {
			((TextView)findViewById(R.id.encounter_result_engines)).setVisibility(View.VISIBLE);
			if (result.engines > 0) {
				((TextView)findViewById(R.id.encounter_result_engines)).setText(getString(R.string.encounter_result_engines_text_up, Math.abs(result.engines)));
			} else {
				((TextView)findViewById(R.id.encounter_result_engines)).setText(getString(R.string.encounter_result_engines_text_down, Math.abs(result.engines)));
			}
			mShipModel.Engines += result.engines;
			if (mShipModel.Engines > mShipModel.Engines_Maximum) {
				mShipModel.Engines = mShipModel.Engines_Maximum;
			}
			if (mShipModel.Engines < 0) {
				mShipModel.Engines = 0;
			}
		}
		
		// Hull is held between 0 and Hull_Maximum and saved in the combined ship update.
		if (result.hull != 0) {
			((TextView)findViewById(R.id.encounter_result_hull)).setVisibility(View.VISIBLE);
			if (result.hull > 0) {
				((TextView)findViewById(R.id.encounter_result_hull)).setText(getString(R.string.encounter_result_hull_text_up, Math.abs(result.hull)));
			} else {
				((TextView)findViewById(R.id.encounter_result_hull)).setText(getString(R.string.encounter_result_hull_text_down, Math.abs(result.hull)));
			}
			mShipModel.Hull += result.hull;
			if (mShipModel.Hull > mShipModel.Hull_Maximum) {
				mShipModel.Hull = mShipModel.Hull_Maximum;
			}
			if (mShipModel.Hull < 0) {
				mShipModel.Hull = 0;
			}
		}
		
		// Armor is held between 0 and Armor_Maximum and saved in the combined ship update.
		if (result.armor != 0) {
			((TextView)findViewById(R.id.encounter_result_armor)).setVisibility(View.VISIBLE);
			if (result.armor > 0) {
				((TextView)findViewById(R.id.encounter_result_armor)).setText(getString(R.string.encounter_result_armor_text_up, Math.abs(result.armor)));
			} else {
				((TextView)findViewById(R.id.encounter_result_armor)).setText(getString(R.string.encounter_result_armor_text_down, Math.abs(result.armor)));
			}
			mShipModel.Armor += result.armor;
			if (mShipModel.Armor > mShipModel.Armor_Maximum) {
				mShipModel.Armor = mShipModel.Armor_Maximum;
			}
			if (mShipModel.Armor < 0) {
				mShipModel.Armor = 0;
			}
		}
		
		// crewNotDeath only selects which loss message is shown; the number removed is the same
		// either way.
		if (result.crew != 0) {
			((TextView)findViewById(R.id.encounter_result_crew)).setVisibility(View.VISIBLE);
			if (result.crew > 0) {
				((TextView)findViewById(R.id.encounter_result_crew)).setText(getString(R.string.encounter_result_crew_text_up, Math.abs(result.crew)));
			} else {
				if (result.crewNotDeath) {
					((TextView)findViewById(R.id.encounter_result_crew)).setText(getString(R.string.encounter_result_crew_text_down_not_death, Math.abs(result.crew)));
				} else {
					((TextView)findViewById(R.id.encounter_result_crew)).setText(getString(R.string.encounter_result_crew_text_down, Math.abs(result.crew)));
				}
			}
			// Crew never drops below 1 here: 3 crew with a result of -5 ends at 1.
			mShipModel.Crew += result.crew;
			if (mShipModel.Crew > mShipModel.Crew_Maximum) {
				mShipModel.Crew = mShipModel.Crew_Maximum;
			}
			if (mShipModel.Crew < 1) {
				mShipModel.Crew = 1;
			}
		}
		
		//Ship morale
		if (result.morale != 0) {
			((TextView)findViewById(R.id.encounter_result_morale)).setVisibility(View.VISIBLE);
			if (result.morale > 0) {
				((TextView)findViewById(R.id.encounter_result_morale)).setText(getString(R.string.encounter_result_morale_text_up, Math.abs(result.morale)));
			} else {
				((TextView)findViewById(R.id.encounter_result_morale)).setText(getString(R.string.encounter_result_morale_text_down, Math.abs(result.morale)));
			}
			// Morale is held between 0 and 10; e.g. 8 + 4 gives 12, stored as 10.
			mShipModel.ShipMorale += result.morale;
			if (mShipModel.ShipMorale > 10) {
				mShipModel.ShipMorale = 10;
			}
			if (mShipModel.ShipMorale < 0) {
				mShipModel.ShipMorale = 0;
			}	

			// Morale is written on its own right away, apart from the combined ship update.
			mDbGameAdapter.updateShip_Morale(mShipModel.Id, mShipModel.ShipMorale);
		}
		
		// Runs after every result, even when no ship stat changed, and writes hull, armor,
		// engines, Solar, crew, guns, torpedoes and weapons hold from the model in one call.
		mDbGameAdapter.updateShip_Combat(mShipModel.Id, mShipModel.Hull, mShipModel.Armor, mShipModel.Engines, mShipModel.Solar, mShipModel.Crew, mShipModel.Guns, mShipModel.Torpedos, mShipModel.Hold_Weapons);
		
		//credits
		if (result.credits != 0) {
			// The message uses the result's own amount; the stored total is only then kept from
			// going below zero.
			mGame.Money += result.credits;
			if (result.credits > 0) {
				((TextView)findViewById(R.id.encounter_result_credits)).setText(getString(R.string.encounter_result_gold_text_up, Common.CalculateSpaceCurrency(result.credits)));
				((TextView)findViewById(R.id.encounter_result_credits)).setVisibility(View.VISIBLE);
			} else if (result.credits < 0) {
				((TextView)findViewById(R.id.encounter_result_credits)).setText(getString(R.string.encounter_result_gold_text_down, Common.CalculateSpaceCurrency(Math.abs(result.credits))));
				((TextView)findViewById(R.id.encounter_result_credits)).setVisibility(View.VISIBLE);
			}
			
			// Money is floored at zero before saving: 50 money with a change of -80 gives -30,
			// saved as 0.
			if (mGame.Money < 0) {
				mGame.Money = 0;
			}
			
			mDbGameAdapter.updateGameGold(mGame.Money);
		}
		
		//Rep Gained
		if (result.reputation != 0 && result.reputationFaction == 0) {
			// Applied only when reputationFaction is 0; a change aimed at any other faction is not
			// applied by this method.
			mRankModel.Rep += result.reputation;
			mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
			if (result.reputation < 0) {
				((TextView)findViewById(R.id.encounter_result_rep)).setText(getString(R.string.encounter_result_rep_text_down, mRankModel.EmpireName, Math.abs(result.reputation)));
			} else {
				((TextView)findViewById(R.id.encounter_result_rep)).setText(getString(R.string.encounter_result_rep_text_up, mRankModel.EmpireName, result.reputation));
			}
			((TextView)findViewById(R.id.encounter_result_rep)).setVisibility(View.VISIBLE);
		}
		
		if (result.battleRequired) {
		}
	}
	
	/**
	 * Called from the result panel; nextEncounter takes precedence, so a result with both a
	 * follow-up and battleRequired shows the follow-up first.
	 */
	public void completeResult(View v) {
		// The follow-up encounter is built and shown in this same activity, and the next move goes
		// through handleEncounteResult again.
		if (result.nextEncounter != null) {
			encounter = null;
			try {
				encounter = (AbstractEncounterModel)result.nextEncounter.newInstance();
			} catch (Exception e) {
				GameLogger.PerformErrorLog("Failed to load encounter from class: " + encounter);
				pd.dismiss();
				saveAndFinish();
				return;
			}
			encounter.init(mWorldState, mDbGameAdapter, mCharacterModel, mRankModel, mGame, mShipModel, this, isElite(), mSectorDockModel);
			loadEncounter();
		} else if (result.battleRequired){ 
			saveAndFinish_Combat();
		} else {	
			saveAndFinish();
		}
	}
	
	/**
	 * Switches from the result panel back to the action panel and fills in the prompt, notices and
	 * moves from the current encounter.
	 */
	private void loadEncounter() {
		if (encounter != null) { 
			findViewById(R.id.actionLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.resultLayout).setVisibility(View.GONE);
			// Each flag comes from the encounter; a hidden row uses GONE, so its button cannot be
			// pressed.
			boolean moveA = encounter.showMoveA();
			boolean moveB = encounter.showMoveB();
			boolean moveC = encounter.showMoveC();
			boolean moveD = encounter.showMoveD();
			boolean notice1 = encounter.showNoticeA();
			boolean notice2 = encounter.showNoticeB();
			
			GameLogger.PerformErrorLog("Running the encounter " + encounter.toString());
			
			((TextView)findViewById(R.id.encounter_prompt_text)).setText(encounter.getPrompt());
			// Each notice title shows the encounter's reason, and the text below it shows the
			// hint.
			if (notice1) {
				((TextView)findViewById(R.id.encounter_notice_title_1)).setText("You Notice (" + encounter.getNoticeReasonA() + ") ... ");
				((TextView)findViewById(R.id.encounter_notice_text_1)).setText(encounter.getNoticeHintA());
				((LinearLayout)findViewById(R.id.innerNotice1)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerNotice1)).setVisibility(View.GONE);
			}
			
			if (notice2) {
				((TextView)findViewById(R.id.encounter_notice_title_2)).setText("You Notice (" + encounter.getNoticeReasonB() + ") ... ");
				((TextView)findViewById(R.id.encounter_notice_text_2)).setText(encounter.getNoticeHintB());
				((LinearLayout)findViewById(R.id.innerNotice2)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerNotice2)).setVisibility(View.GONE);
			}

			// Each move row gets a hint text and a button label from the encounter; the four rows
			// are handled the same way.
			if (moveA) {
				((TextView)findViewById(R.id.encounter_action_1)).setText(encounter.getMoveHintA());
				((Button)findViewById(R.id.button_action_1)).setText(encounter.getMoveButtonA());
				((LinearLayout)findViewById(R.id.innerAction1)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerAction1)).setVisibility(View.GONE);
			}
			if (moveB) {
				((TextView)findViewById(R.id.encounter_action_2)).setText(encounter.getMoveHintB());
				((Button)findViewById(R.id.button_action_2)).setText(encounter.getMoveButtonB());
				((LinearLayout)findViewById(R.id.innerAction2)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerAction2)).setVisibility(View.GONE);
			}
			
			if (moveC) {
				((TextView)findViewById(R.id.encounter_action_3)).setText(encounter.getMoveHintC());
				((Button)findViewById(R.id.button_action_3)).setText(encounter.getMoveButtonC());
				((LinearLayout)findViewById(R.id.innerAction3)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerAction3)).setVisibility(View.GONE);
			}
			
			if (moveD) {
				((TextView)findViewById(R.id.encounter_action_4)).setText(encounter.getMoveHintD());
				((Button)findViewById(R.id.button_action_4)).setText(encounter.getMoveButtonD());
				((LinearLayout)findViewById(R.id.innerAction4)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout)findViewById(R.id.innerAction4)).setVisibility(View.GONE);
			}
		}
	}
	
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	       // The first back press (repeat count 0) is consumed so the player cannot leave
	       // mid-encounter; other events, including repeats, go to the superclass.
	       if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	       	return true; 
	       } 
	       return super.onKeyDown(keyCode, event);
	   }
	
	/**
	 * Finishes with COMBAT_REQUIRED and the last result under "EncRes", then sets the inherited
	 * KeepMusicOn flag.
	 */
	protected void saveAndFinish_Combat() {
		Bundle bundle = new Bundle();
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		mIntent.putExtra("EncRes", result);
		setResult(Codes.Result.COMBAT_REQUIRED, mIntent);
		finish();
		KeepMusicOn = true;
	}
	
	/**
	 * Finishes with RESULT_OK and the last result under "EncRes"; this is also the exit used when
	 * an encounter class fails to load.
	 */
	protected void saveAndFinish() {
		Bundle bundle = new Bundle();
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		mIntent.putExtra("EncRes", result);
		setResult(RESULT_OK, mIntent);
		finish();
		KeepMusicOn = true;
	}

    /**
     * Whatever a launched activity returns is passed to this activity's caller unchanged, and this
     * activity then finishes.
     */
    @Override    
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {    
          super.onActivityResult(requestCode, resultCode, data);
          setResult(resultCode, data);
          KeepMusicOn = true;
          finish();
    }
}
