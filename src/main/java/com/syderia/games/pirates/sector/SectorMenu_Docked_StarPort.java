/*
 * Runs the starport screen shown while docked. It sets up the dock's starport from the dock and
 * rumor models in the launching intent, draws prices, shortfalls, a narrative and region blocks
 * from the dock and ship state, and hands each purchase to a trade, ship-sale, upgrade or rename
 * activity started for a result. onActivityResult merges the returned credits, units or models
 * into the shared character, ship and dock fields, writes them through mDbGameAdapter, and calls
 * populateData again. populateData is the one redraw path, so changes to those fields appear only
 * after it runs. The cancel button or back key returns the models to the caller.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.TradeModel;
import com.syderia.games.pirates.models.block.trigger.StarportTrigger;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.utility.GameLogger;

public class SectorMenu_Docked_StarPort extends SectorMenuBase {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. Each value
     * must stay distinct from the others and from the literal 40 tested there, or a result would
     * take the wrong branch.
     */
    protected static final int ACTIVITY_REPAIR_HULL = 0;
    protected static final int ACTIVITY_REPAIR_SOLAR = 1;
    protected static final int ACTIVITY_REPAIR_ENGINE = 2;
    protected static final int ACTIVITY_MILITARY_BASE = 3;
    protected static final int ACTIVITY_STARTRADER = 4;
    protected static final int ACTIVITY_STARTRADER_UPGRADE = 5;

    /**
     * The armor, guns and torpedo codes share the trade branch in onActivityResult with the three
     * repair codes above. All six are handled by reading a TradeModel back from the result.
     */
    protected static final int ACTIVITY_BUY_ARMOR = 6;
    protected static final int ACTIVITY_BUY_GUNS = 7;
    protected static final int ACTIVITY_BUY_TORPS = 8;
    protected static final int ACTIVITY_MILITARY_BASE_RENAME = 9;
    protected static final int ACTIVITY_CONTRACT_OFFER = 10;
    protected static final int ACTIVITY_DRYDOCK = 11;


    /**
     * True while the description scroll is shown in place of the horizontal menu. The description
     * button toggles it, and onKeyDown reads it so that the first back press only collapses the
     * description.
     */
    protected boolean showDetailScroll;
    /**
     * Comes from the intent and may be null. When present, its Type is passed to CreateStarport,
     * and a Type of 2 hides the guns, torpedo and armor rows in populateData.
     */
    private RumorDockModel mRumorDockModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupPageContainer and before any findViewById in
        // populateData or bindButtons, which would otherwise find no views.
        setContentView(R.layout.sector_menu_docked_starport);

        setupPageContainer();

        // The launching intent must carry extras with a SectorDockModel under "dock_model_extra",
        // since mSectorDockModel is used without a null check. The "rumors" entry is optional.
        Bundle extras = getIntent().getExtras();
        mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
        mRumorDockModel = (RumorDockModel) extras.getSerializable("rumors");
        // Both calls pass the same rank, reputation, negotiate and difficulty values and differ
        // only in the rumor type, which falls back to 0 when no rumor came with the intent.
        if (mRumorDockModel != null) {
            mSectorDockModel.CreateStarport(
                    mRankModel.Rep,
                    mRankModel.Rank,
                    mRumorDockModel.Type,
                    mCharacterModel.Negotiate,
                    mCharacterModel.GameDifficult);
        } else {
            mSectorDockModel.CreateStarport(
                    mRankModel.Rep,
                    mRankModel.Rank,
                    0,
                    mCharacterModel.Negotiate,
                    mCharacterModel.GameDifficult);
        }

        // CreateStarport has to run before this, because populateData and the button handlers read
        // the dock's StarPort fields and ship catalog.
        populateData();

        bindButtons();
    }

    /**
     * Wires every click handler once, from onCreate. Handlers read the shared model fields when
     * clicked, not when bound, so they see any models replaced later by onActivityResult.
     */
    private void bindButtons() {

        // Swaps which of the two panes is visible and flips showDetailScroll so that the flag
        // always matches the screen. onKeyDown does the same collapse on back.
        Button quest_desc_button = (Button) this.findViewById(R.id.show_sector_menu_docked_starport_desc);
        quest_desc_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (showDetailScroll) {
                    showDetailScroll = false;
                    ((ScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.GONE);
                    ((HorizontalScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.VISIBLE);
                } else {
                    showDetailScroll = true;
                    ((ScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.VISIBLE);
                    ((HorizontalScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.GONE);
                }
            }
        });

        Button sect_charstatus_button = (Button) findViewById(R.id.sector_menu_status);
        sect_charstatus_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
                // KeepMusicOn is set on every path that moves to another screen of the game,
                // including finish, so the music stays on across these moves.
                KeepMusicOn = true;
                startActivity(myIntent);
            }
        });

        // Leaves through saveAndFinish, which hands the possibly changed dock, ship and character
        // models back to the caller with RESULT_OK.
        Button cancel_button = (Button) findViewById(R.id.sector_menu_cancel);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveAndFinish();
                KeepMusicOn = true;
            }

        });

        // Turns all pending new-ship commissions into catalog entries, redraws so that the
        // commissions row hides and the plans count updates, and then opens the ship picker.
        ImageButton shipyard_trade_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_trade);
        shipyard_trade_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The loop ends because each createShip call decrements StarPortNewShips. For
                // example, 2 pending ships add two catalog entries and leave the count at 0.
                while (mSectorDockModel.StarPortNewShips > 0) {
                    createShip();
                }

                populateData();

                launchShipDesign();
            }

        });

        // Opens the picker on the existing catalog without generating ships. populateData shows
        // this row only when the catalog is not empty.
        ImageButton shipyard_menu_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_trade_menu);
        shipyard_menu_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                launchShipDesign();
            }

        });

        // The upgrade screen gets the dock and rank models. Its result, read under
        // ACTIVITY_STARTRADER_UPGRADE, replaces the ship, character and dock models here.
        ImageButton shipyard_upgrade_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_upgrade);
        shipyard_upgrade_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_StarTrader_Upgrade_Menu.class);
                myIntent.putExtra("dock_model_extra", mSectorDockModel);
                myIntent.putExtra("ranks", mRankModel);
                startActivityForResult(myIntent, ACTIVITY_STARTRADER_UPGRADE);
                KeepMusicOn = true;
            }

        });


        // The hull, solar, engine, armor, torpedo and gun buttons all follow one pattern: build a
        // buy-only TradeModel for the missing units, send it to the exchange trade screen, and
        // apply the returned units and credits in onActivityResult.
        ImageButton hull_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_repair_hull);
        hull_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The shortfall is the gap between maximum and current hull. For example, Hull 70
                // of Hull_Maximum 100 gives 30 units.
                int hull_repair_required = mShipModel.Hull_Maximum - mShipModel.Hull;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                // ResourceInHold starts at 0 and is read back as the number of units bought. The
                // shortfall is passed both as the dock's stock and as the free hold space, and the
                // selling price is 0, so the trade only buys.
                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = hull_repair_required;
                tradeModel.ResourceTraded = getString(R.string.patching_and_hull_repair);
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                // Each purchase type carries its own fixed ResourceTradedId: 18 hull, 16 solar, 17
                // engine, 15 armor, 14 torpedoes and 13 guns.
                tradeModel.ResourceTradedId = 18;
                tradeModel.HoldEmptyUnits = hull_repair_required;
                // Unit price is a base cost scaled by StarPortScore and truncated by the int cast.
                // With a score of 1.25 a hull unit costs 1875. populateData shows the same
                // expression on the hull price label, so the two must change together.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (1500 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                startActivityForResult(myIntent, ACTIVITY_REPAIR_HULL);
                KeepMusicOn = true;
            }

        });


        // Same pattern as the hull button, for the gap between Solar_Maximum and Solar.
        ImageButton solar_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_repair_solar);
        solar_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int solar_repair_required = mShipModel.Solar_Maximum - mShipModel.Solar;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = solar_repair_required;
                tradeModel.ResourceTraded = getString(R.string.new_solar_sails);
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                tradeModel.ResourceTradedId = 16;
                tradeModel.HoldEmptyUnits = solar_repair_required;
                // The base cost of 200 matches the solar price label in populateData. With a score
                // of 1.25 a unit costs 250.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (200 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                startActivityForResult(myIntent, ACTIVITY_REPAIR_SOLAR);
                KeepMusicOn = true;
            }

        });


        // Same pattern for the gap between Engines_Maximum and Engines.
        ImageButton engine_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_repair_engine);
        engine_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int engine_repair_required = mShipModel.Engines_Maximum - mShipModel.Engines;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = engine_repair_required;
                tradeModel.ResourceTraded = getString(R.string.reactor_repairs);
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.ResourceTradedId = 17;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                tradeModel.HoldEmptyUnits = engine_repair_required;
                // The base cost of 900 matches the engine price label in populateData. With a
                // score of 1.25 the truncated cost is 1125.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (900 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                startActivityForResult(myIntent, ACTIVITY_REPAIR_ENGINE);
                KeepMusicOn = true;
            }

        });

        // Same pattern for the gap between Armor_Maximum and Armor. This row is hidden in
        // populateData when no repairs remain or when a type 2 rumor is active.
        ImageButton starport_armor_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_armor);
        starport_armor_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int repair_required = mShipModel.Armor_Maximum - mShipModel.Armor;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = repair_required;
                tradeModel.ResourceTraded = getString(R.string.prow_armor_mounting);
                tradeModel.ResourceTradedId = 15;
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                tradeModel.HoldEmptyUnits = repair_required;
                // The base cost of 1350 matches the armor price label set in populateData.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (1350 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                KeepMusicOn = true;
                startActivityForResult(myIntent, ACTIVITY_BUY_ARMOR);
            }

        });

        // Same pattern for the missing torpedoes. Its availability comes from
        // StarPortTorpsRemaining, not from StarPortRepairs.
        ImageButton starport_torps_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_torps);
        starport_torps_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int repair_required = mShipModel.Torpedos_Maximum - mShipModel.Torpedos;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = repair_required;
                tradeModel.ResourceTraded = getString(R.string.hypersonic_hunter_killer_torps);
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.ResourceTradedId = 14;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                tradeModel.HoldEmptyUnits = repair_required;
                // Torpedoes are the dearest item here at 2700 per unit before scaling. With a
                // score of 1.25 a unit costs 3375.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (2700 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                KeepMusicOn = true;
                startActivityForResult(myIntent, ACTIVITY_BUY_TORPS);
            }

        });

        // Same pattern for the missing guns. Availability is counted against StarPortRepairs.
        ImageButton starport_gun_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_guns);
        starport_gun_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int repair_required = mShipModel.Guns_Maximum - mShipModel.Guns;

                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_Exchange_Trade.class);

                TradeModel tradeModel = new TradeModel();
                tradeModel.CharacterCredits = mCharacterModel.Credits;
                tradeModel.ResourceInHold = 0;
                tradeModel.ResourceInDock = repair_required;
                tradeModel.ResourceTraded = getString(R.string.barrage_guns_shells);
                tradeModel.SectorTypeId = mRegionModelMeta.SectorTypeId;
                tradeModel.ResourceTradedId = 13;
                tradeModel.EmpireId = mSectorDockModel.EmpireId;
                tradeModel.HoldEmptyUnits = repair_required;
                // The base cost is 2000 per unit, scaled and truncated like the others.
                // populateData does not set a price label for guns.
                tradeModel.CostPerUnitForCharacterToBuy = (int) (2000 * mSectorDockModel.StarPortScore);
                tradeModel.PricePerUnitForCharacterToSell = 0;
                tradeModel.TradeLocation = mSectorDockModel.ExchangeName;
                tradeModel.TradeTurn = mCharacterModel.Turn;

                myIntent.putExtra("trade_model_extra", tradeModel);

                startActivityForResult(myIntent, ACTIVITY_BUY_GUNS);
                KeepMusicOn = true;
            }

        });


        // The rename screen gets only the dock model. Its result replaces the ship, character and
        // dock models in onActivityResult.
        ImageButton starport_rename_button = (ImageButton) findViewById(R.id.sector_menu_docked_shipyard_rename);
        starport_rename_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_StarPort_Rename.class);
                myIntent.putExtra("dock_model_extra", mSectorDockModel);
                startActivityForResult(myIntent, ACTIVITY_MILITARY_BASE_RENAME);
                KeepMusicOn = true;
            }

        });


    }

    /**
     * Builds a dialog from the display names of the ships in StarPortShipCatalog, in catalog
     * order. The chosen index picks the same catalog entry to send to the ship-sale screen.
     */
    protected void launchShipDesign() {
        String[] items;
        items = new String[mSectorDockModel.StarPortShipCatalog.size()];

        int i = 0;
        // Names are copied in iteration order so that items[i] matches StarPortShipCatalog.get(i)
        // in the click handler below.
        for (ShipModel nextShip : mSectorDockModel.StarPortShipCatalog) {
            items[i] = nextShip.ShipDisplayName;
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_a_bid);
        // The handler reads the catalog again at click time. If the catalog changed while the
        // dialog was open, the index could point to a different ship.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {

                Intent myIntent = new Intent(SectorMenu_Docked_StarPort.this, SectorMenu_Docked_StarTrader.class);
                myIntent.putExtra("dock_model_extra", mSectorDockModel);
                myIntent.putExtra("ship2_model_extra", mSectorDockModel.StarPortShipCatalog.get(index));
                myIntent.putExtra("ranks", mRankModel);
                SectorMenu_Docked_StarPort.this.startActivityForResult(myIntent, ACTIVITY_STARTRADER);

                KeepMusicOn = true;
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Generates one sale ship through a fresh RuleModel, adds it to the dock's catalog and uses up
     * one pending commission. Callers loop until StarPortNewShips reaches 0.
     */
    private void createShip() {
        RuleModel mGameModel = new RuleModel();
        // This works out to Rank + Edict + 2, and any value above 4 becomes 5. For example, Rank 1
        // and Edict 0 give 3, and Rank 3 and Edict 1 give 6, which is capped to 5. The value must
        // be positive, because Random.nextInt rejects a bound of zero or less.
        int max_ship = mRankModel.Rank + 3 + mRankModel.Edict - 1;
        if (max_ship > 4)
            max_ship = 5;

        // The ship class is drawn from 0 to max_ship - 1. The last argument combines the
        // character's level with its rank.
        mGameModel.GenerateEnemyShip(Common.TheDice.nextInt(max_ship),
                mRegionModel,
                false,
                mCharacterModel.GameDifficult,
                mCharacterModel.CharacterGameLevel() + mRankModel.Rank);

        // The ship is taken from TurnCombatShip, the field GenerateEnemyShip leaves its result in,
        // and is added to the dock model. That dock model is what saveAndFinish and the ship-sale
        // intent pass on.
        ShipModel mSaleShipModel = mGameModel.TurnCombatShip;
        mSectorDockModel.StarPortShipCatalog.add(mSaleShipModel);

        // The decrement ends the caller's while loop and hides the commissions row on the next
        // populateData.
        mSectorDockModel.StarPortNewShips--;
    }

    /**
     * Redraws the whole screen from mCharacterModel, mShipModel, mSectorDockModel and
     * mRumorDockModel: the header, the ship status, the repair rows and prices, the narrative text
     * and the region blocks. It runs after onCreate, after generating ships, and after each OK
     * result.
     */
    @Override
    protected void populateData() {
        ((TextView) this.findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((ImageView) this.findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));

        ((TextView) this.findViewById(R.id.status_display_character_bank)).setText(Common.CalculateSpaceCurrency(mCharacterModel.Credits));

        ((TextView) this.findViewById(R.id.status_display_ship_status)).setText(
                mShipModel.Crew + " of " + mShipModel.Crew_Maximum + "\n" +
                        mShipModel.ShipMorale + " (" + MessageModel.CrewMoraleNames[mShipModel.ShipMorale] + ")"
        );

        // These shortfalls drive both the "Need" labels and the hide rules below. A stat at its
        // maximum gives 0 and hides its row.
        int hull_repair_required = mShipModel.Hull_Maximum - mShipModel.Hull;
        int engine_repair_required = mShipModel.Engines_Maximum - mShipModel.Engines;
        int solar_repair_required = mShipModel.Solar_Maximum - mShipModel.Solar;

        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_solar_need)).setText("Need: " + Integer.toString(solar_repair_required));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_engine_need)).setText("Need: " + Integer.toString(engine_repair_required));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_hull_need)).setText("Need: " + Integer.toString(hull_repair_required));

        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_solar_avail)).setText("Avail: " + Integer.toString(mSectorDockModel.StarPortRepairs));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_engine_avail)).setText("Avail: " + Integer.toString(mSectorDockModel.StarPortRepairs));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_hull_avail)).setText("Avail: " + Integer.toString(mSectorDockModel.StarPortRepairs));

        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_hull_buy)).setText(Common.CalculateSpaceCurrency((int) (1500 * mSectorDockModel.StarPortScore)));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_engine_buy)).setText(Common.CalculateSpaceCurrency((int) (900 * mSectorDockModel.StarPortScore)));
        ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_solar_buy)).setText(Common.CalculateSpaceCurrency((int) (200 * mSectorDockModel.StarPortScore)));

        // The narrative grows in a fixed order of paragraphs. Each later String.format needs its
        // string resource's placeholders to match the arguments passed.
        StringBuilder desc = new StringBuilder(String.format(getString(R.string.the_starport_at_s_is_a_huge_district_and_to_the_novice_traveler), mSectorDockModel.DisplayName));

        // Paragraphs about needed repairs appear only while at least one repair is available, even
        // if the ship is damaged.
        if (mSectorDockModel.StarPortRepairs > 0) {
            desc.append(String.format("\n\n" + getString(R.string.there_are_d_repairs_or_reloads_available_at_the_starport), mSectorDockModel.StarPortRepairs));

            if (hull_repair_required > 0)
                desc.append("\n\n" + getString(R.string.your_ship_s_hull_is_in_need_of_patching_and_repair));
            if (engine_repair_required > 0)
                desc.append("\n\n" + getString(R.string.your_ship_s_engines_are_in_need_of_repairs_a_ship_s_engines_are_critical_for_close_range_maneuvering_and_gun_accuracy));
            if (solar_repair_required > 0)
                desc.append("\n\n" + getString(R.string.your_ship_s_solar_sails_are_in_need_of_repairs_a_ship_s_solar));

        }
        if (mSectorDockModel.StarPortUpgrades > 0) {
            desc.append(String.format("\n\n" + getString(R.string.you_learn_that_there_are_d_upgrades_available_from_the_outfits_operating_at_the), mSectorDockModel.StarPortUpgrades));
        }

        if (mSectorDockModel.StarPortNewShips > 0) {
            desc.append(String.format("\n\n" + getString(R.string.you_learn_that_there_are_d_new_ships_being_held_for_auction_at_the_starport), mSectorDockModel.StarPortNewShips));
        }

        // This format passes four counts in the order upgrades, new ships, repairs and torpedoes,
        // so the resource's placeholders must follow that order.
        desc.append(String.format("\n\n" + getString(R.string.after_finding_the_officer_militant_you_are_informed),
                mSectorDockModel.StarPortUpgrades,
                mSectorDockModel.StarPortNewShips,
                mSectorDockModel.StarPortRepairs,
                mSectorDockModel.StarPortTorpsRemaining));

        // A repair row is shown only when the ship needs at least one unit and the dock has at
        // least one repair left. Both an else that sets VISIBLE and an if that sets GONE are
        // present, so the row follows the current state on every refresh.
        if (engine_repair_required == 0 || mSectorDockModel.StarPortRepairs < 1)
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_engine_a)).setVisibility(View.GONE);
        else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_engine_a)).setVisibility(View.VISIBLE);

        if (hull_repair_required == 0 || mSectorDockModel.StarPortRepairs < 1)
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_hull_a)).setVisibility(View.GONE);
        else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_hull_a)).setVisibility(View.VISIBLE);

        if (solar_repair_required == 0 || mSectorDockModel.StarPortRepairs < 1)
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_solar_a)).setVisibility(View.GONE);
        else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_repair_solar_a)).setVisibility(View.VISIBLE);

        // The commissions row counts ships not yet generated. The plans row further down counts
        // ships already in the catalog, and both can be visible at once.
        if (mSectorDockModel.StarPortNewShips > 0) {
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_trade_a)).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_trade_a_txt)).setText(mSectorDockModel.StarPortNewShips + " Commissions");
        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_trade_a)).setVisibility(View.GONE);

        if (mSectorDockModel.StarPortUpgrades > 0) {
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_upgrade_a)).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_upgrade_txt)).setText("");
        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_upgrade_a)).setVisibility(View.GONE);


        // The catalog only grows in this class, through createShip, so once this row appears it
        // stays visible for the rest of the activity.
        if (mSectorDockModel.StarPortShipCatalog.size() > 0) {
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_trade_menu_a)).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_trade_menu_a_txt)).setText(mSectorDockModel.StarPortShipCatalog.size() + " Plans");

        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_trade_menu_a)).setVisibility(View.GONE);

        // A type 2 rumor closes the guns, torpedo and armor counters
        if (mRumorDockModel != null && mRumorDockModel.Type == 2) {
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_guns_a)).setVisibility(View.GONE);
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_torps_a)).setVisibility(View.GONE);
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_armor_a)).setVisibility(View.GONE);

            desc.append("\n\nOther sailors in port tip off the Captain -- there has been a " + mRumorDockModel.GenerateDescription());

        }

        // The paragraph about the military base always follows any rumor text, whatever the dock's
        // counts.
        desc.append(String.format(getString(R.string.the_military_base_within_the_starport_at_s_is_a_small), mSectorDockModel.DisplayName));

        desc.append(String.format("\n\n" + getString(R.string.as_a_ranking_officer_you_are_quickly_approached_by_the_officer_militant), mSectorDockModel.StarPortRepairs, mSectorDockModel.StarPortTorpsRemaining));

        // The armor, guns and torpedo branches only ever hide their rows and never make them
        // visible again. A row hidden on one refresh, by these checks or by the rumor above, stays
        // hidden on later refreshes of the same activity.
        if (mShipModel.Armor != mShipModel.Armor_Maximum && mSectorDockModel.StarPortRepairs != 0) {
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_repair_armor_buy)).setText(Common.CalculateSpaceCurrency((int) (1350 * mSectorDockModel.StarPortScore)));
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_armor_need)).setText("Need: " + (mShipModel.Armor_Maximum - mShipModel.Armor));
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_armor_sale)).setText("Avail: " + mSectorDockModel.StarPortRepairs);
        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_armor_a)).setVisibility(View.GONE);

        // Guns need StarPortRepairs of at least 1. Armor, above, uses a non-zero test on the same
        // counter.
        if (mShipModel.Guns != mShipModel.Guns_Maximum && mSectorDockModel.StarPortRepairs >= 1) {
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_guns_need)).setText("Need: " + (mShipModel.Guns_Maximum - mShipModel.Guns));
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_guns_sale)).setText("Avail: " + mSectorDockModel.StarPortRepairs);
        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_guns_a)).setVisibility(View.GONE);

        // Torpedoes are checked against their own StarPortTorpsRemaining stock, which the torpedo
        // result branch decrements.
        if (mShipModel.Torpedos != mShipModel.Torpedos_Maximum && mSectorDockModel.StarPortTorpsRemaining >= 1) {
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_torps_need)).setText("Need: " + (mShipModel.Torpedos_Maximum - mShipModel.Torpedos));
            ((TextView) this.findViewById(R.id.sector_menu_docked_shipyard_torps_sale)).setText("Avail: " + mSectorDockModel.StarPortTorpsRemaining);
        } else
            ((LinearLayout) this.findViewById(R.id.sector_menu_docked_shipyard_torps_a)).setVisibility(View.GONE);


        ((TextView) this.findViewById(R.id.sector_menu_docked_starport_desc)).setText(desc.toString());


        lazyLoadItems();

        // Setup loadable items
        LayoutInflater factory = getLayoutInflater();
        // The container is emptied first so that repeated populateData calls rebuild the block
        // buttons instead of adding duplicates.
        LinearLayout viewLayoutContainer = (LinearLayout) findViewById(R.id.sector_menu_docked_blocks);
        viewLayoutContainer.removeAllViews();
        // Go through each block and build a button for it and add it to the layout
        Cursor regionBlocks = mDbGameAdapter.readGameBlocksByRegion(mGame.RegionId);
        // moveToFirst returns false for an empty result, which skips the loop. The cursor is still
        // closed after the if.
        if (regionBlocks.moveToFirst()) {
            while (!regionBlocks.isAfterLast()) {
                // Column 0 of each row is the key into mBlocks.myBlockModels. A key with no entry
                // yields null, and the log line below would then throw.
                final BlockModel activeBlock = mBlocks.myBlockModels.get(regionBlocks.getInt(0));
                GameLogger.PerformLog(activeBlock.toString());
                // A block is shown only when its trigger is a StarportTrigger whose id equals this
                // dock's Id, and only when its precondition passes against the current states,
                // items and reputation.
                if (activeBlock.mTrigger instanceof StarportTrigger && activeBlock.mTrigger.id == mSectorDockModel.Id) {
                    if (activeBlock.mPrecondition.evalPreCond(mStates, mGame, mGame.ItemsArray, mRankModel.Rep, mDbGameAdapter)) {
                        LinearLayout itemLayout;
                        itemLayout = (LinearLayout) factory.inflate(R.layout.sector_menu_docked_item, null);

                        // Wrap the block name onto several lines
                        StringBuilder title = new StringBuilder(activeBlock.Name);
                        // Wraps the title by turning into a newline the first space found at least
                        // 10 characters past the last break. For example, "Old Merchant Guild
                        // Hall" becomes "Old Merchant\nGuild Hall", because the search from index
                        // 10 finds the space at 12 and the next search, from 22, finds none.
                        int i = 0;
                        while ((i = title.indexOf(" ", i + 10)) != -1) {
                            title.replace(i, i + 1, "\n");
                        }
                        ((TextView) itemLayout.findViewById(R.id.dock_item_title)).setText(title.toString());
                        ((TextView) itemLayout.findViewById(R.id.dock_item_txt)).setText("");

                        ImageButton itemButton;
                        itemButton = (ImageButton) itemLayout.findViewById(R.id.dock_item_button);
                        // A non-zero move_char is used directly as a drawable id for the icon. 0
                        // falls back to the recruit_sailors image.
                        if (activeBlock.mPostcondition.move_char != 0) {
                            itemButton.setImageBitmap(mImageManager.getBitmap(SectorMenu_Docked_StarPort.this, activeBlock.mPostcondition.move_char));
                        } else {
                            itemButton.setImageBitmap(mImageManager.getBitmap(SectorMenu_Docked_StarPort.this, R.drawable.recruit_sailors));
                        }
                        // activeBlock is final so that each button's listener keeps its own block.
                        // processBlock gets the reputation value at the time of the click.
                        itemButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                GameLogger.PerformLog("ACTIVE BLOCK: " + activeBlock.toString());
                                processBlock(mRankModel.Rep, activeBlock);
                            }

                        });
                        viewLayoutContainer.addView(itemLayout);
                    }
                }
                regionBlocks.moveToNext();
            }
        }
        // The cursor is closed once every row has been read, whether or not any rows were present.
        regionBlocks.close();

    }

    /**
     * Gathers the required objects to return back to the main menu and sends the
     * user back to that menu
     */
    private void saveAndFinish() {
        // The extras use the same "dock_model_extra", "ship_model_extra" and
        // "character_model_extra" keys that this class reads from its own child results, so the
        // caller gets the current models.
        Bundle bundle = new Bundle();

        bundle.putSerializable("dock_model_extra", mSectorDockModel);
        bundle.putSerializable("ship_model_extra", mShipModel);
        bundle.putSerializable("character_model_extra", mCharacterModel);

        Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        // The result must be set before finish so that the caller's onActivityResult receives
        // RESULT_OK with these extras.
        setResult(RESULT_OK, mIntent);
        finish();
        KeepMusicOn = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // A repeat count of 0 reacts only to the first event of a held back key, so holding the
        // key does not collapse and then leave in one press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The first back press while the description is open only collapses it. A back press
            // with the menu showing saves and leaves.
            if (showDetailScroll) {
                showDetailScroll = false;
                ((ScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_desc_container)).setVisibility(View.GONE);
                ((HorizontalScrollView) SectorMenu_Docked_StarPort.this.findViewById(R.id.sector_menu_docked_starport_menu)).setVisibility(View.VISIBLE);
                result = true;
            } else {
                saveAndFinish();
                KeepMusicOn = true;
                result = true;
            }
        } else {
            // Every key other than a first back press goes to the default handling.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Handles results from every child activity started here. Results that are not RESULT_OK, and
     * unknown request codes, leave the state unchanged and do not redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch handles the six trade-screen codes. Each one returns a TradeModel whose
        // CharacterCredits is the balance after the purchase and whose ResourceInHold is the
        // number of units bought.
        if (resultCode == RESULT_OK && (requestCode == ACTIVITY_REPAIR_SOLAR || requestCode == ACTIVITY_REPAIR_HULL || requestCode == ACTIVITY_REPAIR_ENGINE || requestCode == ACTIVITY_BUY_ARMOR || requestCode == ACTIVITY_BUY_GUNS || requestCode == ACTIVITY_BUY_TORPS)) {


            // connectGame runs before the first mDbGameAdapter write in this branch.
            connectGame();

            Bundle extras = data.getExtras();
            TradeModel rTradeModel = (TradeModel) extras.getSerializable("trade_model_extra");

            // Credits are applied in memory and in the database before the switch, for all six
            // trade codes.
            mCharacterModel.Credits = rTradeModel.CharacterCredits;
            mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, rTradeModel.CharacterCredits);

            // Each stat above its maximum is trimmed to it. This runs before the switch adds the
            // bought units.
            if (mShipModel.Armor > mShipModel.Armor_Maximum)
                mShipModel.Armor = mShipModel.Armor_Maximum;
            if (mShipModel.Hull > mShipModel.Hull_Maximum)
                mShipModel.Hull = mShipModel.Hull_Maximum;
            if (mShipModel.Solar > mShipModel.Solar_Maximum)
                mShipModel.Solar = mShipModel.Solar_Maximum;
            if (mShipModel.Engines > mShipModel.Engines_Maximum)
                mShipModel.Engines = mShipModel.Engines_Maximum;
            if (mShipModel.Guns > mShipModel.Guns_Maximum)
                mShipModel.Guns = mShipModel.Guns_Maximum;
            if (mShipModel.Torpedos > mShipModel.Torpedos_Maximum)
                mShipModel.Torpedos = mShipModel.Torpedos_Maximum;
            if (mShipModel.Crew > mShipModel.Crew_Maximum)
                mShipModel.Crew = mShipModel.Crew_Maximum;

            // Each case adds the bought units to one stat, uses up one repair or torpedo stock
            // only when at least one unit was bought, and persists the ship's combat stats. The
            // repair cases also advance the turn by a random amount.
            switch (requestCode) {
                case ACTIVITY_REPAIR_SOLAR:
                    // Buying 0 units leaves Solar unchanged, but the turn may still advance below.
                    mShipModel.Solar += rTradeModel.ResourceInHold;
                    // nextInt(3) adds 0 to 2 turns for solar repairs. The engine and hull cases
                    // use nextInt(8), which adds 0 to 7 turns.
                    mCharacterModel.Turn += Common.TheDice.nextInt(3);
                    mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
                    // One repair is used per purchase, not per unit. Buying 12 solar units and
                    // buying 1 unit each lower StarPortRepairs by 1.
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortRepairs--;

                    // The three repair cases write through mShipModel.Id. The armor, gun and
                    // torpedo cases write through mCharacterModel.ShipID.
                    mDbGameAdapter.updateShip_Combat(
                            mShipModel.Id,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    break;
                case ACTIVITY_REPAIR_ENGINE:
                    mShipModel.Engines += rTradeModel.ResourceInHold;
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortRepairs--;
                    mCharacterModel.Turn += Common.TheDice.nextInt(8);
                    mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
                    mDbGameAdapter.updateShip_Combat(
                            mShipModel.Id,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    break;
                case ACTIVITY_REPAIR_HULL:
                    mShipModel.Hull += rTradeModel.ResourceInHold;
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortRepairs--;
                    mCharacterModel.Turn += Common.TheDice.nextInt(8);
                    mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id, mCharacterModel.Turn);
                    mDbGameAdapter.updateShip_Combat(
                            mShipModel.Id,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    break;
                // Buy cases set and persist credits again with the same value already applied
                // before the switch, then add units and persist the ship.
                case ACTIVITY_BUY_ARMOR:
                    mCharacterModel.Credits = rTradeModel.CharacterCredits;
                    mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, rTradeModel.CharacterCredits);
                    mShipModel.Armor += rTradeModel.ResourceInHold;
                    mDbGameAdapter.updateShip_Combat(
                            mCharacterModel.ShipID,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    // Armor and guns draw from the shared StarPortRepairs pool, the same pool the
                    // hull, solar and engine repairs use.
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortRepairs--;
                    break;
                case ACTIVITY_BUY_GUNS:
                    mCharacterModel.Credits = rTradeModel.CharacterCredits;
                    mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, rTradeModel.CharacterCredits);
                    mShipModel.Guns += rTradeModel.ResourceInHold;
                    mDbGameAdapter.updateShip_Combat(
                            mCharacterModel.ShipID,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortRepairs--;

                    break;
                case ACTIVITY_BUY_TORPS:
                    mCharacterModel.Credits = rTradeModel.CharacterCredits;
                    mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, rTradeModel.CharacterCredits);
                    mShipModel.Torpedos += rTradeModel.ResourceInHold;
                    mDbGameAdapter.updateShip_Combat(
                            mCharacterModel.ShipID,
                            mShipModel.Hull,
                            mShipModel.Armor,
                            mShipModel.Engines,
                            mShipModel.Solar,
                            mShipModel.Crew,
                            mShipModel.Guns,
                            mShipModel.Torpedos,
                            mShipModel.Hold_Weapons);
                    // Torpedo purchases use their own stock, so they do not affect the repair
                    // count shown on the other rows.
                    if (rTradeModel.ResourceInHold > 0)
                        mSectorDockModel.StarPortTorpsRemaining--;

                    break;
            }

            // Redraws so that the new shortfalls, credits and stock counts update labels and row
            // visibility.
            populateData();

        } else if (resultCode == RESULT_OK && requestCode == 40) {
            // Reconnect to the game and refresh the view
            connectGame();

            // This branch handles the base, rename, ship-sale and upgrade codes, whose result
            // intents must carry a "dock_model_extra".
            populateData();
        } else if (resultCode == RESULT_OK && (requestCode == ACTIVITY_MILITARY_BASE || requestCode == ACTIVITY_MILITARY_BASE_RENAME || requestCode == ACTIVITY_STARTRADER || requestCode == ACTIVITY_STARTRADER_UPGRADE)) {
            Bundle extras = data.getExtras();

            // Only the upgrade and rename results replace the ship and character models. The
            // ship-sale and base results replace only the dock model.
            switch (requestCode) {
                case ACTIVITY_STARTRADER_UPGRADE:
                    mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
                    mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");
                    break;
                case ACTIVITY_MILITARY_BASE_RENAME:
                    mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
                    mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");
                    break;
            }

            // The returned dock model replaces the current one for all four codes, so catalog and
            // stock changes made by the child screen carry over.
            mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");

            // Here connectGame runs after the models are taken from the extras and before the
            // redraw.
            connectGame();

            populateData();

        }

    }

}
