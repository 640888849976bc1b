/*
 * Shows tavern or castle rumors at a dock and lets the player hear more or buy one. The dock model
 * and the "purple_rain" flag come from the launching intent; the flag switches texts, costs and
 * which rumor counter is used. populateData uses up one rumor from that counter and then picks
 * one: a random roll chooses the kind, and unknown sector, land and dock events are tried in turn
 * before falling back to canned tips. Picking an event marks it known in the database. Closing
 * returns both the changed dock model and the character model.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;

/**
 * The activity used when listening for rumors.
 */
public class Rumor_Offer extends SectorMenuBase
{
	/**
	 * 1 selects the castle variant, with its PrinceRumors counter and texts; any other value uses
	 * the hall and HallRumors.
	 */
	private int mPrinceReq;

	/** {@inheritDoc} */
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rumor_offer);

		Bundle extras = getIntent().getExtras();

		// The dock model is changed in place by populateData and handed back by saveAndFinish, so
		// the caller sees the used-up rumor counts.
		mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
		mPrinceReq = extras.getInt("purple_rain");

		ImageView sectorFlag = (ImageView) findViewById(R.id.status_display_sector_flag);
		Bitmap flagImage = mImageManager.getBitmap(this, 
		        Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources()));
		sectorFlag.setImageBitmap(flagImage);
		
		// The first rumor is treated as bought, which makes it start from the sector-event search.
		populateData(1);
		bindButtons();
	}

	/**
	 * A buy_rumor of 1 forces the roll to 1 and can add the spy-officer warning; 0 leaves the roll
	 * random.
	 */
	private void populateData (int buy_rumor)
	{
		// Reduce the available rumors pending the one you get from this activity.
		if (mPrinceReq==1)
			mSectorDockModel.PrinceRumors--;
		else
			mSectorDockModel.HallRumors--;

		// Set up date, board, etc.
		TextView text = (TextView) findViewById(R.id.sector_menu_docked_display_name);
		// Every call rewrites the header, so it shows the current turn after each new rumor.
		text.setText(mSectorDockModel.DisplayName + " \n"
				+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

		// For the nobility dock, the verbiage needs some minor tweaking and the rumors are further limited
		if (mPrinceReq == 1)
		{
				((Button) findViewById(R.id.rumor_accept_button)).setText("Listen");
				((Button) findViewById(R.id.rumor_buy_button)).setText("Buy Advice (2s)");
				
				// The counter has already been lowered for this rumor, so a count of 1 on entry
				// drops to 0 here and disables both buttons once the rumor is shown.
				if (mSectorDockModel.PrinceRumors<=0)
				{
					((Button) findViewById(R.id.rumor_accept_button)).setEnabled(false);
					((Button) findViewById(R.id.rumor_buy_button)).setEnabled(false);
				}
		}	else {
				if (mSectorDockModel.HallRumors<=0)
				{
					((Button) findViewById(R.id.rumor_accept_button)).setEnabled(false);
					((Button) findViewById(R.id.rumor_buy_button)).setEnabled(false);
				}
			
		}
		
//		The opening line depends on where the rumors are heard
		StringBuffer desc;
		
		if (mPrinceReq == 1) {
			desc = new StringBuffer("While you are toasting to the health of the governor, you overhear some courtesans discussing news from across the nation.\n\n");
			( (TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText("Castle Rumors");
		}
		else {
			desc = new StringBuffer(
	        "While you are buying a few of the patrons at the hall a celebratory rum, you overhear experienced sailors discussing news from across the waves.\n\n");	
		}

		// The connection stays open until an event path returns early or the switch ends.
		connectDatabase();
		// The roll is 0 to 5, one value per case below.
		int dice = Common.TheDice.nextInt(6);

		if (buy_rumor==1)
			dice = 1;
		
		// Event cases fall through to the next kind when nothing is picked
		switch (dice)
		{
			// Case 0 appends a random smuggler tip and skips the event searches.
			case 0: {
				desc.append(MessageModel.mSmugglerTipsList[Common.TheDice.nextInt(MessageModel.mSmugglerTipsList.length)]);
				break;
			}
			case 1: { // Sector event
				// Walks the unknown sector events. Each row gets a coin flip, so with two rows and
				// two false flips none is picked and control falls into the land search.
				Cursor c3 = mDbGameAdapter.fetchEvents_Known_Sector(mCharacterModel.Id, 0);
				// Make sure the cursor is not past the end
				if (c3.isAfterLast() == false) {
					while (c3.isAfterLast() == false) {
						// Randomly selects a rumor if multiple are available.
						if (Common.TheDice.nextBoolean()) {
							RumorSectorModel rModel = new RumorSectorModel(c3);
							rModel.mSectorName = this.getString(rCat.GAME_REGIONS[rModel.SectorId].mNameRes)
								+ " [" + rCat.REGION_METADATA[rModel.SectorId].SectorX + ", " + rCat.REGION_METADATA[rModel.SectorId].SectorY
							+ "]";
							desc.append(getString(R.string.there_has_been)
									+ rModel.GenerateDescription(mDbGameAdapter));
							
							// A picked event is marked known so it is not offered again. This path
							// does its own cleanup and display, then returns to skip the other
							// cases.
							mDbGameAdapter.updateEvent_Sector_ToKnown(mCharacterModel.Id, rModel.SectorId);
							c3.close();
							disconnectDatabase();
							((TextView) findViewById(R.id.rumor_offer_desc)).setText(desc.toString());
							return;
						}
						else c3.moveToNext();
	
					}
				}
				// Reached only when no sector row was picked; the cursor is closed before falling
				// into case 2.
				c3.close();
			}
			case 2:
			{
				Cursor c2 = mDbGameAdapter.fetchEvents_Known_Land(mCharacterModel.Id, 0);
				if (c2.isAfterLast() == false)
				{
					while (c2.isAfterLast() == false)
					{
						RumorLandModel rModel = new RumorLandModel(c2);
						// The land name is built for each row visited, even for rows that then
						// lose the coin flip.
						rModel.mLandName = 	SectorLandCatalog.GAME_REGIONS[rModel.LandId].DisplayName + 
							" [" + rCat.REGION_METADATA[SectorLandCatalog.GAME_REGIONS[rModel.LandId].SectorId].SectorX +
							", " + rCat.REGION_METADATA[SectorLandCatalog.GAME_REGIONS[rModel.LandId].SectorId].SectorY + 
							"]";

						// Randomly select a rumor if multiple are available
						if (Common.TheDice.nextBoolean()) {
							desc.append(getString(R.string.there_has_been_a)
								+ rModel.GenerateDescription(slCat));
							
							// Same early exit as the sector case: the land event is marked known,
							// resources are released, and the text is shown.
							mDbGameAdapter.updateEvent_Land_ToKnown(mCharacterModel.Id, rModel.LandId);
							c2.close();
							disconnectDatabase();
							((TextView) findViewById(R.id.rumor_offer_desc)).setText(desc.toString());
							return;
						}
						else c2.moveToNext();
					}
				}
				c2.close();
			}		
			case 3:
			{
				// Only the first unknown dock event is considered. The cursor is advanced on a
				// lost flip, but that row is never read.
				Cursor c = mDbGameAdapter.fetchEvents_Known_Dock(mCharacterModel.Id, 0);
				if (c.isAfterLast() == false)
				{
					RumorDockModel rModel = new RumorDockModel(c);
					rModel.mDockName = 	SectorDockCatalog.GAME_REGIONS[rModel.DockId].DisplayName + 
						" [" + rCat.REGION_METADATA[SectorDockCatalog.GAME_REGIONS[rModel.DockId].SectorId].SectorX +
						", " + rCat.REGION_METADATA[SectorDockCatalog.GAME_REGIONS[rModel.DockId].SectorId].SectorY + 
						"]";

					//  Randomly decide whether to use this rumor
					if (Common.TheDice.nextBoolean()) {
						desc.append(getString(R.string.there_has_been_a)
								+ rModel.GenerateDescription());
						
						mDbGameAdapter.updateEvent_Dock_ToKnown(mCharacterModel.Id, rModel.DockId);
						c.close();
						// A picked dock event leaves the switch and uses the shared disconnect and
						// display below.
						break;
					}
					else c.moveToNext();
				}
				// A dock event that was not picked, or an empty cursor, falls through to the
				// generic rumor in case 4.
				c.close();
			}		
			case 4: {
				// The warning toast appears only for bought rumors when a spy officer is aboard,
				// and only when the search got this far.
				if ((buy_rumor == 1) && (mCharacterModel.hasSpyOfficer==true))
				{
					Toaster.ShowOfficerToast(this, "Be warned, Captain, these Buccaneers and swashbucklers do not know much else. The next Tavern may have more knowledgeable patrons.", 
							GameCharacterModel.OFFICER_IMAGES[4]);
				}
				if (mPrinceReq == 1)
					desc.append(MessageModel.mPrinceTipsList[Common.TheDice.nextInt(MessageModel.mPrinceTipsList.length)]);
				else desc.append(MessageModel.mQuoteList[Common.TheDice.nextInt(MessageModel.mQuoteList.length)]);
				break;
			}
			case 5: {
				// Either branch appends one random entry from the game tips list.
				if (Common.TheDice.nextInt(20) > 10) {
					desc.append(MessageModel.mGameTipsList[Common.TheDice.nextInt(MessageModel.mGameTipsList.length)]);
				}
				else {
					desc.append(MessageModel.mGameTipsList[Common.TheDice.nextInt(MessageModel.mGameTipsList.length)]);
				}
				break;
			}
		}
		// Closes the connection for every path that did not return early.
		disconnectDatabase();

		((TextView) findViewById(R.id.rumor_offer_desc)).setText(desc.toString());

	}



	/**
	 * Set actions for the cancel, show status and continue buttons.
	 */
	private void bindButtons()
	{
		// Continue Button
		Button b = (Button) findViewById(R.id.rumor_accept_button);
		// A plain listen passes 0, so the kind of rumor is left to the random roll.
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Listen for another rumor
				populateData(0);
			}
		});

		// Show Status Button
		b = (Button) findViewById(R.id.sector_menu_status);
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				Intent myIntent = new Intent(Rumor_Offer.this, StatusMenuCharacterTab.class);
				KeepMusicOn = true;
				startActivity(myIntent);
			}
		});
		
		// Rumor Buy Button
		b = (Button) findViewById(R.id.rumor_buy_button);
		// Credits are taken only when the balance is above 100 and no spy officer is aboard; with
		// a spy officer the bought rumor is free. For example, 150 credits at the hall become 50.
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Subtract money if using the button
				if ((mCharacterModel.Credits > 100) && (mCharacterModel.hasSpyOfficer==false)) {
					// The castle charges 200 and the hall 100. The new balance is saved before the
					// rumor is rolled.
					if (mPrinceReq == 1)
						mCharacterModel.Credits -= 200;
					else mCharacterModel.Credits -= 100;
					
					connectDatabase();
					mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id,
							mCharacterModel.Credits);
				}
				// Just roll through as usual, but flag the purchase.
				populateData(1);
			}
		});

		// Cancel/Return Button
		b = (Button) findViewById(R.id.sector_menu_cancel);
		// Returning hands back the changed dock and character models.
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				/* Return the updated models and finish */
				saveAndFinish();
				KeepMusicOn = true;
			}
		});

	}


	private void saveAndFinish()
	{
		// Both models go into the result with RESULT_OK, so the caller keeps the lower rumor
		// counts and any change in credits.
		Bundle bundle = new Bundle();
		bundle.putSerializable("dock_model_extra", mSectorDockModel);
		bundle.putSerializable("character_model_extra", mCharacterModel);

		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		setResult(RESULT_OK, mIntent);
		finish();
		KeepMusicOn = true;
	}

	/** {@inheritDoc} */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		// The first back press returns the models the same way as the cancel button; other keys go
		// to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			saveAndFinish();
			KeepMusicOn = true;
			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
