package com.syderia.games.storyteller.model.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Asks the question of dialog Id; the postcondition runs only on confirm.
 */
public class ChoiceEvent extends Event {

	public ChoiceEvent(int id) {
		super(id);
	}
}
