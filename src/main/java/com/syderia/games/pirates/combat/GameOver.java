package com.syderia.games.pirates.combat;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.menu.MenuBase;

/**
 * The end of the game: GameActivity.connectGame starts it for a dead captain or a lost ship.
 * A BaseActivity, since a GameActivity would load the game again and start this screen anew.
 */
public class GameOver extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);
	}

	/**
	 * Back to the main menu. CLEAR_TOP also closes the game screens still on the stack, which
	 * would otherwise load the ended game on resume and come back here.
	 */
	public void go_main_menu(View v) {
		Intent mI = new Intent(this, MenuBase.class);
		mI.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		KeepMusicOn = true;
		startActivity(mI);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			go_main_menu(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
