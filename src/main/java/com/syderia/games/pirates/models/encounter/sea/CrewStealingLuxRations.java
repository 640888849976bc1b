/*
 * Runs a three-choice shipboard event about a sailor caught draining rum, in which every choice
 * costs rum and may change morale or time. init goes first: through super.init it sets up the
 * inherited ship and result, then it fills in the prompt, button labels and hints. Each doMove
 * method writes its changes into the inherited result object and returns it, branching on one
 * testAttributeSkill check. Morale gains also read mShip.ShipMorale, so a ship whose morale is
 * already high gains nothing even when the check passes.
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

public class CrewStealingLuxRations extends AbstractEncounterModel {
	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		// super.init has to run first because the moves later read mShip and write into result,
		// and the parent sets up both.
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("You're called down into the lower decks, where sailor has been caught siphoning rum off the barrels stored in the cargo hold.");

		setMoveButtonA("Threaten");
		setMoveHintA("While I could have the sailor flogged, I will forego the punishment ... this time. However, I must reprimand him in front of the crew.");

		setMoveButtonB("Punish");
		setMoveHintB("I will make an example of this lout. It is clear other crew members were involved to drink that much rum. My Charm and Intimidation will help me send the right message and possibly improve Morale.");

		setMoveButtonC("Celebrate");
		setMoveHintC("The loss of rum is painful, but if the barrels are already half empty, I'll allow the crew to have a day of drinking and relaxation. My Charm and Haggling may help increase Morale.");
	}

	@Override
	public EncounterResultModel doMoveA() {
		// Rum is lost whether the check passes or fails; this move sets no turns, unlike the other
		// two.
		result.rum = -1;

		if (testAttributeSkill(1, 4, 0, 0)) {
			result.explanation = "Your icy reprimand reminds the crew of their duties and to whow they owe loyalty for their pay. Your threats sink home and the crew gets back to work with energy in their steps.";

			// Morale rises only below 8: a ship at 7 ends at 8, while one at 8 or higher gets
			// nothing even on a successful reprimand.
			if (mShip.ShipMorale < 8) {
				result.morale = 1;
			}
		} else {
			result.explanation = "Your threats seem to land on deaf ears, but it is clear the next sailor to draw your wrath will get worse. They return to work quietly and quickly.";
		}

		return result;
	}

	@Override
	public EncounterResultModel doMoveB() {
		// Punishing costs one turn and one rum before the check is rolled.
		result.turns = 1;
		result.rum = -1;

		if (testAttributeSkill(1, 7, 0, 0)) {
			// The cap here is one lower than in Threaten, so at ShipMorale 7 a successful flogging
			// adds nothing.
			if (mShip.ShipMorale < 7) {
				result.morale = 1;
			}

			result.explanation = "The sailor is dragged onto deck while the crew assembles to watch the flogging. While the technique isn't earning you loyalists, it will maintain a good level of Morale through fear.";
		} else {
			result.explanation = "The sailor is dragged onto deck under your orders and the crew is assembled. The flogging is short and brutual. Grumbling among the crew is like distant thunder, and when it is over, the situation has not improved.";
			// This is the only branch that lowers morale, so Punish is the one move that can make
			// morale worse.
			result.morale = -1;
		}

		return result;
	}

	@Override
	public EncounterResultModel doMoveC() {
		// Celebrating costs the most, two turns and two rum, and the explanation is set before the
		// check because it is the same either way.
		result.turns = 2;
		result.rum = -2;
		result.explanation = "You verbally warn the sailor, and then break open the other casks of rum and allow the crew to take relax, drink, and take a break for the day.";

		// Unlike the other moves, a pass here adds morale without looking at the current
		// ShipMorale.
		if (testAttributeSkill(1, 3, 0, 0)) {
			result.morale = 1;
		}

		return result;
	}
}
