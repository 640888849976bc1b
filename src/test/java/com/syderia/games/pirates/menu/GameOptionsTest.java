/*
 * Ticks two options, saves them and checks the booleans land in the default shared preferences
 * under their keys, then opens a new options screen to see the saved value shown again.
 */
package com.syderia.games.pirates.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.syderia.games.ageofpirates.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOptionsTest {

	@Test
	public void optionsAreSavedWhereTheGameReadsThem() {
		GameOptions options = Robolectric.buildActivity(GameOptions.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(options);
		// Before any save the key reads as false, so the true read later comes from this screen.
		assertFalse(prefs.getBoolean("confirm_victory_exit", false));

		((CheckBox) options.findViewById(R.id.option_confirm_victory_exit)).performClick();
		((CheckBox) options.findViewById(R.id.option_mate_officer_morale)).performClick();
		// Called directly with a null view, as the save button's handler; the preferences are read
		// only after it.
		options.saveAndFinish(null);
		assertTrue(prefs.getBoolean("confirm_victory_exit", false));
		assertTrue(prefs.getBoolean("mate_officer_morale", false));

		// Shown as saved the next time
		GameOptions again = Robolectric.buildActivity(GameOptions.class).setup().get();
		// The new activity builds its check boxes from the stored preferences.
		assertTrue(((CheckBox) again.findViewById(R.id.option_confirm_victory_exit)).isChecked());
	}
}
