/*
 * Robolectric test of the captain's log. It opens the captain screen from the score menu, writes a
 * log entry for turn 12 into the database, and then opens the log from the captain screen. The
 * test checks that the log lists entries newest first with a date line, and then adds an entry
 * through the dialog that addLogEntry opens.
 */
package com.syderia.games.pirates.status;

import static com.syderia.games.pirates.sector.PortGame.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.menu.MenuGames;
import com.syderia.games.pirates.menu.ScoreCharacter;
import com.syderia.games.pirates.models.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatusMenuLogTest {

	@Test
	public void theLogIsShownNewestFirstAndTakesAnEntry() {
		ScoreCharacter captain = open(ScoreCharacter.class,
				fromMenu(MenuGames.newGameOnTheMap(MenuGames.SANDBOX).get(), Codes.Menu.MENU_SCORE));
		StarTraderDbAdapter db = MenuGames.openActiveGame();
		// Turn 12 is later than the new game's opening entry, so this entry is expected in the
		// first row.
		db.createLogEntry(1, 12, "Sighted land.");
		db.close();

		captain.findViewById(R.id.main_scores_view_log_button).performClick();
		StatusMenuLog log = open(StatusMenuLog.class, shadowOf(captain).getNextStartedActivity());
		ViewGroup table = (ViewGroup) log.findViewById(R.id.status_display_log_table);
		// The new game's opening entry (turn 1), under the later one
		assertEquals(2, table.getChildCount());
		assertEquals("Sighted land.", rowText(log, R.id.status_display_log_table, 0));
		// The first child of a row holds the date, formatted from the entry's turn.
		ViewGroup dateLine = (ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
		assertEquals(Common.CalculateCurrentDisplayDate(12), ((TextView) dateLine.getChildAt(0)).getText().toString());
		assertTrue(rowText(log, R.id.status_display_log_table, 1).startsWith("With a new crew signed on"));

		// The view argument is not used here; the call is made directly in place of a button
		// press.
		log.addLogEntry(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Wrote this.");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work queued on the main looper, so the table has redrawn before its rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		// The written entry comes first, above the two entries already shown.
		assertEquals(3, table.getChildCount());
		assertEquals("Wrote this.", rowText(log, R.id.status_display_log_table, 0));
	}
}
