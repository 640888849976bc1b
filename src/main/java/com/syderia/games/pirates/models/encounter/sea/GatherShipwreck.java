/*
 * Runs a wreck-looting event whose worth is decided by a coin flip in init before the player
 * chooses. init calls super.init first, then rolls isGood and sets up the Sail On and Loot
 * choices. showNoticeA lets a good enough assistBestSkill(1) reveal isGood ahead of time through a
 * notice hint. doMoveB charges turns, and only when isGood holds, rolls a skill check that sets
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

public class GatherShipwreck extends AbstractEncounterModel {
	/**
	 * Overwritten in init; both showNoticeA and doMoveB read the same value, so the hint never
	 * disagrees with the outcome.
	 */
	public boolean isGood = true;

	@Override
	public void init( WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx,  isElite, dock);

		setPrompt("The lookout calls down that a wreckage is seen on horizon. Looking through your spyglass, you can see its clearly a ship that has recently broken apart.");

		isGood = MathUtil.RND.nextBoolean();

		setMoveButtonA("Sail On");
		setMoveHintA("We have a schedule to keep! Picking over wreckage may not turn up any valuables and waste half a day.");

		setMoveButtonB("Loot");
		setMoveHintB("It is possible that there are valuables to be picked off the wreck. It will take half a day, but we should try to recover what we can. Our luck, and my Intelligence and Gathering abilities will help us in the recovery effort.");
	}

	@Override
	public boolean showNoticeA() {
		// The notice needs a score strictly above 4, while doMoveB adds a turn only below 4, so a
		// score of exactly 4 gives no hint and no extra turn.
		if (this.assistBestSkill(1) > 4) {
			// The hint tells the player whether looting will pay off, before any choice is made.
			if (isGood) {
				setNoticeHintA("From here, you can tell that the wreckage has some valuables floating near the surface. It looks like a worthwhile stop.");
				setNoticeReasonA("Gathering");
			} else {
				setNoticeHintA("From here, you can tell that the wreck looks old and picked over. It might be a waste of time to try to loot it.");
				setNoticeReasonA("Gathering");
			}

			// Returning true shows the notice; false shows nothing, and the hint setters are then
			// not called.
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
		// Looting costs 2 turns, or 3 when assistBestSkill(1) returns less than 4.
		result.turns = 2;
		if (this.assistBestSkill(1) < 4) {
			result.turns++;
		}

		if (isGood) {
			int runs = 2;
			// A passed check doubles the draws from 2 to 4.
			if (testAttributeSkill(2, 1, 0, 0)) {
				result.explanation = "With your sharp eyes and skill, you lead an effective recovery team. The wreckage is picked over, and a number of valuable -- if a bit waterlogged -- supplies are found.";
				runs += 2;
			} else {
				result.explanation = "The recovery effort is disorganized and the wreckage breaks apart and scatters on the waves. Some valuables are found, but it's clear that you might have found more if you had acted with more acumen.";
			}

			for (int i = 0; i < runs; i++) {
				// Each draw picks one of five equally likely results, with 4 going to the default
				// rum branch; for example, a rations draw adds 0 to 3 and a timber draw adds 0 or
				// 1.
				switch (MathUtil.RND.nextInt(5)) {
				case 0: // Rations
					result.rations += MathUtil.RND.nextInt(4);
					break;
				case 1: // Timber
					result.timber += MathUtil.RND.nextInt(2);
					break;
				case 2: // Canvas
					// nextInt(1) is always 0, so canvas and gold draws each add exactly 1.
					result.canvas += MathUtil.RND.nextInt(1) + 1;
					break;
				case 3: // Gold
					result.gold += MathUtil.RND.nextInt(1) + 1;
					break;
				default: // Rum
					result.rum += MathUtil.RND.nextInt(2) + 2;
					break;
				}
			}
		} else {
			// A bad wreck gives nothing but still uses the turns already set.
			result.explanation = "Despite your best efforts, nothing of value is turned up at the wreckage.";
		}

		return result;
	}
}
