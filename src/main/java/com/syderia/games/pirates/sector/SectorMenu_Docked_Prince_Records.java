/*
 * Shows the records hall of a docked sector and lets the player claim awards for the current
 * captain. onCreate reads the dock model from the launching Intent, shows the flag and hall text,
 * then wires the buttons. Three buttons open other screens, one leaves with RESULT_OK, and Apply
 * runs checkAwards. checkAwards loads the captain's score and passes it, with the inherited
 * character and rank models, to ApplyForAwards. That method sums reputation over all ranks, counts
 * explored sectors and tests fixed thresholds on turn, credits, reputation, exploration, rank and
 * score; each award met adds an unlock when difficulty and death mode allow, and is recorded and
 * toasted only once per character.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.ShipCatalog;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.AwardHistory;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.pirates.status.StatusMenuScore;

import java.text.MessageFormat;

/**
 * Records screen reached while docked. It relies on inherited state (the dock, character, rank,
 * ship and world models, the two database adapters, the image manager and the KeepMusicOn flag),
 * none of which is declared here.
 */
public class SectorMenu_Docked_Prince_Records extends SectorMenuBase {


    /**
     * The order of steps matters here. The dock model is read before any view uses it, and the
     * layout is set before any findViewById call. connectDatabase runs before populateData, which
     * reads mCharacterModel and mWorldState; this class never assigns either of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching Intent must carry a serializable SectorDockModel under this exact key. If
        // the Intent has no extras, getExtras returns null and creation fails with a
        // NullPointerException.
        mSectorDockModel = (SectorDockModel) this.getIntent().getExtras().getSerializable("dock_model_extra");

        setContentView(R.layout.sector_menu_docked_prince_records);


        // set image
        final ImageView iv = (ImageView) findViewById(R.id.status_display_sector_flag);

        // The flag shown depends only on the dock's EmpireId. The resource chosen by the icon
        // helper is turned into a bitmap through the inherited image manager.
        iv.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, this.getResources())));


        connectDatabase();

        // Fills the sector title and the hall description; it must follow connectDatabase because
        // it reads the character's turn and the world's death mode.
        populateData();

        // Wiring the buttons comes last, after setContentView, so every findViewById here resolves
        // against the records layout.
        bindButtons();

    }

    /**
     * Runs when Apply is pressed and may run any number of times per visit. Each run re-reads the
     * score from the database, so awards earned since the last press are picked up. The boolean
     * returned by ApplyForAwards is not used here.
     */
    private void checkAwards() {

        // The score row is looked up by the character's Id; the resulting ScoreModel supplies the
        // won, failed, rejected, expired and bw counters tested later.
        Cursor c = mDbGameAdapter.fetchScore(mCharacterModel.Id);
        ScoreModel mScore = new ScoreModel(c);
        // The cursor is closed before the award pass, which opens and closes many cursors of its
        // own.
        c.close();
        // The first two entries of STARTING_SHIPS supply the two ship names, so that array must
        // hold at least two ships. The inherited character, ship and rank models are passed
        // straight through, so mChar inside ApplyForAwards is the same object as mCharacterModel.
        ApplyForAwards(mDbGameAdapter, mCharacterModel, mShipModel, mRankModel, mScore,
                ShipCatalog.STARTING_SHIPS[0].ShipDisplayName, ShipCatalog.STARTING_SHIPS[1].ShipDisplayName);



    }



