package com.syderia.games.pirates.sector;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.QaShots;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class QaSectorShots {

    static void shot(ActivityController<?> c, String name) {
        QaShots.shot(c.get(), name);
    }

    @org.junit.Before
    public void hook() {
        new QaShots().hookErr();
    }

    @Test
    public void docks() {
        PortGame.newGame();
        StarTraderDbAdapter db = PortGame.db();
        GameCharacterModel captain = PortGame.character(db);
        db.updateCharacterCredits(captain.Id, 10000000);
        db.updateCharacter_UpdateHealth(1L, 5);
        db.close();

        ActivityController<SectorMenu_Docked> docked = PortGame.dock(PortGame.DOCK);
        shot(docked, "SectorMenu_Docked");
        // hall
        PortGame.click(docked.get(), R.id.sector_menu_docked_hall);
        ActivityController<SectorMenu_Docked_Hall> hall = PortGame.next(docked, SectorMenu_Docked_Hall.class);
        shot(hall, "Hall");
        PortGame.click(hall.get(), R.id.sector_menu_docked_hall_contracts);
        ActivityController<Contract_Offer> offer = PortGame.next(hall, Contract_Offer.class);
        shot(offer, "Contract_Offer");
        PortGame.click(offer.get(), R.id.sector_menu_cancel);
        PortGame.back(offer, hall);
        PortGame.click(hall.get(), R.id.sector_menu_docked_hall_rumors);
        ActivityController<Rumor_Offer> rumor = PortGame.next(hall, Rumor_Offer.class);
        shot(rumor, "Rumor_Offer");
        PortGame.click(rumor.get(), R.id.sector_menu_cancel);
        PortGame.back(rumor, hall);
        PortGame.lastStarted(hall.get());
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            hall.get().rollEncounterChance();
            started = PortGame.lastStarted(hall.get());
        }
        ActivityController<EncounterMediator> enc = PortGame.next(hall, started, EncounterMediator.class);
        shot(enc, "EncounterMediator_tavern");
        enc.get().clickMoveA(null);
        shot(enc, "EncounterMediator_tavern_result");
        enc.get().completeResult(null);
        if (enc.get().isFinishing()) PortGame.back(enc, hall);
        PortGame.click(hall.get(), R.id.sector_menu_cancel);
        PortGame.back(hall, docked);

        // prince
        PortGame.click(docked.get(), R.id.sector_menu_docked_prince);
        ActivityController<SectorMenu_Docked_Prince> castle = PortGame.next(docked, SectorMenu_Docked_Prince.class);
        shot(castle, "Prince");
        PortGame.click(castle.get(), R.id.sector_menu_docked_hall_doctor);
        ActivityController<SectorMenu_Docked_Hall_Doctor> doctor = PortGame.next(castle, SectorMenu_Docked_Hall_Doctor.class);
        shot(doctor, "Hall_Doctor");
        PortGame.click(doctor.get(), R.id.sector_menu_cancel);
        PortGame.back(doctor, castle);
        PortGame.click(castle.get(), R.id.sector_menu_docked_prince_records);
        ActivityController<SectorMenu_Docked_Prince_Records> records = PortGame.next(castle, SectorMenu_Docked_Prince_Records.class);
        shot(records, "Prince_Records");
        PortGame.click(records.get(), R.id.sector_menu_cancel);
        PortGame.back(records, castle);
        PortGame.click(castle.get(), R.id.sector_menu_cancel);
        PortGame.back(castle, docked);

        // star port
        PortGame.click(docked.get(), R.id.sector_menu_docked_shipyard);
        ActivityController<SectorMenu_Docked_StarPort> port = PortGame.next(docked, SectorMenu_Docked_StarPort.class);
        shot(port, "StarPort");
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_rename);
        ActivityController<SectorMenu_Docked_StarPort_Rename> rename = PortGame.next(port, SectorMenu_Docked_StarPort_Rename.class);
        shot(rename, "StarPort_Rename");
        PortGame.click(rename.get(), R.id.sector_menu_cancel);
        PortGame.back(rename, port);
        LinearLayout blocks = (LinearLayout) port.get().findViewById(R.id.sector_menu_docked_blocks);
        if (blocks.getChildCount() > 0) {
            blocks.getChildAt(0).findViewById(R.id.dock_item_button).performClick();
            ActivityController<Officer_Offer> off = PortGame.next(port, Officer_Offer.class);
            shot(off, "Officer_Offer");
            PortGame.click(off.get(), R.id.sector_menu_cancel);
            PortGame.back(off, port);
        }
        PortGame.click(port.get(), R.id.sector_menu_cancel);
        PortGame.back(port, docked);

        // exchange
        PortGame.click(docked.get(), R.id.sector_menu_docked_exchange);
        ActivityController<SectorMenu_Docked_Exchange> ex = PortGame.next(docked, SectorMenu_Docked_Exchange.class);
        shot(ex, "Exchange");
        LinearLayout goods = (LinearLayout) ex.get().findViewById(R.id.sector_menu_docked_blocks);
        goods.getChildAt(0).findViewById(R.id.dock_item_button).performClick();
        ActivityController<SectorMenu_Docked_Exchange_Trade> trade = PortGame.next(ex, SectorMenu_Docked_Exchange_Trade.class);
        shot(trade, "Exchange_Trade");
    }

    ActivityController<SectorMenu_Docked_StarPort> port(int type) {
        PortGame.newGame();
        StarTraderDbAdapter db = PortGame.db();
        GameCharacterModel captain = PortGame.character(db);
        db.createEvent_Dock(PortGame.DOCK, captain.Id, type, captain.Turn, captain.Turn + 100, 0);
        db.updateCharacterCredits(captain.Id, 10000000);
        db.close();
        ActivityController<SectorMenu_Docked> docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_shipyard);
        ActivityController<SectorMenu_Docked_StarPort> port = PortGame.next(docked, SectorMenu_Docked_StarPort.class);
        shot(port, "StarPort_" + type);
        return port;
    }

    @Test
    public void trader() {
        ActivityController<SectorMenu_Docked_StarPort> port = port(RumorDockModel.EVENT_TYPE_DOCK_STARTRADERS);
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_trade);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ActivityController<SectorMenu_Docked_StarTrader> trader = PortGame.next(port, SectorMenu_Docked_StarTrader.class);
        shot(trader, "StarTrader");
    }

    @Test
    public void upgrades() {
        ActivityController<SectorMenu_Docked_StarPort> port = port(RumorDockModel.EVENT_TYPE_DOCK_STAR_UPGRADES);
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_upgrade);
        ActivityController<SectorMenu_Docked_StarTrader_Upgrade_Menu> menu = PortGame.next(port, SectorMenu_Docked_StarTrader_Upgrade_Menu.class);
        shot(menu, "StarTrader_Upgrade_Menu");
        LinearLayout offers = (LinearLayout) menu.get().findViewById(R.id.sector_menu_docked_shipyard_upgrade_list);
        offers.getChildAt(0).performClick();
        ActivityController<SectorMenu_Docked_StarTrader_Upgrade> upgrade = PortGame.next(menu, SectorMenu_Docked_StarTrader_Upgrade.class);
        shot(upgrade, "StarTrader_Upgrade");
        PortGame.click(upgrade.get(), R.id.sector_menu_cancel);
        PortGame.back(upgrade, menu);
        PortGame.click(menu.get(), R.id.sector_menu_cancel);
        PortGame.back(menu, port);
    }

    @Test
    public void lands() {
        PortGame.newGame();
        StarTraderDbAdapter db = PortGame.db();
        ShipModel ship = PortGame.ship(db);
        db.updateShip_Combat(ship.Id, ship.Hull, ship.Armor, 2, 2, ship.Crew, ship.Guns, ship.Torpedos, ship.Hold_Weapons);
        db.close();
        ActivityController<SectorMenu_Landed> landed = IslandGame.land(IslandGame.LAND);
        shot(landed, "SectorMenu_Landed");
        PortGame.click(landed.get(), R.id.sector_menu_landed_repair);
        ActivityController<SectorMenu_Landed_Repairs> repairs = PortGame.next(landed, SectorMenu_Landed_Repairs.class);
        shot(repairs, "Repairs");
        PortGame.click(repairs.get(), R.id.sector_landed_repairs_button);
        shot(repairs, "Repairs_done");
        PortGame.click(repairs.get(), R.id.sector_menu_cancel);
        PortGame.back(repairs, landed);
        PortGame.click(landed.get(), R.id.sector_menu_landed_explore);
        ActivityController<SectorMenu_Landed_Explore> explore = PortGame.next(landed, SectorMenu_Landed_Explore.class);
        shot(explore, "Explore");
        PortGame.click(explore.get(), R.id.sector_landed_expedition_button);
        shot(explore, "Explore_done");
        PortGame.click(explore.get(), R.id.sector_menu_cancel);
        PortGame.back(explore, landed);
        PortGame.click(landed.get(), R.id.sector_menu_landed_gather);
        ActivityController<SectorMenu_Landed_Gather> gather = PortGame.next(landed, SectorMenu_Landed_Gather.class);
        shot(gather, "Gather");
        PortGame.click(gather.get(), R.id.sector_landed_expedition_button);
        shot(gather, "Gather_done");
        PortGame.click(gather.get(), R.id.sector_menu_cancel);
        PortGame.back(gather, landed);
        PortGame.click(landed.get(), R.id.sector_menu_landed_stash);
        ActivityController<SectorMenu_Landed_Stash> stash = PortGame.next(landed, SectorMenu_Landed_Stash.class);
        shot(stash, "Stash");
    }
}
