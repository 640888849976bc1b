package com.syderia.games.pirates.models;

import com.syderia.games.storyteller.model.CoordModel;

import java.io.Serializable;

/**
 * Static data of one region, parallel to RegionModel. Of the fourteen ints only the grid
 * position (SectorX, SectorY, 1 to 6), the sector type (Codes.SectorTypeList, 0 = not used) and
 * the Elite flag are kept; the edge exits (eight nullable tiles) are not read.
 */
public class RegionMetadataModel implements Serializable {

	private static final long serialVersionUID = -7604398262211347455L;

	public int SectorX;
	public int SectorY;
	public int SectorTypeId;
	public int EliteOnly;

	public RegionMetadataModel(int a1, int a2, int regionId, int a4, int a5, int a6, int a7, int a8,
			int a9, int sectorX, int sectorY, int sectorTypeId, int a13, int eliteOnly, CoordModel e1,
			CoordModel e2, CoordModel e3, CoordModel e4, CoordModel e5, CoordModel e6, CoordModel e7,
			CoordModel e8) {
		SectorX = sectorX;
		SectorY = sectorY;
		SectorTypeId = sectorTypeId;
		EliteOnly = eliteOnly;
	}
}
