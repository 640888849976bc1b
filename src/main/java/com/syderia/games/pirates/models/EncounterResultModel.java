/*
 * Serializable record of one encounter's outcome. It holds resource and ship amounts, reputation
 * changes for up to two factions, details of a skill save and an optional assisting save, and
 * follow-up hints such as the next encounter class and whether a battle is required. Every number
 * starts at zero, every flag false, the strings empty and nextEncounter null.
 */
package com.syderia.games.pirates.models;

import java.io.Serializable;

public class EncounterResultModel implements Serializable {

	private static final long serialVersionUID = -8526771984135831436L;

	public String explanation = "";
	
	public int sails = 0;
	public int engines = 0;
	public int hull = 0;
	public int armor = 0;
	public int crew = 0;
    public boolean crewNotDeath = false;

    public int captainHealth = 0;
    public int morale = 0;
	public int rum = 0;
	public int gold = 0;
	public int timber = 0;
	public int canvas = 0;
	public int rations = 0;
	public int records = 0;	
	public boolean grantXP = false;
	public Class nextEncounter = null;
    public int tradeLetters = 0;
	
	public boolean saveWasMade = false;
	public boolean saveWasSuccess = false;
	public int saveAttribute = 0;
	public int saveSkill = 0;
    public int saveAttributeValue = 0;
	public int saveSkillValue = 0;
	public String saveName = "";
	
	public int credits = 0;
	public int turns = 0;
	public int reputation = 0;
	public int reputationFaction = 0;
    public int reputation2 = 0;
    public int reputationFaction2 = 0;
    
    public boolean saveAssistWasMade = false;
    public int saveSkillAssist = 0;
    public int saveSkillAssistValue = 0;
    public String saveAssistName = "";

    public boolean battleRequired = false;

}
