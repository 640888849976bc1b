/*
 * Adds no state; only this subclass marks a block as firing on region entry.
 */
package com.syderia.games.storyteller.model.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires on entering the region.
 */
public class RegionTrigger extends Trigger {

	public RegionTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
