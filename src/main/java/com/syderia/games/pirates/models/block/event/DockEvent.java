package com.syderia.games.pirates.models.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Opens dock Id of SectorDockCatalog.
 */
public class DockEvent extends Event {

	public DockEvent(int id) {
		super(id);
	}
}
