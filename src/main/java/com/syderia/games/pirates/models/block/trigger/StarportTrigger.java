package com.syderia.games.pirates.models.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires at the star port of dock id.
 */
public class StarportTrigger extends Trigger {

	public StarportTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
