package com.syderia.games.storyteller.utility;

import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.util.MapUtil;
import com.syderia.games.storyteller.model.CoordModel;

import java.util.Random;

/**
 * Dice and distances; the same dice and formulas as Common and MapUtil.
 */
public class MathUtil {

	public static final Random RND = Common.TheDice;

	public static double distance(CoordModel c1, CoordModel c2) {
		return MapUtil.distance(c1, c2);
	}

	/**
	 * Distance in regions between two regions of the 6x6 grid.
	 */
	public static double calculate36grid(int regionA, int regionB) {
		return MapUtil.distance(MapUtil.coordForRegionId(regionA), MapUtil.coordForRegionId(regionB));
	}
}
