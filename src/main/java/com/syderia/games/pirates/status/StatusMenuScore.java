/*
 * Fills the score screen for the current character. It reads the character's score row into a
 * ScoreModel and counts explored sector lands. It then formats six labels in status_display_score
 * from resource patterns, adding the social game date plus the difficulty and death-mode names.
 * connectGame runs ahead of populateData, which needs the database adapter, character and world
 * state.
 */
package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ScoreModel;
import com.syderia.games.pirates.util.DateUtil;

import java.text.MessageFormat;

public class StatusMenuScore extends GameActivity {

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_display_score);
		// Runs before populateData, which reads mDbGameAdapter, mCharacterModel and mWorldState.
		connectGame();
		populateData();

	}

	private void populateData(){
		
		
		Button btnCancel = (Button) findViewById(R.id.menu_cancel);
        // Listen for button clicks
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            	KeepMusicOn = true;
            }
        });

		// The ScoreModel is built while the cursor is still open; the cursor is closed right
		// after, so its values are taken at construction.
		Cursor c = mDbGameAdapter.fetchScore(mCharacterModel.Id);
        ScoreModel sb = new ScoreModel(c); 
        c.close();
        
        int exploredLands = (int) mDbGameAdapter.count_SectorLands();
        
        TextView battleLabel = (TextView)findViewById(R.id.score_bat_desc); 
        // The second placeholder is a derived total, score_bl plus score_bw; for example, 2 and 3
        // show as 5.
        battleLabel.setText(MessageFormat.format(getString(R.string.battle_score), sb.score_b, (sb.score_bl + sb.score_bw), sb.score_bw, sb.score_bl));
         
        TextView jobLabel = (TextView)findViewById(R.id.score_job_desc); 
        jobLabel.setText(MessageFormat.format(getString(R.string.contract_score), sb.score_acc, sb.score_rej, sb.score_won, sb.score_fal, sb.score_exp));
         
        TextView captureLabel = (TextView)findViewById(R.id.score_cap_desc); 
        captureLabel.setText(MessageFormat.format(getString(R.string.defeat_scores), sb.score_mute, sb.score_loot, sb.score_pris, sb.score_srch));
         
        TextView victoryLabel = (TextView)findViewById(R.id.score_vic_desc); 
        // The fourth placeholder turns the character's Turn into a social-style game date.
        victoryLabel.setText(MessageFormat.format(getString(R.string.killer_score), sb.score_dest, sb.score_crew, sb.score_crgo, DateUtil.calculateGameDateSocial(mCharacterModel.Turn), sb.score_ship));
         
        TextView landLabel = (TextView)findViewById(R.id.score_land_desc); 
		landLabel.setText(MessageFormat.format(getString(R.string.travel_score), exploredLands, sb.score_harv, sb.score_expl)); 

        TextView diffLabel = (TextView)findViewById(R.id.score_diff_desc);  
        // GameDifficult and DeathMode serve as indexes into the title and death-mode string
        // arrays, so both must stay within those arrays' bounds.
        diffLabel.setText(MessageFormat.format(getString(R.string.diff_score), MessageModel.GAME_DIFF_TITLES[mCharacterModel.GameDifficult], Codes.DeathModeStrings[mWorldState.DeathMode]));
		
	}

	
	
	
	
	
}
