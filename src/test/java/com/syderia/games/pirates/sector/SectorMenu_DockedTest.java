/*
 * Each test starts a sandbox game, prepares rows in its database, then opens the docked screen
 * through PortGame.dock, the way the map does, and checks what arriving or leaving changed. The
 * contract test adds two commissions that differ only in their last turn. The officer test adds an
 * officer and a conflict before docking.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.database.Cursor;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ScoreModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_DockedTest {

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * Leaving, a commission past its last turn is given up and counted; one due this turn stays.
     */
    @Test
    public void docksAndLeaves() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        // The eighth argument is the last turn: one turn before the captain's current turn here,
        // and the current turn below. With Turn 10 they would be 9 and 10, and leaving drops only
        // the one ending at 9.
        db.createContract(captain.Id, 3L, 2, 1, 900, 0, 14, captain.Turn - 1, 40, 0, 10, 11, 5);
        long due = db.createContract(captain.Id, 3L, 2, 1, 900, 0, 14, captain.Turn, 40, 0, 10, 11, 5);

        ActivityController<SectorMenu_Docked> docked = PortGame.dock(PortGame.DOCK);
        String name = ((TextView) docked.get().findViewById(R.id.sector_menu_docked_display_name)).getText().toString();
        assertTrue(name, name.startsWith("Talkha Fortress"));

        PortGame.click(docked.get(), R.id.sector_menu_cancel);
        assertTrue(docked.get().isFinishing());
        // Leaving returns RESULT_OK to whoever started the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(docked.get()).getResultCode());
        Cursor c = db.fetchAllCharacterContracts(captain.Id);
        assertEquals(1, c.getCount());
        assertEquals(due, new ContractModel(c).Id);
        c.close();
        c = db.fetchScore(captain.Id);
        assertEquals(1, new ScoreModel(c).score_exp);
        c.close();
        db.close();
    }

    /**
     * A political officer warns of a Trade Ban on the port's faction: the advice is shown once and
     * taken off its queue.
     */
    @Test
    public void officerAdviceIsShownAndTakenOffItsQueue() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        // Officer1 is kept and 2 goes into the second officer slot; the conflict then runs from
        // the current turn to 100 turns later.
        db.updateCharacter_Officers(captain.Id, captain.Officer1, 2, 0);
        db.createConflict(captain.Id, 3, 1, 1, captain.Turn, captain.Turn + 100);
        db.close();

        ActivityController<SectorMenu_Docked> docked = PortGame.dock(PortGame.DOCK);
        assertTrue(PortGame.lastToast(), PortGame.lastToast().contains("Trade Ban"));
        // The advice is shown as a toast while the screen is set up, and the queue it came from is
        // empty afterward.
        assertTrue(docked.get().OFF_POLI_Q.isEmpty());
    }
}
