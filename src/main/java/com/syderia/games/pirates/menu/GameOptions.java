package com.syderia.games.pirates.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;

/**
 * Edits the preferences the game reads: mPrefs is the default SharedPreferences, where
 * CombatMenu_Victory reads confirm_victory_exit. Each box is saved as soon as it changes.
 */
public class GameOptions extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_options);

		bindOption(R.id.option_confirm_victory_exit, "confirm_victory_exit");
		bindOption(R.id.option_mate_officer_morale, "mate_officer_morale");
	}

	private void bindOption(int viewId, final String key) {
		CheckBox cb = (CheckBox) findViewById(viewId);
		cb.setChecked(mPrefs.getBoolean(key, false));
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mPrefs.edit().putBoolean(key, isChecked).commit();
			}
		});
	}

	public void saveAndFinish(View v) {
		KeepMusicOn = true;
		finish();
	}
}
