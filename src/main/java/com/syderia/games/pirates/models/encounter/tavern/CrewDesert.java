/*
 * Runs a tavern encounter where some of the player's crew desert and the player can ignore or
 * berate them. init rolls the number of deserters once into crewStealing, with the same rule as
 * CrewCounterOffer, and both moves subtract that number from result.crew before the skill check.
 * Neither move can keep the crew; a failed check in either move also costs one morale, while a
 * passed check costs nothing more. Both moves set crewNotDeath on the result before anything else.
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

/**
 * The player catches a few crew members deserting,
 * and can berate or ignore them.
 */
public class CrewDesert extends AbstractEncounterModel {

    // Number of crew members deserting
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

        // More than five crew gives 1 to 5 deserters; five or fewer gives nextInt(Crew), so 0 to
        // Crew - 1, e.g. 4 crew yields 0, 1, 2 or 3.
        if (mShip.Crew > 5) {
            crewStealing = MathUtil.RND.nextInt(5) + 1;
        } else {
            crewStealing = MathUtil.RND.nextInt(mShip.Crew);
        }

        setPrompt("You notice a knot of your crew members near the door of " +
                "the Tavern, discussing something lowly and glancing at you. As one " +
                "of them gives you a threatening gesture, you realize they have " +
                "decided to desert.");
        setMoveButtonA("Ignore");
        setMoveHintA("My bad Reputation in this port is working " +
                "against me. I will find other crew in friendlier waters. My Charm and Intimidate " +
                "will help prevent Morale loss.");
        setMoveButtonB("Berate");
        setMoveHintB("The scurvey dogs are jumping ship! I don't want " +
                "the rest of the crew to get the wrong idea and I will " +
                "use my Charm and Command to make them look the fool.");

    }

    @Override
    public EncounterResultModel doMoveA() {

        result.crewNotDeath = true;
        // The loss is applied unconditionally, before and regardless of the check.
        result.crew -= crewStealing;

        // Option 1 - Do nothing
        if (testAttributeSkill(1, 7, 0, 0)) {
            result.explanation = "The crew leave shout a few more invictives " +
                    "and then leave the Tavern to find another place to drink " +
                    "away the last of their wages.";
        } else {
            result.explanation = "The crew stop at the door and take their time " +
                    "shouting insults and flashing ugly gestures before they flee " +
                    "out the door looking for another place to drink.";
            result.morale--;
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        result.crewNotDeath = true;
        // Same unconditional loss as Ignore; berating only changes whether morale also drops.
        result.crew -= crewStealing;

        // Option 2 - Berate them
        if (testAttributeSkill(1, 4, 0, 0)) {
            result.explanation = "You stand up from the bar and turn on the " +
                    "deserters. They start shuffling away quickly but your insults " +
                    "chase them out even faster.";
        } else {
            result.explanation = "You stand up from the bar and the a war of " +
                    "insults and shouting breaks out.  When it nearly becomes " +
                    "a duel, the crew decide they aren't looking for a fight " +
                    "and flee.  The scene is dragged out before the rest of " +
                    "the crew leaves a bad air in the Tavern.";
            result.morale--;
        }

        return result;
    }
}
