/*
 * Builds one randomly generated commission and shows it as an offer on a docked screen, then
 * either stores it or records a rejection. onCreate reads the dock, character, region and offer
 * flags from the launching intent, connects the database and calls populateData. populateData
 * calls setupJob repeatedly until a draw passes every check, then writes the title, description,
 * distance, pay and deadline into the layout. setupJob fills the shared mContract, tRank and
 * target-region fields that populateData and the accept button later read. The accept button
 * writes the contract to the game database; the cancel button, the reject button and the back key
 * all go through saveAndFinish.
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
import com.syderia.games.pirates.catalog.PirateTileSetCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.maps.WorldMiniMap;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RegionMetadataModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.pirates.util.DateUtil;
import com.syderia.games.pirates.util.MapUtil;
import com.syderia.games.storyteller.model.CoordModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.MathUtil;
import com.syderia.games.storyteller.viewmodel.RegionViewModel;

import java.util.ArrayList;

/**
 * Activity holding a single offer at a time; the offer lives in mContract from the last successful
 * setupJob until the screen closes.
 */
public class Contract_Offer extends SectorMenuBase {

    private final SectorDockCatalog sDock = new SectorDockCatalog();
    private final SectorLandCatalog sLad = new SectorLandCatalog();
    /**
     * Target region and its metadata, cached by setupJob once SectorId is final and used for the
     * hostile empire, the elite check and the sector name.
     */
    private RegionModel mTargetRegionModel;
    private RegionMetadataModel mTargetRegionModelMeta;
    /**
     * The offer being built or shown; setupJob replaces it with a fresh object on every attempt,
     * so a rejected draw leaves nothing behind.
     */
    private ContractModel mContract;
    /**
     * True when the intent extra "hard_case" is set; widens the action roll to 0..6 and adds 1.35
     * to the pay bonus.
     */
    private boolean mOfferHardContracts;
    /**
     * True when the intent extra "purple_rain" is set and hard_case is not; widens the action roll
     * to 0..5 and adds 0.85 to the pay bonus.
     */
    private boolean mOfferSpyContracts;
    /**
     * Rank and reputation of the character with the hostile empire, filled by setupJob and quoted
     * in the description.
     */
    private RankModel tRank;

