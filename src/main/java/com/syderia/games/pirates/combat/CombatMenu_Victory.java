/*
 * Shows the screen after a won sea battle, compares both ships, and applies whatever the player
 * does with the beaten vessel. onCreate reads the two ships, both characters and an optional
 * contract from the intent, then binds the buttons and calls populateData. populateData redraws
 * both ship tables and grants boss awards and reputation; the enslave, loot-all, rearm and
 * cargo-screen handlers call it again after changing the shared ship models. Each action writes
 * its changes through mDbGameAdapter after calling connectDatabase. Leaving goes through
 * confirmSaveAndFinish or saveAndFinish, which report a captured or destroyed result code to the
 * calling activity.
 */
package com.syderia.games.pirates.combat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;

/**
 * Combat
 * 
 * 전투 승리 화면.
 * 
 * 노예화, 약탈, 전체 약탈, 파괴, 재무장, 함선 탈취, 떠나기 버튼을 처리.
 */
public class CombatMenu_Victory extends GameActivity {
	/**
	 * The defeated ship, deserialized from the intent. Loot All, enslave, rearm and take-ship all
	 * change it in place, and the cargo screen can replace it with its returned copy.
	 */
	private ShipModel mHostileShip = null;
	/**
	 * The defeated character. Its EnemyType decides the flag, the boss awards and whether enslave
	 * and take-ship are offered.
	 */
	private GameCharacterModel mHosileCharacter = null;
	/**
	 * Salvage value worked out in populateData from the hostile ship's armour, torpedoes, guns,
	 * hull, solar and engines, then added to the player's credits when Destroy is pressed.
	 */
	private int scrap;
	/**
	 * Request code for the cargo screen, checked again in onActivityResult so that only that
	 * screen's result is applied.
	 */
	private static final int ACTIVITY_LOOTING = 0;
	/**
	 * Optional contract from the intent. It may be null, and each use checks for that first.
	 */
	private ContractModel mContractModel;
	/**
	 * Default shared preferences, loaded each time confirmSaveAndFinish runs.
	 */
	private SharedPreferences mSP;
	/**
	 * Set after the first loot, whether by Loot All or through the cargo screen, so the pirate
	 * score is raised at most once per visit.
	 */
	private boolean mLootedScore = false;
	/**
	 * This keeps the reputation for a boss victory from being granted more than once per visit.
	 */
	private boolean mRepGranted = false;

    /** Called when the activity is first created. */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the inherited models, adapters, image managers and world
        // state are ready before the extras are read.
        super.onCreate(savedInstanceState);

        // 이 액티비티에서 사용하는 변수 초기화
		Bundle extras = getIntent().getExtras();
		// The intent extras must be present and use these exact keys. mShipModel and
		// mCharacterModel are inherited from GameActivity, while the hostile models and contract
		// are fields of this screen.
		mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
		mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");
		mHostileShip = (ShipModel) extras.getSerializable("ship2_model_extra");
		mHosileCharacter = (GameCharacterModel) extras.getSerializable("character2_model_extra");
		// The contract is the only extra that can be absent. A missing contract arrives as null
		// and only turns off the button highlighting in populateData.
		mContractModel = (ContractModel) extras.getSerializable("game_model_extra");

		// UI 렌더링을 위한 레이아웃 파일 지정
        setContentView(R.layout.combat_menu_victory);
        
        // Negative weapon cargo on the beaten ship is raised to zero before anything reads it.
        // Otherwise the quarter-size space check in Loot All, and the hold counts shown on screen,
        // could use a negative amount.
        mHostileShip.Hold_Weapons = Math.max(0, mHostileShip.Hold_Weapons);
        
