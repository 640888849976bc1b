/*
 * Checks the landed screen at the test land: which buttons it shows, how leaving ends it, and how
 * a commission aimed at the land is run through Explore. A new sandbox game is started before each
 * test. The commission tests write a contract straight into the database before landing so the
 * screen finds it. One test lets the attempt pay out. The other kills the captain and hands the
 * attempt a RESULT_DEAD from its fight, then checks that the landed screen ends the game without
 * showing the death screen again.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.combat.CombatMenu_Defeat_Death;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_LandedTest {

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    @Test
    public void landsAndLeaves() {
        // Lands at the test land and keeps the controller, so the screen's views and its result
        // can be read.
        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        Activity a = landed.get();
        String name = ((TextView) a.findViewById(R.id.sector_menu_docked_display_name)).getText().toString();
        // The actual name is passed as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(name, name.startsWith("Bay of Death"));
        // a sound ship needs no repairs, and with no commission here there is nothing to explore
        assertEquals(View.INVISIBLE, a.findViewById(R.id.sector_menu_landed_repair).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.sector_menu_landed_explore).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sector_menu_landed_stash).getVisibility());

        PortGame.click(a, R.id.sector_menu_cancel);
        // Cancel finishes the screen with RESULT_OK, and the land stays in the land cache after
        // the ship leaves.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(Cache.SectorLandCache.containsKey(PortGame.LAND));
    }

    /**
     * A commission whose target is this land is done through Explore: it pays, is removed, and
     * the ship leaves the land.
     */
    @Test
    public void aCommissionIsCompletedOnTheLand() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        // The 1000 among these values matches the credit gain checked below, and passing
        // PortGame.LAND makes this land the target.
        db.createContract(captain.Id, 1, 2, 0, 1000, 0, 28, captain.Turn + 500, 0, PortGame.LAND, 0, 0, 2);
        // Closed before landing; the game is reopened after the attempt to read the outcome.
        db.close();

        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        Button explore = (Button) landed.get().findViewById(R.id.sector_menu_landed_explore);
        assertEquals(View.VISIBLE, explore.getVisibility());
        // When a commission is due here, Explore is both visible and drawn in bold.
        assertEquals(Typeface.BOLD, explore.getTypeface().getStyle());

        explore.performClick();
        ActivityController<Contract_Attempt> attempt = PortGame.next(landed, Contract_Attempt.class);
        String desc = ((TextView) attempt.get().findViewById(R.id.contract_attempt_desc)).getText().toString();
        assertTrue(desc, desc.contains("sealed letter"));
        // Completing the attempt and backing out returns control to the landed screen, which must
        // then finish on its own.
        PortGame.click(attempt.get(), R.id.contract_attempt_button);
        PortGame.back(attempt, landed);

        assertTrue(landed.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(landed.get()).getResultCode());
        db = MenuGames.openActiveGame();
        // The captain was read before the contract was created, so the balance must be exactly
        // 1000 higher and no contracts may remain.
        assertEquals(captain.Credits + 1000, MenuGames.character(db).Credits);
        assertEquals(0, db.count_CharacterContracts(captain.Id));
        db.close();
    }

    /**
     * The fight of an execution on the land has shown the death screen: it is not shown again, and
     * the landing sends the dead captain to GameOver.
     */
    @Test
    public void aCommissionsFightLostToDeathEndsTheGameOnce() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        // This contract differs from the one in the previous test only in its third value, 1
        // instead of 2, which makes the attempt start a fight.
        db.createContract(captain.Id, 1, 1, 0, 1000, 0, 28, captain.Turn + 500, 0, PortGame.LAND, 0, 0, 2);

        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        PortGame.click(landed.get(), R.id.sector_menu_landed_explore);
        ActivityController<Contract_Attempt> attempt = PortGame.next(landed, Contract_Attempt.class);
        PortGame.click(attempt.get(), R.id.contract_attempt_button);
        // Keeps the intent of the fight the attempt started, so a result can be delivered for it.
        Intent fight = PortGame.lastStarted(attempt.get());
        // The captain is marked dead in the database before the fight's result arrives, matching a
        // fight lost to death.
        db.killCharacter(captain.Id);
        // The attempt is paused first, so it receives the result the way a screen in the
        // background would.
        attempt.pause();
        shadowOf(attempt.get()).receiveResult(fight, Codes.ResultCodes.RESULT_DEAD, null);
        PortGame.back(attempt, landed);

        assertTrue(landed.get().isFinishing());
        boolean gameOver = false;
        // Drains every activity the landed screen started: none may be the death screen, and at
        // least one must be GameOver.
        for (Intent i = shadowOf(landed.get()).getNextStartedActivity(); i != null;
                i = shadowOf(landed.get()).getNextStartedActivity()) {
            assertFalse(CombatMenu_Defeat_Death.class.getName().equals(i.getComponent().getClassName()));
            gameOver |= GameOver.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(gameOver);
        db.close();
    }
}
