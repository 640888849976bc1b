package com.syderia.games.pirates.maps;

import static com.syderia.games.pirates.sector.PortGame.back;
import static com.syderia.games.pirates.sector.PortGame.lastStarted;
import static com.syderia.games.pirates.sector.PortGame.next;
import static com.syderia.games.pirates.sector.PortGame.parcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.combat.CombatMenu;
import com.syderia.games.pirates.combat.CombatMenu_Defeat_Death;
import com.syderia.games.pirates.combat.CombatMenu_Defeat_Destroyed;
import com.syderia.games.pirates.combat.CombatMenu_Victory;
import com.syderia.games.pirates.combat.CombatMenu_Victory_Cargo;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.sector.Contract_Attempt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A battle the map starts (an encounter's battle: pirates), fought on the combat screen to each
 * of its ends. The enemy is adjusted in the intent the map sends, and the player's ship and
 * captain in the saved game, so that one ending is certain. Screens pass intents parcelled, as
 * between real activities.
 */
@RunWith(RobolectricTestRunner.class)
public class SeaBattleTest {

	private StarTraderDbAdapter mDb;
	private ActivityController<RegionEngine> mEngine;

	private ShipModel ship() {
		return MenuGames.ship(mDb);
	}

	private GameCharacterModel character() {
		return MenuGames.character(mDb);
	}

	private ScoreModel score() {
		Cursor c = mDb.fetchScore(1L);
		ScoreModel s = new ScoreModel(c);
		c.close();
		return s;
	}

	private void newSandboxGame() {
		mEngine = MenuGames.newGameOnTheMap(MenuGames.SANDBOX);
		mDb = MenuGames.openActiveGame();
	}

	/**
	 * The battle the map starts (an encounter's: pirates), its enemy made hostile, armed or
	 * disarmed as given, its hold empty; the combat screen is not built yet.
	 */
	private Intent battle(int hull, int engines, int crew, int guns, int torps, int stats, int health) {
		return battle(null, hull, engines, crew, guns, torps, stats, health);
	}

	/** The battle, fought for the commission. */
	private Intent battle(ContractModel contract, int hull, int engines, int crew, int guns, int torps, int stats,
			int health) {
		mEngine.get().startCombat(contract);
		Intent i = parcel(lastStarted(mEngine.get()));
		ShipModel enemy = (ShipModel) i.getSerializableExtra("ship2_model_extra");
		GameCharacterModel captain = (GameCharacterModel) i.getSerializableExtra("character2_model_extra");
		assertEquals(Codes.EnemyTypes.PIRATES, captain.EnemyType);
		enemy.Hull = hull;
		enemy.Armor = 0;
		enemy.Engines = engines;
		enemy.Solar = 0;
		enemy.Crew = crew;
		enemy.Crew_Maximum = Math.max(crew, 1);
		enemy.Guns = guns;
		enemy.Torpedos = torps;
		enemy.Hold_Rations = enemy.Hold_Lux_Rations = enemy.Hold_Records = enemy.Hold_Electronics = 0;
		enemy.Hold_Weapons = enemy.Hold_Artifacts = enemy.Hold_Chemicals = enemy.Hold_Vodka = 0;
		enemy.Hold_Clothing = enemy.Hold_Plants = enemy.Hold_Spice = enemy.Hold_Crystals = enemy.Hold_Metals = 0;
		captain.EnemyIsHostile = true;
		captain.Pilot = captain.Tactics = captain.Stealth = captain.Warrior = captain.Strength = stats;
		captain.Intimidate = stats;
		captain.Health = health;
		i.putExtra("ship2_model_extra", enemy);
		i.putExtra("character2_model_extra", captain);
		return i;
	}

	/** Closes in and boards until a screen of the fight's end opens. */
	private static void fight(ActivityController<CombatMenu> combat) {
		CombatMenu c = combat.get();
		for (int round = 0; round < 300 && shadowOf(c).peekNextStartedActivityForResult() == null; round++) {
			View close = c.findViewById(R.id.combat_menu_close);
			View board = c.findViewById(R.id.combat_menu_board);
			View move = board.isEnabled() ? board : close;
			assertTrue(move.isEnabled());
			move.performClick();
		}
	}

	@Test
	public void aFightWonIsLootedAllAndByCargo() {
		newSandboxGame();
		// no guns, no long guns, no crew, a captain of one wound: boarders take the ship whole
		Intent i = battle(1000, 1, 0, 0, 0, 0, 1);
		ShipModel enemy = (ShipModel) i.getSerializableExtra("ship2_model_extra");
		enemy.Hold_Spice = 2;
		enemy.Hold_Metals = 1000;
		i.putExtra("ship2_model_extra", enemy);
		ActivityController<CombatMenu> combat = next(mEngine, i, CombatMenu.class);
		fight(combat);
		ShipModel before = ship();
		assertEquals(1, score().score_b);
		assertEquals(1, score().score_bw);
		assertEquals(0, score().score_bl);

		ActivityController<CombatMenu_Victory> victory = next(combat, CombatMenu_Victory.class);
		CombatMenu_Victory v = victory.get();
		assertTrue(((TextView) v.findViewById(R.id.combat_victory_desc)).getText().toString().contains("intact"));

		v.findViewById(R.id.combat_menu_victory_button_loot_all).performClick();
		assertEquals(before.Hold_Spice + 2, ship().Hold_Spice);
		// the metals do not fit whole: they stay for the cargo screen
		assertEquals(before.Hold_Metals, ship().Hold_Metals);
		assertEquals(2, score().score_crgo);

		v.findViewById(R.id.combat_menu_victory_button_loot).performClick();
		ActivityController<CombatMenu_Victory_Cargo> cargo = next(victory, CombatMenu_Victory_Cargo.class);
		ViewGroup list = (ViewGroup) cargo.get().findViewById(R.id.combat_cargo_list);
		list.getChildAt(12).findViewById(R.id.icon_image).performClick();
		ShipModel after = ship();
		int taken = after.Hold_Metals - before.Hold_Metals;
		assertTrue(taken > 0);
		// as much as fits, and no more
		assertEquals(after.Hold_Maximum, after.CurrentHold());
		assertEquals(2 + taken, score().score_crgo);

		cargo.get().findViewById(R.id.combat_cargo_done).performClick();
		ShipModel theirs = (ShipModel) shadowOf(cargo.get()).getResultIntent()
				.getSerializableExtra("ship2_model_extra");
		assertEquals(1000 - taken, theirs.Hold_Metals);
		back(cargo, victory);

		v.findViewById(R.id.combat_menu_button_abort).performClick();
		back(victory, combat);
		assertTrue(combat.get().isFinishing());
		// their ship is unmanned: the victory counts as destroyed
		assertEquals(Codes.ResultCodes.RESULT_VICTORY_DESTROYED, shadowOf(combat.get()).getResultCode());
	}

	@Test
	public void aShipTakenKeepsItsCrewRoomAndEndsTheLooting() {
		newSandboxGame();
		Intent i = battle(1000, 1, 0, 0, 0, 0, 1);
		ShipModel enemy = (ShipModel) i.getSerializableExtra("ship2_model_extra");
		// room for all of our crew
		enemy.Crew_Maximum = 500;
		i.putExtra("ship2_model_extra", enemy);
		ActivityController<CombatMenu> combat = next(mEngine, i, CombatMenu.class);
		fight(combat);
		CombatMenu_Victory v = next(combat, CombatMenu_Victory.class).get();
		v.findViewById(R.id.combat_menu_victory_button_ship).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(500, ship().Crew_Maximum);
		// the old ship is gone: it can be neither scrapped nor rearmed
		assertFalse(v.findViewById(R.id.combat_menu_victory_button_destroy).isEnabled());
		assertFalse(v.findViewById(R.id.combat_menu_victory_button_rearm).isEnabled());
	}

	/**
	 * The fight a deep sea commission's search brings, won as the commission asks, completes it at
	 * sea with no other fight: it pays and is removed.
	 */
	@Test
	public void aDeepSeaCommissionsFightWonCompletesIt() {
		newSandboxGame();
		GameCharacterModel me = character();
		mDb.createContract(me.Id, 1, 1, 4, 1000, 0, 28, me.Turn + 500, 0, 0, 20, 20, 2);
		Cursor c = mDb.fetchAllCharacterContracts(me.Id);
		ContractModel contract = new ContractModel(c);
		c.close();
		// an execution's target let go, or a capture's destroyed, leaves the commission open
		for (int type = 1; type <= 3; type += 2) {
			contract.ContractType = type;
			mEngine.get().startCombat(contract);
			shadowOf(mEngine.get()).receiveResult(lastStarted(mEngine.get()),
					type == 1 ? Codes.ResultCodes.RESULT_VICTORY_CAPTURED : Codes.ResultCodes.RESULT_VICTORY_DESTROYED,
					null);
			assertNull(lastStarted(mEngine.get()));
		}
		contract.ContractType = 1;
		ActivityController<CombatMenu> combat = next(mEngine, battle(contract, 1000, 1, 0, 0, 0, 0, 1),
				CombatMenu.class);
		fight(combat);
		ActivityController<CombatMenu_Victory> victory = next(combat, CombatMenu_Victory.class);
		victory.get().findViewById(R.id.combat_menu_button_abort).performClick();
		back(victory, combat);
		back(combat, mEngine);

		ActivityController<Contract_Attempt> attempt = next(mEngine, Contract_Attempt.class);
		attempt.get().findViewById(R.id.contract_attempt_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(attempt.get()).getResultCode());
		assertEquals(me.Credits + 1000, character().Credits);
		assertEquals(0, mDb.count_CharacterContracts(me.Id));
	}

	@Test
	public void anEscapeOrASurrenderSailsOn() {
		newSandboxGame();
		Intent i = battle(1000, 1000, 50, 0, 0, 0, 100);
		GameCharacterModel captain = (GameCharacterModel) i.getSerializableExtra("character2_model_extra");
		// unprovoked, at long range, it only wants to be gone: both sides leave
		captain.EnemyIsHostile = false;
		i.putExtra("character2_model_extra", captain);
		ActivityController<CombatMenu> combat = next(mEngine, i, CombatMenu.class);
		CombatMenu c = combat.get();
		c.findViewById(R.id.combat_menu_disengage).performClick();
		assertEquals(View.VISIBLE, c.findViewById(R.id.combat_menu_leave).getVisibility());
		c.findViewById(R.id.combat_menu_leave).performClick();
		assertEquals(Codes.ResultCodes.RESULT_ESCAPE, shadowOf(c).getResultCode());
		back(combat, mEngine);
		// a battle, neither won nor lost
		assertEquals(1, score().score_b);
		assertEquals(0, score().score_bw + score().score_bl);

		// a surrender gives up the hold
		combat = next(mEngine, battle(1000, 1000, 50, 0, 0, 0, 100), CombatMenu.class);
		c = combat.get();
		c.findViewById(R.id.combat_menu_surrender).performClick();
		assertEquals(0, ship().Hold_Rations + ship().Hold_Lux_Rations + ship().Hold_Weapons);
		c.findViewById(R.id.combat_menu_leave).performClick();
		assertEquals(Codes.ResultCodes.RESULT_DEFEATED, shadowOf(c).getResultCode());
		assertEquals(2, score().score_b);
		assertEquals(1, score().score_bl);
	}

	/** Fought for a commission, the fight lost fails it. */
	@Test
	public void aFightLostWithTheShipDestroyedEndsInALuckyEscape() {
		newSandboxGame();
		// no permanent death; our ship one shot from sinking, the captain hale
		GameCharacterModel me = character();
		mDb.updateWorldState_Setup(me.GameDifficult, me.GameDifficult, me.GameDifficult, 0);
		mDb.updateShip_Combat(me.ShipID, 1, 0, 1, 8, 20, 4, 0, 0);
		mDb.updateCharacter_UpdateHealth(me.Id, 100);
		mDb.createContract(me.Id, 1, 1, 4, 1000, 0, 28, me.Turn + 500, 0, 0, 20, 20, 2);
		Cursor c = mDb.fetchAllCharacterContracts(me.Id);
		ContractModel contract = new ContractModel(c);
		c.close();
		ActivityController<CombatMenu> combat = next(mEngine, battle(contract, 1000, 1000, 50, 60, 10, 10, 100),
				CombatMenu.class);
		fight(combat);
		assertEquals(1, score().score_bl);
		assertEquals(1, score().score_b);
		assertEquals(0, score().score_bw);
		assertEquals(1, score().score_fal);

		ActivityController<CombatMenu_Defeat_Destroyed> defeat = next(combat, CombatMenu_Defeat_Destroyed.class);
		defeat.get().findViewById(R.id.btn_game_over).performClick();
		back(defeat, combat);
		assertEquals(Codes.ResultCodes.RESULT_DEFEATED, shadowOf(combat.get()).getResultCode());
		// the wreck is patched up enough to sail on
		ShipModel s = ship();
		assertTrue(s.Hull == 3 || s.Engines == 3);
	}

	/** Both captains fall in one boarding: the defeat screen opens and the battle is lost. */
	@Test
	public void bothCaptainsFallingIsABattleLost() {
		newSandboxGame();
		// no crew on either ship, so each boarding party wounds the other captain, both of one wound
		GameCharacterModel me = character();
		mDb.updateShip_Combat(me.ShipID, 20, 0, 8, 8, 0, 0, 0, 0);
		mDb.updateCharacter_UpdateHealth(me.Id, 1);
		ActivityController<CombatMenu> combat = next(mEngine, battle(1000, 1000, 0, 0, 0, 0, 1), CombatMenu.class);
		fight(combat);
		next(combat, CombatMenu_Defeat_Death.class);
		assertEquals(1, score().score_bl);
		assertEquals(0, score().score_bw);
	}

	@Test
	public void theCaptainsDeathEndsTheGame() {
		newSandboxGame();
		// permanent death; no crew between the captain of one wound and the enemy's unarmed boarders
		GameCharacterModel me = character();
		mDb.updateWorldState_Setup(me.GameDifficult, me.GameDifficult, me.GameDifficult, 3);
		mDb.updateShip_Combat(me.ShipID, 20, 0, 8, 8, 0, 4, 0, 0);
		mDb.updateCharacter_UpdateHealth(me.Id, 1);
		ActivityController<CombatMenu> combat = next(mEngine, battle(1000, 1000, 50, 0, 0, 100, 100),
				CombatMenu.class);
		fight(combat);

		ActivityController<CombatMenu_Defeat_Death> death = next(combat, CombatMenu_Defeat_Death.class);
		assertEquals(2, character().CharacterStatus);
		death.get().findViewById(R.id.btn_game_over).performClick();
		back(death, combat);
		assertEquals(Codes.ResultCodes.RESULT_DEAD, shadowOf(combat.get()).getResultCode());
		back(combat, mEngine);

		boolean gameOver = false;
		for (Intent i = shadowOf(mEngine.get()).getNextStartedActivity(); i != null; i = shadowOf(mEngine.get())
				.getNextStartedActivity()) {
			gameOver |= GameOver.class.getName().equals(i.getComponent().getClassName());
		}
		assertTrue(gameOver);
	}
}
