/*
 * Runs one landed turn with a landing party whose size is chosen on a slider. onCreate reads the
 * land and rumor models, picks a stormy or calm backdrop from the sector's rumor and sets up the
 * slider. The go button disables itself and runs attemptTurn. It then lowers the land's Richness
 * by one, loads any finds through loadFinds, advances the turn and updates the score. buttonLabel,
 * description, attemptTurn, updateScore and loadFinds are overridable hooks, and the gather screen
 * uses them to run a harvest instead. Leaving returns the land, ship and character models, or
 * RESULT_DEAD when Health has fallen to 0 or below.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes.ResourceInfo.TradeResources;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RuleModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.StashModel;

import java.text.MessageFormat;

/**
 * One turn of exploring the land with a landing party. The finds (Gold, Shot and Maps) go into the
 * hold as far as it holds them; the rest is lost.
 */
public class SectorMenu_Landed_Explore extends GameActivity {
	/**
	 * Read from the dock_model_extra extra and sent back under land_model_extra; its Richness
	 * drops by one on each turn.
	 */
	protected SectorLandModel mSectorLandModel;
	protected RumorLandModel mRumorLandModel;
	private RumorSectorModel mRumorSectorModel;

	// An expedition takes a day ashore
	private int turns = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sector_menu_landed_expedition);

		Bundle extras = getIntent().getExtras();
		mSectorLandModel = (SectorLandModel) extras
				.getSerializable("dock_model_extra");
		mRumorLandModel = (RumorLandModel) extras.getSerializable("rumors");

		// The sector rumor is read from the database for this region and character; only its Type
		// is used here.
		mRumorSectorModel = RumorSectorModel.read(mDbGameAdapter, mRegionModel.mId, mCharacterModel.Id);
		// Rumor types 0, 6 and 7 give the stormy shore backdrop, and every other type gives the
		// calm one.
		if (mRumorSectorModel.Type == 6 || mRumorSectorModel.Type == 7
				|| mRumorSectorModel.Type == 0)
			findViewById(R.id.container1).setBackgroundResource(
					R.drawable.bridge_ashore_stormy);
		else
			findViewById(R.id.container1).setBackgroundResource(
					R.drawable.bridge_ashore_calm);

		((Button) findViewById(R.id.sector_landed_expedition_button)).setText(buttonLabel());
		SeekBar party = (SeekBar) findViewById(R.id.sector_landed_expedition_party);
		// Slider progress is the party size minus one. A crew of 12 gives a max of 11 and parties
		// of 1 to 12, and a crew of 0 still allows a party of 1.
		party.setMax(Math.max(0, mShipModel.Crew - 1));
		// The slider starts at its maximum, which sends the whole crew.
		party.setProgress(party.getMax());

		populateData();

		bindButtons();
	}

	private void bindButtons() {
		Button abortButton = (Button) findViewById(R.id.sector_menu_cancel);
		abortButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAndFinish();
				KeepMusicOn = true;
			}
		});

		((SeekBar) findViewById(R.id.sector_landed_expedition_party)).setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						populatePartySize();
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		Button goButton = (Button) findViewById(R.id.sector_landed_expedition_button);
		goButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// One expedition per visit to this screen
				findViewById(R.id.sector_landed_expedition_button).setEnabled(false);
				findViewById(R.id.sector_landed_expedition_party).setEnabled(false);
				connectDatabase();

				// Adding 1 turns the slider progress back into a head count.
				int party = ((SeekBar) findViewById(R.id.sector_landed_expedition_party)).getProgress() + 1;
				// The message is cleared here so that the text shown afterwards holds only what
				// attemptTurn writes for this turn.
				RuleModel.TurnResultsMessage = "";
				// The turn keeps the finds of an earlier turn when nothing is found
				mGameModel.TurnStashModelResult = null;

				attemptTurn(party);
				// Richness drops by one on every turn, even when nothing is found.
				mSectorLandModel.Richness = mSectorLandModel.Richness - 1;

				StringBuffer sb = new StringBuffer(RuleModel.TurnResultsMessage
						+ "" + "\n");

				if (mGameModel.TurnStashModelResult != null) {
					loadFinds(mGameModel.TurnStashModelResult, sb);
				}

				// Each expedition advances the turn counter by turns, which is 6, and the new
				// value is saved at once.
				mCharacterModel.Turn = mCharacterModel.Turn + turns;
				mDbGameAdapter.updateCharacterTurn(mCharacterModel.Id,
						mCharacterModel.Turn);
				// updateScore is a hook: exploring and gathering each count toward their own
				// score.
				updateScore();

				((TextView) findViewById(R.id.sector_landed_expedition_desc))
						.setText(sb.toString());
			}
		});
	}

	protected int buttonLabel() {
		return R.string.label_explore;
	}

	protected String description() {
		return MessageModel.LANDED_EXPLORE_DESC;
	}

	/**
	 * This hook runs the game rules for the turn; the results come back through
	 * RuleModel.TurnResultsMessage and mGameModel.TurnStashModelResult.
	 */
	protected void attemptTurn(int party) {
		mGameModel.AttemptLandedExploreTurn(this, mDbGameAdapter,
				mRegionModel, mShipModel, mCharacterModel,
				mSectorLandModel, mRumorLandModel, party);
	}

	protected void updateScore() {
		mDbGameAdapter.updateScore_Explore(mCharacterModel.Id);
	}

	/**
	 * Maps weigh nothing; Gold and Shot come aboard unit by unit while the hold takes them.
	 */
	protected void loadFinds(StashModel finds, StringBuffer sb) {
		// Maps are added with no hold check at all.
		mShipModel.Hold_Electronics = mShipModel.Hold_Electronics + finds.Hold_Electronics;
		// The counts returned by loadUnits are compared with what was found. If 4 of 10 Gold are
		// reported loaded, that shortfall adds the not-loaded note below.
		int gold = mShipModel.loadUnits(TradeResources.GOLD, finds.Hold_Artifacts);
		int shot = mShipModel.loadUnits(TradeResources.CANNONSHOT, finds.Hold_Weapons);

		// All three hold fields are saved, even when a find was zero.
		mDbGameAdapter.updateShip_Electronics(mShipModel.Id, mShipModel.Hold_Electronics);
		mDbGameAdapter.updateShip_Artifacts(mShipModel.Id, mShipModel.Hold_Artifacts);
		mDbGameAdapter.updateShip_Weapons(mShipModel.Id, mShipModel.Hold_Weapons);

		if (gold < finds.Hold_Artifacts || shot < finds.Hold_Weapons) {
			sb.append("\n" + MessageModel.EXPLORER_NOT_LOADED);
		}
	}

	/**
	 * Shows the party as progress plus one, out of the whole crew.
	 */
	private void populatePartySize() {
		((TextView) findViewById(R.id.sector_landed_expedition_party_text)).setText(MessageFormat.format(
				getString(R.string.islands_party),
				((SeekBar) findViewById(R.id.sector_landed_expedition_party)).getProgress() + 1,
				mShipModel.Crew));
	}

	/**
	 * Populates the data for the view
	 */
	private void populateData() {
		((ImageView) findViewById(R.id.status_display_sector_flag))
				.setImageBitmap(mImageManager.getBitmap(this,
						Common.IconHelper.GetFlagIcon(mRegionModel.mZone,
								getResources())));

		((TextView) findViewById(R.id.sector_menu_docked_display_name))
				.setText(mSectorLandModel.DisplayName + " " + "\n"
						+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

		((TextView) findViewById(R.id.sector_landed_expedition_desc))
				.setText(MessageFormat.format(description(),
						mShipModel.Crew, mCharacterModel.Health));

		populatePartySize();
	}

	// override the back key to exit the activity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of Back leaves the screen; repeats and other keys fall through to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveAndFinish();
			KeepMusicOn = true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	private void saveAndFinish() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("land_model_extra", mSectorLandModel);
		bundle.putSerializable("ship_model_extra", mShipModel);
		bundle.putSerializable("character_model_extra",
				mCharacterModel);

		Intent mIntent = new Intent();
		mIntent.putExtras(bundle);
		// A captain with no health left is dead
		if (mCharacterModel.Health <= 0) {
			// RESULT_DEAD is set without the intent, so no models are returned in that case.
			setResult(Codes.ResultCodes.RESULT_DEAD);
		} else {
			setResult(RESULT_OK, mIntent);
		}
		finish();
		// KeepMusicOn is set after finish, and the callers also set it again after calling this
		// method.
		KeepMusicOn = true;
	}
}
