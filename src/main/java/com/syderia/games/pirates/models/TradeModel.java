/*
 * Holds the figures for one trade at a location in public fields that callers read and write
 * directly, and is serializable so it can be stored or passed whole. verify keeps the buy cost and
 * the sell price at zero or above and leaves every other field as set.
 */
package com.syderia.games.pirates.models;

import java.io.Serializable;

public class TradeModel implements Serializable{

	private static final long serialVersionUID = -562572730123511724L;
	
    public int TradeTurn;
    public int SectorTypeId;
    public int EmpireId;
    public String TradeLocation;
    public String ResourceTraded;
    public int ResourceTradedId = -1;
    public int ResourceInHold;
    public int ResourceInDock;
    public int HoldEmptyUnits;
    public int CharacterCredits;
    public int CostPerUnitForCharacterToBuy = 0;
    public int PricePerUnitForCharacterToSell = 0;
    
    public void verify() {
    	if (CostPerUnitForCharacterToBuy < 0) {
            //this should never be negative - by defn
            CostPerUnitForCharacterToBuy = 0;
        }
        //Can never sell for a negative number
        if (PricePerUnitForCharacterToSell < 0) {
            PricePerUnitForCharacterToSell = 0;
        }
    }

}
