/*
 * Drives the castle screens of a new sandbox game under Robolectric and then checks what was
 * saved. Each test starts a game and opens the active game's adapter. It writes the captain's
 * starting state straight into that adapter, then reaches the castle through enterTheCastle and
 * clicks into one sub-screen. Afterwards it reads the captain back through the same adapter, backs
 * out to the castle, and closes the adapter last.
 */
package com.syderia.games.pirates.sector;

import android.database.Cursor;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Docked_PrinceTest {

    /**
     * Set by enterTheCastle, so the docked screen's controller stays referenced while the castle
     * and its sub-screens are open.
     */
    private ActivityController<SectorMenu_Docked> docked;

    /**
     * Docks at the test port, clicks the castle button and returns the controller of the screen
     * that opens. A game must already be started, which each test does first.
     */
    private ActivityController<SectorMenu_Docked_Prince> enterTheCastle() {
        docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_prince);
        return PortGame.next(docked, SectorMenu_Docked_Prince.class);
    }

    @Test
    public void theDoctorHealsAWoundForItsPrice() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        // Setting health to 5 leaves room for one heal to show: the check below expects exactly 6.
        db.updateCharacter_UpdateHealth(1L, 5);
        // Credits are read before entering, so the doctor's price is checked as a difference
        // rather than as a fixed balance.
        int credits = MenuGames.character(db).Credits;

        ActivityController<SectorMenu_Docked_Prince> castle = enterTheCastle();
        PortGame.click(castle.get(), R.id.sector_menu_docked_hall_doctor);
        ActivityController<SectorMenu_Docked_Hall_Doctor> doctor = PortGame.next(castle, SectorMenu_Docked_Hall_Doctor.class);
        PortGame.click(doctor.get(), R.id.sector_menu_docked_hall_doctor_heal);

        GameCharacterModel captain = MenuGames.character(db);
        assertEquals(6, captain.Health);
        // Talkha Fortress has an Economic Level of 5
        assertEquals(credits - 500, captain.Credits);

        // Leaving through cancel and back returns control to the castle before the adapter is
        // closed.
        PortGame.click(doctor.get(), R.id.sector_menu_cancel);
        PortGame.back(doctor, castle);
        db.close();
    }

    @Test
    public void theCourtsRecordsGrantAnAwardOnce() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        // This balance is far above the coin the award asks for, so applying qualifies on the
        // first click.
        db.updateCharacterCredits(1L, 200000);
        GameCharacterModel captain = MenuGames.character(db);

        ActivityController<SectorMenu_Docked_Prince> castle = enterTheCastle();
        PortGame.click(castle.get(), R.id.sector_menu_docked_prince_records);
        ActivityController<SectorMenu_Docked_Prince_Records> records = PortGame.next(castle, SectorMenu_Docked_Prince_Records.class);
        PortGame.click(records.get(), R.id.sector_menu_docked_prince_records_apply);
        // Applying a second time checks that the award is not written twice: the count below must
        // still be 1.
        PortGame.click(records.get(), R.id.sector_menu_docked_prince_records_apply);

        // Award 3 is for more than 100000 in coin
        Cursor c = db.fetchAwardsCheck(captain.GameDifficult, captain.Id, 3);
        assertEquals(1, c.getCount());
        c.close();

        PortGame.click(records.get(), R.id.sector_menu_cancel);
        PortGame.back(records, castle);
        db.close();
    }
}
