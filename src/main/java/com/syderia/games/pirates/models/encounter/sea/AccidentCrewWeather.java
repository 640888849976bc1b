/*
 * Runs a sea encounter after a crew member is killed in a storm, offering to sail on or to stop
 * for a burial. init flips a coin into isLiked, and only showNoticeA reads it. When
 * assistBestSkill(4) is above 3, the notice text follows that flag, and for a liked sailor move
 * A's bonus is lowered by 4. Both moves record the lost sailor. Sailing on risks morale on a
 * testAttributeSkill check, while the burial costs two turns and nothing more.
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

public class AccidentCrewWeather extends AbstractEncounterModel {
    /**
     * Set once per encounter in init, and left false on the other half of the flips. It decides
     * the notice text and whether move A is penalised.
     */
    protected boolean isLiked = false;

    @Override
    public void init(WorldStateModel wsm, StarTraderDbAdapter db, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean discountEncounter, SectorDockModel dockingAuthority) {
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, discountEncounter, dockingAuthority);
        setPrompt("Unexpected turn of weather brings a hail of rain and lightning down on the ship. A crew member is struck by lightning among the rigging before the squall blows over.");

        if (MathUtil.RND.nextBoolean()) {
            isLiked = true;
        }

        setMoveButtonA("Sail On");
        setMoveHintA("The loss of life is inconvenient as we have a schedule to keep. I will complete a quick burial at while we are on the move, as there is no time to stop.  I will need my Charm and Commanding to placate the crew.");

        setMoveButtonB("Burial");
        setMoveHintB("Stopping to perform an honorable burial will take hours, but the crew will respect the decision. He was a loyal sailor on my crew and deserves as much.");
    }

    @Override
    public boolean showNoticeA() {
        boolean visible = true;

        // The crew loss is assigned here and again in both moves. Each sets -1 rather than
        // subtracting, so showing the notice first does not double the loss.
        result.crew = -1;

        // With a score of 3 or less, the notice stays hidden and neither the text nor the bonus
        // changes.
        if (assistBestSkill(4) > 3) {
            if (isLiked) {
                setNoticeHintA("You know the sailor who died was well-liked. Refusing to stop and give him a burial risks hurting crew morale. My Charm and Commanding will help ease the situation.");
                setNoticeReasonA("Commanding");
                // Only the liked case changes the bonus. The other notice just informs and leaves
                // move A as it was.
                modifyMoveBonusA(-4);
            } else {
                setNoticeHintA("You know for a fact that the sailor was not well liked among the crew. Refusing to give him a proper burial is less likely to harm crew morale. ");
                setNoticeReasonA("Commanding");
            }
        } else {
            visible = false;
        }

        return visible;
    }

    @Override
    public EncounterResultModel doMoveA() {

        result.crew = -1;

        // A failed check costs one morale on top of the lost sailor.
        boolean success = testAttributeSkill(1, 4, 0, 0);

        if (success) {
            result.explanation = "With efficiency, the body is wrapped and you say a few words as the ship sails on. Then the body goes overboard, committed to the deep. The crew mutters a few goodbyes, but has work to occupy their minds.";
        } else {
            result.morale = -1;
            result.explanation = "You order the body wrapped and say a few words before the lost sailor is committed to the deep. There is an unhappy buzz among the crew, who are reminded of their own daily risk under your command. Resentfully, everyone returns to their work.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // The burial spends two turns but rolls no check, so morale is never lost on this path.
        result.turns = 2;
        result.crew = -1;

        result.explanation = "You hold a proper and honorable burial for the sailor, and for a time all hands are on deck to commit the sailor to the deep, and commend him for his time of service. It is done right, and the crew's unease is set to rest.";

        return result;
    }
}
