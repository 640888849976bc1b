/*
 * Runs a storm-damage event in which sail damage shrinks with a skill check and with spare stock
 * in mShip.Hold_Crystals, which the text calls excess Canvas. init calls super.init first, then
 * sets the prompt and the two choices. showNoticeA always shows a notice and, when stock is
 * present, raises move B's bonus by 2 through modifyMoveBonusB. Sail losses are written to the
 * inherited result, but doMoveB takes the one unit of stock it uses straight from mShip.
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

public class HighWindsAccidentSailsWeather extends AbstractEncounterModel {
	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip,ctx,  isElite, dock);

		setPrompt("The high winds whipping up the sea suddenly change directions and gusts tear at the rigging and cause damage among the sails.");

		setMoveButtonA("Sail On");
		setMoveHintA("The winds here are severe and dangerous. The best we can do is sail on. We'll tie up what we can and ignore the damage. My Intelligence and Sailing ability will help minimize the damage.");

		setMoveButtonB("Repair");
		setMoveHintB("With such high winds, we need to stop and repair what damage we can before more damage is done. My Intelligence and Command ability will help me lead the repair crew.");
	}

	@Override
	public boolean showNoticeA() {
		// The bonus is added only when this method runs, so move B gets the extra 2 only if the
		// notice is checked first; calling it more than once calls modifyMoveBonusB again each
		// time.
		if (mShip.Hold_Crystals > 0) {
			setNoticeHintA("Because of the excess Canvas we have in the hold, we're more likely to be able to fix this damage completely.");
			modifyMoveBonusB(2);
		} else {
			setNoticeHintA("If we were carrying excess Canvas, we'd have a better chance to fix this damage completely.");
		}

		// There is no false path, so this notice is shown every time, with or without stock.
		setNoticeReasonA("Sailing");
		return true;
	}

	@Override
	public EncounterResultModel doMoveA() {
		// Sailing on costs no turns; the damage runs from -1 (pass with stock) to -2 (pass
		// without) to -3 (fail).
		if (testAttributeSkill(2, 2, 0, 0)) {
			// Stock only lessens the damage here and is not used up, unlike in doMoveB.
			if (mShip.Hold_Crystals > 0) {
				result.sails = -1;
				result.sails = -1;

				result.explanation = "Yelling orders over the howling winds, you lead the crew in tying up the damaged sails. With the excess Canvas you had stashed in your hold, you're able to make solid repairs on the spot and minimize damage.";
			} else {
				// A pass with an empty hold still loses two sails.
				result.sails = -2;
				result.explanation = "Yelling orders over the howling winds, you lead the crew in tying up the damaged sails. Still, the damage is worse than you had hoped.";
			}
		} else {
			result.sails = -3;
			result.explanation = "The high winds complicated an already difficulty task, and your crew does what they can to tie up the damage. Over the next hour under constant assault from the winds, the damage worsens.";
		}

		return result;
	}

	@Override
	public EncounterResultModel doMoveB() {
		// Stopping to repair costs one turn, whatever the result.
		result.turns = 1;
		// On a pass with stock, no sail loss is set, so the repair is full.
		if (testAttributeSkill(2, 4, 0, 0)) {
			if (mShip.Hold_Crystals > 0) {
				// one unit of spare Canvas is used up for the repair
				mShip.Hold_Crystals -= 1;
				result.explanation = "Taking the time to slow your progress, you allow the crew to focus on the repair effort. Even among the high winds, you're able to use extra Canvas from the hold to repair the damage.";
			} else {
				// A pass without stock loses one sail, the same as a pass with stock in doMoveA.
				result.sails = -1;
				result.explanation = "The high winds do not abate and give your crew the peace they need to work on patching the sails. The repairs are passable and help mitigate what damage cannot be fixed completely.";
			}
		} else {
			result.explanation = "Despite your best efforts and the extra time taken to stop, the damage cannot be repaired.";
			// A failed repair loses two sails, one fewer than a failed sail-on, and the turn is
			// still spent.
			result.sails = -2;
		}

		return result;
	}
}
