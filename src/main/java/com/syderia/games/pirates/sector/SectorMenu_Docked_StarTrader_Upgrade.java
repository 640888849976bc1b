/*
 * Shows one ship upgrade offered at a docked star port, prices it from the current ship and sells
 * it once the player confirms. onCreate reads the dock model and an upgrade class and option from
 * the intent extras, and rolls random ones when either is missing. populateData collects lock
 * reasons, createUpgrade builds the description and price, and each block disables the confirm
 * button. The confirm dialog spends credits, advances the turn, records the upgrade on the ship
 * and in the log, and clears the offer. Each exit goes through saveAndFinish, which hands the dock
 * model back as the result.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;

/**
 * Shared state such as mCharacterModel, mShipModel, mRankModel, the database adapters and
 * KeepMusicOn comes from SectorMenuBase, and this screen reads and changes it in place.
 */
public class SectorMenu_Docked_StarTrader_Upgrade extends SectorMenuBase {

	/**
	 * Used as the first index into every upgrade table (UPGRADES, UPGRADEINDEX,
	 * UPGRADE_UNLOCK_REQ, StarPortUpgradesList). When no class is passed in, it is rolled in 0..4.
	 */
	private int upgrade_class;	     // 0 solar, 1 torpedo, 2 armor, 3 crew, 4 boarding
	/**
	 * Used as the second table index and as the level written to the ship's upgrade field. The
	 * random fallback gives 1..6, while the purchase code handles 1..8. A value of 0 would price
	 * the upgrade at 0.
	 */
	private int upgrade_opt;	     // which option within the upgrade class
	/**
	 * Filled by populateData with the elite and award lock messages, then appended by
	 * createUpgrade to the offer text. The text is appended, not reset, on each populateData call.
	 */
	String whyUpgradeLocked = "";
	/**
	 * Computed once in createUpgrade. The dialog listeners reuse it to check and deduct credits,
	 * so a later change to the ship does not reprice the upgrade.
	 */
	int upcost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class has to run first because the models and image manager used below come
		// from it.
		super.onCreate(savedInstanceState);
		
		// get parms
		Bundle extras = getIntent().getExtras();
		// always getting the current sector 
		mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");		
		
        // A missing extra reads as -1, which triggers the random pick below.
        upgrade_class = extras.getInt("SHIP_UPGRADE_CLASS", -1);
        upgrade_opt= extras.getInt("SHIP_UPGRADE_OPTION", -1);

        // no upgrade passed in, pick a random one
        if (upgrade_class < 0 || upgrade_opt < 0){
        	// nextInt(5) gives a class in 0..4, and nextInt(6) + 1 gives an option in 1..6, so a
        	// rolled option is never 0.
        	upgrade_class = Common.TheDice.nextInt(5);
			upgrade_opt = Common.TheDice.nextInt(6) + 1;
        }
        		
