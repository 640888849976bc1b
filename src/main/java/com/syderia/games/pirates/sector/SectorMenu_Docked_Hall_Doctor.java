/*
 * Runs the doctor screen at a dock. onCreate reads the dock model from the intent extras, draws
 * the flag, fills the views and wires the buttons. Each heal click checks the Captain's credits
 * against healCost, takes the cost, adds one Health point, writes both to the database and
 * redraws. The redraw turns the heal button off once Health reaches MAX_HEALTH. The character
 * model used throughout is not declared here and comes from the SectorMenuBase side.
 */
package com.syderia.games.pirates.sector;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;

import java.text.MessageFormat;

/**
 * The mage doctor of the court: each payment heals one of the Captain's wounds, up to Health 10.
 * Every exit returns RESULT_OK with the dock model.
 */
public class SectorMenu_Docked_Hall_Doctor extends SectorMenuBase {

    private static final int MAX_HEALTH = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_menu_docked_hall_doctor);

        mSectorDockModel = (SectorDockModel) getIntent().getExtras().getSerializable("dock_model_extra");

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));

        populateData();
        bindButtons();
    }

    /**
     * One wound costs 100 per point of the port's Economic Level.
     */
    private int healCost() {
        // The cost is recomputed on every call, so the label and the charge always use the same
        // rating: EconRating 3 gives 300 for one wound.
        return 100 * mSectorDockModel.EconRating;
    }

    /**
     * Called at creation and after each heal. The heal button is enabled only while Health is
     * below MAX_HEALTH, and that is what keeps Health at 10 or less, because the click handler
     * does not check Health itself.
     */
    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.DisplayName
                + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((TextView) findViewById(R.id.status_display_character_bank)).setText(
                Common.CalculateSpaceCurrency(mCharacterModel.Credits));
        ((TextView) findViewById(R.id.sector_menu_docked_hall_doctor_health)).setText(
                mCharacterModel.Health + " / " + MAX_HEALTH);
        ((TextView) findViewById(R.id.sector_menu_docked_hall_doctor_desc)).setText(MessageFormat.format(
                MessageModel.PLAYER_DOCTOR_VISIT, Common.CalculateSpaceCurrency(healCost())));
        ((Button) findViewById(R.id.sector_menu_docked_hall_doctor_heal)).setEnabled(mCharacterModel.Health < MAX_HEALTH);
    }

    private void bindButtons() {
        ((Button) findViewById(R.id.sector_menu_docked_hall_doctor_heal)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Equal credits are enough: with 300 credits and a cost of 300 the heal goes
                // through and leaves 0.
                if (mCharacterModel.Credits < healCost()) {
                    Toaster.ShowHazardToast(SectorMenu_Docked_Hall_Doctor.this, MessageModel.CANNOT_AFFORD,
                            R.drawable.wanted);
                    return;
                }
                // The database is connected only once a heal is certain to be written, after the
                // affordability check has passed.
                connectDatabase();
                mCharacterModel.Credits -= healCost();
                mCharacterModel.Health += 1;
                // Credits and Health are saved as two separate updates, each taking the in-memory
                // value that was just changed.
                mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
                mDbGameAdapter.updateCharacter_UpdateHealth(mCharacterModel.Id, mCharacterModel.Health);
                // The redraw refreshes the bank, the health count and the heal button's enabled
                // state.
                populateData();
            }
        });
        bindStatusButton();
        bindCancelButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from leftOnBack consumes the key; otherwise the platform's default key
        // handling runs.
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
