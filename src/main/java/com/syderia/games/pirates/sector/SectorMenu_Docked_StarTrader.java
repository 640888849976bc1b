/*
 * Offers one ship from the star port and compares it with the Captain's current ship. onCreate
 * reads the dock and the offered ship from the extras and draws their icons. The buy button first
 * checks the price and then checks that the cargo fits the new hold. Only after both checks pass
 * does it ask for confirmation in a dialog. buyShip then moves the crew, the stores and the cargo
 * onto the offered ship and saves it as a new record. It assigns that record to the character,
 * deletes the old ship, updates the scores and credits, logs the purchase and drops the listing
 * from the dock's catalog before leaving.
 */
package com.syderia.games.pirates.sector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;

import java.text.MessageFormat;

/**
 * A ship for sale at the star port, compared with the Captain's ship. Buying it moves the crew
 * and the cargo aboard, replaces the old ship and takes the ship off the port's list. Every exit
 * returns the dock model.
 */
public class SectorMenu_Docked_StarTrader extends SectorMenuBase {

    /**
     * The offered ship is read from the ship2_model_extra extra. buyShip fills in its sector,
     * crew, morale, rations and hold before saving it as a new record.
     */
    private ShipModel mShipForSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_menu_docked_startrader);

        Bundle extras = getIntent().getExtras();
        mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
        mShipForSale = (ShipModel) extras.getSerializable("ship2_model_extra");

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));
        ((ImageView) findViewById(R.id.sector_menu_docked_startrader_ship)).setImageBitmap(mImageManager.getBitmap(this,
                ShipModel.ShipIcons[mShipForSale.ShipTypeId]));

        populateData();
        bindButtons();
    }

    /**
     * Each stat pair gives the offered ship's maximum first and the current ship's second, in the
     * order the ports_startrader_desc format string expects.
     */
    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName
                + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(mShipForSale.ShipDisplayName);
        ((TextView) findViewById(R.id.sector_menu_docked_starport_desc)).setText(MessageFormat.format(
                getString(R.string.ports_startrader_desc),
                mShipForSale.ShipDisplayName, mShipModel.ShipDisplayName,
                Common.CalculateSpaceCurrency(mShipForSale.ShipCost),
                Common.CalculateSpaceCurrency(mCharacterModel.Credits),
                mShipForSale.Hull_Maximum, mShipModel.Hull_Maximum,
                mShipForSale.Armor_Maximum, mShipModel.Armor_Maximum,
                mShipForSale.Solar_Maximum, mShipModel.Solar_Maximum,
                mShipForSale.Engines_Maximum, mShipModel.Engines_Maximum,
                mShipForSale.Crew_Maximum, mShipModel.Crew_Maximum,
                mShipForSale.Hold_Maximum, mShipModel.Hold_Maximum,
                mShipForSale.Guns_Maximum, mShipModel.Guns_Maximum,
                mShipForSale.Torpedos_Maximum, mShipModel.Torpedos_Maximum));
    }

    private void bindButtons() {
        ((Button) findViewById(R.id.sector_menu_docked_startrader_buy)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Equal credits are enough to buy; the difference is only taken later, in buyShip.
                if (mCharacterModel.Credits < mShipForSale.ShipCost) {
                    Toaster.ShowHazardToast(SectorMenu_Docked_StarTrader.this, MessageModel.CANNOT_AFFORD,
                            R.drawable.wanted);
                    return;
                }
                // Our cargo moves aboard, so it has to fit in the new hold
                if (mShipModel.CurrentHold() > mShipForSale.Hold_Maximum) {
                    Toaster.ShowHazardToast(SectorMenu_Docked_StarTrader.this,
                            getString(R.string.ports_startrader_overloaded), R.drawable.wanted);
                    return;
                }
                // The dialog's positive button is the only path to buyShip. The negative button
                // has no listener and just closes the dialog.
                AlertDialog.Builder ald = new AlertDialog.Builder(v.getContext());
                ald.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.really_change_ships)
                        .setMessage(MessageFormat.format(getString(R.string.abandon_the_0_this_cannot_be_undone),
                                mShipModel.ShipDisplayName, mShipModel.ShipDisplayName, mShipForSale.ShipDisplayName));
                ald.setPositiveButton(R.string.ports_buy_ship, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        buyShip();
                    }
                }).setNegativeButton(R.string.no_nevermind, null).show();
            }
        });
        bindStatusButton();
        bindCancelButton();
    }

    /**
     * Runs only from the confirm dialog, after both the price check and the hold check have
     * passed.
     */
    private void buyShip() {
        connectDatabase();

        // The crew (as many as she berths), the cargo and the stores move to the new ship
        mShipForSale.ShipSectorId = mShipModel.ShipSectorId;
        // Crew beyond the new ship's berths is dropped: 40 crew moving into a ship with
        // Crew_Maximum 25 leaves 25 aboard.
        mShipForSale.Crew = Math.min(mShipModel.Crew, mShipForSale.Crew_Maximum);
        mShipForSale.ShipMorale = mShipModel.ShipMorale;
        mShipForSale.ShipRations = mShipModel.ShipRations;
        // Each of the TRADE_GOODS hold slots is copied by index. The hold check in the click
        // handler has already ensured that the total fits.
        for (int good = 0; good < ShipModel.TRADE_GOODS; good++) {
            mShipForSale.setHold(good, mShipModel.getHold(good));
        }

        // SaveShipToDatabase returns the id of the new record, and that id becomes the character's
        // ship.
        long shipId = ApGameDataManager.SaveShipToDatabase(mShipForSale.ShipDisplayName, mShipForSale,
                mDbGameAdapter, mCharacterModel.Id);
        mDbGameAdapter.updateCharacterShip(mCharacterModel.Id, shipId);
        // The new ship is saved and assigned before the old one is deleted
        mDbGameAdapter.deleteShip(mShipModel.Id);
        // Both scores are updated for the character, the second one with the price that was paid.
        mDbGameAdapter.updateScore_Ships(mCharacterModel.Id);
        mDbGameAdapter.updateScore_ShipCost(mCharacterModel.Id, mShipForSale.ShipCost);

        // The price is deducted only after the ship records are written, so the credit change and
        // its save come last.
        mCharacterModel.Credits -= mShipForSale.ShipCost;
        mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
        mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, MessageFormat.format(
                MessageModel.LOG_COMBAT_VICTORY_SHIP_PURCHASE, mShipModel.ShipDisplayName, mShipForSale.ShipDisplayName));

        // The ship is sold: take it off the port's list
        for (int i = 0; i < mSectorDockModel.StarPortShipCatalog.size(); i++) {
            ShipModel s = mSectorDockModel.StarPortShipCatalog.get(i);
            // A listing is matched on display name and cost together. Only the first match is
            // removed, and the loop stops there, so a second identical listing stays in the
            // catalog.
            if (s.ShipDisplayName.equals(mShipForSale.ShipDisplayName) && s.ShipCost == mShipForSale.ShipCost) {
                mSectorDockModel.StarPortShipCatalog.remove(i);
                break;
            }
        }
        // Leaving hands back the dock model with its catalog now one entry shorter.
        leave();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from leftOnBack consumes the key; otherwise the default key handling runs.
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
