package com.syderia.games.pirates.models.block.trigger;

import com.syderia.games.storyteller.model.block.Trigger;

/**
 * Fires on docking at dock id.
 */
public class DockTrigger extends Trigger {

	public DockTrigger(int region, int id, int a3, int a4) {
		super(region, id, a3, a4);
	}
}
