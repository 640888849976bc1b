/*
 * Ties the story game model to the pirate character and its database adapter. It applies character
 * story effects, checks the stored game's Character value, and applies a block's postcondition to
 * credits and XP. Every method that reaches the database goes through mDb, and some read
 * mCharacter; neither field is set by the constructors, so both must be assigned before use. The
 * IGameDB arguments are ignored.
 */
package com.syderia.games.pirates.models;

import android.content.Context;
import android.database.Cursor;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.model.block.BlockModel;

public class ApGameModel extends GameModel {

	private static final long serialVersionUID = -5755761727026612485L;
	
	public StarTraderDbAdapter mDb;
	public GameCharacterModel mCharacter;
	public ShipModel mShip;

	public ApGameModel() {}
	public ApGameModel(Cursor cursorGame) {
		super(cursorGame);
	}
	
	@Override
	public void addCharacter(int id, IGameDB db) {
		// Id 1 clears Officer1 if it is set and saves all three officer slots. Id 2 cuts the
		// character's rank for id 3 by 350, sets the criminal syndicate flag, and marks
		// hatedPirate on the in-memory character. Other ids do nothing.
		switch(id) {
		case 1:
			if(mCharacter.Officer1==1) {
				mCharacter.Officer1=0;
				mDb.updateCharacter_Officers(mCharacter.Id, mCharacter.Officer1, mCharacter.Officer2, mCharacter.Officer3);
			}
	
			break;
		case 2:
			Cursor cRank = mDb.fetchCharacterRank(mCharacter.Id, 3L);
			RankModel mRankModel = new RankModel(cRank);
			cRank.close();
			mDb.updateCharacterRank(mRankModel.Id, -350, 0,0,0);
			mDb.updateCharacter_Criminal_Syndicate(mCharacter.Id, 1);
			mCharacter.hatedPirate=1;
			break;
			default:
		}
	}

	public void addCharacterXP(int id, IGameDB db) {
		mDb.updateCharacter_AddCharacterXp(id);
	}

	public void addCharacterMove(int id, int count, IGameDB db) {
		
	}

	/**
	 * Reads the stored game row and returns false if there is none. A positive id returns true
	 * only when it equals Character. An id of -1 returns false when Character is 1 or 3. Other
	 * negative ids return false when their absolute value equals Character. For example, -2 with
	 * Character 2 gives false, and -2 with Character 5 gives true.
	 */
	public boolean hasCharacter(int id, IGameDB db) {
		boolean okay=true;
		ApGameModel mGame = null;
		Cursor cGame = mDb.readGame();
		cGame.moveToFirst();
		if(cGame.isAfterLast()==false) {
			mGame = new ApGameModel(cGame);
		}
		cGame.close();
		if(mGame!=null) {
			if(id<0) {
				if(id==-1) {
					if(mGame.Character==1 || mGame.Character==3) return false;
				} else {
					if(Math.abs(id)==mGame.Character) return false;
				}
			} else if(mGame.Character==id) {
				return true;
				
			} else {
				return false;
			}
		} else {
			return false;
		}
		
		return okay;
	}
	
	public void executePostConditionST(BlockModel blockToRun, Context ctx) {
		// Gold is added to the in-memory credits and then saved. Any positive XP triggers one XP
		// call, whatever the amount.
		mCharacter.Credits+=blockToRun.mPostcondition.gold;
		if (blockToRun.mPostcondition.xp>0) {
			mDb.updateCharacter_AddCharacterXp(mCharacter.Id);
		}
		mDb.updateCharacterCredits(mCharacter.Id, mCharacter.Credits);
	}

}
