/*
 * Runs the docked screen for a port's ruler: it builds a court description, shows or hides the
 * rows for pardon, Letters of Trade, Letters of Marque and promotion, and lists story blocks whose
 * prince trigger points at this dock. onCreate reads the dock and rumor models from the intent,
 * then calls populateData, which recomputes every price and visibility from mCharacterModel and
 * mRankModel, and bindButtons, which wires the click handlers. Each purchase handler recomputes
 * its own price and writes rank, credits, log and turn through mDbGameAdapter. It then calls
 * populateData again so the rows and text match the new state. Child screens are started for a
 * result, onActivityResult refreshes the view, and leaving hands the dock, ship and character
 * models back to the caller through saveAndFinish.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.trigger.PrinceTrigger;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SectorMenu_Docked_Prince extends SectorMenuBase {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; contracts,
	 * rumors, records and doctor each launch with their own code.
	 */
	private static final int ACTIVITY_CONTRACT_OFFER = 0;
	protected static final int ACTIVITY_RUMOR_OFFER = 1;
	protected static final int ACTIVITY_RECORDS = 2;
	protected static final int ACTIVITY_OFFICERS = 3;
	protected static final int ACTIVITY_DOCTOR = 4;
	/**
	 * Filled from the faction_homeworlds resource array in onCreate.
	 */
	private int[] homeSectors;
	/**
	 * Read from the rumors extra and may be null, so populateData checks it before reading Type.
	 */
	private RumorDockModel mRumorDockModel;
	/**
	 * True while the description scroll replaces the horizontal menu; the description button and
	 * the back key both read and reset it.
	 */
	protected boolean showDetailScroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before setupPageContainer and every findViewById call, or the
		// lookups return no views.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sector_menu_docked_prince);

		setupPageContainer();

		// The launching intent must carry dock_model_extra; without it mSectorDockModel is null
		// and the CreatePrince call throws.
		Bundle extras = getIntent().getExtras();
		mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
		mRumorDockModel = (RumorDockModel) extras.getSerializable("rumors");
		// CreatePrince runs before populateData reads PrinceName and the prince rumor and contract
		// counters.
		mSectorDockModel.CreatePrince();

		homeSectors = getResources().getIntArray(R.array.faction_homeworlds);

		((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));
		// populateData runs before bindButtons, so bindButtons can still hide the doctor row after
		// populateData has handled it.
		populateData();
		bindButtons();
	}

	@Override
	protected void populateData() {
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
		((LinearLayout) findViewById(R.id.sector_menu_docked_prince_records_a)).setVisibility(View.VISIBLE);

		//Calculate all prices
		connectGame();
		// The rank lookup follows connectGame, and every mRankModel field read below depends on
		// both.
		populateRankFromDock();
		Cursor empireCursor = mDbGameAdapter.fetchEmpire(mSectorDockModel.EmpireId);
		// A cursor that is not past its last row has a row to read; an empire id with no row falls
		// back to the name Buccaneers.
		if (empireCursor.isAfterLast() == false) {
			mRankModel.EmpireName = empireCursor.getString(empireCursor.getColumnIndexOrThrow("empire_display_name"));
		}
		else {
			mRankModel.EmpireName = "Buccaneers";
		}
		empireCursor.close();

		StringBuilder desc = new StringBuilder(String.format("The ruler, %s, greets you in the name of %s. You are announced to the court as a %s.", mSectorDockModel.PrinceName, mRankModel.EmpireName, MessageModel.FormatRepTitle(mRankModel.Rep)));
		// Pardon price grows with the square of reputation: Rep -4 gives 16 * 60 = 960, halved to
		// 480 for character type 7. The pardon click handler repeats this formula, so both must
		// change together.
		int pardonCost = Math.abs((mRankModel.Rep * mRankModel.Rep) * 60);
		// Letters of Trade cost a flat 1001, or 25 for character type 1; the permit dialog repeats
		// this price.
		int permitCost = 1001;
		// Promotion price scales with the next rank: Rank 2 gives 3 * 2331 = 6993. The int cast
		// truncates, so type 5 pays 5594, and type 9 pays 2097 in its own empire or 12307
		// elsewhere. The promotion dialog repeats this formula.
		int promoteCost = (mRankModel.Rank + 1) * 2331;
		// Letters of Marque cost 1441, or 250 for type 4, and for type 9 either 5 in its own
		// empire or 2882 elsewhere; the edict dialog repeats these values.
		int costOfEdict = 1441;

		if (mCharacterModel.CharacterTypeId == 1)
			permitCost = 25;

		if (mCharacterModel.CharacterTypeId == 7)
			pardonCost = (int) (pardonCost * 0.5);

		if (mCharacterModel.CharacterTypeId == 5)
			promoteCost = (int) (promoteCost * 0.8);
		else if (mCharacterModel.CharacterTypeId == 9) {
			if (mSectorDockModel.EmpireId == mCharacterModel.EmpireID) {
				promoteCost = (int) (promoteCost * 0.3);
			}
			else {
				promoteCost = (int) (promoteCost * 1.76);
			}
		}

		if (mCharacterModel.CharacterTypeId == 4)
			costOfEdict = 250;
		else if (mCharacterModel.CharacterTypeId == 9) {
			if (mSectorDockModel.EmpireId == mCharacterModel.EmpireID) {
				costOfEdict = 5;
			}
			else {
				costOfEdict = 2882;
			}
		}

		//Describe current Permissions
		if (mRankModel.Edict == 1) {
			// Edict and Permit are stored as 1 or 0, and only 1 adds the matching sentence to the
			// description.
			desc.append("\n\nThe members of the Court acknowledge the Captain's status as a Licensed Justice of the Law, a Swashbuckler and Privateer. ");
		}
		if (mRankModel.Permit == 1) {
			desc.append("\n\nMany members of the court note that the Captain is carrying a Letters of Trade for any market owned and operated by this Nation.");
		}
		if (mRankModel.Rank > 0) {
			desc.append(MessageFormat.format("\n\nIn the military of {0} you are a {1}, a Level {2} officer.", mRankModel.EmpireName, MessageModel.FormatRankTitle(mRankModel.Rank, mRankModel.EmpireType), mRankModel.Rank));
		}

		// The pardon row needs negative reputation and credits strictly above the price; in every
		// other case it is hidden.
		if (mRankModel.Rep < 0 && pardonCost < mCharacterModel.Credits) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_pardon_a)).setVisibility(View.VISIBLE);
			desc.append(String.format("\n\nA courtesan informs you that the prince, %s, is willing to extend an offer. If you are willing to pay %s of restitution for your crimes, he will erase your criminal records from the Central Database.", mSectorDockModel.PrinceName, Common.CalculateSpaceCurrency(pardonCost)));
		}
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_pardon_a)).setVisibility(View.GONE);

		// Letters of Trade are offered only above reputation 3, when no permit is held and credits
		// exceed the price.
		if (mRankModel.Rep > 3 && mRankModel.Permit == 0 && mCharacterModel.Credits > permitCost) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_permit_a)).setVisibility(View.VISIBLE);
			desc.append(String.format("\n\nA well dressed madam from the Royal Office extends her warm wishes saying that %s has drawn up Letters of Trade for reputable sea Captains, such as yourself. If you are willing to engage in trade with %s, we will place the royal seals upon the letters and issue them to your ship and crew, all for only %s in coin.", mSectorDockModel.PrinceName, mSectorDockModel.ExchangeName, Common.CalculateSpaceCurrency(permitCost)));
		}
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_permit_a)).setVisibility(View.GONE);

		// Letters of Marque need reputation above 5, no edict yet, and credits above the edict
		// price.
		if (mRankModel.Rep > 5 && mRankModel.Edict == 0 && mCharacterModel.Credits > costOfEdict) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_edict_a)).setVisibility(View.VISIBLE);
			desc.append(String.format("\n\nAn armed officer of the palace discreetly delivers the message that, %s, is authorized to extend a number of Letters of Marque to selected sea Captains. If you are willing take up duties as a Duellist and Hunter for only %s in coin.", mSectorDockModel.PrinceName, Common.CalculateSpaceCurrency(costOfEdict)));
		}
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_edict_a)).setVisibility(View.GONE);

		//For Rumors
		if (mSectorDockModel.PrinceRumors > 0 && mRankModel.Rep > -30)
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_rumors_a)).setVisibility(View.VISIBLE);
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_rumors_a)).setVisibility(View.GONE);

		//For Contracts
		if (mSectorDockModel.PrinceContracts > 0)
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_contracts_a)).setVisibility(View.VISIBLE);
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_contracts_a)).setVisibility(View.GONE);

		//For Promotions
		if ((mRankModel.Rep / 9 > mRankModel.Rank) && (mRankModel.Rank < 18) && (mCharacterModel.Credits > promoteCost)) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_promote_a)).setVisibility(View.VISIBLE);
			// Promotion needs integer Rep / 9 above the current rank, a rank below 18 and credits
			// above the price. Rep 27 at Rank 2 gives 3 > 2 and qualifies, while Rep 26 gives 2
			// and does not.
			desc.append(MessageFormat.format("\n\nYour Reputation precedes you -- the court is excited about the opportunity to celebrate your new promotion, if you are willing to pay for the ceremony and necessary fees and associated costs. The cost of the promotion ceremony and new uniform is {0} in coin.", Common.CalculateSpaceCurrency(promoteCost)));
		}
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_promote_a)).setVisibility(View.GONE);

		// Docks with an economy rating of 3 or less hide the doctor row; populateData never makes
		// that row visible again.
		if (mSectorDockModel.EconRating <= 3) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_doctor_a)).setVisibility(View.GONE);
		}
		// A rumor of type 9 while DoctorIsIn is false also hides the doctor row and sets its label
		// to Available.
		if ((mRumorDockModel != null && mRumorDockModel.Type == 9) && mSectorDockModel.DoctorIsIn == false) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_doctor_a)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.game_ui_hall_doctor_txt)).setText("Available");
		}

		((TextView) findViewById(R.id.sector_menu_docked_prince_desc)).setText(desc.toString());

		// A dock with empire id 0 hides all four purchase rows, whatever the checks above decided.
		if (mSectorDockModel.EmpireId == 0) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_permit_a)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_edict_a)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_pardon_a)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.sector_menu_docked_prince_promote_a)).setVisibility(View.GONE);
		}
		else {
			// EmpireType 0 hides promotion outright; otherwise the character's ranks in the two
			// other militaries are checked.
			if (mRankModel.EmpireType == 0) {
				((LinearLayout) findViewById(R.id.sector_menu_docked_prince_promote_a)).setVisibility(View.GONE);
			}
			else {
				boolean rankInOtherMilitary = false;
				ArrayList<Integer> rankId = new ArrayList<Integer>();
				rankId.add(1);
				rankId.add(2);
				rankId.add(3);
				// The Integer cast makes remove drop the element equal to the empire id rather
				// than the element at that index: EmpireId 2 leaves [1, 3]. An id outside 1 to 3
				// removes nothing, so ids 1 and 2 are checked.
				rankId.remove ( (Integer) mRankModel.EmpireId ); 

				Cursor oOtherRanks1 = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, rankId.get(0));
				// The RankModel is built from the cursor before it is closed; any Rank above 0
				// counts as service in another military and hides promotion.
				RankModel oOtherRanks1Rank = new RankModel (oOtherRanks1);
				if (oOtherRanks1Rank.Rank > 0) rankInOtherMilitary = true;
				oOtherRanks1.close();

				Cursor oOtherRanks2 = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, rankId.get(1));
				RankModel oOtherRanks2Rank = new RankModel (oOtherRanks2);
				if (oOtherRanks2Rank.Rank > 0) rankInOtherMilitary = true;
				oOtherRanks2.close();

				if (rankInOtherMilitary)
					((LinearLayout) findViewById(R.id.sector_menu_docked_prince_promote_a)).setVisibility(View.GONE);
			}
		}

		((TextView) findViewById(R.id.game_ui_prince_permit_txt)).setText(Common.CalculateSpaceCurrency(permitCost));
		((TextView) findViewById(R.id.game_ui_prince_edict_txt)).setText(Common.CalculateSpaceCurrency(costOfEdict));
		((TextView) findViewById(R.id.game_ui_prince_rumor_txt)).setText("Avail: " + mSectorDockModel.PrinceRumors);
		((TextView) findViewById(R.id.game_ui_prince_pardon_txt)).setText(Common.CalculateSpaceCurrency(pardonCost));
		((TextView) findViewById(R.id.game_ui_prince_promote_txt)).setText(Common.CalculateSpaceCurrency(promoteCost));
		((TextView) findViewById(R.id.game_ui_prince_records_txt)).setText("");

		// Called before the block list below is rebuilt from mBlocks and mStates.
		lazyLoadItems();

		LayoutInflater lif = getLayoutInflater();
		LinearLayout viewLayoutContainer = (LinearLayout) findViewById(R.id.sector_menu_docked_blocks);
		// Clearing first keeps repeated populateData calls from stacking duplicate block entries,
		// since every purchase and every return from a child screen repopulates.
		viewLayoutContainer.removeAllViews();
		// Each row's column 0 is used as the key into mBlocks.myBlockModels.
		Cursor cursor = mDbGameAdapter.readGameBlocksByRegion(mGame.RegionId);

		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				final BlockModel activeBlock = mBlocks.myBlockModels.get(cursor.getInt(0));

				GameLogger.PerformLog(activeBlock.toString());
				// Found a block in this region with a prince trigger 
				if (activeBlock.mTrigger instanceof PrinceTrigger) {
					// A block is shown only when its prince trigger id equals this dock's id and
					// its precondition passes for the current states, items and reputation.
					if (activeBlock.mTrigger.id == mSectorDockModel.Id && 
							activeBlock.mPrecondition.evalPreCond(mStates, mGame, mGame.ItemsArray, mRankModel.Rep, mDbGameAdapter)) {
						LinearLayout ll = (LinearLayout) lif.inflate(R.layout.sector_menu_docked_item, null);
						StringBuilder sb = new StringBuilder (activeBlock.Name);
						// Wraps the title by turning the first space at or after i + 10 into a
						// newline. "The Lost Treasure of Tortuga" finds the space at 17, then
						// searches from 27 and finds none, giving "The Lost Treasure" and "of
						// Tortuga" on two lines.
						int i = 0;
						while (true) {
							i = sb.indexOf(" ", i+10);
							if (i == -1) break;
							sb.replace(i, i+1, "\n");
						}
						((TextView) ll.findViewById(R.id.dock_item_title)).setText(sb.toString());
						((TextView) ll.findViewById(R.id.dock_item_txt)).setText("");

						ImageButton img = (ImageButton)ll.findViewById(R.id.dock_item_button);
						// A nonzero move_char is used as the bitmap resource for the button; zero
						// falls back to the recruit_sailors drawable.
						if(activeBlock.mPostcondition.move_char != 0){
							img.setImageBitmap(mImageManager.getBitmap(this, activeBlock.mPostcondition.move_char));
						}else{
							img.setImageBitmap(mImageManager.getBitmap(this, R.drawable.recruit_sailors));
						}
						img.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								GameLogger.PerformLog("ACTIVE BLOCK: " + activeBlock.toString());

								// Reputation is read when the button is clicked, not when the list
								// was built.
								processBlock(mRankModel.Rep, activeBlock);
							}
						});

						viewLayoutContainer.addView(ll);
					}
				}
				// Every block is advanced past, matched or not, or the loop would never reach the
				// end of the cursor.
				cursor.moveToNext();
			}	
		}
		cursor.close();
	}

	/**
	 * Each call replaces the listeners set by an earlier call, so onActivityResult can call it
	 * again without stacking handlers; the doctor row's fate is settled here from EmpireId and
	 * Health.
	 */
	private void bindButtons() {
		Button status = (Button) findViewById(R.id.sector_menu_status);
		status.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
				// KeepMusicOn is set before each move to another screen.
				KeepMusicOn = true;
				startActivity(myIntent);
			}
		});

		Button mDesc = (Button) findViewById (R.id.show_sector_menu_docked_starport_desc);
		mDesc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The same flag is reset by the back key, so both paths must keep the two views in
				// opposite states.
				if (showDetailScroll) {
					showDetailScroll = false;
					((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.GONE);
					((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.VISIBLE);
				} else {
					showDetailScroll = true;
					((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.VISIBLE);
					((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.GONE);
				}
			}
		});

		ImageButton promoteButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_promote);
		promoteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm_promotion)
				.setMessage(R.string.purchase_the_new_rank_this_cannot_be_undone);
				ald.setPositiveButton(R.string.promote_rank, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Recomputed at confirm time with the same formula as populateData, so a
						// price change needs both places updated.
						int rankCost = (mRankModel.Rank + 1) * 2331;
						if (mCharacterModel.CharacterTypeId == 5)
							rankCost = (int) (rankCost * 0.8);
						else if (mCharacterModel.CharacterTypeId == 9) {
							if (mSectorDockModel.EmpireId == mCharacterModel.EmpireID) {
								rankCost = (int) (rankCost * 0.3);
							}
							else {
								rankCost = (int) (rankCost * 1.76);
							}
						}						

						// Eligibility is checked again here, with credits at or above the price.
						if (((mRankModel.Rep / 9) > mRankModel.Rank) && (mRankModel.Rank < 18) && (mCharacterModel.Credits >= rankCost)) {
							mCharacterModel.Credits -= rankCost;
							mRankModel.Rank += 1;
							// Reaching Rank 1 or 2 adds a reputation point, as does every fifth
							// rank: promoting to 5, 10 or 15 adds 1.
							if (mRankModel.Rank < 3)
								mRankModel.Rep += 1;
							if (mRankModel.Rank % 5 == 0)
								mRankModel.Rep += 1;
							// The log entry is written with the turn before it advances, so it
							// records the turn on which the promotion happened.
							mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
							mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
							mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format("Today I was promoted to Rank {0}, known as the ''{1}'' among the {2}.", mRankModel.Rank,  MessageModel.FormatRankTitle(mRankModel.Rank, mRankModel.EmpireType),  mRankModel.EmpireName));
							mCharacterModel.Turn += 1;
							mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
							populateData();
						}
						else {
							// Any failed check lands here, shows this toast and refreshes the
							// screen.
							Toaster.ShowHazardToast(SectorMenu_Docked_Prince.this, "The Captain does not have enough silver to complete this transaction.", R.drawable.wanted);
							populateData();
						}
					}
				}).setNegativeButton(R.string.no_nevermind, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						populateData();
					}
				}).show();
			}
		});

		ImageButton rumorsButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_rumors);
		rumorsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), Rumor_Offer.class);
				myIntent.putExtra("dock_model_extra", mSectorDockModel);
				myIntent.putExtra("sector_model_extra", mRegionModel);
				myIntent.putExtra("character_model_extra", mCharacterModel);
				// The rumor screen receives purple_rain as the int 1, while the contract screen
				// receives it as a boolean.
				myIntent.putExtra("purple_rain", 1);
				KeepMusicOn = true;

				startActivityForResult(myIntent, ACTIVITY_RUMOR_OFFER);
			}
		});

		ImageButton recordsButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_records);
		recordsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Prince_Records.class);
				myIntent.putExtra("dock_model_extra", mSectorDockModel);
				myIntent.putExtra("sector_model_extra", mRegionModel);
				myIntent.putExtra("ship_model_extra", mShipModel);
				myIntent.putExtra("character_model_extra", mCharacterModel);
				myIntent.putExtra("ranks", mRankModel);
				KeepMusicOn = true;

				startActivityForResult(myIntent, ACTIVITY_RECORDS);
			}
		});

		ImageButton contractsButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_contracts);
		contractsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The contract counter drops before the model goes into the intent, so the offer
				// screen sees the reduced count, and it stays reduced if the offer is cancelled.
				mSectorDockModel.PrinceContracts -= 1;
				Intent myIntent = new Intent(v.getContext(), Contract_Offer.class);
				myIntent.putExtra("dock_model_extra", mSectorDockModel);
				myIntent.putExtra("sector_model_extra", mRegionModel);
				myIntent.putExtra("ship_model_extra", mShipModel);
				myIntent.putExtra("character_model_extra", mCharacterModel);
				myIntent.putExtra("purple_rain", true);
				KeepMusicOn = true;
				startActivityForResult(myIntent, ACTIVITY_CONTRACT_OFFER);
			};
		});

		ImageButton edictButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_edict);
		edictButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm_letters_of_marque)
				.setMessage(MessageFormat.format(
						SectorMenu_Docked_Prince.this.getString(R.string.purchase_the_letters_of_marque),
						mRankModel.EmpireName));
				ald.setPositiveButton(R.string.confirm_purchase, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Same edict pricing as populateData, recomputed here at confirm time.
						int rankCost = 1441;
						if (mCharacterModel.CharacterTypeId == 4)
							rankCost = 250;	
						else if (mCharacterModel.CharacterTypeId == 9) {
							if (mSectorDockModel.EmpireId == mCharacterModel.EmpireID) {
								rankCost = 5;
							}
							else {
								rankCost = 2882;
							}
						}						

						// Credits must exceed the price; otherwise nothing is charged or stored
						// and the screen simply refreshes.
						if (rankCost < mCharacterModel.Credits) {
							mCharacterModel.Credits -= rankCost;
							mRankModel.Edict = 1;
							mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
							mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format("I have decided that it will be advantageous to take up a signed Letter of Marque for the {0} and have so, on this day purchased one from {1} in {2} at the price of {3}.", mRankModel.EmpireName, mSectorDockModel.PrinceName, mSectorDockModel.DisplayName, Common.CalculateSpaceCurrency(rankCost)));
							mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
						}

						populateData();
					}
				}).setNegativeButton(R.string.no_nevermind, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						populateData();
					}
				}).show();
			}
		});

		ImageButton permitButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_permit);
		permitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm_letters_of_trade)
				.setMessage(MessageFormat.format(
						SectorMenu_Docked_Prince.this.getString(R.string.purchase_the_letters_of_trade),
						mRankModel.EmpireName));
				ald.setPositiveButton(R.string.confirm_purchase, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Same permit pricing as populateData, recomputed here at confirm time.
						int rankCost = 1001;
						if (mCharacterModel.CharacterTypeId == 1)
							rankCost = 25;	

						if (rankCost < mCharacterModel.Credits) {
							mCharacterModel.Credits -= rankCost;
							mRankModel.Permit = 1;
							mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
							mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format("To be allowed to legally trade Maps and Gold for {0} I have purchased Letters of Trade at the cost of {1}, personally stamped and handed to me by {2}.", mRankModel.EmpireName, Common.CalculateSpaceCurrency(rankCost), mSectorDockModel.PrinceName));
							mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
							// Buying the permit advances the character by two turns after the log
							// entry is written.
							mCharacterModel.Turn += 2;
							mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
						}

						populateData();
					}
				}).setNegativeButton(R.string.no_nevermind, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						populateData();
					}
				}).show();
			}
		});

		ImageButton pardonButton = (ImageButton) findViewById(R.id.sector_menu_docked_prince_pardon);
		pardonButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The pardon is charged directly on click, with no confirmation dialog, at the
				// price populateData shows.
				int pardonCost = Math.abs((mRankModel.Rep * mRankModel.Rep) * 60);
				if (mCharacterModel.CharacterTypeId == 7)
					pardonCost = (int) (pardonCost * 0.5);

				if (pardonCost < mCharacterModel.Credits) {
					mCharacterModel.Credits -= pardonCost;
					// Paying the pardon resets reputation to exactly 0, whatever its negative
					// value was.
					mRankModel.Rep = 0;
					mDbGameAdapter.updateCharacterRank(mRankModel.Id, mRankModel.Rep, mRankModel.Rank, mRankModel.Permit, mRankModel.Edict);
					mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
					mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format("I have made a donation of {0} to {1} in {2}. This shoudl be enough to clear my name with them.", Common.CalculateSpaceCurrency(pardonCost), mSectorDockModel.PrinceName, mSectorDockModel.DisplayName));
				}
				// The turn advances by 5 whether or not the pardon was paid.
				mCharacterModel.Turn += 5;
				mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
				populateData();
			}
		});

		// The doctor button is wired only at a nation-owned dock while Health is below 10; in any
		// other case its row is hidden.
		if (mSectorDockModel.EmpireId != 0) {
			if (mCharacterModel.Health < 10) {
				ImageButton doctor = (ImageButton) findViewById(R.id.sector_menu_docked_hall_doctor);
				doctor.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent myIntent = new Intent(SectorMenu_Docked_Prince.this, SectorMenu_Docked_Hall_Doctor.class);
						myIntent.putExtra("dock_model_extra", mSectorDockModel);
						myIntent.putExtra("sector_model_extra", mRegionModel);
						myIntent.putExtra("ship_model_extra", mShipModel);
						myIntent.putExtra("character_model_extra", mCharacterModel);
						myIntent.putExtra("ranks", mRankModel);
						KeepMusicOn = true;

						startActivityForResult(myIntent, ACTIVITY_DOCTOR);
					};
				});
			}
			else
				((LinearLayout) findViewById(R.id.sector_menu_docked_hall_doctor_a)).setVisibility(View.GONE);
		}
		else
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_doctor_a)).setVisibility(View.GONE);

		Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
		abortButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// saveAndFinish returns the current models to the caller before this screen
				// closes.
				saveAndFinish();
				KeepMusicOn = true;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results reload state; a cancelled child screen just repopulates from the
		// models held here.
		if (resultCode == RESULT_OK) {
			switch (requestCode){
			case ACTIVITY_DOCTOR:
				// The doctor screen returns an updated dock model, and bindButtons runs again so
				// the doctor row is re-evaluated.
				mSectorDockModel = (SectorDockModel) data.getExtras().getSerializable("dock_model_extra");
				connectGame();
				populateData();
				bindButtons();
				break;

			case ACTIVITY_RECORDS:
			// Records and contracts return no model here, so only the game connection and the view
			// are refreshed.
			case ACTIVITY_CONTRACT_OFFER:
				connectGame();
				populateData();
				break;

			case ACTIVITY_RUMOR_OFFER:
				connectGame();
				// The rumor screen's dock model replaces the local one after reconnecting, before
				// the screen is rebuilt.
				mSectorDockModel = (SectorDockModel) data.getExtras().getSerializable("dock_model_extra");
				populateData();
				break;

			// Request code 40 gets the same reconnect and refresh.
			case 40:
				connectGame();
				populateData();
				break;

			}
		} else if (resultCode == RESULT_CANCELED) {
			populateData();
		}
	}

	private void saveAndFinish() {
		KeepMusicOn = true;
		Bundle bundle = new Bundle();
		// The dock model goes back under the same key onCreate read it from.
		bundle.putSerializable("dock_model_extra", mSectorDockModel);
		bundle.putSerializable("ship_model_extra", mShipModel);
		bundle.putSerializable("character_model_extra", mCharacterModel);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		// RESULT_OK with these extras is the only way this screen reports its changes to the
		// caller.
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back presses that come from key auto-repeat fall through to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// The first back press closes the description view; only a back press with the menu
			// showing leaves the screen.
			if (showDetailScroll) {
				showDetailScroll = false;
				((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.GONE);
				((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.VISIBLE);
				handled = true;
			} else {
				saveAndFinish();
				KeepMusicOn = true;
				handled = true;
			}
		} else
			handled = super.onKeyDown(keyCode, event);
		// True when the back key was consumed here, otherwise the superclass result.
		return handled;
	}
}
