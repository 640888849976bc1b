/*
 * Robolectric tests of the cache screen reached after landing at PortGame.LAND, in a fresh sandbox
 * game. Each test opens the cache from the landed screen and moves provisions through the trade
 * screen that each good's row starts. The trade screen's sell button turns a move into leaving
 * goods in the cache; without it goods are taken aboard. After the screens act, the test reads the
 * active game's database to check the ship's hold, the captain's silver and the cache row.
 */
package com.syderia.games.pirates.sector;

import android.database.Cursor;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.StashModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Landed_StashTest {

    /**
     * Row index of provisions in the cache screen's list of goods, passed to getChildAt in move.
     */
    private static final int PROVISIONS = 1;

    @Before
    public void newGame() {
        // Runs before each test, so both tests start from the same new sandbox game rather than
        // from the other test's changes.
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * Reads the cache row that the character keeps at PortGame.LAND and closes the cursor once the
     * model is built; the caller opens db and also closes it.
     */
    private static StashModel stash(StarTraderDbAdapter db, long charId) {
        Cursor c = db.fetchStash(charId, PortGame.LAND);
        StashModel m = new StashModel(c);
        c.close();
        return m;
    }

    /**
     * Moves units of a good through the trade screen: taken aboard, or left in the cache.
     */
    private static void move(ActivityController<SectorMenu_Landed_Stash> stash, int good, boolean leave, int units) {
        // Each child of this list is one good's row, in the order that PROVISIONS indexes.
        LinearLayout goods = (LinearLayout) stash.get().findViewById(R.id.sector_menu_docked_blocks);
        goods.getChildAt(good).findViewById(R.id.dock_item_button).performClick();
        // next takes up the trade activity the click started, so its views can be driven directly.
        ActivityController<SectorMenu_Docked_Exchange_Trade> trade = PortGame.next(stash,
                SectorMenu_Docked_Exchange_Trade.class);
        if (leave) {
            PortGame.click(trade.get(), R.id.sector_menu_docked_trade_sell);
        }
        ((SeekBar) trade.get().findViewById(R.id.sector_menu_docked_trade_quantity)).setProgress(units);
        PortGame.click(trade.get(), R.id.sector_menu_docked_trade_confirm);
        // Returns to the cache screen so the next move or click starts from its list of goods.
        PortGame.back(trade, stash);
    }

    @Test
    public void goodsAndSilverAreLeftInTheCacheAndTakenBack() {
        // The turn is read before the cache screen opens, so the turn that burying the cache costs
        // can be measured.
        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        int turn = MenuGames.character(db).Turn;
        db.close();

        // the first visit buries the cache, which takes a turn
        PortGame.click(landed.get(), R.id.sector_menu_landed_stash);
        ActivityController<SectorMenu_Landed_Stash> stash = PortGame.next(landed, SectorMenu_Landed_Stash.class);
        db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        ShipModel ship = MenuGames.ship(db);
        db.close();
        assertEquals(turn + 1, captain.Turn);
        // The provisions aboard at the start; the test needs more than 4 so that 3 can be taken
        // back and some stay behind.
        int provisions = ship.Hold_Lux_Rations;
        assertTrue(provisions > 4);

        // Leaves every crate, then takes 3 back: with 10 aboard, the cache ends with 7 and the
        // hold with 3.
        move(stash, PROVISIONS, true, provisions);
        move(stash, PROVISIONS, false, 3);
        ((SeekBar) stash.get().findViewById(R.id.sector_landed_stash_credits)).setProgress(100);
        PortGame.click(stash.get(), R.id.sector_landed_stash_credits_button);

        db = MenuGames.openActiveGame();
        assertEquals(3, MenuGames.ship(db).Hold_Lux_Rations);
        // captain was read after the cache screen opened, so only the 100 deposited separates the
        // two values.
        assertEquals(captain.Credits - 100, MenuGames.character(db).Credits);
        StashModel cache = stash(db, captain.Id);
        assertEquals(provisions - 3, cache.Hold_Lux_Rations);
        assertEquals(100, cache.Credits);
        db.close();
        // Cancel closes the cache screen and back resumes the landed screen.
        PortGame.click(stash.get(), R.id.sector_menu_cancel);
        PortGame.back(stash, landed);
    }

    /**
     * No more is taken from the cache than the hold has room for; the rest stays buried.
     */
    @Test
    public void noMoreIsTakenThanTheHoldHolds() {
        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        PortGame.click(landed.get(), R.id.sector_menu_landed_stash);
        ActivityController<SectorMenu_Landed_Stash> stash = PortGame.next(landed, SectorMenu_Landed_Stash.class);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        int provisions = MenuGames.ship(db).Hold_Lux_Rations;
        db.close();
        // Empties the hold of provisions into the cache first, so the whole stock is buried before
        // the hold is filled.
        move(stash, PROVISIONS, true, provisions);
        PortGame.click(stash.get(), R.id.sector_menu_cancel);
        PortGame.back(stash, landed);

        // a hold with room for one unit of weight, that is two crates of provisions
        db = MenuGames.openActiveGame();
        ShipModel ship = MenuGames.ship(db);
        // Adds plants until one unit of weight is left: with a maximum of 100, a current load of
        // 60 and 5 plants, plants become 44 and the load 99.
        db.updateShip_Plants(ship.Id, ship.Hold_Plants + ship.Hold_Maximum - ship.CurrentHold() - 1);
        db.close();

        // A second visit opens the cache already buried in the first.
        PortGame.click(landed.get(), R.id.sector_menu_landed_stash);
        stash = PortGame.next(landed, SectorMenu_Landed_Stash.class);
        // Asks for every buried crate, more than the one free unit of weight can hold.
        move(stash, PROVISIONS, false, provisions);

        db = MenuGames.openActiveGame();
        ship = MenuGames.ship(db);
        assertEquals(2, ship.Hold_Lux_Rations);
        // The two crates fill the hold exactly, and the rest of the provisions stay in the cache.
        assertEquals(ship.Hold_Maximum, ship.CurrentHold());
        assertEquals(provisions - 2, stash(db, MenuGames.character(db).Id).Hold_Lux_Rations);
        db.close();
    }
}
