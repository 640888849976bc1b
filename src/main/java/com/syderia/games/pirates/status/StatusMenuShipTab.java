/*
 * Shows the ship status screen, reading mShipModel and mCharacterModel to fill labels, progress
 * bars and a five-row grid of fifteen resource buttons. Each resource button opens
 * StatusMenuResourceReport with its index as the "res" extra. populateData also estimates how long
 * the rations last from crew, hull, skills, difficulty, engines and solar. onCreate must set the
 * layout before populateData and bindButtons look up views in it. The cancel button and the back
 * key both end through saveAndFinish.
 */
package com.syderia.games.pirates.status;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;

import java.text.MessageFormat;

public class StatusMenuShipTab extends StatusMenuBase {

	/**
	 * Holds the counts shown on the resource buttons and is refilled on each populateData call;
	 * the fill and the display loop use indices 0 to 14.
	 */
	private int[] resources = new int[Codes.ResourceInfo.ResourceRes.length];

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_display_ship);
		connectGame();
		populateData();
		bindButtons();
	}

	/**
	 * Overrides the inherited handler with an empty body, so this action does nothing on this
	 * screen.
	 */
	@Override
	public void go_ship(View v) {

	}

	private void bindButtons() {
		
		((Button) findViewById(R.id.menu_cancel)).setOnClickListener(new View.OnClickListener () {
              public void onClick(View v) {
                          // saveAndFinish already sets KeepMusicOn, so the assignment after it
                          // repeats the same value.
                          saveAndFinish();
                          KeepMusicOn = true;
              }
       });
	}
	
	private void populateData() {
		((TextView) findViewById(R.id.status_display_ship_name)).setText(mShipModel.ShipDisplayName
				+ "\n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn));
		((TextView) findViewById(R.id.status_display_ship_hull_heading)).setText(getString(R.string.ship_hull_heading, mShipModel.ShipDisplayName));
		
		((ProgressBar) findViewById(R.id.pb_moral)).setProgress(mShipModel.ShipMorale);
		((TextView) findViewById(R.id.status_display_ship_morale)).setText(Integer
				.toString(mShipModel.ShipMorale * 10) + "%");
		// Morale is shown as a tenfold percentage and picks its wording by band: above 8 loyal, 6
		// to 8 general, below 3 angry, 3 to 5 bored. For example, 4 gives 40% and the bored text.
		// ShipMorale also indexes CrewMoraleNames directly, so it must be a valid index there.
		if(mShipModel.ShipMorale > 8){
			((TextView) findViewById(R.id.status_display_ship_morale_title)).setText(
						MessageFormat.format(getString(R.string.loyal), MessageModel.CrewMoraleNames[mShipModel.ShipMorale]));
		} else if(mShipModel.ShipMorale > 5){
			((TextView) findViewById(R.id.status_display_ship_morale_title)).setText(
					MessageFormat.format(getString(R.string.general_morale), MessageModel.CrewMoraleNames[mShipModel.ShipMorale]));
		} else if(mShipModel.ShipMorale < 3){
			((TextView) findViewById(R.id.status_display_ship_morale_title)).setText(
					MessageFormat.format(getString(R.string.angry_morale), MessageModel.CrewMoraleNames[mShipModel.ShipMorale]));
		} else {
			((TextView) findViewById(R.id.status_display_ship_morale_title)).setText(
					MessageFormat.format(getString(R.string.bored_morale), MessageModel.CrewMoraleNames[mShipModel.ShipMorale]));
		}

		((TextView) findViewById(R.id.status_display_ship_hull)).setText(Integer
				.toString(mShipModel.Hull + mShipModel.Armor)
				+ " / "
				+ Integer.toString(mShipModel.Hull_Maximum + mShipModel.Armor_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_hull)).setMax(mShipModel.Hull_Maximum
				+ mShipModel.Armor_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_hull)).setProgress(mShipModel.Hull
				+ mShipModel.Armor);

		((TextView) findViewById(R.id.status_display_ship_engine)).setText(Integer
				.toString(mShipModel.Engines)
				+ " / " + Integer.toString(mShipModel.Engines_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_engine)).setMax(mShipModel.Engines_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_engine)).setProgress(mShipModel.Engines);

		((TextView) findViewById(R.id.status_display_ship_crew)).setText(Integer
				.toString(mShipModel.Crew)
				+ " / " + Integer.toString(mShipModel.Crew_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_crew)).setMax(mShipModel.Crew_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_crew)).setProgress(mShipModel.Crew);

		((TextView) findViewById(R.id.status_display_ship_solar)).setText(Integer
				.toString(mShipModel.Solar)
				+ " / " + Integer.toString(mShipModel.Solar_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_sail)).setMax(mShipModel.Solar_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_sail)).setProgress(mShipModel.Solar);

		((TextView) findViewById(R.id.status_display_ship_guns)).setText(Integer
				.toString(mShipModel.Guns)
				+ " / " + Integer.toString(mShipModel.Guns_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_guns)).setMax(mShipModel.Guns_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_guns)).setProgress(mShipModel.Guns);

		((TextView) findViewById(R.id.status_display_ship_torp)).setText(Integer
				.toString(mShipModel.Torpedos)
				+ " / " + Integer.toString(mShipModel.Torpedos_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_torp)).setMax(mShipModel.Torpedos_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_torp)).setProgress(mShipModel.Torpedos);

		((TextView) findViewById(R.id.status_display_ship_hold)).setText(Integer
				.toString(mShipModel.CurrentHold())
				+ " / " + Integer.toString(mShipModel.Hold_Maximum));
		((ProgressBar) findViewById(R.id.pb_ship_hold)).setMax(mShipModel.Hold_Maximum);
		((ProgressBar) findViewById(R.id.pb_ship_hold)).setProgress(mShipModel.CurrentHold());

		((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager
				.getBitmap(this, Common.IconHelper.GetFlagIcon((int) mShipModel.ShipEmpireId, getResources())));
		
		// Speed and agility labels are set only when the value is a valid index into their name
		// arrays, so out-of-range values leave the layout's text unchanged.
		if ((MessageModel.SPEED_NAMES.length > mShipModel.ShipSpeed) && (mShipModel.ShipSpeed >= 0)) {
			((TextView) findViewById(R.id.status_display_ship_speed))
					.setText(MessageModel.SPEED_NAMES[mShipModel.ShipSpeed]);
		}
		if ((MessageModel.AGILE_NAMES.length > mShipModel.ShipAgile) && (mShipModel.ShipAgile >= 0)) {
			((TextView) findViewById(R.id.status_display_ship_agile))
					.setText(MessageModel.AGILE_NAMES[mShipModel.ShipAgile]);
		}
		
		//Determine Rate
		float rate = (mShipModel.Crew + mShipModel.Hull) / (45.0F + mCharacterModel.Explorer + mCharacterModel.Pilot + mCharacterModel.Intimidate + mCharacterModel.GameDifficult * 2);
		// rawrate weighs Explorer twice, drops Intimidate and counts difficulty once. Example with
		// crew 50, hull 40, all skills 0 and difficulty 2: rate is 90/49 ≈ 1.837 and rawrate is
		// 90/47 ≈ 1.915.
		float rawrate = (mShipModel.Crew + mShipModel.Hull) / (45.0F + mCharacterModel.Explorer*2 + mCharacterModel.Pilot + mCharacterModel.GameDifficult);
		
		// Difficulties 0 to 5 add the same step to both rates, 0.59 down to 0.09, falling by 0.10
		// per level; other values add nothing. At difficulty 2 the example becomes about 2.227 and
		// 2.305.
		switch (mCharacterModel.GameDifficult) {
		case 0:
			rate += 0.59; rawrate += 0.59;				
			break;
		case 1:
			rate += 0.49; rawrate += 0.49;
			break;
		case 2:
			rate += 0.39; rawrate += 0.39;				
			break;
		case 3:
			rate += 0.29; rawrate += 0.29;				
			break;
		case 4:
			rate += 0.19; rawrate += 0.19;				
			break;
		case 5:
			rate += 0.09; rawrate += 0.09;				
			break;
		default:
			//default is no change
			break;					
		}
		
		// Only rawrate gets this second bonus, which covers difficulties 0 to 7. At difficulty 2
		// it adds 1.12, so the example rawrate becomes about 3.425.
		switch (mCharacterModel.GameDifficult) {
		case 0:
			rawrate += 1.42;				
			break;
		case 1:
			rawrate += 1.32;
			break;
		case 2:
			rawrate += 1.12;				
			break;
		case 3:
			rawrate += 1.04;				
			break;
		case 4:
			rawrate += 0.94;				
			break;
		case 5:
			rawrate += 0.82;				
			break;
		case 6:
			rawrate += 0.72;				
			break;
		case 7:
			rawrate += 0.52;				
			break;
		default:
			//default is no change
			break;					
		}
		
		//Cap rate if too high, keeping the fractional part
		if (rate > 5) {
			// A rate above 5 keeps only its fractional part on top of 2.84. For example, 6.3
			// becomes 3.14, and 4.14 at difficulty 0 or 1.
			rate = (float) (2.84F + (rate - Math.floor(rate)));
			
			//Adjustment for difficulty 0 and 1
			if (mCharacterModel.GameDifficult <= 1) {
				rate++;
			}
		}
		
		//Cap raw rate if too high, keeping the fractional part
		if (rawrate > 5) {
			// Same cap with a base of 3.99; for example, 7.25 becomes 4.24.
			rawrate = (float) (3.99F + (rawrate - Math.floor(rawrate)));
			
			//Adjustment for difficulty 0 and 1
			if (mCharacterModel.GameDifficult <= 1) {
				rawrate++;
			}
		}
		
		//Engine modifiers
		if (mShipModel.Engines > 30) {
			// Only the larger engine reduction applies: above 30 takes 0.55, and 21 to 30 takes
			// 0.24. In the example, engines at 25 leave 1.987 and 3.185.
			rate -= 0.55F;
			rawrate -= 0.55F;
		} else if (mShipModel.Engines > 20) {
			rate -= 0.24F;
			rawrate -= 0.24F;			
		}
		
		//Solar modifiers
		if (mShipModel.Solar > 30) {
			rate -= 1.09F;
			rawrate -= 1.09F;
		} else if (mShipModel.Solar > 20) {
			rate -= 0.69F;
			rawrate -= 0.69F;		
		}
		// A full solar array lowers both rates by 0.62, one short of full raises them by 0.01, and
		// anything lower raises them by 0.43. In the example, solar 25 of 30 first takes 0.69 and
		// then adds 0.43, giving about 1.727 and 2.925.
		if (mShipModel.Solar == mShipModel.Solar_Maximum) {
			rate -= 0.62F;
			rawrate -= 0.62F;
		} else if (mShipModel.Solar + 1 == mShipModel.Solar_Maximum) {
			rate += 0.01;
			rawrate += 0.01;
		} else {
			rate += 0.43;
			rawrate += 0.43;
		}
		
		// Negative results are replaced by small positive values, because both rates are later
		// used as divisors for the ration ranges.
		if (rate < 0) rate = (float) 0.0142;
		if (rawrate < 0) rawrate = (float) 0.0284;
		
		// The crew-based divisor for luxury rations is truncated and kept between 1 and 3, so it
		// is never zero. For example, 50 crew with Negotiate 0 gives 1, and 200 crew gives 4,
		// which is capped to 3.
		int mil = (int) (mShipModel.Crew / (45.0F + mCharacterModel.Negotiate*2));
		if (mil == 0) {
			mil = 1;
		} else if (mil > 3) {
			mil = 3;				
		}
		
		//Set rate fields
		((TextView) findViewById(R.id.character_rate_rations)).
			setText(String.format("%.2f",rawrate));
		((TextView) findViewById(R.id.character_range_rations)).
			setText(String.format("%.2f - %.2f",mShipModel.Hold_Rations/rawrate,mShipModel.Hold_Rations/rate));
		((TextView) findViewById(R.id.character_range_mil)).
			setText(String.format("%.2f", mShipModel.Hold_Rations/rawrate+mShipModel.Hold_Lux_Rations/mil));

		((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager
				.getBitmap(this, Common.IconHelper.GetFlagIcon((int) mShipModel.ShipEmpireId, getResources())));
		

		// The slot order here must match MessageModel.ResourceNames and
		// Codes.ResourceInfo.ResourceRes, since the loop below labels and draws slot i from both
		// arrays.
		resources[0] = mShipModel.Hold_Rations;
		resources[1] = mShipModel.Hold_Lux_Rations;
		resources[2] = mShipModel.Hold_Records;
		resources[3] = mShipModel.Hold_Electronics;
		resources[4] = mShipModel.Hold_Weapons;
		resources[5] = mShipModel.Hold_Artifacts;
		resources[6] = mShipModel.Hold_Chemicals;
		resources[7] = mShipModel.Hold_Vodka;
		resources[8] = mShipModel.Hold_Clothing;
		resources[9] = mShipModel.Hold_Plants;
		resources[10] = mShipModel.Hold_Spice;
		resources[11] = mShipModel.Hold_Crystals;
		resources[12] = mShipModel.Hold_Metals;
		resources[13] = mShipModel.Guns;
		resources[14] = mShipModel.Torpedos;

		LayoutInflater li = getLayoutInflater();

		// Each pass inflates a fresh item view and adds it to the existing rows.
		for(int i=0;i<15;i++){
			// The listener needs a final copy of the loop index so each button reports its own
			// resource.
			final int vx = i;		
			View v = li.inflate(R.layout.resource_item,null);
			TextView tv = (TextView) v.findViewById(R.id.icon_text);
			
			tv.setText((resources[i]+ " \n" + MessageModel.ResourceNames[i])); 
			
			final ImageButton iv = (ImageButton) v.findViewById(R.id.icon_image);
			iv.setImageBitmap(mImageManager.getBitmap(this, Codes.ResourceInfo.ResourceRes[i]));
			iv.setOnClickListener(new View.OnClickListener() {								
				public void onClick(View v) {
					 Intent it = new Intent(v.getContext(), StatusMenuResourceReport.class);
					 it.putExtra("res", vx);
					 startActivity(it);
					 KeepMusicOn = true;
				}
			});
			
			// Indices fall into rows of three: 0 to 2 go to GridView01, and so on until 12 to 14
			// go to GridView05.
			if (i < 3) {
			((TableRow) findViewById(R.id.GridView01)).addView(v);
			}else if (i < 6) {
				((TableRow) findViewById(R.id.GridView02)).addView(v);
			}else if (i < 9) {
				((TableRow) findViewById(R.id.GridView03)).addView(v);
			}else if (i < 12) {
				((TableRow) findViewById(R.id.GridView04)).addView(v);
			}else {
				((TableRow) findViewById(R.id.GridView05)).addView(v);
			}
			
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		// Only the first back event, with repeat count 0, closes the screen, and it is consumed by
		// returning true. Other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveAndFinish();
			KeepMusicOn = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void saveAndFinish() {
		// When this activity runs inside a parent, the parent's result is set so the caller sees
		// RESULT_OK.
		if(getParent()== null){
			setResult(RESULT_OK);	
		} else {
			getParent().setResult(RESULT_OK);
		}
		
		finish();
		KeepMusicOn = true;
	}

}
