/*
 * Offers the player forged trade letters for sale in a tavern. init lowers the base price by the
 * character's Negotiate value and quotes it in the Bargain hint. doMoveA always charges credits
 * and grants one trade letter, at a 10% lower price when the inherited skill check passes. It then
 * writes a journal entry through the database adapter for the character and the current turn.
 * doMoveB only sets refusal text. init must come before doMoveA, which reads the adjusted cost.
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

import java.text.MessageFormat;

public class TradePermitOffer extends AbstractEncounterModel {

    /**
     * Base price, lowered in init and again in doMoveA when haggling succeeds.
     */
    int cost = 4001;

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

        cost = cost - mCharacter.Negotiate * 15;

        setPrompt("A greasy courtier sidles up to you in the tavern and orders a few rounds for your crew. " +
                "After a little idle chatter, he mentions that he has official Trade Letters " +
                "he could slip you under the table ... for a price. He shows you the documents, they are the real thing.");

        setMoveButtonA("Bargain");
        // The quoted price is the cost after init takes off 15 per Negotiate point, e.g. Negotiate
        // 4 gives 4001 - 60 = 3941; the hint shows it before any haggling discount.
        setMoveHintA("I won't be able to purchase such letters at the Castle due to my Reputation. "
                + "He's offering the Letters for " + Common.CalculateSpaceCurrency(cost) + " " +
                "and I would use my Charm and Haggle to drop his price.");

        setMoveButtonB("Refuse");
        setMoveHintB("With my Reputation around here, it unlikely that I'd keep them long. No deal.");

    }

    @Override
    public EncounterResultModel doMoveA() {

        // Use charm and haggle to drop price
        if (testAttributeSkill(1, 3, 0, 0)) {

            // The compound assignment multiplies as float and truncates back to int, e.g. 3941 *
            // 0.9 = 3546.9 becomes 3546; it also changes the field, so the charge and text below
            // use the lowered price.
            cost *= 0.9f;
            result.credits = cost * -1;
            result.explanation = "Over a few more drinks of rum, you haggle the courtier down to " + Common.CalculateSpaceCurrency(cost) +
                    ". In the end, you walk away with official and freshly minted Trade Letters.";

        } else {
            // Without a passed check, the full quoted price is charged.
            result.credits = cost * -1;
            result.explanation = "The courtier has cut his teeth among the sharks living in the Castle, " +
                    "and he refuses to budge on his price. In the end, you pay " + Common.CalculateSpaceCurrency(cost) +
                    ", but you've secured official and freshly minted Trade Letters.";
        }

        // The letter is granted in both branches, after the price is settled.
        result.tradeLetters = 1;

        // The journal entry is written in either branch and names the empire from mRank and the
        // dock's DisplayName; MessageFormat fills {0} and {1} in that order.
        mDbGameAdapter.createLogEntry(mCharacter.Id, mGame.Turn, MessageFormat.format("To gain access to legal trade in Gold and Maps for {0} I have purchased forged Letters of Trade on the sly in the Taverns of {1}.", mRank.EmpireName, mSectorDockModel.DisplayName));
        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {
        // Refusing changes no credits or letters, only the text.
        result.explanation = "Snubbed by your refusal, the courtier storms out of the establishment.";
        return result;
    }
}
