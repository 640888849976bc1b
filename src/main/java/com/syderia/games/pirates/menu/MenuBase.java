/*
 * Main menu: shows the version, shows either the new-game or the load button depending on whether
 * any saved game exists, and starts the other screens or outside links from its handlers. Each
 * resume posts the menu music runner, refreshes the button state and fades in the more-games link
 * over three seconds. On creation it runs the rating prompt check, and runs the KickStarter launch
 * check only when the rating check returns false.
 */
package com.syderia.games.pirates.menu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.util.AppRaterReview;
import com.syderia.games.storyteller.act.MoreGames;
import com.syderia.games.storyteller.utility.KickStarter;

public class MenuBase extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		
		TextView tv = (TextView) findViewById(R.id.textVersion);
		tv.setText( "v" + getVersion() );
		
		// Show store button for the Elite edition
		if (isElite()) { 
			findViewById(R.id.btn_main_store).setVisibility(View.VISIBLE);
		}

		// Sensor landscape on API 9 and up
   		if ( Build.VERSION.SDK_INT >= 9) {
  		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  		}
   		
   		// App Rater stuff
		if(!AppRaterReview.app_launched(this)) { 
			KickStarter.app_launched(this);
		}
		
		
	}

    @Override
    protected void onResume() {   	
    	// The music runner is queued on the handler and runs later on the handler's thread, not
    	// inside this call.
    	mHandler.post(musicMenuRunner);
        super.onResume();

    	// Refreshed on every resume so the buttons match games created or deleted on other
    	// screens.
    	populateData();
    	
    	// Fade in the more games link
    	final ImageView yourView = (ImageView) findViewById(R.id.open_more_games_link); 
    	// Alpha goes from 0 to 1 over 3000 ms, and the link's visibility is set to VISIBLE when
    	// the animation ends.
    	Animation fade = new AlphaAnimation(0, 1);
    	fade.setDuration(3000);
    	fade.setAnimationListener(new Animation.AnimationListener(){
    	    @Override
    	    public void onAnimationStart(Animation animation) {
    	    }

    	    @Override
    	    public void onAnimationEnd(Animation animation) {
        		yourView.setVisibility(View.VISIBLE);
    	    }

    	    @Override
    	    public void onAnimationRepeat(Animation animation) {
    	    }        
    	});    	
    	yourView.startAnimation(fade);
    }
    
	protected void populateData() {
		// Exactly one of the two buttons is shown: a count above 0 shows load, and 0 shows new.
		if (mCoreDbAdapter.count_Games() > 0) {
			findViewById(R.id.btn_main_new).setVisibility(View.GONE);
			findViewById(R.id.btn_main_load).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_main_new).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_main_load).setVisibility(View.GONE);
		}		
	}
	
	public void btn_main_manage_click(View v) {
		Intent mI = new Intent(this, ManageGames.class);
		KeepMusicOn = true;
		// Opens the manage screen on top of this menu without finishing it.
		startActivity( mI );
	}
    
	public void btn_main_help_click(View v) {
		Intent mI = new Intent(this, HelpMenu_Index.class);
		KeepMusicOn = true;
		startActivity( mI );
	}
	
	public void btn_main_quit_click(View v) {
		// Quit finishes only this activity, then requests garbage collection, which the runtime
		// treats as a hint.
		finish();
		System.gc();
	}
	
	public void btn_main_new_click(View v) {
		// Unlike the manage, help and more-games handlers, this one and the options handler do not
		// set KeepMusicOn.
		Intent mI = new Intent(this, NewCharacter.class);
		startActivity( mI );
	}
	
	public void btn_main_options_click(View v) {
		Intent mI = new Intent(this, GameOptions.class);
		startActivity( mI );
	} 
	
    public void click_more_games(View v) { 
		Intent mI = new Intent(this, MoreGames.class);
		KeepMusicOn = true;
		startActivity( mI );
	}	
	    
    public void click_elite(View v) {
    	// isAmazon picks which of two store listings the ACTION_VIEW intent opens.
    	if (!isAmazon()) {
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setDataAndType(Uri.parse("market://details?id=com.example.game.elite"), null);
        	startActivity(i);  		
    	} else {
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setDataAndType(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.example.game.amazonelite"), null);
        	startActivity(i);  		    		
    	}
    
    }
	/**
	 * Each link handler from here on builds an ACTION_VIEW intent for a fixed address with a null
	 * type, so a viewer is chosen by the address alone.
	 */
	public void click_forum(View v) {
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setDataAndType(Uri.parse("http://forum.example/#category-5"), null);
    	startActivity(i);    
	}
	public void click_facebook(View v) {
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setDataAndType(Uri.parse("https://www.facebook.com/ExampleGameRpg"), null);
    	startActivity(i);
	}
	public void click_blogger(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setDataAndType(Uri.parse("http://blog.example/"), null);
	    startActivity(i);
	}
	public void click_twitter(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setDataAndType(Uri.parse("https://mobile.twitter.com/ExampleStudio"), null);
	    startActivity(i);		
	}
	public void click_kick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setDataAndType(Uri.parse("http://www.kickstarter.com/projects/examplestudio/example-rpg"), null);
	    startActivity(i);				
	}

}
