/*
 * Runs a tavern encounter in which thieves have raided the docked ship, and the player chooses
 * between chasing them and saving a wounded crew member. init sets the prompt and the two choices.
 * doMoveA rolls the inherited skill check: success gives only story text and a coin-flip chance of
 * XP, while failure removes random cargo. doMoveB always removes random cargo first, then rolls a
 * separate check that decides between an XP chance and the death of one crew member. Cargo losses
 * are capped by the ship's current hold counts and written as negative changes in the inherited
 * result.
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

public class ShipThieves extends AbstractEncounterModel {

    int cost = 4001;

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

        cost = cost - mCharacter.Negotiate * 15;

        setPrompt("One of the crew who was left to watch the ship at the docks bursts through the tavern door. Thieves have snuck onto your ship and stolen cargo and wounded another crew.");

        setMoveButtonA("Pursue");
        setMoveHintA("It is not clear what they stole from the ship, but the only chance to hunt them down is now.  " +
                "I would use my Dexterity in pursuit and Intimidation to find their trail.");

        setMoveButtonB("Crew");
        setMoveHintB("There is a chance to save the wounded crew. I will use my Intelligence and Commanding to " +
                "get help on the dock in the middle of this dis-order.");
    }

    @Override
    public EncounterResultModel doMoveA() {

        // Take chance to succeed in chasing the thieves
        if (testAttributeSkill(3, 7, 0, 0)) {
            String txt = null;

            //Make a couple loot locations and pull one
            switch (MathUtil.RND.nextInt(4)) {
                // nextInt(4) gives 0 to 3; cases 0 to 2 each have their own place and 3 falls to
                // default, so each of the four places is equally likely.
                case 0:
                    txt = "at the covered wagon where they are loading your stolen goods";
                    break;
                case 1:
                    txt = "as they try to hide the stolen goods in a warehouse";
                    break;
                case 2:
                    txt = "near the marketplace where they are trying to hide the goods";
                    break;
                default:
                    txt = "at the smuggler's boat they are loaded the stolen goods";
                    break;
            }

            // Success sets only text; this branch removes and restores no cargo, so the result
            // carries no cargo changes from it.
            result.explanation = "You and the crew head into the night, chasing after the thieves on land. Luck and skill are on your side " +
                    "and you catch the thieves " + txt + ". They flee as your gang approaches and you recover your lost goods.";

            // Random chance for success to grant XP
            if (MathUtil.RND.nextBoolean()) {
                // Set only on a true nextBoolean, so a successful pursuit grants XP about half the
                // time.
                result.grantXP = true;
            }
        } else {

            // You failed and the thiefs escape after stealing a good bit more of your cargo
            int xtra = Math.max(2, MathUtil.RND.nextInt(3));
            // xtra is the larger of 2 and nextInt(3), which ranges 0 to 2, so it is always 2 and
            // the loop makes two draws.
            for (int i = 0; i < xtra; i++) {
                // Each draw picks rations, artifacts, records or rum with equal chance.
                switch (MathUtil.RND.nextInt(4)) {
                    case 0:
                        // Each case skips an empty hold and caps the loss by the current count,
                        // e.g. 2 rations held and a roll of 4 removes 2; repeated draws of the
                        // same cargo add up in the result field.
                        if (mShip.Hold_Rations > 0) {
                            result.rations -= Math.min(mShip.Hold_Rations, MathUtil.RND.nextInt(4) + 1);
                        }
                        break;
                    case 1:
                        if (mShip.Hold_Artifacts > 0) {
                            // Artifacts taken from the hold are reported through the gold field, 1
                            // or 2 per draw.
                            result.gold -= Math.min(mShip.Hold_Artifacts, MathUtil.RND.nextInt(2) + 1);
                        }
                        break;
                    case 2:
                        if (mShip.Hold_Records > 0) {
                            result.records -= Math.min(mShip.Hold_Records, MathUtil.RND.nextInt(2) + 1);
                        }
                        break;
                    default:
                        if (mShip.Hold_Vodka > 0) {
                            // Rum losses are capped by Hold_Vodka and are larger, 2 or 3 per draw
                            // before the cap.
                            result.rum -= Math.min(mShip.Hold_Vodka, MathUtil.RND.nextInt(2) + 2);
                        }
                        break;
                }
            }

            // The failure text does not list the stolen cargo; the amounts appear only in the
            // result fields.
            result.explanation = "You lead the crew into the night, but encounter a crowd of angry soldiers and crew near the docks. " +
                    "The brash thieves have attacked and stolen from multiple ships in the harbor. In the chaos, the trail is completely lost.";
        }

        return result;
    }

    @Override
    public EncounterResultModel doMoveB() {

        // Do the same as if you failed to find the trail, thiefs get away with more loot
        // TODO: Extract this into a common routine. Move B transitions to new routine instead of rehashing code.
        int xtra = Math.max(2, MathUtil.RND.nextInt(3));

        // Also makes two draws, since xtra is always 2.
        for (int i = 0; i < xtra; i++) {
            switch (MathUtil.RND.nextInt(4)) {
                case 0:
                    if (mShip.Hold_Rations > 0) {
                        result.rations -= Math.min(mShip.Hold_Rations, MathUtil.RND.nextInt(4) + 1);
                    }
                    break;
                // Cases 1 and 3 both take artifacts through gold, so with nextInt(4) artifacts are
                // chosen on half the draws and rations and records on a quarter each.
                case 1:
                    if (mShip.Hold_Artifacts > 0) {
                        result.gold -= Math.min(mShip.Hold_Artifacts, MathUtil.RND.nextInt(2) + 1);
                    }
                    break;
                case 2:
                    if (mShip.Hold_Records > 0) {
                        result.records -= Math.min(mShip.Hold_Records, MathUtil.RND.nextInt(2) + 1);
                    }
                    break;
                case 3:
                    if (mShip.Hold_Artifacts > 0) {
                        result.gold -= Math.min(mShip.Hold_Artifacts, MathUtil.RND.nextInt(2) + 1);
                    }
                    break;
                default:
                    if (mShip.Hold_Vodka > 0) {
                        result.rum -= Math.min(mShip.Hold_Vodka, MathUtil.RND.nextInt(2) + 2);
                    }
                    break;
            }
        }

        // This check runs after the cargo loss, so cargo is lost whatever the outcome; it decides
        // only between an XP chance and a crew death.
        if (testAttributeSkill(2, 4, 0, 0)) {
            result.explanation = "With a commanding air and roaring orders, you cut through the mess of angry Captains, crew, and soldiers at the dock. " +
                    "You reach the crew in time, with help in tow, and the crew member survives.";
            if (MathUtil.RND.nextBoolean()) {
                result.grantXP = true;
            }
        } else {
            result.explanation = "The docks are a mess with angry Captain, crew, and soldiers. The brash thieves attacked and looted a number of ships in the late night. " +
                    "In all the confusion, it takes an hour to reach your ship and the injured crew member has passed away.";
            // A failed rescue lowers crew by exactly one, on top of any cargo taken above.
            result.crew--;
        }
        return result;
    }
}
