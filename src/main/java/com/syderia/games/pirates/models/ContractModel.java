/*
 * Holds one commission row and turns it into game text and a win test. The Cursor constructor
 * copies the stored columns, and the no-arg one leaves every field at its default.
 * Contract_Attempt receives an instance as a Serializable extra and reads its venue ids to name
 * the place. It shows DescribeContract with the payment and deadline appended, and decides with
 * isWonBy whether a fight's result completes it. When completed, Payment goes to the credits, the
 * rank row of EmpireId gains reputation, and the row with Id is deleted.
 */
package com.syderia.games.pirates.models;

import android.database.Cursor;

import com.syderia.games.pirates.db.Codes;

import java.io.Serializable;

/**
 * A commission held by the character (a Contracts row). HostileEmpireName, SectorName, X and Y
 * are not stored; the screens fill them.
 */
public class ContractModel implements Serializable {

	/**
	 * Fixed so that an instance passed between screens as a Serializable extra deserializes under
	 * this class as long as its fields stay compatible.
	 */
	private static final long serialVersionUID = -3306734577280547317L;

	/**
	 * The row's _id; Contract_Attempt deletes the commission by this id once it is completed.
	 */
	public long Id;
	/**
	 * The empire that posted the commission; it picks the flag, the name and the rank row that
	 * gains reputation, and it is cast to int to index the name table.
	 */
	public long EmpireId;
	/**
	 * Kind of job; DescribeContract words 0 to 4 for actions 0 to 4, and Contract_Attempt turns 1
	 * and 3 into a fight unless the action is 4.
	 */
	public int ContractType;
	/**
	 * Where the job takes place; DescribeContract words 0 to 4 with the type, and 5 to 10 whatever
	 * the type, while Contract_Attempt treats 4 as the deep sea.
	 */
	public int ContractAction;
	/**
	 * Added once to the character's credits when the commission is completed.
	 */
	public int Payment;
	public int Removes;
	public long SectorId;
	/**
	 * Last turn on which it can be completed, since it expires only when LastTurn < Turn: with
	 * LastTurn 40 it still counts on turn 40 and has expired on turn 41.
	 */
	public int LastTurn;
	/**
	 * Index into SectorDockCatalog; Contract_Attempt checks it before SectorLandId, so a value
	 * above 0 makes the dock the place even if a land id is also set.
	 */
	public int SectorDockId;
	/**
	 * Index into SectorLandCatalog, used only when SectorDockId is 0 or less; with both at 0 or
	 * less the region's name is shown.
	 */
	public int SectorLandId;
	public int SectorTileX, SectorTileY;
	/**
	 * The target's empire; Contract_Attempt gives it to the enemy ship and captain of the fight
	 * and uses it as the captain's name index.
	 */
	public int HostileEmpireId;
	/**
	 * Empty rather than null so that text built from it before a screen fills it shows nothing.
	 */
	public String HostileEmpireName = "";
	public String SectorName = "";
	/**
	 * Not read from the cursor, so they stay 0 until set.
	 */
	public int X, Y;

	/**
	 * All ints are 0 here, so a default instance reads as a cargo haul to the beach (action 0,
	 * type 0), and isWonBy is false for any result.
	 */
	public ContractModel() { }

	/**
	 * The cursor must be on a row; a missing column throws IllegalArgumentException from
	 * getColumnIndexOrThrow, and the unstored names, X and Y keep their defaults.
	 */
	public ContractModel(Cursor c) {
		Id = c.getLong(c.getColumnIndexOrThrow("_id"));
		EmpireId = c.getLong(c.getColumnIndexOrThrow("empire_id"));
		ContractType = c.getInt(c.getColumnIndexOrThrow("contract_type"));
		ContractAction = c.getInt(c.getColumnIndexOrThrow("contract_action"));
		Payment = c.getInt(c.getColumnIndexOrThrow("payment"));
		Removes = c.getInt(c.getColumnIndexOrThrow("removes"));
		SectorId = c.getLong(c.getColumnIndexOrThrow("sector_id"));
		LastTurn = c.getInt(c.getColumnIndexOrThrow("last_turn"));
		SectorDockId = c.getInt(c.getColumnIndexOrThrow("dock_id"));
		SectorLandId = c.getInt(c.getColumnIndexOrThrow("land_id"));
		SectorTileX = c.getInt(c.getColumnIndexOrThrow("tile_x"));
		SectorTileY = c.getInt(c.getColumnIndexOrThrow("tile_y"));
		HostileEmpireId = c.getInt(c.getColumnIndexOrThrow("hostile_empire_id"));
	}

