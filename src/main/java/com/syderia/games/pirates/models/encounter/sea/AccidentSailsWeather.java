/*
 * Runs a sea encounter in which wind damages the sails, and records the damage in result.sails.
 * showNoticeA always shows a notice whose text depends on whether mShip.Hold_Crystals is above
 * zero. When it is, 2 is added to move B's bonus before the player chooses. Sailing on always
 * costs sails. Repairing costs one turn and records no sail loss on success.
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

public class AccidentSailsWeather extends AbstractEncounterModel {

    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);

        setPrompt("A sudden change of winds and heavy gusts rip at the rigging and cause damage among the sails.");

        setMoveButtonA("Sail On");
        setMoveHintA("The damage is minor and this is no time to stop.  We'll tie up what we can and ignore the damage. My Intelligence and Sailing ability will help minimize the damage.");

        setMoveButtonB("Repair");
        setMoveHintB("Stopping to repair the sails will take time, but we may be able to completely fix the issue. My Intelligence and Command ability will help me lead the repair crew.");
    }

    @Override
    public boolean showNoticeA() {
        // Any positive amount counts. The amount is not read further, and neither move takes any
        // from the hold.
        if (mShip.Hold_Crystals > 0) {
            setNoticeHintA("Because of the excess Canvas we have in the hold, we're more likely to be able to fix this damage completely.");
            modifyMoveBonusB(2);
        } else {
            setNoticeHintA("If we were carrying excess Canvas, we'd have a better chance to fix this damage completely.");
        }

        setNoticeReasonA("Sailing");

        // Both branches return true, so this notice is shown every time.
        return true;
    }

    @Override
    public EncounterResultModel doMoveA() {
        // Same check arguments as the repair, but here success still costs one point of sails and
        // failure costs two.
        boolean success = testAttributeSkill(2, 2, 0, 0);

        if (success) {
            result.sails = -1;
            result.explanation = "With efficient and commanding air, you order the crew to tie up the damaged sail. With your keen guidance, they mitigate the damage and keep sailing.";
        } else {
            result.sails = -2;
            result.explanation = "In a rush, you order the crew to tie up what they can and continue sailing. Over the next hour, the damage worsens.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // The turn is charged before the check, so it is spent even if the repair fails.
        result.turns = 1;
        boolean success = testAttributeSkill(2, 4, 0, 0);

        if (success) {
            // Here Hold_Crystals changes only the wording. Its other effect is the bonus added in
            // showNoticeA.
            if (mShip.Hold_Crystals > 0) {
                result.explanation = "With your expert command and some of the canvas from the cargo hold, you repair the damage on the spot. It takes a few hours, but the sails are whole again.";
            } else {
                result.explanation = "With your expert command, you manage to patch the sail back together. Hopefully it will hold, and you look forward to reaching port to make a full repair.";
            }
        } else {
            result.explanation = "Despite your best efforts, the damage cannot be repaired.";
            result.sails = -1;
        }

        return result;
    }
}
