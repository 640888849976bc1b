/*
 * Shows the world grid as six equal-height rows of tappable region cells, one cell for each
 * catalog region from id 1 up. The current region is marked with its own colour and label, and so
 * is the optional target region read from the "regionid" extra. Tapping a cell opens that region's
 * mini map in place of this screen. The back key and saveAndFinish both set KeepMusicOn before
 * finishing.
 */
package com.syderia.games.pirates.maps;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.util.MapUtil;
import com.syderia.games.storyteller.model.CoordModel;

/**
 * The 36 regions on the 6x6 world grid, the captain's region and the destination ("regionid")
 * marked. A tap on a region opens its mini map.
 */
public class WorldMiniMap extends GameActivity {

	private static final int COLOUR_REGION = 0xFF2E75B6;
	private static final int COLOUR_HERE = 0xFFFFD700;
	private static final int COLOUR_TARGET = 0xFFB22222;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.world_minimap);

		int target = -1;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// -1 when no target was passed, which matches no region id.
			target = extras.getInt("regionid", -1);
		}

		LinearLayout grid = (LinearLayout) findViewById(R.id.world_grid);
		LinearLayout[] rows = new LinearLayout[6];
		for (int y = 0; y < 6; y++) {
			rows[y] = new LinearLayout(this);
			rows[y].setOrientation(LinearLayout.HORIZONTAL);
			// Height 0 with weight 1 gives each of the six rows an equal share of the grid.
			grid.addView(rows[y], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		// Id 0 is skipped. Cells are added to their row in increasing id order, so at.X is not
		// used and the column order follows the id order.
		for (int id = 1; id < rCat.GAME_REGIONS.length; id++) {
			final int regionId = id;
			CoordModel at = MapUtil.coordForRegionId(id);
			String name = getString(rCat.GAME_REGIONS[id].mNameRes);
			TextView cell = new TextView(this);
			cell.setTag(id);
			cell.setGravity(Gravity.CENTER);
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			cell.setTextColor(0xFFFFFFFF);
			cell.setBackgroundColor(COLOUR_REGION);
			// The current region is tested first, so if it is also the target it is shown only as
			// the current one.
			if (id == mGame.RegionId) {
				name = getString(R.string.world_map_here, name);
				cell.setTextColor(0xFF000000);
				cell.setBackgroundColor(COLOUR_HERE);
			} else if (id == target) {
				name = getString(R.string.world_map_target, name);
				cell.setBackgroundColor(COLOUR_TARGET);
			}
			cell.setText(name);
			cell.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(WorldMiniMap.this, RegionMiniMap.class);
					i.putExtra("regionid", regionId);
					KeepMusicOn = true;
					startActivity(i);
					// This screen closes when the region map opens, so going back from the region
					// map does not return here.
					finish();
				}
			});
			// Width 0 with weight 1 splits each row equally among its cells, and the 1-pixel
			// margins leave gaps between them.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			lp.setMargins(1, 1, 1, 1);
			// at.Y is 1-based, so region row 1 goes into rows[0].
			rows[at.Y - 1].addView(cell, lp);
		}
	}

	public void saveAndFinish(View v) {
		KeepMusicOn = true;
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveAndFinish(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
