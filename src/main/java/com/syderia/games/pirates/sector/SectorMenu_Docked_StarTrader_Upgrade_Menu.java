/*
 * Lists the star port's upgrade offers as buttons and opens the chosen offer in the upgrade
 * screen. The dock's StarPortUpgradesList holds one row of flags per upgrade class, and each flag
 * marks whether an option is on offer. populateData rebuilds one button for each flag that is
 * true, skipping option 0 in every class. When the upgrade screen returns RESULT_OK, the dock
 * model it sends back replaces the current one and the list is redrawn. This lets a bought upgrade
 * disappear from the list.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;

/**
 * The upgrades on offer at the star port, one button for each class and option the dock's
 * StarPortUpgradesList marks; a button opens that offer. Every exit returns the dock, ship and
 * character models.
 */
public class SectorMenu_Docked_StarTrader_Upgrade_Menu extends SectorMenuBase {

    /**
     * The request code for the upgrade screen, checked again in onActivityResult.
     */
    private static final int ACTIVITY_UPGRADE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_menu_docked_startrader_upgrade_menu);

        mSectorDockModel = (SectorDockModel) getIntent().getExtras().getSerializable("dock_model_extra");

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));

        populateData();
        bindStatusButton();
        bindCancelButton();
    }

    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName
                + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");

        LinearLayout list = (LinearLayout) findViewById(R.id.sector_menu_docked_shipyard_upgrade_list);
        // The old buttons are cleared so that a redraw after a purchase does not duplicate them.
        list.removeAllViews();
        for (int upgradeClass = 0; upgradeClass < mSectorDockModel.StarPortUpgradesList.length; upgradeClass++) {
            // Option 0 of every class is "no upgrade"
            for (int option = 1; option < mSectorDockModel.StarPortUpgradesList[upgradeClass].length; option++) {
                if (!mSectorDockModel.StarPortUpgradesList[upgradeClass][option]) {
                    continue;
                }
                // These final copies are what the click listener captures, so each button opens
                // its own class and option.
                final int c = upgradeClass;
                final int o = option;
                Button offer = new Button(this);
                // The label joins the class name from MessageModel.UPGRADES with that class's
                // option name from ShipModel.UPGRADEINDEX, using the same indexes.
                offer.setText(MessageModel.UPGRADES[c] + ": " + ShipModel.UPGRADEINDEX[c][o]);
                offer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent myIntent = new Intent(v.getContext(), SectorMenu_Docked_StarTrader_Upgrade.class);
                        // The offer screen gets the current dock model together with the class and
                        // option it is meant to show.
                        myIntent.putExtra("dock_model_extra", mSectorDockModel);
                        myIntent.putExtra("SHIP_UPGRADE_CLASS", c);
                        myIntent.putExtra("SHIP_UPGRADE_OPTION", o);
                        KeepMusicOn = true;
                        startActivityForResult(myIntent, ACTIVITY_UPGRADE);
                    }
                });
                list.addView(offer);
            }
        }
        ((TextView) findViewById(R.id.sector_menu_docked_starport_desc)).setText(list.getChildCount() > 0
                ? R.string.ports_upgrade_menu_desc : R.string.ports_upgrade_menu_none);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful offer leaves the dock model and the list as they were.
        if (requestCode == ACTIVITY_UPGRADE && resultCode == RESULT_OK) {
            // The offer screen marks a bought upgrade off the dock's list
            mSectorDockModel = (SectorDockModel) data.getExtras().getSerializable("dock_model_extra");
            connectGame();
            // The redraw also switches the description to ports_upgrade_menu_none once no flags
            // are left true.
            populateData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from leftOnBack consumes the key; otherwise the default key handling runs.
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
