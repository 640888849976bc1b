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
		for (int i = 0; i < 13; i++) {
			final int res = i;
			View v = li.inflate(R.layout.resource_item, null);
			((TextView) v.findViewById(R.id.icon_text)).setText(getString(R.string.combat_cargo_item,
					MessageModel.ResourceNames[i], hold(mShipModel, i), hold(mHostileShip, i)));
			ImageButton ib = (ImageButton) v.findViewById(R.id.icon_image);
			ib.setImageBitmap(mImageManager.getBitmap(this, Codes.ResourceInfo.ResourceRes[i]));
			ib.setEnabled(hold(mHostileShip, i) > 0);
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
		int ours = hold(mShipModel, res);
		int theirs = hold(mHostileShip, res);
		int theirHold = mHostileShip.CurrentHold();
		while (theirs > 0) {
			setHold(mShipModel, res, ours + 1);
			if (mShipModel.CurrentHold() > mShipModel.Hold_Maximum) {
				setHold(mShipModel, res, ours);
				break;
			}
			ours++;
			theirs--;
		}
		setHold(mHostileShip, res, theirs);
		saveHold(res, ours);
		mDbGameAdapter.updateScore_Cargo(mCharacterModel.Id, theirHold - mHostileShip.CurrentHold());
		populateData();
	}

	private static int hold(ShipModel s, int res) {
		switch (res) {
		case 0: return s.Hold_Rations;
		case 1: return s.Hold_Lux_Rations;
		case 2: return s.Hold_Records;
		case 3: return s.Hold_Electronics;
		case 4: return s.Hold_Weapons;
		case 5: return s.Hold_Artifacts;
		case 6: return s.Hold_Chemicals;
		case 7: return s.Hold_Vodka;
		case 8: return s.Hold_Clothing;
		case 9: return s.Hold_Plants;
		case 10: return s.Hold_Spice;
		case 11: return s.Hold_Crystals;
		default: return s.Hold_Metals;
		}
	}

	private static void setHold(ShipModel s, int res, int units) {
		switch (res) {
		case 0: s.Hold_Rations = units; break;
		case 1: s.Hold_Lux_Rations = units; break;
		case 2: s.Hold_Records = units; break;
		case 3: s.Hold_Electronics = units; break;
		case 4: s.Hold_Weapons = units; break;
		case 5: s.Hold_Artifacts = units; break;
		case 6: s.Hold_Chemicals = units; break;
		case 7: s.Hold_Vodka = units; break;
		case 8: s.Hold_Clothing = units; break;
		case 9: s.Hold_Plants = units; break;
		case 10: s.Hold_Spice = units; break;
		case 11: s.Hold_Crystals = units; break;
		default: s.Hold_Metals = units; break;
		}
	}

	/**
	 * The victory screen reads our ship from the database again when it resumes.
	 */
	private void saveHold(int res, int units) {
		long id = mCharacterModel.ShipID;
		switch (res) {
		case 0: mDbGameAdapter.updateShip_Rations(id, units); break;
		case 1: mDbGameAdapter.updateShip_Lux_Rations(id, units); break;
		case 2: mDbGameAdapter.updateShip_Records(id, units); break;
		case 3: mDbGameAdapter.updateShip_Electronics(id, units); break;
		case 4: mDbGameAdapter.updateShip_Weapons(id, units); break;
		case 5: mDbGameAdapter.updateShip_Artifacts(id, units); break;
		case 6: mDbGameAdapter.updateShip_Chemicals(id, units); break;
		case 7: mDbGameAdapter.updateShip_Vodka(id, units); break;
		case 8: mDbGameAdapter.updateShip_Clothing(id, units); break;
		case 9: mDbGameAdapter.updateShip_Plants(id, units); break;
		case 10: mDbGameAdapter.updateShip_Spice(id, units); break;
		case 11: mDbGameAdapter.updateShip_Crystals(id, units); break;
		default: mDbGameAdapter.updateShip_Metals(id, units); break;
		}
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
