/*
 * Runs one trade of a single good as a child screen. The static open builds a TradeModel from the
 * Captain, the ship and the prices and starts this screen for a result. The screen reads that
 * model, starts in buy mode, and lets the slider pick a quantity. Confirm applies the units to the
 * model and returns it with RESULT_OK, while cancel or back returns RESULT_CANCELED with no data.
 * The caller then passes the returned intent to saveHold, which writes the new hold to the ship
 * and the database.
 */
package com.syderia.games.pirates.sector;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.TradeModel;

import java.text.MessageFormat;

/**
 * The quantity of one trade. Buying is bounded by the dock's stock and the free hold space, and
 * is refused when it costs more than the Captain's credits; selling is bounded by what is in the
 * hold. The changed TradeModel goes back as "trade_model_extra"; the caller saves it.
 */
public class SectorMenu_Docked_Exchange_Trade extends SectorMenuBase {

    /**
     * Holds the whole trade. It changes only when confirm is pressed, so the slider and mode
     * buttons alter nothing until then.
     */
    private TradeModel mTradeModel;
    /**
     * True while the slider sets units to sell (or leave), false while it sets units to buy.
     */
    private boolean mSelling;

    /**
     * Opens the trade of one good for the caller's request: inDock units to be had, of the onOffer
     * the dock or cache holds (they bound the free hold), at the given prices.
     */
    static void open(GameActivity from, int request, GameCharacterModel character, ShipModel ship, int sectorType,
            int good, int empire, String place, int inDock, int onOffer, int buy, int sell) {
        // Snapshot of the caller's current state; the trade screen sees no later change to the
        // ship or credits.
        TradeModel tradeModel = new TradeModel();
        tradeModel.TradeTurn = character.Turn;
        tradeModel.SectorTypeId = sectorType;
        tradeModel.EmpireId = empire;
        tradeModel.TradeLocation = place;
        tradeModel.ResourceTraded = MessageModel.ResourceNames[good];
        tradeModel.ResourceTradedId = good;
        tradeModel.ResourceInHold = ship.getHold(good);
        tradeModel.ResourceInDock = inDock;
        // Free space as the ship reckons it for this good, given the onOffer figure.
        tradeModel.HoldEmptyUnits = ship.holdEmptyUnits(good, onOffer);
        tradeModel.CharacterCredits = character.Credits;
        tradeModel.CostPerUnitForCharacterToBuy = buy;
        tradeModel.PricePerUnitForCharacterToSell = sell;

        Intent myIntent = new Intent(from, SectorMenu_Docked_Exchange_Trade.class);
        myIntent.putExtra("trade_model_extra", tradeModel);
        from.KeepMusicOn = true;
        from.startActivityForResult(myIntent, request);
    }

