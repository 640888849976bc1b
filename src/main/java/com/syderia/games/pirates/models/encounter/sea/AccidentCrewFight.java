/*
 * Runs a sea encounter in which crew members fight, and offers three responses. init passes its
 * arguments to super.init and then sets the prompt and the label and hint for each move. Each
 * doMove method writes crew, captain health or morale changes and an explanation into the
 * inherited result and returns it. Moves A and C turn on testAttributeSkill, and most outcomes add
 * a coin flip or a random crew loss drawn from MathUtil.RND.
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

public class AccidentCrewFight extends AbstractEncounterModel {


    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);
        setPrompt("A sudden explosion of violence erupts on the decks! There is no time to find out why - a fight has broken out among three crew members and blades are been drawn.");

        setMoveButtonA("Engage");
        setMoveHintA("I will draw my blade and leap into the middle of the fray to prevent any loss of life. My Dexterity and Fencing ability will help me save lives and protect my own hide.");

        setMoveButtonB("Stand Back");
        setMoveHintB("I will let the crew sort this out themselves. Whatever the issue, its best resolved among the men.");

        setMoveButtonC("Intimidate");
        setMoveHintC("I will wade into the fight roaring out orders to drop their blades. Being so close to the fight, I'll risk personal injury, but my Strength and Intimidation will shut down this quarrel before it becomes fatal.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // A passed check records no losses. A failed one costs the captain one health and one or
        // two crew.
        boolean success = testAttributeSkill(3, 6, 0, 0);

        if (success) {
            result.explanation = "Your flashing blade separates the two aggrieved parties before they can do any harm. No one wants to tangle with the Captain. You reprimand the fools, who were fighting over a small gambling debt, and put the crew back to work.";
        } else {
            result.captainHealth = -1;
            // nextInt(2) yields 0 or 1, so the crew change is -1 or -2.
            result.crew = -1 - MathUtil.RND.nextInt(2);
            result.explanation = "Leaping into the middle of the duel, you try to end the scuffle quickly, but find youself into the middle of a bladed melee. A slashing blade catches you badly, and you fight your way clear of the mess. The sailor who stabbed you dies in the fighting. When it is over, you reprimand the survivors, but the damage is done.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        result.explanation = "You stand back and let the crew work out the issue.  When its over a few dead sailors lay on the decks.  You reprimand the survivors, but there is little else to do.";
        // nextInt(3) yields 0 to 2, so one to three crew are lost. Standing back never avoids crew
        // losses.
        result.crew = -1 - MathUtil.RND.nextInt(3);

        // On a coin flip, morale rises by one on top of whatever result.morale already holds, and
        // a sentence is added to the end of the explanation set above.
        if (MathUtil.RND.nextBoolean()) {
            result.morale = result.morale + 1;
            result.explanation = result.explanation + " Whatever the issue, it seems to have released tension among the crew.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveC() {
        // There are four outcomes. On success, a coin flip decides between losing one crew and
        // losing none. On failure, it decides between a morale and crew loss or a captain injury
        // and crew loss.
        boolean success = testAttributeSkill(4, 7, 0, 0);

        if (success) {

            if (MathUtil.RND.nextBoolean()) {
                result.explanation = "You stride into the middle of the fight and break it up successfully, but not before one of the two sailors is fataly stabbed. The hotheads are reprimanded, but there is little else to do.";
                result.crew = -1;
            } else {
                result.explanation = "Your command over your crew is sure and steady and you step into the middle fo what was about to become a blood bath and stop the fighting before it starts. The hotheaded crew members are reprimanded.";
            }

        } else {

            if (MathUtil.RND.nextBoolean()) {
                result.morale = -1;
                // The crew loss here is -1 or -2, the same as on move A's failure.
                result.crew = -1 - MathUtil.RND.nextInt(2);
                result.explanation = "You barge into the on-going scuffle but aren't able to gain control of it before there are casualties. It turns into an embarrassing mess and you're left looking foolish in front of your men. You reprimand those survivors, but the damage is done.";
            } else {
                result.captainHealth = -1;
                result.crew = -1 - MathUtil.RND.nextInt(2);
                result.explanation = "You barge into the scuffle and a flashing blade catches you suddenly. The fight explodes around you into an uncontrollable melee. The sailor who stabbed you dies in the fighting. When it is over, you reprimand the survivors, but the damage is done.";
            }
        }

        return result;
    }
}
