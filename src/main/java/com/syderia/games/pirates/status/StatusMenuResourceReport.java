package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ModelData;
import com.syderia.games.pirates.models.RumorDockModel;

import java.text.MessageFormat;

/**
 * Report on one good of the ship tab ("res" extra, 0 to 14 as in StatusMenuShipTab): its name,
 * picture and description, the amount aboard, the base price of trade goods and the known dock
 * rumors about it.
 */
public class StatusMenuResourceReport extends GameActivity {

	private int mResource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_display_resource);
		mResource = getIntent().getIntExtra(ModelData.KEY_RESOURCE, 0);
		connectGame();
		populateData();
	}

	private void populateData() {
		((Button) findViewById(R.id.menu_cancel)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				KeepMusicOn = true;
			}
		});

		((ImageView) findViewById(R.id.status_display_resource_icon)).setImageBitmap(mImageManager
				.getBitmap(this, Codes.ResourceInfo.ResourceRes[mResource]));
		((TextView) findViewById(R.id.status_display_resource_name)).setText(MessageModel.ResourceNames[mResource]);
		((TextView) findViewById(R.id.status_display_resource_desc)).setText(MessageModel.ResourceDesc[mResource]);
		((TextView) findViewById(R.id.status_display_resource_amount)).setText(
				MessageFormat.format(getString(R.string.status_resource_aboard), Integer.toString(amountAboard())));

		// Only the 13 trade goods have a base price.
		TextView price = (TextView) findViewById(R.id.status_display_resource_price);
		if (mResource < Codes.ResourceCosts.ResourceCostsList.length) {
			price.setText(MessageFormat.format(getString(R.string.status_resource_price),
					Common.CalculateSpaceCurrency(Codes.ResourceCosts.ResourceCostsList[mResource])));
		} else {
			price.setVisibility(View.GONE);
		}

		StringBuilder rumors = new StringBuilder();
		Cursor c = mDbGameAdapter.fetchEvents_Known_Dock(mCharacterModel.Id, 1);
		while (!c.isAfterLast()) {
			RumorDockModel m = new RumorDockModel(c);
			if (m.Resource == mResource) {
				rumors.append(m.GenerateDescription()).append("\n\n");
			}
			c.moveToNext();
		}
		c.close();
		((TextView) findViewById(R.id.status_display_resource_rumors)).setText(
				rumors.length() > 0 ? rumors.toString().trim() : getString(R.string.status_resource_no_rumors));
	}

	/**
	 * The same order as the ship tab's resources: the 13 hold goods, then guns and torpedoes.
	 */
	private int amountAboard() {
		switch (mResource) {
		case 13: return mShipModel.Guns;
		case 14: return mShipModel.Torpedos;
		default: return mShipModel.getHold(mResource);
		}
	}
}
