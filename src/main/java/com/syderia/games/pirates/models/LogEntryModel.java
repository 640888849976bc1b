/*
 * Serializable pairing of one log line with the turn it belongs to.
 */
package com.syderia.games.pirates.models;

import java.io.Serializable;

public class LogEntryModel implements Serializable {

	private static final long serialVersionUID = 3589905079406698112L;
	public String LogEntry;
	public int Turn;
		
}
