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
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;

import java.text.MessageFormat;

/**
 * A taken commission at its target: the dock venue (from SectorMenu_Docked) or the land (from
 * SectorMenu_Landed). Completing it pays the commission, raises the reputation with the empire
 * that posted it, and removes it; the result is RESULT_OK. Leaving without completing it returns
 * RESULT_CANCELED. An expired commission cannot be completed.
 */
public class Contract_Attempt extends SectorMenuBase {

    private ContractModel mContract;
    private String mPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_attempt);

        mContract = (ContractModel) getIntent().getExtras().getSerializable("game_model_extra");
        if (mContract.SectorDockId > 0) {
            mSectorDockModel = SectorDockCatalog.GAME_REGIONS[mContract.SectorDockId];
            mPlace = mSectorDockModel.DisplayName;
        } else {
            mPlace = SectorLandCatalog.GAME_REGIONS[mContract.SectorLandId].DisplayName;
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

    private void completeContract() {
        connectDatabase();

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
                completeContract();
            }
        });
        ((Button) findViewById(R.id.sector_menu_status)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
                KeepMusicOn = true;
                startActivity(myIntent);
            }
        });
        ((Button) findViewById(R.id.sector_menu_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                leave();
            }
        });
    }

    private void leave() {
        setResult(RESULT_CANCELED);
        finish();
        KeepMusicOn = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