        // 버튼 이벤트 리스너 설정
        bindButtons();
        // 화면 데이터 표시 및 업적 처리
        populateData();
    }
	
	/**
	 * 에너미 캐릭터 정보를 보여줄 수 있도록 각 필드에 렌더링
	 */
	private void populateData() {
        // Display Flag
        if (mHosileCharacter.EnemyType == 6 ||
        	mHosileCharacter.EnemyType == 5) 
        {
        	((ImageView) findViewById(R.id.character_flag)).setImageBitmap(mStImageManager.getBitmap(this, R.drawable.flag_kraken));
        }
        else {
        	((ImageView) findViewById(R.id.character_flag)).setImageBitmap(mStImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mHosileCharacter.EmpireID, getResources())));
		}
        ((ImageView) findViewById(R.id.character_flag)).setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));
        
        // Display Title Ship
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mHostileShip.ShipDisplayName
				+ " " + "\n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        
        // Calculate Scrap value
        scrap = (  
        	  (mHostileShip.Armor * 1) +
        	  (mHostileShip.Torpedos * 2700) +
        	  (mHostileShip.Guns * 2000) +
        	  (mHostileShip.Hull * 1500) +
        	  (mHostileShip.Solar * 200) +
        	  (mHostileShip.Engines * 900) 
        	) / 10;
        
        
        //
        // 독특한 적들을 물리친 업적 달성방법 로직
        //

		if (mHosileCharacter.EnemyType == 5) {
			// A boss is matched by a substring of its ship name, checked in this order, and only
			// the first match earns an award. Every branch indexes AWARD_DESCS, AWARD_UNLOCKS and
			// AWARD_ICONS with the same thisID.
			if (mHostileShip.ShipDisplayName.contains("Yuthuil")) {
				// Award index used for this boss in the three award arrays and in the database
				// calls.
				int thisID = 12;
				// The global unlock is added only on difficulty 3 or lower and outside the
				// unkillable death mode. The per-character award below is recorded whatever the
				// difficulty or death mode.
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Looks up whether this character already holds this award on the current
			    // difficulty.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // An empty cursor means the award has not been granted yet. Because populateData
			    // can run several times per visit, this check stops a second award row and a
			    // second toast.
			    if (fetchAwardsCheck.getCount() == 0) {
			    	// Stores the award under the character's id, difficulty and display name, with
			    	// the description taken from the same index.
			    	mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// The toast text fills {0} with the captain's name, {1} with the award
					// description and {2} with the unlock text for the same index.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // The cursor is closed whether or not an award was created, so repeated redraws do
			    // not leave cursors open.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Rostrak")) {
				// Same award flow as the block above, using index 13.
				int thisID = 13;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Duplicate check for index 13, scoped to the current difficulty and character.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Only a first win creates the award row and shows the toast.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Saves award 13 for this character and difficulty.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Toast for award 13, using the same three-part message.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Closed on both paths, as in the first boss block.
			    fetchAwardsCheck.close();
			    
			}
			else if (mHostileShip.ShipDisplayName.contains("Ruthula")) {
				// Index 14 for this boss name, with the same unlock and award steps.
				int thisID = 14;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Checks for an existing award 14.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // An empty result means award 14 is new for this character and difficulty.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Records award 14.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Shows the toast for award 14.
					Toaster.ShowAwardToast(
							CombatMenu_Victory.this,
							MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
									mCharacterModel.DisplayName, 
									MessageModel.AWARD_DESCS[thisID],
									MessageModel.AWARD_UNLOCKS[thisID]),
							AwardModel.AWARD_ICONS[thisID]);
				}
			    // Releases the award-check cursor.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Thuthagot")) {
				// Index 18 for the next name match in this enemy type.
				int thisID = 18;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Duplicate lookup for award 18.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Nothing is written when award 18 is already held.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Stores award 18.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Announces award 18.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Cursor closed after the check.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Sacauathu")) {
				// Index 19, following the same pattern.
				int thisID = 19;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Award lookup for index 19.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Grants award 19 only on the first win.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Inserts award 19.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Toast for award 19.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Closes the cursor for award 19.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Cygnamott")) {
				// Index 20 is the last name checked for enemy type 5. A type-5 enemy that matches
				// none of these names gets no award but still gets reputation.
				int thisID = 20;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Existing-award lookup for index 20.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Only an empty result leads to a new award.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Inserts award 20.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Announces award 20.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Closes the cursor.
			    fetchAwardsCheck.close();
			}
			// 적 레벨만큼 평판 증가
			if (!mRepGranted) {
				// Adds reputation equal to the enemy's CharacterLevel(). Any type-5 enemy gets
				// this, matched name or not.
				mDbGameAdapter.updateCharacter_AddCharacterRep(mCharacterModel.Id, mHosileCharacter.CharacterLevel());
				// Set right after the grant, so the redraws started by enslave, loot-all, rearm
				// and the cargo screen skip this branch.
				mRepGranted = true;
			}
		}
		else if (mHosileCharacter.EnemyType == 6) {
			// For enemy type 6, a second set of names is matched in order, each with its own award
			// index.
			if (mHostileShip.ShipDisplayName.contains("Pain Forger")) {
				// Award index for the first type-6 name.
				int thisID = 15;
				// Same unlock conditions as for type 5: difficulty 3 or lower and not the
				// unkillable death mode.
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Checks whether award 15 already exists for this character on this difficulty.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Writes award 15 only if the lookup found nothing.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Inserts award 15.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Toast for award 15.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Cursor closed on both paths.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Anguish of the Depths")) {
				// Index 16 for the next type-6 name.
				int thisID = 16;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Lookup for award 16.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // First win only.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Stores award 16.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Shows award 16.
					Toaster.ShowAwardToast(
							CombatMenu_Victory.this,
							MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
									mCharacterModel.DisplayName, 
									MessageModel.AWARD_DESCS[thisID],
									MessageModel.AWARD_UNLOCKS[thisID]),
							AwardModel.AWARD_ICONS[thisID]);
				}
			    // Closes the award-16 cursor.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Rhaggash")) {
				// Index 17.
				int thisID = 17;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Lookup for award 17.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Grants award 17 once.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Inserts award 17.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Announces award 17.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Releases the cursor.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Horror")) {
				// Index 21. "Horror" is tested after the three longer names, so a ship whose name
				// contains one of those earlier names gets that award instead.
				int thisID = 21;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
			    // Lookup for award 21.
			    Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);
			    
			    // Only a missing award is created.
			    if (fetchAwardsCheck.getCount() == 0) {
					// Inserts award 21.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id, 
							mCharacterModel.GameDifficult, 
							mCharacterModel.DisplayName, 
							MessageModel.AWARD_DESCS[thisID],
							thisID);	
					// Toast for award 21.
					Toaster.ShowAwardToast(
						CombatMenu_Victory.this,
						MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
								mCharacterModel.DisplayName, 
								MessageModel.AWARD_DESCS[thisID],
								MessageModel.AWARD_UNLOCKS[thisID]),
						AwardModel.AWARD_ICONS[thisID]);
				}
			    // Closes the cursor.
			    fetchAwardsCheck.close();
			}
			else if (mHostileShip.ShipDisplayName.contains("Inequity")) {
				// Index 22 is the last type-6 name tested.
				int thisID = 22;
				if (mCharacterModel.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
					mCoreDbAdapter.addUnlock(thisID);
				}
				// Lookup for award 22.
				Cursor fetchAwardsCheck = mDbGameAdapter.fetchAwardsCheck(mCharacterModel.GameDifficult, mCharacterModel.Id, thisID);

				// Creates award 22 only when none exists.
				if (fetchAwardsCheck.getCount() == 0) {
					// Stores award 22.
					mDbGameAdapter.createNewCharacterAward(
							mCharacterModel.Id,
							mCharacterModel.GameDifficult,
							mCharacterModel.DisplayName,
							MessageModel.AWARD_DESCS[thisID],
							thisID);
					// Announces award 22.
					Toaster.ShowAwardToast(
							CombatMenu_Victory.this,
							MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
									mCharacterModel.DisplayName,
									MessageModel.AWARD_DESCS[thisID],
									MessageModel.AWARD_UNLOCKS[thisID]),
							AwardModel.AWARD_ICONS[thisID]);
				}
				// Cursor released.
				fetchAwardsCheck.close();
			}
			// 적 레벨만큼 평판 증가
			if (!mRepGranted) {
				// Type-6 enemies get the same once-per-visit reputation grant, equal to the
				// enemy's level.
				mDbGameAdapter.updateCharacter_AddCharacterRep(mCharacterModel.Id, mHosileCharacter.CharacterLevel());
				// Stops the grant from repeating on later redraws.
				mRepGranted = true;
			}
		}
		
        // Hostile and Players
		// 적 요격함 정보 표시
		((TextView) findViewById(R.id.hostile_display_ship_max_crew)).setText(Integer.toString(mHostileShip.Crew_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_engine)).setText(Integer.toString(mHostileShip.Engines_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_guns)).setText(Integer.toString(mHostileShip.Guns_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_hold)).setText(Integer.toString(mHostileShip.Hold_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_hull)).setText(Integer.toString(mHostileShip.Hull_Maximum + mHostileShip.Armor_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_solar)).setText(Integer.toString(mHostileShip.Solar_Maximum));
		((TextView) findViewById(R.id.hostile_display_ship_max_torp)).setText(Integer.toString(mHostileShip.Torpedos_Maximum));
		
		((TextView) findViewById(R.id.hostile_display_ship_hull)).setText(Integer.toString(mHostileShip.Hull + mHostileShip.Armor));
		((TextView) findViewById(R.id.hostile_display_ship_crew)).setText(Integer.toString(mHostileShip.Crew));
		((TextView) findViewById(R.id.hostile_display_ship_engine)).setText(Integer.toString(mHostileShip.Engines));
		((TextView) findViewById(R.id.hostile_display_ship_guns)).setText(Integer.toString(mHostileShip.Guns));
		((TextView) findViewById(R.id.hostile_display_ship_hold)).setText(Integer.toString(mHostileShip.CurrentHold()));
		((TextView) findViewById(R.id.hostile_display_ship_solar)).setText(Integer.toString(mHostileShip.Solar));
		((TextView) findViewById(R.id.hostile_display_ship_torp)).setText(Integer.toString(mHostileShip.Torpedos));

		// Speed and agility are indexes into name arrays. If either is out of range, the error is
		// logged and that label keeps whatever text it had, while the rest of the table is still
		// filled in.
		try {
			((TextView) findViewById(R.id.hostile_display_ship_speed)).setText(MessageModel.SPEED_NAMES[mHostileShip.ShipSpeed]);
			((TextView) findViewById(R.id.hostile_display_ship_agile)).setText(MessageModel.AGILE_NAMES[mHostileShip.ShipAgile]);
		}
		catch (java.lang.ArrayIndexOutOfBoundsException e) {
			// Logs the failure; the hostile table stays as filled in so far.
			GameLogger.PerformErrorLog("Error setting SPEED and AGILE." , e);
		}
		
		// 본인의 요격함 정보 표시
		((TextView) findViewById(R.id.display_ship_max_crew)).setText(Integer.toString(mShipModel.Crew_Maximum));
		((TextView) findViewById(R.id.display_ship_max_engine)).setText(Integer.toString(mShipModel.Engines_Maximum));
		((TextView) findViewById(R.id.display_ship_max_guns)).setText(Integer.toString(mShipModel.Guns_Maximum));
		((TextView) findViewById(R.id.display_ship_max_hold)).setText(Integer.toString(mShipModel.Hold_Maximum));
		((TextView) findViewById(R.id.display_ship_max_hull)).setText(Integer.toString(mShipModel.Hull_Maximum + mShipModel.Armor_Maximum));
		((TextView) findViewById(R.id.display_ship_max_solar)).setText(Integer.toString(mShipModel.Solar_Maximum));
		((TextView) findViewById(R.id.display_ship_max_torp)).setText(Integer.toString(mShipModel.Torpedos_Maximum));
		
		((TextView) findViewById(R.id.display_ship_hull)).setText(Integer.toString(mShipModel.Hull + mShipModel.Armor));
		((TextView) findViewById(R.id.display_ship_crew)).setText(Integer.toString(mShipModel.Crew));
		((TextView) findViewById(R.id.display_ship_engine)).setText(Integer.toString(mShipModel.Engines));
		((TextView) findViewById(R.id.display_ship_guns)).setText(Integer.toString(mShipModel.Guns));
		((TextView) findViewById(R.id.display_ship_hold)).setText(Integer.toString(mShipModel.CurrentHold()));
		((TextView) findViewById(R.id.display_ship_solar)).setText(Integer.toString(mShipModel.Solar));
		((TextView) findViewById(R.id.display_ship_torp)).setText(Integer.toString(mShipModel.Torpedos));

		// The same guarded lookup, this time for the player's ship.
		try {
			((TextView) findViewById(R.id.display_ship_speed)).setText(MessageModel.SPEED_NAMES[mShipModel.ShipSpeed]);
			((TextView) findViewById(R.id.display_ship_agile)).setText(MessageModel.AGILE_NAMES[mShipModel.ShipAgile]);
		}
		catch (java.lang.ArrayIndexOutOfBoundsException e) {
			// Logs an out-of-range speed or agility for the player's ship.
			GameLogger.PerformErrorLog("Error setting SPEED and AGILE.", e);
		}

		// A hull above zero counts as a surrendered, intact ship. The description then gives its
		// cargo, crew and salvage value. At zero hull or below, only the sunk text is shown.
		if (mHostileShip.Hull > 0) {
	        ((TextView)findViewById(R.id.combat_victory_desc)).setText(
		        	String.format("We are victorious in Combat against the %1$s. Their ship is intact and they have surrendered. Their hold has %2$d Cargo units and there are %3$d surviving sailors.\n\nConscripted Crew members start as POOR rating. Depending on the Captain's Intimidating Skill, the Morale of the Crew may drop as well.\n\nWe could destroy the vessel and sell the remains to a local Salvage Company for %4$s, however this will earn the ire of the %5$s.",
		        	mHostileShip.ShipDisplayName, mHostileShip.CurrentHold(), mHostileShip.Crew, Common.CalculateSpaceCurrency(scrap), mHosileCharacter.DisplayName));
        }
        else {
	        ((TextView)findViewById(R.id.combat_victory_desc)).setText(
	        		String.format("We are victorious in combat against the %s; however their ship has sunk. Only debris remains of her Crew and Cargo." ,
	        				mHostileShip.ShipDisplayName));
        }
        
        // With a contract of type 3 and a ship that is intact and manned, the depart button is
        // shown in bold.
        if ( (mContractModel != null) && (mContractModel.ContractType == 3) &&
        	 (mHostileShip.Hull > 0) && (mHostileShip.Crew > 0)) {
        	((Button) findViewById(R.id.combat_menu_button_abort2)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        
        // With a contract of type 1, the highlighted button depends on the ship's state.
        if ( (mContractModel != null) && (mContractModel.ContractType == 1) )
        {
        	// An intact, manned ship makes Destroy bold; otherwise the depart button is bold.
        	if ( (mHostileShip.Hull > 0) && (mHostileShip.Crew > 0) ) {
        		((Button) findViewById(R.id.combat_menu_victory_button_destroy)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        	} else {
        		((Button) findViewById(R.id.combat_menu_button_abort2)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        	}
        }
	}
	
	/**
	 * 버튼 클릭 이벤트 핸들러 설정
	 */
	private void bindButtons() {

		// Status 버튼. 클릭하면 StatusMenuCharacterTab 액티비티 실행
        ((Button) findViewById(R.id.sector_menu_status)).setOnClickListener(new View.OnClickListener() {
            // Opens the character status screen on top of this one, so this screen and its state
            // remain on the back stack.
            @Override
			public void onClick(View v) {
				// Uses the clicked view's context to start the status activity.
				Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
				// KeepMusicOn is set before each navigation away from this screen, just as the
				// loot, destroy and leave paths do.
				KeepMusicOn = true;
				// Starts the status screen without waiting for a result.
				startActivity(myIntent);
            }
        });
        
        //Enslave 버튼 클릭. 승무원이 5명 초과이고 정원 미만이며, 적 함선과 승무원이 남아 있고, 보스가 아닐 때 활성화
        if ( (mShipModel.Crew > 5) && (mHostileShip.Hull > 0) && (mHostileShip.Crew > 0) && (mShipModel.Crew < mShipModel.Crew_Maximum) 
        	&& (mHosileCharacter.EnemyType != 5) 
        	&& (mHosileCharacter.EnemyType != 6)) {
	        ((Button) findViewById(R.id.combat_menu_victory_button_enslave)).setOnClickListener(new View.OnClickListener() {
	            // The listener is attached only when the condition above holds. The player must
	            // have more than 5 crew and fewer than the maximum, the enemy ship must be intact
	            // and manned, and it must not be a type 5 or 6 enemy; otherwise the button is
	            // disabled.
	            @Override
				public void onClick(View v) {
	            	
	            	// Each database action reconnects first, since onActivityResult and
	            	// saveAndFinish disconnect after their own writes.
	            	connectDatabase();
	            	// 적 승무원 징집. Score 기록.
					mDbGameAdapter.updateScore_Slaver(mCharacterModel.Id);

					// 인원이 딸릴 경우 채워넣어줌
					int crewNeeded = mShipModel.Crew_Maximum - mShipModel.Crew;
					
					// Example: maximum 50 and crew 40 give crewNeeded 10. With 25 enemy sailors,
					// the player ends at 50 and the enemy at 15. With 6 enemy sailors, the second
					// branch runs instead and the player ends at 46.
					if ((crewNeeded > 0) && (mHostileShip.Crew >= crewNeeded))
					{
						// 적 승무원이 충분할 경우, 유저 요격함을 정원까지 채움.
						mShipModel.Crew = mShipModel.Crew_Maximum;
						// Only the sailors actually taken are removed from the enemy, so the
						// remainder is still shown in the redrawn table.
						mHostileShip.Crew -= crewNeeded;
						// Saves the new crew count with the unchanged maximum.
						mDbGameAdapter.updateShip_Crew(mShipModel.Id, mShipModel.Crew, mShipModel.Crew_Maximum);
					}
					else if ((crewNeeded > 0) && (mHostileShip.Crew < crewNeeded))
					{
						// 적 승무원이 모자랄 경우, 유저 요격함에 적 승무원을 전부 더함.
						mShipModel.Crew = mShipModel.Crew + mHostileShip.Crew;
						// One sailor is left on the enemy ship, which keeps its Crew above zero.
						// saveAndFinish therefore still reports it as captured, and the Destroy
						// button stays bolded for type-1 contracts.
						mHostileShip.Crew = 1;
						// Saves the player's crew after taking every enemy sailor.
						mDbGameAdapter.updateShip_Crew(mShipModel.Id, mShipModel.Crew, mShipModel.Crew_Maximum);
					}
					// ship Morale 조정
					mShipModel.ShipMorale--;
					// Morale drops by one on every enslave, whichever branch ran, and is saved at
					// once.
					mDbGameAdapter.updateShip_Morale(mShipModel.Id, mShipModel.ShipMorale);	
					
					((Button) findViewById(R.id.combat_menu_victory_button_enslave)).setEnabled(false);
					
					// The redraw also reruns the award code in populateData; the reputation is granted once.
					populateData();
	            }
	        });
        }
        else {
			((Button) findViewById(R.id.combat_menu_victory_button_enslave)).setEnabled(false);
		}

		//Loot 버튼 클릭. 적 함선이 남아 있으면 약탈 버튼 활성화
        if (mHostileShip.Hull > 0) {
			((Button) findViewById(R.id.combat_menu_victory_button_loot)).setOnClickListener(new View.OnClickListener() {
	            // Opens the cargo screen for picking items by hand. It gets copies of both ships
	            // and the character, and the result comes back through onActivityResult.
	            @Override
				public void onClick(View v) {
	            	// The cargo screen needs the player ship, the hostile ship and the character,
	            	// under the same keys this screen reads.
	            	Intent i = new Intent(v.getContext(), CombatMenu_Victory_Cargo.class);
	            	// Player ship under the key the cargo screen sends back in its result.
	            	i.putExtra("ship_model_extra", mShipModel);
	            	// Hostile ship under the key read again in onActivityResult.
	            	i.putExtra("ship2_model_extra", mHostileShip);
	            	// Character model, also returned by the cargo screen.
	            	i.putExtra("character_model_extra", mCharacterModel);
	            	// Keeps the music flag on while the cargo screen is open.
	            	KeepMusicOn = true;
		        	// Waits for the result under ACTIVITY_LOOTING so the returned models replace
		        	// the ones held here.
		        	startActivityForResult(i, ACTIVITY_LOOTING);
	            }
	        });
	        

	        //Loot All 버튼 클릭. 적 함선이 남아 있으면 전체 약탈 버튼 활성화
	        ((Button) findViewById(R.id.combat_menu_victory_button_loot_all)).setOnClickListener(new View.OnClickListener() {
	            // Moves every cargo type that fits from the enemy hold into the player's hold in
	            // one go. The button is disabled first, so it works only once.
	            @Override
				public void onClick(View v) {
	            	// Reconnects before the hold updates and score writes below.
	            	connectDatabase();
					((Button) findViewById(R.id.combat_menu_victory_button_loot_all)).setEnabled(false);
	            	// Collects one line per cargo type, either looted or not enough space, for the
	            	// toast at the end.
	            	StringBuffer sb = new StringBuffer();
	            	// The enemy hold size before any transfer, used later for the cargo score.
	            	// Each space check below calls CurrentHold() after the earlier transfers, so
	            	// earlier cargo types fill the space first. Rations and weapons count as a
	            	// quarter of their units, and luxury rations and clothing as half. Example:
	            	// hold 80 of 100 and 60 enemy rations gives 80 + 15 = 95, so all 60 move.
	            	int theirHold = mHostileShip.CurrentHold();
	            	//화물칸 여유가 있으면 적 화물을 종류별로 옮겨 실음.
	            	//일부 화물은 1/4, 1/2 비율로 공간을 계산함
		            if ( (mShipModel.CurrentHold() + (mHostileShip.Hold_Rations/4))  <= mShipModel.Hold_Maximum) {
		            	// A cargo type that fits but has none aboard adds no message.
		            	if (mHostileShip.Hold_Rations > 0) {
			            	// Each message line ends with a blank line so the toast shows one
			            	// entry per paragraph.
			            	sb.append(getString(R.string.looted_the_hold_of_water_fuel) + "\n\n");
		                	// The whole stack moves and the enemy's count goes to zero. Partial
		                	// transfers do not happen here.
		                	mShipModel.Hold_Rations += mHostileShip.Hold_Rations;
		                	mHostileShip.Hold_Rations = 0;
		            	}
			        }else {
		            	// When the space check fails, only a message is added and the enemy keeps
		            	// that cargo.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_water_fuel) + "\n\n");
			        }

		            // Artifacts are counted in full units against the remaining space.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Artifacts)  <= mShipModel.Hold_Maximum) {
		            	// Artifacts are moved only if the enemy has some.
		            	if (mHostileShip.Hold_Artifacts > 0) {
			            	sb.append(getString(R.string.looted_the_hold_of_artifacts) + "\n\n");
		                	// Adds every enemy artifact to the player's hold.
		                	mShipModel.Hold_Artifacts += mHostileShip.Hold_Artifacts;
		                	// Empties the enemy's artifact hold.
		                	mHostileShip.Hold_Artifacts = 0;
		            	}
			        }else {
		            	// Reports that the artifacts did not fit.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_artifacts) + "\n\n");
			        }

		            // Weapons are checked at a quarter of their units. Integer division means 3
		            // weapons count as 0 for the check.
		            if ( (mShipModel.CurrentHold() + (mHostileShip.Hold_Weapons/4))  <= mShipModel.Hold_Maximum) {
		            	// No weapons aboard, no transfer and no message.
		            	if (mHostileShip.Hold_Weapons > 0) {
			            	sb.append(getString(R.string.looted_the_hold_of_weapons) + "\n\n");
		                	// All enemy weapons are added.
		                	mShipModel.Hold_Weapons += mHostileShip.Hold_Weapons;
		                	// Clears the enemy's weapon hold.
		                	mHostileShip.Hold_Weapons = 0;
		            	}
			        }else {
		            	// Not enough space for weapons.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_weapons) + "\n\n");
			        }

		            // Luxury rations are checked at half their units; 5 units count as 2.
		            if ( (mShipModel.CurrentHold() + (mHostileShip.Hold_Lux_Rations/2))  <= mShipModel.Hold_Maximum) {
		            	// Luxury rations are moved only if present.
		            	if (mHostileShip.Hold_Lux_Rations > 0) {
			            	sb.append(getString(R.string.looted_the_hold_of_luxury_rations) + "\n\n");
		                	// Adds the luxury rations.
		                	mShipModel.Hold_Lux_Rations += mHostileShip.Hold_Lux_Rations;
		                	// Clears the enemy's luxury rations.
		                	mHostileShip.Hold_Lux_Rations = 0;
		            	}
			        }else {
		            	// Reports no room for luxury rations.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_luxury_rations) + "\n\n");
			        }

		        	// Electronics are moved without a space check, so any amount transfers.
		        	if (mHostileShip.Hold_Electronics > 0) {
		            	// Adds the electronics message.
		            	sb.append(getString(R.string.looted_the_hold_of_electronics) + "\n\n");
	                	// Adds all enemy electronics to the player's hold.
	                	mShipModel.Hold_Electronics += mHostileShip.Hold_Electronics;
	                	// Clears the enemy's electronics.
	                	mHostileShip.Hold_Electronics = 0;
		            }

		            // Crystals are counted in full units.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Crystals)  <= mShipModel.Hold_Maximum) {
		            	// Crystals are moved only if present.
		            	if (mHostileShip.Hold_Crystals > 0) {
			            	// Adds the crystals message.
			            	sb.append(getString(R.string.looted_the_hold_of_crystals) + "\n\n");
		                	// Adds the crystals.
		                	mShipModel.Hold_Crystals += mHostileShip.Hold_Crystals;
		                	// Clears the enemy's crystals.
		                	mHostileShip.Hold_Crystals = 0;
		            	}
			        }else {
		            	// No room for crystals.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_crystals) + "\n\n");
			        }

		            // Chemicals are counted in full units.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Chemicals)  <= mShipModel.Hold_Maximum) {
		            	// Chemicals are moved only if present.
		            	if (mHostileShip.Hold_Chemicals > 0) {
			            	// Adds the chemicals message.
			            	sb.append(getString(R.string.looted_the_hold_of_chemicals) + "\n\n");
		                	// Adds the chemicals.
		                	mShipModel.Hold_Chemicals += mHostileShip.Hold_Chemicals;
		                	// Clears the enemy's chemicals.
		                	mHostileShip.Hold_Chemicals = 0;
		            	}
			        }else {
		            	// No room for chemicals.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_chemicals) + "\n\n");
			        }

		            // Clothing is checked at half its units.
		            if ( (mShipModel.CurrentHold() + (mHostileShip.Hold_Clothing/2))  <= mShipModel.Hold_Maximum) {
		            	// Clothing is moved only if present.
		            	if (mHostileShip.Hold_Clothing > 0) {
			            	// Adds the clothing message.
			            	sb.append(getString(R.string.looted_the_hold_of_clothing) + "\n\n");
		                	// Adds the clothing.
		                	mShipModel.Hold_Clothing += mHostileShip.Hold_Clothing;
		                	// Clears the enemy's clothing.
		                	mHostileShip.Hold_Clothing = 0;
		            	}
			        }else {
		            	// No room for clothing.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_clothing) + "\n\n");
			        }

		            // Metals are counted in full units.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Metals)  <= mShipModel.Hold_Maximum) {
		            	// Metals are moved only if present.
		            	if (mHostileShip.Hold_Metals > 0) {
			            	// Adds the metals message.
			            	sb.append(getString(R.string.looted_the_hold_of_metals) + "\n\n");
		                	// Adds the metals.
		                	mShipModel.Hold_Metals += mHostileShip.Hold_Metals;
		                	// Clears the enemy's metals.
		                	mHostileShip.Hold_Metals = 0;
		            	}
			        }else {
		            	// No room for metals.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_metals) + "\n\n");
			        }

		            // Plants are counted in full units.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Plants)  <= mShipModel.Hold_Maximum) {
		            	// Plants are moved only if present.
		            	if (mHostileShip.Hold_Plants > 0) {
			            	// Adds the plants message.
			            	sb.append(getString(R.string.looted_the_hold_of_plants) + "\n\n");
		                	// Adds the plants.
		                	mShipModel.Hold_Plants += mHostileShip.Hold_Plants;
		                	// Clears the enemy's plants.
		                	mHostileShip.Hold_Plants = 0;
		            	}
			        }else {
		            	// No room for plants.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_plants) + "\n\n");
			        }

	      			// Records are moved without a space check, like electronics.
	      			if (mHostileShip.Hold_Records > 0) {
		            	// Adds the records message.
		            	sb.append(getString(R.string.looted_the_hold_of_records) + "\n\n");
	                	// Adds the records.
	                	mShipModel.Hold_Records += mHostileShip.Hold_Records;
	                	// Clears the enemy's records.
	                	mHostileShip.Hold_Records = 0;
  		            }
		            
		            // Spice is counted in full units.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Spice)  <= mShipModel.Hold_Maximum) {
		            	// Spice is moved only if present.
		            	if (mHostileShip.Hold_Spice > 0) {
			            	// Adds the spice message.
			            	sb.append(getString(R.string.looted_the_hold_of_spice) + "\n\n");
		                	// Adds the spice.
		                	mShipModel.Hold_Spice += mHostileShip.Hold_Spice;
		                	// Clears the enemy's spice.
		                	mHostileShip.Hold_Spice = 0;
		            	}
			        }else {
		            	// No room for spice.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_spice) + "\n\n");
			        }
		            
		            // Vodka is the last type checked, so its message gets no trailing blank line.
		            if ( (mShipModel.CurrentHold() + mHostileShip.Hold_Vodka)  <= mShipModel.Hold_Maximum) {
		            	// Vodka is moved only if present.
		            	if (mHostileShip.Hold_Vodka > 0) {
			            	// Adds the vodka message.
			            	sb.append(getString(R.string.looted_the_hold_of_vudka));
		                	// Adds the vodka.
		                	mShipModel.Hold_Vodka += mHostileShip.Hold_Vodka;
		                	// Clears the enemy's vodka.
		                	mHostileShip.Hold_Vodka = 0;
		            	}
			        }else {
		            	// No room for vodka.
		            	sb.append(getString(R.string.not_enough_cargo_space_to_loot_vudka));
			        }
			        
			        // 약탈한 것 반영
			        mDbGameAdapter.updateShip_Weapons(mCharacterModel.ShipID, mShipModel.Hold_Weapons);
			        // Each cargo type is saved with its own call, keyed by the character's ShipID,
			        // and writes the player's new totals.
			        mDbGameAdapter.updateShip_Electronics(mCharacterModel.ShipID, mShipModel.Hold_Electronics);
			        // Saves the records total.
			        mDbGameAdapter.updateShip_Records(mCharacterModel.ShipID, mShipModel.Hold_Records);
			        // Saves the artifacts total.
			        mDbGameAdapter.updateShip_Artifacts(mCharacterModel.ShipID, mShipModel.Hold_Artifacts);
			        // Saves the metals total.
			        mDbGameAdapter.updateShip_Metals(mCharacterModel.ShipID, mShipModel.Hold_Metals);
			        // Saves the plants total.
			        mDbGameAdapter.updateShip_Plants(mCharacterModel.ShipID, mShipModel.Hold_Plants);
			        // Saves the clothing total.
			        mDbGameAdapter.updateShip_Clothing(mCharacterModel.ShipID, mShipModel.Hold_Clothing);
			        // Saves the chemicals total.
			        mDbGameAdapter.updateShip_Chemicals(mCharacterModel.ShipID, mShipModel.Hold_Chemicals);
			        // Saves the vodka total.
			        mDbGameAdapter.updateShip_Vodka(mCharacterModel.ShipID, mShipModel.Hold_Vodka);
			        // Saves the crystals total.
			        mDbGameAdapter.updateShip_Crystals(mCharacterModel.ShipID, mShipModel.Hold_Crystals);
			        // Saves the rations total.
			        mDbGameAdapter.updateShip_Rations(mCharacterModel.ShipID, mShipModel.Hold_Rations);
			        // Saves the luxury rations total.
			        mDbGameAdapter.updateShip_Lux_Rations(mCharacterModel.ShipID, mShipModel.Hold_Lux_Rations);
			        // Saves the spice total.
			        mDbGameAdapter.updateShip_Spice(mCharacterModel.ShipID, mShipModel.Hold_Spice);
			        
			        // Show what was looted and what didn't fit
			        if (sb.length()>4)
			        	Toaster.ShowOperationToast(CombatMenu_Victory.this, sb.toString(), R.drawable.wanted);
			        
			        // The cargo score is how much the enemy hold shrank. Example: theirHold 120
			        // and 30 left after the transfers gives a score of 90. If nothing fit, the
			        // score is 0.
			        mDbGameAdapter.updateScore_Cargo(mCharacterModel.Id, theirHold - mHostileShip.CurrentHold());
			        // Update pirate score, if we haven't done that before
			    	if (mLootedScore == false)
			    		mDbGameAdapter.updateScore_Pirate(mCharacterModel.Id);
			    	
			    	// Shared with onActivityResult, so a later visit to the cargo screen does not
			    	// raise the pirate score again.
			    	mLootedScore = true;
			    	
					// Redraws both tables with the new hold counts. The award and reputation
					// checks rerun inside it, guarded as described there.
					populateData();
		        	                
	            }
	        });
		}
        else {
			((Button) findViewById(R.id.combat_menu_victory_button_loot)).setEnabled(false);
			((Button) findViewById(R.id.combat_menu_victory_button_loot_all)).setEnabled(false);
		}
        
        //Destroy 버튼 클릭. 적 함선이 남아 있으면 파괴 선택 가능.
        //파괴 시 Destroyer 점수 기록, scrap 만큼 크레딧 획득
        if (mHostileShip.Hull > 0) {
	        ((Button) findViewById(R.id.combat_menu_victory_button_destroy)).setOnClickListener(new View.OnClickListener() {
	            // Destroy is wired only while the enemy hull is above zero; otherwise the button
	            // is disabled.
	            @Override
				public void onClick(View v) {
	            	// Reconnects before the score and credit writes.
	            	connectDatabase();
            		// The result code is set before finish() so the caller receives it.
            		setResult(Codes.ResultCodes.RESULT_VICTORY_DESTROYED);
  	            	// Records a destroyer score. This path finishes directly and does not go
  	            	// through saveAndFinish.
  	            	mDbGameAdapter.updateScore_Destroyer(mCharacterModel.Id);
  	            	// Adds the salvage value from populateData. Example: armour 100, 2 torpedoes,
  	            	// 4 guns, hull 10, solar 5, engines 3 gives 100 + 5400 + 8000 + 15000 + 1000 +
  	            	// 2700 = 32200, and integer division by 10 makes 3220 credits.
  	            	mCharacterModel.Credits += scrap;
	    	        // Saves the new credit total held in the shared character model.
	    	        mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
            		// Closes the screen with the destroyed result set above.
            		finish();
  		        	// The music flag is set after finish(), as in saveAndFinish.
  		        	KeepMusicOn = true;             
	            }
	        });
		}
        else {
			((Button) findViewById(R.id.combat_menu_victory_button_destroy)).setEnabled(false);
		}
        
        //Rearm 버튼 클릭.
        //적 함선이 남아 있고 어뢰를 보유하며, Player 요격함 어뢰가 최대치 미만일 때 활성화
        if ( (mHostileShip.Hull > 0) && (mHostileShip.Torpedos > 0) && (mShipModel.Torpedos < mShipModel.Torpedos_Maximum)) {
	        ((Button) findViewById(R.id.combat_menu_victory_button_rearm)).setOnClickListener(new View.OnClickListener() {
	            // Rearm needs an intact enemy ship with torpedoes and a player ship below its
	            // torpedo maximum. It also takes the enemy's guns.
	            @Override
				public void onClick(View v) {
	    	    	// Reconnects before the torpedo and gun updates.
	    	    	connectDatabase();

	    	    	//적 요격함이 보유한 torpedo 만큼 Player 요격함에 추가됨
                	mShipModel.Torpedos += mHostileShip.Torpedos;
                	// Capped at the maximum. Example: maximum 10, current 7 and 6 taken gives 13,
                	// stored as 10. The enemy is still set to zero, so the extra 3 are gone.
                	if (mShipModel.Torpedos > mShipModel.Torpedos_Maximum) {
                		mShipModel.Torpedos = mShipModel.Torpedos_Maximum;
                	}
                	// The enemy loses all its torpedoes, however many the player could actually
                	// use.
                	mHostileShip.Torpedos = 0;
			        // Saves the capped torpedo count.
			        mDbGameAdapter.updateShip_Torp(mShipModel.Id, mShipModel.Torpedos);

    	    		//적 요격함이 보유한 guns 만큼 Player 요격함에 추가됨
                	mShipModel.Guns += mHostileShip.Guns;
                	// Guns are capped at the player's gun maximum in the same way.
                	if (mShipModel.Guns > mShipModel.Guns_Maximum) {
                		mShipModel.Guns = mShipModel.Guns_Maximum;
                	}
                	// Clears the enemy's guns.
                	mHostileShip.Guns = 0;
			        // Saves the capped gun count.
			        mDbGameAdapter.updateShip_Guns(mShipModel.Id, mShipModel.Guns );
			                
			        // Redraws before the button is disabled, so the tables show the new torpedo
			        // and gun counts.
			        populateData();
			        ((Button) findViewById(R.id.combat_menu_victory_button_rearm)).setEnabled(false);
			        // Confirms the rearm with a toast.
			        Toaster.ShowOperationToast(CombatMenu_Victory.this, getString(R.string.looted_rearm), R.drawable.cannon_shot);
	            }
	        });
		}
        else {
			((Button) findViewById(R.id.combat_menu_victory_button_rearm)).setEnabled(false);
		}
        
        // abort2 버튼. 설정에 따라 확인 후 종료
        ((Button) findViewById(R.id.combat_menu_button_abort2)).setOnClickListener(new View.OnClickListener() {
            // The depart button goes through the optional confirmation dialog.
            @Override
			public void onClick(View v) {
            	// May show a dialog first, depending on the settings.
            	confirmSaveAndFinish();
            }
        });
        
        // abort 버튼. 확인 없이 종료
        ((Button) findViewById(R.id.combat_menu_button_abort)).setOnClickListener(new View.OnClickListener() {
            // The abort button leaves at once without asking.
            @Override
			public void onClick(View v) {
            	// Sets the result from the enemy's state and finishes.
            	saveAndFinish();
            }
        });
        
	    //Take Ship 버튼 클릭. 적 함선이 남아 있고, 보스가 아닐 경우
        if ( (mHostileShip.Hull > 0) && (mHosileCharacter.EnemyType != 5) && (mHosileCharacter.EnemyType != 6)) {
        ((Button) findViewById(R.id.combat_menu_victory_button_ship)).setOnClickListener(new View.OnClickListener() {
            // Taking the ship is offered only for an intact enemy that is not type 5 or 6.
            @Override
			public void onClick(View v) {
    	        // Reconnects before the overload check and the database changes that follow.
    	        connectDatabase();
    	        
    	        //적 요격함이 과적 상태이면 탈취할 수 없다고 toast 출력
    	        if (mHostileShip.CurrentHold() > mHostileShip.Hold_Maximum) {
    	        	// An overloaded enemy cannot be taken. The player must first move cargo off
    	        	// with Loot or Loot All, which empty the enemy hold.
    	        	Toaster.ShowHazardToast(CombatMenu_Victory.this, "The other ship is over loaded. We need to transfer some cargo off before we can take possession.", R.drawable.wanted);
    	        }
    	        else {
    	        	// The confirmation message fills two placeholders with the player's ship name
    	        	// and one with the enemy ship's name.
    	        	AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
    	        	// Uses the platform alert icon and the confirmation texts.
    	        	ald.setIcon(android.R.drawable.ic_dialog_alert)
    	        	.setTitle(R.string.really_change_ships)
    	        	.setMessage(
    	        			MessageFormat.format(getString(R.string.abandon_the_0_this_cannot_be_undone), 
    	        					mShipModel.ShipDisplayName, mShipModel.ShipDisplayName, mHostileShip.ShipDisplayName));

    	        	//'Take ship'버튼 클릭
    	        	ald.setPositiveButton(R.string.take_ship, new DialogInterface.OnClickListener() {
    	        		// Runs only after confirmation. The old ship is deleted below, so the
    	        		// buttons are locked first to stop further loot, destroy or rearm actions.
    	        		@Override
    	        		public void onClick(DialogInterface dialog, int which) {
    	        			
    	    	 	        // 1. LOCK BUTTONS - Loot / Loot All / Destroy / Rearm / Take Ship / Enslave / Status 버튼 비활성화.
    	        			((Button) findViewById(R.id.combat_menu_victory_button_loot)).setEnabled(false);
    	        			((Button) findViewById(R.id.combat_menu_victory_button_loot_all)).setEnabled(false);
    	        			((Button) findViewById(R.id.combat_menu_victory_button_destroy)).setEnabled(false);
    	        			((Button) findViewById(R.id.combat_menu_victory_button_rearm)).setEnabled(false);
    	        			((Button) findViewById(R.id.combat_menu_victory_button_ship)).setEnabled(false);
    	        			((Button) findViewById(R.id.combat_menu_victory_button_enslave)).setEnabled(false);
    	        			((Button) findViewById(R.id.sector_menu_status)).setEnabled(false);

    	        			// 2. HIDE SHIP INFO TABLE
    	        			((TableLayout) findViewById(R.id.combat_victory_ship_table)).setVisibility(View.INVISIBLE);
    	        			
    	        			// 3. MAKE SHIP - 탈취한 함선을 Player Ship 으로 저장.
    	        			mHostileShip.ShipSectorId = mShipModel.ShipSectorId;	//기존의 Sector 정보 유지
    	        			// ApGameDataManager.SaveShipToDatabase:
    	        			//함선 이름, ShipModel, DbGameAdapter, CharacterID 를 인자로 받아, Ship DB 생성
    	        			long ship_id = ApGameDataManager.SaveShipToDatabase(mHostileShip.ShipDisplayName, mHostileShip, mDbGameAdapter, mCharacterModel.Id);
    	        			
    	        			// 4. GRANT SHIP
    	        			mDbGameAdapter.updateCharacterShip(mCharacterModel.Id, ship_id);
    	        			// The character is pointed at the new ship before the old ship row is
    	        			// deleted.
    	        			mDbGameAdapter.deleteShip(mShipModel.Id);
    	        			// Counts one more captured ship.
    	        			mDbGameAdapter.updateScore_Ships(mCharacterModel.Id);
    	        			// Adds the captured ship's cost to the score.
    	        			mDbGameAdapter.updateScore_ShipCost(mCharacterModel.Id, mHostileShip.ShipCost);

    	        			// 5. 새 요격함 정원에 맞춰 승무원 이동
    	        			if (mShipModel.Crew > mHostileShip.Crew_Maximum)
    	        			{
    	        				// Example: 40 crew and a new maximum of 30 saves 30 of 30 on the
    	        				// new ship, and morale drops by one.
    	        				mDbGameAdapter.updateShip_Crew(ship_id, mHostileShip.Crew_Maximum, mHostileShip.Crew_Maximum);
    	        				//Morale 조정
    		                    mShipModel.ShipMorale--;
    	        			}
    	        			else
    	        			{
    	        				// The whole crew fits and is saved against the new ship's maximum.
    	        				mDbGameAdapter.updateShip_Crew(ship_id, mShipModel.Crew, mHostileShip.Crew_Maximum);
    	        			}
    	        				
	        				// Hull 혹은 Guns 업그레이드 시 Morale 증가
	        				if (mShipModel.Hull < mHostileShip.Hull)
	        					mShipModel.ShipMorale ++;
	        				
	        				// Compares the old ship's hull and guns with the captured ship's. Each
	        				// stat that improves raises morale by one. Example: morale 5, crew cut
	        				// to 4, better hull 5, better guns 6.
	        				if (mShipModel.Guns < mHostileShip.Guns)
	        					mShipModel.ShipMorale ++;
	        				
    	        			// The adjusted morale is saved on the new ship's id.
    	        			mDbGameAdapter.updateShip_Morale(ship_id, mShipModel.ShipMorale);
    	        			
    	        			// Solar 또는 Engines 가 0 이거나 승무원이 5명 미만이면 Solar/Engines 를 최소 2~3 으로 보정
    	        			if ( (mHostileShip.Solar == 0) ||
    	        				 (mHostileShip.Engines == 0) || (mShipModel.Crew < 5))
    	        			{
    	        				// A value below 3 is replaced by nextInt(2) + 2, which is either 2
    	        				// or 3. A value of 3 or more is kept. This runs only when solar or
    	        				// engines is zero or the crew is under 5.
    	        				mHostileShip.Solar = (mHostileShip.Solar < 3) ? Common.TheDice.nextInt(2) + 2 : mHostileShip.Solar;
    	        				// Engines get the same 2 or 3 roll when below 3.
    	        				mHostileShip.Engines = (mHostileShip.Engines < 3) ? Common.TheDice.nextInt(2) + 2 : mHostileShip.Engines;
    	        				
    	        				// Saves the adjusted stats to the new ship. The repaired solar and
    	        				// engines are written only inside this branch.
    	        				mDbGameAdapter.updateShip_Combat(ship_id, 
					  					 			mHostileShip.Hull,
					  					 			mHostileShip.Armor,
					  					 			mHostileShip.Engines,
					  					 			mHostileShip.Solar,
					  					 			mHostileShip.Crew,
					  					 			mHostileShip.Guns,
					  					 			mHostileShip.Torpedos,
					  					 			mShipModel.Hold_Weapons);	
    	        			}
    	        			
    	        			// 6. SAVE LOG ENTRY
    	        			mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, 
    	        					String.format("Today we have captured a new ship! In combat aboard the %s we defeated the %s, a beautiful craft which is now ours, Law be damned.",
    	        							mShipModel.ShipDisplayName, mHostileShip.ShipDisplayName));

    	    	  	        // 7. INCREMENT EXPERIENCE for successful action.
    	    	  	        mDbGameAdapter.updateCharacter_AddCharacterXp(mCharacterModel.Id);
                     }
                })
                // 'Do Not Take Ship 버튼 클릭.
    	      	.setNegativeButton(R.string.do_not_take_ship, null)
    	      	.show();
    	        }
            }          
        });
		}
        else {
			((Button) findViewById(R.id.combat_menu_victory_button_ship)).setEnabled(false);
		}
	}
	
	/**
	 * 약탈 화면(CombatMenu_Victory_Cargo)의 결과를 반영
	 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The superclass handler runs first, whatever the request.
    	super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result from the cargo screen is applied. A cancel leaves this screen's
        // models as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_LOOTING) {
        	// The returned intent must carry extras when the result is OK.
        	Bundle extras = data.getExtras();
        	// Replaces the hostile ship with the cargo screen's copy so later actions see its
        	// emptied hold.
        	mHostileShip = (ShipModel) extras.getSerializable("ship2_model_extra");
        	// Replaces the player ship with the cargo screen's copy, which holds the new cargo.
        	mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
        	// Replaces the character model with the returned copy.
        	mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");
        	// Reconnects for the pirate score write.
        	connectDatabase();
        	// Update pirate score, if we haven't done that before
        	if (mLootedScore == false)
        		mDbGameAdapter.updateScore_Pirate(mCharacterModel.Id);
        	
        	// Marks the pirate score as done for this visit, so Loot All does not add it again.
        	mLootedScore = true;
        	// Redraws both tables from the returned models.
        	populateData();
        	// Disconnects after the redraw; the button handlers reconnect when they need the
        	// database.
        	disconnectDatabase();
        }
    	
	}
	
	/**
	 * Ask the user to confirm before leaving
	 * 
	 * We also catch the "BACK" key here
	 * 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handle the BACK key too
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	        // The first back press goes through the same optional confirmation as the depart
	        // button. Repeats from holding the key are passed to the superclass.
	        confirmSaveAndFinish();
	        // Returning true consumes the key, so the default back action does not also close the
	        // screen.
	        return true;
	    }

	    // Every other key, and repeated back presses, keep the default handling.
	    return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Set the result and leave: 1 if the hostile ship is still
	 * manned, otherwise 2 and record the destroyer score
	 */
	private void saveAndFinish() {
		// An enemy ship with hull and crew above zero is reported as captured. Enslave leaves at
		// least one sailor aboard, so it does not turn a capture into a destroyed result.
		if ((mHostileShip.Hull > 0) && (mHostileShip.Crew > 0)) {
            // The result is set before finish() so the caller receives it.
            setResult(Codes.ResultCodes.RESULT_VICTORY_CAPTURED);
            // Closes the screen with the captured result.
            finish();
            // Sets the music flag after finishing, as the destroyed branch does.
            KeepMusicOn = true;
		}
		else {
            // A sunk or empty ship is reported as destroyed and adds a destroyer score.
            setResult(Codes.ResultCodes.RESULT_VICTORY_DESTROYED);
	        // Opens the database just for the score write and closes it again afterwards.
	        connectDatabase();
	    	// Records the destroyer score for this character.
	    	mDbGameAdapter.updateScore_Destroyer(mCharacterModel.Id);
	    	// Closes the database before finishing.
	    	disconnectDatabase();
			// Closes the screen with the destroyed result.
			finish();
			// Sets the music flag after finishing.
			KeepMusicOn = true;
		}
	}	

	
	/**
	 * Ask the user to confirm leaving, if enabled in the settings
	 */
	private void confirmSaveAndFinish() {
	    // Read the settings
	    mSP = PreferenceManager.getDefaultSharedPreferences(this);
	    // The setting is off by default, so the screen closes at once unless the user has turned
	    // the confirmation on.
	    boolean askExit = mSP.getBoolean("confirm_victory_exit", false);

	    // When the setting is on, the screen only closes if the user confirms in the dialog.
	    if (askExit) {
        	// The dialog is built on this activity's context.
        	AlertDialog.Builder ald = new AlertDialog.Builder(this);
        	// The message names the enemy ship that will be left behind.
        	ald.setIcon(android.R.drawable.ic_dialog_alert)
        	.setTitle(R.string.leave_field_of_victory)
        	.setMessage(
        			MessageFormat.format(getString(R.string.depart_the_area_this_cannot_be_undone_any_cargo_not_transfered), 
        					mHostileShip.ShipDisplayName));
        	// Only the positive button leads to saveAndFinish. The negative button has no
        	// listener, so the dialog simply closes and the screen stays open.
        	ald.setPositiveButton(R.string.depart_victory, new DialogInterface.OnClickListener() {
        		// Runs saveAndFinish, which picks the result code from the enemy's state.
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
    	        	// 액티비티 종료 처리
        			saveAndFinish();
                 }
            })
    		.setNegativeButton(R.string.do_not_depart, null)
    		.show();
	    } else {
	    	// 액티비티 종료 처리
	    	saveAndFinish();
	    }
	    
	}
}