	/**
	 * Whether a fight's result (Codes.ResultCodes) completes the commission: a capture's ship
	 * taken whole, an execution's destroyed.
	 */
	public boolean isWonBy(int combatResult) {
		// && binds tighter than ||, so this is (capture and captured) or (execution and
		// destroyed); a capture target that ends up destroyed gives false, and every other type
		// gives false for any result.
		return ContractType == 3 && combatResult == Codes.ResultCodes.RESULT_VICTORY_CAPTURED
				|| ContractType == 1 && combatResult == Codes.ResultCodes.RESULT_VICTORY_DESTROYED;
	}

	/**
	 * The commission text for the (action, type) pair, as the offer screen words it. The first
	 * matching branch wins; a pair with no branch leaves only "A commission to ".
	 */
	public StringBuffer DescribeContract() {
		// A fresh buffer on each call, so the caller can append the payment and expiry text
		// without changing later descriptions.
		StringBuffer desc = new StringBuffer();
		// The opening words come before any branch, so every result starts with them.
		desc.append("A commission to ");
		// The pair branches for actions 0 to 4 come before the branches for actions 5 to 10, which
		// ignore the type, so action 6 with type 2 gives the blockade text.
		if (ContractAction == 0 && ContractType == 3)
			desc.append("find the criminal spy hiding in the wilderness near this remote beach. He must be captured!" +
					"\n\nDo not kill him or destroy his ship as he must come before a judge.  Rest assured, a noose waits for his neck.  Be warned, enemy Knights may try to stop you.");
		else if (ContractAction == 0 && ContractType == 0)
			desc.append("Haul this cargo to our allies operating who will be waiting just inland of the beach. They will be waiting for you. Be careful with this package. " +
					"\n\nThis is private cargo, do not tamper with it -- or allow it to be opened during a search of your ship -- as our officers will know and the Commission will be considered a failure.");
		else if (ContractAction == 0 && ContractType == 1)
			desc.append("execute this enemy of the faction who is hiding somewhere in the wilderness near the beach. When you locate this criminal, kill him and burn his ship.  Leave no survivors, we must send a message to those who think they can cross us.");
		else if (ContractAction == 0 && ContractType == 2)
			desc.append("Deliver this sealed letter to officers on the who will be waiting just inland of the beach. " +
					"\n\nDo not allow it to fall into the wrong hands!");
		else if (ContractAction == 0 && ContractType == 4)
			desc.append("provide these distinguished passengers (who will board your ship immediately) safe passage to the wilderness near the beach.  Do not worry, they are prepared for their next step once they arrive.  Be warned, enemy Navy ships may try to stop you.");
		else if (ContractAction == 2 && ContractType == 3)
			desc.append("locate this wanted criminal at the Tavern and capture the dangerous enemy captain -- we must bring him to the judge who will send him to the gallows. Do not kill him or destroy his ship -- he must stand trial! Be warned, enemy Knights may try to stop you.");
		else if (ContractAction == 2 && ContractType == 0)
			desc.append("Haul this cargo to our officers operating at the Tavern. They will be waiting for you. Be careful with this package. " +
					"\n\nThis is private cargo, do not tamper with it -- or allow it to be opened during a search of your ship -- as our officers will know and the Commission will be considered a failure.");
		else if (ContractAction == 2 && ContractType == 1)
			desc.append("execute this enemy of the faction who is hiding at the Tavern. Locate his ship and burn it. Hang the criminal and maroon his crew.");
		else if (ContractAction == 2 && ContractType == 2)
			desc.append("Deliver this letter to my operatives at the Tavern. " +
					"\n\nDo not allow it to fall into the wrong hands!");
		else if (ContractAction == 2 && ContractType == 4)
			desc.append("take these esteemed passengers (who will board your ship immediately) and protect them on their journey across the sea. They are in dire need of safe transport. The will meet their sponsor at the Tavern. Be warned, enemy Knights may try to stop you.");

		else if (ContractAction == 1 && ContractType == 3)
			desc.append("find the wanted criminal who hides among the citizens of this distant port. He must be captured and tried for his crimes!" +
					"\n\nLocate the fugative at the Castle. Do not kill him or destroy his ship -- he must stand trial!");
		else if (ContractAction == 1 && ContractType == 0)
			desc.append("Haul this cargo to officers operating within the Castle. They will be waiting for you. Be careful with this package. " +
					"\n\nThis is private cargo, do not tamper with it -- or allow it to be opened during a search of your ship -- as our officers will know and the Commission will be considered a failure.");
		else if (ContractAction == 1 && ContractType == 1)
			desc.append("execute this enemy of the faction who is hiding at the Castle. " +
					"\n\nFollow him to his ship. Hang him and burn his Ship. Such enemies of the faction must be executed.");
		else if (ContractAction == 1 && ContractType == 2)
			desc.append("Travel quickly and deliver this letter to officers operating at the Castle. " +
					"\n\nThey are awaiting the information you carry.");
		else if (ContractAction == 1 && ContractType == 4)
			desc.append("take these distinguished allies (who will board your ship immediately) and provide them safe sea transport to the Castle -- they will take care of the rest.  Be warned, enemy Knights may try to stop you.");
		else if (ContractAction == 4 && ContractType == 3)
			desc.append("locate this criminal spy hiding somewhere at sea. He must be captured!" +
					"\n\nDo not kill him or destroy his ship as he must stand trial! Be warned, enemy Knights may try to stop you by protecting him.");
		else if (ContractAction == 4 && ContractType == 0)
			desc.append("Haul this cargo to officers operating in the deep sea. They are waiting for you. " +
					"\n\nBe careful with this package. " +
					"\n\nThis is private cargo, do not tamper with it -- or allow it to be opened during a search of your ship -- as our officers will know and the Commission will be considered a failure.");
		else if (ContractAction == 4 && ContractType == 1)
			desc.append("execute this enemy of the faction who is hiding in the deep sea. Track down this fugative and kill him and burn his ship.  Leave no survivors.");
		else if (ContractAction == 4 && ContractType == 2)
			desc.append("Deliver this letter to officers operating in the deep sea. " +
					"\n\nDo not allow it to fall into the wrong hands!");
		else if (ContractAction == 4 && ContractType == 4)
			desc.append("take these distinguished passengers (who will board your ship immediately) and protect them on their sea voyage. They are in dire need of safe ocean transport to a small unmapped reef, where they will meet a friendly Captain. Be warned, enemy Navy ships may try to stop you.");

		else if (ContractAction == 3 && ContractType == 3)
			desc.append("locate this criminal at the Docks. Capture this dangerous fugitive and bring him to our Justice. Do not kill him or destroy his ship as he must stand trial! Be warned, enemy Knights may try to stop you.");
		else if (ContractAction == 3 && ContractType == 0)
			desc.append("Haul this cargo to our officers operating at the Docks. They will be waiting for you. Be careful with this package. " +
					"\n\nThis is private cargo, do not tamper with it -- or allow it to be opened during a search of your ship -- as our officers will know and the Commission will be considered a failure.");
		else if (ContractAction == 3 && ContractType == 1)
			desc.append("execute this enemy of the faction who is hiding at the town Docks. Follow him to his ship. Kill him and burn his Ship. Send this bloody message to people who think they can cross us.");
		else if (ContractAction == 3 && ContractType == 2)
			desc.append("Deliver this letter to officers operating at the Docks. " +
					"\n\nDo not allow it to fall into the wrong hands!");
		else if (ContractAction == 3 && ContractType == 4)
			desc.append("please assist us by providing our honored guests (who will board your ship immediately) safe ocean transport to the Docks where they will meet more legitimate transportation for the final leg.");
		else if (ContractAction == 6)
			desc.append("Blockade this critical location and put a stop to the progress of our enemies. Our officers are operating in the area and they will signal you when the Blockade has been successful. We need a sustained effort! Do not give up!");
		else if (ContractAction == 5)
			desc.append("Perform careful surveillance of this location and determine once and for all what they are up to. Once you have uncovered sufficient maps and journals to prove the scope of their operations you will be able to consider this Commission a success. Do not give up!");
		else if (ContractAction == 7)
			desc.append("Stash");
		else if (ContractAction == 8)
			desc.append("Smuggle");
		else if (ContractAction == 9)
			desc.append("Bounty Hunter");
		else if (ContractAction == 10)
			desc.append("Artifact Quest");
		// For an action outside 0 to 10, or a type outside 0 to 4 with an action from 0 to 4,
		// nothing was appended after the opening words.
		return desc;
	}

}
