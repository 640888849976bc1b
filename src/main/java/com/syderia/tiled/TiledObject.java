package com.syderia.tiled;

/**
 * An object of a Tiled map: its type and its position in tiles.
 */
public class TiledObject {

	public String type;
	public int x;
	public int y;
}
