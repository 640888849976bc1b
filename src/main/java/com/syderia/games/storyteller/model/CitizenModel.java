package com.syderia.games.storyteller.model;

/**
 * A map object type; BlockId1 is the block it runs.
 */
public class CitizenModel {

	public int Id;
	public int BlockId1;

	public CitizenModel(int id, int blockId1) {
		Id = id;
		BlockId1 = blockId1;
	}
}
