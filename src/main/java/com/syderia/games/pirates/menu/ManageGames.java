/*
 * Lists every saved game in the core database as a row that can be loaded, opened by tapping its
 * portrait, or deleted, and can import a game from a sibling app. Each row opens that game's own
 * database, named from its id, to read the character, game state and ship, so the summary reflects
 * the saved contents. Loading records the game as active and starts the region engine. Deleting
 * removes the per-game database and the core record, reassigns the active game and rebuilds the
 * list. Importing launches an external activity with request code 99. A successful reply creates a
 * new core entry and copies the returned database file under the new id.
 */
package com.syderia.games.pirates.menu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.maps.RegionEngine;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.util.Toaster;
import com.syderia.games.storyteller.model.CoreGameModel;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.utility.FileUtility;
import com.syderia.games.storyteller.utility.GameLogger;

import java.io.File;
import java.io.IOException;

public class ManageGames extends BaseActivity {
	/**
	 * Kept in a field so onPause can dismiss the loading dialog when the activity leaves the
	 * screen.
	 */
	private ProgressDialog pd;
	
	// ================================================
	// Get Basics
	// ================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_managegames);
	}

	@Override
    protected void onResume() {
		super.onResume();
		// The copy button is only made visible when isElite is true; otherwise it keeps its layout
		// visibility.
		if (isElite()) {
			Button b = (Button) findViewById(R.id.btn_copy_from_free);
			b.setVisibility(View.VISIBLE);
		}
    	// Rebuilding on every resume refreshes the list after returning from other screens.
    	populateData();
    }

	@Override
	protected void onPause() {
		if (pd!=null) { pd.dismiss(); }
		super.onPause();
	}
    
	public void saveAndFinish(View v) {
		KeepMusicOn = true;
		finish();
	}
	


	// ================================================
	// Build the Games List
	// ================================================
	protected void populateData() { 
		((LinearLayout) findViewById(R.id.container1)).removeAllViews();

		// The container is emptied just before this, so repeated calls on each resume or after a
		// delete never duplicate rows.
		Cursor gameList = mCoreDbAdapter.readGames();
		// With no saved games, moveToFirst fails, the loop is skipped and the list stays empty.
		if (gameList.moveToFirst()) {
			while (gameList.isAfterLast() == false) {
				CoreGameModel gm = new CoreGameModel(gameList);
				populateGame(gm);	
				gameList.moveToNext();
			}
		} 
		gameList.close();

	}
	
	// For each saved game, render widget for the player
	protected void populateGame(final CoreGameModel gm) {
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout container = (LinearLayout) findViewById(R.id.container1);
		final LinearLayout ll = (LinearLayout) inflater.inflate( R.layout.widget_loadgame_game, null ); 

		// Retrieve the game file. 
		StarTraderDbAdapter mDbGameAdapter;
		// Each row opens a separate adapter on that game's database and closes it once the
		// character, game and ship have been read.
		mDbGameAdapter = new StarTraderDbAdapter(this);
		mDbGameAdapter.open("secrets_" + gm.Id);
		Cursor characterCursor = mDbGameAdapter.fetchCharacter(1);
		GameCharacterModel mCharacter = new GameCharacterModel(characterCursor);
		characterCursor.close();
		Cursor gameCursor = mDbGameAdapter.readGame();
		// Puts the game cursor on its first row before the model reads it.
		gameCursor.moveToFirst();
		GameModel mGame = new GameModel(gameCursor);		
		gameCursor.close();
		
		
		Cursor shipCursor = mDbGameAdapter.fetchShip(mCharacter.ShipID);
    	// A character with no matching ship row, or with health at or below 0, is given status 2.
    	// For example, health -5 gives status 2 even when a ship exists.
    	if (shipCursor.isAfterLast() == true || mCharacter.Health<=0) {
    		mCharacter.CharacterStatus = 2; 		
    	}
		shipCursor.close();
    	mDbGameAdapter.close();	

    	// Render
		((TextView) ll.findViewById(R.id.txt_load_game_title)).setText( gm.Title );
		((TextView) ll.findViewById(R.id.txt_load_game_details)).setText( 
				getString(
						R.string.manage_games_details, 
						mCharacter.CharacterLevel(),
						getResources().getStringArray(R.array.professions_array) [ mCharacter.CharacterTypeId ],
						getResources().getStringArray(R.array.difficulty_array) [ mGame.Difficulty ],
						Common.CalculateSpaceCurrency( mCharacter.Credits ),
						Common.CalculateCurrentDisplayDate(mGame.Turn))	);
		((ImageView) ll.findViewById(R.id.img_portrait)).setImageBitmap( mImageManager.getBitmap(this, CharacterCatalog.Game_Characters[gm.Character].vProfileResId) );


		// A status 2 row gets a disabled load button and no portrait listener, so it cannot be
		// resumed but can still be deleted.
		if (mCharacter.CharacterStatus==2) {
			((Button) ll.findViewById(R.id.btn_load_game)).setEnabled(false);
		} else {
			((Button) ll.findViewById(R.id.btn_load_game)).setOnClickListener( new View.OnClickListener() {
				public void onClick(View v) {
					// Hiding the tapped view stops a second tap from starting the load again while
					// the dialog is shown.
					v.setVisibility(View.INVISIBLE);
					pd = ProgressDialog.show(ManageGames.this, "", "Loading. Please wait...", true);
					// The chosen id is recorded as the active game before the region engine
					// activity is started.
					mCoreDbAdapter.updateActiveGame( gm.Id );
					Intent mI = new Intent(ManageGames.this, RegionEngine.class);
					KeepMusicOn = true;
					finish();
					startActivity( mI );
				}
			} );
			((ImageView) ll.findViewById(R.id.img_portrait)).setOnClickListener( new View.OnClickListener() {
				public void onClick(View v) {
					v.setVisibility(View.INVISIBLE);
					pd = ProgressDialog.show(ManageGames.this, "", "Loading. Please wait...", true);
					mCoreDbAdapter.updateActiveGame( gm.Id );
					Intent mI = new Intent(ManageGames.this, RegionEngine.class);
					KeepMusicOn = true;
					finish();
					startActivity( mI );
				}
			} );			
		}
		
		((Button) ll.findViewById(R.id.btn_delete_game)).setOnClickListener( new View.OnClickListener() {
			public void onClick(final View v) {
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				ald.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Delete Game")
				.setMessage("Permently delete this game file?");
				ald.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int which) {
						Toaster.showBasicToast(ManageGames.this, "Deleting game...", mPrefs);
						// Deletes the game's own database file first, then its core record, then
						// passes getFirstGame's result to updateActiveGame so the active game is
						// reassigned.
						v.getContext().deleteDatabase("secrets_" + gm.Id);
						mCoreDbAdapter.deleteGame( gm.Id );
						mCoreDbAdapter.updateActiveGame( mCoreDbAdapter.getFirstGame() );
						// Rebuilds the list so the deleted row disappears.
						populateData();
					}  
				}) .setNegativeButton("No", null) .show();
			}
		});	

		container.addView( ll );

	}

	
	
	// ================================================
	// Copy Free Game
	// ================================================
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Called here because mPrefs is needed by the error toast below.
		connectPreferences();

		// Only a successful reply to request 99 is handled; cancelled or unrelated results are
		// ignored.
		if( (resultCode == RESULT_OK) && (requestCode == 99) )  {
			Bundle extras = data.getExtras();  
		    // These keys must match the ones the export screen puts in its result bundle: the game
		    // model and the database File.
		    CoreGameModel mGameModel = (CoreGameModel) extras.getSerializable("nullnilla");
		    File mSrc = (File) extras.getSerializable("DB_PATH");
		    connectDatabase();
		    // The core record is created first so its id names the copy target. For example, id 7
		    // gives the database name "secrets_" followed by 7.
		    long game_id = mCoreDbAdapter.createNewGame(mGameModel.Character, mGameModel.Difficulty, mGameModel.Title);

			File pOut = getDatabasePath("secrets_" + game_id); 
			try {
				FileUtility.copyFile(mSrc, pOut);
			} catch (IOException e) {
				GameLogger.PerformErrorLog("Copy database file error.", e);
				deleteDatabase("secrets_" + game_id);
				mCoreDbAdapter.deleteGame( (int) game_id );
				Toaster.showBasicToast(this, "ERROR.  Sorry.", mPrefs);
			}
		}
    }
    
    // to Import a game
	public void copy_game_launch(View v) {
		try {
			// The explicit component's package and class names come from string resources, and
			// request code 99 ties the reply to onActivityResult.
			Intent mI = new Intent("com.syderia.games.pirates.GET_GAME");
			mI.setClassName(getString(R.string.com_syderia_games_cyberknights), getString(R.string.com_syderia_games_cyberknights_act_managegames_export));
			startActivityForResult(mI, 99);
		} catch (Exception e) {
			Toaster.showBasicToast(this, "The Elite Edition could not locate Age of Pirates RPG." , mPrefs);
		}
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
		    
	public void btn_main_new_click(View v) {
		// Starts character creation and finishes this list.
		Intent mI = new Intent(this, NewCharacter.class);
		KeepMusicOn = true;
		startActivity(mI);
		finish();
	}	

}
