package com.syderia.games.pirates.models;

import android.database.Cursor;

import java.io.Serializable;

/**
 * The character's standing with one empire (a Ranks row joined with its empire).
 */
public class RankModel implements Serializable {

	private static final long serialVersionUID = 6230195714433270716L;

	public long Id;
	public long CharacterId;
	public int EmpireId;
	public String EmpireName = "";
	public int EmpireType;
	public int Rep, Rank, Permit, Edict;

	/**
	 * The empire columns come from the join and may be absent, so they are read only when present.
	 */
	public RankModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		CharacterId = c.getLong(c.getColumnIndexOrThrow("character_id"));
		EmpireId = c.getInt(c.getColumnIndexOrThrow("empire_id"));
		Rep = c.getInt(c.getColumnIndexOrThrow("rep"));
		Rank = c.getInt(c.getColumnIndexOrThrow("rank"));
		Permit = c.getInt(c.getColumnIndexOrThrow("permit"));
		Edict = c.getInt(c.getColumnIndexOrThrow("edict"));
		int i = c.getColumnIndex("empire_display_name");
		if (i >= 0 && !c.isNull(i))
			EmpireName = c.getString(i);
		i = c.getColumnIndex("empire_type");
		if (i >= 0)
			EmpireType = c.getInt(i);
	}

	public RankModel(long characterId, int empireId) {
		CharacterId = characterId;
		EmpireId = empireId;
	}

	public RankModel(long characterId, int empireId, int rep, int rank, int permit, int edict) {
		this(characterId, empireId);
		Rep = rep;
		Rank = rank;
		Permit = permit;
		Edict = edict;
	}

}
