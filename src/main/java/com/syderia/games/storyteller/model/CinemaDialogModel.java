package com.syderia.games.storyteller.model;

/**
 * One page of a cinema (help) sequence. The last two constructor arguments are not kept.
 */
public class CinemaDialogModel {

	public int id;
	public int group;
	public String title;
	public int textRes;
	public int imageRes;

	public CinemaDialogModel(int id, int group, String title, int textRes, int imageRes, int a6, int a7) {
		this.id = id;
		this.group = group;
		this.title = title;
		this.textRes = textRes;
		this.imageRes = imageRes;
	}
}
