/*
 * A tile position like CoordModel that also records the id of the region the tile belongs to.
 */
package com.syderia.games.storyteller.model;

/**
 * A tile of one region.
 */
public class CoordModelRegion extends CoordModel {

	private static final long serialVersionUID = 7140786113209425544L;

	public int regionId;

	public CoordModelRegion(int x, int y, int regionId) {
		super(x, y);
		this.regionId = regionId;
	}
}
