/*
 * Lists the saved games in this app's core database so that another activity can pick one, acting
 * as the export side of the import flow. Each row shows the title, difficulty name and character
 * name. Its button, relabelled "Import Game", returns the chosen game model and the path of its
 * per-game database as the activity result, then finishes. Delete buttons are hidden, and the back
 * key finishes without setting a result.
 */
package com.syderia.games.pirates.menu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.storyteller.model.CoreGameModel;

import java.util.ArrayList;

public class ManageGames_Export extends BaseActivity {
	/**
	 * Holds the models of the listed games; it is cleared and refilled on every populateData so it
	 * matches the rows on screen.
	 */
	protected ArrayList<CoreGameModel> games = new ArrayList<CoreGameModel>();

    // ================================================
  	// Loads the XML VIEWS
  	// ================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_managegames_export);
	}

	@Override
    protected void onResume() {
		super.onResume();
    	((LinearLayout) findViewById(R.id.container1)).removeAllViews();
    	// The container is emptied just before this, so each resume rebuilds the rows without
    	// duplicates.
    	populateData();
    }
    
	public void saveAndFinish(View v) {
		KeepMusicOn = true;
		finish();
	}

	// ================================================
	// Build the Games List
	// ================================================
	protected void populateData() {
		games.clear();

		Cursor gameList = mCoreDbAdapter.readGames();
		if(gameList.moveToFirst()) {
			// Reads the first row, then keeps going while moveToNext reports another; an empty
			// cursor fails moveToFirst and adds nothing.
			do {
				CoreGameModel gm = new CoreGameModel(gameList);
				games.add(gm);
				populateGame(gm);	
			} while (gameList.moveToNext());
		}
		gameList.close();
	}

	protected void populateGame(final CoreGameModel gm) {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout container = (LinearLayout) findViewById(R.id.container1);
		final LinearLayout ll = (LinearLayout) inflater.inflate( R.layout.widget_loadgame_game, null );   	

		String[] difficultyTitles = getResources().getStringArray(R.array.difficulty_array);

		// The delete button is hidden because this screen only selects a game.
		ll.findViewById(R.id.btn_delete_game).setVisibility(View.GONE);
		
		((Button) ll.findViewById(R.id.btn_load_game)).setText("Import Game");
		((TextView) ll.findViewById(R.id.txt_load_game_title)).setText( gm.Title );
		((TextView) ll.findViewById(R.id.txt_load_game_details)).setText( 	difficultyTitles[gm.Difficulty] + "\n" + 
																			CharacterCatalog.Game_Characters[gm.Character].DisplayName);
		((ImageView) ll.findViewById(R.id.img_portrait)).setImageBitmap( mImageManager.getBitmap(this, CharacterCatalog.Game_Characters[gm.Character].vProfileResId) );

		((Button) ll.findViewById(R.id.btn_load_game)).setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// These keys must match the ones the importing screen reads. Only the database's
				// File path is passed; the receiver does the copying.
				bundle.putSerializable("nullnilla", gm );
				bundle.putSerializable("DB_PATH", getDatabasePath("secrets_" + gm.Id));
				Intent mIntent = new Intent();
				mIntent.putExtras(bundle);
				// The result is set before finish so the caller receives it.
				setResult(RESULT_OK, mIntent);
				finish();
			}
		} );
		
		container.addView( ll );

	}

    
	// ================================================
	// Buttons
	// ================================================


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;

        // Capture back key.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		KeepMusicOn = true;
    		finish();
    	}
        else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }	
    
}
