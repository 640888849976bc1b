package com.syderia.games.storyteller.model;

import java.io.Serializable;

/**
 * One region map. The neighbours are region ids, -1 for none. The last twelve constructor
 * arguments are 0 in every row and are not kept.
 */
public class RegionModel implements Serializable {

	private static final long serialVersionUID = 4474311805384921106L;

	public int mId;
	public int mNameRes;
	public int mZone;
	public int mTmx;
	public int mThumbRes;
	public int mNorth;
	public int mEast;
	public int mSouth;
	public int mWest;

	public RegionModel(int id, int nameRes, int zone, int tmx, int thumbRes, int north, int east,
			int south, int west, int a10, int a11, int a12, int a13, int a14, int a15, int a16,
			int a17, int a18, int a19, int a20, int a21) {
		mId = id;
		mNameRes = nameRes;
		mZone = zone;
		mTmx = tmx;
		mThumbRes = thumbRes;
		mNorth = north;
		mEast = east;
		mSouth = south;
		mWest = west;
	}
}
