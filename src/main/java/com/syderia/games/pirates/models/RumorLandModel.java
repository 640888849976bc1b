/*
 * One land rumor read from a database row, described by looking the land up in
 * SectorLandCatalog.GAME_REGIONS. GenerateDescription also caches the land name and fills
 * SectorId.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.SectorLandCatalog;

import java.io.Serializable;

public class RumorLandModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Equals the number of land event types, which run from 0 to 7.
	 */
	public static final int EVENT_DICE = 8;
	
	public static final int EVENT_TYPE_LAND_GOLD_RUSH = 0;
	public static final int EVENT_TYPE_LAND_BARREN = 1;
	public static final int EVENT_TYPE_LAND_SHIP_WRECK = 2;
	public static final int EVENT_TYPE_LAND_MAROONED = 3;
	public static final int EVENT_TYPE_LAND_TREASURE_HUNTERS = 4;
	public static final int EVENT_TYPE_LAND_TOXIC = 5;
	public static final int EVENT_TYPE_LAND_ICE_DEMON = 6;
	public static final int EVENT_TYPE_LAND_SCOUTS = 7;

	public long Id, SectorId;
	/**
	 * The no-argument constructor leaves Type, Resource and TurnStarted at -1, so Type must be set
	 * before GenerateDescription indexes the templates with it.
	 */
	public int Type = -1, Resource = -1, TurnStarted = -1, CharacterId, LandId;
	public boolean CharacterKnows = false;
	public String mLandName = "";
    public int X, Y;

    public RumorLandModel() { }

	public RumorLandModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		LandId = c.getInt(c.getColumnIndexOrThrow("land_id"));
		CharacterId = c.getInt(c.getColumnIndexOrThrow("character_id"));
		Type = c.getInt(c.getColumnIndexOrThrow("event_type"));
		TurnStarted = c.getInt(c.getColumnIndexOrThrow("turn_started"));
		CharacterKnows = (c.getInt(c.getColumnIndexOrThrow("character_knows")) > 0) ? true : false;
		// A land id of 0 becomes 1, so a row never leads to a lookup of GAME_REGIONS[0].
		if(LandId == 0)
			LandId = 1;		
	}
	
	public String GenerateDescription(SectorLandCatalog slCat) {
		String retval;		
		SectorLandModel slModel = SectorLandCatalog.GAME_REGIONS[LandId];
		if(mLandName.length() == 0)
			mLandName = slModel.DisplayName;
		// The land template gets only the land name, and Resource is not used.
		retval = String.format(MessageModel.LAND_RUMOR_EVENT_DESCS[Type], mLandName);
		SectorId = slModel.SectorId;
		return retval;
	}

}
