/*
 * Covers the tavern of the docked screen: taking a commission from an offer and completing it at
 * the dock it names, winning and losing commission fights whose results are delivered by hand,
 * hearing a rumor, meeting a random encounter, and running a story block once. Every test starts a
 * sandbox game. Screens are built from the intents their parents started, and their results are
 * sent back with PortGame.back, which also resumes the parent. The fields docked and hall hold the
 * two screens enterTheTavern opens, while the fight tests open the attempt screen straight from
 * the dock.
 */
package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.combat.CombatMenu;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.ShipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectorMenu_Docked_HallTest {

    private ActivityController<SectorMenu_Docked> docked;
    private ActivityController<SectorMenu_Docked_Hall> hall;

    @Before
    public void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * Docks at the given dock, taps the tavern entry and builds the hall from the started intent;
     * PortGame.next pauses the docked screen.
     */
    private void enterTheTavern(int dock) {
        docked = PortGame.dock(dock);
        PortGame.click(docked.get(), R.id.sector_menu_docked_hall);
        hall = PortGame.next(docked, SectorMenu_Docked_Hall.class);
    }

    /**
     * Reads the first of character 1's commissions from the cursor's current row. These tests hold
     * at most one commission at a time, so it is the one just accepted or created.
     */
    private static ContractModel firstContract(StarTraderDbAdapter db) {
        Cursor c = db.fetchAllCharacterContracts(1L);
        ContractModel m = new ContractModel(c);
        c.close();
        return m;
    }

    @Test
    public void takesAContractAndCompletesItAtItsDock() {
        enterTheTavern(PortGame.DOCK);
        PortGame.click(hall.get(), R.id.sector_menu_docked_hall_contracts);
        ActivityController<Contract_Offer> offer = PortGame.next(hall, Contract_Offer.class);
        PortGame.click(offer.get(), R.id.contract_accept_button);
        PortGame.back(offer, hall);

        StarTraderDbAdapter db = MenuGames.openActiveGame();
        ContractModel contract = firstContract(db);
        // Only a commission at a town's tavern, castle or docks is completed in a port, and an
        // execution (1) or capture (3) is a fight first
        while (contract.ContractAction < 1 || contract.ContractAction > 3 || contract.ContractType == 1
                || contract.ContractType == 3) {
            // The unsuitable commission is deleted first, so the one accepted next is again the
            // only one and firstContract reads it.
            db.deleteContract(contract.Id);
            // A new offer screen is built from a parcelled copy of the first offer's intent and
            // accepted straight away. The loop ends only when an accepted commission passes the
            // checks above.
            Contract_Offer another = Robolectric.buildActivity(Contract_Offer.class,
                    PortGame.parcel(offer.getIntent())).setup().get();
            PortGame.click(another, R.id.contract_accept_button);
            contract = firstContract(db);
        }
        int credits = MenuGames.character(db).Credits;

        ActivityController<SectorMenu_Docked> target = PortGame.dock(contract.SectorDockId);
        // Indexed by ContractAction, which the loop kept to 1 to 3: 1 taps the prince's entry, 2
        // the tavern and 3 the shipyard, so the 0 slot is never used.
        int[] venues = {0, R.id.sector_menu_docked_prince, R.id.sector_menu_docked_hall, R.id.sector_menu_docked_shipyard};
        PortGame.click(target.get(), venues[contract.ContractAction]);
        ActivityController<Contract_Attempt> attempt = PortGame.next(target, Contract_Attempt.class);
        PortGame.click(attempt.get(), R.id.contract_attempt_button);
        // The attempt finishes with RESULT_OK before its result goes back to the dock.
        assertEquals(Activity.RESULT_OK, shadowOf(attempt.get()).getResultCode());
        PortGame.back(attempt, target);

        assertEquals(credits + contract.Payment, MenuGames.character(db).Credits);
        // The commission is gone, and it is counted as won in the score.
        assertEquals(0, db.count_CharacterContracts(1L));
        Cursor c = db.fetchScore(1L);
        assertEquals(1, new ScoreModel(c).score_won);
        c.close();
        db.close();
    }

    /**
     * An execution commission at its tavern is a fight with the target's ship of the hostile
     * empire; an escape or the target let go leaves it open, its ship destroyed pays and removes it.
     */
    @Test
    public void anExecutionCommissionIsWonInAFight() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        int credits = MenuGames.character(db).Credits;
        // A commission held at PortGame.DOCK whose last turn is 500 turns away, so it stays open
        // for the whole test.
        db.createContract(1L, 1, 1, 2, 1000, 0, 28, MenuGames.character(db).Turn + 500, PortGame.DOCK, 0, 0, 0, 2);
        docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_hall);
        // With this commission due at the dock, the tavern entry starts the attempt screen, not
        // the hall.
        ActivityController<Contract_Attempt> attempt = PortGame.next(docked, Contract_Attempt.class);
        PortGame.click(attempt.get(), R.id.contract_attempt_button);
        // The fight intent is kept so that results can be delivered under the same request below.
        Intent fight = PortGame.lastStarted(attempt.get());
        assertEquals(CombatMenu.class.getName(), fight.getComponent().getClassName());
        assertEquals(2, ((ShipModel) fight.getSerializableExtra("ship2_model_extra")).ShipEmpireId);
        assertEquals(1, ((ContractModel) fight.getSerializableExtra("game_model_extra")).ContractType);

        // Escape and a captured target each come back with the attempt screen still open and the
        // commission still held.
        for (int result : new int[] {Codes.ResultCodes.RESULT_ESCAPE, Codes.ResultCodes.RESULT_VICTORY_CAPTURED}) {
            // Pausing first mirrors the attempt sitting behind the fight when the result arrives;
            // resume then runs as it would on return.
            attempt.pause();
            shadowOf(attempt.get()).receiveResult(fight, result, null);
            attempt.resume();
            assertFalse(attempt.get().isFinishing());
            assertEquals(1, db.count_CharacterContracts(1L));
        }

        attempt.pause();
        // Only a destroyed ship completes the commission: the attempt finishes with RESULT_OK, and
        // after it returns the credits are 1000 higher and no commission is left.
        shadowOf(attempt.get()).receiveResult(fight, Codes.ResultCodes.RESULT_VICTORY_DESTROYED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(attempt.get()).getResultCode());
        PortGame.back(attempt, docked);
        assertEquals(credits + 1000, MenuGames.character(db).Credits);
        assertEquals(0, db.count_CharacterContracts(1L));
        db.close();
    }

    /**
     * The fight has shown the death screen: the attempt leaves, and the port sends the dead
     * captain to GameOver.
     */
    @Test
    public void aCommissionsFightLostToDeathEndsTheGame() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        db.createContract(1L, 1, 1, 2, 1000, 0, 28, MenuGames.character(db).Turn + 500, PortGame.DOCK, 0, 0, 0, 2);
        docked = PortGame.dock(PortGame.DOCK);
        PortGame.click(docked.get(), R.id.sector_menu_docked_hall);
        ActivityController<Contract_Attempt> attempt = PortGame.next(docked, Contract_Attempt.class);
        PortGame.click(attempt.get(), R.id.contract_attempt_button);
        Intent fight = PortGame.lastStarted(attempt.get());
        // The character is marked dead before RESULT_DEAD is delivered, so the dock finds a dead
        // captain when the attempt returns.
        db.killCharacter(1L);
        attempt.pause();
        shadowOf(attempt.get()).receiveResult(fight, Codes.ResultCodes.RESULT_DEAD, null);
        PortGame.back(attempt, docked);
        // Once the attempt's result is back, the docked screen finishes and starts GameOver.
        assertTrue(docked.get().isFinishing());
        assertEquals(GameOver.class.getName(), shadowOf(docked.get()).getNextStartedActivity().getComponent()
                .getClassName());
        db.close();
    }

    @Test
    public void hearsARumor() {
        enterTheTavern(PortGame.DOCK);
        int rumors = hall.get().mSectorDockModel.HallRumors;
        PortGame.click(hall.get(), R.id.sector_menu_docked_hall_rumors);
        ActivityController<Rumor_Offer> rumor = PortGame.next(hall, Rumor_Offer.class);

        String told = ((TextView) rumor.get().findViewById(R.id.rumor_offer_desc)).getText().toString();
        assertTrue(told, told.startsWith("While you are buying a few of the patrons"));
        // Some rumor text must follow the blank line after the opening sentence.
        assertTrue(told, told.length() > told.indexOf("\n\n") + 2);

        PortGame.click(rumor.get(), R.id.sector_menu_cancel);
        PortGame.back(rumor, hall);
        // Each rumor heard takes one from the dock's count of rumors.
        assertEquals(rumors - 1, hall.get().mSectorDockModel.HallRumors);
    }

    @Test
    public void meetsATavernEncounter() {
        enterTheTavern(PortGame.DOCK);
        // Clears anything that entering the tavern started, so the loop sees only what a roll
        // starts.
        PortGame.lastStarted(hall.get());
        Intent started = null;
        // The roll is random, so it is repeated up to 300 times until a screen is started; if none
        // is, the check in next fails.
        for (int i = 0; i < 300 && started == null; i++) {
            hall.get().rollEncounterChance();
            started = PortGame.lastStarted(hall.get());
        }
        ActivityController<EncounterMediator> encounter = PortGame.next(hall, started, EncounterMediator.class);
        // The encounter started from the tavern is expected to carry location 2.
        assertEquals(2, encounter.getIntent().getSerializableExtra("encounter_location"));

        int[] moves = {R.id.button_action_1, R.id.button_action_2, R.id.button_action_3, R.id.button_action_4};
        int[] rows = {R.id.innerAction1, R.id.innerAction2, R.id.innerAction3, R.id.innerAction4};
        // Runs up to 10 rounds until the encounter finishes: each round taps the first action
        // whose row is visible, then calls completeResult to move the encounter on.
        for (int round = 0; round < 10 && !encounter.get().isFinishing(); round++) {
            for (int m = 0; m < moves.length; m++) {
                if (encounter.get().findViewById(rows[m]).getVisibility() == View.VISIBLE) {
                    PortGame.click(encounter.get(), moves[m]);
                    break;
                }
            }
            encounter.get().completeResult(null);
        }
        assertTrue(encounter.get().isFinishing());
        PortGame.back(encounter, hall);
        assertFalse(hall.get().isFinishing());
    }

    /**
     * Block 305 (region 29, the tavern of dock 88) tells its dialog, is logged, and is not
     * offered again.
     */
    @Test
    public void aStoryBlockInTheTavernRunsOnce() {
        StarTraderDbAdapter db = MenuGames.openActiveGame();
        // Moves the game to region 29 before docking at 88, so the tavern offers that region's
        // blocks.
        db.updateGameZone(29, 20, 20, 1);
        enterTheTavern(88);
        LinearLayout blocks = (LinearLayout) hall.get().findViewById(R.id.sector_menu_docked_blocks);
        String story = "Where could I find the infamous bladeswoman, Galda Fenn?";
        assertTrue(titles(blocks).contains(story));

        // Taps the story block's row by its position in the titles list.
        blocks.getChildAt(titles(blocks).indexOf(story)).findViewById(R.id.dock_item_button).performClick();

        assertFalse(titles(blocks).contains(story));
        // The dialog appears as a toast view inside the hall's own window.
        assertTrue(hall.get().getWindow().getDecorView().findViewById(R.id.toast_text).isShown());
        Cursor log = db.fetchLog(1L);
        // the newest entry comes first
        assertEquals(hall.get().getString(R.string.block_log_305), log.getString(log.getColumnIndexOrThrow("Entry")));
        log.close();
        db.close();
    }

    /**
     * Collects each row's title with line breaks turned into spaces, so a title wrapped over
     * several lines matches the one-line text used above.
     */
    private static List<String> titles(LinearLayout blocks) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            titles.add(((TextView) blocks.getChildAt(i).findViewById(R.id.dock_item_title)).getText()
                    .toString().replace("\n", " "));
        }
        return titles;
    }
}
