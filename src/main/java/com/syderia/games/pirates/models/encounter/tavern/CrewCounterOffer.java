/*
 * Runs a tavern encounter where another ship's officer tries to buy off some of the player's crew,
 * and the player can pay to keep them, fire them, or let them go. init rolls the number of crew at
 * stake once into crewStealing, and all three moves read that same value, so init must run before
 * any move. Every move sets crewNotDeath on the inherited result before adjusting crew, morale and
 * credits. A successful Fire move may chain into CrewGroupOffer by naming it as the next
 * encounter.
 */
package com.syderia.games.pirates.models.encounter.tavern;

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

public class CrewCounterOffer extends AbstractEncounterModel {
    // Number of crew members being lured away
    private int crewStealing = 1;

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
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

        // With more than five crew the roll is 1 to 5; with five or fewer it is nextInt(Crew),
        // giving 0 to Crew - 1, so a ship with 3 crew puts 0, 1 or 2 at stake and never its whole
        // crew.
        if (mShip.Crew > 5) {
            crewStealing = MathUtil.RND.nextInt(5) + 1;
        } else {
            crewStealing = MathUtil.RND.nextInt(mShip.Crew);
        }

        setPrompt("You notice an officer from another ship in port talking " +
                "with " + crewStealing + " of your crew at the end of the bar. The " +
                "officer's intent is clear - he is paying them to desert your crew " +
                "and come on board his ship!");
        setMoveButtonA("Stop Them");
        setMoveHintA("I need every hand I have in these times. I may have to " +
                "pay a few silvers, but I can keep them on my crew. My Charm " +
                "and Haggle will keep the price low.");
        setMoveButtonB("Fire Them");
        setMoveHintB("The scurvey sailors are thinking of jumping ship " +
                "anyway - let me do them a favor and fire them. My Charm " +
                "and Commanding will help keep the other crew members' respect. ");
        setMoveButtonC("Ignore");
        setMoveHintC("They are just crew-dogs! Who needs 'em.");
    }

    @Override
    public EncounterResultModel doMoveA() {

        // Set before the skill check so it holds on both branches.
        result.crewNotDeath = true;

        // Option 1 - Stop them
        if (testAttributeSkill(1, 3, 0, 0)) {
            // The price is one credit per deserter less a fifth; the compound *= with a float
            // truncates back to int, so 3 deserters give 2.4, stored as 2, and a single deserter
            // gives 0.8, stored as 0.
            int cost = crewStealing;
            cost *= 0.8f;

            result.credits = cost * -1;

            result.explanation = "You pull the crew away from the devious voice of the other " +
                    "officer, and over some rum you work out a deal, whittling down their price to something reasonable. " +
                    "In the end, after a night of drinking they come back on board";

            // 50-50 on morale increasing
            if (MathUtil.RND.nextBoolean()) {
                result.morale++;
            }
        } else {
            result.explanation = "The deserters already made up their mind, and " +
                    "without heaping silver upon them in front of the rest of your " +
                    "crew, you can't sway their decision.";
            // Only the failed check loses the crew in this move; a passed check keeps them and
            // leaves result.crew unchanged.
            result.crew -= crewStealing;

            // 50-50 on morale decreasing
            if (MathUtil.RND.nextBoolean()) {
                result.morale--;
            }
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        result.crewNotDeath = true;
        // Firing always removes the crew, whether or not the check passes; the check only decides
        // the text and the chance of a follow-up encounter.
        result.crew -= crewStealing;

        // Option 2 - Fire them
        if (testAttributeSkill(1, 4, 0, 0)) {
            result.explanation = "You loudly interupt the transaction, call out " +
                    "the officer on his bad form, and then promptly cut the deserters " +
                    "from your crew.";

            // 50-50 on getting a crewgroup offer
            if (MathUtil.RND.nextBoolean()) {
                // Stores the class itself, not an instance, as the follow-up; it is set only on a
                // passed check and then on half the rolls.
                result.nextEncounter = CrewGroupOffer.class;
            }
        } else {
            result.explanation = "You barge into the discussion, accusing the " +
                    "officer of bad form. The deserters don't seem disappointed " +
                    "when you cut them from your crew.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveC() {

        result.crewNotDeath = true;
        // Ignoring has no skill check: the crew always leave, and a coin flip decides whether the
        // rest gain one morale.
        result.crew -= crewStealing;

        // Option 3 - Do nothing
        if (MathUtil.RND.nextBoolean()) {
            result.explanation = "The crew leave with the officer by the end of the " +
                    "hour, a few silver richer. With the loss of the deserters, " +
                    "the rest of the crew seems happier.";
            result.morale++;
        } else {
            result.explanation = "The crew leave with the officer by the end of the " +
                    "hour, a few silver richer.";
        }

        return result;
    }
}
