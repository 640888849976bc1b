package com.syderia.games.pirates.models.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires at the court of dock id.
 */
public class PrinceTrigger extends Trigger {

	public PrinceTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
