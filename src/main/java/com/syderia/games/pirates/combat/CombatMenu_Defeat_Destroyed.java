/*
 * Shows the defeat screen for a destroyed ship and applies the result to the saved game. It
 * follows the same path as the death screen: read the hostile ship from the intent, connect the
 * database and game, fill the view, then use DeathMode either to kill the captain and delete his
 * ship or to wipe experience as the mode requires and restore zeroed stats. On the surviving path,
 * both the button and the back key finish with RESULT_DEFEATED, so the caller can tell an escape
 * from a death, which returns RESULT_DEAD.
 */
package com.syderia.games.pirates.combat;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ShipModel;

public class CombatMenu_Defeat_Destroyed extends GameActivity {
    private ShipModel mHostileShip = null;
    /**
     * True only after the death branch has run; the back key uses it to choose between RESULT_DEAD
     * and RESULT_DEFEATED.
     */
    private boolean mCaptainKilled = false;
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a serializable ShipModel under this key. It is read before
        // setContentView and used by populateData for the flag and the header.
        mHostileShip = (ShipModel) getIntent().getExtras().getSerializable("ship2_model_extra");

        setContentView(R.layout.combat_menu_defeat_destroyed);
        
        connectDatabase();		
        connectGame();
        // populateData runs while the battle stats are still zero, before the floors below replace
        // them, so the cause text can still find the zero value.
        populateData();	
        
        // death mode 3 always kills the captain; mode 2 kills only a captain with too little experience
        if ((mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_PERMADEATH) || 
        		((mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_PERMADEATH_NO_XP) && (mCharacterModel.Experience < Codes.DeathModeXpLimit))) {
        	
        		mCaptainKilled = true;
        		mDbGameAdapter.killCharacter(mCharacterModel.Id);
        		mDbGameAdapter.deleteShip(mCharacterModel.ShipID);        		
        	
        	((Button)findViewById(R.id.btn_game_over)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
	                setResult(Codes.ResultCodes.RESULT_DEAD);
	                CombatMenu_Defeat_Destroyed.this.finish();	                
	                KeepMusicOn = true;
				}
			});
        	
        } else {
        	// Experience is reset both in the penalty mode and in the no-XP permadeath mode, where
        	// reaching this branch means the experience limit was met.
        	if ((mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_XP_PENALTY) || (mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_PERMADEATH_NO_XP)) {
        		mCharacterModel.Experience = 0;
        		mDbGameAdapter.updateCharacter_Experience(mCharacterModel.Id, mCharacterModel.Experience);
        	}
	        
	        if (mCharacterModel.Health <= 0) {
	        		mCharacterModel.Health = 3;
	        }
	        if (mShipModel.Engines <= 0) {
				mShipModel.Engines = 3;
	        }
	        if (mShipModel.Solar <= 0) {
				mShipModel.Solar = 3;
	        }
	        // Restoring the hull sets Armor to 1 as well, whatever its value was.
	        if (mShipModel.Hull <= 0) {
				mShipModel.Hull = 3;
				mShipModel.Armor = 1;
	        }
	        if (mShipModel.Crew <= 0) {
				// For example, GameDifficult 0 gives 5 crew and GameDifficult 4 gives 9.
				mShipModel.Crew = 5 + mCharacterModel.GameDifficult;
	        }
    		
        	mDbGameAdapter.updateCharacter_UpdateHealth(mCharacterModel.Id, mCharacterModel.Health);
    		// Saves health and all ship combat values in two writes; values that were already
    		// positive are written back as they were.
    		mDbGameAdapter.updateShip_Combat(mShipModel.Id, 
    								    mShipModel.Hull,
    								    mShipModel.Armor,
    								    mShipModel.Engines,
    								    mShipModel.Solar,
    								    mShipModel.Crew,
    								    mShipModel.Guns,
    								    mShipModel.Torpedos,
    								    mShipModel.Hold_Weapons
    								    );

			((Button)findViewById(R.id.btn_game_over)).setText(R.string.make_lucky_escape);
			((Button)findViewById(R.id.btn_game_over)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Setting RESULT_DEFEATED before finish lets the caller tell a survived defeat
					// from a death.
					setResult(Codes.ResultCodes.RESULT_DEFEATED);
					CombatMenu_Defeat_Destroyed.this.finish();	
					KeepMusicOn = true;
				}
			});

        }
    
    }

    private void populateData(){
        ImageView flag = (ImageView) findViewById(R.id.character_flag);
        flag.setImageBitmap(mImageManager.getBitmap( this, Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));		
        
        ((TextView)findViewById(R.id.sector_menu_docked_display_name)).setText( mHostileShip.ShipDisplayName + " \n" +
																				  calculateGameDateString() + " ");
        

	     // Here the cause text goes into combat_menu_defeat_desc2. A difficulty of 5 or below
	     // selects the fatal wording and above 5 the survivable wording, regardless of DeathMode.
	     // The first of Health, Hull and Crew found at or below zero picks the sentence; for
	     // example, Health 0 with Crew 0 shows only the injury text.
	     if (mCharacterModel.GameDifficult <= 5) {
	        if (mCharacterModel.Health <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The Captain died when injuries from battle combined with old wounds simply became too much for a human body to endure.");
	        } else if (mShipModel.Hull <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The Captain died when the Ship's hull and keel cracked and the ocean swallowed " +
	        					"the Captain and crew whole.");
	        } else if (mShipModel.Crew <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The battle was violent and chaotic, but enemy was the victor. " +
	        					"Our ship went down with all hands on deck, the Captain among them.");
	        }
	     } else {
	        if (mCharacterModel.Health <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The Captain nearly died when horrendous injuries from battle, " +
	        					"combined with old wounds, simply became too much for a human body to endure." + "\n\n" + 
	        					"You must IMMEDIATLY seek out the Doctor at the Tavern. " + 
	        			  "Battle injuries have reduced the Captain to a walking pile of scars, pegs and pain.");
	        } else if (mShipModel.Hull <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The Captain nearly died when the Ship's hull was pierced by cannon and the ship took " +
	        					"in sea water, and threatening to capsize her." + "\n\n" + 
	        					"You must IMMEDIATLY seek a Hull repairs for your Ship. " + 
	        			  "Battle damage and repairs have reduced the ship's structure to a dangerously leaky state.");
	        } else if (mShipModel.Crew <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( 
	        			"The Captain nearly died when a devastating attack wiped out the entire Crew. " +
	        					"Only mighty constitution and determination kept the Captain alive." + "\n\n" + 
	        					"You must IMMEDIATLY seek a new Crew for your Ship! " + 
	        			  "Battle casualties have reduced the current Crew to dangerously low levels.");
	        }	       
	     }
    }
    
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent){
 	   if ((KeyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
 	      // The back result depends on whether the captain died: a death returns 999, an
 	      // escape returns 3.
 	      if (mCaptainKilled) {
 	    	  setResult(Codes.ResultCodes.RESULT_DEAD);
 	    	  CombatMenu_Defeat_Destroyed.this.finish();
 	    	 KeepMusicOn = true; 
 	      } else {
 	    	  this.setResult(Codes.ResultCodes.RESULT_DEFEATED);
 	    	 KeepMusicOn = true; 
 	    	  CombatMenu_Defeat_Destroyed.this.finish();
 	      }	    	  
 	        
 	   }
 	    else {
			return super.onKeyDown(KeyCode, keyEvent);
	    }	   	   	   
 	   
 	   // Returning true consumes the back press so the default handling does not also run.
 	   return true;
    }			      				
}
