package com.syderia.games.pirates.models.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires in the tavern hall of dock id.
 */
public class HallTrigger extends Trigger {

	public HallTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
