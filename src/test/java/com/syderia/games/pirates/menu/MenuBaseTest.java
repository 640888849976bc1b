/*
 * Checks the main menu: New shows while no game is saved and Load once one is, and each link opens
 * its screen, the games list and the store button both opening store page links. Handlers are
 * called directly with a null view where the test does not click.
 */
package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.storyteller.act.MoreGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuBaseTest {

	@Test
	public void newWithoutSavedGameLoadWithOne() {
		// The test starts with no saved game, so the menu offers New and hides Load.
		ActivityController<MenuBase> controller = Robolectric.buildActivity(MenuBase.class).setup();
		MenuBase menu = controller.get();
		ShadowActivity shadow = shadowOf(menu);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_main_new).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.btn_main_load).getVisibility());
		menu.findViewById(R.id.btn_main_new).performClick();
		assertEquals(NewCharacter.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// A game saved meanwhile: back on the menu, Load leads to the saved games
		controller.pause();
		// The game is written straight to the core database between pause and resume, so the
		// resumed menu swaps the buttons.
		DbCoreAdapter core = MenuGames.core();
		core.createNewGame(MenuGames.SANDBOX, 6, "Saved");
		core.close();
		controller.resume();
		assertEquals(View.GONE, menu.findViewById(R.id.btn_main_new).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_main_load).getVisibility());
		menu.findViewById(R.id.btn_main_load).performClick();
		assertEquals(ManageGames.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void linksOpenTheirScreensAndStore() {
		MenuBase menu = Robolectric.buildActivity(MenuBase.class).setup().get();
		ShadowActivity shadow = shadowOf(menu);

		menu.btn_main_options_click(null);
		assertEquals(GameOptions.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		menu.click_more_games(null);
		Intent more = shadow.getNextStartedActivity();
		assertEquals(MoreGames.class.getName(), more.getComponent().getClassName());
		MoreGames games = Robolectric.buildActivity(MoreGames.class, more).setup().get();
		((LinearLayout) games.findViewById(R.id.more_games_container)).getChildAt(0).performClick();
		Intent page = shadowOf(games).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getData().toString().startsWith("market://"));

		// The Elite edition shows its store button, a store page link
		View store = menu.findViewById(R.id.btn_main_store);
		assertEquals(View.VISIBLE, store.getVisibility());
		store.performClick();
		Intent view = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getData().toString().startsWith("market://"));

		// Quit finishes the menu itself.
		menu.btn_main_quit_click(null);
		assertTrue(menu.isFinishing());
	}
}
