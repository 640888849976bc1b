package com.syderia.games.storyteller.model;

/**
 * One line of a dialog group. The sixth constructor argument is 0 in every row and is not kept.
 */
public class DialogModel {

	public int id;
	public int group;
	public int staticDiag1;
	public int charProfileres;
	public int asMainChar;
	public int onPlayersSide;

	public DialogModel(int id, int group, int staticDiag1, int charProfileres, int asMainChar, int a6,
			int onPlayersSide) {
		this.id = id;
		this.group = group;
		this.staticDiag1 = staticDiag1;
		this.charProfileres = charProfileres;
		this.asMainChar = asMainChar;
		this.onPlayersSide = onPlayersSide;
	}
}
