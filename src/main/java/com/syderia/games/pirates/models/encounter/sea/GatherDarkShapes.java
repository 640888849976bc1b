/*
 * Sets up a two-choice event about shapes seen in the water: sailing on costs nothing, and
 * dredging costs time and may yield random cargo. init, run first through super.init, rolls isGood
 * with a coin flip, so whether the haul can pay off is fixed before the player chooses. doMoveB
 * adds turns based on assistBestSkill, then, only when isGood holds, runs a skill check that sets
 * how many random loot draws are added to the inherited result.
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

public class GatherDarkShapes extends AbstractEncounterModel {
	/**
	 * Set again by init, so the initial true holds only until init runs; doMoveB reads it to
	 * decide whether any loot exists.
	 */
	public boolean isGood = true;

	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx,  isElite, dock);

		setPrompt("You notice strange shapes in the water below. If you cast over some nets, you could pull them up to investigate, but be warned, there is no telling what it could be.");

		isGood = MathUtil.RND.nextBoolean();

		setMoveButtonA("Sail On");
		setMoveHintA("We have a schedule to keep! There isn't time to dredge up whatever it may be.");

		setMoveButtonB("Dredge");
		setMoveHintB("With some nets and ropes, we could dredge whatever it is from the deeps. My Intelligence and Gathering abilities will help us in the recovery effort.");
	}

	@Override
	public EncounterResultModel doMoveA() {
		result.explanation = "Ignoring the strange shapes, you order the crew to sail on.";
		return result;
	}

	@Override
	public EncounterResultModel doMoveB() {
		result.turns = 2;
		// Dredging takes 2 turns, or 3 when assistBestSkill(1) returns less than 4; a value of
		// exactly 4 keeps it at 2.
		if (this.assistBestSkill(1) < 4) {
			result.turns++;
		}

		if (isGood) {
			// Two draws on a failed check and four on a pass.
			int runs = 2;
			if (testAttributeSkill(2, 1, 0, 0)) {
				result.explanation = "With your sharp eyes and skill, you lead an effective recovery team. The wreckage is picked over, and a number of valuable -- if a bit waterlogged -- supplies are found.";
				runs += 2;
			} else {
				result.explanation = "The recovery effort is disorganized and the wreckage breaks apart and scatters on the waves. Some valuables are found, but it's clear that you might have found more if you had acted with more acumen.";
			}

			for (int i = 0; i < runs; i++) {
				// nextInt(5) yields 0 to 4, and 4 falls to the default branch, so each of the five
				// results is equally likely on every draw.
				switch (MathUtil.RND.nextInt(5)) {
				case 0: // Rations
					// nextInt(4) adds 0 to 3, so a rations draw can add nothing.
					result.rations += MathUtil.RND.nextInt(4);
					break;
				case 1: // Timber
					result.timber += MathUtil.RND.nextInt(2);
					break;
				case 2: // Canvas
					// nextInt(1) is always 0, so a canvas draw adds exactly 1; gold below works
					// the same way.
					result.canvas += MathUtil.RND.nextInt(1) + 1;
					break;
				case 3: // Gold
					result.gold += MathUtil.RND.nextInt(1) + 1;
					break;
				default: // Rum
					// Rum adds 2 or 3, so four rum draws on a pass give between 8 and 12.
					result.rum += MathUtil.RND.nextInt(2) + 2;
					break;
				}
			}
		} else {
			// A bad roll still costs the turns set above; only the loot is skipped.
			result.explanation = "Despite your best efforts, nothing of value is turned up at the wreckage.";
		}

		return result;
	}
}
