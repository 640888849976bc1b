package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.TradeModel;

import java.text.MessageFormat;

/**
 * The market of a docked port. It lists the 13 trade goods (index as MessageModel.ResourceNames)
 * with the hold, the dock's stock and both prices, and opens the trade screen for one of them.
 * The returned trade is saved to the ship and the credits; the stock stays in the dock model.
 */
public class SectorMenu_Docked_Exchange extends SectorMenuBase {

    private static final int ACTIVITY_TRADE = 0;

    private RumorDockModel mRumorDockModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector_menu_docked_exchange);

        Bundle extras = getIntent().getExtras();
        mSectorDockModel = (SectorDockModel) extras.getSerializable("dock_model_extra");
        mRumorDockModel = (RumorDockModel) extras.getSerializable("rumors");

        // The stock is made once per dock model, so it carries over between visits of the market
        if (mSectorDockModel.ExchangeStock == null) {
            createStock();
        }

        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mSectorDockModel.EmpireId, getResources())));

        populateRankFromDock();
        populateData();
        bindStatusButton();
        bindCancelButton();
    }

    /**
     * Units for sale: ten per exchange rating for the goods bought by the quarter or half (rations,
     * provisions, shot), two per rating for the others. A shortage cuts the stock to a quarter, a
     * surplus triples it, a surge doubles every good, and a banned good is not sold.
     */
    private void createStock() {
        mSectorDockModel.ExchangeStock = new int[ShipModel.TRADE_GOODS];
        for (int good = 0; good < ShipModel.TRADE_GOODS; good++) {
            int stock = mSectorDockModel.ExchangeRating
                    * ((good <= Codes.ResourceInfo.TradeResources.LUX_RATIONS
                    || good == Codes.ResourceInfo.TradeResources.CANNONSHOT) ? 10 : 2);
            if (mRumorDockModel != null) {
                if (mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_SURGE) {
                    stock *= 2;
                } else if (mRumorDockModel.Resource == good) {
                    if (mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_SHORTAGE) {
                        stock /= 4;
                    } else if (mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_SURPLUS) {
                        stock *= 3;
                    }
                }
            }
            mSectorDockModel.ExchangeStock[good] = stock;
        }
    }

    /**
     * A banned good, and Gold and Maps without Letters of Trade at a nation's port, are not traded.
     */
    private boolean isTraded(int good) {
        if (mRumorDockModel != null && mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_BANNED
                && mRumorDockModel.Resource == good) {
            return false;
        }
        if ((good == Codes.ResourceInfo.TradeResources.GOLD || good == Codes.ResourceInfo.TradeResources.MAPS)
                && mSectorDockModel.EmpireId != 0 && mRankModel.Permit == 0) {
            return false;
        }
        return true;
    }

    /**
     * Shortage doubles and surplus halves both prices of the good.
     */
    private int rumorPrice(int good, int price) {
        if (mRumorDockModel != null && mRumorDockModel.Resource == good) {
            if (mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_SHORTAGE) {
                return price * 2;
            } else if (mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_SURPLUS) {
                return price / 2;
            }
        }
        return price;
    }

    /**
     * The dock asks 125% of the base price, 2% less per point of Haggling (Negotiate, up to 10);
     * Buccaneers always ask the top price. A tax on the good adds half.
     */
    private int buyPrice(int good) {
        int haggle = mSectorDockModel.EmpireId == 0 ? 0 : Math.min(mCharacterModel.Negotiate, 10);
        int price = rumorPrice(good, Codes.ResourceCosts.ResourceCostsList[good] * (125 - 2 * haggle) / 100);
        if (mRumorDockModel != null && mRumorDockModel.Type == RumorDockModel.EVENT_TYPE_DOCK_TAXES
                && mRumorDockModel.Resource == good) {
            price = price * 3 / 2;
        }
        return Math.max(1, price);
    }

    /**
     * The dock pays 75% of the base price, 2% more per point of Haggling (up to 10), so it always
     * pays less than it asks. Nothing is paid for a good that is not traded.
     */
    private int sellPrice(int good) {
        if (!isTraded(good)) {
            return 0;
        }
        int haggle = mSectorDockModel.EmpireId == 0 ? 0 : Math.min(mCharacterModel.Negotiate, 10);
        return Math.max(1, rumorPrice(good, Codes.ResourceCosts.ResourceCostsList[good] * (75 + 2 * haggle) / 100));
    }

    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mSectorDockModel.ExchangeName
                + " \n" + Common.CalculateCurrentDisplayDate(mCharacterModel.Turn) + " ");
        ((TextView) findViewById(R.id.status_display_character_bank)).setText(
                Common.CalculateSpaceCurrency(mCharacterModel.Credits));
        ((TextView) findViewById(R.id.status_display_ship_status)).setText(
                mShipModel.CurrentHold() + " of " + mShipModel.Hold_Maximum);

        String desc = MessageFormat.format(getString(R.string.ports_exchange_desc), mSectorDockModel.ExchangeName,
                MessageModel.EconTypeNames[mSectorDockModel.EconType]);
        if (mRumorDockModel != null && mRumorDockModel.Type <= RumorDockModel.EVENT_TYPE_DOCK_BANNED) {
            desc += "\n\nOther sailors in port tip off the Captain -- there has been a "
                    + mRumorDockModel.GenerateDescription();
        }
        if (mSectorDockModel.EmpireId != 0 && mRankModel.Permit == 0) {
            desc += "\n\n" + getString(R.string.ports_exchange_no_permit);
        }
        ((TextView) findViewById(R.id.sector_menu_docked_exchange_desc)).setText(desc);

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout goods = (LinearLayout) findViewById(R.id.sector_menu_docked_blocks);
        goods.removeAllViews();
        for (int i = 0; i < ShipModel.TRADE_GOODS; i++) {
            final int good = i;
            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.sector_menu_docked_item, null);
            ((TextView) item.findViewById(R.id.dock_item_title)).setText(MessageModel.ResourceNames[good]);
            ((TextView) item.findViewById(R.id.dock_item_txt)).setText(MessageFormat.format(
                    getString(R.string.ports_exchange_item), mShipModel.getHold(good),
                    isTraded(good) ? mSectorDockModel.ExchangeStock[good] : 0,
                    Common.CalculateSpaceCurrency(buyPrice(good)),
                    Common.CalculateSpaceCurrency(sellPrice(good))));
            ImageButton button = (ImageButton) item.findViewById(R.id.dock_item_button);
            button.setImageBitmap(mImageManager.getBitmap(this, Codes.ResourceInfo.ResourceRes[good]));
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startTrade(good);
                }
            });
            goods.addView(item);
        }
    }

    private void startTrade(int good) {
        SectorMenu_Docked_Exchange_Trade.open(this, ACTIVITY_TRADE, mCharacterModel, mShipModel,
                mRegionModelMeta.SectorTypeId, good, mSectorDockModel.EmpireId, mSectorDockModel.ExchangeName,
                isTraded(good) ? mSectorDockModel.ExchangeStock[good] : 0, mSectorDockModel.ExchangeStock[good],
                buyPrice(good), sellPrice(good));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_TRADE && resultCode == RESULT_OK) {
            connectGame();
            populateRankFromDock();
            TradeModel tradeModel = SectorMenu_Docked_Exchange_Trade.saveHold(data, mShipModel, mDbGameAdapter);
            if (tradeModel != null) {
                mCharacterModel.Credits = tradeModel.CharacterCredits;
                mDbGameAdapter.updateCharacterCredits(mCharacterModel.Id, mCharacterModel.Credits);
                mSectorDockModel.ExchangeStock[tradeModel.ResourceTradedId] = tradeModel.ResourceInDock;
                checkTradeBan();
            }
            populateData();
        }
    }

    /**
     * Trading at a port of a faction under a Trade Ban costs a point of reputation with each
     * faction that declared the ban.
     */
    private void checkTradeBan() {
        if (mSectorDockModel.EmpireId == 0) {
            return;
        }
        Cursor d = mDbGameAdapter.fetchEmpiresByConflictType(mSectorDockModel.EmpireId, 1, mCharacterModel.Id);
        while (!d.isAfterLast()) {
            Cursor r = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id,
                    d.getInt(d.getColumnIndexOrThrow("_id")));
            if (!r.isAfterLast()) {
                RankModel rank = new RankModel(r);
                rank.Rep -= 1;
                mDbGameAdapter.updateCharacterRank(rank.Id, rank.Rep, rank.Rank, rank.Permit, rank.Edict);
                Toaster.ShowRepToast(this, MessageFormat.format(MessageModel.SECTOR_DOCKED_XCHANGE_0,
                        d.getString(d.getColumnIndexOrThrow("empire_display_name"))), R.drawable.rank);
            }
            r.close();
            d.moveToNext();
        }
        d.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
