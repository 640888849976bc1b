/*
 * Shows a recruitment offer for one officer, whose index arrives as the "office" extra, and
 * records the player's choice. onCreate fills the screen and wires the buttons, or closes at once
 * when no officer was given or that officer is already aboard. Accepting puts the officer into the
 * first empty of the three slots, saves the slots and a ship's log entry, and swaps the officer's
 * queued game block for a game-state entry. Declining only queues a game block and ends with
 * RESULT_CANCELED. The cancel button and the back key return the character model with RESULT_OK.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;

import java.text.MessageFormat;

/**
 * The activity used when recruiting an Officer.
 */
public class Officer_Offer extends SectorMenuBase {

	/**
	 * Officer index from the launching intent; it selects entries in MessageModel and
	 * GameCharacterModel arrays and the game-block and game-state ids used below, and 0 means no
	 * officer was passed.
	 */
	private int officer;

	/** {@inheritDoc} */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();

		// A missing extras bundle leaves the officer at 0, which the check below treats as nothing
		// to offer.
		officer = extras != null ? extras.getInt("office") : 0;

		setContentView(R.layout.officer_offer);

		// With no officer the activity finishes before any view is filled or any listener is
		// attached.
		if (officer == 0)
		{
			finish();
		}
		else
		{
			populateData();
			bindButtons();
		}
		
