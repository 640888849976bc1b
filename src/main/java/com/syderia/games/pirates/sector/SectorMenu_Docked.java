/*
 * Runs the town screen shown while the player's ship is docked. onCreate reads the dock model from
 * the launching intent, sets the nation flag and grants one-time awards for certain dock ids. Each
 * onResume picks the background from the sector rumor, then populateData rebuilds the description
 * texts and sets which buttons are hidden, disabled or lit from reputation, ship and crew state,
 * dock rumors, contracts and scripted blocks. bindButtons sends each place button either to its
 * sub-screen or, when a matching contract exists, to a contract attempt. Sub-screens hand back an
 * updated dock model through onActivityResult, and leaving through saveAndFinish caches the dock,
 * reports rumor changes and penalizes expired contracts.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.trigger.DockTrigger;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.GameLogger;

import java.text.MessageFormat;

public class SectorMenu_Docked extends SectorMenuBase {

    /**
     * Set on each populateData run from the dock event query, or null when there is none; it is
     * passed on as the "rumors" extra only when non-null.
     */
    private RumorDockModel mRumorDockModel;
    /**
     * Request codes for startActivityForResult; onActivityResult takes back a dock model only for
     * the four menu codes, never for ACTIVITY_CONTRACT.
     */
    private static final int ACTIVITY_HALL = 0;
    private static final int ACTIVITY_PORT = 1;
    private static final int ACTIVITY_PRINCE = 2;
    private static final int ACTIVITY_EX = 3;
    private static final int ACTIVITY_CONTRACT = 4;
    /**
     * Set by populateData to light a button and overwritten by each place button's own contract
     * query; startContract clears it after handing it on.
     */
    private ContractModel mContractModel;

    /**
     * Tracks whether the description scroll container is shown, so the toggle button and the back
     * key agree on its state.
     */
    protected boolean showDetailScroll;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sector_menu_docked);
        setupPageContainer();
        
        // The launching intent must carry extras with a SectorDockModel under "dock_model_extra";
        // getExtras() returns null when there are none, and the chained call would then throw.
        mSectorDockModel = (SectorDockModel) getIntent().getExtras()
                .getSerializable("dock_model_extra");

        ((ImageView) findViewById(R.id.status_display_sector_flag))
                .setImageResource(Common.IconHelper.GetFlagIcon(
                        mSectorDockModel.EmpireId, getResources()));

        // Docks 18, 28 and 88 each grant one award (ids 6, 8 and 7). For example, on a first
        // docking at 28 the check for award 8 returns no rows, so the award is stored and toasted;
        // on later visits the row exists and nothing happens.
        switch (mSectorDockModel.Id) {
        case 18:
            int mAwardID1 = 6;
            Cursor c = mDbGameAdapter.fetchAwardsCheck(
                    mCharacterModel.GameDifficult, mCharacterModel.Id,
                    mAwardID1);
            // Zero rows means this character has not yet earned the award at this difficulty.
            if (c.getCount() == 0) {
                mDbGameAdapter
                        .createNewCharacterAward(mCharacterModel.Id,
                                mCharacterModel.GameDifficult,
                                mCharacterModel.DisplayName,
                                MessageModel.AWARD_DESCS[mAwardID1], mAwardID1);
                // The award id indexes AWARD_DESCS, AWARD_UNLOCKS and AWARD_ICONS alike, so it
                // must be a valid index in all three arrays.
                Toaster.ShowAwardToast(
                        this,
                        MessageFormat
                                .format("The Captain {0} received this Award for {1}\n\n{2}",
                                        mCharacterModel.DisplayName,
                                        MessageModel.AWARD_DESCS[mAwardID1],
                                        MessageModel.AWARD_UNLOCKS[mAwardID1]),
                        AwardModel.AWARD_ICONS[mAwardID1]);
            }
            // Closed on both paths, whether or not the award was created.
            c.close();
            break;
        case 28:
            int mAwardID2 = 8;
            Cursor c2 = mDbGameAdapter.fetchAwardsCheck(
                    mCharacterModel.GameDifficult, mCharacterModel.Id,
                    mAwardID2);
            if (c2.getCount() == 0) {
                mDbGameAdapter
                        .createNewCharacterAward(mCharacterModel.Id,
                                mCharacterModel.GameDifficult,
                                mCharacterModel.DisplayName,
                                MessageModel.AWARD_DESCS[mAwardID2], mAwardID2);
                Toaster.ShowAwardToast(
                        this,
                        MessageFormat
                                .format("The Captain {0} received this Award for {1}\n\n{2}",
                                        mCharacterModel.DisplayName,
                                        MessageModel.AWARD_DESCS[mAwardID2],
                                        MessageModel.AWARD_UNLOCKS[mAwardID2]),
                        AwardModel.AWARD_ICONS[mAwardID2]);
            }
            c2.close();
            break;
        case 88:
            int mAwardID3 = 7;
            Cursor c3 = mDbGameAdapter.fetchAwardsCheck(
                    mCharacterModel.GameDifficult, mCharacterModel.Id,
                    mAwardID3);
            if (c3.getCount() == 0) {
                mDbGameAdapter
                        .createNewCharacterAward(mCharacterModel.Id,
                                mCharacterModel.GameDifficult,
                                mCharacterModel.DisplayName,
                                MessageModel.AWARD_DESCS[mAwardID3], mAwardID3);
                Toaster.ShowAwardToast(
                        this,
                        MessageFormat
                                .format("The Captain {0} received this Award for {1}\n\n{2}",
                                        mCharacterModel.DisplayName,
                                        MessageModel.AWARD_DESCS[mAwardID3],
                                        MessageModel.AWARD_UNLOCKS[mAwardID3]),
                        AwardModel.AWARD_ICONS[mAwardID3]);
            }
            c3.close();
            break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Android delivers onActivityResult before onResume, so this rebuild already sees any dock
        // model a sub-screen returned.
        Cursor r = mDbGameAdapter.fetchEvent_Sector(mRegionModel.mId,
                mCharacterModel.Id);
        // A row builds the rumor from the cursor; no row gives a default rumor model, so the Type
        // checks below always have an object to read.
        if (!r.isAfterLast()) {
            mRumorSectorModel = new RumorSectorModel(r);
        } else {
            // No rumor
            mRumorSectorModel = new RumorSectorModel();
        }
        r.close();

        // Rumor types 6, 7 and 0 pick the stormy pictures and any other type the calm ones. Within
        // each, a PrinceRating above zero picks the fortified town. Otherwise the no-fort picture
        // is used and the castle description title and text are hidden.
        if (mRumorSectorModel.Type == 6
                || mRumorSectorModel.Type == 7
                || mRumorSectorModel.Type == 0) {
            if (mSectorDockModel.PrinceRating > 0) {
                findViewById(R.id.container1).setBackgroundResource(
                        R.drawable.town1_qual1_stormy);
            } else {
                findViewById(R.id.container1).setBackgroundResource(
                        R.drawable.town_nofort_stormy);
                findViewById(R.id.palace_desc_title).setVisibility(View.GONE);
                findViewById(R.id.palace_desc).setVisibility(View.GONE);
            }
        } else {
            if (mSectorDockModel.PrinceRating > 0) {
                findViewById(R.id.container1).setBackgroundResource(
                        R.drawable.town1_qual1);
            } else {
                findViewById(R.id.container1).setBackgroundResource(
                        R.drawable.town_nofort_calm);
                findViewById(R.id.palace_desc_title).setVisibility(View.GONE);
                findViewById(R.id.palace_desc).setVisibility(View.GONE);
            }
        }

        // Runs on every resume, so texts, button states and listeners reflect the latest models;
        // setOnClickListener replaces the earlier listeners, so they do not stack.
        populateRankFromDock();
        populateData();
        bindButtons();
        installOneTimeOfficerAdvice();
    }

    /**
     * Queues a trade-ban warning for the political officer when the character has one and the dock
     * belongs to a nation (EmpireId not 0). The warning text treats conflict type 1 for this
     * empire as a trade ban, and any matching row adds the message.
     */
    private void installOneTimeOfficerAdvice() {
        if (mCharacterModel.hasPoliOfficer && mSectorDockModel.EmpireId != 0) {
            connectDatabase();
            Cursor d = mDbGameAdapter.fetchEmpiresByConflictType(
                    mSectorDockModel.EmpireId, 1,
                    mCharacterModel.Id);
            if (d.getCount() > 0) {
                OFF_POLI_Q
                        .add("Be warned, Captain, there is a Trade Ban on this Faction. We may lose reputation if we trade at the Exchange.");
            }
            d.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A death result from any child screen is passed up to this screen's caller and this
        // screen closes as well.
        if (resultCode == Codes.ResultCodes.RESULT_DEAD) {
            setResult(Codes.ResultCodes.RESULT_DEAD);
            finish();
            KeepMusicOn = true;
        }

        // Only a successful result from the exchange, tavern, castle or docks replaces the dock
        // model. That result's data must carry extras with "dock_model_extra", or the chained call
        // throws.
        if (resultCode == RESULT_OK
                && (requestCode == ACTIVITY_HALL || requestCode == ACTIVITY_PORT
                        || requestCode == ACTIVITY_PRINCE || requestCode == ACTIVITY_EX)) {
            mSectorDockModel = (SectorDockModel) data.getExtras()
                    .getSerializable("dock_model_extra");
        }

    }

    /**
     * Rebuilds all text and button state from the current models. The title line reads as name,
     * rations and weapons held, then the game date, e.g. "Port Royal (R:12 S:3)" followed by the
     * date on a second line.
     */
    @Override
    protected void populateData() {

        ((TextView) findViewById(R.id.sector_menu_docked_display_name))
                .setText(mSectorDockModel.DisplayName
                        + " (R:"
                        + mShipModel.Hold_Rations
                        + " S:"
                        + mShipModel.Hold_Weapons
                        + ")\n"
                        + calculateGameDateString()
                        + " ");

        // EconType indexes both EconTypeDescription here and EconTypeNames further down, so it
        // must fit both arrays.
        String genDesc = MessageModel.EconTypeDescription[mSectorDockModel.EconType];

        String exchange = String
                .format("%s is the local place to buy, "
                        + "sell or trade with available merchants and dealers."
                        + " Shops here sell Ship Rations, Rum and other supplies."
                        + " Your Haggling skill"
                        + " may lower the prices.", mSectorDockModel.ExchangeName);
        String stardock = String
                .format("The docks and workshops at %s are "
                        + "available to vessels in need of repairs,"
                        + " timber or canvas.", mSectorDockModel.DisplayName);
        // Each of these three texts, and the tavern text below, has notes appended to it by the
        // checks that follow, before being set on its TextView.
        String palace = String
                .format("The Castle is the home of %s and is "
                        + "open to Captains who make dock here. The court of the town's "
                        + "governor is a key source of information and access" +
                        " to the commanding powers in this port.", mSectorDockModel.PrinceName);
        
        // Reset button images
        ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                .setBackgroundDrawable(mImageManager.getDrawable(this,
                        R.drawable.touchcoin_shipyard));
        ((Button) findViewById(R.id.sector_menu_docked_hall))
                .setBackgroundDrawable(mImageManager.getDrawable(this,
                        R.drawable.touchcoin_tavern));
        ((Button) findViewById(R.id.sector_menu_docked_prince))
                .setBackgroundDrawable(mImageManager.getDrawable(this,
                        R.drawable.touchcoin_castle));
        ((Button) findViewById(R.id.sector_menu_docked_exchange))
                .setBackgroundDrawable(mImageManager.getDrawable(this,
                        R.drawable.touchcoin_trader));

        // Reputation check
        Cursor c = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id,
                mSectorDockModel.EmpireId);
        // Reputation closes places in stages: below -10 the docks, below -20 the market, below -30
        // the castle. Rep -25, for example, disables the docks and the exchange but leaves the
        // castle open. Each branch re-enables its button explicitly, because populateData reruns
        // on every resume and buttons keep their earlier state.
        if (!c.isAfterLast()) {
            mRankModel = new RankModel(c);
            if (mRankModel.Rep < -20) {
                // Market Closed
                ((Button) findViewById(R.id.sector_menu_docked_exchange))
                        .setEnabled(false);
                exchange += "\n\nWith your standing " +
                		"accustations of lawbreaking," +
                		" it is unwise to visit the Market in this town.";
            } else {
                ((Button) findViewById(R.id.sector_menu_docked_exchange))
                        .setEnabled(true);
            }
            if (mRankModel.Rep < -10) {
                // Shipyard Closed
                ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                        .setEnabled(false);
                stardock += "\n\nWith the bounty on your head, it is foolish to visit the Docks here.";
            } else {
                ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                        .setEnabled(true);
            }
            if (mRankModel.Rep < -30) {
                // Palace Closed
                ((Button) findViewById(R.id.sector_menu_docked_prince))
                        .setEnabled(false);
                palace += "\n\nUnfortunately, your infamous reputation precedes"
                        + " you, and you and your Crew are despised by the governor. "
                        + " You are no longer welcome in the Castle and no audience"
                        + " would be granted even if you asked.";
            } else {
                ((Button) findViewById(R.id.sector_menu_docked_prince))
                        .setEnabled(true);
            }
        } else {
            // With no rank row for this nation, a zeroed rank model is used and the enabled state
            // of the three buttons is left as it was.
            mRankModel = new RankModel(mCharacterModel.Id,
                    mSectorDockModel.EmpireId, 0, 0, 0, 0);
        }
        c.close();

        // A rating below 1 removes the button from the layout whatever the reputation; nothing
        // here makes it visible again.
        if (mSectorDockModel.PrinceRating < 1) {
            ((Button) findViewById(R.id.sector_menu_docked_prince))
                    .setVisibility(View.GONE);
        }
        if (mSectorDockModel.SecurityRating < 1) {
            ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                    .setVisibility(View.GONE);
        }
        if (mSectorDockModel.ExchangeRating < 1) {
            ((Button) findViewById(R.id.sector_menu_docked_exchange))
                    .setVisibility(View.GONE);
        }

        // EmpireId 0 is treated as a Buccaneer town here and in the docks, market and tavern notes
        // below.
        if (mSectorDockModel.EmpireId == 0) {
            palace += "\n\nBuccaneers give no respect to the ranks and titles " +
            		"that a Captain may carry from a Nation. The leadership" +
            		" among them is elected based on skill and skill alone. " +
            		"The fortresses of such men and women can be dangerous" +
            		" places.";
        }
        ((TextView) findViewById(R.id.palace_desc)).setText(palace);

        // In MessageFormat a single quote starts quoted text, so the doubled quote in "ships''"
        // prints as one apostrophe.
        String hall = MessageFormat
                .format("The {0} is a sea-side establishment that caters to "
                        + "ships'' crews, year round and around the clock."
                        + " With an unhappy crew, this is the first stop" +
                        " of a wise captain just in from the ocean.", 
                        mSectorDockModel.HallName);
        // HallRating indexes HALL_RATING_TITLES and must fall inside that array.
        hall += "\n\n"+mSectorDockModel.DisplayName+"'s Tavern is " + 
        MessageModel.HALL_RATING_TITLES[mSectorDockModel.HallRating];

        if (mSectorDockModel.EmpireId == 0) {
            stardock += "\n\nBuccaneers will trade with anyone but they " +
            		"are known for driving a hard bargain and haggling with" +
            		" the best.";
        }

        if (mSectorDockModel.EmpireId == 0) {
            exchange += 
            		"\n\nBuccaneers will trade with " +
            		"any Captain regardless of flag or nation.  " +
            				"However you will always pay top silver when dealing " +
            				"with these pirate merchants.";
        }

        // Any of hull, solar or engines below its maximum lights the docks button and adds a
        // repair note.
        if (mShipModel.Hull < mShipModel.Hull_Maximum
                || mShipModel.Solar < mShipModel.Solar_Maximum
                || mShipModel.Engines < mShipModel.Engines_Maximum) {
            ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                    .setBackgroundDrawable(mImageManager.getDrawable(this,
                            R.drawable.touchcoin_lit_shipyard));
            stardock += "\n\nYour ship is in need of repairs. Visit the Docks.";
        }
        ((TextView) findViewById(R.id.stardock_desc)).setText(stardock);

        // Rations are low when under four per 45 crew. With 90 crew the limit is 90/45*4 = 8, so
        // 7.5 rations lights the market. The float cast keeps small crews from rounding down: 30
        // crew gives 2.67, whereas integer division would give 0.
        if (mShipModel.Hold_Rations < (float) mShipModel.Crew / 45f * 4f) {
            ((Button) findViewById(R.id.sector_menu_docked_exchange))
                    .setBackgroundDrawable(mImageManager.getDrawable(this,
                            R.drawable.touchcoin_lit_trader));
            exchange += "\n\nThe ship is low on Rations, Rum and Provisions. Visit the Market.";
        }
        ((TextView) findViewById(R.id.exchange_desc)).setText(exchange);

        if (mSectorDockModel.EmpireId == 0) {
            hall += "\n\nThe lawless taverns of Buccaneer towns are often " +
            		"closed to outsiders and the barkeep will probably be " +
            		"stingy with you and your Crew.";
        }
        
        // Low morale lights the tavern and adds a note.
        if (mShipModel.ShipMorale < 5) {
            ((Button) findViewById(R.id.sector_menu_docked_hall))
                    .setBackgroundDrawable(mImageManager.getDrawable(this,
                            R.drawable.touchcoin_lit_tavern));
            hall += "\n\nThe Crew are exhausted and demoralized." +
            		" It may be wise to visit the Tavern if you can afford the Silver.";
        }
        // A crew under a third of its maximum also lights the tavern but adds no text; the
        // division is integer, so a maximum of 50 gives a limit of 16.
        if (mShipModel.Crew < mShipModel.Crew_Maximum / 3) {
            ((Button) findViewById(R.id.sector_menu_docked_hall))
                    .setBackgroundDrawable(mImageManager.getDrawable(this,
                            R.drawable.touchcoin_lit_tavern));
        }

        // Low captain health lights the castle button and adds no text.
        if (mCharacterModel.Health < 10) {
            ((Button) findViewById(R.id.sector_menu_docked_prince))
                    .setBackgroundDrawable(mImageManager.getDrawable(this,
                            R.drawable.touchcoin_lit_castle));
        }

        // Runs the same trade-ban query as installOneTimeOfficerAdvice; the red trader image is
        // set after the low-rations lit image, so it wins when both apply.
        if (mCharacterModel.hasPoliOfficer && mSectorDockModel.EmpireId != 0) {
            connectDatabase();
            Cursor d = mDbGameAdapter.fetchEmpiresByConflictType(
                    mSectorDockModel.EmpireId, 1,
                    mCharacterModel.Id);
            if (d.getCount() > 0) {
                // Trade ban on this faction
                ((Button) findViewById(R.id.sector_menu_docked_exchange))
                        .setBackgroundDrawable(mImageManager.getDrawable(this,
                                R.drawable.touchcoin_litred_trader));
            }
            d.close();
        }

        ((TextView) findViewById(R.id.hall_desc)).setText(hall);

        // The dock event is read after the reputation checks, so rumor types 8, 6 and 7 disable
        // the exchange, castle and docks even when reputation allows them.
        Cursor r = mDbGameAdapter.fetchEvent_Dock(mSectorDockModel.Id,
                mCharacterModel.Id);
        if (!r.isAfterLast()) {
            mRumorDockModel = new RumorDockModel(r);
        } else {
            mRumorDockModel = null;
        }
        if (mRumorDockModel != null) {
            if (mRumorDockModel.Type == 8) {
                ((Button) findViewById(R.id.sector_menu_docked_exchange))
                        .setEnabled(false);
            }
            if (mRumorDockModel.Type == 6) {
                ((Button) findViewById(R.id.sector_menu_docked_prince))
                        .setEnabled(false);
            }
            if (mRumorDockModel.Type == 7) {
                ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                        .setEnabled(false);
            }
            
            // Add the rumor to the dock description
            genDesc += "\n\nOther sailors in port tip off the Captain -- there has been a "
                    + mRumorDockModel.GenerateDescription();

            // The rumor is also appended to the town description above, so the player sees it both
            // in the toast and in the detail text.
            Toaster.ShowOperationToast(this, "The Captain notes that there is a "
            		+ mRumorDockModel.GenerateDescription(),
                    R.drawable.flag);            
            // Marks the dock event known for this character so its stored flag reflects that the
            // rumor has been seen.
            if (!mRumorDockModel.CharacterKnows) {
                mDbGameAdapter.updateEvent_Dock_ToKnown(mCharacterModel.Id,
                        mRumorDockModel.DockId);
            }

        }
        r.close();

        // Only the first contract row for this dock is used. Action 2 lights the tavern, 1 the
        // castle and 3 the docks, the same codes the place buttons query with.
        Cursor cc = mDbGameAdapter.fetchCharacterContractsByDock(
                mCharacterModel.Id, mSectorDockModel.Id);
        if (!cc.isAfterLast()) {
            mContractModel = new ContractModel(cc);
        }
        cc.close();

        if (mContractModel != null) {
            if (mContractModel.ContractAction == 2) {
                ((Button) findViewById(R.id.sector_menu_docked_hall))
                        .setBackgroundDrawable(mImageManager.getDrawable(this,
                                R.drawable.touchcoin_lit_tavern));
            } else if (mContractModel.ContractAction == 1) {
                ((Button) findViewById(R.id.sector_menu_docked_prince))
                        .setBackgroundDrawable(mImageManager.getDrawable(this,
                                R.drawable.touchcoin_lit_castle));
            } else if (mContractModel.ContractAction == 3) {
                ((Button) findViewById(R.id.sector_menu_docked_shipyard))
                        .setBackgroundDrawable(mImageManager.getDrawable(this,
                                R.drawable.touchcoin_lit_shipyard));
            }
        }

        // The stats block always lists economy, mercantile, economic, criminal and garrison
        // ratings; the governor line appears only when PrinceRating is above zero.
        genDesc += "\n\nEconomy Type:\t\t"
                + MessageModel.EconTypeNames[mSectorDockModel.EconType];
        genDesc += "\nMerchantile:\t\t\t\t" + mSectorDockModel.ExchangeRating
                + "\n";
        genDesc += "Economic Level:\t\t" + mSectorDockModel.EconRating + "\n";
        genDesc += "Criminal Rating:\t\t" + mSectorDockModel.HallRating + "\n";
        genDesc += "Garrison Strength:\t" + mSectorDockModel.SecurityRating + "\n";
        if (mSectorDockModel.PrinceRating > 0) {
            genDesc += "Governor's Power:\t" + mSectorDockModel.PrinceRating + "\n";
        }

        ((TextView) findViewById(R.id.dock_desc)).setText(genDesc);

        lazyLoadItems();
        
        // Walks the scripted blocks for the region. Column 0 of each row is a key into
        // mBlocks.myBlockModels and must be present, since toString is called on the result. A
        // block runs only if it has a DockTrigger for this dock and its precondition passes with
        // the current reputation. The break means at most one block runs per call.
        Cursor b = mDbGameAdapter.readGameBlocksByRegion(mGame.RegionId);
        if (b.moveToFirst()) {
        	while (!b.isAfterLast()) {
        		BlockModel activeBlock = mBlocks.myBlockModels.get(b.getInt(0));
        		GameLogger.PerformLog(activeBlock.toString());
        		
        		if (activeBlock.mTrigger instanceof DockTrigger && 
        				activeBlock.mTrigger.id == mSectorDockModel.Id) {
        			if (activeBlock.mPrecondition.evalPreCond(mStates, mGame, mGame.ItemsArray, 
        					mRankModel.Rep, mDbGameAdapter)) {
        				GameLogger.PerformLog("ACTIVE BLOCK: "+activeBlock.toString());
        				// Only the first matching block with a passing precondition reaches this
        				// call.
        				processBlock(mRankModel.Rep, activeBlock);
        				break;
        			}
        		}
        		b.moveToNext();
        	}
        }
        b.close();      
    }

    private void bindButtons() {
        // Opens the character status screen with no result expected, so returning from it only
        // triggers the normal onResume rebuild.
        Button sButton = (Button) findViewById(R.id.sector_menu_status);
        sButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
                KeepMusicOn = true;
                startActivity(myIntent);
            }
        });

        // Toggles the description scroll container and keeps showDetailScroll in step so the back
        // key can close it.
        sButton = (Button) findViewById(R.id.show_sector_menu_docked_starport_desc);
        sButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (showDetailScroll) {
                    showDetailScroll = false;
                    ((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
                            .setVisibility(View.GONE);
                } else {
                    showDetailScroll = true;
                    ((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
                            .setVisibility(View.VISIBLE);
                }
            }
        });

        // Leaving through this button takes the same path as the back key, so expired contracts
        // are settled either way.
        Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
        abortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveAndFinish();
            }
        });

        // The exchange has no contract check; it gets the dock, sector, ship, character and rank,
        // plus the rumor when one exists.
        Button eButton = (Button) findViewById(R.id.sector_menu_docked_exchange);
        eButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(),
                        SectorMenu_Docked_Exchange.class);
                myIntent.putExtra("dock_model_extra", mSectorDockModel);
                myIntent.putExtra("sector_model_extra", mRegionModel);
                myIntent.putExtra("ship_model_extra", mShipModel);
                myIntent.putExtra("character_model_extra", mCharacterModel);
                if (mRumorDockModel != null) {
                    myIntent.putExtra("rumors", mRumorDockModel);
                }
                myIntent.putExtra("ranks", mRankModel);

                startActivityForResult(myIntent, ACTIVITY_EX);
                KeepMusicOn = true;
            }
        });
        // Re-queries contracts with action 2 at click time instead of trusting the model read in
        // populateData. A pending tavern contract starts the contract attempt in place of the
        // tavern screen.
        Button hButton = (Button) findViewById(R.id.sector_menu_docked_hall);
        hButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                connectDatabase();
                Cursor cc = mDbGameAdapter.fetchCharacterContractsByDockAndAction(
                        mCharacterModel.Id, mSectorDockModel.Id,
                        2);
                if (!cc.isAfterLast()) {
                    mContractModel = new ContractModel(cc);
                } else {
                    mContractModel = null;
                }
                cc.close();

                if (mContractModel != null) {
                    startContract(v);
                } else {
                    Intent myIntent = new Intent(v.getContext(),
                            SectorMenu_Docked_Hall.class);
                    myIntent.putExtra("dock_model_extra", mSectorDockModel);
                    myIntent.putExtra("sector_model_extra", mRegionModel);
                    myIntent.putExtra("ship_model_extra", mShipModel);
                    myIntent.putExtra("character_model_extra", mCharacterModel);
                    myIntent.putExtra("ranks", mRankModel);
                    if (mRumorDockModel != null) {
                        myIntent.putExtra("rumors", mRumorDockModel);
                    }
                    startActivityForResult(myIntent, ACTIVITY_HALL);
                    KeepMusicOn = true;
                }
            }
        });
        // Same pattern with action 1: a pending castle contract preempts the castle screen.
        Button pButton = (Button) findViewById(R.id.sector_menu_docked_prince);
        pButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                connectDatabase();
                Cursor cc = mDbGameAdapter.fetchCharacterContractsByDockAndAction(
                        mCharacterModel.Id, mSectorDockModel.Id,
                        1);
                if (!cc.isAfterLast()) {
                    mContractModel = new ContractModel(cc);
                } else {
                    mContractModel = null;
                }
                cc.close();                

                if (mContractModel != null) {
                    startContract(v);
                } else {
                    Intent myIntent = new Intent(v.getContext(),
                            SectorMenu_Docked_Prince.class);
                    myIntent.putExtra("dock_model_extra", mSectorDockModel);
                    myIntent.putExtra("sector_model_extra", mRegionModel);
                    myIntent.putExtra("ship_model_extra", mShipModel);
                    myIntent.putExtra("character_model_extra", mCharacterModel);
                    myIntent.putExtra("ranks", mRankModel);
                    if (mRumorDockModel != null) {
                        myIntent.putExtra("rumors", mRumorDockModel);
                    }
                    startActivityForResult(myIntent, ACTIVITY_PRINCE);
                    KeepMusicOn = true;
                }
            }
        });

        // Same pattern with action 3: a pending contract preempts the docks screen, which is
        // opened with ACTIVITY_PORT.
        Button sButton2 = (Button) findViewById(R.id.sector_menu_docked_shipyard);
        sButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                connectDatabase();
                Cursor cc = mDbGameAdapter.fetchCharacterContractsByDockAndAction(
                        mCharacterModel.Id, mSectorDockModel.Id,
                        3);
                if (!cc.isAfterLast()) {
                    mContractModel = new ContractModel(cc);
                } else {
                    mContractModel = null;
                }
                cc.close();             
                
                if (mContractModel != null) {
                    startContract(v);
                } else {
                    Intent myIntent = new Intent(v.getContext(),
                            SectorMenu_Docked_StarPort.class);
                    myIntent.putExtra("dock_model_extra", mSectorDockModel);
                    myIntent.putExtra("sector_model_extra", mRegionModel);
                    myIntent.putExtra("ship_model_extra", mShipModel);
                    myIntent.putExtra("character_model_extra", mCharacterModel);
                    myIntent.putExtra("ranks", mRankModel);
                    if (mRumorDockModel != null) {
                        myIntent.putExtra("rumors", mRumorDockModel);
                    }
                    startActivityForResult(myIntent, ACTIVITY_PORT);
                    KeepMusicOn = true;
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {        
        
        // Only the first back event is handled, and repeats go to the superclass. The first back
        // press closes the open description panel; a press with the panel closed leaves the dock.
        // Returning true consumes the event so the default back handling does not also finish the
        // activity.
        if (keyCode ==  KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(showDetailScroll) {
            	showDetailScroll = false;
                ((ScrollView) findViewById(R.id.sector_menu_docked_starport_desc_container))
                        .setVisibility(View.GONE);
            } else {
                saveAndFinish();
                KeepMusicOn = true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets an OK result and caches the dock model before settling rumors and expired contracts,
     * then finishes. finish() does not end this method, so the calls after it still run.
     */
    private void saveAndFinish() {
        connectDatabase();
        /*
         * Gets all pending expired contracts and applies penalty.
         */

        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        Cache.SectorDockCache.put(mSectorDockModel.Id, mSectorDockModel);
        
        // The shared turn message is cleared before GenerateRumorDeltas, shown in the toast after
        // it, then cleared again so later screens do not repeat it.
        RuleModel.TurnResultsMessage = "";
        ApGameDataManager.GenerateRumorDeltas(mDbGameAdapter, 
        		mShipModel, mCharacterModel, mRegionModel);
        Toaster.ShowRepToast(this, 
        		RuleModel.TurnResultsMessage, R.drawable.globe);
        RuleModel.TurnResultsMessage = "";

        // Reconnects the game if the adapter is missing before the contract queries.
        if (mDbGameAdapter == null)
            connectGame();
        connectDatabase();

        // Settles contracts expired as of the character's current turn.
        Cursor c = mDbGameAdapter.fetchExpiredContracts(mCharacterModel.Id,
                mCharacterModel.Turn);

        while (!c.isAfterLast()) {
            // nextInt(2) yields 0 or 1, so each expired contract costs 1 or 2 reputation.
            int reploss = Common.TheDice.nextInt(2) + 1;
            ContractModel aContractModel = new ContractModel(c);
            // Only contracts tied to a nation are penalized, deleted and scored here; contracts
            // with EmpireId 0 are left untouched.
            if (aContractModel.EmpireId != 0L) {
                Cursor d = mDbGameAdapter.fetchCharacterRank(
                        mCharacterModel.Id, aContractModel.EmpireId);
                if (!d.isAfterLast()) {
                    RankModel mRank = new RankModel(d);
                    mRank.Rep -= reploss;
                    // Above rank 9 a failure also costs one rank and 5 more reputation. For
                    // example, rank 10 with Rep 3 and a roll of 2 becomes rank 9 with Rep -4.
                    if (mRank.Rank > 9) {
                        mRank.Rank -= 1;
                        mRank.Rep -= 5;
                        Toaster.ShowRepToast(this,
                                getString(R.string.failure_will_not_be_tolerated_faction_rank_lost),
                                R.drawable.rank);
                    }
                    // A failed contract of type 3 while Edict is 1 also clears the edict.
                    if (mRank.Edict == 1
                            && aContractModel.ContractType == 3) {
                        mRank.Edict = 0;
                        Toaster.ShowRepToast(this,
                                getString(R.string.failure_will_not_be_tolerated_death_warrant_lost),
                                R.drawable.badge);
                    }
                    // Rep, Rank, Permit and Edict are written back together, so Permit keeps its
                    // value.
                    mDbGameAdapter.updateCharacterRank(mRank.Id, mRank.Rep,
                            mRank.Rank, mRank.Permit, mRank.Edict);
                }
                d.close();

                // Each penalized contract is deleted so it is not settled again on a later exit.
                mDbGameAdapter.deleteContract(aContractModel.Id);

                Toaster.ShowHazardToast(this, 
                		"Our expired commission has been noted by the Castle.",
                        Common.IconHelper.GetFlagIcon((int) aContractModel.EmpireId,getResources()));
                mDbGameAdapter
                        .updateScore_JobExpire(mCharacterModel.Id);
            }
            c.moveToNext();
        }
        c.close();
 
        finish();
        KeepMusicOn = true;
        disconnectDatabase();
    }

    /**
     * Opens the contract attempt screen with the contract under "game_model_extra".
     * onActivityResult acts on this request code only for a death result. The field is cleared
     * after the intent already holds the contract as an extra, so the next click queries afresh.
     */
    protected void startContract(View v) {
        Intent myIntent = new Intent(v.getContext(), Contract_Attempt.class);
        myIntent.putExtra("game_model_extra", mContractModel);
        startActivityForResult(myIntent, ACTIVITY_CONTRACT);
        KeepMusicOn = true;
        mContractModel = null;
    }

}
