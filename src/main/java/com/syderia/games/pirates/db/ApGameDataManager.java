package com.syderia.games.pirates.db;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.storyteller.db.GameDataManager;
import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Random;

/**
 * Game-wide steps on the game database: a new game, the ship, the story states, and the turn by
 * turn changes of the world (rumors, conflicts, wear of the ship).
 */
public class ApGameDataManager {

	/**
	 * The story blocks no other block leads to: the officer quests and offers every game starts
	 * with. Block 316 offers Kezar, who sails with every sandbox captain from the start.
	 */
	private static final int[] STARTING_BLOCKS = { 303, 304, 305, 316, 317, 318, 319 };
	private static final int KEZAR_BLOCK = 316;

	/**
	 * Conflict types from 5 on (Alliance, Trading Pact) are pacts; the others are hostilities.
	 */
	private static final int FIRST_PACT_TYPE = 5;

	private static final RegionCatalog rCat = new RegionCatalog();

	/**
	 * Creates the game row and queues the starting blocks.
	 * 
	 * @return the game row id
	 */
	public static long CreateNewGame(int difficulty, String title, int characterId, StarTraderDbAdapter db) {
		long gameId = db.createGame(difficulty, title, characterId);

		BlockCatalog blocks = new BlockCatalog();
		for (int blockId : STARTING_BLOCKS) {
			if (blockId == KEZAR_BLOCK && CharacterCatalog.Sandbox_Flag[characterId]) {
				continue;
			}
			GameDataManager.InsertBlock(blocks.getBlockModel(blockId), db, 0);
		}
		GameLogger.PerformLog("Created game row " + gameId);
		return gameId;
	}

	/**
	 * @return the new ship id
	 */
	public static long SaveShipToDatabase(String name, ShipModel ship, StarTraderDbAdapter db, long charId) {
		return db.createShip(charId, name, ship);
	}

	/**
	 * @return every story state, true when set; never null
	 */
	public static HashMap<Integer, Boolean> getGameStates(IGameDB db) {
		HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
		Cursor c = db.readGameStates();
		while (!c.isAfterLast()) {
			states.put(c.getInt(c.getColumnIndexOrThrow("state_id")),
					c.getInt(c.getColumnIndexOrThrow("state_value")) != 0);
			c.moveToNext();
		}
		c.close();
		return states;
	}

	/**
	 * Moves the world on to the captain's current turn: ended rumors and conflicts go, and new
	 * ones may start, up to the limits in Codes. New conflicts are told in
	 * RuleModel.TurnResultsMessage.
	 */
	public static void GenerateRumorDeltas(StarTraderDbAdapter db, ShipModel ship, GameCharacterModel ch,
			RegionModel region) {
		Random dice = Common.TheDice;
		int turn = ch.Turn;

		db.deleteExpiredEvents(ch.Id, turn);
		db.deleteExpiredConflicts(ch.Id, turn);

		if (db.count_Events_Sector(ch.Id) < Codes.NUMBER_OF_SECTOR_RUMORS && dice.nextInt(4) == 0) {
			int sectorId = 1 + dice.nextInt(rCat.GAME_REGIONS.length - 1);
			db.createEvent_Sector(sectorId, ch.Id, dice.nextInt(MessageModel.SECTOR_RUMOR_EVENT_DESCS.length), turn,
					turn + 20 + dice.nextInt(40), rCat.GAME_REGIONS[sectorId].mZone, 10 + dice.nextInt(41),
					10 + dice.nextInt(41));
		}

		if (db.count_Events_Dock(ch.Id) < Codes.NUMBER_OF_DOCK_RUMORS && dice.nextInt(3) == 0) {
			db.createEvent_Dock(1 + dice.nextInt(SectorDockCatalog.GAME_REGIONS.length - 1), ch.Id,
					dice.nextInt(RumorDockModel.EVENT_DICE), turn, turn + 20 + dice.nextInt(40),
					dice.nextInt(Codes.ResourceCosts.ResourceCostsList.length));
		}

		if (db.count_Events_Land(ch.Id) < Codes.NUMBER_OF_LAND_RUMORS && dice.nextInt(4) == 0) {
			db.createEvent_Land(1 + dice.nextInt(SectorLandCatalog.GAME_REGIONS.length - 1), ch.Id,
					dice.nextInt(RumorLandModel.EVENT_DICE), turn, turn + 20 + dice.nextInt(40));
		}

		if (db.count_Conflicts(ch.Id) < Codes.MAX_CONFLICT_COUNT && dice.nextInt(10) == 0) {
			int empire = 1 + dice.nextInt(Codes.NUMBER_OF_EMPIRES - 1);
			int target = 1 + dice.nextInt(Codes.NUMBER_OF_EMPIRES - 1);
			if (target != empire) {
				int type = dice.nextInt(MessageModel.CONFLICT_TYPE_NAMES.length);
				db.createConflict(ch.Id, empire, target, type, turn, turn + 60 + dice.nextInt(120));
				String news = MessageFormat.format(
						(type >= FIRST_PACT_TYPE) ? MessageModel.GAME_MODEL_UI_56 : MessageModel.GAME_MODEL_UI_57,
						MessageModel.CONFLICT_TYPE_NAMES[type], MessageModel.EMPIRE_NAMES_LOOKUP[empire],
						MessageModel.EMPIRE_NAMES_LOOKUP[target]);
				tellTurnResult(news);
			}
		}
	}

	/**
	 * Wear of a turn at sea: now and then a sailing accident tears the sails, more often at
	 * speed. A mechanic officer sets them right again. The ship row is saved when it changes.
	 */
	public static void GenerateShipDamage(StarTraderDbAdapter db, ShipModel ship, GameCharacterModel ch,
			RegionModel region, int speedFactor) {
		if (Common.TheDice.nextInt(100) >= 2 + speedFactor || ship.Solar <= 0) {
			return;
		}
		String news = MessageModel.GAME_MODEL_UI_55;
		if (ch.hasMechOfficer) {
			news += " " + MessageModel.GAME_MODEL_UI_55_mechanic_officer;
		} else {
			ship.Solar--;
			db.updateShip_Combat(ship.Id, ship.Hull, ship.Armor, ship.Engines, ship.Solar, ship.Crew, ship.Guns,
					ship.Torpedos, ship.Hold_Weapons);
		}
		tellTurnResult(news);
	}

	/**
	 * Adds a paragraph of news to the turn's results.
	 */
	private static void tellTurnResult(String news) {
		RuleModel.TurnResultsMessage += (RuleModel.TurnResultsMessage.length() > 0 ? "\n\n" : "") + news;
	}
}
