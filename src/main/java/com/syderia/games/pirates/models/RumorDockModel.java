/*
 * One dock rumor read from a database row: an event of a given type, concerning a resource, at a
 * catalog dock. GenerateDescription turns it into display text by looking the dock up in
 * SectorDockCatalog.GAME_REGIONS. As a side effect it caches the dock name and sets SectorId, so
 * SectorId stays 0 until that call.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.SectorDockCatalog;

import java.io.Serializable;

public class RumorDockModel implements Serializable {
	
	private static final long serialVersionUID = -8048392147716294209L;
	
	/**
	 * Equals the highest EVENT_TYPE_DOCK value, since the types run from 0 to 14.
	 */
	public static final int EVENT_DICE = 14;

	public static final int EVENT_TYPE_DOCK_SHORTAGE = 0;
	public static final int EVENT_TYPE_DOCK_SURPLUS = 1;
	public static final int EVENT_TYPE_DOCK_EMBARGO = 2;
	public static final int EVENT_TYPE_DOCK_SURGE = 3;
	public static final int EVENT_TYPE_DOCK_TAXES = 4;
	public static final int EVENT_TYPE_DOCK_BANNED = 5;
	public static final int EVENT_TYPE_DOCK_PRINCE_HIDDEN = 6;
	public static final int EVENT_TYPE_DOCK_STARDOCK_HIDDEN = 7;
    public static final int EVENT_TYPE_DOCK_EXCHANGE_HIDDEN = 8;
    public static final int EVENT_TYPE_DOCK_DOCTOR_AVAILABLE = 9;
    public static final int EVENT_TYPE_DOCK_MERCS = 10;
	public static final int EVENT_TYPE_DOCK_STARTRADERS = 11;
    public static final int EVENT_TYPE_DOCK_STAR_UPGRADES = 12;
    public static final int EVENT_TYPE_DOCK_MILIATARY_SUPRLUS = 13;
    public static final int EVENT_TYPE_DOCK_FORTUNE_TELLERS = 14;

    public Long Id;
	public int DockId, Type, TurnStarted, Resource, CharacterId;
	public long SectorId;
	public boolean CharacterKnows;
	public String mDockName = "";
    public int X, Y;

	/**
	 * Reads the id, dock, character, type, start turn and resource. character_knows is true for
	 * any value above 0. SectorId, X and Y are not read here.
	 */
	public RumorDockModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		DockId = c.getInt(c.getColumnIndexOrThrow("dock_id"));
		CharacterId = c.getInt(c.getColumnIndexOrThrow("character_id"));
		Type = c.getInt(c.getColumnIndexOrThrow("event_type"));
		TurnStarted = c.getInt(c.getColumnIndexOrThrow("turn_started"));
		Resource = c.getInt(c.getColumnIndexOrThrow("resource"));
		CharacterKnows = (c.getInt(c.getColumnIndexOrThrow("character_knows")) > 0) ? true : false;
	}
	
	public String GenerateDescription() {
		String retval;		
		SectorDockModel sdModel = SectorDockCatalog.GAME_REGIONS[DockId];		
		if(mDockName.length() == 0)
			mDockName = sdModel.DisplayName;
		// The template chosen by Type gets the resource name first and the dock name second. Type
		// and Resource must be valid indexes into those arrays.
		retval = String.format(MessageModel.DOCK_RUMOR_EVENT_DESCS[Type], MessageModel.ResourceNames[Resource], mDockName);
		SectorId = sdModel.SectorId;
		return retval;
	}
	
}
