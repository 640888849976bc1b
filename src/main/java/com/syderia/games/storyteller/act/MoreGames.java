/*
 * Builds one button per entry of the more_games_titles array, paired by index with
 * more_games_urls. Tapping a button opens its URL with an ACTION_VIEW intent.
 */
package com.syderia.games.storyteller.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syderia.games.ageofpirates.R;

/**
 * The maker's other games: one button each, opening its store page.
 */
public class MoreGames extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_games);

		String[] titles = getResources().getStringArray(R.array.more_games_titles);
		final String[] urls = getResources().getStringArray(R.array.more_games_urls);
		LinearLayout container = (LinearLayout) findViewById(R.id.more_games_container);
		// The loop runs over titles, so urls must have at least as many entries, or urls[i]
		// throws.
		for (int i = 0; i < titles.length; i++) {
			final String url = urls[i];
			Button b = new Button(this);
			b.setText(titles[i]);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// A null type means the viewer is resolved from the URI alone.
					i.setDataAndType(Uri.parse(url), null);
					startActivity(i);
				}
			});
			container.addView(b);
		}
	}

	/**
	 * Takes a View so a layout can bind it with android:onClick.
	 */
	public void saveAndFinish(View v) {
		finish();
	}
}
