/*
 * Geometry helpers on CoordModel points: straight-line distance between two points, and a fixed
 * mapping from region ids to cells of a grid six columns wide and six rows deep.
 */
package com.syderia.games.pirates.util;

import com.syderia.games.storyteller.model.CoordModel;

public class MapUtil {

	/**
	 * Euclidean distance, e.g. (1,1) to (4,5): dx = -3, dy = -4, sqrt(9 + 16) = 5.
	 */
	public final static double distance(CoordModel c1, CoordModel c2) {
		double lX = c1.X - c2.X;
		double lY = c1.Y - c2.Y;
		return Math.sqrt((lX * lX) + (lY * lY));
	}

	/**
	 * <p>Maps a region id to its position on a 6x6 grid; unknown ids map to (1, 1).</p>
	 */
	public static final CoordModel coordForRegionId(int regionId) {
		// A new CoordModel is built on each call, so callers may change the result freely.
		CoordModel coord;
		// Ids run row by row, six per row: x = (id - 1) % 6 + 1, y = (id - 1) / 6 + 1; e.g. id 14
		// gives 13 % 6 + 1 = 2 and 13 / 6 + 1 = 3, matching case 14's (2, 3).
		switch (regionId) {
			case 1 :
				coord = new CoordModel(1, 1);
				break;
			case 2 :
				coord = new CoordModel(2, 1);
				break;
			case 3 :
				coord = new CoordModel(3, 1);
				break;
			case 4 :
				coord = new CoordModel(4, 1);
				break;
			case 5 :
				coord = new CoordModel(5, 1);
				break;
			case 6 :
				coord = new CoordModel(6, 1);
				break;
			case 7 :
				coord = new CoordModel(1, 2);
				break;
			case 8 :
				coord = new CoordModel(2, 2);
				break;
			case 9 :
				coord = new CoordModel(3, 2);
				break;
			case 10 :
				coord = new CoordModel(4, 2);
				break;
			case 11 :
				coord = new CoordModel(5, 2);
				break;
			case 12 :
				coord = new CoordModel(6, 2);
				break;
			case 13 :
				coord = new CoordModel(1, 3);
				break;
			case 14 :
				coord = new CoordModel(2, 3);
				break;
			case 15 :
				coord = new CoordModel(3, 3);
				break;
			case 16 :
				coord = new CoordModel(4, 3);
				break;
			case 17 :
				coord = new CoordModel(5, 3);
				break;
			case 18 :
				coord = new CoordModel(6, 3);
				break;
			case 19 :
				coord = new CoordModel(1, 4);
				break;
			case 20 :
				coord = new CoordModel(2, 4);
				break;
			case 21 :
				coord = new CoordModel(3, 4);
				break;
			case 22 :
				coord = new CoordModel(4, 4);
				break;
			case 23 :
				coord = new CoordModel(5, 4);
				break;
			case 24 :
				coord = new CoordModel(6, 4);
				break;
			case 25 :
				coord = new CoordModel(1, 5);
				break;
			case 26 :
				coord = new CoordModel(2, 5);
				break;
			case 27 :
				coord = new CoordModel(3, 5);
				break;
			case 28 :
				coord = new CoordModel(4, 5);
				break;
			case 29 :
				coord = new CoordModel(5, 5);
				break;
			case 30 :
				coord = new CoordModel(6, 5);
				break;
			case 31 :
				coord = new CoordModel(1, 6);
				break;
			case 32 :
				coord = new CoordModel(2, 6);
				break;
			case 33 :
				coord = new CoordModel(3, 6);
				break;
			case 34 :
				coord = new CoordModel(4, 6);
				break;
			case 35 :
				coord = new CoordModel(5, 6);
				break;
			case 36 :
				coord = new CoordModel(6, 6);
				break;
			// Covers 0, negatives and anything above 36.
			default:
				coord = new CoordModel(1, 1);

		}

		return coord;
	}

}
