package com.syderia.games.storyteller.model.block;

/**
 * Where a block fires: a region and, by the trigger's kind, the dock or the zone id there.
 * The last two constructor arguments are 0 in every row and are not kept.
 */
public class Trigger {

	public int region;
	public int id;

	public Trigger(int region, int id, int a3, int a4) {
		this.region = region;
		this.id = id;
	}
}
