package com.syderia.games.storyteller.model;

/**
 * One dialog of a group from which one is picked at random.
 */
public class RandomDialog {

	public int id;
	public int group;
	public String Name;
	public int res;
	public int artres;
	public int promptRes;

	public RandomDialog(int id, int group, String title, int textRes, int imageRes, int promptRes) {
		this.id = id;
		this.group = group;
		this.Name = title;
		this.res = textRes;
		this.artres = imageRes;
		this.promptRes = promptRes;
	}
}
