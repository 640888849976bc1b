/*
 * Runs a wreck event in which investigating can find survivors or salvage, both depending on
 * isGood, which a coin flip sets in init before the player chooses. init calls super.init first,
 * then rolls isGood and sets up the two choices. showNoticeA shows a hint only for a good wreck
 * and only when assistBestSkill(2) is above 4, so a missing hint does not prove the wreck is bad.
 * doMoveB charges turns, then for a good wreck flips again between recruiting crew and loot draws.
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

public class GatherShipwreckCrew extends AbstractEncounterModel {
	/**
	 * init overwrites this, and the notice and the move both read the same value.
	 */
	public boolean isGood = true;

	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx,  isElite, dock);

		setPrompt("The lookout calls down that a wreckage is seen on horizon. Looking through your spyglass, you can see its clearly a ship that has recently broken apart.");

		isGood = MathUtil.RND.nextBoolean();

		setMoveButtonA("Sail On");
		setMoveHintA("We have a schedule to keep! Picking over wreckage and looking for survivors will waste half a day.");

		setMoveButtonB("Investigate");
		setMoveHintB("It is possible that there are survivors or valuables to be picked off the wreck. We'll spend half a day looking, but we'll recover what we can.");
	}

	@Override
	public boolean showNoticeA() {
		// Both conditions must hold, so a bad wreck never shows a notice, whatever the skill
		// score; this check uses assistBestSkill(2), while doMoveB uses assistBestSkill(1).
		if (this.assistBestSkill(2) > 4 && isGood) {
			setNoticeHintA("You spot signs that the wreck is recent, there may be survivors or valuables worth looting.");
			setNoticeReasonA("Sailing");
			return true;
		} else {
			return false;
		}
	}

	@Override
	public EncounterResultModel doMoveA() {
		result.explanation = "Ignoring the wreck, you order the crew to sail on.";
		return result;
	}

	@Override
	public EncounterResultModel doMoveB() {
		// Investigating costs 2 turns, or 3 when assistBestSkill(1) returns less than 4.
		result.turns = 2;
		if (this.assistBestSkill(1) < 4) {
			result.turns++;
		}

		if (isGood) {
			// A second coin flip: half the time a good wreck gives survivors, with no skill check
			// and no loot.
			if (MathUtil.RND.nextBoolean()) {
				result.explanation = "As you approach the wreck, you discover lucky survivors clinging to a mess of sails and shattered masts. Their ship was lost in a storm, and they are happy to sign onto your crew.";
				// nextInt(3)+2 gives 2 to 4 new crew, assigned rather than added.
				result.crew = MathUtil.RND.nextInt(3) + 2;
			} else {
				// The loot path draws once, or twice on a passed check, fewer than
				// GatherShipwreck's 2 or 4.
				int runs = 1;
				if (testAttributeSkill(2, 1, 0, 0)) {
					result.explanation = "With your sharp eyes and skill, you lead an effective recovery team. The wreckage is picked over, and a number of valuable -- if a bit waterlogged -- supplies are found.";
					runs += 1;
				} else {
					result.explanation = "The recovery effort is disorganized and the wreckage breaks apart and scatters on the waves. Some valuables are found, but it's clear that you might have found more if you had acted with more acumen.";
				}

				for (int i = 0; i < runs; i++) {
					// One of five equally likely results per draw, where 4 means rum; rations add
					// 0 to 3 and timber adds 0 or 1.
					switch (MathUtil.RND.nextInt(5)) {
					case 0: // Rations
						result.rations += MathUtil.RND.nextInt(4);
						break;
					case 1: // Timber
						result.timber += MathUtil.RND.nextInt(2);
						break;
					case 2: // Canvas
						// nextInt(1) is always 0, so canvas adds exactly 1.
						result.canvas += MathUtil.RND.nextInt(1) + 1;
						break;
					case 3: // Gold
						result.gold += MathUtil.RND.nextInt(1);
						break;
					default: // Rum
						// Rum adds 2 or 3 per draw.
						result.rum += MathUtil.RND.nextInt(2) + 2;
						break;
					}
				}
			}
		} else {
			// A bad wreck yields nothing but the turns set above are still spent.
			result.explanation = "Your hopes are dashed as hours tick by and nothing of value is turned up.";
		}

		return result;
	}
}
