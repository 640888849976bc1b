package com.syderia.games.pirates.combat;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ShipModel;

/**
 * Looting the beaten ship one cargo at a time: a tap on a cargo moves as much of it from their hold
 * into ours as our hold takes (ShipModel.CurrentHold), saved at once. Both ships go back to
 * CombatMenu_Victory with RESULT_OK.
 */
public class CombatMenu_Victory_Cargo extends GameActivity {

	private ShipModel mHostileShip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		mShipModel = (ShipModel) extras.getSerializable("ship_model_extra");
		mHostileShip = (ShipModel) extras.getSerializable("ship2_model_extra");
		mCharacterModel = (GameCharacterModel) extras.getSerializable("character_model_extra");

		setContentView(R.layout.combat_menu_victory_cargo);
		((ImageView) findViewById(R.id.character_flag)).setImageBitmap(mImageManager.getBitmap(this,
				Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mHostileShip.ShipDisplayName);
		populateData();
	}

	private void populateData() {
		((TextView) findViewById(R.id.combat_cargo_hold)).setText(getString(R.string.combat_cargo_hold,
				mShipModel.CurrentHold(), mShipModel.Hold_Maximum, mHostileShip.CurrentHold()));
		LinearLayout list = (LinearLayout) findViewById(R.id.combat_cargo_list);
		list.removeAllViews();
		LayoutInflater li = getLayoutInflater();
		// the 13 cargos, in the order of MessageModel.ResourceNames
		for (int i = 0; i < ShipModel.TRADE_GOODS; i++) {
			final int res = i;
			View v = li.inflate(R.layout.resource_item, null);
			((TextView) v.findViewById(R.id.icon_text)).setText(getString(R.string.combat_cargo_item,
					MessageModel.ResourceNames[i], mShipModel.getHold(i), mHostileShip.getHold(i)));
			ImageButton ib = (ImageButton) v.findViewById(R.id.icon_image);
			ib.setImageBitmap(mImageManager.getBitmap(this, Codes.ResourceInfo.ResourceRes[i]));
			ib.setEnabled(mHostileShip.getHold(i) > 0);
			ib.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					takeCargo(res);
				}
			});
			list.addView(v);
		}
	}

	/**
	 * Moves units of the cargo while our hold has room for them.
	 */
	void takeCargo(int res) {
		int theirHold = mHostileShip.CurrentHold();
		int taken = mShipModel.loadUnits(res, mHostileShip.getHold(res));
		mHostileShip.setHold(res, mHostileShip.getHold(res) - taken);
		// the victory screen reads our ship from the database again when it resumes
		mDbGameAdapter.updateShip_Hold(mCharacterModel.ShipID, res, mShipModel.getHold(res));
		mDbGameAdapter.updateScore_Cargo(mCharacterModel.Id, theirHold - mHostileShip.CurrentHold());
		populateData();
	}

	public void saveAndFinish(View v) {
		Intent mIntent = new Intent();
		mIntent.putExtra("ship_model_extra", mShipModel);
		mIntent.putExtra("ship2_model_extra", mHostileShip);
		mIntent.putExtra("character_model_extra", mCharacterModel);
		setResult(RESULT_OK, mIntent);
		KeepMusicOn = true;
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			saveAndFinish(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
