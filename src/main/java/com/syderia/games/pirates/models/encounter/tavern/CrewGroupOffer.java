/*
 * Runs a tavern encounter where a band of idle sailors offers to fill every empty crew slot for a
 * set price per head. crewToFill and crewToFillPrice are recomputed from the inherited mShip on
 * each call, so the numbers in the prompt and in the chosen move come from the ship's state at
 * that moment. Bargaining always hires the full group; the skill check only decides between a
 * discounted and the full price, and the full-price path may also cost morale. Refusing changes
 * nothing but the explanation.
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
import com.syderia.games.storyteller.utility.MathUtil;

/**
 * Hire a group of out-of-work sailors to fill your crew.
 */
public class CrewGroupOffer extends AbstractEncounterModel {

    /**
     * Counts empty berths as maximum minus current crew; a ship with 40 maximum and 32 crew gives
     * 8.
     */
    public int crewToFill() {
        return mShip.Crew_Maximum - mShip.Crew;
    }

    public int crewToFillPrice() {
        // Charges 25 per empty berth, so the 8-berth example costs 200; a full ship gives 0 for
        // both helpers.
        return (mShip.Crew_Maximum - mShip.Crew) * 25;
    }

    @Override
    public void init(WorldStateModel wsm,
                     StarTraderDbAdapter db,
                     GameCharacterModel mCharacter,
                     RankModel mRank,
                     GameModel mGame,
                     ShipModel mShip,
                     Context ctx,
                     boolean isElite,
                     SectorDockModel dock) {
        // The prompt below reads the inherited mShip field through the helpers, not the parameter
        // of the same name, so it is built only after this call.
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

        setPrompt("A burly sailor approaches you at the tavern and sticks a " +
                "thumb at a group of sailors gathered at a table in the far corner. " +
                "He's come to offer their services as members of your crew, as the " +
                "boat they'd been working on was just taken out of the water for " +
                "repairs and they are out of work. For " + crewToFill() + " crew, " +
                "they'll join for " +
                Common.CalculateSpaceCurrency(crewToFillPrice()) +
                ".");
        setMoveButtonA("Bargain");
        setMoveHintA("I could use the extra crew onboard and they'll be as " +
                "capable as any sailor. I don't have any choice but to believe " +
                "their story. My Intelligence and Haggling will help cut down " +
                "their price.");
        setMoveButtonB("Refuse");
        setMoveHintB("I don't need some tavern-rats on my crew. I will decline.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // Option 1 - Counter-offer
        if (testAttributeSkill(1, 3, 0, 0)) {
            int cost = crewToFillPrice();
            // int *= float truncates back to int: 200 * 0.8 gives 160, and a 1-berth price of 25
            // gives 20.
            cost *= 0.8f;

            result.crew = crewToFill();
            result.credits = cost * -1;

            result.explanation = "Over some rum, you whittle the price down to " +
                    "something more reasonable, and end up paying " +
                    Common.CalculateSpaceCurrency(cost) +
                    " to bring the whole lot on " +
                    "board, filling your crew quarters.";
        } else {

            // 50-50 on a morale loss
            if (MathUtil.RND.nextBoolean()) {
                result.credits = crewToFillPrice() * -1;
                result.crew = crewToFill();

                result.explanation = "The sailor drives a hard bargain and you can't " +
                        "budge his offer.  In the end, you pay the agreed upon price " +
                        "and bring the crew onboard.";

            } else {
                result.credits = crewToFillPrice() * -1;
                result.crew = crewToFill();
                result.morale = -1;

                result.explanation = "The sailor drives a hard bargain and you can't " +
                        "budge his offer. Finally, you pay his asking price and " +
                        "the new crew members mingle in the tavern for the evening. " +
                        "By the morning, you have a full crew compartments, and " +
                        "some new rivalries among the crew.";
            }
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // Option 2 - Refuse
        result.explanation = "Unhappy with your refusal, the leader returns to " +
                "his crew-mates.";

        return result;
    }
}
