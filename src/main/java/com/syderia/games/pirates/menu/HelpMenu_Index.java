/*
 * Builds the help index as one button per help topic, taken from the catalog's group 1 in its
 * index order. Pressing a button opens CinemaPlayer for that group, starting at that topic's
 * position. The back key and saveAndFinish set KeepMusicOn and close the screen.
 */
package com.syderia.games.pirates.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.act.CinemaPlayer;
import com.syderia.games.pirates.catalog.CinemaDialogCatalog;

import java.util.ArrayList;

/**
 * Help topics: the help slides of CinemaDialogCatalog group 1, one button each. A topic plays the
 * slides in CinemaPlayer from that topic on.
 */
public class HelpMenu_Index extends BaseActivity {
	private static final int HELP_GROUP = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_menu_index);
		populateData();
	}

	protected void populateData() {
		CinemaDialogCatalog cinemaCatalog = new CinemaDialogCatalog();
		// The catalog is indexed before IDX_GROUP is read.
		cinemaCatalog.indexDialogs();
		ArrayList<Integer> topics = cinemaCatalog.IDX_GROUP.get(HELP_GROUP);

		LinearLayout container = (LinearLayout) findViewById(R.id.help_index_container);
		// Cleared first so that calling populateData again rebuilds the buttons instead of adding
		// duplicates.
		container.removeAllViews();
		for (int i = 0; i < topics.size(); i++) {
			// The topic's position in the group list is captured, not its dialog index, and is
			// passed as cinstart. For example, the third button starts at 2.
			final int start = i;
			Button b = new Button(this);
			// The list holds indices into CINEMA_DIALOGS, which give each button its title.
			b.setText(cinemaCatalog.CINEMA_DIALOGS[topics.get(i)].title);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mI = new Intent(HelpMenu_Index.this, CinemaPlayer.class);
					mI.putExtra("cinkey", HELP_GROUP);
					mI.putExtra("cinstart", start);
					KeepMusicOn = true;
					startActivity(mI);
				}
			});
			container.addView(b);
		}
	}

	public void saveAndFinish(View v) {
		KeepMusicOn = true;
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back is handled; repeats while it is held fall through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveAndFinish(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