    /**
     * The returned trade with its hold set on the ship and saved; null when nothing changed hands.
     */
    static TradeModel saveHold(Intent data, ShipModel ship, StarTraderDbAdapter db) {
        // The model built by open, as changed by confirm.
        TradeModel tradeModel = (TradeModel) data.getExtras().getSerializable("trade_model_extra");
        // An unchanged hold count, as after confirming zero units, returns null, so the caller
        // leaves credits and dock stock alone.
        if (tradeModel.ResourceInHold == ship.getHold(tradeModel.ResourceTradedId)) {
            return null;
        }
        // The ship object is set before the database row, so both hold the same count when the
        // caller redraws.
        ship.setHold(tradeModel.ResourceTradedId, tradeModel.ResourceInHold);
        db.updateShip_Hold(ship.Id, tradeModel.ResourceTradedId, tradeModel.ResourceInHold);
        return tradeModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes leave() from the cancel button or the back key return RESULT_CANCELED; the caller
        // acts only on RESULT_OK, so backing out changes nothing.
        mLeaveCanceled = true;
        setContentView(R.layout.sector_menu_docked_exchange_trade);

        mTradeModel = (TradeModel) getIntent().getExtras().getSerializable("trade_model_extra");
        mTradeModel.verify();

        ((TextView) findViewById(R.id.sector_menu_docked_starport_title)).setText(mTradeModel.ResourceTraded);
        ((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager.getBitmap(this,
                Common.IconHelper.GetFlagIcon(mTradeModel.EmpireId, getResources())));
        ((ImageView) findViewById(R.id.sector_menu_docked_trade_icon)).setImageBitmap(mImageManager.getBitmap(this,
                Codes.ResourceInfo.ResourceRes[mTradeModel.ResourceTradedId]));

        // Selling needs goods in the hold and a buyer (or a free exchange, where goods are left)
        if (mTradeModel.ResourceInHold < 1
                || (mTradeModel.PricePerUnitForCharacterToSell == 0 && mTradeModel.CostPerUnitForCharacterToBuy > 0)) {
            ((Button) findViewById(R.id.sector_menu_docked_trade_sell)).setEnabled(false);
        }
        // Buying is disabled when the dock has nothing left or the hold has no free space.
        if (mTradeModel.ResourceInDock < 1 || mTradeModel.HoldEmptyUnits < 1) {
            ((Button) findViewById(R.id.sector_menu_docked_trade_buy)).setEnabled(false);
        }

        bindButtons();
        // The screen starts in buy mode even when buying is disabled; the slider maximum is then
        // 0, so only zero units can be confirmed.
        setMode(false);
    }

    private void setMode(boolean selling) {
        mSelling = selling;
        SeekBar seek = (SeekBar) findViewById(R.id.sector_menu_docked_trade_quantity);
        // Each mode switch starts again at zero units, so a quantity picked for selling never
        // carries over into buying.
        seek.setProgress(0);
        if (selling) {
            seek.setMax(mTradeModel.ResourceInHold);
        } else {
            // Buying is bounded by both stock and free space. For example, with 40 in the dock and
            // 12 free, the maximum is 12. Negative free space gives 0, not a negative maximum.
            seek.setMax(Math.max(0, Math.min(mTradeModel.ResourceInDock, mTradeModel.HoldEmptyUnits)));
        }
        populateData();
    }

    @Override
    protected void populateData() {
        ((TextView) findViewById(R.id.sector_menu_docked_trade_desc)).setText(MessageFormat.format(
                getString(R.string.ports_trade_desc),
                mTradeModel.TradeLocation,
                mTradeModel.ResourceInHold,
                mTradeModel.ResourceInDock,
                Common.CalculateSpaceCurrency(mTradeModel.CostPerUnitForCharacterToBuy),
                Common.CalculateSpaceCurrency(mTradeModel.PricePerUnitForCharacterToSell),
                Common.CalculateSpaceCurrency(mTradeModel.CharacterCredits)));

        // The summary follows the slider's current value. A zero price picks the message that has
        // no price in it.
        int units = ((SeekBar) findViewById(R.id.sector_menu_docked_trade_quantity)).getProgress();
        String summary;
        if (mSelling) {
            summary = mTradeModel.PricePerUnitForCharacterToSell > 0
                    ? MessageFormat.format(MessageModel.SECTOR_DOCKED_TRADE_UI_7, units, mTradeModel.ResourceTraded,
                            Common.CalculateSpaceCurrency(mTradeModel.PricePerUnitForCharacterToSell))
                    : MessageFormat.format(MessageModel.SECTOR_DOCKED_TRADE_UI_8, units, mTradeModel.ResourceTraded);
        } else {
            summary = mTradeModel.CostPerUnitForCharacterToBuy > 0
                    ? MessageFormat.format(MessageModel.SECTOR_DOCKED_TRADE_UI_5, units, mTradeModel.ResourceTraded,
                            Common.CalculateSpaceCurrency(mTradeModel.CostPerUnitForCharacterToBuy))
                    : MessageFormat.format(MessageModel.SECTOR_DOCKED_TRADE_UI_6, units, mTradeModel.ResourceTraded);
        }
        ((TextView) findViewById(R.id.sector_menu_docked_trade_summary)).setText(summary);
    }

    private void bindButtons() {
        ((SeekBar) findViewById(R.id.sector_menu_docked_trade_quantity)).setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    // Every slider move redraws the text, so the summary always matches the chosen
                    // units.
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        populateData();
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        ((Button) findViewById(R.id.sector_menu_docked_trade_buy)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setMode(false);
            }
        });
        ((Button) findViewById(R.id.sector_menu_docked_trade_sell)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setMode(true);
            }
        });

        ((Button) findViewById(R.id.sector_menu_docked_trade_confirm)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the slider value at the moment of the press, in whichever mode is active.
                int units = ((SeekBar) findViewById(R.id.sector_menu_docked_trade_quantity)).getProgress();
                if (mSelling) {
                    // Selling moves units from the hold to the dock, frees that much space, and
                    // has no credit check. For example, 5 units at 20 add 100 credits.
                    mTradeModel.ResourceInHold -= units;
                    mTradeModel.ResourceInDock += units;
                    mTradeModel.HoldEmptyUnits += units;
                    mTradeModel.CharacterCredits += units * mTradeModel.PricePerUnitForCharacterToSell;
                } else {
                    // For example, 12 units at 30 cost 360. With 300 credits the toast shows and
                    // the screen stays open, leaving the model untouched.
                    int cost = units * mTradeModel.CostPerUnitForCharacterToBuy;
                    if (cost > mTradeModel.CharacterCredits) {
                        Toaster.ShowHazardToast(SectorMenu_Docked_Exchange_Trade.this,
                                MessageModel.CANNOT_AFFORD, R.drawable.wanted);
                        return;
                    }
                    mTradeModel.ResourceInHold += units;
                    mTradeModel.ResourceInDock -= units;
                    mTradeModel.HoldEmptyUnits -= units;
                    mTradeModel.CharacterCredits -= cost;
                }
                // The model goes back under the same key that open used, for the caller's saveHold
                // to read.
                Intent mIntent = new Intent();
                mIntent.putExtra("trade_model_extra", mTradeModel);
                setResult(RESULT_OK, mIntent);
                finish();
                KeepMusicOn = true;
            }
        });

        // With mLeaveCanceled set, this button ends the screen with RESULT_CANCELED.
        bindCancelButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press leaves the screen canceled, just like the cancel button.
        return leftOnBack(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
