/*
 * Goes from the main menu's help button to the help index, picks the eighth topic and plays its
 * slides in CinemaPlayer until the player finishes with RESULT_OK.
 */
package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.CinemaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpMenu_IndexTest {

	@Test
	public void topicPlaysTheHelpSlidesToTheEnd() {
		MenuBase menu = Robolectric.buildActivity(MenuBase.class).setup().get();
		// The help handler is called directly with a null view; the intent it starts is then used
		// to build the index.
		menu.btn_main_help_click(null);
		Intent help = shadowOf(menu).getNextStartedActivity();
		HelpMenu_Index index = Robolectric.buildActivity(HelpMenu_Index.class, help).setup().get();

		LinearLayout topics = (LinearLayout) index.findViewById(R.id.help_index_container);
		// Nine topic rows, counted from zero, so child 7 is the eighth topic.
		assertEquals(9, topics.getChildCount());
		topics.getChildAt(7).performClick();
		Intent play = shadowOf(index).getNextStartedActivity();
		assertEquals(CinemaPlayer.class.getName(), play.getComponent().getClassName());
		// The topic's cinkey extra; the test only checks that its value is 1.
		assertEquals(1, play.getIntExtra("cinkey", 0));

		// Topic 8 of 9: its slide, then the last one, then the end
		CinemaPlayer player = Robolectric.buildActivity(CinemaPlayer.class, play).setup().get();
		TextView text = (TextView) player.findViewById(R.id.cinema_text);
		// Topic index 7 opens on ctext_8, that is its number counted from one.
		assertEquals(player.getString(R.string.ctext_8), text.getText().toString());
		player.cinema_next(null);
		assertEquals(player.getString(R.string.ctext_9), text.getText().toString());
		// ctext_9 is the last slide: the player is still open on it, and the next tap finishes it.
		assertFalse(player.isFinishing());
		player.cinema_next(null);
		assertTrue(player.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
	}
}
