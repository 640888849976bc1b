package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.combat.CombatMenu;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.Toaster;

import java.text.MessageFormat;

/**
 * A taken commission at its target: the dock venue (from SectorMenu_Docked), the land (from
 * SectorMenu_Landed) or the deep sea (from RegionEngine, at the spot, or after the fight there for
 * an execution or capture). Completing it pays the commission, raises the reputation with the
 * empire that posted it, and removes it; the result is RESULT_OK. Leaving without completing it
 * returns RESULT_CANCELED. An expired commission cannot be completed.
 */
public class Contract_Attempt extends SectorMenuBase {

    private ContractModel mContract;
    private String mPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeaveCanceled = true;
        setContentView(R.layout.contract_attempt);

        mContract = (ContractModel) getIntent().getExtras().getSerializable("game_model_extra");
        if (mContract.SectorDockId > 0) {
            mSectorDockModel = SectorDockCatalog.GAME_REGIONS[mContract.SectorDockId];
            mPlace = mSectorDockModel.DisplayName;
        } else if (mContract.SectorLandId > 0) {
            mPlace = SectorLandCatalog.GAME_REGIONS[mContract.SectorLandId].DisplayName;
        } else {
            mPlace = getString(mRegionModel.mNameRes);
        }

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon((int) mContract.EmpireId, getResources())));

        populateData();
        bindButtons();
    }

    private boolean isExpired() {
        return mContract.LastTurn < mCharacterModel.Turn;
    }

    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mPlace + " \n"
                + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(MessageFormat.format(
                getString(R.string.ports_contract_title), MessageModel.EMPIRE_NAMES_LOOKUP[(int) mContract.EmpireId]));

        StringBuffer desc = mContract.DescribeContract();
        desc.append("\n\n").append(MessageFormat.format(MessageModel.CONTRACT_MONEY,
                Common.CalculateSpaceCurrency(mContract.Payment),
                Common.CalculateCurrentDisplayDate(mContract.LastTurn)));
        if (isExpired()) {
            desc.append(MessageModel.CONTRACT_EXPIRED);
            ((Button) findViewById(R.id.contract_attempt_button)).setEnabled(false);
        }
        ((TextView) findViewById(R.id.contract_attempt_desc)).setText(desc.toString());
    }

    /**
     * An execution (1) or capture (3) commission at its venue is first a fight with the target's
     * ship, of the hostile empire; at sea (action 4) that fight was the search's.
     */
    private void attemptContract() {
        if ((mContract.ContractType == 1 || mContract.ContractType == 3) && mContract.ContractAction != 4) {
            mGameModel.GenerateEnemyShip(Codes.EnemyTypes.PIRATES, mRegionModel, false,
                    mCharacterModel.GameDifficult, mCharacterModel.CharacterLevel());
            mGameModel.TurnCombatShip.ShipEmpireId = mContract.HostileEmpireId;
            mGameModel.TurnCombatCaptain.EmpireID = mContract.HostileEmpireId;
            mGameModel.TurnCombatCaptain.DisplayName = MessageModel.EMPIRE_NAMES_LOOKUP[mContract.HostileEmpireId];
            mGameModel.TurnCombatCaptain.EnemyIsHostile = true;
            CombatMenu.start(this, mGameModel.TurnCombatShip, mGameModel.TurnCombatCaptain, mContract);
        } else {
            completeContract();
        }
    }

    /**
     * Only the victory the commission asks for completes it (ContractModel.isWonBy). After a
     * death (its screen already shown by the fight) the screen leaves, and the one below finds
     * the captain dead on resuming.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mContract.isWonBy(resultCode)) {
            completeContract();
        } else if (resultCode == Codes.ResultCodes.RESULT_DEAD) {
            finish();
            KeepMusicOn = true;
        }
    }

    private void completeContract() {
        // the character read again: a fight may have changed the credits
        connectGame();

        mCharacterModel.Credits += mContract.Payment;
        mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);

        // One or two points of reputation, as an expired commission costs one or two
        Cursor c = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, mContract.EmpireId);
        if (!c.isAfterLast()) {
            RankModel rank = new RankModel(c);
            rank.Rep += Common.TheDice.nextInt(2) + 1;
            mDbGameAdapter.updateCharacterRank(rank.Id, rank.Rep, rank.Rank, rank.Permit, rank.Edict);
        }
        c.close();

        mDbGameAdapter.deleteContract(mContract.Id);
        mDbGameAdapter.updateScore_JobWon(mCharacterModel.Id);
        mDbGameAdapter.updateCharacter_AddCharacterXp(mCharacterModel.Id);

        String log = MessageFormat.format(getString(R.string.ports_contract_log),
                MessageModel.EMPIRE_NAMES_LOOKUP[(int) mContract.EmpireId], mPlace,
                Common.CalculateSpaceCurrency(mContract.Payment));
        mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, log);
        Toaster.ShowRepToast(this, log, R.drawable.rank);

        setResult(RESULT_OK);
        finish();
        KeepMusicOn = true;
    }

    private void bindButtons() {
        ((Button) findViewById(R.id.contract_attempt_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                attemptContract();
            }
        });
        bindStatusButton();
        bindCancelButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
