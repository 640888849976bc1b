/*
 * Runs the sailing screen for one region and turns each tile the ship reaches into a game turn.
 * sailShip is the entry point, and its boolean result tells the view whether to keep sailing. It
 * checks, in order, a citizen on the tile, the deep sea commission for the tile, a sea turn, story
 * zone blocks and then the commission's follow-up. Turn outcomes reach handleSeaResult, which may
 * open the combat or encounter screens. Their results come back through onActivityResult and can
 * chain into a commission attempt or a plotted course. mGameModel's
 * TurnCombatShip/TurnCombatCaptain and RuleModel.TurnResultsMessage are shared state that must be
 * cleared or consumed in the order shown.
 */
package com.syderia.games.pirates.maps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.combat.CombatMenu;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.menu.GameOptions;
import com.syderia.games.pirates.menu.HelpMenu_Index;
import com.syderia.games.pirates.menu.ScoreCharacter;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.pirates.sector.Contract_Attempt;
import com.syderia.games.pirates.sector.SectorMenu_Docked;
import com.syderia.games.pirates.sector.SectorMenu_Landed;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.pirates.status.StatusMenuContracts;
import com.syderia.games.pirates.views.RegionSurfaceView;
import com.syderia.games.storyteller.model.CitizenModel;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.model.block.trigger.RegionZoneTrigger;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.view.RegionSurfaceViewBase;

import java.util.ArrayList;

/**
 * The main game screen: the current region with the ship. Each tile sailed is a turn: a sea turn
 * (which may bring an encounter or a ship), a dock or land turn on a citizen's tile, on a deep sea
 * commission's tile a delivery or a search for the target; a story zone runs its block, and the
 * map's edge leads to the neighbour region.
 */
public class RegionEngine extends GameActivity implements RegionSurfaceViewBase.RegionHost {

	/**
	 * Request codes for the docked and landed screens started by dock and land.
	 */
	private static final int ACTIVITY_DOCKED = 1;
	private static final int ACTIVITY_LANDED = 2;
	/** A mediated sea turn brings an encounter once in this many turns. */
	private static final int ENCOUNTER_DICE = 12;

