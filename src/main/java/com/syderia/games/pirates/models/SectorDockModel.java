package com.syderia.games.pirates.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A port town: its catalog ratings, and the stock of its hall, court and star port, which the
 * Create methods roll once per instance and the screens then use up.
 */
public class SectorDockModel implements Serializable {

	private static final long serialVersionUID = 1907341552284373616L;

	public int Id;
	public int SectorId;
	public int EmpireId;
	public String DisplayName;
	public String HallName;
	public String ExchangeName;
	public String PrinceName;
	public int HallRating;
	public int ExchangeRating;
	public int EconType;
	public int PrinceRating;
	public int SecurityRating;
	public int EconRating;

	/** Goods on sale at the exchange, by good; filled by the exchange screen on first visit. */
	public int[] ExchangeStock;

	// hall
	public int Recruits;
	public int Entertainers;
	public int SpiceRoundsRemaining;
	public int HallRumors;
	public int HallContracts;

	// court
	public int PrinceRumors;
	public int PrinceContracts;
	public boolean DoctorIsIn;

	// star port
	public int StarPortRepairs;
	public int StarPortTorpsRemaining;
	public int StarPortUpgrades;
	public int StarPortNewShips;
	public float StarPortScore = 1.0f;
	public boolean[][] StarPortUpgradesList;
	public ArrayList<ShipModel> StarPortShipCatalog;

	/** Tiled object id and tile of the dock on its region map, set by the mini map. */
	public int linked_ID;
	public int linked_X;
	public int linked_Y;

	private boolean mHallCreated;
	private boolean mPrinceCreated;
	private boolean mStarportCreated;

	public SectorDockModel(int id, int hallRating, String hallName, int exchangeRating,
			String exchangeName, int econType, int princeRating, String princeName,
			int securityRating, String displayName, int econRating, int sectorId, int empireId) {
		Id = id;
		HallRating = hallRating;
		HallName = hallName;
		ExchangeRating = exchangeRating;
		ExchangeName = exchangeName;
		EconType = econType;
		PrinceRating = princeRating;
		PrinceName = princeName;
		SecurityRating = securityRating;
		DisplayName = displayName;
		EconRating = econRating;
		SectorId = sectorId;
		EmpireId = empireId;
	}

	/**
	 * Recruits grow with the hall's rating and the captain's reputation; a mercenary rumor (10)
	 * doubles them.
	 */
	public void CreateHall(int rumorType, int rep) {
		if (mHallCreated)
			return;
		mHallCreated = true;
		Recruits = HallRating + Common.TheDice.nextInt(HallRating + 5) + Math.max(0, rep / 50);
		if (rumorType == RumorDockModel.EVENT_TYPE_DOCK_MERCS)
			Recruits *= 2;
		Entertainers = Common.TheDice.nextInt(3) + HallRating / 10;
		SpiceRoundsRemaining = Common.TheDice.nextInt(3) + 1;
		HallRumors = Common.TheDice.nextInt(2) + 1;
		HallContracts = Common.TheDice.nextInt(2) + 1;
	}

	/**
	 * Only a court (PrinceRating above 0) offers contracts; the doctor keeps to towns with an
	 * economic level above 3.
	 */
	public void CreatePrince() {
		if (mPrinceCreated)
			return;
		mPrinceCreated = true;
		PrinceRumors = Common.TheDice.nextInt(2) + 1;
		PrinceContracts = PrinceRating > 0 ? Common.TheDice.nextInt(3) + 1 : 0;
		DoctorIsIn = EconRating > 3;
	}

	/**
	 * Stock grows with the garrison (SecurityRating); prices (StarPortScore) rise with difficulty
	 * and fall with negotiation, rank and reputation. Rumors 11, 12 and 13 bring extra ships,
	 * upgrades and shot.
	 */
	public void CreateStarport(int rep, int rank, int rumorType, int negotiate, int difficulty) {
		if (mStarportCreated)
			return;
		mStarportCreated = true;
		StarPortRepairs = SecurityRating + Common.TheDice.nextInt(SecurityRating + 1);
		StarPortTorpsRemaining = Common.TheDice.nextInt(SecurityRating / 2 + 2);
		StarPortUpgrades = Common.TheDice.nextInt(3);
		StarPortNewShips = Common.TheDice.nextInt(3);
		if (rumorType == RumorDockModel.EVENT_TYPE_DOCK_STARTRADERS)
			StarPortNewShips += 2;
		if (rumorType == RumorDockModel.EVENT_TYPE_DOCK_STAR_UPGRADES)
			StarPortUpgrades += 2;
		if (rumorType == RumorDockModel.EVENT_TYPE_DOCK_MILIATARY_SUPRLUS)
			StarPortTorpsRemaining *= 2;
		StarPortScore = Math.max(0.5f, 1.0f + difficulty * 0.05f - negotiate * 0.02f - rank * 0.01f
				- (rep > 50 ? 0.1f : 0f));
		// The outfits offer StarPortUpgrades (class, option) pairs; option 0 is "no upgrade".
		StarPortUpgradesList = new boolean[5][10];
		for (int i = 0; i < StarPortUpgrades; i++) {
			StarPortUpgradesList[Common.TheDice.nextInt(5)][1 + Common.TheDice.nextInt(9)] = true;
		}
		StarPortShipCatalog = new ArrayList<ShipModel>();
	}
}
