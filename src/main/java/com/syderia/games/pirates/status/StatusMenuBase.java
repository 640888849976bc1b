package com.syderia.games.pirates.status;

import android.content.Intent;
import android.view.View;

import com.syderia.games.pirates.GameActivity;

/**
 * Base of the captain's status tabs (character, ship, hold). The tab bar of each tab layout binds
 * these handlers with android:onClick; a tab overrides its own handler as a no-op. Switching tabs
 * replaces the current tab, while contracts and rumors open on top of it.
 */
public class StatusMenuBase extends GameActivity {

	public void go_character(View v) {
		switchTab(StatusMenuCharacterTab.class);
	}

	public void go_ship(View v) {
		switchTab(StatusMenuShipTab.class);
	}

	public void go_hold(View v) {
		switchTab(StatusMenuHoldTab.class);
	}

	public void go_contracts(View v) {
		startActivity(new Intent(this, StatusMenuContracts.class));
		KeepMusicOn = true;
	}

	public void go_rumors(View v) {
		startActivity(new Intent(this, StatusMenuRumors.class));
		KeepMusicOn = true;
	}

	private void switchTab(Class<?> tab) {
		startActivity(new Intent(this, tab));
		KeepMusicOn = true;
		finish();
	}
}
