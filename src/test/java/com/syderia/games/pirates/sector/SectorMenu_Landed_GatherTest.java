/*
 * Checks the gathering screen ashore. A new sandbox game is started before each test. The gather
 * helper opens the screen, records the ship in before, sizes the party, seeds the dice, runs one
 * turn and returns the report text before backing out. The tests parse that report with found and
 * compare each good against the stored hold. The first test also checks how many turns pass and
 * how rich the land is after the ship leaves. The second test fills the hold first and checks that
 * only journals come aboard.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Landed_GatherTest {

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * The units of a good the turn's report says were found.
     */
    static int found(String report, String pattern) {
        int units = 0;
        Matcher m = Pattern.compile(pattern).matcher(report);
        while (m.find()) {
            units += Integer.parseInt(m.group(1));
        }
        return units;
    }

    /**
     * The ship as the gathering screen opens, the day's supplies used.
     */
    private ShipModel before;

    /**
     * A turn of gathering with a party of the given size (0: the whole crew).
     */
    private String gather(ActivityController<SectorMenu_Landed> landed, int party) {
        PortGame.click(landed.get(), R.id.sector_menu_landed_gather);
        ActivityController<SectorMenu_Landed_Gather> gather = PortGame.next(landed, SectorMenu_Landed_Gather.class);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        before = MenuGames.ship(db);
        db.close();
        if (party > 0) {
            ((SeekBar) gather.get().findViewById(R.id.sector_landed_expedition_party)).setProgress(party - 1);
        }
        // Seeded after before is read, so the same turn runs on every test run.
        Common.TheDice.setSeed(7);
        PortGame.click(gather.get(), R.id.sector_landed_expedition_button);
        // The report is read before cancel, because the screen is closed right after.
        String report = ((TextView) gather.get().findViewById(R.id.sector_landed_expedition_desc)).getText().toString();
        PortGame.click(gather.get(), R.id.sector_menu_cancel);
        PortGame.back(gather, landed);
        return report;
    }

    @Test
    public void theHarvestGoesIntoTheHoldAndIsSaved() {
        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        int turn = MenuGames.character(db).Turn;
        db.close();

        // a small party finds no more than the hold has room for
        String report = gather(landed, 3);
        int timber = found(report, "cut (\\d+) lengths of Timber");
        int spice = found(report, "(\\d+) units of refined Spices");
        int journals = found(report, "(\\d+) scrolls of valuable Journals");
        int rations = found(report, "(\\d+) barrels of Ship Rations");
        int provisions = found(report, "(\\d+) crates of Luxury Provisions");
        assertTrue(report, timber + spice + journals + rations + provisions > 0);

        db = MenuGames.openActiveGame();
        ShipModel after = MenuGames.ship(db);
        // Timber is stored as Hold_Metals, spices as Hold_Spice, journals as Hold_Records, rations
        // as Hold_Rations and provisions as Hold_Lux_Rations.
        assertEquals(report, before.Hold_Metals + timber, after.Hold_Metals);
        assertEquals(report, before.Hold_Spice + spice, after.Hold_Spice);
        assertEquals(report, before.Hold_Records + journals, after.Hold_Records);
        assertEquals(report, before.Hold_Rations + rations, after.Hold_Rations);
        assertEquals(report, before.Hold_Lux_Rations + provisions, after.Hold_Lux_Rations);
        // One gathering turn moves the game on by at least 6 turns.
        assertTrue(MenuGames.character(db).Turn >= turn + 6);
        db.close();

        // the land is poorer for it when the ship leaves
        PortGame.click(landed.get(), R.id.sector_menu_cancel);
        assertEquals(Activity.RESULT_OK, shadowOf(landed.get()).getResultCode());
        // Leaving stores the land's reduced Richness, 8, in the land cache.
        assertEquals(8, Cache.SectorLandCache.get(PortGame.LAND).Richness);
    }

    /**
     * With a full hold only what weighs nothing comes aboard; the rest is left behind.
     */
    @Test
    public void aFullHoldTakesOnlyJournals() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        ShipModel ship = MenuGames.ship(db);
        // Adds exactly the free room as plants: with Hold_Maximum 100 and CurrentHold 60, plants
        // rise by 40 and the hold is full.
        db.updateShip_Plants(ship.Id, ship.Hold_Plants + ship.Hold_Maximum - ship.CurrentHold());
        db.close();

        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        // Party 0 sends the whole crew, so the turn finds as much as it can.
        String report = gather(landed, 0);
        int journals = found(report, "(\\d+) scrolls of valuable Journals");
        // Timber or spices are found, yet the report says they could not be loaded.
        assertTrue(report, found(report, "cut (\\d+) lengths of Timber") + found(report, "(\\d+) units of refined Spices") > 0);
        assertTrue(report, report.contains(MessageModel.EXPLORER_NOT_LOADED));

        db = MenuGames.openActiveGame();
        ShipModel after = MenuGames.ship(db);
        // Metals and spice stay as they were; only the journals are added, and the hold does not
        // exceed its maximum.
        assertEquals(before.Hold_Metals, after.Hold_Metals);
        assertEquals(before.Hold_Spice, after.Hold_Spice);
        assertEquals(before.Hold_Records + journals, after.Hold_Records);
        assertFalse(after.CurrentHold() > after.Hold_Maximum);
        db.close();
    }
}
