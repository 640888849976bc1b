/*
 * Checks repairs ashore. Two of the new game's ship values are lowered to 2, which makes the
 * landed screen show Repair, and one repair turn must raise Engines and Solar to at least 4. The
 * turn must also move the game on by at least 10 turns, and leaving the repairs screen must return
 * RESULT_OK.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.view.View;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Landed_RepairsTest {

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    @Test
    public void aBatteredShipIsRepairedAshore() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        ShipModel ship = MenuGames.ship(db);
        // Rewrites the combat values, keeping all of them except the two after Armor, which are
        // set to 2; Engines and Solar are then expected to rise from there.
        db.updateShip_Combat(ship.Id, ship.Hull, ship.Armor, 2, 2, ship.Crew, ship.Guns, ship.Torpedos,
                ship.Hold_Weapons);
        int turn = MenuGames.character(db).Turn;
        db.close();

        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        // The lowered values make Repair visible, whereas a sound ship hides it.
        assertEquals(View.VISIBLE, landed.get().findViewById(R.id.sector_menu_landed_repair).getVisibility());
        PortGame.click(landed.get(), R.id.sector_menu_landed_repair);
        ActivityController<SectorMenu_Landed_Repairs> repairs = PortGame.next(landed, SectorMenu_Landed_Repairs.class);
        PortGame.click(repairs.get(), R.id.sector_landed_repairs_button);

        db = MenuGames.openActiveGame();
        ShipModel after = MenuGames.ship(db);
        // A single repair turn raises both values from 2 to at least 4.
        assertTrue(after.Engines >= 4);
        assertTrue(after.Solar >= 4);
        // The repair costs at least 10 turns.
        assertTrue(MenuGames.character(db).Turn >= turn + 10);
        db.close();

        PortGame.click(repairs.get(), R.id.sector_menu_cancel);
        // Cancel ends the repairs screen with RESULT_OK before control returns to the landed
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(repairs.get()).getResultCode());
        PortGame.back(repairs, landed);
    }
}