    /**
     * Attaches click handlers to the five buttons of the records layout. Every handler that leaves
     * this screen sets KeepMusicOn to true, whether it starts another activity or finishes this
     * one.
     */
    private void bindButtons() {
        Button sector_menu_status = (Button) findViewById(R.id.sector_menu_status);
        sector_menu_status.setOnClickListener(new android.view.View.OnClickListener() {


            public void onClick(View v) {

                // The status screen is started on top of this one, so returning from it lands back
                // on the records hall.
                Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
                // The flag is set before startActivity so it is already true while this activity
                // is being paused.
                SectorMenu_Docked_Prince_Records.this.KeepMusicOn = true;
                SectorMenu_Docked_Prince_Records.this.startActivity(myIntent);

            }

        });



        Button sector_menu_cancel = (Button) findViewById(R.id.sector_menu_cancel);
        sector_menu_cancel.setOnClickListener(new android.view.View.OnClickListener() {


            // Cancel leaves through saveAndFinish, the same path as the hardware back key, so the
            // caller receives RESULT_OK either way.
            public void onClick(View v) {
                // go back
                saveAndFinish();
                // saveAndFinish already sets this flag; setting it here again leaves the value
                // unchanged.
                SectorMenu_Docked_Prince_Records.this.KeepMusicOn = true;
            }
        });

        // Apply
        Button sector_menu_button = (Button) findViewById(R.id.sector_menu_docked_prince_records_apply);
        sector_menu_button.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                // Pressing Apply again re-evaluates every award. Awards already recorded produce
                // no new toast, but qualifying unlocks are requested again on each press.
                checkAwards();
            }
        });

        // All
        Button docked_prince_records_all = (Button) findViewById(R.id.sector_menu_docked_prince_records_all);
        docked_prince_records_all.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                // Opens the award history list; this screen stays underneath it.
                Intent myIntent = new Intent(v.getContext(), AwardHistory.class);
                SectorMenu_Docked_Prince_Records.this.KeepMusicOn = true;
                SectorMenu_Docked_Prince_Records.this.startActivity(myIntent);




            }
        });

        // Score
        Button docked_prince_records_score = (Button) findViewById(R.id.sector_menu_docked_prince_records_score);
        docked_prince_records_score.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View v) {

                // Opens the score screen, which shows the same counters that the score-based
                // awards below test.
                Intent myIntent = new Intent(v.getContext(), StatusMenuScore.class);
                SectorMenu_Docked_Prince_Records.this.KeepMusicOn = true;
                SectorMenu_Docked_Prince_Records.this.startActivity(myIntent);


            }
        });

    }


    /**
     * Sets the title to the dock name plus the display date for the character's current turn. The
     * description is picked by empire type, and a warning is appended when the captain cannot die.
     */
    @Override
    protected void populateData() {

        TextView sectorDisplayName = ((TextView) this.findViewById(R.id.sector_menu_docked_display_name));
        // The title has two lines: the dock name followed by a space and a newline, then the date
        // from CalculateCurrentDisplayDate(Turn) followed by a trailing space.
        sectorDisplayName.setText(mSectorDockModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

        String the_desc = "";
        // Exactly one of three descriptions is chosen. EmpireId 0 gives the first; an id found in
        // Codes.clanList gives the second; any other id gives the third.
        if (mSectorDockModel.EmpireId == 0) // no empire
        {
            the_desc = getString(R.string.dust_floats_through_the_long_moats_of_light_coming_from_the_windows_set_high_in_the_great_hall_clatter_shuffling);
        } else {
            // Clan, use Clan desc
            if (Codes.clanList.contains(mSectorDockModel
                    .EmpireId)) {
                the_desc = getString(R.string.vast_ancient_banners_shift_gently_in_the_stillness_of_the_hall);

                // Empire, use Emperial desc.
            } else {
                the_desc = getString(R.string.a_light_humming_pervades_the_wide_open_space_of_the_hall_of_records_somewhere_ancient_machines_work);
            }
        }

        // If no permadeath, warn the user
        if (mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
            // The warning is appended after the chosen description, separated by a blank line. It
            // mirrors ApplyForAwards, where DEATH_MODE_UNKILLABLE blocks every addUnlock call.
            the_desc += "\n\nThis Captain is ineligible for Unlocks without a Permadeath flag.";
        }

        TextView sectorDesc = ((TextView) this.findViewById(R.id.sector_menu_docked_prince_desc));

        // The description is replaced on each call, so calling populateData again does not stack
        // the warning twice.
        sectorDesc.setText(the_desc);

    }


    /**
     * Used by both the Cancel button and the back key. setResult comes before finish so the
     * calling activity sees RESULT_OK when this one closes.
     */
    private void saveAndFinish() {
        setResult(RESULT_OK);
        finish();
        KeepMusicOn = true;
    }


    /**
     * Only the first press of the back key is consumed here. A held key delivers repeats with a
     * repeat count above zero, and those, like every other key, go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Leaves through the same path as the Cancel button.
            saveAndFinish();
            KeepMusicOn = true;
            handled = true;
        }

        // Keys not handled above are passed to the superclass, so its result becomes the return
        // value.
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }


    /**
     * Checks a fixed list of award rules and returns the flag declared first. Every rule follows
     * the same steps: test a threshold; if difficulty is 3 or less and death mode is not
     * unkillable, add the unlock; then ask the database whether this difficulty and character
     * already hold the award. If not, record it, mark awarded and show a toast. Award ids index
     * MessageModel.AWARD_DESCS, AWARD_UNLOCKS and AwardModel.AWARD_ICONS; the largest id used is
     * 47, so each array needs at least 48 entries.
     */
    private boolean ApplyForAwards(StarTraderDbAdapter mStarTraderDbAdapter, GameCharacterModel mChar, ShipModel mShip, RankModel mRank, ScoreModel mScore, String ship_name_victus, String ship_name_aprio) {
        boolean AwardType = false;

        // Becomes true only when a new award record is created on this call. Meeting a threshold
        // whose award is already recorded leaves it false.
        boolean awarded = false;


        // Sum of the absolute reputation values over all of the character's ranks. It is built
        // once here and then used by every reputation threshold below.
        int raw_total_rep = 0;

        // Rep Awards

        Cursor crc = mDbGameAdapter.fetchAllCharacterRanks(mChar.Id);

        // Add up all the rep
        if (crc.moveToFirst()) {
            // If the character has no rank rows, moveToFirst returns false, the total stays 0 and
            // no reputation award can qualify.
            while (crc.isAfterLast() == false) {

                // One RankModel is built per row. For example, rows with Rep -300 and 800 add to
                // 1100, which passes the first reputation threshold of 1000.
                RankModel xRank = new RankModel(crc);

                // If the rep was negative, still add it!
                raw_total_rep += Math.abs(xRank.Rep);


                // Advancing the cursor is what ends the loop; without this call isAfterLast would
                // never become true.
                crc.moveToNext();
            }
        }
        // The cursor is closed whether or not it had rows.
        crc.close();

        // Holds the award id of the rule being checked. It is reassigned in each rule block before
        // any use.
        int this_award = 0;


        // Turn checks
        if (mChar.Turn > 10950) {
            // Turn rules use strict greater-than. A character at turn 25000 passes the 10950 and
            // 21900 checks and gets awards 0 and 1, but not award 2, which needs more than 109500.
            this_award = 0;

            // The unlock is requested before the duplicate check. As a result it is called on
            // every qualifying press, even when the award record already exists; only the record
            // and the toast are limited to once.
            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            // The query is keyed on difficulty, character Id and award id. So the same character
            // at another difficulty value would not count as already holding the award.
            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                // The stored record copies the character's name and the award description at the
                // moment it is granted.
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                // The format fills {0} with the captain's name, {1} with the award description and
                // {2} with the unlock text for the same index. The icon comes from the matching
                // index of AWARD_ICONS.
                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            // Each rule's cursor is closed after its count is read, whether or not an award was
            // created.
            c.close();

        }

        // This threshold is a superset step of the previous one. Any turn above 21900 also passed
        // the 10950 check, so both awards are considered on the same press.
        if (mChar.Turn > 21900) {
            this_award = 1;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // The longest turn threshold; at this point awards 0 and 1 have also qualified on the same
        // call.
        if (mChar.Turn > 109500) {
            this_award = 2;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // Credits checks

        if (mChar.Credits > 100000) {
            // Credit rules read the current balance, not a lifetime total. They use strict
            // greater-than, so exactly 100000 credits does not qualify.
            this_award = 3;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // A balance of 600000 passes this rule and the previous one, giving awards 3 and 4 but not
        // 5.
        if (mChar.Credits > 500000) {
            this_award = 4;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // The highest credit tier needs a balance above 5000000.
        if (mChar.Credits > 5000000) {
            this_award = 5;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // Rep checks

        if (raw_total_rep > 1000) {
            // Reputation rules compare against the absolute-value sum built above, not against any
            // single rank. The thresholds are 1000, 5000, 10000, 15000, 20000, 50000, 100000 and
            // 150000, all strict.
            this_award = 9;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 5000) {
            // Award ids for reputation run 9, 10, 11 and then continue at 28 to 32; the id does
            // not follow the threshold order.
            this_award = 10;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 10000) {
            this_award = 11;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 15000) {
            // A total of 16000 reaches this rule along with the four lower reputation tiers, so up
            // to five toasts appear in one press.
            this_award = 28;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 20000) {
            this_award = 29;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 50000) {
            this_award = 30;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 100000) {
            this_award = 31;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (raw_total_rep > 150000) {
            this_award = 32;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // Explored checks
        long explored_sectors = mStarTraderDbAdapter.count_SectorLands();


        // Exploration rules run from the highest tier down, so toasts appear largest first. The
        // top two tiers are strict, while 45, 25 and 15 are inclusive. For example, exactly 65
        // sectors earns awards 25, 24 and 23 but not 26.
        if (explored_sectors > 85) {
            this_award = 27;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        if (explored_sectors > 65) {
            this_award = 26;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // This threshold is inclusive, unlike the two above: exactly 45 sectors qualifies.
        if (explored_sectors >= 45) {
            this_award = 25;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // Inclusive threshold; the exploration award ids fall from 27 to 23 as the tiers get
        // lower.
        if (explored_sectors >= 25) {
            this_award = 24;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // The lowest exploration tier: 15 or more sectors.
        if (explored_sectors >= 15) {
            this_award = 23;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // Rank within a turn limit checks
        if (mChar.Turn <= 10950 && mRank.Rank >= 3) {
            this_award = 41;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // Uses the same turn limit as award 41 but needs rank 6 or higher.
        if (mChar.Turn <= 10950 && mRank.Rank >= 6) {
            this_award = 42;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // This rule allows more turns, up to 21900, but needs rank 9 or higher. A rank-9 character
        // at turn 15000 gets 43 but not 41 or 42.
        if (mChar.Turn <= 21900 && mRank.Rank >= 9) {
            this_award = 43;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // Score checks
        if (mChar.Turn <= 2190 && mScore.score_won >= 5) {
            this_award = 44;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // At least 8 wins by turn 4380; a character with 8 wins at turn 2000 qualifies for both 44
        // and 45.
        if (mChar.Turn <= 4380 && mScore.score_won >= 8) {
            this_award = 45;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }

        // All five conditions must hold together. For example, 30 wins with 9 failed, 9 rejected
        // and 9 expired by turn 10950 qualifies, while a tenth failure at any time blocks it.
        if (mScore.score_won >= 24 && mScore.score_fal <= 9 && mScore.score_rej <= 9 && mScore.score_exp <= 9 && mChar.Turn <= 10950) {
            this_award = 46;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // The second tier doubles the win requirement to 48 and raises each loss limit to 15, with
        // a turn limit of 21900.
        if (mScore.score_won >= 48 && mScore.score_fal <= 15 && mScore.score_exp <= 15 && mScore.score_rej <= 15 && mChar.Turn <= 21900) {
            this_award = 47;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }



        // Rules on score_bw are inclusive with no turn limit. The tiers are 20, 100, 400, 800 and
        // 1000, giving awards 36 to 40.
        if (mScore.score_bw >= 20) {
            this_award = 36;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (mScore.score_bw >= 100) {
            this_award = 37;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (mScore.score_bw >= 400) {
            this_award = 38;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        if (mScore.score_bw >= 800) {
            this_award = 39;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // Reaching 1000 also satisfies every lower score_bw tier, so a first claim at that level
        // can raise five toasts for this group alone.
        if (mScore.score_bw >= 1000) {
            this_award = 40;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // These win-ratio tiers have no turn limit. The rejected limit is twice the failed and
        // expired limits, as in 100 wins with at most 10 failed, 10 expired and 20 rejected.
        if (mScore.score_won >= 100 && mScore.score_fal <= 10 && mScore.score_exp <= 10 && mScore.score_rej <= 20) {
            this_award = 33;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }
        // Each tier is checked on its own. For example, 160 wins with 12 failed, 12 expired and 25
        // rejected meets both 33 and 34.
        if (mScore.score_won >= 150 && mScore.score_fal <= 15 && mScore.score_exp <= 15 && mScore.score_rej <= 30) {
            this_award = 34;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // The top tier needs 350 wins; its loss limits scale in the same 1:1:2 pattern as the
        // tiers above it.
        if (mScore.score_won >= 350 && mScore.score_fal <= 35 && mScore.score_exp <= 35 && mScore.score_rej <= 70) {
            this_award = 35;

            if (mChar.GameDifficult <= 3 && mWorldState.DeathMode != Codes.DeathMode.DEATH_MODE_UNKILLABLE) {
                mCoreDbAdapter.addUnlock(this_award);
            }

            Cursor c = mStarTraderDbAdapter.fetchAwardsCheck(mChar.GameDifficult, mChar.Id, this_award);

            // Let 'em have this award only once
            if (c.getCount() == 0) {
                mStarTraderDbAdapter.createNewCharacterAward(mChar.Id, mChar.GameDifficult, mChar.DisplayName, MessageModel.AWARD_DESCS[this_award], this_award);
                awarded = true;

                Toaster.ShowAwardToast(this, MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}",
                        mCharacterModel.DisplayName, MessageModel.AWARD_DESCS[this_award], MessageModel.AWARD_UNLOCKS[this_award]), AwardModel.AWARD_ICONS[this_award]);
            }

            c.close();

        }


        // Shown when no new record was created on this call. That covers both meeting no threshold
        // and meeting only thresholds whose awards are already recorded. It reuses the icon at
        // index 0.
        if (!awarded) {
            Toaster.ShowAwardToast(this, getString(R.string.no_awards_claimed), AwardModel.AWARD_ICONS[0]);
        }


        // The returned value is the flag set at the start of the method; checkAwards does not read
        // it.
        return AwardType;

    }

}
