package com.syderia.games.storyteller.model.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires when the ship enters zone id of the region map.
 */
public class RegionZoneTrigger extends Trigger {

	public RegionZoneTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
