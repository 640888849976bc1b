/*
 * Runs a lucky-omen sighting in which the player can gain morale or get nothing; neither move has
 * a negative result. init sets the prompt and two moves. doMoveA pairs a skill roll with a further
 * random chance. doMoveB trades a turn for a flat morale gain on a single roll. Results go into
 * the inherited result object.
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
 * Sighting - Black Gull
 * Good luck sighting, chance of morale boost
 */
public class SightingBlackGull extends AbstractEncounterModel {

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#init(com.syderia.games.pirates.models.WorldStateModel, com.syderia.games.pirates.db.StarTraderDbAdapter, com.syderia.games.pirates.models.GameCharacterModel, com.syderia.games.pirates.models.RankModel, com.syderia.games.storyteller.model.GameModel, com.syderia.games.pirates.models.ShipModel, android.content.Context, boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("An excited shout rises from the look out's next - the sailor has spotted a black gull wheeling near the ship.");
		
		setMoveButtonA("Sail On");
		setMoveHintA("With the good luck omen of a black gull in the sky, we should make good time and the crew will be in good spirits.  My Charm and Sailing has a slight chance of raising morale.");

		setMoveButtonB("Relax Pace");
		setMoveHintB("A black gull is known by all sea folk to bring good luck to a ship that sails under it.  If we slow down and relax the pace, my Charm and Commanding will raise morale.");
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {
		
		// There are two checks in sequence: the skill test must pass first, and then the chance
		// roll must hit. nextInt(100) returns 0 to 99 and only 0 to 24 pass. Failing the skill
		// test skips the chance roll entirely and leaves morale untouched.
		if(testAttributeSkill(1,2,2,0)) {
			// On success, a 25% chance of a morale boost
			if(MathUtil.RND.nextInt(100) < 25) {
				result.morale = 1;
			}
			
			result.explanation = "Keeping the pace moving, you walk the decks and help the sailors keep an eye on the gull even as you sail on.";
		} else {
			result.explanation = "As you set good pace and keep moving, the black gull is lost from sight quickly. Many of the sailors keep looking over their shoulder or watching the skies in hopes to spot the blackwinged omen again.";
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// Slowing down costs one turn on both branches. Success gives a morale point directly,
		// with no extra chance roll as in move A.
		result.turns = 1;
		if(testAttributeSkill(1, 4, 0, 2)) {
			result.morale = 1;
			result.explanation = "You slow the pace and the gull seems to follow the ship for a time. The crew's spirits are high.";
		} else {
			result.explanation = "The pace slows and the crew is happy to be under the skies where the gull was spotted. Everyone spends time looking at the skies, trying to catch another glimpse of the blackwinged omen.";
		}
		
		return result;
	}

}
