package com.syderia.games.pirates.models;

/**
 * A playable captain of the catalog. Of its art only the profile portrait is read; the other
 * images and the leading and trailing ints are taken as given and not kept.
 */
public class GameCharacterSpriteModel {

	public int Id;
	public String DisplayName;
	public String DisplayTitle;
	public int vProfileResId;

	public GameCharacterSpriteModel(int a1, int a2, int a3, int a4, int a5, String displayName,
			String displayTitle, int id, int icon1, int icon2, int icon3, boolean a12, int[] icons1,
			int[] icons2, int[] icons3, int profileResId, int profileResId2, int profileResId3,
			int icon4, int icon5, int icon6, int icon7, int icon8, int a24, int a25, int a26, int a27) {
		Id = id;
		DisplayName = displayName;
		DisplayTitle = displayTitle;
		vProfileResId = profileResId;
	}
}
