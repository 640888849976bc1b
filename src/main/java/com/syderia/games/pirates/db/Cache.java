package com.syderia.games.pirates.db;

import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;

import java.util.HashMap;

/**
 * In-memory state shared by the screens for the life of the process; nothing here is saved.
 */
public class Cache {

	/**
	 * Set in the Elite edition; lifts the caps on enemy captain level and ship tables.
	 */
	public static boolean IsEliteShips = false;

	/**
	 * Docks and lands as last changed by their screens, by id.
	 */
	public static HashMap<Integer, SectorDockModel> SectorDockCache = new HashMap<Integer, SectorDockModel>();
	public static HashMap<Integer, SectorLandModel> SectorLandCache = new HashMap<Integer, SectorLandModel>();

	/**
	 * The tile plotted as the destination in the current region; -1 when none.
	 */
	public static int DestinationX = -1;
	public static int DestinationY = -1;

	/**
	 * Forgets what belongs to the game played before: its docks, lands and destination.
	 */
	public static void clearGame() {
		SectorDockCache.clear();
		SectorLandCache.clear();
		DestinationX = -1;
		DestinationY = -1;
	}
}
