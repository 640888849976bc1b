/*
 * Runs a sea encounter in which crew plot a mutiny at night, offering to ignore, confront or
 * attack them. Ignoring changes nothing but the explanation. Confronting and striking each cost a
 * turn and some crew before testAttributeSkill decides the rest. Success raises morale by one.
 * Failure may cost morale, and when striking it brings heavier crew losses and a coin flip for
 * captain injury.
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

public class CrewPlottingMutiny extends AbstractEncounterModel {


    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);
        setPrompt("During the night, an officer approaches you to warn that there is a gathering of crew in the forecastle. They are whispering words of mutiny.");

        setMoveButtonA("Ignore");
        setMoveHintA("We'll be in port soon and I'll heal all wrongs with some pay, leave time, and a few rounds at the tavern.");

        setMoveButtonB("Interupt");
        setMoveHintB("I will walk into the middle of their conspiracy circle and make their leader back down before my commands. My Strength and Intimidation will be critical.");

        setMoveButtonC("Strike");
        setMoveHintC("It will come to a fight eventually, I will chose the time and place. With those loyal to me, we will break this mutinous circle with steal. My Dexterity and Fencing will help me ensure the ringleader tastes my steel.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // No field but the explanation is set, so this choice leaves crew, morale and turns as the
        // result already holds them.
        result.explanation = "You reassure the officer that all will be well and focus on finding other ways to raise their Morale.";
        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        result.turns = 1;
        // One crew is lost whatever the check gives.
        result.crew = -1;
        boolean success = testAttributeSkill(4, 4, 0, 0);

        if (success) {
            result.explanation = "Striding into the hostile ring of conspirators, you call out your enemies. Cowed by your courage, the loyalists at your back, and your command the ringleader buckles and submits to your orders. For the moment, the mutiny is broken.";
            result.morale = 1;
        } else {
            result.explanation = "Barging into the forecastle, you catch a sulking angry group of crew off-guard. Your strong words does not cow them, and they stare back defiantly with flinty eyes. The ringleader submits to your command, but you can sense that you haven't been able to avert their plan.";
            // Failure costs morale only on one side of the flip; on the other, morale is left
            // unchanged.
            if (MathUtil.RND.nextBoolean()) {
                result.morale = -1;
            }
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveC() {

        result.turns = 1;
        // A base loss of 0, 1 or 2 crew, drawn before the check so both outcomes share it. A
        // success can therefore cost no crew.
        result.crew = MathUtil.RND.nextInt(3) * -1;

        boolean success = testAttributeSkill(3, 6, 0, 0);
        if (success) {
            result.explanation = "The conspirators don't hear you coming until it is too late. With loyalists at your back, the fight is bloody and short. The ringleader is dead and the rest surrender. For the time being, morale will hold.";
            result.morale = 1;
        } else {
            // Failure adds two more losses to the base draw, so crew ends between -2 and -4. For
            // example, a draw of 1 gives -1, then -3.
            result.crew--;
            result.crew--;
            result.explanation = "As you approach, the conspirators explode from the forecastle, realizing that their plot is explosed. A bloody melee ensues and before it is over many crew members lie dead or dying. The ringleader is dead ... but the cost is high.";
            // A captain injury on failure rests on a separate coin flip.
            if (MathUtil.RND.nextBoolean()) {
                result.captainHealth = -1;
            }
        }

        return result;
    }
}
