/*
 * A story event holding the id of the officer it offers; the id is passed to Event's constructor.
 */
package com.syderia.games.pirates.models.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Offers officer Id.
 */
public class OfficerEvent extends Event {

	public OfficerEvent(int id) {
		super(id);
	}
}
