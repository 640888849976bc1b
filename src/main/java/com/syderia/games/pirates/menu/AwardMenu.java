/*
 * Shows the whole award catalog, type ids 0 through 47, and marks the ones present in the core
 * database's unlock table. Unlocked ids are read once into a map. Each catalog entry is then
 * inflated into a row whose icon, title and description come from static arrays indexed by type
 * id. The title suffix depends on the unlock state and on the core adapter's LOCK_VERSION. The
 * buttons close the screen or swap it for the award history screen.
 */
package com.syderia.games.pirates.menu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.MessageModel;

import java.text.MessageFormat;
import java.util.HashMap;

public class AwardMenu extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_awards_menu);

		LayoutInflater inflater = LayoutInflater.from(this);

		connectDatabase();
		
		AwardModel mAward;
		TextView tv;
		ImageView iv;
		Button b;

		LinearLayout ll = (LinearLayout) findViewById(R.id.awards_list_container );
		
		// Collect the ids of unlocked awards
		HashMap<Integer, Boolean> pos = new HashMap<Integer, Boolean>(); 
		Cursor unlocks = mCoreDbAdapter.fetchUnlocks();
		while (unlocks.isAfterLast() == false) {
			// Column 1 of each unlock row holds the award type id that the rows below are matched
			// against.
			int hold = unlocks.getInt(1);
			pos.put(hold, true);
			unlocks.moveToNext();		
		}
		unlocks.close();


		// The bound is inclusive, giving 48 award types, so every array indexed below needs at
		// least 48 entries.
		for(int i = 0; i <= 47; i++) {
			// Built from the type id alone, with no game data, so every row is shown whether or
			// not it was ever earned.
			mAward= new AwardModel(i);

			View awardView = inflater.inflate(R.layout.award_item, null);

			iv = (ImageView) awardView.findViewById(R.id.award_icon);
			iv.setImageBitmap(mImageManager.getBitmap(this, AwardModel.AWARD_ICONS[mAward.AwardTypeId]));
		
			tv = (TextView) awardView.findViewById(R.id.award_title);
			// If unlocked, note this
			if (pos.containsKey(mAward.AwardTypeId)) {
				tv.setText(MessageModel.AWARD_TITLES[mAward.AwardTypeId] + " ** Unlocked! **");
			} else if (mCoreDbAdapter.LOCK_VERSION==1) {
				tv.setText(MessageModel.AWARD_TITLES[mAward.AwardTypeId] + "                      [Unlock All]");	
			} else {
				tv.setText(MessageModel.AWARD_TITLES[mAward.AwardTypeId]);	
			}
					
			tv = (TextView) awardView.findViewById(R.id.award_desc);
			// Unlike the history screen, there is no captain name here, so {0} is the description
			// and {1} the unlock text.
			tv.setText(	MessageFormat.format("The Captain receives this Award for {0}\n\n{1}", 
						MessageModel.AWARD_DESCS[mAward.AwardTypeId],	
						MessageModel.AWARD_UNLOCKS[mAward.AwardTypeId]));
						
			ll.addView(awardView);
		}

		b = (Button) findViewById(R.id.sector_menu_cancel);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)	{
				finish();
				KeepMusicOn = true;
			}
		});

		b = (Button) findViewById(R.id.ShowAwardsPossible);
		// The tab for this screen is disabled while its sibling tab stays active.
		b.setEnabled(false);
		b = (Button) findViewById(R.id.ShowAwardsComplete);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)	{
				
				KeepMusicOn = true;
				// Swaps to the award history screen and finishes this one, so the two do not
				// stack.
				Intent myIntent = new Intent(v.getContext(), AwardHistory.class);
				startActivity(myIntent);
				finish();
			}
		});

	}
}
