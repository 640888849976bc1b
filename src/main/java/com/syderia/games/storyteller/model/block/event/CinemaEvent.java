/*
 * Adds no state; only this subclass marks the block's event as a cinema.
 */
package com.syderia.games.storyteller.model.block.event;

import com.syderia.games.storyteller.model.block.Event;

/**
 * Plays cinema Id.
 */
public class CinemaEvent extends Event {

	public CinemaEvent(int id) {
		super(id);
	}
}
