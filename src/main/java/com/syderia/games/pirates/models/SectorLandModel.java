package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.SectorLandCatalog;

import java.io.Serializable;

/**
 * A landing site. The five ratings run 1 to 10, in the catalog's order Danger, ExplorerRating,
 * GatherRating, CacheRating, Richness.
 */
public class SectorLandModel implements Serializable {

	private static final long serialVersionUID = 3529941526390264337L;

	public int Id;
	public int SectorId;
	public String DisplayName;
	public int Danger;
	public int ExplorerRating;
	public int GatherRating;
	public int CacheRating;
	public int Richness;

	/** Tiled object id and tile of the site on its region map, set by the mini map. */
	public int linked_ID;
	public int linked_X;
	public int linked_Y;

	public SectorLandModel(int id, int danger, int explorerRating, int gatherRating, int cacheRating,
			int richness, String displayName, int sectorId) {
		Id = id;
		Danger = danger;
		ExplorerRating = explorerRating;
		GatherRating = gatherRating;
		CacheRating = cacheRating;
		Richness = richness;
		DisplayName = displayName;
		SectorId = sectorId;
	}

	/**
	 * A row of the explored lands; the rest is taken from the catalog entry of the same id.
	 */
	public SectorLandModel(Cursor c) {
		Id = c.getInt(c.getColumnIndexOrThrow("_id"));
		SectorId = c.getInt(c.getColumnIndexOrThrow("sector_id"));
		if (Id > 0 && Id < SectorLandCatalog.GAME_REGIONS.length) {
			SectorLandModel m = SectorLandCatalog.GAME_REGIONS[Id];
			DisplayName = m.DisplayName;
			Danger = m.Danger;
			ExplorerRating = m.ExplorerRating;
			GatherRating = m.GatherRating;
			CacheRating = m.CacheRating;
			Richness = m.Richness;
		}
	}
}
