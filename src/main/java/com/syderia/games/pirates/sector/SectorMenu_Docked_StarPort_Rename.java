/*
 * Renames the Captain's current ship at a star port. The text field starts out holding the current
 * name. Confirm trims the input and rejects an empty name, or one longer than MAX_NAME_LENGTH,
 * with a hazard toast. Otherwise it writes the new name, logs the change with the old name, the
 * port and the new name, updates the ship model in memory and leaves.
 */
package com.syderia.games.pirates.sector;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;

import java.text.MessageFormat;

/**
 * Re-christens the Captain's ship at the star port. The new name is saved and logged; every exit
 * returns the dock, ship and character models.
 */
public class SectorMenu_Docked_StarPort_Rename extends SectorMenuBase {

    private static final int MAX_NAME_LENGTH = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_menu_docked_starport_rename);

        mSectorDockModel = (SectorDockModel) getIntent().getExtras().getSerializable("dock_model_extra");

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));

        populateData();
        bindButtons();
    }

    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName
                + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((TextView) findViewById(R.id.sector_menu_docked_starport_desc)).setText(MessageFormat.format(
                getString(R.string.ports_rename_desc), mShipModel.ShipDisplayName));
        ((EditText) findViewById(R.id.sector_menu_docked_shipyard_rename_name)).setText(mShipModel.ShipDisplayName);
    }

    private void bindButtons() {
        ((Button) findViewById(R.id.sector_menu_docked_shipyard_rename_confirm)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = ((EditText) findViewById(R.id.sector_menu_docked_shipyard_rename_name)).getText()
                        .toString().trim();
                // Trimming comes first, so input made only of spaces counts as empty, and a
                // 32-character entry that trims down to 30 is accepted.
                if (name.length() == 0 || name.length() > MAX_NAME_LENGTH) {
                    Toaster.ShowHazardToast(SectorMenu_Docked_StarPort_Rename.this, MessageModel.INVALID_SHIP_NAME,
                            R.drawable.wanted);
                    return;
                }
                connectDatabase();
                mDbGameAdapter.updateShip_Name(mShipModel.Id, name);
                // The log text is built before the model is updated, so the first format argument
                // is still the old name.
                mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format(
                        MessageModel.LOG_SHIP_RENAME, mShipModel.ShipDisplayName, mSectorDockModel.DisplayName, name));
                // The in-memory ship model is updated so that the ship model handed back on leave
                // carries the new name.
                mShipModel.ShipDisplayName = name;
                leave();
            }
        });
        // Only a cancel button is bound here; this screen has no status button.
        bindCancelButton();
    }

    /**
     * A true result from leftOnBack consumes the key; otherwise the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
