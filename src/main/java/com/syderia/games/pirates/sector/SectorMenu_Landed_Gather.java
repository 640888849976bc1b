package com.syderia.games.pirates.sector;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes.ResourceInfo.TradeResources;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.StashModel;

/**
 * One turn of gathering supplies with a landing party. The harvest (Timber, Spices, Journals,
 * Rations and Provisions) goes into the hold as far as it holds it; the rest is lost.
 */
public class SectorMenu_Landed_Gather extends SectorMenu_Landed_Explore {
	@Override
	protected int buttonLabel() {
		return R.string.label_gather;
	}

	@Override
	protected String description() {
		return MessageModel.LANDED_GATHER_DESC;
	}

	@Override
	protected void attemptTurn(int party) {
		mGameModel.AttemptLandedGatherTurn(this, mDbGameAdapter,
				mRegionModel, mShipModel, mCharacterModel,
				mSectorLandModel, mRumorLandModel, party);
	}

	@Override
	protected void updateScore() {
		mDbGameAdapter.updateScore_Harvest(mCharacterModel.Id);
	}

	/**
	 * Journals weigh nothing; the other goods come aboard unit by unit while the hold takes them.
	 */
	@Override
	protected void loadFinds(StashModel finds, StringBuffer sb) {
		mShipModel.Hold_Records = mShipModel.Hold_Records + finds.Hold_Records;
		int rations = mShipModel.loadUnits(TradeResources.RATIONS, finds.Hold_Rations);
		int lux = mShipModel.loadUnits(TradeResources.LUX_RATIONS, finds.Hold_Lux_Rations);
		int timber = mShipModel.loadUnits(TradeResources.TIMBER, finds.Hold_Metals);
		int spice = mShipModel.loadUnits(TradeResources.SPICE, finds.Hold_Spice);

		mDbGameAdapter.updateShip_Records(mShipModel.Id, mShipModel.Hold_Records);
		mDbGameAdapter.updateShip_Rations(mShipModel.Id, mShipModel.Hold_Rations);
		mDbGameAdapter.updateShip_Lux_Rations(mShipModel.Id, mShipModel.Hold_Lux_Rations);
		mDbGameAdapter.updateShip_Metals(mShipModel.Id, mShipModel.Hold_Metals);
		mDbGameAdapter.updateShip_Spice(mShipModel.Id, mShipModel.Hold_Spice);

		if (rations < finds.Hold_Rations || lux < finds.Hold_Lux_Rations
				|| timber < finds.Hold_Metals || spice < finds.Hold_Spice) {
			sb.append("\n" + MessageModel.EXPLORER_NOT_LOADED);
		}
	}
}
