package com.syderia.games.pirates.models.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires on landing at site id.
 */
public class LandTrigger extends Trigger {

	public LandTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
