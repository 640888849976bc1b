package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.pirates.db.StarTraderDbAdapter;

import java.io.Serializable;

/**
 * Per-character event for a whole sea region, loaded from a database row or left unset. Type 0 is
 * a real event (ice fog), so "no event" is -1.
 */
public class RumorSectorModel implements Serializable {

	private static final long serialVersionUID = 2L;

	public long Id;
	public int SectorId;
	public int Type = -1, TurnStarted = -1, CharacterId;
	public boolean CharacterKnows = false;
	public String mSectorName = "";
	public int X, Y;

	public RumorSectorModel() { }

	public RumorSectorModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		SectorId = c.getInt(c.getColumnIndexOrThrow("sector_id"));
		CharacterId = c.getInt(c.getColumnIndexOrThrow("character_id"));
		Type = c.getInt(c.getColumnIndexOrThrow("event_type"));
		TurnStarted = c.getInt(c.getColumnIndexOrThrow("turn_started"));
		X = c.getInt(c.getColumnIndexOrThrow("tile_x"));
		Y = c.getInt(c.getColumnIndexOrThrow("tile_y"));
		CharacterKnows = (c.getInt(c.getColumnIndexOrThrow("character_knows")) > 0) ? true : false;
	}

	/**
	 * The character's newest event in the sea region, or an unset one.
	 */
	public static RumorSectorModel read(StarTraderDbAdapter db, int regionId, long charId) {
		Cursor r = db.fetchEvent_Sector(regionId, charId);
		RumorSectorModel rumor = r.isAfterLast() ? new RumorSectorModel() : new RumorSectorModel(r);
		r.close();
		return rumor;
	}

	/**
	 * The caller sets mSectorName first; the format receives only that name.
	 */
	public String GenerateDescription(StarTraderDbAdapter db) {
		return String.format(MessageModel.SECTOR_RUMOR_EVENT_DESCS[Type], mSectorName);
	}

}
