/*
 * Sets up a fog encounter in which wind damages the sails, and the player chooses between sailing
 * on and stopping to repair. init fills the prompt and both button labels and hints. doMoveA and
 * doMoveB each make one testAttributeSkill roll and record sail, morale and turn changes in the
 * inherited result object, which they return. Neither move keeps state of its own.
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

/*
 * Ice Fog, Accident - Sails, Weather
 * Requires Intimidate or Charm to force a repair
 * Damaged Sails
 */
public class IceFogAccidentSailsWeather extends AbstractEncounterModel {

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#init(com.syderia.games.pirates.models.WorldStateModel, com.syderia.games.pirates.db.StarTraderDbAdapter, com.syderia.games.pirates.models.GameCharacterModel, com.syderia.games.pirates.models.RankModel, com.syderia.games.storyteller.model.GameModel, com.syderia.games.pirates.models.ShipModel, android.content.Context, boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("A silent and chilling fog sweeps across the waters, forming around your ship and enveloping everything. With it comes a keening wind, and the heavy gusts rip angrily at your rigging, damaging the sails");
		
		setMoveButtonA("Sail On");
		setMoveHintA("The damage is minor, and the most important thing is getting clear of this blasted fog. My Charm and Sailing will help get us clear and prevent fear from taking hold in the crew.");

		setMoveButtonB("Repair");
		setMoveHintB("Stopping to repair the sails in the middle of this fog bank will leave the crew shaken. I will have to rely on my Charm and Intimidation to force the issue.");
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {
		
		// Sailing on costs one sails point on both branches. Success spares morale and time, while
		// failure also costs a morale point and a turn.
		if(testAttributeSkill(1,2,0,0)) {
			result.sails= -1;
			result.explanation = "Commanding and giving orders quickly, you push the crew to action. With hard work to warm their blood, the ship breaks free of the fog bank and the crew's mood is restored, if the damaged sails are not.";
		} else {
			result.sails= -1;
			result.morale = -1;
			// The failed escape costs an extra turn, which is the only way move A changes turns.
			result.turns = 1;
			result.explanation = "The fog bank seems endlessly, and despite your best efforts it seems to take hours to break free and reach open water again. By the time you do, the crew is demoralized and the sails are still damaged.";			
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// Repair costs a turn whether or not the roll succeeds. Unlike move A, no sails change is
		// set on either branch.
		result.turns = 1;
		if(testAttributeSkill(1,7,0,0)) {
			result.explanation = "Your orders verge on threatening, but you berate the crew into working efficiently at patching the sails. Before long, you're able to make a full repair.";
		} else {
			result.explanation = "While you're able to force the crew into the rigging to patch up the sail damage, they are constantly staring at the swirling fog that has engulfed the ship. By the time the sail is repaired and the fog blows away, another type of damage altgoether has been inflicted.";
			// Failure adds a morale loss only; the repair text and turn cost are otherwise the
			// same.
			result.morale = -1;
		}
		
		return result;
	}

}
