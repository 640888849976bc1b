/*
 * Runs a sea encounter in which lightning damages a mast, and records the damage in
 * result.engines. Sailing on and repairing each call testAttributeSkill with different arguments,
 * and every outcome lowers engines. Repairing costs three turns in exchange for one point less
 * damage, whether the check passes or fails.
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

public class AccidentMastWeather extends AbstractEncounterModel {

    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);
        setPrompt("A storm sulks overhead, and suddenly lightning forks down from the sky and strikes one of the masts. A great cracking sound reverberates as the mast is damaged.");

        setMoveButtonA("Sail On");
        setMoveHintA("The damage is minor and this is no time to stop.  We'll do what we can to bind up the damage and move on. My Intelligence and Sailing ability will help minimize the damage.");

        setMoveButtonB("Repair");
        setMoveHintB("Stopping to repair the mast will take time, but we may be able to reduce the damage. My Intelligence and Command ability will help me lead the repair crew.");
    }

    @Override
    public EncounterResultModel doMoveA() {
        // Damage is never avoided here: success gives -2 and failure -3.
        boolean success = testAttributeSkill(2, 2, 0, 0);

        if (success) {
            result.engines = -2;
            result.explanation = "You order the crew to keep sailing, while making what repairs can be made. Under your careful guidance, they are able to keep the damage from worsening.";
        } else {
            result.explanation = "The rush on is too much and over the next few hours, the damage to the mast becomes worse.";
            result.engines = -3;
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // The turns are set before the check, so the three turns are spent whether or not the
        // repair succeeds.
        result.turns = 3;
        boolean success = testAttributeSkill(2, 4, 0, 0);

        // Success gives -1, against move A's -2. Failure gives -2, against move A's -3.
        if (success) {
            result.engines = -1;
            result.explanation = "Giving orders to the repair team, you are able to get the damaged mast bound together tightly and a thorough coating of pitch applied. You've reduced the damage as best that can be done.";
        } else {
            result.engines = -2;
            result.explanation = "The repair procedure takes a number of hours, but the damage is too great. All you can do is tie up the damage mast and go on.";
        }

        return result;
    }
}
