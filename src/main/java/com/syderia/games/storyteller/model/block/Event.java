package com.syderia.games.storyteller.model.block;

/**
 * What a block does; Id means what the event's kind says (a dialog group, a dock ...).
 */
public class Event {

	public int Id;

	public Event(int id) {
		this.Id = id;
	}
}