		// The layout must be inflated before bindButtons and the populate calls, since all of them
		// use findViewById. populateData must run before createUpgrade because createUpgrade
		// appends whyUpgradeLocked, which populateData builds.
		setContentView(R.layout.sector_menu_docked_startrader_upgrade);
		bindButtons();
		populateRankFromDock();
		populateData();
		createUpgrade();

	}
	

	/**
	 * This runs at creation and again when the confirm dialog is dismissed. It sets the header and
	 * flag, then disables the confirm button for each lock that applies.
	 */
	@Override
	protected void populateData() {
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
	
		((ImageView)findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));
		
		// An upgrade flagged in UPGRADE_ELITE_ONLY is locked only when the app's package name
		// lacks "elite". Otherwise the elite flag is ignored.
		if(!getPackageName().contains("elite")){
			if(ShipModel.UPGRADE_ELITE_ONLY[upgrade_class][upgrade_opt]){
				((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
				whyUpgradeLocked = "\n\n" + getString(R.string.elite_edition_only);
			}
		} 
		
		// The database is opened here so that countUnlocks can query awards.
		connectDatabase();

		// This message is built every time but is used only when an award is missing.
		String WhyLockedString = "\n\n" + getString(R.string.award_unlock_required_visit_hall_of_records_at_the_palace_and_record_exploits_to_receive);

		// A negative requirement means the upgrade needs no award. A non-negative value is an
		// award index, used both for the count query and to look up AWARD_TITLES.
		if(ShipModel.UPGRADE_UNLOCK_REQ[upgrade_class][upgrade_opt] >= 0){
			// Zero or fewer recorded unlocks for that award keep the upgrade locked.
			int hasUnlock = mCoreDbAdapter.countUnlocks(ShipModel.UPGRADE_UNLOCK_REQ[upgrade_class][upgrade_opt]);
			if (hasUnlock <= 0){
				((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
				// The generic award text is appended first, then the named award, so the reason
				// reads general-to-specific after any elite message.
				whyUpgradeLocked = whyUpgradeLocked += WhyLockedString;
				whyUpgradeLocked = whyUpgradeLocked += (" " + getString(R.string.award) + " '"+MessageModel.AWARD_TITLES[ShipModel.UPGRADE_UNLOCK_REQ[upgrade_class][upgrade_opt]]+"' on 'Hard' required to unlock.");
			}
		}
		// The log records the final lock text for this pass.
		GameLogger.PerformLog("end of populate data with upgrade: " + whyUpgradeLocked);

	}
	
	/**
	 * Builds the offer text and computes upcost. It also disables the confirm button when the
	 * price exceeds credits, when the ship already has an upgrade in this class, or when rank is
	 * too low.
	 */
	private void createUpgrade(){

		// The description starts with the class name and option name, followed by the option's
		// description text.
		String theDeal = String.format(getString(R.string.you_can_get_this_s_a_s_upgrade_at_this_starport), MessageModel.UPGRADES[upgrade_class], ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt]);
		
		theDeal += ("\n\n" + ShipModel.UPGRADEINDEX_DESC[upgrade_class][upgrade_opt]);
		
		// upgrade cost breakdown and what not
		((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(String.format(getString(R.string.a_s_upgrade), MessageModel.UPGRADES[upgrade_class]));

		// The scrap value weights each ship stat and adds a tenth of ShipCost + 1 with integer
		// division. Example: Armor 100, Torpedos 2, Guns 4, Hull 3, Solar 10, Engines 2 and
		// ShipCost 49999 give 100 + 5400 + 8000 + 4500 + 2000 + 1800 + 5000 = 26800.
		int scrap = (mShipModel.Armor*1) + (mShipModel.Torpedos*2700) + (mShipModel.Guns*2000) + (mShipModel.Hull*1500) + (mShipModel.Solar * 200) + (mShipModel.Engines*900) + ((mShipModel.ShipCost+1)/10);
		
		// Integer division truncates, so 26800 / 12 = 2233.
		upcost = scrap / 12;

		// scale by upgrade option
		upcost = (int)(upcost*((upgrade_opt)/2.24));
		
		
		// The steps after the base are applied in order, each truncating to int. Option 3 gives
		// 2233 * 3 / 2.24 = 2990. Character type 0 gives 2990 * 0.85 = 2541. Class 2 gives 2541 *
		// 3.2 = 8131. Class 0 keeps a multiplier of 1.
		if (mCharacterModel.CharacterTypeId == 0)
			upcost = (int)(upcost *.85);
		
		// scale by upgrade class
		if (upgrade_class == 1)
			upcost = (int) (upcost *2.5);
		else if (upgrade_class == 2)
			upcost = (int) (upcost *3.2);
		else if (upgrade_class == 3)
			upcost = (int) (upcost *4.1);
		else if (upgrade_class == 4)
			upcost = (int) (upcost *4.8);
			
		// The first format argument is the price and the second is the player's current credits,
		// both rendered through CalculateSpaceCurrency.
		theDeal += String.format("\n\n" + getString(R.string.with_the_size_and_complexity_of_your_current_ship_the_upgrade_will_cost_s), 
				Common.CalculateSpaceCurrency(upcost),
				Common.CalculateSpaceCurrency(mCharacterModel.Credits));
		
		// Equal credits still allow the purchase, which matches the >= check in the dialog.
		if (upcost > mCharacterModel.Credits)
		{
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
		
		// A non-zero upgrade field means that class already has an upgrade installed. The message
		// names both the offered option and the installed one, found by indexing UPGRADEINDEX with
		// the stored level. Since the class has a single value, at most one branch runs.
		if (upgrade_class == 0 &&
			mShipModel.Upgrade_Solar != 0){
			theDeal += "\n\n" + getString(R.string.existing_installed_upgrades_make_installing_this_impossible, ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt], ShipModel.UPGRADEINDEX[upgrade_class][this.mShipModel.Upgrade_Solar]);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
		else if (upgrade_class == 1 &&
			mShipModel.Upgrade_Torp != 0){
			theDeal += "\n\n" + getString(R.string.existing_installed_upgrades_make_installing_this_impossible, ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt], ShipModel.UPGRADEINDEX[upgrade_class][this.mShipModel.Upgrade_Torp]);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
		else if (upgrade_class == 2 &&
			mShipModel.Upgrade_Armor != 0){
			theDeal += "\n\n" + getString(R.string.existing_installed_upgrades_make_installing_this_impossible, ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt], ShipModel.UPGRADEINDEX[upgrade_class][this.mShipModel.Upgrade_Armor]);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
		else if (upgrade_class == 3 &&
			mShipModel.Upgrade_Crew != 0){
			theDeal += "\n\n" + getString(R.string.existing_installed_upgrades_make_installing_this_impossible, ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt], ShipModel.UPGRADEINDEX[upgrade_class][this.mShipModel.Upgrade_Crew]);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
		else if (upgrade_class == 4 &&
			mShipModel.Upgrade_Board != 0){
			theDeal += "\n\n" + getString(R.string.existing_installed_upgrades_make_installing_this_impossible, ShipModel.UPGRADEINDEX[upgrade_class][upgrade_opt], ShipModel.UPGRADEINDEX[upgrade_class][this.mShipModel.Upgrade_Board]);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}
			
		
		// Torpedo (class 1) and boarding (class 4) upgrades need Rank of at least 1. This check is
		// independent of the checks above, so its message can follow an existing-upgrade message.
		if ((upgrade_class == 1 ||
			 upgrade_class == 4) && mRankModel.Rank < 1) {
			theDeal += "\n\n" + getString(R.string.this_upgrade_is_only_an_option_for_ranking);
			((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
		}

		((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(MessageFormat.format(getString(R.string._0_upgrade), MessageModel.UPGRADES[upgrade_class]));

		// Lock reasons from populateData go at the end of the text, after the price and any
		// installed or rank notices.
		if (whyUpgradeLocked != "")
			theDeal += whyUpgradeLocked;
		
		// The log records the lock text that was shown in the description.
		GameLogger.PerformLog("end of create data with upgrade: " + whyUpgradeLocked);

		((TextView) findViewById(R.id.sector_menu_docked_starport_desc)).setText(theDeal);
	}
	
	/**
	 * Wires the status, confirm and close buttons. The confirm listener reads upcost and the
	 * upgrade indices at click time, so createUpgrade must have run first.
	 */
	private void bindButtons() {
		((Button) findViewById(R.id.sector_menu_status)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// KeepMusicOn is set before switching to the status screen, the same as on every
				// other way out of this screen.
				Intent myIntent = new Intent (v.getContext(), StatusMenuCharacterTab.class);
				KeepMusicOn = true;
				startActivity(myIntent);
			}
		});
		

		((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(false);
				
				// The confirm button was disabled just before this dialog opens, so a repeat tap
				// cannot open another one. Only the dismiss paths turn it back on.
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(
				R.string.purchase_upgrade).setMessage(
				R.string.purchase_the_new_upgrade_this_cannot_be_undone);
				
				ald.setPositiveButton(R.string.upgrade_ship,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								// Credits are checked again at confirmation time, against the
								// upcost computed earlier.
								if(mCharacterModel.Credits >= upcost){
									// Spend credits and install the upgrade
									connectDatabase();
									
									// Each change is made to the in-memory model and then saved
									// with its matching adapter call, so both stay in step.
									mCharacterModel.Credits -= upcost;
									mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id,mCharacterModel.Credits);
									
									// A purchase takes 1..24 turns, and the new turn number is
									// also the one stamped on the log entry below.
									mCharacterModel.Turn += (Common.TheDice.nextInt(24) + 1);
						        	 mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);

									// mark it in sector model so it is removed from the list
									mSectorDockModel.StarPortUpgradesList[upgrade_class][upgrade_opt] = false;
									
									// update the ships records
									if (upgrade_class == 0){ // solar system
										// For options 1..8 the stored level equals upgrade_opt.
										// Any other option leaves the field and database
										// unchanged, though the log entry is still written.
										if (upgrade_opt == 1) {
											mShipModel.Upgrade_Solar = 1;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 2) {
											mShipModel.Upgrade_Solar = 2;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 3) {
											mShipModel.Upgrade_Solar = 3;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 4) {
											mShipModel.Upgrade_Solar = 4;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 5) {
											mShipModel.Upgrade_Solar = 5;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 6) {
											mShipModel.Upgrade_Solar = 6;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 7) {
											mShipModel.Upgrade_Solar = 7;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										else if (upgrade_opt == 8) {
											mShipModel.Upgrade_Solar = 8;
											mDbGameAdapter.updateShip_Up_Solar(mShipModel.Id,mShipModel.Upgrade_Solar);										
										}
										// The log message is formatted with the ship name, class
										// name, the name of the installed level and the dock name,
										// then saved under the current turn.
										String log = MessageFormat.format(
											getString(R.string.today_the_0_had_a_1_upgrade),
											mShipModel.ShipDisplayName,
											MessageModel.UPGRADES[0],
											ShipModel.UPGRADEINDEX[0][mShipModel.Upgrade_Solar],
											mSectorDockModel.DisplayName);
										mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);
	
									}
									else if (upgrade_class == 1){ // torpedo system
										// This follows the same rule as the solar branch: the
										// torpedo level becomes upgrade_opt for options 1..8.
										if (upgrade_opt == 1) {
											mShipModel.Upgrade_Torp = 1;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 2) {
											mShipModel.Upgrade_Torp = 2;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 3) {
											mShipModel.Upgrade_Torp = 3;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 4) {
											mShipModel.Upgrade_Torp = 4;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 5) {
											mShipModel.Upgrade_Torp = 5;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 6) {
											mShipModel.Upgrade_Torp = 6;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 7) {
											mShipModel.Upgrade_Torp = 7;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										else if (upgrade_opt == 8) {
											mShipModel.Upgrade_Torp = 8;
											mDbGameAdapter.updateShip_Up_Torp(mShipModel.Id,mShipModel.Upgrade_Torp);										
										}
										// The log text comes from the torpedo class entry and the
										// newly stored torpedo level.
										String log = MessageFormat.format(
											getString(R.string.today_the_0_had_a_1_upgrade),
											mShipModel.ShipDisplayName,
											MessageModel.UPGRADES[1],
											ShipModel.UPGRADEINDEX[1][mShipModel.Upgrade_Torp],
											mSectorDockModel.DisplayName);
										mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);

									}
	
									else if (upgrade_class == 2){ // armor system
										// The armor level becomes upgrade_opt for options 1..8,
										// with each one saved through updateShip_Up_Armor.
										if (upgrade_opt == 1) {
											mShipModel.Upgrade_Armor = 1;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 2) {
											mShipModel.Upgrade_Armor = 2;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 3) {
											mShipModel.Upgrade_Armor = 3;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 4) {
											mShipModel.Upgrade_Armor = 4;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 5) {
											mShipModel.Upgrade_Armor = 5;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 6) {
											mShipModel.Upgrade_Armor = 6;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 7) {
											mShipModel.Upgrade_Armor = 7;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										else if (upgrade_opt == 8) {
											mShipModel.Upgrade_Armor = 8;
											mDbGameAdapter.updateShip_Up_Armor(mShipModel.Id,mShipModel.Upgrade_Armor);										
										}
										// The log text comes from the armor class entry and the
										// stored armor level.
										String log = MessageFormat.format(
											getString(R.string.today_the_0_had_a_1_upgrade),
											mShipModel.ShipDisplayName,
											MessageModel.UPGRADES[2],
											ShipModel.UPGRADEINDEX[2][mShipModel.Upgrade_Armor],
											mSectorDockModel.DisplayName);
										mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);
	
									}
									
									else if (upgrade_class == 3){ // crew system
										// The crew level becomes upgrade_opt for options 1..8,
										// with each one saved through updateShip_Up_Crew.
										if (upgrade_opt == 1) {
											mShipModel.Upgrade_Crew = 1;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 2) {
											mShipModel.Upgrade_Crew = 2;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 3) {
											mShipModel.Upgrade_Crew = 3;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 4) {
											mShipModel.Upgrade_Crew = 4;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 5) {
											mShipModel.Upgrade_Crew = 5;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 6) {
											mShipModel.Upgrade_Crew = 6;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 7) {
											mShipModel.Upgrade_Crew = 7;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										else if (upgrade_opt == 8) {
											mShipModel.Upgrade_Crew = 8;
											mDbGameAdapter.updateShip_Up_Crew(mShipModel.Id,mShipModel.Upgrade_Crew);										
										}
										// The log text comes from the crew class entry and the
										// stored crew level.
										String log = MessageFormat.format(
											getString(R.string.today_the_0_had_a_1_upgrade),
											mShipModel.ShipDisplayName,
											MessageModel.UPGRADES[3],
											ShipModel.UPGRADEINDEX[3][mShipModel.Upgrade_Crew],
											mSectorDockModel.DisplayName);
										mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);
	
									}
									
									else if (upgrade_class == 4){ // boarding system
										// The boarding level becomes upgrade_opt for options 1..8,
										// with each one saved through updateShip_Up_Board.
										if (upgrade_opt == 1) {
											mShipModel.Upgrade_Board = 1;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 2) {
											mShipModel.Upgrade_Board = 2;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 3) {
											mShipModel.Upgrade_Board = 3;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 4) {
											mShipModel.Upgrade_Board = 4;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 5) {
											mShipModel.Upgrade_Board = 5;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 6) {
											mShipModel.Upgrade_Board = 6;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 7) {
											mShipModel.Upgrade_Board = 7;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										else if (upgrade_opt == 8) {
											mShipModel.Upgrade_Board = 8;
											mDbGameAdapter.updateShip_Up_Board(mShipModel.Id,mShipModel.Upgrade_Board);										
										}
										// The log text comes from the boarding class entry and the
										// stored boarding level.
										String log = MessageFormat.format(
											getString(R.string.today_the_0_had_a_1_upgrade),
											mShipModel.ShipDisplayName,
											MessageModel.UPGRADES[4],
											ShipModel.UPGRADEINDEX[4][mShipModel.Upgrade_Board],
											mSectorDockModel.DisplayName);
										mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);
	
									}
									
									// The database is closed only after every write for this
									// purchase has been made.
									disconnectDatabase();
									
									// Finishing here returns the dock model, whose cleared
									// StarPortUpgradesList entry tells the caller this offer was
									// sold.
									saveAndFinish();
									
								} else {
									// When credits have dropped below upcost, a toast is shown.
									// The dialog closes and the confirm button stays disabled.
									Toaster.ShowHazardToast(SectorMenu_Docked_StarTrader_Upgrade.this,
											"The Captain does not have enough silver to complete this transaction.",
											R.drawable.wanted);
								}
								
				}
			}).setNegativeButton(R.string.no_nevermind,
					new DialogInterface.OnClickListener() {

										// Declining reruns populateData and turns the button back
										// on whenever credits cover the price.
										public void onClick(
												DialogInterface dialog,
												int which) {
											populateData();
											
											if(mCharacterModel.Credits >= upcost){
												((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(true);
											}
										}
									})
									.setOnCancelListener(
											new DialogInterface.OnCancelListener() {

												// Cancelling the dialog, for example with back, does
												// the same as declining.
												public void onCancel(
														DialogInterface dialog) {
													populateData();
													
													if(mCharacterModel.Credits >= upcost){
														((Button) findViewById(R.id.sector_menu_docked_shipyard_upgrade_confirm)).setEnabled(true);
													}
												}
											}).show();
							}
						});		
		
			// close
		((Button) findViewById(R.id.sector_menu_cancel)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing returns the dock model unchanged unless a purchase already cleared an
				// entry.
				saveAndFinish();		
				KeepMusicOn = true;
			}
		});
	}

	
	/**
	 * The dock model is put under the same "dock_model_extra" key onCreate read it from, so the
	 * calling screen can read the updated model back. The result is always RESULT_OK.
	 */
	private void saveAndFinish(){

		Bundle bundle = new Bundle();
		bundle.putSerializable("dock_model_extra", mSectorDockModel);

		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult(RESULT_OK, mIntent);

		finish();
		
		KeepMusicOn = true;		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, with a repeat count of 0, saves the result. The event is then
		// passed on to the base class either way.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
		&& (event.getRepeatCount() == 0)) {

			saveAndFinish();
			KeepMusicOn = true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
