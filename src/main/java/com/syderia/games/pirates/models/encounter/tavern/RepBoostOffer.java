/*
 * Offers the player a paid boost to Reputation with the ruling empire. init lowers the base price
 * by the character's Negotiate value and shows it in the Bargain hint. It picks the Refuse hint by
 * whether Reputation is negative. doMoveA charges that price in both branches and grants 4
 * Reputation, or 5 when the inherited skill check passes. doMoveB only sets text and leaves
 * credits and Reputation unchanged. init must run before doMoveA, since the charge reads the
 * adjusted cost.
 */
package com.syderia.games.pirates.models.encounter.tavern;

import android.content.Context;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.AbstractEncounterModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.EncounterResultModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.model.GameModel;

public class RepBoostOffer extends AbstractEncounterModel {
    /**
     * Base price before the Negotiate discount applied in init.
     */
    int cost = 1001;

    @Override
    public void init(WorldStateModel wsm,
                     StarTraderDbAdapter dbAdapter,
                     GameCharacterModel mCharacter,
                     RankModel mRank,
                     GameModel mGame,
                     ShipModel mShip,
                     Context ctx,
                     boolean eliteEncounter,
                     SectorDockModel mSectorDockModel) {

        super.init(wsm, dbAdapter, mCharacter, mRank, mGame, mShip, ctx, eliteEncounter, mSectorDockModel);
		/*
		 * setup the basic text popup message and prompts for moveA & moveB
		 */

        cost = cost - mCharacter.Negotiate * 10;

        setPrompt("The bartender points out an older gentleman sitting at a private table in the back of the bar " +
                "who has asked for you. When you sit down, the man introduces himself as a " +
                "courtier of the Castle and then blatantly offers to sell you the Prince's favor.");

        setMoveButtonA("Bargain");
        // The quoted price already includes the discount of 10 per Negotiate point, e.g. Negotiate
        // 5 gives 1001 - 50 = 951; nothing here clamps it.
        setMoveHintA("A few of the right words in the Prince's ear could never hurt.  "
                + "He's asking for " + Common.CalculateSpaceCurrency(cost) + " for 4 points of " +
                "Reputation, and my Charm and Command might help me squeeze more Reputation from him.");

        setMoveButtonB("Refuse");
        // A negative Reputation rank selects a defiant refusal line that names the empire.
        if (mRank.Rep < 0)
            setMoveHintB("I won't kiss the bootheels of these dogs! May the " + mRank.EmpireName + " rot!");
        else
            setMoveHintB("I will earn my own Reputation - by my good deeds and by making my own fortune.");

    }

    @Override
    public EncounterResultModel doMoveA() {
        // Passing the check raises the gain from the 4 promised in the hint to 5 at the same
        // price.
        if (testAttributeSkill(1, 4, 0, 0)) {
            result.reputation = 5;
            // Credits change by the full adjusted cost, negated; success gives no discount.
            result.credits = cost * -1;
            result.explanation = "With some silver and some liquor, I charmed the courtier and sent him packing with sweet songs of my valor on his lips.";
        } else {
            result.reputation = 4;
            result.credits = cost * -1;
            result.explanation = "A few drinks and some kind words didn't change the nature of our business. The courtier will do his part, and I did mine -- the silver has been paid.";
        }
        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {
        result.explanation = "Unmoved by your refusal, the traitorous courtier lounges arrogantly at his private table and waits for other Captains.";
        return result;
    }
}
