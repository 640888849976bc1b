/*
 * Lists every award recorded in the current game as a row in a scrolling container, and adds a
 * core unlock record the first time a qualifying award is seen. Award rows come from the game
 * adapter's cursor. The icon, title, description and unlock text are looked up by award type id in
 * static arrays. The difficulty name comes from the difficulty string array, indexed by the
 * award's game difficulty. Two buttons either close the screen or swap it for the menu of all
 * possible awards, and this screen's own tab button is disabled.
 */
package com.syderia.games.pirates.menu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.AwardModel;
import com.syderia.games.pirates.models.MessageModel;

import java.text.MessageFormat;

public class AwardHistory extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_awards_character);
		
		LayoutInflater inflater = LayoutInflater.from(this);

		// Runs before either database adapter is used below.
		connectDatabase();
		
		// Set up award cursor
		Cursor awards = mDbGameAdapter.fetchAllAwards();
		AwardModel mAward;
		TextView tv;
		ImageView iv;
		Button b;

		LinearLayout ll = (LinearLayout) findViewById(R.id.awards_list_container );

		// Difficulty titles
		ArrayAdapter<CharSequence> difficultyAdapter = ArrayAdapter.createFromResource(this,
		            R.array.difficulty_array, android.R.layout.simple_spinner_item);
		    
		// Reads from the cursor's current position until it is past the last row, advancing
		// exactly once at the end of each pass.
		while (awards.isAfterLast() == false) {
			mAward = new AwardModel(awards);

			// Unlock award, if not already unlocked
			if (mAward.GameDifficult <= 3 && mAward.AwardTypeId >= 12 && mAward.AwardTypeId <= 22) { 
				// Counting first keeps the unlock table at one row per award type, even when the
				// same award shows up in several rows.
				int found = mCoreDbAdapter.countUnlocks(mAward.AwardTypeId);
				if (found==0) {
					mCoreDbAdapter.addUnlock(mAward.AwardTypeId);
				}	
			}

			View awardView = inflater.inflate(R.layout.award_item, null);

			iv = (ImageView) awardView.findViewById(R.id.award_icon);
			iv.setImageBitmap(mImageManager.getBitmap(this, AwardModel.AWARD_ICONS[mAward.AwardTypeId]));
		
			tv = (TextView) awardView.findViewById(R.id.award_title);
			// The difficulty index picks its display name from the same resource array that backs
			// the difficulty spinner, so index 0 gives the array's first entry.
			tv.setText(MessageModel.AWARD_TITLES[mAward.AwardTypeId] + ": " + String.valueOf(difficultyAdapter.getItem(mAward.GameDifficult)));
			
			tv = (TextView) awardView.findViewById(R.id.award_desc);
			// MessageFormat fills {0} with the captain's name, {1} with the award description and
			// {2} with the unlock text, all taken from the award's row.
			tv.setText(MessageFormat.format("The Captain {0} received this Award for {1}\n\n{2}", 
					mAward.mCharName,
					MessageModel.AWARD_DESCS[mAward.AwardTypeId],
					MessageModel.AWARD_UNLOCKS[mAward.AwardTypeId]));
						
			ll.addView(awardView);
			awards.moveToNext();
		}
		awards.close();
		
		b = (Button) findViewById(R.id.sector_menu_cancel);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)	{
				finish();
				// Sets the shared KeepMusicOn flag, as every navigation in these menu screens
				// does.
				KeepMusicOn = true;
			}
		});
		
		b = (Button) findViewById(R.id.ShowAwardsPossible);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)	{
				KeepMusicOn = true;
				// Opens the possible-awards menu and finishes this one, so the two award screens
				// replace each other instead of stacking.
				Intent myIntent = new Intent(v.getContext(), AwardMenu.class);
				startActivity(myIntent);
				finish();
			}
		});

		b = (Button) findViewById(R.id.ShowAwardsCharacter);
		// The tab for the screen already shown is disabled.
		b.setEnabled(false);

	}
}
