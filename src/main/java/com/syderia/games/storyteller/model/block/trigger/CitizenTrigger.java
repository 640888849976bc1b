package com.syderia.games.storyteller.model.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires when the ship reaches a map object (citizen) of the region.
 */
public class CitizenTrigger extends Trigger {

	public CitizenTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
