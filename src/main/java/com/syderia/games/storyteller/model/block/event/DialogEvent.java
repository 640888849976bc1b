package com.syderia.games.storyteller.model.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Shows the lines of dialog group Id, in order.
 */
public class DialogEvent extends Event {

	public DialogEvent(int id) {
		super(id);
	}
}
