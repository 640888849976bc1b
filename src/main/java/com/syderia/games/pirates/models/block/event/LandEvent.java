package com.syderia.games.pirates.models.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Opens land Id of SectorLandCatalog.
 */
public class LandEvent extends Event {

	public LandEvent(int id) {
		super(id);
	}
}