	/**
	 * Course target picked on the mini map, or -1 when none is pending; onResume consumes it.
	 */
	private RegionSurfaceView mRegionView;
	private TextView mStatusText;
	private int mCourseX = -1, mCourseY = -1;
	/** The commission the battle under way is fought for, or null. */
	private ContractModel mCombatContract;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_engine);
		mRegionView = (RegionSurfaceView) findViewById(R.id.region_view);
		mStatusText = (TextView) findViewById(R.id.region_engine_status);
	}

	@Override
	protected void onResume() {
		// Posts the music runner before super.onResume, so it is queued even if the screen then
		// turns out to be finishing.
		mHandler.post(musicGameRunner);
		super.onResume();
		if (isFinishing()) {
			return;
		}
		populateData();

		// A course plotted on the mini map, or a destination set from the contracts
		if (mCourseX < 0 && Cache.DestinationX >= 0) {
			mCourseX = Cache.DestinationX;
			mCourseY = Cache.DestinationY;
		}
		Cache.DestinationX = -1;
		Cache.DestinationY = -1;
		if (mCourseX >= 0) {
			mRegionView.plotCourse(mCourseX, mCourseY);
			// Reset after plotting so that returning from any other screen does not plot the same
			// course again.
			mCourseX = -1;
			mCourseY = -1;
		}
	}

	/**
	 * The ship drops anchor: the game's database closes while the screen is away.
	 */
	@Override
	protected void onPause() {
		mRegionView.stopSailing();
		super.onPause();
	}

	private void populateData() {
		mRegionView.loadGame(this, mGame, mCharacterModel, mShipModel, mDbGameAdapter, mRegionModel,
				mStImageManager);
		refreshRegionZoneBlocks();
		updateStatus();
	}

	private void updateStatus() {
		// Fills the status line with the region name, the sector coordinates, the game date, ship
		// morale and the character's credits.
		mStatusText.setText(getString(R.string.region_engine_status, getString(mRegionModel.mNameRes),
				Common.CalculatePlayerCoordinates(mRegionModelMeta.SectorX, mRegionModelMeta.SectorY),
				calculateGameDateString(), mShipModel.ShipMorale,
				Common.CalculateSpaceCurrency(mCharacterModel.Credits)));
	}

	/**
	 * Hands the view the region's zone blocks queued in the game.
	 */
	public void refreshRegionZoneBlocks() {
		ArrayList<BlockModel> zoneBlocks = new ArrayList<BlockModel>();
		// Column 0 of each row is a block id; ids unknown to mBlocks and blocks without a
		// RegionZoneTrigger are skipped.
		Cursor c = mDbGameAdapter.readGameBlocksByRegion(mGame.RegionId);
		while (!c.isAfterLast()) {
			BlockModel block = mBlocks.myBlockModels.get(c.getInt(0));
			if (block != null && block.mTrigger instanceof RegionZoneTrigger) {
				zoneBlocks.add(block);
			}
			c.moveToNext();
		}
		c.close();
		mRegionView.setZoneBlocks(zoneBlocks);
	}

	/**
	 * Runs a block as a screen: a dock or a land.
	 */
	public void executeBlockActivity(int blockId) {
		// block.mEvent.Id is handed on as the dock or land id that the catalogs and caches are
		// indexed by.
		BlockModel block = mBlocks.getBlockModel(blockId);
		if (block.mEvent instanceof DockEvent) {
			dock(block.mEvent.Id);
		} else if (block.mEvent instanceof LandEvent) {
			land(block.mEvent.Id);
		} else {
			GameLogger.PerformErrorLog("executeBlockActivity: no screen for " + block);
		}
	}

	/**
	 * Returns true only when nothing on this tile interrupts sailing; every screen, battle, zone
	 * block or commission attempt returns false.
	 */
	public boolean sailShip(int tileX, int tileY, int facing) {
		CitizenModel citizen = mRegionView.citizenAt(tileX, tileY);
		// The position is saved before anything else, so any screen opened below sees the ship
		// already on this tile.
		moveShip(mGame.RegionId, tileX, tileY, facing);
		if (citizen != null) {
			// A citizen's tile takes no sea turn; its first block decides whether this becomes a
			// dock or land turn.
			executeBlockActivity(citizen.BlockId1);
			return false;
		}
		ContractModel contract = regionContract(0, tileX, tileY);
		// Commission types 1 and 3 mark a search tile, which replaces the ordinary sea turn with a
		// search turn further down.
		boolean searchTile = contract != null && (contract.ContractType == 1 || contract.ContractType == 3);
		// On a non-search tile a sea turn is taken first, and if it stops the ship (battle,
		// mutiny, encounter) nothing else on the tile runs.
		if (!searchTile && !takeSeaTurn()) {
			return false;
		}
		// Only the first zone block whose zone holds the tile and whose precondition passes is
		// run; the rest wait for a later visit.
		for (BlockModel block : mRegionView.getRegionViewModel().mBlocks) {
			if (mRegionView.getRegionViewModel().inZone(block.mTrigger.id, tileX, tileY)
					&& block.mPrecondition.evalPreCond(ApGameDataManager.getGameStates(mDbGameAdapter), mGame,
							mGame.ItemsArray, mRankModel.Rep, mDbGameAdapter)) {
				mRegionView.processBlockMain_RegionZoneTrigger(block);
				return false;
			}
		}
		if (contract != null && !searchTile) {
			// cargo, a letter or passengers: the officers wait at the spot
			attemptContract(contract);
			return false;
		}
		if (searchTile) {
			RuleModel.TurnResultsMessage = "";
			// For a search tile this search turn is the tile's only turn, since takeSeaTurn was
			// skipped above.
			int result = mGameModel.AttemptSearchTurn(mDbGameAdapter, mRegionModel, mShipModel, mCharacterModel,
					readRumor());
			// A mutiny result does not count toward the search score.
			if (result != Codes.TURN_MUTINY) {
				mDbGameAdapter.updateScore_Search(mCharacterModel.Id);
			}
			passTurn(true);
			showTurnResults();
			// The commission is passed on, so a battle that starts here is fought for it and a win
			// can complete it in onActivityResult.
			handleSeaResult(result, contract);
			return false;
		}
		return true;
	}

	public void leaveRegion(int direction) {
		// The entry edge is derived from Width for both axes, so the map is taken as square. With
		// Width 20, leaving north puts the ship at y 19 of the northern region while keeping x.
		int last = mRegionView.getRegionViewModel().Width - 1;
		int region, x = mGame.TileX, y = mGame.TileY, facing;
		switch (direction) {
		case Codes.Region_to_Region_Nav_Directions.NORTH:
			region = mRegionModel.mNorth;
			y = last;
			facing = Codes.FacingDirection.NORTH;
			break;
		case Codes.Region_to_Region_Nav_Directions.EAST:
			region = mRegionModel.mEast;
			x = 0;
			facing = Codes.FacingDirection.EAST;
			break;
		case Codes.Region_to_Region_Nav_Directions.SOUTH:
			region = mRegionModel.mSouth;
			y = 0;
			facing = Codes.FacingDirection.SOUTH;
			break;
		default:
			region = mRegionModel.mWest;
			x = last;
			facing = Codes.FacingDirection.WEST;
			break;
		}
		// -1 means no neighbour that way: the ship stays put and no turn passes.
		if (region == -1) {
			return;
		}
		// The new RegionId is stored before populateData, because refreshRegionZoneBlocks reads
		// blocks by mGame.RegionId.
		moveShip(region, x, y, facing);
		connectGame();
		populateData();
		// Crossing into a region costs a sea turn, but its result is ignored here, so a battle or
		// encounter it starts simply opens its screen.
		takeSeaTurn();
	}

	private void moveShip(int region, int tileX, int tileY, int facing) {
		mGame.RegionId = region;
		mGame.TileX = tileX;
		mGame.TileY = tileY;
		mDbGameAdapter.updateGameZone(region, tileX, tileY, facing);
	}

	/**
	 * A turn passes: the day moves on and the crew eats.
	 */
	private void passTurn(boolean deepSea) {
		mGame.Turn++;
		// The turn counter is kept the same in the game, the character and the database.
		mCharacterModel.Turn = mGame.Turn;
		mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mGame.Turn);

		// When useRations reports success, the new ration counts are saved. Otherwise morale drops
		// by one with a warning, e.g. 3 to 2, and at 0 it stays 0 with no warning.
		if (mShipModel.useRations(calcRations(mShipModel, mCharacterModel, deepSea))) {
			mDbGameAdapter.updateShip_UnpackRations(mShipModel.Id, mShipModel.ShipRations, mShipModel.Hold_Rations);
		} else if (mShipModel.ShipMorale > 0) {
			mShipModel.ShipMorale--;
			mDbGameAdapter.updateShip_Morale(mShipModel.Id, mShipModel.ShipMorale);
			Toaster.ShowRationsToast(this, getString(R.string.water_fuel_critically_low_and_morale_drops),
					R.drawable.wanted);
		}
		updateStatus();
	}

	private RumorSectorModel readRumor() {
		return RumorSectorModel.read(mDbGameAdapter, mRegionModel.mId, mCharacterModel.Id);
	}

	private void showTurnResults() {
		// A toast appears only if the last attempt wrote a message; clearing afterwards keeps it
		// from showing again on the next turn.
		if (RuleModel.TurnResultsMessage.length() > 0) {
			Toaster.ShowRepToast(this, RuleModel.TurnResultsMessage, R.drawable.globe);
		}
		RuleModel.TurnResultsMessage = "";
	}

	/**
	 * @return whether the ship sails on
	 */
	private boolean takeSeaTurn() {
		// Cleared first so that only this turn's message is shown.
		RuleModel.TurnResultsMessage = "";
		int result = mGameModel.AttemptMoveTurn(mDbGameAdapter, mRegionModel, mShipModel, mCharacterModel,
				readRumor(), mShipModel.ShipSpeed);
		passTurn(true);
		showTurnResults();
		// The mediated encounter is rolled only after an ordinary move result and from turn 10 on.
		// nextInt(ENCOUNTER_DICE) must come up 0 for it to start.
		if (result == Codes.TURN_MOVE_SHIP && RegionSurfaceView.mediatedEncounters && mCharacterModel.Turn >= 10
				&& Common.TheDice.nextInt(ENCOUNTER_DICE) == 0) {
			startEncounter();
			return false;
		}
		return handleSeaResult(result, null);
	}

	/**
	 * @return whether the ship sails on
	 */
	private boolean handleSeaResult(int result, ContractModel contract) {
		switch (result) {
		// contract is null for plain sea turns, so a battle started from there is fought for no
		// commission.
		case Codes.TURN_COMBAT_REQUIRED:
			startCombat(contract);
			return false;
		case Codes.TURN_MUTINY:
			// A mutiny is scored, announced and then played out as an encounter.
			mDbGameAdapter.updateScore_Mutiny(mCharacterModel.Id);
			Toaster.ShowRationsToast(this, getString(R.string.morale_critically_low), R.drawable.wanted);
			startEncounter();
			return false;
		default:
			return true;
		}
	}

	/**
	 * The region's commission at a place, or null: with dockId 0 the deep sea commission whose tile
	 * this is, else a blockade (action 6) or espionage (action 5) commission against that dock.
	 */
	private ContractModel regionContract(int dockId, int tileX, int tileY) {
		// The first matching row in the cursor's order wins; later matches are ignored.
		ContractModel found = null;
		Cursor c = mDbGameAdapter.fetchCharacterContracts(mCharacterModel.Id, mGame.RegionId);
		while (found == null && !c.isAfterLast()) {
			ContractModel contract = new ContractModel(c);
			// A deep sea commission has no dock and no land (both ids 0 or less) and must sit
			// exactly on the tile.
			boolean atSea = contract.SectorDockId <= 0 && contract.SectorLandId <= 0
					&& contract.SectorTileX == tileX && contract.SectorTileY == tileY;
			boolean againstDock = contract.SectorDockId == dockId
					&& (contract.ContractAction == 5 || contract.ContractAction == 6);
			// The tile coordinates matter only when dockId is 0; dock calls pass 0, 0.
			if (dockId == 0 ? atSea : againstDock) {
				found = contract;
			}
			c.moveToNext();
		}
		c.close();
		return found;
	}

	private void startEncounter() {
		Intent i = new Intent(this, EncounterMediator.class);
		// The encounter is always started as a deep sea encounter, including the one that follows
		// a mutiny.
		i.putExtra("encounter_location", Integer.valueOf(Codes.EncounterLocation.DEEP_SEA));
		KeepMusicOn = true;
		startActivityForResult(i, Codes.Request.ACTIVITY_SCREEN_ENCOUNTER);
	}

	/**
	 * A hostile ship: mGameModel.TurnCombatShip and TurnCombatCaptain (after a turn result of 2),
	 * or the encounter's battle (result 7); contract is the commission being fought for, or null.
	 * The sea battle screen starts here.
	 */
	protected void startCombat(ContractModel contract) {
		GameLogger.PerformLog("RegionEngine: battle against " + mGameModel.TurnCombatShip);
		// A null ship means no turn picked an enemy, as after onActivityResult clears it, so a
		// pirate ship is generated for the character's difficulty and level.
		if (mGameModel.TurnCombatShip == null) {
			// an encounter's battle names no ship: pirates
			mGameModel.GenerateEnemyShip(Codes.EnemyTypes.PIRATES, mRegionModel, false, mCharacterModel.GameDifficult,
					mCharacterModel.CharacterLevel());
		}
		CombatMenu.start(this, mGameModel.TurnCombatShip, mGameModel.TurnCombatCaptain, contract);
		// Kept so that onActivityResult can tell whether this battle's win completes a commission.
		mCombatContract = contract;
		// Cleared once handed to CombatMenu, so a later turn does not fight the same ship again.
		mGameModel.TurnCombatShip = null;
		mGameModel.TurnCombatCaptain = null;
	}

	private void dock(int dockId) {
		// A cached dock model is preferred; otherwise the catalog array is indexed directly by the
		// dock id.
		SectorDockModel dock = Cache.SectorDockCache.containsKey(dockId) ? Cache.SectorDockCache.get(dockId)
				: SectorDockCatalog.GAME_REGIONS[dockId];
		RuleModel.TurnResultsMessage = "";
		ContractModel contract = regionContract(dockId, 0, 0);
		int result;
		// A blockade (action 6) or espionage (action 5) commission against this dock replaces the
		// ordinary dock turn.
		if (contract != null && contract.ContractAction == 6) {
			result = mGameModel.AttemptBlockadeTurn(mDbGameAdapter, mRegionModel, mCharacterModel, mShipModel,
					readRumor());
		} else if (contract != null && contract.ContractAction == 5) {
			result = mGameModel.AttemptInspectTurn(mDbGameAdapter, mRegionModel, mCharacterModel, mShipModel,
					readRumor());
		} else {
			result = mGameModel.AttemptDockTurn(mDbGameAdapter, mRegionModel, mShipModel, mCharacterModel,
					readRumor(), dock, mRankModel);
		}
		passTurn(false);
		// The message is copied before showTurnResults clears it, because a TURN_SUCCESS result
		// writes it to the log.
		String message = RuleModel.TurnResultsMessage;
		showTurnResults();
		if (result == Codes.TURN_DOCK_SHIP) {
			Intent i = new Intent(this, SectorMenu_Docked.class);
			i.putExtra("dock_model_extra", dock);
			KeepMusicOn = true;
			startActivityForResult(i, ACTIVITY_DOCKED);
		} else if (result == Codes.TURN_SUCCESS) {
			mDbGameAdapter.createLogEntry(mCharacterModel.Id, mGame.Turn, dock.DisplayName + ": " + message);
		} else {
			handleSeaResult(result, contract);
		}
	}

	private void land(int landId) {
		// Same lookup as dock: the cache first, then the catalog array indexed by the land id.
		SectorLandModel land = Cache.SectorLandCache.containsKey(landId) ? Cache.SectorLandCache.get(landId)
				: SectorLandCatalog.GAME_REGIONS[landId];
		RuleModel.TurnResultsMessage = "";
		int result = mGameModel.AttemptLandTurn(mDbGameAdapter, mRegionModel, mShipModel, mCharacterModel);
		passTurn(false);
		showTurnResults();
		if (result == Codes.TURN_LAND_SHIP) {
			// the land is now one the captain has found
			mDbGameAdapter.createSectorLand(landId, land.SectorId, mGame.Turn);
			Intent i = new Intent(this, SectorMenu_Landed.class);
			i.putExtra("land_model_extra", land);
			KeepMusicOn = true;
			startActivityForResult(i, ACTIVITY_LANDED);
		} else {
			// A failed landing is handled like a sea turn with no commission.
			handleSeaResult(result, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Codes.Request.ACTIVITY_SCREEN_ENCOUNTER && resultCode == Codes.Result.COMBAT_REQUIRED) {
			// a ship that a past turn sighted and let sail on is not the encounter's enemy
			mGameModel.TurnCombatShip = null;
			startCombat(null);
		} else if (requestCode == Codes.Request.ACTIVITY_COMBAT && mCombatContract != null
				&& mCombatContract.isWonBy(resultCode)) {
			// the deep sea commission's target taken (capture) or burnt (execution): it is completed there
			attemptContract(mCombatContract);
		} else if (requestCode == Codes.Request.ACTIVITY_MINIMAP && resultCode == Codes.Result.NAVI_REQUIRED) {
			// Stored only; onResume, which runs after this, plots the course.
			mCourseX = data.getIntExtra(Codes.Extras.KEY_X, -1);
			mCourseY = data.getIntExtra(Codes.Extras.KEY_Y, -1);
		}
	}

	private void attemptContract(ContractModel contract) {
		Intent i = new Intent(this, Contract_Attempt.class);
		i.putExtra("game_model_extra", contract);
		KeepMusicOn = true;
		startActivityForResult(i, Codes.Request.ACTIVITY_SHOP_SCREEN_JOB_ATTEMPT);
	}

	public void open_menu(View v) {
		new AlertDialog.Builder(this).setItems(R.array.region_engine_menu, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				selectMenu(which);
			}
		}).show();
	}

	/**
	 * @param which a Codes.Menu entry
	 */
	void selectMenu(int which) {
		// Sailing stops before any menu action, including the ones that stay on this screen.
		mRegionView.stopSailing();
		Intent i = null;
		switch (which) {
		case Codes.Menu.MENU_STATUS:
			i = new Intent(this, StatusMenuCharacterTab.class);
			break;
		case Codes.Menu.MENU_CONTRACTS:
			i = new Intent(this, StatusMenuContracts.class);
			break;
		// Only redraws the view; no screen opens.
		case Codes.Menu.MENU_CENTER:
			mRegionView.invalidate();
			break;
		case Codes.Menu.MENU_MAP:
			KeepMusicOn = true;
			// Started for a result so that a chosen course comes back through onActivityResult.
			startActivityForResult(new Intent(this, RegionMiniMap.class), Codes.Request.ACTIVITY_MINIMAP);
			break;
		case Codes.Menu.MENU_HELP:
			i = new Intent(this, HelpMenu_Index.class);
			break;
		case Codes.Menu.MENU_OPTIONS:
			i = new Intent(this, GameOptions.class);
			break;
		case Codes.Menu.MENU_SCORE:
			i = new Intent(this, ScoreCharacter.class);
			// The character id is narrowed to int for the score screen's extra.
			i.putExtra("_id", (int) mCharacterModel.Id);
			break;
		case Codes.Menu.MENU_QUIT:
			finish();
			break;
		}
		if (i != null) {
			KeepMusicOn = true;
			startActivity(i);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the menu key opens the menu; repeats while it is held are
		// ignored.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
			open_menu(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
