package com.syderia.games.pirates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.CinemaPlayer;
import com.syderia.games.pirates.act.EncounterMediator;
import com.syderia.games.pirates.combat.GameOver;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.maps.RegionMiniMap;
import com.syderia.games.pirates.maps.WorldMiniMap;
import com.syderia.games.pirates.menu.*;
import com.syderia.games.pirates.status.*;
import com.syderia.games.storyteller.act.MoreGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class QaShots {

	public static void shot(Activity a, String name) {
		try {
			shadowOf(Looper.getMainLooper()).idle();
			View root = a.getWindow().getDecorView();
			int w = root.getWidth() > 0 ? root.getWidth() : 800;
			int h = root.getHeight() > 0 ? root.getHeight() : 480;
			if (root.getWidth() == 0) {
				root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
				root.layout(0, 0, w, h);
			}
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File out = new File("/tmp/qa", name + ".png");
			try (FileOutputStream os = new FileOutputStream(out)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			}
			System.out.println("QA shot " + out + " " + w + "x" + h);
			scrolls(root, name, new int[1]);
		} catch (Throwable t) {
			System.out.println("QA shot FAILED " + name + ": " + t);
			t.printStackTrace(System.out);
		}
	}

	static void scrolls(View v, String name, int[] n) throws Exception {
		if (v.getVisibility() != View.VISIBLE) return;
		if ((v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView) && ((ViewGroup) v).getChildCount() > 0) {
			View c = ((ViewGroup) v).getChildAt(0);
			if (c.getHeight() > v.getHeight() + 4 || c.getWidth() > v.getWidth() + 4) {
				Bitmap b = Bitmap.createBitmap(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), Bitmap.Config.ARGB_8888);
				b.eraseColor(0xFF202020);
				c.draw(new Canvas(b));
				File out = new File("/tmp/qa", name + "_scroll" + (n[0]++) + ".png");
				try (FileOutputStream os = new FileOutputStream(out)) {
					b.compress(Bitmap.CompressFormat.PNG, 100, os);
				}
				System.out.println("QA shot " + out + " " + c.getWidth() + "x" + c.getHeight());
			}
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				scrolls(((ViewGroup) v).getChildAt(i), name, n);
	}

	@org.junit.Before
	public void hookErr() {
		final java.io.PrintStream err = System.err;
		if (err.getClass().getName().contains("QaShots")) return;
		System.setErr(new java.io.PrintStream(err, true) {
			@Override
			public java.io.PrintStream format(String f, Object... args) {
				if (f != null && f.contains("Invalid ID")) new Throwable("QA invalid id").printStackTrace(System.out);
				return super.format(f, args);
			}

			@Override
			public void println(String x) {
				super.println(x);
				if (x != null && x.contains("Invalid ID")) new Throwable("QA invalid id").printStackTrace(System.out);
			}
		});
	}

	static <T extends Activity> T open(Class<T> cls, Intent i) {
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	@Test
	public void menus() {
		MenuBase menu = Robolectric.buildActivity(MenuBase.class).setup().get();
		shot(menu, "MenuBase");
		shot(Robolectric.buildActivity(NewCharacter.class).setup().get(), "NewCharacter");
		NewCharacter nc = MenuGames.pickCaptain(MenuGames.STORY);
		shot(nc, "NewCharacter_picked");
		menu.btn_main_help_click(null);
		HelpMenu_Index help = open(HelpMenu_Index.class, shadowOf(menu).getNextStartedActivity());
		shot(help, "HelpMenu_Index");
		((ViewGroup) help.findViewById(R.id.help_index_container)).getChildAt(0).performClick();
		shot(open(CinemaPlayer.class, shadowOf(help).getNextStartedActivity()), "CinemaPlayer");
		menu.btn_main_options_click(null);
		shot(open(GameOptions.class, shadowOf(menu).getNextStartedActivity()), "GameOptions");
		menu.click_more_games(null);
		shot(open(MoreGames.class, shadowOf(menu).getNextStartedActivity()), "MoreGames");
		MenuGames.newGame(MenuGames.SANDBOX, true);
		MenuGames.newGame(MenuGames.STORY, true);
		shot(Robolectric.buildActivity(MenuBase.class).setup().get(), "MenuBase_withGame");
		shot(Robolectric.buildActivity(ManageGames.class).setup().get(), "ManageGames");
		shot(Robolectric.buildActivity(ManageGames_Export.class).setup().get(), "ManageGames_Export");
	}

	@Test
	public void intro() {
		NewCharacter nc = MenuGames.newGame(MenuGames.STORY, false);
		Intent i = shadowOf(nc).getNextStartedActivity();
		System.out.println("QA intro started " + i);
		if (i != null && i.getComponent().getClassName().equals(CinemaPlayer.class.getName()))
			shot(open(CinemaPlayer.class, i), "CinemaPlayer_intro");
		else {
			ShadowHelper.dump(nc);
		}
	}

	static class ShadowHelper {
		static void dump(Activity a) {
			for (org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult(); r != null; r = shadowOf(a).getNextStartedActivityForResult())
				System.out.println("QA started for result " + r.intent + " " + r.requestCode);
		}
	}

	@Test
	public void mapAndStatus() {
		ActivityController<RegionEngine> c = StatusGame.newGame();
		RegionEngine engine = c.get();
		shot(engine, "RegionEngine");
		Intent map = StatusGame.fromMenu(engine, Codes.Menu.MENU_MAP);
		shot(open(RegionMiniMap.class, map), "RegionMiniMap");
		Intent w = new Intent(engine, WorldMiniMap.class);
		w.putExtra("regionid", 5);
		shot(open(WorldMiniMap.class, w), "WorldMiniMap");

		StatusMenuCharacterTab ch = open(StatusMenuCharacterTab.class, StatusGame.fromMenu(engine, Codes.Menu.MENU_STATUS));
		shot(ch, "CharacterTab");
		ch.go_ship(null);
		StatusMenuShipTab ship = open(StatusMenuShipTab.class, shadowOf(ch).getNextStartedActivity());
		shot(ship, "ShipTab");
		ship.go_hold(null);
		StatusMenuHoldTab hold = open(StatusMenuHoldTab.class, shadowOf(ship).getNextStartedActivity());
		shot(hold, "HoldTab");
		Intent rep = new Intent(engine, StatusMenuResourceReport.class);
		rep.putExtra("res", 10);
		shot(open(StatusMenuResourceReport.class, rep), "ResourceReport");
		hold.go_contracts(null);
		shot(open(StatusMenuContracts.class, shadowOf(hold).getNextStartedActivity()), "Contracts");
		hold.go_rumors(null);
		shot(open(StatusMenuRumors.class, shadowOf(hold).getNextStartedActivity()), "Rumors");
		shot(open(StatusMenuLog.class, new Intent(engine, StatusMenuLog.class)), "Log");
		shot(open(StatusMenuScore.class, new Intent(engine, StatusMenuScore.class)), "Score");
		shot(open(ScoreCharacter.class, StatusGame.fromMenu(engine, Codes.Menu.MENU_SCORE)), "ScoreCharacter");
		shot(Robolectric.buildActivity(AwardMenu.class).setup().get(), "AwardMenu");
		shot(Robolectric.buildActivity(AwardHistory.class).setup().get(), "AwardHistory");
		StarTraderDbAdapter db = StatusGame.db();
		db.killCharacter(1);
		db.close();
		RegionEngine dead = Robolectric.buildActivity(RegionEngine.class).setup().get();
		shot(open(GameOver.class, shadowOf(dead).getNextStartedActivity()), "GameOver");
	}

	@Test
	public void seaEncounter() {
		StatusGame.newGame();
		StarTraderDbAdapter db = StatusGame.db();
		android.database.Cursor gc = db.readGame();
		com.syderia.games.storyteller.model.GameModel start = new com.syderia.games.storyteller.model.GameModel(gc);
		gc.close();
		db.updateCharacterTurn(1, 20);
		RegionEngine engine = Robolectric.buildActivity(RegionEngine.class).setup().get();
		Intent encounter = null;
		for (int i = 0; encounter == null && i < 300; i++) {
			((com.syderia.games.pirates.views.RegionSurfaceView) engine.findViewById(R.id.region_view)).plotCourse(start.TileX + 1 - i % 2, start.TileY);
			MenuGames.idle(com.syderia.games.storyteller.view.RegionSurfaceViewBase.SAIL_DELAY * 2);
			Intent started = shadowOf(engine).getNextStartedActivity();
			if (started != null && started.getComponent().getClassName().equals(EncounterMediator.class.getName())) {
				encounter = started;
			}
		}
		EncounterMediator m = open(EncounterMediator.class, encounter);
		shot(m, "EncounterMediator_sea");
		m.clickMoveA(null);
		shot(m, "EncounterMediator_sea_result");
	}
}
