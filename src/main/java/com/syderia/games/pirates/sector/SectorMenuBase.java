package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.catalog.DialogCatalog;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.event.OfficerEvent;
import com.syderia.games.pirates.status.StatusMenuCharacterTab;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.model.block.event.DialogEvent;
import com.syderia.games.storyteller.utility.GameLogger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base of the docked and landed screens: the dock being visited, the region's rumor, the rank
 * with the dock's empire, and the story blocks the venues offer (dialogs and officer offers).
 */
public class SectorMenuBase extends GameActivity {

    protected static final int ACTIVITY_OFFICER_OFFER = 40;

    protected SectorDockModel mSectorDockModel;
    protected RumorSectorModel mRumorSectorModel;
    protected boolean mLeaveCanceled;

    /**
     * Dialog steps of the running dialog block, shown one at a time.
     */
    private final Queue<Integer> mDialogSteps = new ConcurrentLinkedQueue<Integer>();

    /**
     * The page starts with the description hidden and the menu strip shown, matching
     * showDetailScroll = false in the screens.
     */
    protected void setupPageContainer() {
        View desc = findViewById(R.id.sector_menu_docked_starport_desc_container);
        if (desc != null) {
            desc.setVisibility(View.GONE);
        }
        View menu = findViewById(R.id.sector_menu_docked_starport_menu);
        if (menu != null) {
            menu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rank with the empire that owns the dock; a zeroed rank when no row exists.
     */
    protected void populateRankFromDock() {
        Cursor c = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id,
                mSectorDockModel.EmpireId);
        if (!c.isAfterLast()) {
            mRankModel = new RankModel(c);
        } else {
            mRankModel = new RankModel(mCharacterModel.Id,
                    mSectorDockModel.EmpireId, 0, 0, 0, 0);
        }
        c.close();
    }

    protected void populateData() {
    }

    /**
     * The status button shows the Captain's status over the screen.
     */
    protected void bindStatusButton() {
        ((Button) findViewById(R.id.sector_menu_status)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), StatusMenuCharacterTab.class);
                KeepMusicOn = true;
                startActivity(myIntent);
            }
        });
    }

    /**
     * The cancel button and the first press of the back key (leftOnBack) leave the screen.
     */
    protected void bindCancelButton() {
        ((Button) findViewById(R.id.sector_menu_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                leave();
            }
        });
    }

    protected boolean leftOnBack(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            leave();
            return true;
        }
        return false;
    }

    /**
     * Returns the dock, ship and character models with RESULT_OK, or RESULT_CANCELED where the
     * screen set mLeaveCanceled (leaving a trade or commission undone).
     */
    protected void leave() {
        if (mLeaveCanceled) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dock_model_extra", mSectorDockModel);
            bundle.putSerializable("ship_model_extra", mShipModel);
            bundle.putSerializable("character_model_extra", mCharacterModel);
            Intent mIntent = new Intent();
            mIntent.putExtras(bundle);
            setResult(RESULT_OK, mIntent);
        }
        finish();
        KeepMusicOn = true;
    }

    /**
     * Runs a story block whose precondition the caller has checked. An officer block opens the
     * offer (request 40); the offer removes the block when the officer is hired. A dialog block
     * shows its steps, runs its postcondition and is logged.
     */
    protected void processBlock(int rep, BlockModel block) {
        GameLogger.PerformLog("processBlock " + block.Id + " rep " + rep);
        connectDatabase();
        if (block.mEvent instanceof OfficerEvent) {
            Intent myIntent = new Intent(this, Officer_Offer.class);
            myIntent.putExtra("office", block.mEvent.Id);
            KeepMusicOn = true;
            startActivityForResult(myIntent, ACTIVITY_OFFICER_OFFER);
            return;
        }

        if (block.mEvent instanceof DialogEvent) {
            DialogCatalog.indexDialogs();
            mDialogSteps.clear();
            if (DialogCatalog.IDX_GROUP.get(block.mEvent.Id) != null) {
                for (int idx : DialogCatalog.IDX_GROUP.get(block.mEvent.Id)) {
                    mDialogSteps.add(DialogCatalog.DIALOG_CATALOG[idx].id);
                }
            }
            block.mPostcondition.executePostCondition(mDbGameAdapter, mGame,
                    getResources(), block.Id, mBlocks, rCat);
            mGame.executePostConditionST(block, this);
            // The venues list their blocks against these states
            mStates = ApGameDataManager.getGameStates(mDbGameAdapter);
            showDialogStep();
        }

        if (block.logId != 0) {
            mDbGameAdapter.createLogEntry(mCharacterModel.Id, mGame.Turn,
                    getString(block.logId));
        }
        populateData();
    }

    /**
     * Shows the next queued dialog step over the screen; a tap removes it and shows the next.
     */
    private void showDialogStep() {
        Integer step = mDialogSteps.poll();
        if (step == null) {
            return;
        }
        final View layout = getLayoutInflater().inflate(R.layout.widget_dialog_left, null);
        ((TextView) layout.findViewById(R.id.toast_text)).setText(Html.fromHtml(
                getString(DialogCatalog.DIALOG_CATALOG[step].staticDiag1)
                        .replace("__MAIN_CHAR__", mCharacterModel.DisplayName)));
        int image = DialogCatalog.DIALOG_CATALOG[step].charProfileres;
        if (DialogCatalog.DIALOG_CATALOG[step].asMainChar == 1) {
            image = CharacterCatalog.Game_Characters[mGame.Character].vProfileResId;
        }
        ((ImageView) layout.findViewById(R.id.toast_planet))
                .setImageBitmap(mImageManager.getBitmap(this, image));
        addContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ViewGroup) layout.getParent()).removeView(layout);
                showDialogStep();
            }
        });
    }

    /**
     * The officers' advice queued while the screen resumed is shown once, head first, and taken
     * off its queue.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        showOfficerAdvice(OFF_MATE_Q, GameCharacterModel.OFFICER_MARCEN);
        showOfficerAdvice(OFF_MIL_Q, GameCharacterModel.OFFICER_GALDA);
        showOfficerAdvice(OFF_POLI_Q, GameCharacterModel.OFFICER_MARKOS);
        showOfficerAdvice(OFF_SMUG_Q, GameCharacterModel.OFFICER_DUNEDIN);
        showOfficerAdvice(OFF_MECH_Q, GameCharacterModel.OFFICER_HAWKE);
    }

    private void showOfficerAdvice(Queue<String> queue, int officer) {
        String advice = queue.peek();
        if (advice != null) {
            Toaster.ShowOfficerToast(this, advice, GameCharacterModel.OFFICER_IMAGES[officer]);
            queue.poll();
        }
    }
}
