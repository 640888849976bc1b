/*
 * Runs a sea encounter in which some of the rations in the hold spoil, and lets the player dump
 * them or serve them. init fixes rationCount once from the ship's Hold_Rations. The prompt and
 * doMoveA both use that stored count, so the number shown to the player is the number removed.
 * Serving the rations costs none of them but risks morale on a coin flip.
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

public class AccidentRationsBad extends AbstractEncounterModel {

    /**
     * Written only in init. doMoveA depends on it being set there, since a value of 0 would remove
     * no rations.
     */
    int rationCount = 0;

    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);
        // Hold_Rations must be at least 1, since nextInt rejects a bound of zero or below. The
        // count is 3 or 4, but never more than the rations held. With 5 or more rations, nextInt(5)
        // gives 0 to 4, which is raised to at least 3. With 2 rations, the count is 2.
        rationCount = Math.min(mShip.Hold_Rations, Math.max(3, MathUtil.RND.nextInt(Math.min(5, mShip.Hold_Rations))));

        setPrompt("The cook finds you to tell you that "+ rationCount +" rations have spoiled in the hold.");

        setMoveButtonA("Dump");
        setMoveHintA("The crew needs good food to work and the spoilt rations should be thrown overboard.");

        setMoveButtonB("Cook");
        setMoveHintB("The crew will never know the difference.  I will tell the cook to mix the ruined rations in with others and serve them to the crew.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // Negated into a loss: a count of 3 gives result.rations = -3.
        result.rations = rationCount * -1;
        result.explanation = "Regrettably, the rations go overboard. More will have to be provisioned in the next port.";
        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // No check is rolled, so the morale loss rests on the coin flip alone.
        if (MathUtil.RND.nextBoolean()) {
            result.explanation = "Over the next few days, the grumbling about the ship's rations increases. The cook gives you angry looks, but keeps cooking.";
            result.morale = -1;
        } else {
            result.explanation = "The food is worse than usual - more overcooked and heavier in the cook's spices - but none is the wiser.";
        }

        return result;
    }

}
