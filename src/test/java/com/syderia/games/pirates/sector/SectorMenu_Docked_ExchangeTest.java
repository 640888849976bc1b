/*
 * Trades at Talkha Fortress's market. The setup docks, taps the exchange entry and builds the
 * market from the intent the docked screen started; each trade then builds the trade screen the
 * market starts for a good's row. Prices and stock come from the TradeModel carried in the trade
 * screen's intent, and results go back through PortGame.back, so each screen resumes and reloads
 * as it would on a device. One test buys and sells rations and follows the stock back to the
 * docked screen; the other checks that a purchase beyond the captain's credits is refused.
 */
package com.syderia.games.pirates.sector;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.TradeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Docked_ExchangeTest {

    /**
     * Row indexes in the market's goods list; RATIONS also indexes the dock model's ExchangeStock
     * array below.
     */
    private static final int RATIONS = 0;
    private static final int TIMBER = 12;

    private ActivityController<SectorMenu_Docked> docked;
    private ActivityController<SectorMenu_Docked_Exchange> exchange;

    @Before
    public void dockAtTheMarket() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
        docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_exchange);
        exchange = PortGame.next(docked, SectorMenu_Docked_Exchange.class);
    }

    /**
     * Taps the buy button of the row at the given index and builds the trade screen the market
     * started for it, pausing the market.
     */
    private ActivityController<SectorMenu_Docked_Exchange_Trade> trade(int good) {
        LinearLayout goods = (LinearLayout) exchange.get().findViewById(R.id.sector_menu_docked_blocks);
        goods.getChildAt(good).findViewById(R.id.dock_item_button).performClick();
        return PortGame.next(exchange, SectorMenu_Docked_Exchange_Trade.class);
    }

    /**
     * The offer is read from the trade screen's own intent, so it shows the prices and stock as
     * they stood when the screen opened.
     */
    private static TradeModel offer(ActivityController<SectorMenu_Docked_Exchange_Trade> t) {
        return (TradeModel) t.getIntent().getSerializableExtra("trade_model_extra");
    }

    private static void units(ActivityController<SectorMenu_Docked_Exchange_Trade> t, int units) {
        ((SeekBar) t.get().findViewById(R.id.sector_menu_docked_trade_quantity)).setProgress(units);
    }

    @Test
    public void buysAndSellsAGood() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        int rations = MenuGames.ship(db).Hold_Rations;
        int credits = MenuGames.character(db).Credits;

        ActivityController<SectorMenu_Docked_Exchange_Trade> buy = trade(RATIONS);
        // Prices are read from the offer rather than fixed, so the sums below hold whatever the
        // market charges: at a price of 5, ten units cost 50.
        int price = offer(buy).CostPerUnitForCharacterToBuy;
        int stock = offer(buy).ResourceInDock;
        units(buy, 10);
        PortGame.click(buy.get(), R.id.sector_menu_docked_trade_confirm);
        PortGame.back(buy, exchange);

        assertEquals(rations + 10, MenuGames.ship(db).Hold_Rations);
        assertEquals(credits - 10 * price, MenuGames.character(db).Credits);

        ActivityController<SectorMenu_Docked_Exchange_Trade> sell = trade(RATIONS);
        // The second offer is read after the first trade came back, so it shows the dock's stock
        // ten units lower.
        assertEquals(stock - 10, offer(sell).ResourceInDock);
        int pay = offer(sell).PricePerUnitForCharacterToSell;
        assertTrue(pay > 0 && pay < price);
        // The sell button is pressed before the quantity is set.
        PortGame.click(sell.get(), R.id.sector_menu_docked_trade_sell);
        units(sell, 4);
        PortGame.click(sell.get(), R.id.sector_menu_docked_trade_confirm);
        PortGame.back(sell, exchange);

        assertEquals(rations + 6, MenuGames.ship(db).Hold_Rations);
        // Worked through with price 5 and pay 3: credits fall by 50 and then rise by 12. The hold
        // gains 10 and then loses 4, six rations in all.
        assertEquals(credits - 10 * price + 4 * pay, MenuGames.character(db).Credits);
        db.close();

        // The market's stock leaves with the dock model
        PortGame.click(exchange.get(), R.id.sector_menu_cancel);
        PortGame.back(exchange, docked);
        // The market's stock goes back to the docked screen with its result: ten bought and four
        // sold leave it six units below the first offer.
        assertEquals(stock - 6, docked.get().mSectorDockModel.ExchangeStock[RATIONS]);
    }

    @Test
    public void refusesATradeBeyondTheCredits() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        db.updateCharacterCredits(1L, 100);
        // the market reloads the captain when it comes back to the front
        exchange.pause().resume();

        ActivityController<SectorMenu_Docked_Exchange_Trade> buy = trade(TIMBER);
        // Even one unit of this good costs more than the 100 credits left, so the single-unit
        // purchase must fail.
        assertTrue(offer(buy).CostPerUnitForCharacterToBuy > 100);
        units(buy, 1);
        PortGame.click(buy.get(), R.id.sector_menu_docked_trade_confirm);

        // The trade screen stays open, shows the cannot-afford message, and the stored credits
        // remain 100.
        assertFalse(buy.get().isFinishing());
        assertEquals(MessageModel.CANNOT_AFFORD, PortGame.lastToast());
        assertEquals(100, MenuGames.character(db).Credits);
        db.close();
    }
}
