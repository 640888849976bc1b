package com.syderia.games.pirates.sector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.maps.RegionEngine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.IdentityHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen steps, followed as the program starts screens, with the intent's extras parcelled as
 * between real activities. The ports' and islands' tests start from the sandbox captain of
 * MenuGames, whose game starts in region 28, and dock at Talkha Fortress (dock 84) or land on
 * Bay of Death (land 66: danger 1, gather 8, cache 8, richness 9) there.
 */
public final class PortGame {

    public static final int DOCK = 84;
    public static final int LAND = 66;

    private PortGame() {
    }

    /**
     * The docked screen as the map opens it for the dock.
     */
    static ActivityController<SectorMenu_Docked> dock(int dockId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SectorMenu_Docked.class);
        i.putExtra("dock_model_extra", SectorDockCatalog.GAME_REGIONS[dockId]);
        return Robolectric.buildActivity(SectorMenu_Docked.class, parcel(i)).setup();
    }

    /**
     * The landed screen as the map opens it for the land.
     */
    static ActivityController<SectorMenu_Landed> land(int landId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SectorMenu_Landed.class);
        i.putExtra("land_model_extra", SectorLandCatalog.GAME_REGIONS[landId]);
        return Robolectric.buildActivity(SectorMenu_Landed.class, parcel(i)).setup();
    }

    public static Intent parcel(Intent i) {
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
    public static Intent lastStarted(Activity parent) {
        ShadowActivity.IntentForResult last = shadowOf(parent).getNextStartedActivityForResult();
        while (shadowOf(parent).getNextStartedActivityForResult() != null) {
        }
        return last == null ? null : last.intent;
    }

    /**
     * The screen the parent started last, built from the intent it was given; the parent pauses.
     */
    public static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> parent,
            Class<T> cls) {
        return next(parent, lastStarted(parent.get()), cls);
    }

    public static <T extends Activity> ActivityController<T> next(ActivityController<? extends Activity> parent,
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
    public static void back(ActivityController<? extends Activity> child, ActivityController<? extends Activity> parent) {
        ShadowActivity sc = shadowOf(child.get());
        assertEquals(true, child.get().isFinishing());
        Intent data = sc.getResultIntent() == null ? null : parcel(sc.getResultIntent());
        shadowOf(parent.get()).receiveResult(STARTED.remove(child.get()), sc.getResultCode(), data);
        parent.resume();
        child.pause().stop().destroy();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * The screen the in-game menu entry (a Codes.Menu value) starts.
     */
    public static Intent fromMenu(RegionEngine engine, int entry) {
        engine.open_menu(null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(entry);
        return shadowOf(engine).getNextStartedActivity();
    }

    /**
     * The screen built from the intent it was started with.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent i) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The text of a row built in code: the row itself or its last TextView.
     */
    public static String rowText(Activity a, int containerId, int row) {
        View v = ((ViewGroup) a.findViewById(containerId)).getChildAt(row);
        while (v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(((ViewGroup) v).getChildCount() - 1);
        }
        return ((TextView) v).getText().toString();
    }
}
