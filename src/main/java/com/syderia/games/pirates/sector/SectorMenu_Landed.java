/*
 * Runs the screen for a ship landed on a planet surface in a sector. onCreate reads the land model
 * from the intent, picks a stormy or calm background from the sector rumor type, fills the screen
 * through populateData and binds the buttons. The explore, gather, stash and repair actions each
 * spend rations through doSuppliesUse and then open a child screen for a result. onActivityResult
 * either reloads the returned models and repopulates, or routes a death result through the death
 * screen and back to the caller. Leaving by cancel or back goes through saveAndFinish, which
 * caches the land model and regenerates rumor deltas.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.combat.CombatMenu_Defeat_Death;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.StashModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.trigger.LandTrigger;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;

public class SectorMenu_Landed extends SectorMenuBase {

	/**
	 * Land being visited. It is read from "land_model_extra" in onCreate, replaced by the copy
	 * returned from child screens, and stored in Cache.SectorLandCache under its Id when leaving.
	 */
	private SectorLandModel mSectorLandModel;
	/**
	 * Stays null when fetchEvent_Land returns no row. It is passed to child screens as the
	 * "rumors" extra, and its Type decides whether the stash button is hidden.
	 */
	private RumorLandModel mRumorLandModel;
	/**
	 * First contract row for this character and region. It is assigned only when a row exists, so
	 * a later populateData that finds no row keeps the earlier value.
	 */
	private ContractModel mContractModel;

	/**
	 * Request codes that onActivityResult uses to tell which child screen returned.
	 */
	public static final int ACTIVITY_EXPORE = 1;
	public static final int ACTIVITY_HIDE = 2;
	public static final int ACTIVITY_SEARCH = 3;
	public static final int ACTIVITY_GATHER = 4;
	private static final int ACTIVITY_CONTRACT = 5;
	private static final int ACTIVITY_DEATH = 6;
	private static final int ACTIVITY_REPAIR = 7;
	protected static final int ACTIVITY_OFFICERS = 8;
	protected static final int ACTIVITY_STASH = 9;

	// Result code used to signal the captain's death
	private static final int RESULT_DEAD = 999;


	/**
	 * Set to true while the description scroll view is shown; the description button flips it on
	 * each press.
	 */
	protected boolean showDetailScroll = false;



	/**
	 * Steps run in a fixed order: the land model must be read before populateData, which
	 * dereferences it. TurnResultsMessage is cleared before GenerateRumorDeltas so the toast shows
	 * only text set since.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sector_menu_landed);

		setupPageContainer();

		// Throws NullPointerException if the starting intent carries no extras.
		mSectorLandModel = (SectorLandModel) getIntent().getExtras().getSerializable("land_model_extra");

		// When no sector rumor row exists, a default RumorSectorModel is used, so Type can always
		// be read below.
		Cursor r = mDbGameAdapter.fetchEvent_Sector(mRegionModel.mId, mCharacterModel.Id);
		if (!r.isAfterLast()) {
			mRumorSectorModel = new RumorSectorModel(r);
		}
		else
		{
			mRumorSectorModel = new RumorSectorModel();
		}
		r.close();

		// Rumor types 6, 7 and 0 give the stormy background; any other value gives the calm one.
		if (mRumorSectorModel.Type == 6 || mRumorSectorModel.Type == 7 || mRumorSectorModel.Type == 0)
			findViewById(R.id.container1).setBackgroundResource(R.drawable.bridge_ashore_stormy);
		else
			findViewById(R.id.container1).setBackgroundResource(R.drawable.bridge_ashore_calm);

		populateData();
		bindButtons();

		RuleModel.TurnResultsMessage = "";
		ApGameDataManager.GenerateRumorDeltas(mDbGameAdapter, mShipModel, mCharacterModel, mRegionModel);
		Toaster.ShowRepToast(this, RuleModel.TurnResultsMessage, R.drawable.globe);
	}

	/**
	 * Rebuilds the whole screen from the current models. It runs from onCreate and again each time
	 * a child screen returns OK, so every step must be safe to repeat.
	 */
	@Override
	protected void populateData() {
		Cursor cc = mDbGameAdapter.fetchCharacterContracts(mCharacterModel.Id, mRegionModel.mId);
		if (!cc.isAfterLast()) {
			mContractModel = new ContractModel(cc);
		}
		cc.close();

		// Repair is shown only when at least one of hull, engines or solar is below half of its
		// maximum.
		if (mShipModel.Hull >= mShipModel.Hull_Maximum/2 && mShipModel.Engines >= mShipModel.Engines_Maximum/2
				&& mShipModel.Solar >= mShipModel.Solar_Maximum/2)
		{
			((Button)findViewById(R.id.sector_menu_landed_repair)).setVisibility(View.INVISIBLE);
		}
		else
		{
			((Button)findViewById(R.id.sector_menu_landed_repair)).setVisibility(View.VISIBLE);
		}


		// Setup the sector flag
		((ImageView)findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mRegionModel.mZone,getResources())));
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorLandModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

		// Danger is used as an index into DANGER_LEVELS, so it must fall inside that array. The
		// same rule applies to the explore, harvest and cache ratings below.
		String desc = String.format(getString(R.string.you_have_dropped_into_the_atmosphere_of_s_and_have_landed_your_ship), getString(mRegionModel.mNameRes),
				mSectorLandModel.DisplayName,
				MessageModel.DANGER_LEVELS[mSectorLandModel.Danger]);
		Cursor r = mDbGameAdapter.fetchEvent_Land(mSectorLandModel.Id, mCharacterModel.Id);
		if (!r.isAfterLast()) {
			mRumorLandModel = new RumorLandModel(r);
		}
		r.close();

		if (mRumorLandModel != null) {
			desc += MessageFormat.format("\n\n" + getString(R.string.while_inbound_from_space_the_captain), mRumorLandModel.GenerateDescription(slCat));

			// The first time the land rumor is shown, it is marked known in the database and a
			// note toast appears.
			if (mRumorLandModel.CharacterKnows == false) {
				mDbGameAdapter.updateEvent_Land_ToKnown(mCharacterModel.Id, mRumorLandModel.LandId);
				Toaster.ShowOperationToast(this, getString(R.string.the_captain_has_made_note), R.drawable.flag);
			}
		}

		// Prince bounties
		if ((mRumorLandModel != null && ((mRumorLandModel.Type == 7 && !mCharacterModel.hasSmugOfficer)
				|| (mRumorLandModel.Type == 6 && !mCharacterModel.hasVetOfficer)))
				&& getPackageName().contains("elite") && mCharacterModel.hasOfficerSpace)
			((Button)findViewById(R.id.sector_menu_docked_prince_officers)).setVisibility(View.VISIBLE);
		else
			((Button)findViewById(R.id.sector_menu_docked_prince_officers)).setVisibility(View.INVISIBLE);

		((TextView) findViewById(R.id.explore_desc)).setText(String.format(
				getString(R.string.the_ruins_and_ancient_structures_of_the_area), MessageModel.EXPLORE_LEVELS[mSectorLandModel.ExplorerRating]));
		((TextView) findViewById(R.id.gather_desc)).setText(
				String.format(getString(R.string.the_harvest_this_year_according_to_your_knowledge), MessageModel.HARVEST_LEVELS[mSectorLandModel.GatherRating]));
		((TextView) findViewById(R.id.cache_desc)).setText(String.format(
				getString(R.string.the_s_area_does_have_some_legends_and_stories_around_it_as_being_a_place_of_caches_and_hidden_tombs), mSectorLandModel.DisplayName,
				MessageModel.CACHE_LEVELS[mSectorLandModel.CacheRating]));
		((TextView) findViewById(R.id.land_desc)).setText(desc);

		// Explore is shown, in bold, only when a contract exists whose ContractAction is 0. With
		// no contract, or any other action, the button is hidden.
		if (mContractModel != null)
		{
			if (mContractModel.ContractAction == 0)
			{
				((Button) findViewById(R.id.sector_menu_landed_explore)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			}
			else
			{
				((Button) findViewById(R.id.sector_menu_landed_explore)).setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			((Button) findViewById(R.id.sector_menu_landed_explore)).setVisibility(View.INVISIBLE);
		}

		((Button)findViewById(R.id.sector_menu_docked_prince_officers)).setVisibility(View.INVISIBLE);

		// The stash is hidden for land with CacheRating below 1, or when the land rumor has type
		// 4.
		if (mSectorLandModel.CacheRating < 1 || (mRumorLandModel != null && mRumorLandModel.Type == 4))
			((Button) findViewById(R.id.sector_menu_landed_stash)).setVisibility(View.INVISIBLE);

		
		lazyLoadItems();

		LayoutInflater lif = getLayoutInflater();
		LinearLayout ll;
		final LinearLayout viewLayoutContainer = (LinearLayout) this.findViewById(R.id.sector_menu_docked_blocks);
		// Clears the rows added by the previous call, so repeated populateData runs do not
		// duplicate blocks.
		viewLayoutContainer.removeAllViews();

		// Walks every block of the game's region. Column 0 holds the block id, which is looked up
		// in mBlocks.myBlockModels.
		Cursor b = mDbGameAdapter.readGameBlocksByRegion(mGame.RegionId);
		if (b.moveToFirst()) {
			while (!b.isAfterLast()) {
				final BlockModel activeBlock = mBlocks.myBlockModels.get(b.getInt(0));
				GameLogger.PerformLog(activeBlock.toString());

				// A block gets a row only when its trigger is a LandTrigger whose id equals
				// mSectorDockModel.Id and its precondition passes for the current states, items
				// and reputation.
				if (activeBlock.mTrigger instanceof LandTrigger && activeBlock.mTrigger.id == mSectorDockModel.Id && activeBlock.mPrecondition.evalPreCond(this.mStates, this.mGame, this.mGame.ItemsArray, this.mRankModel.Rep, this.mDbGameAdapter)) {
					ll = (LinearLayout) lif.inflate(R.layout.sector_menu_docked_item, null);

					// Wrap long block names onto several lines
					StringBuilder sb = new StringBuilder(activeBlock.Name);
					// Each search starts 10 characters past the last break and turns the next
					// space into a newline. For "Search the old ruins north", the space at 10 and
					// then the space at 20 are replaced, giving "Search the", "old ruins",
					// "north".
					int i = 0;
					while ((i = sb.indexOf(" ", i + 10)) != -1) {
						sb.replace(i, i + 1, "\n");
					}
					((TextView) ll.findViewById(R.id.dock_item_title)).setText(sb.toString());

					((TextView) ll.findViewById(R.id.dock_item_txt)).setText("");

					ImageButton img = (ImageButton) ll.findViewById(R.id.dock_item_button);
					// A nonzero move_char is used as the drawable for the row icon; zero falls
					// back to the recruit_sailors image.
					if (activeBlock.mPostcondition.move_char != 0)
						img.setImageBitmap(mImageManager.getBitmap(this, activeBlock.mPostcondition.move_char));
					else
						img.setImageBitmap(mImageManager.getBitmap(this, R.drawable.recruit_sailors));


					img.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							SectorMenu_Landed.this.connectDatabase();

							GameLogger.PerformLog("ACTIVE BLOCK: " + activeBlock.toString());

							// activeBlock is final and captured per row, so each listener
							// processes its own block with the reputation current at click time.
							SectorMenu_Landed.this.processBlock(SectorMenu_Landed.this.mRankModel.Rep, activeBlock);
						}
					});

					viewLayoutContainer.addView(ll);

				}

				// The cursor advances on every pass, whether or not the block matched, so the loop
				// always ends.
				b.moveToNext();
			}
		}
		b.close();

	}



	/**
	 * Rations needed equal Crew / (45 + 2 × Intimidate). Crew 300 with Intimidate 5 gives about
	 * 5.45, which is used as is. Crew 400 with Intimidate 0 gives about 8.89; that is above 6, so
	 * it becomes 5.54 + 0.89 = 6.43 in zone 0, or 3.84 + 0.89 = 4.73 elsewhere. On difficulty 1 or
	 * lower, 1 more is added.
	 */
	private void doSuppliesUse(View v)
	{

		float rationsNeeded = mShipModel.Crew / (45.0f + (mCharacterModel.Intimidate * 2));
		if (rationsNeeded > 6)
		{
			if (mRegionModel.mZone == 0)
				rationsNeeded = (float) (5.54f + (rationsNeeded - Math.floor(rationsNeeded)));
			else
				rationsNeeded = (float) (3.84f + (rationsNeeded - Math.floor(rationsNeeded)));
			if (mCharacterModel.GameDifficult <= 1)
				rationsNeeded += 1f;
		}
		// When useRations reports success, the ship's updated ration fields are written to the
		// database, and nothing else happens.
		if (mShipModel.useRations(rationsNeeded))
		{
			mDbGameAdapter.updateShip_UnpackRations(mShipModel.Id, mShipModel.ShipRations, mShipModel.Hold_Rations);
		}
		else
		{
			// When rations run short, a false CheckMorale result costs luxury rations or morale. A
			// true result applies crew deaths.
			if (mGameModel.CheckMorale(mShipModel.Crew, mShipModel.ShipMorale,
					mCharacterModel.Charisma, mCharacterModel.Wisdom, mCharacterModel.Negotiate,
					mCharacterModel.Intimidate, mShipModel.Crew_Maximum) == false)
			{
				// use some luxury rations
				if (mShipModel.Hold_Lux_Rations > mShipModel.Crew/60f)
				{
					int x = (int) (mShipModel.Crew/60f);
					if (x == 0) x = 1;
					else if (x > 3) x = 3;
					mShipModel.Hold_Lux_Rations -= x;
					mDbGameAdapter.updateShip_Lux_Rations(mShipModel.Id, mShipModel.Hold_Lux_Rations);

				}
				else
				{
					// Morale drops by one and is saved. Above 2 the warning is about supplies, at
					// 1 or 2 it is about morale, and at 0 or below no toast is shown.
					mShipModel.ShipMorale--;
					mDbGameAdapter.updateShip_Morale(mShipModel.Id, mShipModel.ShipMorale);

					if (mShipModel.ShipMorale > 2)
					{
						Toaster.ShowRationsToast(this, getString(R.string.water_fuel_critically_low_and_morale_drops), R.drawable.wanted);
					}
					else if (mShipModel.ShipMorale > 0)
					{
						Toaster.ShowRationsToast(this, getString(R.string.morale_critically_low), R.drawable.wanted);
					}
				}
			}
			else
			{
				// Deaths are subtracted only when fewer than the whole crew, so this step never
				// takes the crew to zero. The crew is saved either way, and the toast reports the
				// dead count whenever it is above zero.
				int dead = mGameModel.CheckDead(mShipModel.Crew);
				if (dead < mShipModel.Crew)
					mShipModel.Crew -= dead;
				
				mDbGameAdapter.updateShip_Crew(mShipModel.Id, mShipModel.Crew, mShipModel.Crew_Maximum);

				if (dead > 0)
				{
					Toaster.ShowExtremeHazardToast(this, MessageFormat.format(getString(R.string.water_fuel_critical), dead), R.drawable.wanted);
				}
			}
		}

	}

	/**
	 * Explore, gather, stash and repair each call connectDatabase and then doSuppliesUse, so every
	 * shore action costs rations before its screen opens. The status and description buttons cost
	 * nothing.
	 */
	private void bindButtons() {

		Button statusButton = (Button) findViewById(R.id.sector_menu_status);
		statusButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(SectorMenu_Landed.this, StatusMenuCharacterTab.class);
				KeepMusicOn = true;
				startActivity(myIntent);
			}
		});

		final Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
		abortButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Cancel leaves the same way as the back key.
				saveAndFinish();
			}
		});

		((Button) findViewById(R.id.show_sector_menu_docked_starport_desc)).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (showDetailScroll) {
					showDetailScroll = false;
					((ScrollView) SectorMenu_Landed.this.findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.GONE);

				} else {
					showDetailScroll = true;
					((ScrollView) SectorMenu_Landed.this.findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.VISIBLE);
				}
			}
		});

		Button eButton = (Button) findViewById(R.id.sector_menu_landed_explore);
		eButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SectorMenu_Landed.this.connectDatabase();

				// With an explore contract (ContractAction 0), explore opens the contract attempt
				// instead of the explore screen.
				if (mContractModel != null && mContractModel.ContractAction == 0)
				{
					doSuppliesUse(v);
					startContract(v);
				}
				else
				{
					doSuppliesUse(v);
					Intent myIntent = new Intent(SectorMenu_Landed.this, SectorMenu_Landed_Explore.class);
					myIntent.putExtra("dock_model_extra",mSectorLandModel);
					myIntent.putExtra("rumors", mRumorLandModel);
					KeepMusicOn = true;
					startActivityForResult(myIntent,ACTIVITY_EXPORE);
				}
			}
		});

		Button gButton = (Button) findViewById(R.id.sector_menu_landed_gather);
		gButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SectorMenu_Landed.this.connectDatabase();
				doSuppliesUse(v);
				Intent myIntent = new Intent(SectorMenu_Landed.this, SectorMenu_Landed_Gather.class);
				myIntent.putExtra("dock_model_extra",mSectorLandModel);
				myIntent.putExtra("rumors", mRumorLandModel);
				KeepMusicOn = true;
				startActivityForResult(myIntent,ACTIVITY_GATHER);
			}
		});

		Button hButton = (Button) findViewById(R.id.sector_menu_landed_stash);
		hButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SectorMenu_Landed.this.connectDatabase();
				doSuppliesUse(v);

				Cursor c = mDbGameAdapter.fetchStash(mCharacterModel.Id, mSectorLandModel.Id);
				StashModel mStashModel;
				// With no stash yet at this land, an empty one is created from a default
				// StashModel. The turn then advances by one and a log entry records the burial.
				if (c.isAfterLast())
				{
					mStashModel = new StashModel();

					mStashModel.Id = SectorMenu_Landed.this.mDbGameAdapter.createStash(mSectorLandModel.Id,
							mCharacterModel.Id,
							mCharacterModel.Turn,
							mStashModel.Hold_Artifacts,
							mStashModel.Hold_Chemicals,
							mStashModel.Hold_Clothing,
							mStashModel.Hold_Crystals,
							mStashModel.Hold_Electronics,
							mStashModel.Hold_Lux_Rations,
							mStashModel.Hold_Metals,
							mStashModel.Hold_Plants,
							mStashModel.Hold_Rations,
							mStashModel.Hold_Records,
							mStashModel.Hold_Spice,
							mStashModel.Hold_Vodka,
							mStashModel.Hold_Weapons,
							mStashModel.Credits);

					// The turn advance is saved right away, so the log entry below is written
					// under the new turn.
					mCharacterModel.Turn++;
					mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);


					String byr_msg = MessageFormat.format("We have buried a cache of valuable goods inland near {0}. We will return to {1} soon to reclaim the cache.",getString(mRegionModel.mNameRes),mSectorLandModel.DisplayName);
					mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, byr_msg);

					Intent myIntent = new Intent(v.getContext(), SectorMenu_Landed_Stash.class);
					myIntent.putExtra("stash_model", mStashModel);
					startActivityForResult(myIntent,ACTIVITY_STASH);
					KeepMusicOn = true;
				}
				else
				{
					// An existing stash is loaded from the cursor and sent along with the land
					// model and the rumor.
					mStashModel = new StashModel(c);

					Intent myIntent = new Intent(v.getContext(), SectorMenu_Landed_Stash.class);
					myIntent.putExtra("stash_model", mStashModel);
					myIntent.putExtra("dock_model_extra",mSectorLandModel);
					myIntent.putExtra("rumors",mRumorLandModel);
					startActivityForResult(myIntent,ACTIVITY_STASH);
					KeepMusicOn = true;
				}

				// The cursor is closed after both branches, since both read from it or test it
				// first.
				c.close();
			}
		});

		Button jButton = (Button) findViewById(R.id.sector_menu_landed_repair);
		jButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SectorMenu_Landed.this.connectDatabase();
				doSuppliesUse(v);
				Intent myIntent = new Intent(SectorMenu_Landed.this, SectorMenu_Landed_Repairs.class);
				myIntent.putExtra("dock_model_extra",mSectorLandModel);
				myIntent.putExtra("rumors", mRumorLandModel);
				KeepMusicOn = true;
				startActivityForResult(myIntent,ACTIVITY_REPAIR);
			}
		});
	}

	/**
	 * Checks run in order. RESULT_DEAD from any child except the death screen opens the death
	 * screen. OK from explore, gather, hide, search or repair reloads the models and repopulates.
	 * Any return from the death screen finishes with RESULT_DEAD. OK from a contract finishes with
	 * OK. Other results, such as from the stash, change nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode != ACTIVITY_DEATH && resultCode == RESULT_DEAD) {
			Intent myIntent = new Intent(this, CombatMenu_Defeat_Death.class);
			myIntent.putExtra("ship_model_extra", mShipModel);
			// The same ship model is sent as both the first and second ship.
			myIntent.putExtra("ship2_model_extra", mShipModel);
			myIntent.putExtra("character_model_extra", mCharacterModel);
			KeepMusicOn = true;
			startActivityForResult(myIntent, ACTIVITY_DEATH);

		} else if (resultCode == Activity.RESULT_OK
				&& (requestCode == ACTIVITY_EXPORE || requestCode == ACTIVITY_GATHER || requestCode == ACTIVITY_HIDE
				|| requestCode == ACTIVITY_SEARCH || requestCode == ACTIVITY_REPAIR))
		{
			// Assumes data is not null and carries the land, ship and character extras; these
			// replace the models held here.
			Bundle extras = data.getExtras();
			mSectorLandModel = (SectorLandModel) extras.getSerializable("land_model_extra");

			mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
			mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");

			// The connection is opened before populateData, which runs several database queries.
			connectDatabase();
			populateData();

		} else if (requestCode == ACTIVITY_DEATH) {
			setResult(RESULT_DEAD);
			finish();
			KeepMusicOn = true;
		} else if (requestCode == ACTIVITY_CONTRACT && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
			KeepMusicOn = true;
		}
	}

	/**
	 * Only the first press of back saves and finishes, and it returns true to consume the key.
	 * Repeated presses and all other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean super_result = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveAndFinish();
			KeepMusicOn = true;
		} else
			super_result = super.onKeyDown(keyCode, event);
		return super_result;
	}

	/**
	 * The contract is sent under the "game_model_extra" key. RESULT_OK from the attempt also
	 * finishes this screen with OK.
	 */
	protected void startContract(View v)
	{
		Intent myIntent = new Intent(this, Contract_Attempt.class);
		myIntent.putExtra("sector_model_extra", mRegionModel);
		myIntent.putExtra("character_model_extra", mCharacterModel);
		myIntent.putExtra("ship_model_extra", mShipModel);

		myIntent.putExtra("game_model_extra", mContractModel);
		KeepMusicOn = true;
		startActivityForResult(myIntent, ACTIVITY_CONTRACT);
	}

	/**
	 * The result is set before finish so the caller receives OK. Rumor deltas are generated again
	 * on leaving, with the message cleared first just as in onCreate.
	 */
	private void saveAndFinish()
	{
		Intent mIntent = new Intent();
		setResult(Activity.RESULT_OK, mIntent);
		Cache.SectorLandCache.put(mSectorLandModel.Id, mSectorLandModel);
		connectDatabase();
		RuleModel.TurnResultsMessage = "";
		ApGameDataManager.GenerateRumorDeltas(mDbGameAdapter, mShipModel, mCharacterModel, mRegionModel);
		Toaster.ShowRepToast(this, RuleModel.TurnResultsMessage, R.drawable.globe);
		finish();
		KeepMusicOn = true;
	}


}
