/*
 * Shows the screen that follows a lost battle and applies its outcome to the saved game. onCreate
 * reads the hostile ship from the launching intent, connects the database and game state, fills
 * the view, and then uses the world's DeathMode to choose between two outcomes. In the death
 * branch the captain is killed and his ship deleted in the database, and both the button and the
 * back key finish with RESULT_DEAD. Otherwise experience may be wiped, zeroed stats are raised to
 * small floor values and saved, and the activity finishes with no result set.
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

public class CombatMenu_Defeat_Death extends GameActivity {
    private ShipModel mHostileShip = null;
    /**
     * Set only in the death branch of onCreate; onKeyDown reads it to decide whether back returns
     * RESULT_DEAD.
     */
    private boolean mCaptainKilled = false;

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.combat_menu_defeat_death);
        // The launching intent must carry a serializable ShipModel under this key, because
        // populateData dereferences it straight away.
        mHostileShip = (ShipModel) getIntent().getExtras().getSerializable("ship2_model_extra");
        
        // populateData and the death-mode checks below read mCharacterModel, mShipModel and
        // mWorldState, so both connect calls come before them.
        connectDatabase();		
        connectGame();	
        // The text is filled while the zero stats from the battle are still in memory. The
        // restoration below runs afterwards, so moving this call later would leave populateData
        // with no matching cause.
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
	                CombatMenu_Defeat_Death.this.finish();	
	                KeepMusicOn = true;
				}
			});
        	
        } else {
        	// Experience is wiped in the penalty mode and also in the no-XP permadeath mode when
        	// the captain survived by having enough experience. Any later defeat in that mode is
        	// then judged against the new value, starting from zero.
        	if ((mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_XP_PENALTY) || (mWorldState.DeathMode == Codes.DeathMode.DEATH_MODE_PERMADEATH_NO_XP)) {
        		mCharacterModel.Experience = 0;
        		mDbGameAdapter.updateCharacter_Experience(mCharacterModel.Id, mCharacterModel.Experience);
        	}
	        
	        // Each stat at or below zero is raised to a floor so play can continue; positive
	        // values are kept as they are.
	        if (mCharacterModel.Health <= 0) {
	        		mCharacterModel.Health = 3;
	        }
	        if (mShipModel.Engines <= 0) {
				mShipModel.Engines = 3;
	        }
	        if (mShipModel.Solar <= 0) {
				mShipModel.Solar = 3;
	        }
	        if (mShipModel.Hull <= 0) {
				// Restoring the hull also forces Armor to 1, replacing any higher armor value.
				mShipModel.Hull = 3;
				mShipModel.Armor = 1;
	        }
	        if (mShipModel.Crew <= 0) {
				// The crew floor grows with difficulty; for example, GameDifficult 3 gives 5 + 3 =
				// 8 crew.
				mShipModel.Crew = 5 + mCharacterModel.GameDifficult;
	        }
    		
        	mDbGameAdapter.updateCharacter_UpdateHealth(mCharacterModel.Id, mCharacterModel.Health);
    		// Guns, Torpedos and Hold_Weapons are written back unchanged, since this call takes
    		// the full set of combat values.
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
					// No result is set here, so the caller sees Android's default RESULT_CANCELED
					// rather than RESULT_DEAD.
					KeepMusicOn = true;
					CombatMenu_Defeat_Death.this.finish();
					KeepMusicOn = true;
				}
			});

        }
    
    }

	private void populateData(){

        ImageView flag = (ImageView) findViewById(R.id.character_flag);
        flag.setImageBitmap(mImageManager.getBitmap( this, Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));	

        ImageView shipImg = (ImageView) findViewById(R.id.character_flag);
        shipImg.setImageBitmap(mImageManager.getBitmap( this, Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));		
		
        ((TextView)findViewById(R.id.sector_menu_docked_display_name)).setText( mHostileShip.ShipDisplayName + " \n" +
				  calculateGameDateString() + " ");

        ((TextView)findViewById(R.id.combat_menu_defeat_desc2)).setText( "This Captain has died aboard his Ship. The Crew, if they survive, " +
        		"will eventually hold an election, as is legal under Buccaneer Code." + "\n\n" + 
        		"Death aboard the Ship is, in peacetime, followed by a quick and simple burial below the waves.  "  +
        		  "During wartimes, it is often grizzly and unspeakable." + "\n\n" + 
        		  "The last entry in your Captain's log will conclude your story." );
        
	     // The wording depends only on difficulty: 5 or less reads as a death, above 5 as a near
	     // miss. Health is checked first, then Hull, then Crew, so only one cause is shown; with
	     // difficulty 3, Health 2 and Hull 0, the hull text appears. If none of them is at or
	     // below zero, the layout's own text stays.
	     if (mCharacterModel.GameDifficult <= 5) {
	        if (mCharacterModel.Health <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The Captain died when injuries from battle combined with old wounds simply became too much for a human body to endure.");
	        } else if (mShipModel.Hull <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The Captain died when the Ship's hull and keel cracked and the ocean swallowed " +
	        					"the Captain and crew whole.");
	        } else if (mShipModel.Crew <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The battle was violent and chaotic, but enemy was the victor. " +
	        					"Our ship went down with all hands on deck, the Captain among them.");
	        }
	     } else {
	        if (mCharacterModel.Health <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The Captain nearly died when horrendous injuries from battle, " +
	        					"combined with old wounds, simply became too much for a human body to endure." + "\n\n" + 
	        					"You must IMMEDIATLY seek out the Doctor at the Tavern. " + 
	        			  "Battle injuries have reduced the Captain to a walking pile of scars, pegs and pain.");
	        } else if (mShipModel.Hull <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The Captain nearly died when the Ship's hull was pierced by cannon and the ship took " +
	        					"in sea water, and threatening to capsize her." + "\n\n" + 
	        					"You must IMMEDIATLY seek a Hull repairs for your Ship. " + 
	        			  "Battle damage and repairs have reduced the ship's structure to a dangerously leaky state.");
	        } else if (mShipModel.Crew <= 0) {
	        	((TextView)findViewById(R.id.combat_menu_defeat_desc)).setText( 
	        			"The Captain nearly died when a devastating attack wiped out the entire Crew. " +
	        					"Only mighty constitution and determination kept the Captain alive." + "\n\n" + 
	        					"You must IMMEDIATLY seek a new Crew for your Ship! " + 
	        			  "Battle casualties have reduced the current Crew to dangerously low levels.");
	        }	       
	     }
	}
	
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent){
 	   // Only the first press of back is handled. It returns 999 for a dead captain and, like the
 	   // button, no result for a survivor. Other keys go to the default handling.
 	   if ((KeyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
 	        if (mCaptainKilled)
 	        	setResult(Codes.ResultCodes.RESULT_DEAD);
 	        CombatMenu_Defeat_Death.this.finish();
 	        KeepMusicOn = true;
 	   }
 	    else {
			return super.onKeyDown(KeyCode, keyEvent);
	    }	   	   	   
 	   
 	   // Returning true marks the back press as handled.
 	   return true;
    }	
      				
}