    /**
     * Extras must be read and the database connected before populateData runs, because generating
     * the offer reads the dock, character and region models and queries the database.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contract_offer);

        Bundle extras = getIntent().getExtras();
        mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
        mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");
        mRegionModel = (RegionModel) extras.getSerializable("sector_model_extra");
        // Both flags default to false when the extra is absent.
        mOfferHardContracts = extras.getBoolean("hard_case", false);
        mOfferSpyContracts = extras.getBoolean("purple_rain", false);

        connectDatabase();

        populateRankFromDock();

        populateData();

        bindButtons();
    }

    /**
     * Generates the offer, then fills every text and image on the screen from mContract, tRank and
     * the docked models.
     */
    @Override
    protected void populateData() {

        // keep generating until a valid commission comes out
        while (!setupJob()) {

        }

        // The region name is looked up first and the contract kind is prefixed, e.g. type 2 gives
        // "Deliver Letter - " followed by the region name.
        String commissionTitle = " - " + getString(rCat.GAME_REGIONS[(int) this.mContract.SectorId].mNameRes);
        // Title
        switch (this.mContract.ContractType) {
            case 0:
                commissionTitle = "Haul Cargo" + commissionTitle;
                break;
            case 1:
                commissionTitle = "Execute Enemy" + commissionTitle;
                break;
            case 2:
                commissionTitle = "Deliver Letter" + commissionTitle;
                break;
            case 3:
                commissionTitle = "Capture Enemy" + commissionTitle;
                break;
            case 4:
                commissionTitle = "Escort Passengers" + commissionTitle;
                break;
            case 10:
                commissionTitle = "???? Enemy" + commissionTitle;
                break;
            // ContractType comes from nextInt(5) in setupJob, so the cases 0 to 4 cover the rolled
            // values; the default branch labels by action instead.
            default:
                if (this.mContract.ContractAction == 5)
                    commissionTitle = "Espionage" + commissionTitle;
                if (this.mContract.ContractAction == 6)
                    commissionTitle = "Blockade Prot" + commissionTitle;
                break;
        }
        ((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(commissionTitle);


        ((TextView) findViewById(R.id.sector_menu_commission_owner)).setText("Offered by " +
                MessageModel.EMPIRE_NAMES_LOOKUP[(int) this.mContract.EmpireId]);

        // The text depends on the (action, type) pair
        StringBuffer desc = this.mContract.DescribeContract();

        // Distance in tiles, shown as leagues; computed directly inside one region or on a
        // combined world grid across regions.
        int distance;

        // Same region as the player: plain tile-to-tile distance.
        if (mGame.RegionId == (int) this.mContract.SectorId) {
            distance = (int) MathUtil.distance(
                    new CoordModel(this.mContract.SectorTileX, this.mContract.SectorTileY),
                    new CoordModel(mGame.TileX, mGame.TileY));
        } else {
            // place both points on a world grid of 60 tiles per region
            CoordModel pc = MapUtil.coordForRegionId(mGame.RegionId);
            CoordModel tc = MapUtil.coordForRegionId((int) this.mContract.SectorId);
            // Each region spans 60 tiles, so a world position is (regionCoord * 60 - 60 + tile);
            // e.g. region coord (2,3) with tile (10,5) gives (70,125).
            pc.X = pc.X * 60;
            pc.Y = pc.Y * 60;
            tc.X = tc.X * 60;
            tc.Y = tc.Y * 60;
            pc.X = pc.X - 60;
            pc.Y = pc.Y - 60;
            tc.X = tc.X - 60;
            tc.Y = tc.Y - 60;
            pc.X = pc.X + mGame.TileX;
            pc.Y = pc.Y + mGame.TileY;
            tc.X = tc.X + this.mContract.SectorTileX;
            tc.Y = tc.Y + this.mContract.SectorTileY;
            distance = (int) MathUtil.distance(pc, tc);
        }

        // Actions 1, 2 and 3 are the ones whose dock branch in setupJob picks a target dock, so
        // only they name the dock; every other action is described as the deep sea of the target
        // sector.
        if (this.mContract.ContractAction == 2
                || this.mContract.ContractAction == 1
                || this.mContract.ContractAction == 3)
            desc.append(String.format("\n\nWe must sail to %s %s and be watchful, for %s may attempt to stop us from completing the Commission.",
                SectorDockCatalog.GAME_REGIONS[this.mContract.SectorDockId].DisplayName + " in "
                    + this.mContract.SectorName,
                Common.CalculatePlayerCoordinates(
                    rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorX,
                    rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorY),
                        this.mContract.HostileEmpireName));
        else
            desc.append(String.format("\n\nWe must sail to %s %s and be watchful, for %s may attempt to stop us from completing the Commission.",
                "the deep sea in " + this.mContract.SectorName,
                Common.CalculatePlayerCoordinates(
                    rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorX,
                    rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorY),
                        this.mContract.HostileEmpireName));

        // The league figure is the whole-tile distance worked out above, truncated by the int
        // cast.
        desc.append(String.format("\n\nWe are %d Leagues as the Raven flies from the destination.", distance));
        // The deadline is shown as the number of turns left, LastTurn minus the current turn,
        // formatted as a game date span.
        desc.append(String.format(
            "\n\nWe can offer to pay you %s, however this Commission must be " +
            "completed within %s or there will be no payment.",
            Common.CalculateSpaceCurrency(this.mContract.Payment), DateUtil.calculateGameDateSocial(this.mContract.LastTurn - mCharacterModel.Turn)));

        // Hostile empire 0 gets no reputation sentence; otherwise tRank holds the character's
        // standing with that empire.
        if (this.mContract.HostileEmpireId != 0)
            desc.append(String.format("\n\nThe target of the commission, %s, knows us as a %s and our reputation is %d.",
                this.mContract.HostileEmpireName,
                MessageModel.FormatRepTitle(tRank.Rep),
                tRank.Rep));

        ((TextView) findViewById(R.id.contract_offer_desc)).setText(desc.toString());

        //set region flag
        ((ImageView) findViewById(R.id.status_display_sector_flag))
                .setImageBitmap(mImageManager.getBitmap(this,
                        Common.IconHelper.GetFlagIcon(
                                mSectorDockModel.EmpireId,
                                getResources())));

        //Selected Region displayed
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(this.mCharacterModel.Turn) + " ");

        // A character may hold at most five contracts; at five or more the offer stays readable
        // but cannot be accepted.
        if (mDbGameAdapter.count_CharacterContracts(mCharacterModel.Id) >= 5) {
            ((Button) findViewById(R.id.contract_accept_button)).setEnabled(false);
            ((TextView) findViewById(R.id.contract_toomany_desc)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws one candidate contract into mContract and returns false when the draw must be thrown
     * away, such as no land or dock in the chosen region, a sector of type 0, the player's own
     * dock, or an elite-only sector for a non-elite captain. On true every field the accept button
     * stores has been set.
     */
    private boolean setupJob() {
        this.mContract = new ContractModel();

        // Type 0..4: haul, execute, letter, capture, escort.
        this.mContract.ContractType = Common.TheDice.nextInt(5);

        // Action range depends on the offer flags: hard allows 0..6, spy allows 0..5, and
        // otherwise 0..4.
        if (mOfferHardContracts)
            this.mContract.ContractAction = Common.TheDice.nextInt(7);
        else if (mOfferSpyContracts)
            this.mContract.ContractAction = Common.TheDice.nextInt(6);
        else
            this.mContract.ContractAction = Common.TheDice.nextInt(5);

        //	Blockade needs a rank, espionage needs an edict, otherwise fall back to a deep sea job
        if (this.mContract.ContractAction == 6)
            if ((this.mRankModel.Rank) < 1)
                this.mContract.ContractAction = 4;
        // Action 5 needs at least one edict and action 6 at least one rank; without them both fall
        // back to action 4.
        if (this.mContract.ContractAction == 5)
            if ((this.mRankModel.Edict) < 1)
                this.mContract.ContractAction = 4;
        // no execution or capture jobs in the early turns
        if (mCharacterModel.Turn < 13)
            if (this.mContract.ContractType == 1)
                this.mContract.ContractType = 2;
        if (mCharacterModel.Turn < 25)
            if (this.mContract.ContractType == 3)
                this.mContract.ContractType = 2;
        //	Capture needs an edict, otherwise it becomes an execution
        if (this.mContract.ContractType == 3)
            if (this.mRankModel.Edict == 0)
                this.mContract.ContractType = 1;
        // beach jobs become deep sea jobs
        if (this.mContract.ContractAction == 0)
            this.mContract.ContractAction = 4;

        // Pay multiplier, starting at 1.0 and raised by the action, type, rank, difficulty and
        // distance terms below.
        double bonus = 1.0;
        // SectorId is reset so each branch below sets the target sector itself.
        this.mContract.SectorId = 0;

        // Actions other than 1, 2 and 3 target open sea, a land, or any dock in the world; actions
        // 1 to 3 pick a dock in the else branch.
        if (this.mContract.ContractAction != 2
                && this.mContract.ContractAction != 1
                && this.mContract.ContractAction != 3) {

            if (this.mContract.ContractAction == 0) {
                int targetregion = mGame.RegionId;
                // Rolls 0..4: cases 0 to 3 move to that neighbour when it exists (id above 0), and
                // a roll of 4 or a missing neighbour keeps the current region.
                switch (Common.TheDice.nextInt(5)) {
                    case 0:
                        if (mRegionModel.mSouth > 0)
                            targetregion = mRegionModel.mSouth;
                        break;
                    case 1:
                        if (mRegionModel.mNorth > 0)
                            targetregion = mRegionModel.mNorth;
                        break;
                    case 2:
                        if (mRegionModel.mEast > 0)
                            targetregion = mRegionModel.mEast;
                        break;
                    case 3:
                        if (mRegionModel.mWest > 0)
                            targetregion = mRegionModel.mWest;
                        break;
                }
                // Lands are indexed by region before looking up the target region's group.
                SectorLandCatalog.indexLands();
                if (SectorLandCatalog.IDX_GROUP.containsKey(targetregion) &&
                        SectorLandCatalog.IDX_GROUP.get(targetregion).size() > 0) {
                    // One land of the target region is picked uniformly from its index group.
                    SectorLandModel mLandModel = SectorLandCatalog.GAME_REGIONS[SectorLandCatalog.IDX_GROUP.get(targetregion)
                            .get(Common.TheDice.nextInt(SectorLandCatalog.IDX_GROUP.get(targetregion).size()))];

                    this.mContract.SectorLandId = mLandModel.Id;
                    this.mContract.SectorId = mLandModel.SectorId;

                } else {
                    // The region has no indexed lands, so this draw is discarded.
                    return false;
                }
            } else if (this.mContract.ContractAction == 4) {
                // Set deep sea square location

                int targetregion = mGame.RegionId;
                // Same neighbour roll as the other branches: 1 in 5 for each neighbour and 1 in 5
                // to stay.
                switch (Common.TheDice.nextInt(5)) {
                    case 0:
                        if (mRegionModel.mSouth > 0)
                            targetregion = mRegionModel.mSouth;
                        break;
                    case 1:
                        if (mRegionModel.mNorth > 0)
                            targetregion = mRegionModel.mNorth;
                        break;
                    case 2:
                        if (mRegionModel.mEast > 0)
                            targetregion = mRegionModel.mEast;
                        break;
                    case 3:
                        if (mRegionModel.mWest > 0)
                            targetregion = mRegionModel.mWest;
                        break;
                }
                // skip regions whose sector type is 0
                if (rCat.REGION_METADATA[targetregion].SectorTypeId == 0)
                    return false;

                this.mContract.SectorId = (long) targetregion;
                // Tile coordinates fall in 3..57, keeping the target at least three tiles from
                // each edge of a 60-tile region.
                this.mContract.SectorTileX = Common.TheDice.nextInt(55) + 3;
                this.mContract.SectorTileY = Common.TheDice.nextInt(55) + 3;

                // Open-sea targets add 0.6 to the pay multiplier.
                bonus += 0.6;

                // Reroll the target tile while it lies at elevation 4
                RegionModel regionModel = rCat.GAME_REGIONS[(int) mContract.SectorId];
                // The target region's map is loaded so the tile's elevation can be read.
                RegionViewModel regionViewModel = new RegionViewModel(this, regionModel.mTmx, new ArrayList<BlockModel>(), new PirateTileSetCatalog(), false);

                // A tile at elevation 4 is rerolled with the same 3..57 rule until the elevation
                // differs.
                while (regionViewModel.GetElevation(this.mContract.SectorTileX, this.mContract.SectorTileY) == 4) {
                    this.mContract.SectorTileX = Common.TheDice.nextInt(55) + 3;
                    this.mContract.SectorTileY = Common.TheDice.nextInt(55) + 3;
                }

            } else if (this.mContract.ContractAction == 6) {
                // Pick any dock as the target
                SectorDockModel mTargetDockModel = SectorDockCatalog.GAME_REGIONS[Common.TheDice.nextInt(SectorDockCatalog.GAME_REGIONS.length)];
                this.mContract.SectorDockId = mTargetDockModel.Id;
                this.mContract.SectorId = mTargetDockModel.SectorId;

                // Removes falls in 1..(8 - GameDifficult); e.g. difficulty 2 gives nextInt(6) + 1,
                // so 1..6. GameDifficult must stay below 8 or nextInt throws.
                this.mContract.Removes = Common.TheDice.nextInt(8 - mCharacterModel.GameDifficult) + 1;
            } else if (this.mContract.ContractAction == 5) {
                SectorDockModel mTargetDockModel = SectorDockCatalog.GAME_REGIONS[Common.TheDice.nextInt(SectorDockCatalog.GAME_REGIONS.length)];
                this.mContract.SectorDockId = mTargetDockModel.Id;
                this.mContract.SectorId = mTargetDockModel.SectorId;

                // the sector is then replaced by a random one
                this.mContract.SectorId = Common.TheDice.nextInt(36) + 1;
                // Same 1..(8 - GameDifficult) count as the blockade branch; it later raises both
                // pay and the deadline.
                this.mContract.Removes = Common.TheDice.nextInt(8 - mCharacterModel.GameDifficult) + 1;
            }
        } else {
            // Choose a dock in this or a neighbouring region
            int targetregion = mGame.RegionId;
            switch (Common.TheDice.nextInt(5)) {
                case 0:
                    if (mRegionModel.mSouth > 0)
                        targetregion = mRegionModel.mSouth;
                    break;
                case 1:
                    if (mRegionModel.mNorth > 0)
                        targetregion = mRegionModel.mNorth;
                    break;
                case 2:
                    if (mRegionModel.mEast > 0)
                        targetregion = mRegionModel.mEast;
                    break;
                case 3:
                    if (mRegionModel.mWest > 0)
                        targetregion = mRegionModel.mWest;
                    break;
            }
            // Docks are indexed by region before looking up the target region's group.
            SectorDockCatalog.indexDocks();
            if (SectorDockCatalog.IDX_GROUP.containsKey(targetregion) &&
                    SectorDockCatalog.IDX_GROUP.get(targetregion).size() > 0) {
                // One dock of the target region is picked uniformly from its index group.
                SectorDockModel sDockModel = SectorDockCatalog.GAME_REGIONS[SectorDockCatalog.IDX_GROUP.get(targetregion)
                        .get(Common.TheDice.nextInt(SectorDockCatalog.IDX_GROUP.get(targetregion).size()))];
                this.mContract.SectorDockId = sDockModel.Id;
                this.mContract.SectorId = sDockModel.SectorId;
                // don't choose a port we're currently docked at
                if (this.mContract.SectorDockId == mSectorDockModel.Id)
                    return false;
                // sometimes reject a target of the same empire
                if ((MathUtil.RND.nextBoolean() && mSectorDockModel.EmpireId == sDockModel.EmpireId))
                    return false;

                // A target dock with PrinceRating below 1 turns action 1 into action 2.
                if (sDockModel.PrinceRating < 1)
                    if (this.mContract.ContractAction == 1)
                        this.mContract.ContractAction = 2;
            } else {
                return false;
            }
        }

        //	Generate the empire that would post this commission
        if (mSectorDockModel.EmpireId == 0)
            this.mContract.EmpireId = Common.TheDice.nextInt(Codes.NUMBER_OF_EMPIRES) + 1;
        else this.mContract.EmpireId = mSectorDockModel.EmpireId;

        // SectorId is final from here on, so the target region and its metadata can be cached.
        mTargetRegionModel = rCat.GAME_REGIONS[(int) this.mContract.SectorId];
        mTargetRegionModelMeta = rCat.REGION_METADATA[(int) this.mContract.SectorId];

        // The hostile empire starts as the target region's zone.
        this.mContract.HostileEmpireId = mTargetRegionModel.mZone;

        // Elite-only sectors are offered to elite captains only
        if (mTargetRegionModelMeta.EliteOnly == 1)
            if (isElite() == false)
                return false;

        // Rerolled in 0..6 until it differs from the docked empire, so a contract never targets
        // the empire of the port offering it.
        while (this.mContract.HostileEmpireId == mSectorDockModel.EmpireId)
            this.mContract.HostileEmpireId = MathUtil.RND.nextInt(7);

        // The empire name comes from the database; a cursor already past its last row falls back
        // to "Buccaneers".
        Cursor mEmpireCursor = mDbGameAdapter.fetchEmpire(this.mContract.HostileEmpireId);
        if (mEmpireCursor.isAfterLast())
            this.mContract.HostileEmpireName = "Buccaneers";
        else this.mContract.HostileEmpireName = mEmpireCursor.getString(
                mEmpireCursor.getColumnIndexOrThrow("empire_display_name"));
        // The cursor is closed on both paths before the rank query opens another.
        mEmpireCursor.close();
        // tRank describes our character from the hostile empire's perspective
        if (this.mContract.HostileEmpireId != 0) {
            // Rank with a real hostile empire is read from the database; for empire 0 a RankModel
            // is built from the character id and the current region's zone instead.
            Cursor rankCursor = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, this.mContract.HostileEmpireId);
            tRank = new RankModel(rankCursor);
            rankCursor.close();
        } else tRank = new RankModel(mCharacterModel.Id, mRegionModel.mZone);

        // low reputation with the target moves castle and dock jobs to the tavern
        if (tRank.Rep < -30 && this.mContract.ContractAction == 1)
            this.mContract.ContractAction = 2;
        else if (tRank.Rep < -10 && this.mContract.ContractAction == 3)
            this.mContract.ContractAction = 2;


        // Only the first matching block applies, and actions 6 and 5 are checked before the type.
        // E.g. an execution (type 1) with Edict 1, EmpireId 1 and a military officer adds 2.45 +
        // 1.4 + 1.0 + 0.14 = 4.99.
        if (this.mContract.ContractAction == 6) {
            bonus += 4.9;
            if (this.mRankModel.Edict == 1) {
                bonus += 1.4;
            }
            if (this.mRankModel.Rank > 1) {
                bonus += 0.3;
            }
            if (this.mRankModel.Rank > 3) {
                bonus += 0.4;
            }
            if (mCharacterModel.hasMilOfficer) {
                bonus += 0.14;
            }
        } else if (this.mContract.ContractAction == 5) {
            bonus += 4.25;
            if (this.mRankModel.Edict == 1) {
                bonus += 1.4;
            }
            if (mCharacterModel.hasSpyOfficer) {
                bonus += 0.14;
            }
        } else if (this.mContract.ContractType == 3) {
            bonus += 3.9;
            if (this.mRankModel.Edict == 1) {
                bonus += 1.9;
            }
            if (mCharacterModel.hasVetOfficer) {
                bonus += 0.14;
            }
        } else if (this.mContract.ContractType == 1) {
            bonus += 2.45;
            if (this.mRankModel.Edict == 1) {
                bonus += 1.4;
            }
            if (this.mRankModel.EmpireId == 1) {
                bonus += 1.0;
            }
            if (mCharacterModel.hasMilOfficer) {
                bonus += 0.14;
            }
        } else if (this.mContract.ContractType == 4) {
            bonus += 0.45;
            if (this.mRankModel.Rank > 1) {
                bonus += 0.3;
            }
            if (this.mRankModel.EmpireId == 2) {
                bonus += 1.0;
            }
            if (mCharacterModel.hasPoliOfficer) {
                bonus += 0.14;
            }
        } else if (this.mContract.ContractType == 0) {
            bonus += 0.35;
            if (this.mRankModel.Permit == 1) {
                bonus += 0.4;
            }
            if (this.mRankModel.EmpireId == 3) {
                bonus += 1.0;
            }
            if (mCharacterModel.hasMateOfficer) {
                bonus += 0.14;
            }
        }

        // Offer flags add a flat bonus, hard taking precedence over spy.
        if (mOfferHardContracts) {
            bonus += 1.35;
        } else if (mOfferSpyContracts) {
            bonus += 0.85;
        }

        if (this.mContract.EmpireId == 0)
            bonus -= 1.45;

        // Each Removes step raises the multiplier, and it also lengthens the deadline below.
        if (this.mContract.Removes > 0) {
            bonus += this.mContract.Removes / 2;
        }

        // rank with the empire offering the commission
        Cursor rankCursor = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, this.mContract.EmpireId);
        RankModel contractRank;
        if (!rankCursor.isAfterLast())
            contractRank = new RankModel(rankCursor);
        else contractRank = new RankModel(mCharacterModel.Id, (int) this.mContract.EmpireId, 0, 0, 0, 0);
        rankCursor.close();
        bonus += contractRank.Rank / 50;
        bonus += contractRank.Rep / 50;

        // Character level and difficulty also scale the multiplier.
        bonus += mCharacterModel.CharacterLevel() / 4;

        bonus += mCharacterModel.GameDifficult / 3;

        MathUtil.calculate36grid(mGame.RegionId, (int) this.mContract.SectorId);
        double distance = 0.0;
        if (distance == 0.0) {
            // The distance used for pay is the tile-to-tile distance divided by 60, measured in
            // region widths; it uses only the two tile positions, not which regions they lie in.
            distance = MathUtil.distance(
                    new CoordModel(this.mContract.SectorTileX, this.mContract.SectorTileY),
                    new CoordModel(mGame.TileX, mGame.TileY)) / 60.0;
        }
        // Grows with the square of distance; e.g. a 30-tile gap gives 0.5, adding 0.25 / 20 =
        // 0.0125.
        bonus += distance * distance / 20.0;

        // The raw amount lies in 200..2196 before the multiplier, since the three rolls give
        // 0..999, 0..499 and 0..499; e.g. rolls 400, 100 and 300 with bonus 2.0 give (400 + 100 +
        // 300 + 200) * 2.0 = 2000.
        this.mContract.Payment = (int) ((Common.TheDice.nextInt(1000) + Common.TheDice.nextInt(500) + Common.TheDice.nextInt(500) + 200) * bonus);

        //	Ensure that the amount exceeds a minimum threshold

        if (this.mContract.Payment < 500)
            this.mContract.Payment += 450;

        // A further 500 * (1 + distance) is added; e.g. distance 0.5 adds 750.
        this.mContract.Payment = (int) (this.mContract.Payment + 500.00 * (1.00 + distance));

        // The amount returned by distanceWithRegions for the home and target sector positions and
        // both tile positions is added on top.
        this.mContract.Payment = (int) (Common.distanceWithRegions(
            mRegionModelMeta.SectorX,
            mRegionModelMeta.SectorY,
            rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorX,
            rCat.REGION_METADATA[(int) this.mContract.SectorId].SectorY,
            new CoordModel(mGame.TileX, mGame.TileY),
            new CoordModel(this.mContract.SectorTileX, this.mContract.SectorTileY)) + this.mContract.Payment);

        // SectorName is set only on success and is later used in the description text.
        this.mContract.SectorName = getString(mTargetRegionModel.mNameRes);

        // Time allowed to accomplish this task

        this.mContract.LastTurn = (int) (mCharacterModel.Turn + 180 + Common.TheDice.nextInt(1080) + 180.00 * distance);

        // Blockades get 7 extra turns per Removes and espionage 4.
        if (this.mContract.ContractAction == 6)
            this.mContract.LastTurn += (this.mContract.Removes * 7);
        else if (this.mContract.ContractAction == 5)
            this.mContract.LastTurn += (this.mContract.Removes * 4);
        return true;
    }

    /**
     * Wires the five buttons. Accept stores the offer and every other button leaves without
     * storing it, and each one sets KeepMusicOn.
     */
    private void bindButtons() {

        /**
         * Accept commission
         */
        ((Button) findViewById(R.id.contract_accept_button))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The database is connected again before the insert.
                        connectDatabase();

                        // Every field filled by setupJob is stored, including the dock, land and
                        // tile target fields, which keep their ContractModel defaults when the
                        // branch taken did not set them.
                        mDbGameAdapter.createContract(mCharacterModel.Id,
                                mContract.EmpireId,
                                mContract.ContractType,
                                mContract.ContractAction,
                                mContract.Payment,
                                mContract.Removes,
                                (int) mContract.SectorId,
                                mContract.LastTurn,
                                mContract.SectorDockId,
                                mContract.SectorLandId,
                                mContract.SectorTileX,
                                mContract.SectorTileY,
                                mContract.HostileEmpireId);

                        // Taking the job is scored only on accept; the leave paths score a
                        // rejection through saveAndFinish instead.
                        mDbGameAdapter.updateScore_JobTake(mCharacterModel.Id);
                        setResult(RESULT_OK);
                        finish();
                        KeepMusicOn = true;
                    }
                });
        /**
         * Show Cartography region
         */
        ((Button) findViewById(R.id.contract_map_button))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the world map on the contract's target region, passed as the
                        // "regionid" extra; the offer screen stays open underneath.
                        Intent myIntent = new Intent(Contract_Offer.this, WorldMiniMap.class);
                        Bundle b = new Bundle();
                        b.putInt("regionid", (int) mContract.SectorId);
                        myIntent.putExtras(b);
                        KeepMusicOn = true;
                        startActivity(myIntent);
                    }
                });

        /**
         * Show character sheet
         */
        ((Button) findViewById(R.id.sector_menu_status))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the character sheet on top of this screen without passing any
                        // extras.
                        Intent myIntent = new Intent(Contract_Offer.this, StatusMenuCharacterTab.class);
                        KeepMusicOn = true;
                        startActivity(myIntent);
                    }
                });
        /**
         * Cancel button
         */
        ((Button) findViewById(R.id.sector_menu_cancel))
                .setOnClickListener(new View.OnClickListener() {
                    // Cancel is treated the same as reject, so closing the offer counts as a
                    // rejected job.
                    public void onClick(View v) {
                        saveAndFinish();
                        KeepMusicOn = true;
                    }
                });
        /**
         * Reject contract job
         */
        ((Button) findViewById(R.id.contract_reject_button))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        saveAndFinish();
                        KeepMusicOn = true;
                    }
                });
    }


    /**
     * Only the first back key event closes the offer and reports it handled; repeats and other
     * keys go to the parent class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveAndFinish();
            KeepMusicOn = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Shared exit for cancel, reject and back: connects the database, records the rejection in the
     * score, returns RESULT_OK and closes the screen.
     */
    public void saveAndFinish() {

        connectDatabase();
        mDbGameAdapter.updateScore_JobReject(mCharacterModel.Id);
        this.setResult(RESULT_OK);
        this.finish();
        KeepMusicOn = true;
    }
}
