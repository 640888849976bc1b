/*
 * Exercises the shipyard reached from the docked port: renaming the ship, buying a ship, buying an
 * upgrade and hiring an officer. Before each test a new sandbox game is made and its adapter
 * opened; after each test the adapter is closed, so the tests share no game state. Tests that need
 * wares on offer first plant a dock event through rumor, which also gives the captain ample
 * credits. Each test then walks docked screen, shipyard, sub-screen, confirms any dialog with
 * confirm, backs out, and compares the stored captain and ship with what was read before.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Docked_StarPortTest {

    /**
     * Opened by newGame and closed by close around every test; the tests read the captain and ship
     * through it after each screen action.
     */
    private StarTraderDbAdapter db;
    /**
     * Kept by enterTheDocks so the docked screen's controller stays referenced while the shipyard
     * is open.
     */
    private ActivityController<SectorMenu_Docked> docked;

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
        db = MenuGames.openActiveGame();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Needs newGame to have run first; returns the controller of the star port screen opened from
     * the docked screen.
     */
    private ActivityController<SectorMenu_Docked_StarPort> enterTheDocks() {
        docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_shipyard);
        return PortGame.next(docked, SectorMenu_Docked_StarPort.class);
    }

    /** The news of the port that the star port is built from. */
    private void rumor(int type) {
        GameCharacterModel captain = MenuGames.character(db);
        // The event lasts from the current turn to 100 turns on, so it is live when the port opens
        // right after. The credit top-up lets any price be paid.
        db.createEvent_Dock(PortGame.DOCK, captain.Id, type, captain.Turn, captain.Turn + 100, 0);
        db.updateCharacterCredits(captain.Id, 10000000);
    }

    /**
     * Clicks the positive button of the most recent dialog, then calls MenuGames.idle(0) before
     * the test reads any result.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MenuGames.idle(0);
    }

    @Test
    public void renamesTheShip() {
        ActivityController<SectorMenu_Docked_StarPort> port = enterTheDocks();
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_rename);
        ActivityController<SectorMenu_Docked_StarPort_Rename> rename = PortGame.next(port, SectorMenu_Docked_StarPort_Rename.class);
        EditText name = (EditText) rename.get().findViewById(R.id.sector_menu_docked_shipyard_rename_name);

        // A name made only of blanks is refused: the screen stays open and shows the invalid-name
        // toast.
        name.setText("  ");
        PortGame.click(rename.get(), R.id.sector_menu_docked_shipyard_rename_confirm);
        assertFalse(rename.get().isFinishing());
        assertEquals(MessageModel.INVALID_SHIP_NAME, PortGame.lastToast());

        name.setText("Sea Wolf");
        PortGame.click(rename.get(), R.id.sector_menu_docked_shipyard_rename_confirm);
        PortGame.back(rename, port);
        assertEquals("Sea Wolf", MenuGames.ship(db).ShipDisplayName);
        // The rename must also leave a log entry naming the ship. The loop ORs the check over
        // every row, so one matching row is enough.
        Cursor log = db.fetchLog(1L);
        boolean logged = false;
        for (log.moveToFirst(); !log.isAfterLast(); log.moveToNext()) {
            logged |= log.getString(log.getColumnIndexOrThrow("Entry")).contains("Sea Wolf");
        }
        log.close();
        assertTrue(logged);
    }

    @Test
    public void buysAShip() {
        // The ship-trader event is what fills the catalog the trade button offers.
        rumor(RumorDockModel.EVENT_TYPE_DOCK_STARTRADERS);
        GameCharacterModel captain = MenuGames.character(db);
        ShipModel old = MenuGames.ship(db);

        ActivityController<SectorMenu_Docked_StarPort> port = enterTheDocks();
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_trade);
        int plans = port.get().mSectorDockModel.StarPortShipCatalog.size();
        // At least two plans are needed so that removing the bought one still leaves a visible
        // plans - 1.
        assertTrue(plans >= 2);
        // Picks the first entry of the catalog dialog that the trade button opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ActivityController<SectorMenu_Docked_StarTrader> trader = PortGame.next(port, SectorMenu_Docked_StarTrader.class);
        // The offered ship is read from the trader's starting intent, so its price and name can be
        // compared after the purchase.
        ShipModel offered = (ShipModel) trader.getIntent().getSerializableExtra("ship2_model_extra");

        PortGame.click(trader.get(), R.id.sector_menu_docked_startrader_buy);
        confirm();
        PortGame.back(trader, port);

        GameCharacterModel now = MenuGames.character(db);
        assertNotEquals(old.Id, now.ShipID);
        // The captain was read after rumor set 10000000 credits, so a cost of 40000 must leave
        // exactly 9960000.
        assertEquals(captain.Credits - offered.ShipCost, now.Credits);
        ShipModel bought = MenuGames.ship(db);
        assertEquals(offered.ShipDisplayName, bought.ShipDisplayName);
        // Rations carried in the hold must move to the new ship.
        assertEquals(old.Hold_Rations, bought.Hold_Rations);
        // The old ship's row is deleted, so fetching it yields a cursor that is already after its
        // last row.
        Cursor gone = db.fetchShip(old.Id);
        assertTrue(gone.isAfterLast());
        gone.close();
        assertEquals(plans - 1, port.get().mSectorDockModel.StarPortShipCatalog.size());
    }

    @Test
    public void buysAnUpgrade() {
        rumor(RumorDockModel.EVENT_TYPE_DOCK_STAR_UPGRADES);
        ActivityController<SectorMenu_Docked_StarPort> port = enterTheDocks();
        // The offer grid is changed in place before the menu opens, so only two offers remain:
        // class 0 option 1 and class 2 option 3. The menu is expected to list them in grid order.
        boolean[][] offered = port.get().mSectorDockModel.StarPortUpgradesList;
        for (boolean[] options : offered)
            java.util.Arrays.fill(options, false);
        offered[0][1] = true;
        offered[2][3] = true;
        PortGame.click(port.get(), R.id.sector_menu_docked_shipyard_upgrade);
        ActivityController<SectorMenu_Docked_StarTrader_Upgrade_Menu> menu = PortGame.next(port,
                SectorMenu_Docked_StarTrader_Upgrade_Menu.class);
        LinearLayout offers = (LinearLayout) menu.get().findViewById(R.id.sector_menu_docked_shipyard_upgrade_list);
        // Counted before buying, so the removal of the bought offer shows as count - 1.
        int count = offers.getChildCount();

        // The first offer is the first sail upgrade
        offers.getChildAt(0).performClick();
        ActivityController<SectorMenu_Docked_StarTrader_Upgrade> upgrade = PortGame.next(menu,
                SectorMenu_Docked_StarTrader_Upgrade.class);
        // The first entry maps to grid cell [0][1], as the two extras show.
        assertEquals(0, upgrade.getIntent().getIntExtra("SHIP_UPGRADE_CLASS", -1));
        assertEquals(1, upgrade.getIntent().getIntExtra("SHIP_UPGRADE_OPTION", -1));
        PortGame.click(upgrade.get(), R.id.sector_menu_docked_shipyard_upgrade_confirm);
        confirm();
        PortGame.back(upgrade, menu);

        // Buying that class 0 upgrade sets Upgrade_Solar to 1 on the stored ship.
        assertEquals(1, MenuGames.ship(db).Upgrade_Solar);
        assertEquals(count - 1, offers.getChildCount());
        PortGame.click(menu.get(), R.id.sector_menu_cancel);
        PortGame.back(menu, port);
    }

    @Test
    public void hiresAnOfficer() {
        ActivityController<SectorMenu_Docked_StarPort> port = enterTheDocks();
        LinearLayout blocks = (LinearLayout) port.get().findViewById(R.id.sector_menu_docked_blocks);
        // The new game's dock shows exactly one block, and its button opens the officer offer.
        assertEquals(1, blocks.getChildCount());
        blocks.getChildAt(0).findViewById(R.id.dock_item_button).performClick();
        ActivityController<Officer_Offer> offer = PortGame.next(port, Officer_Offer.class);
        // Office 8 is the post on offer; the same value must appear in the captain's officerList
        // after accepting.
        assertEquals(8, offer.getIntent().getIntExtra("office", 0));

        PortGame.click(offer.get(), R.id.officer_accept_button);
        confirm();
        PortGame.back(offer, port);

        GameCharacterModel captain = MenuGames.character(db);
        assertTrue(captain.officerList.contains(8));
        // Once the officer is hired, that block is removed from the same layout, leaving it empty.
        assertEquals(0, blocks.getChildCount());
    }
}
