/*
 * Holds a tile position X, Y; toString prints it as, for example, (3, 7).
 */
package com.syderia.games.storyteller.model;

import java.io.Serializable;

public class CoordModel implements Serializable {

	private static final long serialVersionUID = -1432265713447092241L;

	public int X;
	public int Y;

	public CoordModel(int x, int y) {
		X = x;
		Y = y;
	}

	@Override
	public String toString() {
		return "(" + X + ", " + Y + ")";
	}
}
