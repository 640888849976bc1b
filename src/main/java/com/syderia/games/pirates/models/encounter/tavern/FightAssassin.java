/*
 * Runs a tavern ambush in which the player either fights or flees an assassin. init hands its
 * arguments to the base encounter, then sets the prompt plus the label and hint for each of the
 * two choices. doMoveA and doMoveB each branch on the inherited testAttributeSkill check, write
 * outcome values and story text into the inherited result, and return it. Fighting risks only
 * captain health and can grant XP. Fleeing loses zero to two crew in either branch, and on a
 * failed check it also costs health.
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

public class FightAssassin extends AbstractEncounterModel {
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
        setPrompt("A swashbuckler leaps from the crowd, suddenly slashing at you with bared steel. The attack is silent, directly and can me only one thing - an assassin!");

        setMoveButtonA("Fight");
        setMoveHintA("I will allow no assassin to attack my person and survive! My Dexterity and Fencing will help me slay the lawless lout.");

        setMoveButtonB("Flee");
        setMoveHintB("My crew is all around. With fast footwork and their support, I can escape the attack unharmed. " +
                "My Dexterity and Intimidation will be critical in escaping unscathed.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // The branch depends only on the inherited testAttributeSkill result; the flee check in
        // doMoveB passes 7 instead of 6 as its second argument.
        if (testAttributeSkill(3, 6, 0, 0)) {
            result.explanation = "Steel meets steel as you dance with your would-be killer.  The tavern customers and crew push back and form a circle around the deadly duel. Your blade and prowess overpowers your enemy, and you leave him dying in a pool of blood.";

            // You get XP for successful attack
            result.grantXP = true;
        } else {
            // A failed fight grants no XP; its only cost is one point of captain health, stored as
            // a negative change in the result.
            result.captainHealth = -1;
            result.explanation = "In the first seconds, before your blade is fully free the assassin scores a deep wound against you. Your crew rushes to your aid and the assassin is is brought down before you have another chance to strike.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {
        if (testAttributeSkill(3, 7, 0, 0)) {
            // nextInt(3) gives 0, 1 or 2, negated to a crew change of 0, -1 or -2; the story text
            // multiplies by -1 again, so a draw of 2 reads as 2 crew-dogs killed.
            result.crew = MathUtil.RND.nextInt(3) * -1;
            result.explanation = "Leaping away from the attack, you quickly get out of reach of the assassin's blade. Which is lucky, because he is a deadly swordsman. Before he is skewered on your crews' steel, he's killed " + (result.crew * -1) + " crew-dogs.";
        } else {
            // The same 0 to 2 crew loss applies on failure, but this text does not state the
            // count, and the captain also loses one health point.
            result.crew = MathUtil.RND.nextInt(3) * -1;
            result.captainHealth = -1;
            result.explanation = "You simply aren't fast enough to escape the slashing blade, and the assassin scores your hide with a deep wound. But then his plot is foiled as you escape his range and your crew descends upon him. The final struggle is bloody, but when it is done, the assassin is dead.";
        }
        return result;
    }
}
