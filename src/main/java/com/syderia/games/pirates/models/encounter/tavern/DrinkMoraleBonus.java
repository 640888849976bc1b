/*
 * Runs a tavern encounter where the barkeep offers a cask of rum for the crew at a price scaled to
 * crew size. spiceCost is computed from the inherited mShip each time it is called, so the prompt
 * and the Bargain move use the crew count at those moments. Bargaining always buys the cask and
 * grants one morale; the skill check only lowers the price. Refusing costs no credits, and a
 * failed check there loses one morale.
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

public class DrinkMoraleBonus extends AbstractEncounterModel {

    /**
     * Works out to four credits per crew member, truncated: 30 crew gives 30 / 50 * 200 = 120, and
     * the float division keeps crews under 50 from rounding to 0 as integer division would.
     */
    private int spiceCost() {
        return (int) (mShip.Crew / 50f * 200f);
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
        // Must run before setPrompt, since the prompt reads the inherited mShip field through
        // spiceCost rather than the parameter of the same name.
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

        setPrompt("The bar keep calls you over and tells you loudly about the " +
                "special cask of the best rum he's been holding. He'll dole it " +
                "out to your crew, for the right price. He offers the cask for " +
                Common.CalculateSpaceCurrency(spiceCost()) + ".");
        setMoveButtonA("Bargain");
        setMoveHintA("A show of my generosity will sap my coffers by build " +
                "loyalty among the crew. My Charm and Haggling will help reduce " +
                "the cost.");
        setMoveButtonB("Refuse");
        setMoveHintB("Some of the members of the crew heard the barkeep's " +
                "offer - he made sure to be nice and loud about it. If I refuse, " +
                "my Charm and Command will make it seem like a ridiculous offer " +
                "and prevent Morale loss.");

    }

    @Override
    public EncounterResultModel doMoveA() {
        // Option 1 - Counter-offer
        if (testAttributeSkill(1, 3, 0, 0)) {
            // With 30 crew, 120 * 0.8 gives 96 after the compound assignment truncates back to
            // int.
            int cost = spiceCost();
            cost *= 0.8f;

            // Morale is set to 1 on both branches of the check, so only credits differ between
            // them.
            result.morale = 1;
            result.credits = cost * -1;

            result.explanation = "Flashing a smile, you bargain loudly in front " +
                    "of your crew for his best cask of rum. You loudly agree to " +
                    "pay " + Common.CalculateSpaceCurrency(cost) + " for your crew's " +
                    "drinking pleasure. As the barkeep drags out the cask, the " +
                    "crew explodes into loud cheers.";

        } else {
                result.morale = 1;
                // A failed check pays the undiscounted spiceCost, recomputed here rather than
                // taken from the prompt.
                result.credits = spiceCost() * -1;

                result.explanation = "You bargain loudly for the cask of rum as " +
                        "your crew gathers around you, getting more and more excited.  " +
                        "By the time the price is reached, they are roaring with excitement " +
                        "and cheering your name.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // Option 2 - Refuse
        if (testAttributeSkill(1, 4, 0, 0)) {

            result.explanation = "You mock the barkeep's offer, questioning that he " +
                    "could insult you with such nonesense. Within a few minutes, " +
                    "the loud ruckus of the tavern draws attention elsewhere and " +
                    "the expensive cask if forgotten. ";
        } else {
            result.morale = -1;
            result.explanation = "Even with your best showmanship, the crew watches " +
                    "with flinty eyes over the rims of their cup as you turn down the " +
                    "best rum in the port. A few more drinks may dampen their " +
                    "annoyance, but for the moment, they can't forget your refusal.";
        }


        return result;
    }
}
