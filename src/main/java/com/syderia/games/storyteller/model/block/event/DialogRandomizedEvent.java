package com.syderia.games.storyteller.model.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Shows one dialog picked at random from random-dialog group Id.
 */
public class DialogRandomizedEvent extends Event {

	public DialogRandomizedEvent(int id) {
		super(id);
	}
}
