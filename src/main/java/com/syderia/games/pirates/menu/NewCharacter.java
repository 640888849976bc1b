package com.syderia.games.pirates.menu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.act.CinemaPlayer;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.catalog.ShipCatalog;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.GameCharacterSpriteModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.storyteller.db.GameDataManager;
import com.syderia.games.storyteller.model.CoordModelRegion;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * New character creation screen
 * 
 * 
 */
public class NewCharacter extends BaseActivity {

	private ProgressDialog pd;

	/**
	 * Set on the first confirm tap so that creation is posted only once.
	 */
	protected boolean startedRunner;

	/**
	 * Index into the CharacterCatalog arrays. It starts at 1 and changes only when a character is
	 * picked from the list.
	 */
	protected int selectedCharacterId = 1;

	/**
	 * Index into ShipCatalog.STARTING_SHIPS for sandbox games. It stays at 0 unless the ship
	 * listener accepts another choice.
	 */
	protected int selectedShipId = 0;

	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";

	@Override
	protected void onPause() {

		// Closes the loading dialog when the screen leaves the foreground, so it does not stay
		// attached to a window that is going away.
		if (pd != null)
			pd.dismiss();
		super.onPause();
	}

	Runnable createSandboxCharacter = new Runnable() {
		@Override
		public void run() {

			Spinner empire_spin = (Spinner) findViewById(R.id.new_character_select_empire_spinner);
			Spinner diff_spin = (Spinner) findViewById(R.id.new_character_select_difficulty_spinner);
			Spinner pro_spin = (Spinner) findViewById(R.id.new_character_select_profession_spinner);
			EditText character_display_name = (EditText) findViewById(R.id.new_character_display_name_edittext);

			// For an ArrayAdapter the item id equals the position, so this is a spinner position
			// that is then mapped to an empire id.
			long empire = empire_spin.getSelectedItemId();
			int empire_id = resolveArrayIndexToEmpireId((int) empire);

			int diff_id = diff_spin.getSelectedItemPosition();

			int profession = pro_spin.getSelectedItemPosition();

			new BlockCatalog();

			// Make sure a difficulty was selected and a name entered
			if (diff_id < 0 || character_display_name.length() <= 0) {
				// getSelectedItemPosition returns -1 when nothing is selected, so the check above
				// catches a missing difficulty as well as an empty name.
				Toast t = Toast
						.makeText(getBaseContext(), "You must enter a name for your new captain.", Toast.LENGTH_SHORT);
				t.show();
				return;
			}

			String display_name = character_display_name.getText().toString();

			connectDatabase();
			StarTraderDbAdapter mDbGameAdapter = new StarTraderDbAdapter(NewCharacter.this);

			// Create new Story and set active game
			long game_id = mCoreDbAdapter.createNewGame(selectedCharacterId, diff_id, display_name);
			// Makes the new game the active one in the core database before its own database is
			// opened.
			mCoreDbAdapter.updateActiveGame((int) game_id);

			// The per-game database is named after the id the core database just issued. It must
			// be opened after createNewGame and before any write through mDbGameAdapter.
			mDbGameAdapter.open("secrets_" + game_id);

			// Create Ship
			ShipModel mShipModel = ShipCatalog.STARTING_SHIPS[selectedShipId];

			// Take difficulty into account
			mShipModel.ShipMorale = diff_id + 3;
			// Together with the morale line above: at the default difficulty 6 the ship gets
			// morale 9, rations 24, weapons 18 and luxury rations 12. Difficulty 0 gives 3, 18, 12
			// and 6.
			mShipModel.ShipEmpireId = empire_id;
			mShipModel.Hold_Rations = diff_id + 18;
			mShipModel.Hold_Weapons = diff_id + 12;
			mShipModel.Hold_Lux_Rations = diff_id + 6;

			// Create New Game
			long newgame = ApGameDataManager.CreateNewGame(diff_id, "New Game", selectedCharacterId, mDbGameAdapter);
			GameLogger.PerformLog("Just did newgame for: " + newgame);
			GameDataManager.SetCurrentGame(game_id, mDbGameAdapter);

			// Starting credits scale with difficulty at 1800 per step, so the default difficulty 6
			// gives 10800 and difficulty 0 gives none. The officer value is fixed at 7 on this
			// path.
			long char_id = mDbGameAdapter.createNewCharacter(display_name, empire_id, 0L, 1800 * diff_id, diff_id,
					diff_id, profession, now(), 7);

			long ship_id = ApGameDataManager.SaveShipToDatabase(mShipModel.ShipDisplayName, mShipModel, mDbGameAdapter,
					char_id);
			// The ship save needs char_id, so the character is created first and then linked to
			// the ship row returned here.
			mDbGameAdapter.updateCharacterShip(char_id, ship_id);

			// Only the sandbox path records the starting ship's cost in the score.
			mDbGameAdapter.updateScore_ShipCost(char_id, mShipModel.ShipCost);

			// Only professions 0–7 get an opening log entry. The Spy (8) and Zealot (9) fall
			// through to default and start without one. The cases differ only in the
			// CLASS_TYPE_NAMES index.
			switch (profession) {
			case 0:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[0]));
				break;
			case 1:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[1]));
				break;
			case 2:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[2]));
				break;
			case 3:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[3]));
				break;
			case 4:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[4]));
				break;
			case 5:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[5]));
				break;
			case 6:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[6]));
				break;
			case 7:
				mDbGameAdapter
						.createLogEntry(
								char_id,
								1,
								MessageFormat
										.format("With a new crew signed on, today I took the helm of the {0} in my hand.  The seas lie before me and fortune is in my hand.  I am called {1} and, like many before me, I am a {2}.",
												mShipModel.ShipDisplayName, display_name,
												MessageModel.CLASS_TYPE_NAMES[7]));
				break;
			default:
				break;
			}

			mDbGameAdapter.createNewCharacterScore(char_id);

			// Find a starting location based on player's faction
			CoordModelRegion startingLocation = new CoordModelRegion(28, 29, 1);

			// If in Elite, set it up
			if (isElite()) {
				// Elite games move empires 1 and 2 to their own start tiles: region 28 at 12,38
				// and region 29 at 21,28. Other empires, and every non-Elite game, keep the
				// location built above.
				switch (empire_id) {
				case 1:
					startingLocation.X = 12;
					startingLocation.Y = 38;
					startingLocation.regionId = 28;
					break;
				case 2:
					startingLocation.X = 21;
					startingLocation.Y = 28;
					startingLocation.regionId = 29;
					break;
				}
			}

			updateCharacterStatsByProfession(profession, mDbGameAdapter, char_id);
			updateWorldStateByDifficulty(diff_id, mDbGameAdapter);
			updateRequiredRanks(mDbGameAdapter, char_id);
			// Must follow updateRequiredRanks, because it reads back the rank row for empire_id
			// that those inserts create.
			updateHomeRank(diff_id, empire_id, mDbGameAdapter, char_id);
			// The zone write is the last database step. Both adapters are closed before the intro
			// or region screen is opened.
			mDbGameAdapter.updateGameZone(startingLocation.regionId, startingLocation.X, startingLocation.Y, 1);
			mDbGameAdapter.close();
			disconnectDatabase();

			startNextActivity(selectedCharacterId);

		}
	};

	Runnable createStoryCharacter = new Runnable() {
		@Override
		public void run() {

			Spinner diff_spin = (Spinner) findViewById(R.id.new_character_select_difficulty_spinner);
			EditText character_display_name = (EditText) findViewById(R.id.new_character_display_name_edittext);

			int diff_id = diff_spin.getSelectedItemPosition();
			int story_id = selectedCharacterId;
			int ship_starter_id = -1;
			int officer_id = 7;
			int zone_id = 0;
			int tile_x = 0;
			int tile_y = 0;

			BlockCatalog mBlocks = new BlockCatalog();

			// Make sure a name was entered
			if (character_display_name.length() <= 0) {
				Toast t = Toast
						.makeText(getBaseContext(), "You must enter a name for your new captain.", Toast.LENGTH_SHORT);
				t.show();
				return;
			}

			String display_name = character_display_name.getText().toString();

			// Create the origin and connect
			connectDatabase();

			StarTraderDbAdapter mDbGameAdapter = new StarTraderDbAdapter(NewCharacter.this);

			// Create new Story and set active game
			long game_id = mCoreDbAdapter.createNewGame(selectedCharacterId, diff_id, display_name);
			mCoreDbAdapter.updateActiveGame((int) game_id);

			mDbGameAdapter.open("secrets_" + game_id);

			// Starting faction and profession come from the story character
			int empire_id = CharacterCatalog.Starting_Faction[story_id] + 1;
			// Faction and profession come from the catalog entry of the chosen story rather than
			// from the spinners, which are disabled for non-sandbox characters.
			int profession = CharacterCatalog.Starting_Profession[story_id];
			// Same scaling as the sandbox path: 1800 per difficulty step.
			int startingCredits = 1800 * diff_id;

			// Stories 4 and 3 set a fixed start ship, zone and tile, and each inserts one catalog
			// block. Story 3 also starts with 20000 credits and officer 1 instead of 1800 per
			// difficulty step and officer 7.
			switch (story_id) {
			case 4:
				ship_starter_id = 0;
				zone_id = 1;
				tile_x = 28;
				tile_y = 29;
				GameDataManager.InsertBlock(mBlocks.getBlockModel(198), mDbGameAdapter, 0);
				break;
			case 3:
				ship_starter_id = 0;
				zone_id = 1;
				tile_x = 16;
				tile_y = 31;
				startingCredits = 20000;
				officer_id = 1;
				GameDataManager.InsertBlock(mBlocks.getBlockModel(261), mDbGameAdapter, 0);
				break;
			default:
				break;
			}

			// Create Ship
			ShipModel mShipModel = ShipCatalog.STARTING_SHIPS[ship_starter_id];

			// Take difficulty into account
			mShipModel.ShipMorale = diff_id + 3;
			mShipModel.ShipEmpireId = empire_id;
			mShipModel.Hold_Rations = diff_id + 18;
			mShipModel.Hold_Lux_Rations = diff_id + 6;
			mShipModel.Hold_Weapons = diff_id + 12;

			// Create New Game
			long newgame = ApGameDataManager.CreateNewGame(diff_id, "New Game", selectedCharacterId, mDbGameAdapter);
			GameLogger.PerformLog("Just did newgame for: " + newgame);
			GameDataManager.SetCurrentGame(game_id, mDbGameAdapter);
			long char_id = mDbGameAdapter.createNewCharacter(display_name, empire_id, 0L, startingCredits, diff_id,
					diff_id, profession, now(), officer_id);
			long ship_id = ApGameDataManager.SaveShipToDatabase(mShipModel.ShipDisplayName, mShipModel, mDbGameAdapter,
					char_id);
			mDbGameAdapter.updateCharacterShip(char_id, ship_id);

			mDbGameAdapter.createNewCharacterScore(char_id);
			updateWorldStateByDifficulty(diff_id, mDbGameAdapter);
			updateRequiredRanks(mDbGameAdapter, char_id);
			updateCharacterStatsByProfession(profession, mDbGameAdapter, char_id);
			// Must follow updateRequiredRanks, because it reads back the rank row for empire_id
			// that those inserts create.
			updateHomeRank(diff_id, empire_id, mDbGameAdapter, char_id);

			// Update weapons on ship with difficulty re-modifier

			mShipModel.Hold_Weapons = 12 + diff_id;

			mDbGameAdapter.updateGameZone(zone_id, tile_x, tile_y, 1);
			mDbGameAdapter.close();

			disconnectDatabase();

			startNextActivity(selectedCharacterId);
		}
	};

	/**
	 * Applies the starting skills and attributes for profession indices 0–9, in the order of the
	 * profession spinner and of the case comments. Any other index changes nothing.
	 */
	protected void updateCharacterStatsByProfession(int profession, StarTraderDbAdapter mDbGameAdapter, long char_id) {
		// Give the profession effects right here:
		// Profession extras
		switch (profession) {
		case 0: // Sailor
			mDbGameAdapter.updateCharacter_Pilot(char_id, 4);
			mDbGameAdapter.updateCharacter_Negotiate(char_id, 3);
			mDbGameAdapter.updateCharacter_Stealth(char_id, 3);
			mDbGameAdapter.updateCharacter_Explorer(char_id, 3);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 3);
			mDbGameAdapter.updateCharacter_Intimidate(char_id, 2);
			break;
		case 1: // Merchant
			mDbGameAdapter.updateCharacter_Negotiate(char_id, 6);
			mDbGameAdapter.updateCharacter_Pilot(char_id, 6);
			mDbGameAdapter.updateCharacter_Charisma(char_id, 15);
			break;
		case 2: // Smuggler
			mDbGameAdapter.updateCharacter_Negotiate(char_id, 6);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 6);
			mDbGameAdapter.updateCharacter_Charisma(char_id, 12);
			mDbGameAdapter.updateCharacter_Quickness(char_id, 12);
			break;
		case 3: // Pirate
			mDbGameAdapter.updateCharacter_Tactics(char_id, 6);
			mDbGameAdapter.updateCharacter_Pilot(char_id, 6);
			mDbGameAdapter.updateCharacter_Wisdom(char_id, 12);
			mDbGameAdapter.updateCharacter_Quickness(char_id, 12);
			break;
		case 4:// Swashbuckler
			mDbGameAdapter.updateCharacter_Strength(char_id, 13);
			mDbGameAdapter.updateCharacter_Wisdom(char_id, 12);
			mDbGameAdapter.updateCharacter_Warrior(char_id, 6);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 6);
			break;
		case 5: // Knight
			mDbGameAdapter.updateCharacter_Intimidate(char_id, 6);
			mDbGameAdapter.updateCharacter_Warrior(char_id, 6);
			mDbGameAdapter.updateCharacter_Charisma(char_id, 12);
			mDbGameAdapter.updateCharacter_Strength(char_id, 12);
			break;
		case 6: // Explorer
			mDbGameAdapter.updateCharacter_Pilot(char_id, 6);
			mDbGameAdapter.updateCharacter_Explorer(char_id, 6);
			mDbGameAdapter.updateCharacter_Wisdom(char_id, 14);
			mDbGameAdapter.updateCharacter_Quickness(char_id, 10);
			break;
		case 7: // Drifter
			mDbGameAdapter.updateCharacter_Charisma(char_id, 14);
			mDbGameAdapter.updateCharacter_Quickness(char_id, 14);
			mDbGameAdapter.updateCharacter_Pilot(char_id, 2);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 2);
			break;
		case 8: // Spy
			mDbGameAdapter.updateCharacter_Pilot(char_id, 4);
			mDbGameAdapter.updateCharacter_Stealth(char_id, 6);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 6);
			mDbGameAdapter.updateCharacter_Intimidate(char_id, 2);
			break;
		case 9: // Zealot
			mDbGameAdapter.updateCharacter_Pilot(char_id, 4);
			mDbGameAdapter.updateCharacter_Tactics(char_id, 7);
			mDbGameAdapter.updateCharacter_Intimidate(char_id, 9);
			break;
		}

	}

	/**
	 * Creates one zeroed rank row for each empire id from 0 to 12. updateHomeRank later reads one
	 * of these rows and fails to find it if this has not run first.
	 */
	protected void updateRequiredRanks(StarTraderDbAdapter mDbGameAdapter, long char_id) {

		mDbGameAdapter.createCharacterRank(char_id, 0L, 0, 0, 0, 0);

		mDbGameAdapter.createCharacterRank(char_id, 1L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 2L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 3L, 0, 0, 0, 0);

		mDbGameAdapter.createCharacterRank(char_id, 4L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 5L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 6L, 0, 0, 0, 0);

		mDbGameAdapter.createCharacterRank(char_id, 7L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 8L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 9L, 0, 0, 0, 0);

		mDbGameAdapter.createCharacterRank(char_id, 10L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 11L, 0, 0, 0, 0);
		mDbGameAdapter.createCharacterRank(char_id, 12L, 0, 0, 0, 0);

	}

	/**
	 * The checks run from widest to narrowest, so each narrower one overwrites the last.
	 * Difficulty 0–1 gives 3, 2–3 gives 2, 4–5 gives 1, and 6 and above give 0. For example,
	 * difficulty 2 passes the first two tests and ends at 2. Reordering the ifs changes the
	 * result. A ticked death-mode box forces 0 whatever the difficulty.
	 */
	protected void updateWorldStateByDifficulty(int diff_id, StarTraderDbAdapter mDbGameAdapter) {

		// Setup requirements
		int death_mode = 0;

		if (diff_id <= 5)
			death_mode = 1;
		if (diff_id <= 3)
			death_mode = 2;
		if (diff_id <= 1)
			death_mode = 3;

		if (((CheckBox) findViewById(R.id.new_character_death_mode)).isChecked())
			death_mode = 0;

		mDbGameAdapter.updateWorldState_Setup(diff_id, diff_id, diff_id, death_mode);

	}

	/**
	 * Sets the character's rank in its own empire to the difficulty index. The row created by
	 * updateRequiredRanks must already exist. The cursor is closed as soon as RankModel has been
	 * built from it.
	 */
	protected void updateHomeRank(int diff_id, int empire_id, StarTraderDbAdapter mDbGameAdapter, long char_id) {
		// Retrieve current rank.
		Cursor homeRank = mDbGameAdapter.fetchCharacterRank(char_id, empire_id);
		RankModel homeRankModel = new RankModel(homeRank);
		homeRank.close();
		mDbGameAdapter.updateCharacterRank(homeRankModel.Id, diff_id, 0, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_character);

		findViewById(R.id.confirm_new_character_create).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.setVisibility(View.INVISIBLE);

				pd = ProgressDialog.show(NewCharacter.this, "", "Loading. Please wait...", true);

				// startedRunner is never cleared here, so only the first confirm tap posts a
				// creation runnable. The button is hidden at once, leaving the progress dialog as
				// the only feedback.
				if (!startedRunner) {
					startedRunner = true;
					// The Sandbox_Flag of the selected character decides which runnable builds the
					// game. Posting with a 50 ms delay lets the click handler return before the
					// database work begins.
					if (CharacterCatalog.Sandbox_Flag[selectedCharacterId])
						mHandler.postDelayed(createSandboxCharacter, 50L);
					else
						mHandler.postDelayed(createStoryCharacter, 50L);
				}
			}
		});

		// Set up the layout sets

		findViewById(R.id.new_character_group_other).setVisibility(View.GONE);
		// The screen opens on the story list. Picking a character swaps in the detail group, and
		// tapping the portrait swaps back.
		findViewById(R.id.new_character_group_story).setVisibility(View.VISIBLE);

		// Set up the character-click recovery switch
		findViewById(R.id.new_character_prompt_portrait).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.new_character_group_other).setVisibility(View.GONE);
				findViewById(R.id.new_character_group_story).setVisibility(View.VISIBLE);
			}
		});

		// Add the characters in that we have

		int[] order = CharacterCatalog.Display_Character_Order;

		// Display_Character_Order sets the list order. Null catalog slots and characters not
		// marked playable are skipped.
		for (int i : order) {
			final GameCharacterSpriteModel gcm = CharacterCatalog.Game_Characters[i];

			if (gcm == null || CharacterCatalog.Display_Character_Play[gcm.Id] == false)
				continue;
			
			LayoutInflater lif = getLayoutInflater();

			LinearLayout container = (LinearLayout) findViewById(R.id.new_character_group_story);

			LinearLayout ll = (LinearLayout) lif.inflate(R.layout.widget_newgame_story, null);
			((TextView) ll.findViewById(R.id.txt_new_game_title)).setText(gcm.DisplayName);
			((TextView) ll.findViewById(R.id.txt_new_game_details)).setText(getResources().getStringArray(
					R.array.new_game_story_array)[gcm.Id]);
			((TextView) ll.findViewById(R.id.txt_new_game_bolded)).setText(getResources().getStringArray(
					R.array.new_game_story_bold)[gcm.Id]);
			((ImageView) ll.findViewById(R.id.img_portrait)).setImageBitmap(mImageManager.getBitmap(this,
					gcm.vProfileResId));

			if (CharacterCatalog.Require_Character_Play_Elite[gcm.Id]) {
				((ImageView) ll.findViewById(R.id.txt_new_game_elite)).setVisibility(View.VISIBLE);
			}

			// Elite-only characters always show the Elite badge but get a click handler only in
			// Elite. In other editions they are listed but cannot be chosen. The condition reduces
			// to: not Elite-only, or running Elite.
			if (!CharacterCatalog.Require_Character_Play_Elite[gcm.Id] || (CharacterCatalog.Require_Character_Play_Elite[gcm.Id] && isElite())) {
				ll.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						((ImageView) findViewById(R.id.new_character_prompt_portrait)).setImageBitmap(mImageManager
								.getBitmap(NewCharacter.this, gcm.vProfileResId));
						((CheckBox) findViewById(R.id.new_character_prompt_story)).setChecked(true);
						((CheckBox) findViewById(R.id.new_character_prompt_story)).setText(gcm.DisplayTitle);
						
						findViewById(R.id.new_character_group_other).setVisibility(View.VISIBLE);
						findViewById(R.id.new_character_group_story).setVisibility(View.GONE);
						
						((Spinner) findViewById(R.id.new_character_select_empire_spinner))
								.setSelection(CharacterCatalog.Starting_Faction[gcm.Id]);
						((Spinner) findViewById(R.id.new_character_select_profession_spinner))
								.setSelection(CharacterCatalog.Starting_Profession[gcm.Id]);
						((EditText) findViewById(R.id.new_character_display_name_edittext))
								.setText(gcm.DisplayName);

						// Sandbox characters may change empire and profession. Story characters
						// keep the catalog values set just above.
						if (CharacterCatalog.Sandbox_Flag[gcm.Id]) {
							((Spinner) findViewById(R.id.new_character_select_empire_spinner)).setEnabled(true);
							((Spinner) findViewById(R.id.new_character_select_profession_spinner)).setEnabled(true);
						} else {
							((Spinner) findViewById(R.id.new_character_select_empire_spinner)).setEnabled(false);
							((Spinner) findViewById(R.id.new_character_select_profession_spinner)).setEnabled(false);
						}

						// This handler is the only place here that ticks the story prompt, so
						// checkCreateReadiness cannot enable creation before a character is
						// picked.
						selectedCharacterId = gcm.Id;

						checkCreateReadiness();
					}
				});
			}

			container.addView(ll);
		}

		// Set up text change listener for character name
		EditText character_display_name = (EditText) findViewById(R.id.new_character_display_name_edittext);

		character_display_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable et) {
				String name = et.toString();

				// The name prompt doubles as a readiness flag. It is ticked and shows the name
				// when the text is non-empty, and it is reset to its resource text when the text
				// is cleared.
				if (name.length() > 0) {
					((CheckBox) findViewById(R.id.new_character_prompt_name)).setChecked(true);
					((CheckBox) findViewById(R.id.new_character_prompt_name)).setText(name);
				} else {
					((CheckBox) findViewById(R.id.new_character_prompt_name)).setChecked(false);
					((CheckBox) findViewById(R.id.new_character_prompt_name))
							.setText(R.string.new_character_prompt_name);
				}

				checkCreateReadiness();

			}
		});

		// Set up spinners

		final Spinner spinner2 = (Spinner) findViewById(R.id.new_character_select_empire_spinner);
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.new_game_empire_array,
				android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);
		// Position 1 resolves to empire id 2.
		spinner2.setSelection(1);

		Spinner spinner = (Spinner) findViewById(R.id.new_character_select_difficulty_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.difficulty_array,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The default difficulty is position 6. The difficulty text set below already matches it,
		// so the screen is correct before the listener first fires.
		spinner.setSelection(6);

		Spinner spinner3 = (Spinner) findViewById(R.id.new_character_select_profession_spinner);
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.new_game_professions_array,
				android.R.layout.simple_spinner_item);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3.setAdapter(adapter3);

		((TextView) findViewById(R.id.new_character_difficulty_text))
				.setText(" * Your Captain cannot die permanently.\n * Easy Enemy Captains.\n * Your Crew consumes less rations.");

		final Spinner spinner4 = (Spinner) findViewById(R.id.new_character_select_ship_spinner);
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.starting_ships_array,
				android.R.layout.simple_spinner_item);
		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(adapter4);
		spinner4.setSelection(0);

		// Outside Elite the ship spinner stays disabled, so sandbox games start with ship 0.
		if (!isElite()) {
			spinner4.setEnabled(false);
		}

		final String[] factionTitles = getResources().getStringArray(R.array.new_game_empire_array);
		final String[] professionTitles = getResources().getStringArray(R.array.new_game_professions_array);
		final String[] difficultyTitles = getResources().getStringArray(R.array.difficulty_array);
		final String[] shipTitles = getResources().getStringArray(R.array.starting_ships_array);

		// Add on-select listeners to spinners

		spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				((CheckBox) findViewById(R.id.new_character_prompt_ship)).setChecked(true);
				checkCreateReadiness();

				// Ships 0–3 are always available. Ships 4 and 5 need unlocks 29 and 25, ship 6
				// needs unlock 37 and Elite, and ship 7 needs Elite. A refused pick falls back to
				// ship 0 and moves the spinner to position 0, which calls this listener again for
				// that position.
				switch (position) {
				case 0:
					selectedShipId = 0;
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[0]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[0]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[0].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[0]);
					break;

				case 1:
					selectedShipId = 1;
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[1]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[1]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[1].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[1]);
					break;

				case 2:
					selectedShipId = 2;
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[2]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[2]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[2].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[2]);
					break;

				case 3:
					selectedShipId = 3;
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[3]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[3]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[3].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[3]);
					break;

				case 4:
					if (mCoreDbAdapter.countUnlocks(29) >= 1) {
						selectedShipId = 4;
					} else {
						selectedShipId = 0;
						spinner4.setSelection(0);
						
						if (isElite()) {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Elite edition and the Unlock: " + MessageModel.AWARD_TITLES[29], Toast.LENGTH_LONG);
							t.show();							
						} else {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Unlock: " + MessageModel.AWARD_TITLES[29], Toast.LENGTH_SHORT);
							t.show();
						}
					}
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[selectedShipId]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[selectedShipId]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[selectedShipId].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[selectedShipId]);
					break;

				case 5:
					if (mCoreDbAdapter.countUnlocks(25) >= 1) {
						selectedShipId = 5;
					} else {
						selectedShipId = 0;
						spinner4.setSelection(0);
						
						if (isElite()) {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Elite edition and the Unlock: " + MessageModel.AWARD_TITLES[25], Toast.LENGTH_LONG);
							t.show();							
						} else {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Unlock: " + MessageModel.AWARD_TITLES[25], Toast.LENGTH_SHORT);
							t.show();
						}
					}
					
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[selectedShipId]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[selectedShipId]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[selectedShipId].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[selectedShipId]);
					break;
					
				case 6:
					if (mCoreDbAdapter.countUnlocks(37) >= 1 && isElite()) {
						selectedShipId = 6;
					} else {
						selectedShipId = 0;
						spinner4.setSelection(0);
						
						if (isElite()) {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Elite edition and the Unlock: " + MessageModel.AWARD_TITLES[37], Toast.LENGTH_LONG);
							t.show();							
						} else {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Unlock: " + MessageModel.AWARD_TITLES[37], Toast.LENGTH_SHORT);
							t.show();
						}
					}
					
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[selectedShipId]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[selectedShipId]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[selectedShipId].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[selectedShipId]);
					break;
					
				case 7:
					if (isElite()) {
						selectedShipId = 7;
					} else {
						selectedShipId = 0;
						spinner4.setSelection(0);
						
						if (!isElite()) {
							Toast t = Toast.makeText(getBaseContext(), "Starting Ship Requires the Elite edition.", Toast.LENGTH_LONG);
							t.show();							
						}
					}
					
					((TextView) findViewById(R.id.new_character_ship_text)).setText(ShipCatalog.STARTING_SHIP_DESC[selectedShipId]
							+ "\n" + ShipCatalog.STARTING_SHIP_STAT[selectedShipId]);
					// Set ship image
					((ImageView) findViewById(R.id.new_character_ship_img))
							.setImageResource(ShipModel.ShipIcons[ShipCatalog.STARTING_SHIPS[selectedShipId].ShipTypeId]);
					((CheckBox) findViewById(R.id.new_character_prompt_ship)).setText(shipTitles[selectedShipId]);
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				
				((CheckBox) findViewById(R.id.new_character_prompt_faction)).setChecked(true);
				
				// The switch is on the resolved empire id, but the title still comes from
				// factionTitles by spinner position. Empire ids 0 and 12 need Elite. Otherwise the
				// spinner moves back to position 0 (empire 1) and that empire's text is shown.
				switch (resolveArrayIndexToEmpireId(position)) {
				case 4:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("A rising power, this trade guild has expanded to meet demand following the collapse of the Octopon Trading Company.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;

				case 5:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("This network of indepdent traders is secretive and mysterious.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;

				case 6:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("A once powerful trade guild, the Octopon Trading Company begun to decline following involvement with the politics of the distant Gao Empire.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;

				case 2:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("The Cadari Nation is composed of militant city-states bound together by a common government and elected Council of the Republic. Sworn enemies of the Kaihmer.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;

				case 0:
					if (isElite()) {
						((TextView) findViewById(R.id.new_character_faction_text)).setText("Unwilling to accept the rigid laws and customs of the land based Empires, Buccaneer companies are run as rough groups organized on principles of liberty, equality and fraternity. Buccaneers can be found in every sea of the world.");
						((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					} else {
						spinner2.setSelection(0);
						((TextView) findViewById(R.id.new_character_faction_text)).setText("One of the most powerful Nations, the Kaihmer leadership controls the federation and the religion practiced by its citizens.");
						((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[0]);
					}
					break;
					
				case 1:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("One of the most powerful Nations, the Kaihmer leadership controls the federation and the religion practiced by its citizens.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;
					
				case 12:
					if (isElite()) {
						((TextView) findViewById(R.id.new_character_faction_text)).setText("The Corsairs are a network of island dwelling cultures who hold to a commonly accepted law. They are joined together by their respect for the qualities of strength, skill and independence.  For their stubborn resistance to land-based rule, they are considered to be pirates and outlaws by the Empires of the continents and their Mages.");
						((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					} else {
						spinner2.setSelection(0);
						((TextView) findViewById(R.id.new_character_faction_text)).setText("One of the most powerful Nations, the Kaihmer leadership controls the federation and the religion practiced by its citizens.");
						((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[0]);
					}
					break;
					
				case 3:
					((TextView) findViewById(R.id.new_character_faction_text)).setText("Ruesland is a Nation of islands tied together by a shared history and trade. Pragmatic and stoic, the men and women of Ruesland are often underestimated.");
					((CheckBox) findViewById(R.id.new_character_prompt_faction)).setText(factionTitles[position]);
					break;
				}
				
				checkCreateReadiness();
			}

			public void onNothingSelected(AdapterView<?> parent) {

				((TextView) findViewById(R.id.new_character_faction_text)).setText("");
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setChecked(true);
				checkCreateReadiness();

				// Positions follow difficulty_array, with lower positions harder. Positions 6 and
				// 7, described as without permanent death, are exactly the ones
				// updateWorldStateByDifficulty maps to death_mode 0.
				switch (position) {
				case 0:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * A brutal and probably short naval career.\n * Enemy Captain level is superior in skill.\n * Ridiculous commissions for little silver.\n * Your ship will have heavy (realistic) ration requirements during sea travel.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[0]);
					break;

				case 1:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * Insane puts a brutal spin on the game and makes it a feat of survival.\n * Almost all Enemy Captains included.\n * Your ship will have heavy (realistic) ration requirements during sea travel.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[1]);		
					break;

				case 2:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * The odds are against you and your skills will be tested.\n * Most Enemy Captains are included.\n * Enemy Captain level will challenge the player.\n * Your ship will have heavy (realistic) ration requirements during sea travel.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[2]);
					break;

				case 3:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * Reduced resources for your starting Captain. \n * Many more hostile enemies.\n * Enemy Captains will be higher level.\n * Your Crew will have above average  ration requirements during sea travel.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[3]);

					break;

				case 4:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * More Ships and smarter enemy Captains.\n * Your Crew will consume average rations during sea travel.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[4]);

					break;

				case 5:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain can die permanently.\n * Increased Enemy Captain Level.\n * Your Crew consumes moderate rations.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[5]);

					break;

				case 6:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain cannot die permanently.\n * Easy Enemy Captains.\n * Your Crew consumes less rations.");
					((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[6]);
					break;

				case 7:
					((TextView) findViewById(R.id.new_character_difficulty_text))
							.setText(" * Your Captain cannot die permanently.\n * Reduced chance of Mutiny.\n * Very easy Enemy Captains.\n * Your Crew consumes very few rations.");
					((TextView) findViewById(R.id.new_character_prompt_difficulty)).setText(difficultyTitles[7]);

					break;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
				((TextView) findViewById(R.id.new_character_difficulty_text)).setText("Select a Difficulty");

			}
		});

		spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				connectDatabase();
				
				((CheckBox) findViewById(R.id.new_character_prompt_profession)).setChecked(true);
				
				checkCreateReadiness();

				// Update the text view to reflect the new selection
				switch (position) {
				case 0:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("This Sailor's broad Skills and basic Attributes enable him to get along with his Crew and Ship. The Sailor is as comfortable at sea as in a dock district.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[0]);
					break;

				case 1:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("This Merchant's Haggling and Sailing skills enable him to get his goods to the markets quickly and make profitable trades.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[1]);
					break;

				case 2:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("The Smuggler's Haggling and Commanding skills enable him to make trades and control his Crew with a hold full of risky gold and stolen goods.\n\nA successful smuggler will have at least one friendly Nation to whom he can sell his wares. Most smugglers carry some Trade Papers.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[2]);
					break;

				case 3:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("The Pirate's Sailing and Commanding skills enable him to sneak up on traders and merchants as well as creep into town to fence his stolen cargo.\n\nA successful pirate will avoid becoming too much of a target of a single Nation. Many pirates eventually purchase low ranking Promotions with a Nation's Navy to legitimitize their activities.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[3]);
					break;

				case 4:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("The Swashbucker's Commanding and Fencing skills enable him to pursue and defeat seaborn fugitives and sorcerers, as well as defend the allies of his Nation.\n\nA successful Swashbuckler will have a strong reputation with at least one Nation but must be ready to fight on any deck, in port or on a remote beach.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[4]);
					break;

				case 5:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("The Knight's Intimidating and Fencing skills enable him to assist his Nation in War and maintain control of even the largest ships and crews.\n\nA successful Knight will provide Naval military services for his Nation and constantly climb the ranks through Promotions.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[5]);
					break;

				case 6:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("This profession's Pilot and Explorer skills enable to him successfully Land on and Explorer hostile wilderness.\n\nA successful Explorer will provide his services to one or more Faction and carry a Letters of Trade allowing him to traffic in Artifacts and ancient Electronics.\n\nThe Quadrant is a trackless expanse full of backwater ports, any number of which could contain pay dirt. The Explorer will keep his ear to the ground in Taverns for rumors of such riches, and will learn the galaxy by seeking out lost and forgotten wealth.\n\n * Wound Protection Ability\n * Caches 150% better protected from Treasure Hunters");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[6]);
					break;

				case 7:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("The captain has few appreciable skills. However, he is handsome and quick to speak -- the essential Jack of All Trades.\n\nPhysical Attributes and luck help keep him on his feet while he finds his way in the Quadrant and gains Experience to raise his skills.\n\n * Purchase Faction pardons at 50% off.\n * Morale Loss protection in Faction space.");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[7]);
					break;

				case 8:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("This profession's Stealth, Pilot and Tactics skills enable him to complete difficult missions behind enemies' lines. However, he depends on a collection of special equipment to be truly successful.\n\nThe Spy starts with Weapons and Electronics. \n\n * Bonus for Surveillance operation.\n * Discount buying Death Warrant for Faction\n * Records Bonus during Surveillance \n * Discount buying Electronics");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[8]);
					break;

				case 9:
					((TextView) findViewById(R.id.new_character_profession_text))
							.setText("This profession's Pilot, Tactics and Intimidation skills enable him to gain rapid acceptance with his Faction. However, he depends on a collection of special equipment to be truly successful.\n\nThe Zealot starts with Faction Military Rank and Weapons. \n\n * Bonus for Blockade Operation \n * Discount buying Rank for own Faction\n * Discount buying Death Warrant for Faction\n * Discount buying Luxury Rations");
					((CheckBox) findViewById(R.id.new_character_prompt_profession))
						.setText(professionTitles[9]);
					break;
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {
				((TextView) findViewById(R.id.new_character_difficulty_text)).setText("Select a Difficulty");
			}
		});

		// Only Elite may toggle the death mode

		if (isElite()) {
			((CheckBox) findViewById(R.id.new_character_death_mode)).setEnabled(true);
		}

	}

	/**
	 * Formats the current time with DATE_FORMAT_NOW in the device's default time zone. A new
	 * SimpleDateFormat is built on each call, so no formatter instance is shared between callers.
	 */
	public static String now() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);

		return sdf.format(cal.getTime());

	}

	/**
	 * Creation is enabled only when all six prompts are ticked: profession, faction, difficulty,
	 * name, story and ship. Each prompt is ticked by its own listener, so a prompt whose listener
	 * never fires keeps the button disabled.
	 */
	public void checkCreateReadiness() {
		boolean prof = ((CheckBox) findViewById(R.id.new_character_prompt_profession)).isChecked();
		boolean faction = ((CheckBox) findViewById(R.id.new_character_prompt_faction)).isChecked();
		boolean diff = ((CheckBox) findViewById(R.id.new_character_prompt_difficulty)).isChecked();
		boolean name = ((CheckBox) findViewById(R.id.new_character_prompt_name)).isChecked();
		boolean story = ((CheckBox) findViewById(R.id.new_character_prompt_story)).isChecked();
		boolean ship = ((CheckBox) findViewById(R.id.new_character_prompt_ship)).isChecked();

		if (prof && diff && faction && name && story && ship) {
			((Button) findViewById(R.id.confirm_new_character_create)).setEnabled(true);
		} else {
			((Button) findViewById(R.id.confirm_new_character_create)).setEnabled(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Check for the cinema player callback from intro
		if (requestCode == Codes.Request.ACTIVITY_CINEMAPLAYER && resultCode == RESULT_OK)
		{
			// ACTIVITY_CINEMAPLAYER is the one startNextActivity uses for the intro. After an OK result
			// this screen closes and the region screen opens. Any other result leaves the user
			// here.
			Intent mI = new Intent(this, RegionEngine.class);
			finish();
			startActivity(mI);
		}
	}
	
	/**
	 * Both creation runnables end here, after their databases are closed. With skip-intro ticked
	 * the region screen opens directly. Otherwise the intro plays with cinkey 1, and
	 * onActivityResult continues from there.
	 */
	protected void startNextActivity(int characterId) {

		// If flagged, go directly to the Region Engine instead of Intro
		if (((CheckBox) findViewById(R.id.new_character_skip_intro)).isChecked()) {
			Intent mI = new Intent(this, RegionEngine.class);
			startActivity(mI);
			finish();
		}
		// Jump to the cinema player
		else {
			Intent mI = new Intent(this, CinemaPlayer.class);
			mI.putExtra("cinkey", 1);
			startActivityForResult(mI, Codes.Request.ACTIVITY_CINEMAPLAYER);	
		}
	}
	
	
	/**
	 * Maps an empire spinner position to the empire id stored for the character: 0→1, 1→2, 2→3,
	 * 3→0, 4→12. Any other position, including -1 for no selection, falls back to 1. Every id
	 * produced here lies within the 0–12 rank rows that updateRequiredRanks creates, so
	 * updateHomeRank finds a row for it.
	 */
	private int resolveArrayIndexToEmpireId(int position) {
		int factionId = 1;
		
		switch(position) {
		case 1: factionId = 2; break;
		case 2: factionId = 3; break;
		case 3: factionId = 0; break;
		case 4: factionId = 12; break;
		}
		
		return factionId;
	}

}
