/*
 * Builds a fog encounter that costs the ship one to three crew. The number is chosen once in init
 * and kept in crewLost, so both moves subtract the same amount. init sets the prompt and two move
 * buttons with hints. doMoveA or doMoveB then fill the inherited result with crew, morale and turn
 * changes based on a testAttributeSkill roll. init has to run before either move, because the
 * moves read crewLost.
 */
package com.syderia.games.pirates.models.encounter.sea;

import android.content.Context;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.AbstractEncounterModel;
import com.syderia.games.pirates.models.EncounterResultModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.utility.MathUtil;

/*
 * Ice Fog, Accident - Crew disappears
 * Search the water - find the missing crew member, or one of them
 */
public class IceFogAccidentCrewDisappear extends AbstractEncounterModel {
	/**
	 * Number of crew lost. It stays 1 unless init finds more than three crew aboard, and both
	 * moves read it as the loss.
	 */
	int crewLost = 1;
	
	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#init(com.syderia.games.pirates.models.WorldStateModel, com.syderia.games.pirates.db.StarTraderDbAdapter, com.syderia.games.pirates.models.GameCharacterModel, com.syderia.games.pirates.models.RankModel, com.syderia.games.storyteller.model.GameModel, com.syderia.games.pirates.models.ShipModel, android.content.Context, boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);
		
		// Ships with three or fewer crew lose just one. With more, nextInt(3)+1 gives 1, 2 or 3;
		// for example, nextInt returning 2 means 3 crew are lost.
		if(mShip.Crew > 3) {
			crewLost = MathUtil.RND.nextInt(3) + 1;			
		}

		// The singular and plural prompts differ, and the plural one splices the count into the
		// text.
		if(crewLost == 1) {
			setPrompt("An icy fog settles across the ocean and then envelopes your ship. The crew grumbles unhappily as you, but sails on trying to get clear. It's only later that its discovered that a crew member has gone missing.");
		} else {
			setPrompt("An icy fog settles across the ocean and then envelopes your ship. The crew grumbles unhappily as you, but sails on trying to get clear. It's only later that its discovered that " + crewLost + " crew have gone mising.");
		}
		
		setMoveButtonA("Sail On");
		setMoveHintA("The sailors were on edge before, and now they are terrified. Staying in this ice fog will damage morale. My Charm and Commanding will keep the crew calm while we cut our losses and keep moving.");

		setMoveButtonB("Search the Waters");
		setMoveHintB("If we search, we may be able to find the lost crew. My Intelligence and Gathering will help use locate the lost crew, if they are still alive in the fog.");
	
		
	}
	
	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {
		// The loss is stored as a negative crew change, so crewLost 3 gives -3. It applies whether
		// or not the roll succeeds.
		result.crew = crewLost * -1;
		
		// A failed roll adds a morale penalty of one on top of the crew loss.
		if(testAttributeSkill(1,4,0,0)) {
			result.explanation = "Your stern orders snap the crew out of their terror and get the ship moving quickly away from the fog. For now, the loss is forgotten in the salty air and brisk wind.";
		} else {
			result.morale = -1;
			result.explanation = "Your orders seem hollow against the silent wall of fog that seems to almost follow the ship. You flee the cursed fog and the surviving crew is on edge.";
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// Searching costs one turn whatever the outcome.
		result.turns = 1;
		result.crew = crewLost * -1;
		if(testAttributeSkill(2,1,0,0)) {
			// On success with more than one lost, one sailor is returned by incrementing the
			// negative change, so -3 becomes -2.
			if(crewLost > 1) {
				result.explanation = "Both luck and skill are on your side and one of the lost crew members is found, frozen half to death in the icy waters. He can't remember falling overboard, but his rescue warms the crew";
				result.crew++;
			} else {
				result.explanation = "Both luck and skill are on your side and the lost crew member is found, frozen half to death in the icy waters. He can't remember falling overboard, but his rescue warms the crew";
			}
		} else {
			// A failed search keeps the full crew loss and also lowers morale by one.
			result.explanation = "Despite your best efforts and sailing bravely back into the fog, the waters are empty and silent. They've already claimed their prey. The crew's mood darkens.";
			result.morale = -1;
		}
		
		
		return result;
	}

}