		// Skip the offer if this officer is already aboard.
		if (mCharacterModel.officerList.contains(officer))
		{
			// This check runs after the views are filled, so the screen is built and then closed;
			// no result is set on this path.
			KeepMusicOn = true;
			finish();
		}

	}

	/**
	 * Set actions for Officer offer
	 */
	private void bindButtons()
	{

		// Cancel leaves the officer unrecruited but still hands the character model back with
		// RESULT_OK.
		Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
		abortButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				saveAndFinish();
			}
		});

		Button statusButton = (Button) findViewById(R.id.sector_menu_status);
		statusButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// The status screen opens on top of this one, so the offer is still showing when
				// the player comes back.
				Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
				KeepMusicOn = true;
				Officer_Offer.this.startActivity(myIntent);
			}
		});
		
		Button declineButton = (Button) findViewById(R.id.officer_reject_button);
		declineButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Queue a game block for the rejected officer
				if (officer == 5)
				{
					// Each declined officer queues its own game block; an officer index not listed
					// here, such as 1, queues nothing.
					mDbGameAdapter.insertNewGameBlock(311, 2, 0);
				}
				else if (officer==6) {
					mDbGameAdapter.insertNewGameBlock(312, 15, 0);
				}
				else if (officer==3) {
					mDbGameAdapter.insertNewGameBlock(313, 5, 0);
				}
				else if (officer==4) {
					mDbGameAdapter.insertNewGameBlock(314, 16, 0);
				}
				else if (officer==2) {
					mDbGameAdapter.insertNewGameBlock(315, 27, 0);
				}
				else if (officer==7) {
					mDbGameAdapter.insertNewGameBlock(316, 31, 0);
				}
				else if (officer==8) {
					mDbGameAdapter.insertNewGameBlock(319, 28, 0);
				}
								
				// No intent is attached, so the caller gets no character model back from a
				// decline.
				setResult(RESULT_CANCELED);
				finish();
				KeepMusicOn = true;
			}
		});
		
		// Enable the buttons as needed
		if ((mCharacterModel.Officer1 != 0) && (mCharacterModel.Officer2 != 0) && (mCharacterModel.Officer3 != 0))
		{
			// New officers will not be authorized if you already have 3 onboard
			Button button = (Button) findViewById(R.id.officer_accept_button);
			// This uses the same all-slots-full test as populateData, which adds the matching
			// explanation to the title.
			button.setEnabled(false);
		}
		
		Button acceptButton = (Button) findViewById(R.id.officer_accept_button);
		acceptButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Confirm that you really want to sign someone up
				AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
				// Recruiting needs a second confirmation because the dialog says it cannot be
				// undone.
				ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.recruit_officer)
						.setMessage(R.string.purchase_the_new_officer_this_cannot_be_undone);
				ald.setPositiveButton(R.string.recruit_officer, new DialogInterface.OnClickListener() {

					@Override
                    public void onClick(DialogInterface dialog, int which)
						{
							// Add the new officer to your ship
							if (mCharacterModel.Officer1==0)
								mCharacterModel.Officer1 = officer;
							else if (mCharacterModel.Officer2==0)
								mCharacterModel.Officer2 = officer;
							else if (mCharacterModel.Officer3==0)
								mCharacterModel.Officer3 = officer;
							
							// All three slots are written together, whichever one took the
							// officer. Slots are filled in order, Officer1 before Officer2 before
							// Officer3.
							mDbGameAdapter.updateCharacter_Officers(mCharacterModel.Id, mCharacterModel.Officer1, mCharacterModel.Officer2, mCharacterModel.Officer3);
							// Record your hiring in the Ship's log
							mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format(
                                "Today in {0}, we recruited a {1} to take a role as an Officer of the Ship. The deal was struck for a full Officer''s share.", 
                                getString(mRegionModel.mNameRes), MessageModel.OFFICER_TITLES[officer]));
							
							// Clear the pending game block and record the recruitment in the game state
							if (officer == 5 ) {
								// The hire removes the same game block that a decline of this
								// officer would have queued, and sets that officer's game-state
								// entry to 1. The block and state pairs match the decline handler
								// case by case.
								mDbGameAdapter.deleteGameBlock(311);
								mDbGameAdapter.updateGameState(22, 1);
							}
							else if (officer==6) {
								mDbGameAdapter.deleteGameBlock(312);
								mDbGameAdapter.updateGameState(23, 1);
							}
							else if (officer==3) {
								mDbGameAdapter.deleteGameBlock(313);
								mDbGameAdapter.updateGameState(24, 1);
							}
							else if (officer==4) {
								mDbGameAdapter.deleteGameBlock(314);
								mDbGameAdapter.updateGameState(25, 1);
							}
							else if (officer==2) {
								mDbGameAdapter.deleteGameBlock(315);
								mDbGameAdapter.updateGameState(26, 1);
							}
							else if (officer==8) {
								mDbGameAdapter.deleteGameBlock(319);
								mDbGameAdapter.updateGameState(30, 1);
							}
							else if (officer==7) {
								mDbGameAdapter.deleteGameBlock(316);
								mDbGameAdapter.updateGameState(27, 1);
							}
							
							// Save character record changes
							saveAndFinish();
						}
				});
				// Dismissing the dialog changes nothing and leaves the offer screen open.
				ald.setNegativeButton(R.string.no_nevermind, new DialogInterface.OnClickListener() {

					@Override
                    public void onClick(DialogInterface dialog, int which)
					{
						// Do nothing --> this will return to the Officer Offer screen
					}
				});

				ald.show();
			}
		});
	}

	/**
	 * Populates all of the game data into the UI
	 */
	@Override
    protected void populateData()
	{
        // Stays empty unless all three slots are taken, so a normal title has nothing appended.
        String cantHire = "";
        if ((mCharacterModel.Officer1 != 0)
        		&& (mCharacterModel.Officer2 != 0) && (mCharacterModel.Officer3 != 0)) {
            cantHire = "\n\nWith 3 Officers onboard, I cannot bring this officer on board.";
        }

        ImageView sectorFlag = (ImageView) findViewById(R.id.status_display_sector_flag);
        sectorFlag.setImageBitmap(mImageManager.getBitmap(this, 
                Common.IconHelper.GetFlagIcon(mCharacterModel.EmpireID, getResources())));

        // Region name and game date
		TextView text = (TextView) findViewById(R.id.sector_menu_docked_display_name);
		// The header shows the current region's name above the date worked out from the
		// character's turn.
		text.setText(getString(mRegionModel.mNameRes) + " \n" +
		        Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
		        
//		Inflated description about the available Offer.
		text = (TextView) findViewById(R.id.officer_offer_desc);
		// The resource is shown as stored; no values are put into its placeholders here.
		text.setText(R.string.this_officer_will_join_your_crew_for_0_now_and_2_of_the_profits);
		
//		 Set up the text view displaying the OFFICER in port and its icon
		TextView t1 = (TextView) findViewById(R.id.officer1_desc);
		ImageView iv = (ImageView) findViewById(R.id.officer1_icon);
		// The same officer index picks the description, the title and the portrait, so all three
		// arrays must cover every officer index passed in.
		t1.setText(MessageModel.OFFICER_DESCS[officer]);
		t1 = (TextView) findViewById(R.id.sector_menu_docked_officer_title);
		t1.setText(getString(R.string.recruit_officer) + " " + MessageModel.OFFICER_TITLES[officer] + cantHire);
		iv.setImageBitmap(mImageManager.getBitmap(this, GameCharacterModel.OFFICER_IMAGES[officer]));
	}

	/**
	 * Return the character record and exit
	 */
	private void saveAndFinish()
	{
		// The model goes back to the caller under "character_model_extra", which carries any slot
		// changes made by an accepted hire.
		Bundle bundle = new Bundle();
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
		// Only the first back event finishes and returns the model; repeated back events and other
		// keys go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			saveAndFinish();
			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
