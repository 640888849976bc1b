/*
 * Runs a tavern encounter in which the player either pays an old sailor in rum for one randomly
 * chosen gameplay tip or turns him away. init calls the superclass setup and then fills in the
 * prompt and the labels and hints for two moves. Each move writes its outcome into the inherited
 * result object and returns that same object, so the caller reads credits and explanation from it.
 * Only the Talk move changes credits; declining only sets a line of text.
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
 * The AdviceSailor purchase a round of rum for a weathered sailor at the bar
 * to receive pertinent advice about your expedition.
 */
public class AdviceSailor extends AbstractEncounterModel {

    /**
     * Sets up only two move slots, A for Talk and B for Ignore; no third button or hint is set
     * here, unlike CrewCounterOffer and CrewFight in this package.
     */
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
        // Runs first so the shared encounter state is in place before the prompt and buttons are
        // set on this instance.
        super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

        setPrompt("A grisled old sailor at the bar motions you closer. It's clear " +
                "he's got tales to tell if you're willing to buy him a few round of rum.");
        setMoveButtonA("Talk");
        setMoveHintA("An old sea dog like this one is sure to have some good advice for any Captain riding the waves.");
        setMoveButtonB("Ignore");
        setMoveHintB("I'll share my own cups tonight, and mine alone.");
    }

    @Override
    public EncounterResultModel doMoveA() {


        // nextInt(10) gives 0 to 9, so the charge ranges from 5 to 14 and is stored as a negative
        // number; a roll of 3 gives -(3 + 5) = -8 credits.
        result.credits = (MathUtil.RND.nextInt(10) + 5) * -1;
        // Assigns rather than appends, so the explanation starts fresh with the opening narrative
        // and the tip is concatenated after the blank line.
        result.explanation = "Throughout the night, you buy the weathered sailor " +
                "cup after cup of rum, and he proves he can drink as well as he can " +
                "spin a yarn. \n\n";

        // nextInt(9) yields 0 through 8 and every one of those values has a case, so exactly one
        // tip is appended on each call and no default branch is needed.
        switch (MathUtil.RND.nextInt(9)) {
            case 0:
                result.explanation += "'If yer Crew's Morale drops below 5, start watching the " +
                        "gatherings in the forecastle. A mutiny may be brewing.'";
                break;
            case 1:
                result.explanation += "'The best profits you'll ever make from merchanting " +
                        "and trading is to sell into a surplus. Keep yer ears open for such " +
                        "a rumor, Cap'n and get sailing if you hear the word.'";
                break;
            case 2:
                result.explanation += "'All the most infamous pirates buried their treasure " +
                        "on lost isles and deserted beaches. If you want to amass great wealth, " +
                        "you'll do the same.'";
                break;
            case 3:
                result.explanation += "'If yer of a pirating mind, you'll can get a cheap shot " +
                        "at a new ship on the high seas.  Gentle board yer target, and take " +
                        "her with as little damage as you can. But pick well, don't take a " +
                        "lesser vessel.'";
                break;
            case 5:
                result.explanation += "'Be careful saililng into a hostile port, for you may find " +
                        "the Shipyard closed against you, and then Tavern recruits will walk away " +
                        "when they hear of your Reputation.'";
                break;
            case 6:
                result.explanation += "'Always check yer hold fer Rations before you leave port. " +
                        "It will only come to bad if you sail out with out viddles for the crew.'";
                break;
            case 7:
                result.explanation += "'You know that the Kraken love the taste of gold, don't ye? " +
                        "Be careful moving such valuables on the open sea, for the sea monsters " +
                        "will coe hunting.'";
                break;
            case 8:
                result.explanation += "'If yer seeking a good officer for your vessel, listen to " +
                        "the Rumors in the Tavern and Castle.'";
                break;
            // Case 4 sits after case 8, but the order of cases has no effect on matching; it still
            // covers one ninth of the rolls.
            case 4:
                result.explanation += "'Sail with the wind, Captain, and you're ship will sing " +
                        "over the waves. A good wind and you'll make better time and Rations " +
                        "will last you farther.'";
                break;
        }

        return result;
    }

    /**
     * Declining leaves credits untouched and only sets the explanation on the inherited result.
     */
    @Override
    public EncounterResultModel doMoveB() {

        result.explanation = "The old sailor shakes his head and goes back to his cheap grog.";

        return result;
    }
}
