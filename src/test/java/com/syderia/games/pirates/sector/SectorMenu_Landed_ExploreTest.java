/*
 * Checks the expedition screen opened by the landed screen's Explore button. In the first test the
 * dice are seeded so that one expedition finds something. The report is parsed with the gathering
 * tests' found helper, and the sums must match both the stored hold and the ship returned in the
 * result intent. In the second test a one-wound captain meets an ice demon event and dies ashore.
 * The expedition then returns result 999, and the landed screen must go on to open the death
 * screen.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.combat.CombatMenu_Defeat_Death;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landed screen shows Explore only for a commission on the land, and then runs the commission
 * instead; these tests run the button's exploring branch directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Landed_ExploreTest {

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * Clicks Explore and returns the expedition screen's controller; with no commission on the
     * land, this is the screen Explore opens.
     */
    private ActivityController<SectorMenu_Landed_Explore> explore(ActivityController<SectorMenu_Landed> landed) {
        PortGame.click(landed.get(), R.id.sector_menu_landed_explore);
        return PortGame.next(landed, SectorMenu_Landed_Explore.class);
    }

    @Test
    public void theFindsGoIntoTheHoldAndAreSaved() {
        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        ActivityController<SectorMenu_Landed_Explore> explore = explore(landed);
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        // Read before the expedition, so each find can be checked as a difference in the hold.
        ShipModel before = MenuGames.ship(db);
        db.close();

        ((SeekBar) explore.get().findViewById(R.id.sector_landed_expedition_party)).setProgress(2);
        // Seed 7 fixes the dice so the run repeats; the assertion only asks that something was
        // found.
        Common.TheDice.setSeed(7);
        PortGame.click(explore.get(), R.id.sector_landed_expedition_button);
        String report = ((TextView) explore.get().findViewById(R.id.sector_landed_expedition_desc)).getText().toString();
        // found adds up every match, so gold reported on several lines counts in full, and a good
        // that is never mentioned counts as 0.
        int gold = SectorMenu_Landed_GatherTest.found(report, "recovered (\\d+) Gold");
        int shot = SectorMenu_Landed_GatherTest.found(report, "recovered (\\d+) Shot");
        int maps = SectorMenu_Landed_GatherTest.found(report, "recovered (\\d+) Maps");
        assertTrue(report, gold + shot + maps > 0);

        db = MenuGames.openActiveGame();
        ShipModel after = MenuGames.ship(db);
        // Gold is stored as Hold_Artifacts, shot as Hold_Weapons and maps as Hold_Electronics.
        assertEquals(report, before.Hold_Artifacts + gold, after.Hold_Artifacts);
        assertEquals(report, before.Hold_Weapons + shot, after.Hold_Weapons);
        assertEquals(report, before.Hold_Electronics + maps, after.Hold_Electronics);
        db.close();

        PortGame.click(explore.get(), R.id.sector_menu_cancel);
        // After cancel, the result intent carries the ship, land and character; the ship there
        // already holds the new artifacts.
        Intent result = shadowOf(explore.get()).getResultIntent();
        assertEquals(after.Hold_Artifacts, ((ShipModel) result.getSerializableExtra("ship_model_extra")).Hold_Artifacts);
        assertNotNull(result.getSerializableExtra("land_model_extra"));
        assertNotNull(result.getSerializableExtra("character_model_extra"));
        PortGame.back(explore, landed);
    }

    /**
     * The fever of an ice demon land always wounds the Captain; with his last wound the landed
     * screen opens the death screen.
     */
    @Test
    public void aCaptainWhoDiesAshoreGoesToTheDeathScreen() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        GameCharacterModel captain = MenuGames.character(db);
        // With one wound left, the fever's certain wound is fatal.
        db.updateCharacter_UpdateHealth(captain.Id, 1);
        // The event runs from this turn to 100 turns on, so it is live for the landing that
        // follows.
        db.createEvent_Land(PortGame.LAND, captain.Id, RumorLandModel.EVENT_TYPE_LAND_ICE_DEMON, captain.Turn,
                captain.Turn + 100);
        db.close();

        ActivityController<SectorMenu_Landed> landed = PortGame.land(PortGame.LAND);
        ActivityController<SectorMenu_Landed_Explore> explore = explore(landed);
        PortGame.click(explore.get(), R.id.sector_landed_expedition_button);
        PortGame.click(explore.get(), R.id.sector_menu_cancel);
        // The expedition screen reports the captain's death with result code 999.
        assertEquals(999, shadowOf(explore.get()).getResultCode());

        PortGame.back(explore, landed);
        // Passes only if the landed screen, on receiving that result, started the death screen.
        PortGame.next(landed, CombatMenu_Defeat_Death.class);
    }
}
