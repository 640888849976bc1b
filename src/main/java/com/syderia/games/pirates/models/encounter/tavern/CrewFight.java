/*
 * Runs a tavern brawl encounter with three moves: join the fight, watch, or shout it down. Unlike
 * the other crew encounters here it rolls nothing in init, and every move assigns crew, morale and
 * captainHealth on the inherited result with = rather than adjusting them, so each set value is
 * the whole change this encounter reports. Each move sets its own explanation, and Observe may
 * append a second sentence. Losses fall in small fixed ranges of one to three crew, independent of
 * the ship's crew count.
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
 * The player can break up or ignore a fight among the crew.
 *
 */
public class CrewFight extends AbstractEncounterModel {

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
        // Only the shared setup and the text are set here; no random values are rolled until a
        // move is chosen.
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

        setPrompt("Around a table in the back of the tavern, you hear the roar " +
                "of angry voices and the scrape of blades being drawn. A whirlwind " +
                "of violence breaks out between your crew members and some other patrons.");
        setMoveButtonA("Fight");
        setMoveHintA("I will leap into the middle of the melee and prevent " +
                "loss of life, protecting my crew. My Dexterity and Fencing ability " +
                "will help me save lives and protect my own hide.");
        setMoveButtonB("Observe");
        setMoveHintB("There are enough patrons and other crew present to " +
                "take care of this themselves. I will stand back and let it resolve.");
        setMoveButtonC("Intimidate");
        setMoveHintC("Before the fight turns murderous, I will wait " +
                "into the middle and end this with some furious orders. " +
                "Stepping into the midst of a fight, I'll risk personal injury, " +
                "but my Strength and Intimidation will end this fight before " +
                "someone ends up dead.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // Option 1 - Fight
        if (testAttributeSkill(3, 6, 0, 0)) {
            result.explanation = "Pushing your way through the gathering crowd, you " +
                    "step into the midst of the developing melee. Your flashing " +
                    "steel drives back the different parties and ends the fight " +
                    "before it can become bloody. No one is willing to challenge " +
                    "your prowess over a gambling disagreement.";
        } else {
            // A failed fight is the only path in this encounter that sets captainHealth.
            result.captainHealth = -1;
            // nextInt(2) is 0 or 1, so the loss is -1 or -2 crew.
            result.crew = -1 - MathUtil.RND.nextInt(2);
            result.explanation = "You brashly push your way through the crowd " +
                    "and into the swirling bar fight. As a chair careens through " +
                    "the air, you take a slash across the back. The fighting intensifies " +
                    "and the suddenly quiets, a few men dead and the damage done.";
        }


        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        result.explanation = "Taking a big swig of your drink, you stand back " +
                "and let the crew sort it out. Why risk your own hide over a " +
                "gambling squabble? When the fighting is over, it has cost a few lives.";
        // nextInt(3) is 0 to 2, so watching always costs between 1 and 3 crew, the widest loss
        // range in this encounter, with no skill check to avoid it.
        result.crew = -1 - MathUtil.RND.nextInt(3);

        // 50-50 on getting a morale bonus
        if (MathUtil.RND.nextBoolean()) {
            result.morale++;
            // Appends to the explanation set above, so the morale line reads as a follow-on
            // sentence; the leading space keeps the two sentences apart.
            result.explanation += " Whatever the issue, it seems to have released " +
                    "tension among the crew.";
        }


        return result;
    }

    @Override
    public EncounterResultModel doMoveC() {

        // Option 3 - Intimidate
        if (testAttributeSkill(4, 7, 0, 0)) {

            // 50-50 on murder
            if (MathUtil.RND.nextBoolean()) {

                result.explanation = "You throw elbows and fists to break through " +
                        "the gathering crowd and into the center of the fight. " +
                        "Your booming voice and threatening air is enough to " +
                        "cow the hotheads into lower their blades. A little late, " +
                        "one crew member is already down, and his killer has " +
                        "slipped out the back of the squabble.";

                result.crew = -1;

            } else {

                result.explanation = "You throw elbows and fists to break through " +
                        "the gathering crowd and into the center of the fight. " +
                        "Your booming voice and threatening air is enough to " +
                        "cow the hotheads into lower their blades - no one wants " +
                        "to fight you!";
            }
        } else {
            // A failed intimidation is the only move here that both loses crew, 1 or 2, and sets
            // morale to -1.
            result.morale = -1;
            result.crew = -1 - MathUtil.RND.nextInt(2);

            result.explanation = "You barge into the rapidly growing melee and " +
                    "roar out orders, but over the breaking of chairs, the " +
                    "flipping of a table and the clash of steel on steel, " +
                    "you can't stop it fast enough. By the time you've " +
                    "knocked some heads together and separated the fools, " +
                    "it has cost a few lives and some face.";
        }

        return result;
    }
}
