package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.db.DbCoreAdapter;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ShipModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.IdentityHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ports' tests start from the sandbox captain made on the new-character screen (empire 1,
 * the default difficulty, intro skipped), whose game starts in region 28, and dock at
 * Talkha Fortress (dock 84) there. Screens are followed as the program starts them, with the
 * intent's extras parcelled as between real activities.
 */
final class PortGame {

    static final int DOCK = 84;

    private PortGame() {
    }

    static void newGame() {
        MenuGames.newGame(MenuGames.SANDBOX, true);
    }

    /**
     * The game database of the active game, as the screens open it.
     */
    static StarTraderDbAdapter db() {
        Context ctx = RuntimeEnvironment.getApplication();
        DbCoreAdapter core = new DbCoreAdapter(ctx);
        core.open();
        StarTraderDbAdapter db = new StarTraderDbAdapter(ctx);
        db.open("secrets_" + core.getActiveGame());
        core.close();
        return db;
    }

    static GameCharacterModel character(StarTraderDbAdapter db) {
        Cursor c = db.fetchCharacter(1L);
        GameCharacterModel m = new GameCharacterModel(c);
        c.close();
        return m;
    }

    static ShipModel ship(StarTraderDbAdapter db) {
        Cursor c = db.fetchShip(character(db).ShipID);
        ShipModel m = new ShipModel(c);
        c.close();
        return m;
    }

    /**
     * The docked screen as the map opens it for the dock.
     */
    static ActivityController<SectorMenu_Docked> dock(int dockId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SectorMenu_Docked.class);
        i.putExtra("dock_model_extra", SectorDockCatalog.GAME_REGIONS[dockId]);
        return Robolectric.buildActivity(SectorMenu_Docked.class, parcel(i)).setup();
    }

    static Intent parcel(Intent i) {
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /**
     * The intents the screens were started with, to send their results back.
     */
    private static final Map<Activity, Intent> STARTED = new IdentityHashMap<Activity, Intent>();

    /**
     * The screen started last; Robolectric lists the newest first, and the list is emptied.
     */
    static Intent lastStarted(Activity parent) {
        ShadowActivity.IntentForResult last = shadowOf(parent).getNextStartedActivityForResult();
        while (shadowOf(parent).getNextStartedActivityForResult() != null) {
        }
        return last == null ? null : last.intent;
    }

    /**
     * The screen the parent started last, built from the intent it was given; the parent pauses.
     */
    static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> parent,
            Class<T> cls) {
        return next(parent, lastStarted(parent.get()), cls);
    }

    static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> parent,
            Intent started, Class<T> cls) {
        assertNotNull("no screen started", started);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        parent.pause();
        ActivityController<T> child = Robolectric.buildActivity(cls, parcel(started)).setup();
        STARTED.put(child.get(), started);
        return child;
    }

    /**
     * The child's result goes back to the parent, which then resumes.
     */
    static void back(ActivityController<? extends Activity> child, ActivityController<? extends Activity> parent) {
        ShadowActivity sc = shadowOf(child.get());
        assertEquals(true, child.get().isFinishing());
        Intent data = sc.getResultIntent() == null ? null : parcel(sc.getResultIntent());
        shadowOf(parent.get()).receiveResult(STARTED.remove(child.get()), sc.getResultCode(), data);
        parent.resume();
        child.pause().stop().destroy();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
