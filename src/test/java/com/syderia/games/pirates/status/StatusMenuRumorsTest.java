/*
 * Robolectric test of the rumors screen, reached from the character tab of the status menu. It
 * records one dock event and one sea event for region 28 in the database and marks both as known.
 * The test then checks the table's layout: a header and the dock rumor, a spacer, then the sea
 * header and the sea rumors. It also checks the flag image each sea rumor shows.
 */
package com.syderia.games.pirates.status;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Known rumors of the sandbox game: a spice shortage at Talkha Fortress (dock 84) and a rumor at
 * sea, both in region 28.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusMenuRumorsTest {

	/**
	 * The expected text of the dock rumor: the first dock rumor template filled with the name of
	 * good 10 and the dock's display name.
	 */
	private static final String SHORTAGE = String.format(MessageModel.DOCK_RUMOR_EVENT_DESCS[0],
			MessageModel.ResourceNames[10], SectorDockCatalog.GAME_REGIONS[DOCK].DisplayName);

	@Test
	public void theKnownRumorsAreShown() {
		StatusMenuCharacterTab tab = open(StatusMenuCharacterTab.class,
				fromMenu(MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get(), Codes.Menu.MENU_STATUS));
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Each event is created and then marked as known for character 1, since the screen is
		// expected to list known rumors.
		db.createEvent_Dock(DOCK, 1, 0, 1, 100, 10);
		db.updateEvent_Dock_ToKnown(1, DOCK);
		db.createEvent_Sector(28, 1, 0, 1, 100, 2, 20, 20);
		db.updateEvent_Sector_ToKnown(1, 28);
		db.close();

		tab.findViewById(R.id.status_tab_rumors).performClick();
		StatusMenuRumors rumors = open(StatusMenuRumors.class, shadowOf(tab).getNextStartedActivity());
		// Header, the dock rumor and a spacer; then the sea rumors
		assertEquals(rumors.getString(R.string.urban_zone_rumors), rowText(rumors, R.id.status_display_rumors_table, 0));
		assertTrue(rowText(rumors, R.id.status_display_rumors_table, 1).contains(SHORTAGE));
		// Row 2 is the spacer, so the sea header sits at row 3.
		assertEquals(rumors.getString(R.string.deep_space_rumors), rowText(rumors, R.id.status_display_rumors_table, 3));
		// The sea rumor shows the flag of region 28's empire (1), not that of dock 28 (3)
		ViewGroup sea = (ViewGroup) ((ViewGroup) ((ViewGroup) rumors.findViewById(R.id.status_display_rumors_table)).getChildAt(4)).getChildAt(0);
		Bitmap flag = ((BitmapDrawable) ((ImageView) sea.getChildAt(0)).getDrawable()).getBitmap();
		// The flag is compared by the resource id its bitmap was decoded from.
		assertEquals(Common.Factions.FLAGS[1], shadowOf(flag).getCreatedFromResId());
	}
}
