/*
 * Manages the Captain's cache on this land, where goods and silver move between the ship and the
 * stash. populateData builds one row per trade good, showing the ship's count and the cache's
 * count side by side, and sets the silver slider. Tapping a good opens the shared exchange trade
 * screen with the cache in the dock's place. When that screen returns, saveHold updates the ship,
 * and the trade's dock count becomes the cache's new count. The silver button splits the Captain's
 * silver and the cached silver as the slider shows. Every change is written to the database right
 * away, so leaving only has to return RESULT_OK.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.StashModel;
import com.syderia.games.pirates.models.TradeModel;

import java.text.MessageFormat;

/**
 * The Captain's cache on this land. A good is taken aboard or left here through the trade screen
 * at no price, bounded by the hold; silver is moved with the slider. Every change is saved to the
 * ship, the character and the stash at once.
 */
public class SectorMenu_Landed_Stash extends GameActivity {

	/**
	 * The request code for the trade screen, checked again in onActivityResult.
	 */
	private static final int ACTIVITY_TRADE = 0;

	/**
	 * Read from the stash_model extra; its Id keys every saveStash write.
	 */
	private StashModel mStashModel;
	// Not passed when the cache has just been buried
	private SectorLandModel mSectorLandModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sector_menu_landed_stash);

		Bundle extras = getIntent().getExtras();
		mStashModel = (StashModel) extras.getSerializable("stash_model");
		mSectorLandModel = (SectorLandModel) extras.getSerializable("dock_model_extra");

		((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
				Common.IconHelper.GetFlagIcon(mRegionModel.mZone, getResources())));
		((TextView) findViewById(R.id.sector_landed_stash_desc)).setText(R.string.islands_stash_desc);

		populateData();
		bindButtons();
	}

	/**
	 * Names the cache after the land when one was passed, and otherwise after the region's name
	 * resource.
	 */
	private String getPlace() {
		return MessageFormat.format(getString(R.string.islands_stash_place),
				mSectorLandModel != null ? mSectorLandModel.DisplayName : getString(mRegionModel.mNameRes));
	}

	/**
	 * Good indexes 0 to 11 map to named fields, and any other index reads Hold_Metals.
	 * populateData uses the same index for ShipModel.getHold, MessageModel.ResourceNames and
	 * ResourceRes, so this order has to line up with theirs.
	 */
	private int getStash(int good) {
		switch (good) {
			case 0: return mStashModel.Hold_Rations;
			case 1: return mStashModel.Hold_Lux_Rations;
			case 2: return mStashModel.Hold_Records;
			case 3: return mStashModel.Hold_Electronics;
			case 4: return mStashModel.Hold_Weapons;
			case 5: return mStashModel.Hold_Artifacts;
			case 6: return mStashModel.Hold_Chemicals;
			case 7: return mStashModel.Hold_Vodka;
			case 8: return mStashModel.Hold_Clothing;
			case 9: return mStashModel.Hold_Plants;
			case 10: return mStashModel.Hold_Spice;
			case 11: return mStashModel.Hold_Crystals;
			default: return mStashModel.Hold_Metals;
		}
	}

	/**
	 * This must mirror getStash case for case, so that a value written for a good is read back for
	 * the same good.
	 */
	private void setStash(int good, int units) {
		switch (good) {
			case 0: mStashModel.Hold_Rations = units; break;
			case 1: mStashModel.Hold_Lux_Rations = units; break;
			case 2: mStashModel.Hold_Records = units; break;
			case 3: mStashModel.Hold_Electronics = units; break;
			case 4: mStashModel.Hold_Weapons = units; break;
			case 5: mStashModel.Hold_Artifacts = units; break;
			case 6: mStashModel.Hold_Chemicals = units; break;
			case 7: mStashModel.Hold_Vodka = units; break;
			case 8: mStashModel.Hold_Clothing = units; break;
			case 9: mStashModel.Hold_Plants = units; break;
			case 10: mStashModel.Hold_Spice = units; break;
			case 11: mStashModel.Hold_Crystals = units; break;
			default: mStashModel.Hold_Metals = units; break;
		}
	}

	/**
	 * Writes every field together, Credits included, so the same call serves both a traded good
	 * and a silver move.
	 */
	private void saveStash() {
		mDbGameAdapter.updateStash(mStashModel.Id,
				mStashModel.Hold_Artifacts,
				mStashModel.Hold_Chemicals,
				mStashModel.Hold_Clothing,
				mStashModel.Hold_Crystals,
				mStashModel.Hold_Electronics,
				mStashModel.Hold_Lux_Rations,
				mStashModel.Hold_Metals,
				mStashModel.Hold_Plants,
				mStashModel.Hold_Rations,
				mStashModel.Hold_Records,
				mStashModel.Hold_Spice,
				mStashModel.Hold_Vodka,
				mStashModel.Hold_Weapons,
				mStashModel.Credits);
	}

	private void populateData() {
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(getPlace() + " \n"
				+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

		LayoutInflater inflater = getLayoutInflater();
		LinearLayout goods = (LinearLayout) findViewById(R.id.sector_menu_docked_blocks);
		// The rows are cleared so that a redraw after a trade or a silver move rebuilds them
		// instead of adding more.
		goods.removeAllViews();
		for (int i = 0; i < ShipModel.TRADE_GOODS; i++) {
			// A final copy of the index is what each row's click listener captures.
			final int good = i;
			LinearLayout item = (LinearLayout) inflater.inflate(R.layout.sector_menu_docked_item, null);
			((TextView) item.findViewById(R.id.dock_item_title)).setText(MessageModel.ResourceNames[good]);
			((TextView) item.findViewById(R.id.dock_item_txt)).setText(MessageFormat.format(
					getString(R.string.islands_stash_item), mShipModel.getHold(good), getStash(good)));
			ImageButton button = (ImageButton) item.findViewById(R.id.dock_item_button);
			button.setImageBitmap(mImageManager.getBitmap(this, Codes.ResourceInfo.ResourceRes[good]));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startTrade(good);
				}
			});
			goods.addView(item);
		}

		// The slider is the silver in the cache, out of all the Captain's silver
		SeekBar credits = (SeekBar) findViewById(R.id.sector_landed_stash_credits);
		// The maximum is the Captain's silver plus the cache's silver, and the thumb starts at the
		// cached amount. With 500 on hand and 200 cached, the max is 700 and the thumb sits at
		// 200.
		credits.setMax(mCharacterModel.Credits + mStashModel.Credits);
		credits.setProgress(mStashModel.Credits);
		populateCredits();
	}

	/**
	 * The amount on hand is shown as the total minus the slider. Moving the thumb to 300 of 700
	 * shows 400 on hand and 300 cached, and nothing is saved until the button is pressed.
	 */
	private void populateCredits() {
		int stashed = ((SeekBar) findViewById(R.id.sector_landed_stash_credits)).getProgress();
		int total = mCharacterModel.Credits + mStashModel.Credits;
		((TextView) findViewById(R.id.sector_landed_stash_credits_text)).setText(MessageFormat.format(
				getString(R.string.islands_stash_credits), Common.CalculateSpaceCurrency(total - stashed),
				Common.CalculateSpaceCurrency(stashed)));
	}

	/**
	 * Taking is buying from the cache at no price, leaving is selling to it for nothing.
	 */
	private void startTrade(int good) {
		// The cache plays the dock's part here: its count of this good goes in, and the trade's
		// ResourceInDock comes back in onActivityResult as the new count.
		SectorMenu_Docked_Exchange_Trade.open(this, ACTIVITY_TRADE, mCharacterModel, mShipModel,
				mRegionModelMeta.SectorTypeId, good, mRegionModel.mZone, getPlace(), getStash(good), getStash(good), 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_TRADE && resultCode == RESULT_OK) {
			connectGame();
			// saveHold updates the ship's hold from the result and returns the trade. When it
			// returns null the stash is left unchanged, but the screen is still redrawn.
			TradeModel tradeModel = SectorMenu_Docked_Exchange_Trade.saveHold(data, mShipModel, mDbGameAdapter);
			if (tradeModel != null) {
				// ResourceTradedId picks the stash field through the same index order that
				// getStash uses.
				setStash(tradeModel.ResourceTradedId, tradeModel.ResourceInDock);
				saveStash();
			}
			populateData();
		}
	}

	private void bindButtons() {
		((SeekBar) findViewById(R.id.sector_landed_stash_credits)).setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						populateCredits();
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
					}
				});

		((Button) findViewById(R.id.sector_landed_stash_credits_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				connectDatabase();
				int stashed = ((SeekBar) findViewById(R.id.sector_landed_stash_credits)).getProgress();
				// The total silver is kept the same. With 500 on hand, 200 cached and the slider
				// at 300, the Captain keeps 400 and the cache holds 300.
				mCharacterModel.Credits = mCharacterModel.Credits + mStashModel.Credits - stashed;
				mStashModel.Credits = stashed;
				// The character and the stash are saved one after the other, so both records
				// reflect the new split.
				mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
				saveStash();
				// The redraw resets the slider's maximum and position from the saved values.
				populateData();
			}
		});

		((Button) findViewById(R.id.sector_menu_cancel)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAndFinish();
			}
		});
	}

	// override the back key to exit the activity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of Back leaves the screen; repeats and other keys fall through to
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveAndFinish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	private void saveAndFinish() {
		// The result carries no data, because every change has already been saved as it happened.
		setResult(RESULT_OK);
		finish();
		KeepMusicOn = true;
	}
}
