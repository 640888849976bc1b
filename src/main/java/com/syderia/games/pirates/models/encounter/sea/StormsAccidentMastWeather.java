/*
 * Models lightning hitting the mast, with the damage recorded as a negative result.engines value
 * whichever move is picked. init sets the prompt and two moves, and each move rolls once with
 * testAttributeSkill. For both moves, success gives one point less damage than failure. Repair
 * trades four turns for one point less damage than sailing on with the same roll outcome.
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
 * Damaged Mast, sail on or repair
 */
public class StormsAccidentMastWeather extends AbstractEncounterModel {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.syderia.games.pirates.models.AbstractEncounterModel#init(com
	 * .syderia.games.pirates.models.WorldStateModel,
	 * com.syderia.games
	 * .pirates.db.StarTraderDbAdapter,com.syderia.games
	 * .pirates.models.GameCharacterModel,
	 * com.syderia.games.pirates.models.RankModel,
	 * com.syderia.games.storyteller.model.GameModel,
	 * com.syderia.games.pirates.models.ShipModel, android.content.Context,
	 * boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("Among the storm, rain and high winds, lightning begins to lance down around the ship. An unlucky strike hits the mast directly, and a great cracking sound reverberates across the water.");

		setMoveButtonA("Sail On");
		setMoveHintA("The weather is risky and this is no time to stop and do open-water repairs. We'll bind the damage as best we can and keep heading for safer waters or safe harbor. My Intelligence and Sailing ability will help minimize the damage.");

		setMoveButtonB("Repair");
		setMoveHintB("Stopping to repair the mast in storm-tossed seas will take extra time, but we may be able to reduce the damage. My Intelligence and Command ability will help me lead the repair crew.");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {

		// Sailing on costs no turns. Success limits the engines change to -3, and failure makes it
		// -4.
		if (testAttributeSkill(2, 2, 0, 0)) {
			result.engines = -3;
			result.explanation = "While the main of the crew is under orders to keep sailing, you take command of a small group who bind the damage. Over the next few hours, the extent of the damage becomes all too clear.";
		} else {
			result.explanation = "With the rain and wind, the makeshift repairs don't last more than a few hours and the extent of the damage becomes clear.";
			result.engines = -4;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// Repair always costs four turns and gives -2 engines on success or -3 on failure. A
		// failed repair therefore does the same damage as a successful sail on, but takes the
		// extra turns.
		result.turns = 4;

		if (testAttributeSkill(2, 4, 0, 0)) {
			result.engines = -2;
			result.explanation = "On the stormy seas, your crew works to repair the damaged mast - binding and a thick coating of pitch is applied, though the rain does not help it set. You've reduced the damage as best that can be done.";
		} else {
			result.engines = -3;
			result.explanation = "The repairs take hours, fighting against the rain and the rough waves. At the end, the crew has done their best but the mast is badly damaged still.";
		}

		return result;
	}

}
