/*
 * Shows one saved character's stats, loaded by the "_id" extra, and offers three buttons: view
 * score, view log and delete. onCreate connects the database, builds mCharacterModel from a
 * cursor, fills the views, then binds the buttons. populatedata and the listeners all read
 * mCharacterModel, so it must be loaded first. mDbGameAdapter, mCharacterModel, KeepMusicOn and
 * mImageManager are not declared here and are reached through GameActivity.
 */
package com.syderia.games.pirates.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.status.StatusMenuLog;
import com.syderia.games.pirates.status.StatusMenuScore;

import java.text.MessageFormat;

public class ScoreCharacter extends GameActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_score_character);
		
		// Must run before fetchCharacter below, which uses mDbGameAdapter straight away.
		connectDatabase();
		
		// Stays -1 when there are no extras or "_id" is 0. Bundle.getInt returns 0 for a missing
		// key, so an id of 0 is treated the same as no id.
		int char_id = -1;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getInt("_id") != 0)
        	char_id = extras.getInt("_id");
        }
		
		// The model is built from the cursor and the cursor is closed right after.
		Cursor cCharacter = mDbGameAdapter.fetchCharacter(char_id);
		mCharacterModel = new GameCharacterModel(cCharacter);
		cCharacter.close();
		
		populatedata();
		
		bindButtons();
		
	}
	
	/*================================================================================
	 * bindButtons
	 *================================================================================*/
	private void bindButtons() {

		Button btn_View = (Button) findViewById(R.id.main_scores_view_score_button);
		// Hands the loaded model to StatusMenuScore under "character_model_extra". KeepMusicOn is
		// set to true on every way out of this screen: view score, view log and a confirmed
		// delete.
		btn_View.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				
				Intent i = new Intent(v.getContext(), StatusMenuScore.class);
				i.putExtra("character_model_extra", mCharacterModel);
				KeepMusicOn = true;
    			startActivity(i);
			}
			
		});
		
		Button btn_delete = (Button) findViewById(R.id.main_scores_delete_button);
		btn_delete.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
	
				// Asks for confirmation first and shows the character's name in the message. The
				// negative button has a null listener, so "no" only closes the dialog and nothing
				// changes.
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.really_delete)
						.setMessage(MessageFormat.format(getString(R.string.delete_0_this_cannot_be_undone),mCharacterModel.DisplayName));
				ald.setPositiveButton(R.string.delete_it, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The character id goes to killCharacter first and then to
						// deleteCharacter, and the activity finishes once both calls return.
						mDbGameAdapter.killCharacter(mCharacterModel.Id);
						mDbGameAdapter.deleteCharacter(mCharacterModel.Id);
						finish();
						KeepMusicOn = true;
					}
				}).setNegativeButton(R.string.no_nevermind, null).show();
						
			}
			
		});
		
		Button btn_Log = (Button) findViewById(R.id.main_scores_view_log_button);
		btn_Log.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {

				// Same pattern as the score button, but opens StatusMenuLog with the same model
				// extra.
				Intent i = new Intent(v.getContext(), StatusMenuLog.class);
				i.putExtra("character_model_extra", mCharacterModel);
				KeepMusicOn = true;
    			startActivity(i);
			}
			
		});
		
		
		
	
	}
	
	/*================================================================================
	 * populatedata
	 *================================================================================*/
	private void populatedata(){
		// Reuses one TextView variable, looking up each view by id and writing one model field
		// into it.
		TextView shipmessage = (TextView) findViewById(R.id.status_display_character_name);
    	shipmessage.setText(mCharacterModel.DisplayName);

    	shipmessage = (TextView) findViewById(R.id.status_display_turn_date);
    	// The turn is shown twice: as a display date computed by Common from the turn count, and
    	// as the plain number.
    	shipmessage.setText(Common.CalculateCurrentDisplayDate(mCharacterModel.Turn));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_turn);
    	shipmessage.setText(Integer.toString(mCharacterModel.Turn));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_charisma);
    	shipmessage.setText(Integer.toString(mCharacterModel.Charisma));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_wisdom);
    	shipmessage.setText(Integer.toString(mCharacterModel.Wisdom));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_quickness);
    	shipmessage.setText(Integer.toString(mCharacterModel.Quickness));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_strength);
    	shipmessage.setText(Integer.toString(mCharacterModel.Strength));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_explorer);
    	shipmessage.setText(Integer.toString(mCharacterModel.Explorer));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_intimidate);
    	shipmessage.setText(Integer.toString(mCharacterModel.Intimidate));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_pilot);
    	shipmessage.setText(Integer.toString(mCharacterModel.Pilot));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_negotiate);
    	shipmessage.setText(Integer.toString(mCharacterModel.Negotiate));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_stealth);
    	shipmessage.setText(Integer.toString(mCharacterModel.Stealth));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_tactics);
    	shipmessage.setText(Integer.toString(mCharacterModel.Tactics));
    	shipmessage = (TextView) findViewById(R.id.status_display_character_warrior);
    	shipmessage.setText(Integer.toString(mCharacterModel.Warrior));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_bank);
    	// Credits are shown as text formatted by Common.CalculateSpaceCurrency, not as a raw
    	// number.
    	shipmessage.setText(Common.CalculateSpaceCurrency(mCharacterModel.Credits));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_level);
    	// Level and XP are a label string with the numbers appended. XP shows the current value
    	// and then the total in brackets, for example the xp label followed by 120 [560].
    	shipmessage.setText(getString(R.string.level) + mCharacterModel.CharacterLevel());
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_experience);
    	shipmessage.setText(getString(R.string.xp) + mCharacterModel.Experience + " [" + mCharacterModel.ExperienceTotal + "]");
   	
    	ImageView imageview = (ImageView) findViewById(R.id.status_display_sector_flag);
    	imageview.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mCharacterModel.EmpireID, getResources())));
    	
    	shipmessage = (TextView) findViewById(R.id.status_display_character_level_title);
    	String ll = "";
    	// A level at or beyond the end of CharacterLevels uses the hyperion_overlord string. If
    	// the table has 10 entries, levels 0 to 9 index it and level 10 or more gets that string.
    	if(mCharacterModel.CharacterLevel() >= MessageModel.CharacterLevels.length){
        	ll = getString(R.string.hyperion_overlord);
    	}else{
        	ll = MessageModel.CharacterLevels[mCharacterModel.CharacterLevel()];
    	}
    	shipmessage.setText(ll);

    	shipmessage = (TextView) findViewById(R.id.status_display_character_gamediff);
    	// GameDifficult indexes GAME_DIFF_TITLES directly, so it must be a valid index into that
    	// array.
    	shipmessage.setText(MessageModel.GAME_DIFF_TITLES[mCharacterModel.GameDifficult]);
   	
	}
	
}
