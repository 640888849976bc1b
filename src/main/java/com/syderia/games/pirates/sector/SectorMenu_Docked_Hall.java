/*
 * Runs the tavern hall screen of a docked port. It builds the hall from the dock and rumor models
 * passed in, describes the room, and shows panels for contracts, rumors, recruiting, entertainment
 * and rum, plus any story blocks triggered at this hall. Each action changes the inherited ship,
 * character and dock models, writes them through mDbGameAdapter, advances turns, and ends in
 * rollEncounterChance, which either starts an encounter or redraws through populateData. Child
 * screens report back in onActivityResult. Leaving through saveAndFinish hands the changed models
 * back to the caller.
 */
package com.syderia.games.pirates.sector;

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
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.trigger.HallTrigger;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.MathUtil;

import java.text.MessageFormat;

public class SectorMenu_Docked_Hall extends SectorMenuBase {

	/**
	 * Request codes given to startActivityForResult and matched again in onActivityResult.
	 * Changing a value here changes which onActivityResult branch handles that screen's result.
	 */
	protected final static int ACTIVITY_CONTRACT_OFFER = 0;
	protected final static int ACTIVITY_RUMOR_OFFER = 1;
	protected final static int ACTIVITY_DOCTOR = 2;
	
	/**
	 * Rumor carried in from the caller; it may be null. Its Type decides how the hall is created
	 * and whether an extra rumor line appears in the description.
	 */
	private RumorDockModel mRumorDockModel;
	/**
	 * True while the description scroll is shown in place of the horizontal menu. The description
	 * button and the back key both read and flip it.
	 */
	protected boolean showDetailScroll;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sector_menu_docked_hall);
		setupPageContainer();

		Bundle extras = getIntent().getExtras();
		mSectorDockModel = (SectorDockModel) extras
				.getSerializable("dock_model_extra");
		mRumorDockModel = (RumorDockModel) extras.getSerializable("rumors");

		// With no rumor model, the hall is created with type 0; otherwise the rumor's Type is
		// used. Reputation is passed in either case.
		if (mRumorDockModel == null) {
			mSectorDockModel.CreateHall(0, mRankModel.Rep);
		} else {
			mSectorDockModel.CreateHall(mRumorDockModel.Type, mRankModel.Rep);
		}

		// Check to see if Ship is Overcrowded. If so, open slots up for
		// recruiting.
		if (mShipModel.Crew > mShipModel.Crew_Maximum) {
			// Surplus crew are turned into recruits so the ship drops back to its maximum. For
			// example, Crew 60 with Crew_Maximum 50 adds 10 recruits and sets Crew to 50. This
			// runs after CreateHall, so the surplus is added to whatever count the hall holds
			// then, and the new crew count is saved at once.
			mSectorDockModel.Recruits += mShipModel.Crew
					- mShipModel.Crew_Maximum;
			mShipModel.Crew = mShipModel.Crew_Maximum;
			mDbGameAdapter.updateShip_Crew(mShipModel.Id, mShipModel.Crew,
					mShipModel.Crew_Maximum);
		}

		ImageView flag = (ImageView) findViewById(R.id.status_display_sector_flag);
		flag.setImageResource(Common.IconHelper.GetFlagIcon(
				mSectorDockModel.EmpireId, getResources()));
		
		populateData();
		bindButtons();
	}

	@Override
	protected void populateData() {
		
		((TextView) findViewById(R.id.sector_menu_docked_display_name))
				.setText(mSectorDockModel.HallName
						+ " \n"
						+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn)
						+ " ");
		((TextView) findViewById(R.id.status_display_character_bank))
				.setText(Common.CalculateSpaceCurrency(mCharacterModel.Credits));
		((TextView) findViewById(R.id.status_display_ship_crew))
				.setText(mShipModel.Crew + " of " + mShipModel.Crew_Maximum
						+ "\n" + mShipModel.ShipMorale + " ("
						+ MessageModel.CrewMoraleNames[mShipModel.ShipMorale]
						+ ")");

		if (mShipModel.Crew < (mShipModel.Crew_Maximum / 3)) {
		}
		
		/** Description for Hall */
		StringBuffer desc = new StringBuffer(
				String
						.format(
								"The %s looks like it could be a dangerous place -- full of the dock's criminals and swashbucklers.",
								mSectorDockModel.HallName));

		// Each paragraph below depends on its own dock counter, so several can appear together.
		// Empty casks and no entertainers get their own complaint line.
		if (mSectorDockModel.Recruits > 0) {
			desc
					.append(String
							.format(
									"\n\nAmong the crowd you see %d men who would sign on to work in the crew of a Captain such as yourself.",
									mSectorDockModel.Recruits));
		}
		if (mSectorDockModel.Entertainers == 0
				&& mSectorDockModel.SpiceRoundsRemaining == 0) {
			desc
					.append("\n\nYou hear the crew complaining that there is nothing but rats and wind here -- not a cask of rum or a pretty girl anywhere ...");
		}
		if (mSectorDockModel.SpiceRoundsRemaining > 0) {
			desc
					.append(String
							.format(
									"\n\nThe barkeep tends the bar with %d casks of Rum -- costing only %s for the entire Crew. Purchasing the Crew a Rum-soaked evening in their cups will raise Morale.",
									mSectorDockModel.SpiceRoundsRemaining,
									Common.CalculateSpaceCurrency((spiceCost()))));

		}
		if (mSectorDockModel.Entertainers > 0) {
			desc
					.append(String
							.format(
									"\n\nThe barkeep points to a group of %d entertainers, and says they\'d take %s to keep the crew happy for the evening. The entertainment is another way to raise Morale, however, sometimes a Crew member or two may disappear -- disillusioned, chasing a lover, or conscripted into another crew.",
									mSectorDockModel.Entertainers,
									Common
											.CalculateSpaceCurrency((slutsCost()))));

		}
		if (mSectorDockModel.HallRumors > 0) {
			desc
					.append("\n\nOfficers, crew, Captains and drunks -- the crowd here may know about valuable things about weather, distant ports or rumors of shortages, storms or ice demons.");
		}
		// The extra rumor paragraph appears only for rumor type 10. The database connection is
		// opened before the description is generated.
		if (mRumorDockModel != null && (mRumorDockModel.Type == 10)) {
			connectDatabase();
			desc.append("\n\nOther sailors in port tip off the Captain -- there has been a "
				+ mRumorDockModel.GenerateDescription() );
		}
		((TextView) findViewById(R.id.sector_menu_docked_hall_desc)).setText(desc
				.toString());

		// Each action panel is hidden with GONE when its stock runs out. Recruiting also needs
		// room aboard (Crew below Crew_Maximum). Entertainment and rum need Credits strictly
		// greater than the cost, so having exactly the cost hides the panel. The recruit label
		// reads "free berths / recruits available".
		if (mSectorDockModel.HallRumors > 0) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_rumors_a))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_rumors_a))
					.setVisibility(View.GONE);
		}
		if (mSectorDockModel.HallContracts > 0) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_contracts_a))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_contracts_a))
					.setVisibility(View.GONE);
		}

		// Recruits
		if (mSectorDockModel.Recruits > 0
				&& mShipModel.Crew < mShipModel.Crew_Maximum) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_recruit_a))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_recruit_a))
					.setVisibility(View.GONE);
		}

		// Entertainment
		if (mSectorDockModel.Entertainers > 0
				&& mCharacterModel.Credits > slutsCost()) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_entertainment_a))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_entertainment_a))
					.setVisibility(View.GONE);
		}
		// Spice Rum
		if (mSectorDockModel.SpiceRoundsRemaining > 0
				&& mCharacterModel.Credits > spiceCost()) {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_spice_a))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.sector_menu_docked_hall_spice_a))
					.setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.game_ui_hall_entertainment_txt))
				.setText("Cost "
						+ Common.CalculateSpaceCurrency(slutsCost()));
		((TextView) findViewById(R.id.game_ui_hall_spice_txt))
				.setText("Cost "
						+ Common
								.CalculateSpaceCurrency(spiceCost()));
		((TextView) findViewById(R.id.game_ui_hall_recruit_txt))
				.setText((mShipModel.Crew_Maximum - mShipModel.Crew) + " / "
						+ mSectorDockModel.Recruits);
		((TextView) findViewById(R.id.game_ui_hall_rumors_txt))
				.setText("Avail: "
						+ mSectorDockModel.HallRumors);

		// Story blocks are rebuilt on every refresh. removeAllViews clears the previous pass so
		// items do not pile up each time populateData runs again.
		lazyLoadItems();
		// Blocks
		LayoutInflater inflater = getLayoutInflater();
		
		LinearLayout viewLayoutContainer = (LinearLayout) findViewById(R.id.sector_menu_docked_blocks);
		viewLayoutContainer.removeAllViews();

		// The cursor lists the block ids for the game's region. Column 0 is the key into
		// mBlocks.myBlockModels, so that map must already hold every block the cursor returns.
		Cursor blockCursor = mDbGameAdapter
				.readGameBlocksByRegion(mGame.RegionId);

		if (blockCursor.moveToFirst()) {
			while (false == blockCursor.isAfterLast()) {

				BlockModel activeBlock = mBlocks.myBlockModels
						.get(blockCursor.getInt(0));
				// A block is shown only when its trigger is a HallTrigger whose id matches this
				// dock and its precondition holds for the current states, items and reputation.
				// Skipped rows must still advance the cursor, or the loop would never end.
				GameLogger.PerformLog(activeBlock.toString());
				
				// if block is not for this location continue forward
				if ( ! (activeBlock.mTrigger instanceof HallTrigger)
						||  activeBlock.mTrigger.id != mSectorDockModel.Id ) {
					blockCursor.moveToNext();
					continue;
				}
				if ( activeBlock.mPrecondition.evalPreCond(mStates, mGame, mGame.ItemsArray, mRankModel.Rep, mDbGameAdapter ) ) {
				
					LinearLayout item = (LinearLayout) inflater
							.inflate(R.layout.sector_menu_docked_item, null);

					// wrap the title: break at the first space after every 10 characters
					StringBuilder titleBuilder = new StringBuilder(activeBlock.Name);
					// Title wrapping: each search starts 10 characters past the last break and
					// turns the first space it finds into a newline. Example: "The Old Salt
					// Merchant Guild" searches from index 10, finds the space at 12 and breaks
					// there. The next search, from 22, finds nothing, giving "The Old Salt" and
					// "Merchant Guild". A title with no space after index 10 stays on one line.
					int index = 0;
					while (index != -1) {
					    index = titleBuilder.indexOf(" ", index + 10);
					    if (index == -1)
					    	break;
					    titleBuilder.replace(index, index + 1, "\n");
					}
					((TextView) item.findViewById(R.id.dock_item_title))
							.setText(titleBuilder.toString());

					((TextView) item.findViewById(R.id.dock_item_txt))
							.setText("");

					ImageButton itemButton = (ImageButton) item
							.findViewById(R.id.dock_item_button);
					// A non-zero move_char in the postcondition is used as the image to load for
					// the button. Otherwise the recruit-sailors drawable is the fallback.
					if (activeBlock.mPostcondition.move_char != 0)
						itemButton.setImageBitmap(mImageManager.getBitmap(this,
								activeBlock.mPostcondition.move_char));
					else
						itemButton.setImageBitmap(mImageManager.getBitmap(this,
								R.drawable.recruit_sailors));
					// The click reconnects the database before processBlock, since the handler may
					// run long after populateData finished. It acts on the block captured for this
					// item.
					itemButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							connectDatabase();
							GameLogger.PerformLog("ACTIVE BLOCK: " + activeBlock.toString());
							processBlock(mRankModel.Rep, activeBlock);
						}
					});
					viewLayoutContainer.addView(item);
				}
				blockCursor.moveToNext();
			}
		}
		// The cursor is closed only after the whole loop, so every row is read before release.
		blockCursor.close();
	}

	/**
	 * Rum price grows with crew size: 150 per 50 crew, truncated to an int. For example, 120 crew
	 * gives 2.4 × 150 = 360, and 0 crew costs 0.
	 */
	private int spiceCost() {
		return ((int) ((mShipModel.Crew / 50.0F) * 150.0F));
	}

	/**
	 * Entertainment price scales the same way at 350 per 50 crew. For example, 120 crew gives 2.4
	 * × 350 = 840.
	 */
	private int slutsCost() {
		return ((int) ((mShipModel.Crew / 50.0F) * 350.0F));
	}

	/**
	 * Wires every button on the screen. It is called again after some child screens return, which
	 * sets fresh listeners over the old ones.
	 */
	private void bindButtons() {
		
		((Button) findViewById(R.id.sector_menu_status))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(v.getContext(),
								StatusMenuCharacterTab.class);
						KeepMusicOn = true;
						startActivity(myIntent);
					}
				});
		((Button) findViewById(R.id.show_sector_menu_docked_starport_desc))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggles between the description scroll and the horizontal menu, keeping
						// showDetailScroll in step. The back key depends on that flag to close the
						// description first.
						if (showDetailScroll) {
							showDetailScroll = false;
							((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
									.setVisibility(View.GONE);
							((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu))
									.setVisibility(View.VISIBLE);
						} else {
							showDetailScroll = true;
							((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
									.setVisibility(View.VISIBLE);
							((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu))
									.setVisibility(View.GONE);
						}
					}
				});
		((ImageButton) findViewById(R.id.sector_menu_docked_hall_contracts))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// One contract offer is used up as soon as the screen opens, whatever the
						// offer screen returns.
						mSectorDockModel.HallContracts--;
						Intent myIntent = new Intent(SectorMenu_Docked_Hall.this,
								Contract_Offer.class);
						myIntent.putExtra("dock_model_extra",
								mSectorDockModel);
						myIntent.putExtra("sector_model_extra",
								mRegionModel);
						myIntent.putExtra("ship_model_extra", mShipModel);
						myIntent.putExtra("character_model_extra",
								mCharacterModel);
						KeepMusicOn = true;
						startActivityForResult(myIntent,
								ACTIVITY_CONTRACT_OFFER);
					}
				});
		((ImageButton) findViewById(R.id.sector_menu_docked_hall_rumors))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(SectorMenu_Docked_Hall.this,
								Rumor_Offer.class);
						myIntent.putExtra("dock_model_extra",
								mSectorDockModel);
						myIntent.putExtra("sector_model_extra",
								mRegionModel);
						myIntent.putExtra("character_model_extra",
								mCharacterModel);
						myIntent.putExtra("purple_rain", 0);
						KeepMusicOn = true;
						startActivityForResult(myIntent,
								ACTIVITY_RUMOR_OFFER);
					}
				});
		((ImageButton) findViewById(R.id.sector_menu_docked_hall_recruit))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Nothing happens, and no turn passes, when there are no recruits.
						// Otherwise one turn is spent and an encounter roll follows, even if the
						// ship had no free berth.
						if (mSectorDockModel.Recruits > 0) {
							// What is the maximum number of crew I can hire?
							int crewNeeded = mShipModel.Crew_Maximum - mShipModel.Crew;
							int deserted = 0;
							// If there is a lot of negative rep, a lot of the recruits
							// _should_ walk away
							if (0 > mRankModel.Rep) {
								// With negative reputation, each recruit walks away on their own
								// roll. The chance is |Rep| percent, capped at 90. For example,
								// Rep −30 with 10 recruits gives each a 30% chance, about 3
								// leaving on average.
								for (int n=0; n<mSectorDockModel.Recruits; n++)
									if (MathUtil.RND.nextInt(100) < 
											Math.min(90, Math.abs(mRankModel.Rep)))
										deserted++;
							}
							mSectorDockModel.Recruits -= deserted;
							// When more recruits remain than free berths, the ship is filled to
							// its maximum and the rest stay in the hall. An equal count falls to
							// the next branch, which takes everyone. With no free berth
							// (crewNeeded ≤ 0), neither branch runs and the crew is unchanged.
							if (crewNeeded > 0
									&& mSectorDockModel.Recruits > crewNeeded) {
								mShipModel.Crew = mShipModel.Crew_Maximum;
								mSectorDockModel.Recruits -= crewNeeded;
								if (deserted > 0) {
										Toaster.ShowRationsToast(
										SectorMenu_Docked_Hall.this,
										MessageFormat.format("After hearing of " +
												"your bad Reputation, {0} of the " +
												"recruits walk away. {1} new men " +
												"and women stay to join your Ship.", 
												deserted,
												crewNeeded),
										R.drawable.cards);
								} else {
										Toaster.ShowRationsToast(
											SectorMenu_Docked_Hall.this,
											MessageFormat.format("{0} new crew join " +
													"your Ship.",
													crewNeeded),
											R.drawable.cards);
								}
								mDbGameAdapter.updateShip_Crew(mShipModel.Id,
										mShipModel.Crew, mShipModel.Crew_Maximum);
							} else if (crewNeeded > 0
									&& mSectorDockModel.Recruits <= crewNeeded) {
								// Every remaining recruit fits, so all of them join and the hall's
								// recruit count drops to zero. The toast is shown before the crew
								// is added, reading the count while it is still set.
								if (deserted > 0) {
										Toaster.ShowRationsToast(
										SectorMenu_Docked_Hall.this,
										MessageFormat.format("After hearing of " +
												"your bad Reputation, {0} of the " +
												"recruits walk away. {1} new men " +
												"and women stay to join your Ship.", 
												deserted,
												mSectorDockModel.Recruits),
										R.drawable.cards);
								} else {
										Toaster.ShowRationsToast(
											SectorMenu_Docked_Hall.this,
											MessageFormat.format("{0} new men and women " +
													"join your Ship. A toast to the new sailors!",
													mSectorDockModel.Recruits),
											R.drawable.cards);
								}
								mShipModel.Crew += mSectorDockModel.Recruits;
								mSectorDockModel.Recruits = 0;
								mDbGameAdapter.updateShip_Crew(mShipModel.Id,
										mShipModel.Crew, mShipModel.Crew_Maximum);
							}

							// The turn is advanced and saved on every recruit action that got past
							// the zero-recruit check, including when no one joined.
							mCharacterModel.Turn++;
							mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id,
									mCharacterModel.Turn);
							rollEncounterChance();
						}
					}
				});
		((ImageButton) findViewById(R.id.sector_menu_docked_hall_entertainment))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// One entertainer group is used up before any roll, and the price is taken
						// from the crew size before any losses that evening.
						mSectorDockModel.Entertainers--;
						int mSlutsCost = slutsCost();
						// Success compares a roll bounded by Intimidate + Negotiate + twice
						// GameDifficult against a roll bounded by five times the character level
						// plus one. Higher skills favour success, and higher levels work against
						// it. The full price is paid on both outcomes.
						if (Common.TheDice.nextInt(mCharacterModel.Intimidate
								+ mCharacterModel.Negotiate
								+ (mCharacterModel.GameDifficult * 2)) > Common.TheDice
								.nextInt((mCharacterModel.CharacterGameLevel() * 5) + 1)) {
							mCharacterModel.Credits -= mSlutsCost;
							// Morale rises by one only while below 7, so 7 is its ceiling. At the
							// ceiling, the mate officer speaks instead, unless the
							// mate_officer_morale preference is set.
							if (mShipModel.ShipMorale < 7) { mShipModel.ShipMorale++; mDbGameAdapter
									.updateShip_Morale(mShipModel.Id,
											mShipModel.ShipMorale);
								Toaster
										.ShowRationsToast(
												SectorMenu_Docked_Hall.this,
												"The crew is well entertained and enjoys " +
												"your hospitality.",
												R.drawable.cards);
							} else {
								if (mCharacterModel.hasMateOfficer && !mPrefs.getBoolean("mate_officer_morale", false) ) {
									Toaster
										.ShowOfficerToast(
												SectorMenu_Docked_Hall.this,
												"The Crew has had a nice vacation " +
												"but they\u2019" +
												"have been entertained enough " +
												"to return to the Ship.",
												GameCharacterModel.OFFICER_IMAGES[1]);
								} else {
						Toaster.ShowRationsToast(
								SectorMenu_Docked_Hall.this,
								"The crew has another good evening in port.",
								R.drawable.cards);
								}
							}
							mDbGameAdapter.updateCharacterCredits(
									mCharacterModel.Id, mCharacterModel.Credits);
						} else {
							mCharacterModel.Credits -= mSlutsCost;
							mDbGameAdapter.updateCharacterCredits(
									mCharacterModel.Id, mCharacterModel.Credits);
						}
						// there is an extra cost here --- something happened in
						// the course of your revelry
						if (Common.TheDice.nextInt(mCharacterModel.Tactics
								+ mCharacterModel.Intimidate
								+ (mCharacterModel.GameDifficult * 2)) < Common.TheDice
								.nextInt((mCharacterModel.CharacterGameLevel() * 5) + 1)) {
							// A second contest, on Tactics + Intimidate, decides whether crew go
							// missing. For morale 7 the draw is 0–7; with integer division by 5
							// that gives roll 0 for draws 0–4 and 1 for draws 5–7. Credits below
							// 500 halve the roll.
							float roll = Common.TheDice
									.nextInt(mShipModel.ShipMorale + 1) / 5;
							if (mCharacterModel.Credits < 500) {
								roll = roll / 2f;
							}
							// The loss is a fifth of the crew times the roll, rounded. For
							// example, 100 crew with roll 1 loses 20, or 10 if the roll was
							// halved. Only a non-zero loss is announced and saved.
							int crewLoss = Math.round((mShipModel.Crew / 5f)
									* roll);
							mShipModel.Crew -= crewLoss;
							if (crewLoss > 0) {
								Toaster
										.ShowRationsToast(
												SectorMenu_Docked_Hall.this,
												MessageFormat
														.format(
																"Over the evening, {0} Crew disappear -- unhappy with your " +
												"leadership, chasing a woman, or snatched by a " +
												"spot of trouble.",
																crewLoss),
												R.drawable.cards);
								mDbGameAdapter.updateShip_Crew(mShipModel.Id,
										mShipModel.Crew, mShipModel.Crew_Maximum);
							}
						}
						// One turn always passes, and a draw above 4 from a range that shrinks as
						// difficulty rises adds a second. So an evening of entertainment costs one
						// or two turns.
						if (Common.TheDice.nextInt(12 - mCharacterModel.GameDifficult) > 4) {
							mCharacterModel.Turn++;
						}
						mCharacterModel.Turn++;
						mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id,
								mCharacterModel.Turn);

						// The button is disabled once entertainers run out or the next price can't
						// be met. populateData may later hide the whole panel by the same test.
						if (mSectorDockModel.Entertainers == 0
								|| mCharacterModel.Credits < slutsCost()) {
							((ImageButton) findViewById(R.id.sector_menu_docked_hall_entertainment))
									.setEnabled(false);
						}
						rollEncounterChance();
					}
				});
		((ImageButton) findViewById(R.id.sector_menu_docked_hall_spice))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// One rum cask is used up before the roll.
						mSectorDockModel.SpiceRoundsRemaining--;
						// The rum uses Tactics + Intimidate for its success roll. Its price is
						// fixed here, before any later change to the crew.
						int spiceCost = spiceCost();
						// on a successful roll the rum raises morale
						if (Common.TheDice.nextInt(mCharacterModel.Tactics
								+ mCharacterModel.Intimidate
								+ (mCharacterModel.GameDifficult * 2)) > Common.TheDice
								.nextInt((mCharacterModel.CharacterGameLevel() * 5) + 1)) {
							// The same ceiling of 7 applies to morale here as with entertainment.
							if (mShipModel.ShipMorale < 7) {
								mShipModel.ShipMorale++;
								mDbGameAdapter.updateShip_Morale(
										mShipModel.Id, mShipModel.ShipMorale);
								Toaster
										.ShowRationsToast(
												SectorMenu_Docked_Hall.this,
												"The crew uproariously applaud the " +
												"Captain's generosity with a toast of " +
												"spice rum.",
												R.drawable.cards);
							} else {
								if (mCharacterModel.hasMateOfficer && !mPrefs.getBoolean("mate_officer_morale", false) ) {
									Toaster
										.ShowOfficerToast(
												SectorMenu_Docked_Hall.this,
												"Even though they don't know it, the " +
												"Crew is ready to return to the Ship. " +
												"They've had enough time in their " +
												"cups to satisfy their appetites. " +
												"I suggest we return to profitable work.",
												GameCharacterModel.OFFICER_IMAGES[1]);
								} else {
							Toaster.ShowRationsToast(
									SectorMenu_Docked_Hall.this,
									"The crew enjoys your hospitality.",
									R.drawable.cards);
								}
							}
							mCharacterModel.Credits -= spiceCost;
							mDbGameAdapter.updateCharacterCredits(
									mCharacterModel.Id, mCharacterModel.Credits);
						// the evening may cost an extra turn
							if (Common.TheDice.nextInt(15 - mCharacterModel.GameDifficult) > 4) {
								// On success, a draw above 4 from 15 minus difficulty may cost a
								// turn. A failed roll spends no turn at all, only the money.
								mCharacterModel.Turn++;
								mDbGameAdapter.updateCharacterTurn(
										mCharacterModel.Id, mCharacterModel.Turn);
							}
						} else {
							mCharacterModel.Credits -= spiceCost;
							mDbGameAdapter.updateCharacterCredits(
									mCharacterModel.Id, mCharacterModel.Credits);
						}
						
						// The button is disabled once the casks run out or credits fall below the
						// price.
						if (mSectorDockModel.SpiceRoundsRemaining == 0
								|| mCharacterModel.Credits < spiceCost()) {
							((ImageButton) findViewById(R.id.sector_menu_docked_hall_spice))
									.setEnabled(false);
						}
						rollEncounterChance();
					}
				});
		((Button) findViewById(R.id.sector_menu_cancel))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						saveAndFinish();
						KeepMusicOn = true;
					}
				});
	}

	/** Sometimes when you walk into a bar -- you run trouble. */
	protected void rollEncounterChance() {
		// A draw below 15 out of 100 gives about a 15% chance of trouble. The encounter screen
		// receives the dock model and location code 2. In that case the screen is not redrawn
		// here; that waits for the encounter's result.
		if (MathUtil.RND.nextInt(100) < 15) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("dock_model_extra", mSectorDockModel);
			Intent bar = new Intent(this, EncounterMediator.class);
			bar.putExtras(bundle);
			bar.putExtra("encounter_location", 2);
			startActivityForResult(bar, Codes.Request.ACTIVITY_SCREEN_ENCOUNTER);
		} else {
			populateData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; a cancelled child screen leaves the current models
		// and views as they are.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// The contract screen returns no dock model; the game state is reloaded through
			// connectGame before the encounter roll.
			case ACTIVITY_CONTRACT_OFFER:
				connectGame();
				rollEncounterChance();
				break;

			// The rumor screen returns an updated dock model, which replaces the local one so
			// later saves include its changes.
			case ACTIVITY_RUMOR_OFFER:
				connectGame();
				mSectorDockModel = (SectorDockModel) data
						.getExtras().getSerializable("dock_model_extra");
				rollEncounterChance();
				break;
			// The dock model is replaced before connectGame here, the reverse of the rumor branch.
			// The buttons are rebound afterwards.
			case ACTIVITY_DOCTOR:
				mSectorDockModel = (SectorDockModel) data
					.getExtras().getSerializable("dock_model_extra");
				connectGame();
				rollEncounterChance();
				bindButtons();
				break;
			// Request codes 20 and 40 are not among this class's constants. Both reload the game
			// and redraw; 20 also rebinds the buttons.
			case 20:
				GameLogger.PerformErrorLog("TAVERN GOT RESULT ------ !!!!");
				connectGame();
				populateData();
				bindButtons();
				break;
			case 40:
				connectGame();
				populateData();
				break;
			}
		}
	}

	/**
	 * Returns the dock, ship and character models to the caller with RESULT_OK, so the caller can
	 * pick up recruits, crew, morale, credits and turn.
	 */
	private void saveAndFinish() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("dock_model_extra", mSectorDockModel);
		bundle.putSerializable("ship_model_extra", mShipModel);
		bundle.putSerializable("character_model_extra", mCharacterModel);
		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult(RESULT_OK, mIntent);
		finish();
		KeepMusicOn = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Only the first back press is handled; held-key repeats go to the superclass. An open
		// description is closed first, and a second press saves and leaves.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (showDetailScroll) {
				showDetailScroll = false;
				((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
						.setVisibility(View.GONE);
				((HorizontalScrollView) findViewById(R.id.sector_menu_docked_starport_menu))
						.setVisibility(View.VISIBLE);
				result = true;
			} else {
				saveAndFinish();
				KeepMusicOn = true;
				result = true;
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
