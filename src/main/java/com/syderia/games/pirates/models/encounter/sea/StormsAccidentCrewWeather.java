/*
 * Handles a storm encounter in which lightning kills one sailor. Whether that sailor was liked is
 * decided once by a coin flip in init and stored in isLiked. Both moves always record a loss of
 * one crew and branch on isLiked. Sailing on costs morale for a liked sailor even on a passed
 * roll, while the three-turn burial needs a roll only when he was not liked. showNoticeA reveals
 * which case applies, but only if assistBestSkill(4) exceeds 3.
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
 * Crew killed by lightning, keep sailing, or bury the body
 */
public class StormsAccidentCrewWeather extends AbstractEncounterModel {
	/**
	 * Whether the dead sailor was liked; it stays false unless the coin flip in init sets it.
	 */
	protected boolean isLiked = false;
	
	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#init(com.syderia.games.pirates.models.WorldStateModel, com.syderia.games.pirates.db.StarTraderDbAdapter, com.syderia.games.pirates.models.GameCharacterModel, com.syderia.games.pirates.models.RankModel, com.syderia.games.storyteller.model.GameModel, com.syderia.games.pirates.models.ShipModel, android.content.Context, boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("The stormy skies pelt your decks with hail and lightning cracks the sky. Shrill cries rings out from above as lightning strikes a crew member in the riggings.");

		// nextBoolean gives an even chance. The field is only ever set to true here, so on the
		// other half it keeps its false starting value.
		if(MathUtil.RND.nextBoolean()) {
			isLiked = true;
		}
		
		setMoveButtonA("Sail On");
		setMoveHintA("It is too risky to stop among these storm-tossed waves. A quick burial while we are on the move is all we can afford. I will need my Charm and Commanding to keep the crew moving and happy.");

		setMoveButtonB("Burial");
		setMoveHintB("Stopping to perform an honorable burial will take hours and on these rough seas, some members of the crew may be angry that we're wasting the time. But he was a loyal sailor on my crew and deserves as much.");
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#showNoticeA()
	 */
	@Override
	public boolean showNoticeA() {
		// The notice writes crew -1 into result, the same value both moves set, so the figure
		// stays -1 whichever order they run in.
		result.crew = -1;
		
		boolean retValue = false;
		
		// assistBestSkill(4) must return 4 or more for the notice to appear; otherwise false is
		// returned and no hint is set. Both branches use the same reason label, so only the hint
		// text tells the player which case applies.
		if(assistBestSkill(4) > 3) {
			retValue = true;
			if(isLiked) {
				setNoticeHintA("The sailor who died was well-liked. Refusing to stop and give him a burial risks hurting crew morale. My Charm and Commanding will help ease the situation.");
				setNoticeReasonA("Commanding");
			} else {
				setNoticeHintA("The sailor who died was not well-liked among the crew. Stopping to give a proper burial may hurt crew morale.");
				setNoticeReasonA("Commanding");
			}
		} 
		
		return retValue;
	}
	
	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {
		result.crew = -1;
		
		// A passed roll still costs a morale point when the sailor was liked. Only an unliked
		// sailor together with a passed roll avoids the morale loss.
		if(testAttributeSkill(1,4,0,0)) { 
			if(isLiked) {
				result.morale = -1;
				result.explanation = "Under rainy skies, the body is wrapped and you say a few words over the storm's roar. The body is lowered overboard into the crashing waves. The crew assembles and mutters some words. A sailor liked by all lost - the mood is grim.";					
			} else {
				result.explanation = "Under rainy skies, the body is wrapped and you say a few words over the storm's roar. The body is lowered overboard into the crashing waves. The crew assembles and a few jokes are told after the disliked sailor disappears. The crew turns their attention back to the storm and the work they must do.";
			}			
		} else {
			result.morale = -1;
			result.explanation = "The body wrapped and you say a few words before the lost sailor is committed to the tossing deeps. There is an unhappy buzz among the crew, who are reminded of their own daily risk under your command. Resentfully, the crew goes back to work.";
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// Burial costs three turns and the crew loss on every branch.
		result.turns = 3;
		result.crew = -1;
		
		// A liked sailor's burial needs no roll and never costs morale. An unliked sailor's burial
		// is rolled with the same arguments as move A, and failure costs a morale point.
		if(isLiked) {
			result.explanation = "Even amidst the bad weather, you hold a proper and honorable burial for the lost sailor. All hands are on deck to commit the sailor to the deep, and his many friends among the crew say a few words over the storm.";
		} else if(testAttributeSkill(1,4,0,0)) {
			result.explanation = "Even amidst the bad weather, you hold a proper and honorable burial for the lost sailor. All hands are on deck to commit the sailor to the deep, and a few jokes are told once he disappears into the waves.";
		} else {
			result.explanation = "Even amidst the bad weather, you hold a proper and honorable burial for the lost sailor. All hands are on deck to commit the sailor to the deep, and among the rain and weather, there is a grumbling among the crew that you should not have ordered the sails pulled in - he wasn't worth it.";
			result.morale = -1;
		}
		return result;
	}

}
