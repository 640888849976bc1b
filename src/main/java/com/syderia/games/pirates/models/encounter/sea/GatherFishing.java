/*
 * Runs a fishing event in which the player either sails on for nothing or spends time fishing for
 * a random amount of rations. init calls super.init first so that result and the other inherited
 * fields exist, and then sets the prompt and the two choices. doMoveB runs one testAttributeSkill
 * check that picks both the explanation and the range of the rations roll.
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

public class GatherFishing extends AbstractEncounterModel {
	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("An active pod of dolphins are spotted off the bow, and it quickly becomes clear a great shoal of fish has gathered.");

		setMoveButtonA("Sail On");
		setMoveHintA("We have a schedule to keep! We have the rations we need to reach our destination and have no reason to stop.");

		setMoveButtonB("Fish");
		setMoveHintB("A shoal of fish gaurantees a good haul of fresh rations if we stop and cast nets. Pulling in a good catch will take a half a day and rely on my Intelligence and Gathering.");
	}

	@Override
	public EncounterResultModel doMoveA() {
		result.explanation = "Ignoring the shoal, you order the crew to sail on.";
		return result;
	}

	@Override
	public EncounterResultModel doMoveB() {
		// Fishing always costs two turns, pass or fail.
		result.turns = 2;

		// The defaults give the failed-check range: nextInt(2)+3 is 3 or 4 rations.
		int basic = 3;
		int bonus = 2;

		if (testAttributeSkill(2, 1, 0, 0)) {
			result.explanation = "Under your command, the crew goes to work, artfully circling the shoal and casting nets.  When the day is done, it has been an exceptional day of fishing.";
			// On a pass the range widens to nextInt(5)+5, from 5 to 9 rations, so even the worst
			// pass beats the best failure.
			basic = 5;
			bonus = 5;
		} else {
			result.explanation = "Your ship approaches the shoal and nets are cast. When the day is done, you've managed to pull in a goodly number of full nets.";
		}

		// This assigns rather than adds, so any rations already in result are replaced; nextInt
		// needs bonus above zero, which both branches keep.
		result.rations = MathUtil.RND.nextInt(bonus) + basic;

		return result;
	}
}
