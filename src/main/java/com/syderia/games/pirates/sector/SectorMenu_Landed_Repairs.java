/*
 * Runs the landed repair screen. On open it loads the dock and rumor models from the intent, picks
 * a stormy or calm background from the sector event, and lets populateData show the estimated
 * repair time and repair cap. Pressing repair reruns populateData to refresh the damage gaps and
 * turn cost, lets the game model play a landed turn, and advances the character's turn count. It
 * then rolls repairs for sails, mast and hull in that order, spending supplies and saving the
 * ship. Back and cancel both go through saveAndFinish, which returns the updated models and a
 * result code to the caller.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.Toaster;

import java.text.MessageFormat;

public class SectorMenu_Landed_Repairs extends GameActivity {
	private SectorLandModel mSectorLandModel;
	private RumorLandModel mRumorLandModel;
	private RumorSectorModel mRumorSectorModel;

	/**
	 * Placeholder until populateData, called from onCreate, replaces it with the computed turn
	 * cost; the click handler adds whatever populateData last stored.
	 */
	private int turns = 3;

	/**
	 * Code returned by the landed turn; saveAndFinish forwards it when it equals RESULT_DEAD.
	 */
	private int result;
	/**
	 * Gap between maximum and current value for each system, set by populateData; a gap above zero
	 * enables that system's repair roll.
	 */
	private int hullRepairRequired;
	private int engineRepairRequired;
	private int solarRepairRequired;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sector_menu_landed_repairs);

		Bundle extras = getIntent().getExtras();
		mSectorLandModel = (SectorLandModel) extras
				.getSerializable("dock_model_extra");
		mRumorLandModel = (RumorLandModel) extras.getSerializable("rumors");

		// The first row of the sector event becomes the rumor model; with no row a default model
		// is used, and its Type drives the background below.
		Cursor r = mDbGameAdapter.fetchEvent_Sector(mRegionModel.mId,
				mCharacterModel.Id);
		if (!r.isAfterLast()) {
			mRumorSectorModel = new RumorSectorModel(r);
		} else {
			mRumorSectorModel = new RumorSectorModel();
		}
		r.close();
		// Event types 6, 7 and 0 show the stormy shore background; any other type shows the calm
		// one.
		if (mRumorSectorModel.Type == 6 || mRumorSectorModel.Type == 7
				|| mRumorSectorModel.Type == 0)
			findViewById(R.id.container1).setBackgroundResource(
					R.drawable.bridge_ashore_stormy);
		else
			findViewById(R.id.container1).setBackgroundResource(
					R.drawable.bridge_ashore_calm);

		populateData();

		bindButtons();
	}

	private void bindButtons() {
		Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
		abortButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAndFinish();
				KeepMusicOn = true;
			}
		});

		Button dockTrowLand = (Button) findViewById(R.id.sector_landed_repairs_button);
		dockTrowLand.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Disabled first, so the button runs only one repair turn from this screen.
				findViewById(R.id.sector_landed_repairs_button).setEnabled(
						false);
				connectDatabase();

				// Rerun so turns and the repair gaps reflect the ship as it is now, before the
				// turn and the rolls change it.
				populateData();
				// Cleared so the message read below holds only what this landed turn wrote.
				RuleModel.TurnResultsMessage = "";

				result = mGameModel.AttemptLandedRepairTurn(
						SectorMenu_Landed_Repairs.this, mDbGameAdapter,
						mRegionModel, mShipModel, mCharacterModel,
						mSectorLandModel, mRumorLandModel);
				// Each repair turn lowers the spot's Richness by one; the lowered model is
				// returned by saveAndFinish.
				mSectorLandModel.Richness = mSectorLandModel.Richness - 1;

				StringBuffer sb = new StringBuffer(RuleModel.TurnResultsMessage
						+ "" + "\n");

				// Example: Tactics 20 gives 30, plus gaps of 5 hull and 3 sails gives 38 turns, or
				// 19 with a mechanic officer.
				mCharacterModel.Turn = mCharacterModel.Turn + turns;
				mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id,
						mCharacterModel.Turn);
				// The tier is chosen before any supplies are spent: an officer with both crystals
				// and metals gives cap 11 and dice 7, an officer alone gives 9 and 6, and no
				// officer gives 7 and 5.
				int MAX_REPAIR = 7;
				int REPAIR_DICE = 5;
				if (mCharacterModel.hasMechOfficer && mShipModel.Hold_Crystals > 0 && mShipModel.Hold_Metals > 0)
				{
					MAX_REPAIR = 11;
					REPAIR_DICE = 7;
				}
				else
				{
					if (mCharacterModel.hasMechOfficer)
					{
						Toaster.ShowOfficerToast(SectorMenu_Landed_Repairs.this, "We would do better if we had proper supplies.\n\nWe need proper Timber and Canvas.", GameCharacterModel.OFFICER_IMAGES[2]);
						
						MAX_REPAIR = 9;
						REPAIR_DICE = 6;
					}
				}
				
				// Set whenever any system gets a roll, so the fallback message appears only when
				// none did.
				boolean shipRepaired = false;
				if (solarRepairRequired > 0) {
					// The cap gates on the current value, not the outcome: with cap 7, Solar 6 and
					// a repair of 6 gives 12, which is cut to Solar_Maximum if that is lower.
					if (mShipModel.Solar < MAX_REPAIR)
					{
						// Adds 2 to nextInt(REPAIR_DICE); for example, a roll of 3 repairs 5
						// points.
						int repairs = Common.TheDice.nextInt(REPAIR_DICE) + 2;
						if (mShipModel.Solar + repairs <= mShipModel.Solar_Maximum) {
							mShipModel.Solar = mShipModel.Solar + repairs;
							sb.append(MessageFormat.format(
									"Sails repaired by {0}.\n",
									repairs));
							shipRepaired = true;
						} else {
							mShipModel.Solar = mShipModel.Solar_Maximum;
							sb.append(MessageFormat
									.format("Sails repaired to {0}.\n",
											mShipModel.Solar_Maximum));
							shipRepaired = true;
						}
						Toaster.ShowOperationToast(
								SectorMenu_Landed_Repairs.this,
								getString(R.string.solar_repairs),
								R.drawable.repair_sail);
						// Each sail repair uses one crystal when any are held; with none, the
						// repair still happens.
						if (mShipModel.Hold_Crystals > 0)
						{
							mShipModel.Hold_Crystals = mShipModel.Hold_Crystals - 1;
							mDbGameAdapter.updateShip_Crystals(
									mShipModel.Id, mShipModel.Hold_Crystals);
						}
					}
				}

				if (engineRepairRequired > 0) {
					if (mShipModel.Engines < MAX_REPAIR)
					{
						int repairs = Common.TheDice.nextInt(REPAIR_DICE) + 2;
						if (mShipModel.Engines + repairs <= mShipModel.Engines_Maximum) {
							mShipModel.Engines = mShipModel.Engines + repairs;
							sb.append(MessageFormat.format(
									"Mast repaired by {0}.\n",
									repairs));
							shipRepaired = true;
						} else {
							mShipModel.Engines = mShipModel.Engines_Maximum;
							sb.append(MessageFormat
									.format("Mast repaired to {0}.\n",
											mShipModel.Engines_Maximum));
							shipRepaired = true;
						}
						Toaster.ShowOperationToast(
								SectorMenu_Landed_Repairs.this,
								getString(R.string.engines_repairs),
								R.drawable.repair_mast);
						// Mast and hull repairs each use one metal, so a turn that fixes both can
						// spend two.
						if (mShipModel.Hold_Metals > 0)
						{
							mShipModel.Hold_Metals = mShipModel.Hold_Metals - 1;
							mDbGameAdapter.updateShip_Metals(
									mShipModel.Id, mShipModel.Hold_Metals);
						}
					}
				}

				// The hull is also skipped when the cap is not below Hull_Maximum.
				if (hullRepairRequired > 0 && MAX_REPAIR < mShipModel.Hull_Maximum) {
					if (mShipModel.Hull < MAX_REPAIR)
					{
						int repairs = Common.TheDice.nextInt(REPAIR_DICE) + 2;
						if (mShipModel.Hull + repairs <= mShipModel.Hull_Maximum) {
							mShipModel.Hull = mShipModel.Hull + repairs;
							sb.append(MessageFormat.format(
									"Hull repaired by {0}.\n",
									repairs));
							shipRepaired = true;
						} else {
							mShipModel.Hull = mShipModel.Hull_Maximum;
							sb.append(MessageFormat
									.format("Hull repaired to {0}.\n",
											mShipModel.Hull_Maximum));
							shipRepaired = true;
						}
						Toaster.ShowOperationToast(
								SectorMenu_Landed_Repairs.this,
								getString(R.string.hull_repairs),
								R.drawable.repair_hull);
						if (mShipModel.Hold_Metals > 0)
						{
							mShipModel.Hold_Metals = mShipModel.Hold_Metals - 1;
							mDbGameAdapter.updateShip_Metals(
									mShipModel.Id, mShipModel.Hold_Metals);
						}
					}
				}

				// One write stores all combat stats after the three repair steps.
				mDbGameAdapter.updateShip_Combat(mShipModel.Id,
						mShipModel.Hull, mShipModel.Armor, mShipModel.Engines,
						mShipModel.Solar, mShipModel.Crew, mShipModel.Guns,
						mShipModel.Torpedos, mShipModel.Hold_Weapons);

				if (!shipRepaired)
				{
					sb.append("No Repairs were completed.");
				}

				((TextView) findViewById(R.id.sector_landed_repair_desc))
						.setText(sb.toString());
			}
		});
	}

	/**
	 * Populates the data for the view
	 */
	private void populateData() {
		((ImageView) findViewById(R.id.status_display_sector_flag))
				.setImageBitmap(mImageManager.getBitmap(
						SectorMenu_Landed_Repairs.this,
						Common.IconHelper.GetFlagIcon(mRegionModel.mZone,
								getResources())));

		((TextView) findViewById(R.id.sector_menu_docked_display_name))
				.setText(mSectorLandModel.DisplayName + " " + "\n"
						+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

		StringBuffer sb = new StringBuffer(
				"The Repairs operation allows the Captain and the Crew to make repairs on the Ship. \n\nSome areas are more hospitable than others.\n\n");

		// Base time shrinks with Tactics and grows with the damage to repair; never below 10 turns.
		turns = 50 - mCharacterModel.Tactics;
		if (turns < 10)
		{
			turns = 10;
		}

		// Each gap is maximum minus current; for example, Hull_Maximum 20 and Hull 15 gives 5, and
		// every point adds one turn.
		hullRepairRequired = mShipModel.Hull_Maximum - mShipModel.Hull;
		engineRepairRequired = mShipModel.Engines_Maximum - mShipModel.Engines;
		solarRepairRequired = mShipModel.Solar_Maximum - mShipModel.Solar;

		turns = turns + hullRepairRequired + engineRepairRequired + solarRepairRequired;

		if (turns < 10)
		{
			turns = 10;
		}
		// Turns are shown as days at six per day using integer division, so 38 turns reads as 6
		// days.
		sb.append(MessageFormat.format(
				"The repairs will take more than {0} days to complete.", (turns)
				/ 6));

		if (mCharacterModel.hasMechOfficer)
		{
			// Rounds up when halving: 38 becomes 19 and 39 becomes 20.
			turns = (turns + 1) / 2;
			sb.append(MessageFormat.format("With the help of a offcer the time is reduced by 50% to {0} days.", (turns)
					/ 6));
		}
		
		// Uses the same conditions as the tier choice in the click handler, so the caps shown
		// match the ones used there.
		if (mCharacterModel.hasMechOfficer && mShipModel.Hold_Crystals > 0 && mShipModel.Hold_Metals > 0)
		{
			sb.append("\nMaximum repairs will be to 11 points.");
		}
		else
		{
			if (mCharacterModel.hasMechOfficer)
			{
				sb.append("\nMaximum repairs will be to 9 points.");
				Toaster.ShowOfficerToast(SectorMenu_Landed_Repairs.this, "We would do better if we had proper supplies.\n\nWe need proper Timber and Canvas.", GameCharacterModel.OFFICER_IMAGES[2]);
			}
			else
			{
				sb.append("\nMaximum repairs will be to 7 points.");
			}
		}

		((TextView) findViewById(R.id.sector_landed_repair_desc))
				.setText(sb.toString());
	}

	// override the back key to exit the activity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the screen; repeats and other keys go to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveAndFinish();
			KeepMusicOn = true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	private void saveAndFinish() {
		// The three models go back to the caller so it sees the changed land, ship and character.
		Bundle bundle = new Bundle();
		bundle.putSerializable("land_model_extra", mSectorLandModel);
		bundle.putSerializable("ship_model_extra", mShipModel);
		bundle.putSerializable("character_model_extra",
				mCharacterModel);

		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		// A death code from the landed turn is passed on with the models; zero or negative health
		// also reports death, but without extras; otherwise the result is RESULT_OK.
		if (result == Codes.ResultCodes.RESULT_DEAD) {
			setResult(result, mIntent);
		} else {
			if (mCharacterModel.Health <= 0) {
				setResult(Codes.ResultCodes.RESULT_DEAD);
			} else {
				setResult(RESULT_OK, mIntent);
			}
		}
		finish();
		KeepMusicOn = true;
	}
}
