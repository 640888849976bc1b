/*
 * Presents a Kraken sighting whose outcomes depend on whether the ship holds gold, read from
 * mShip.Hold_Artifacts. init always offers Flee and Speech, and adds a third Drop Gold move only
 * when that count is above zero. When gold is aboard, showNoticeA passes -3 to the move bonuses of
 * A and B. Each move performs a skill roll and writes its morale, turn and gold changes into the
 * inherited result.
 */
package com.syderia.games.pirates.models.encounter.sea;

import android.content.Context;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.AbstractEncounterModel;
import com.syderia.games.pirates.models.EncounterResultModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.WorldStateModel;
import com.syderia.games.storyteller.model.GameModel;

/*
 * Sighting - Kraken
 * Sail away, give a speech, or drop some gold overboard to placate the crew
 */
public class SightingKraken extends AbstractEncounterModel {

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#init(com.syderia.games.pirates.models.WorldStateModel, com.syderia.games.pirates.db.StarTraderDbAdapter, com.syderia.games.pirates.models.GameCharacterModel, com.syderia.games.pirates.models.RankModel, com.syderia.games.storyteller.model.GameModel, com.syderia.games.pirates.models.ShipModel, android.content.Context, boolean, com.syderia.games.pirates.models.SectorDockModel)
	 */
	@Override
	public void init(WorldStateModel wsm, StarTraderDbAdapter db,
			GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,
			ShipModel mShip, Context ctx, boolean isElite, SectorDockModel dock) {
		super.init(wsm, db, mCharacter, mRank, mGame, mShip, ctx, isElite, dock);

		setPrompt("A terrified shout rings out from the look out's next - a Kraken has been spotted breaching a few miles distant.");
		
		setMoveButtonA("Flee");
		setMoveHintA("The crew is shaken and afraid. It is best to leave the area and hope that they forget the incident. My Charm and Sailing will help keep morale steady.");

		setMoveButtonB("Speech");
		setMoveHintB("I will gather the crew together and give them a rousing speech about facing the dangers of the deep. My Charm and Commanding will be critical in bolstering their spirits.");
	
		// Move C is set up only when there is gold to throw, so with an empty hold init gives no
		// third button.
		if(mShip.Hold_Artifacts > 0) {
			setMoveButtonC("Drop Gold");
			setMoveHintC("I could placate the crew by throwing some gold overboard.  Krakens are drawn to the precious metal, and while it is costly it could help steady morale. I'll rely on my Charm and Sailing abilities to possibly increase morale.");
		}
		
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#showNoticeA()
	 */
	@Override
	public boolean showNoticeA() {

		// Returns true in both cases; only the hint text and the two bonus changes depend on the
		// gold check.
		if(mShip.Hold_Artifacts > 0) {
			// Ship carries gold in the cargo hold
			// Suggest dropping some overboard
			setNoticeHintA("The crew mutters that the Gold onboard is drawing the attention of the Kraken. They'll be happiest if I throw a few bars overboard and the presence of gold will make the other options more difficult.");
			// Both other options get -3, in line with the hint that gold makes them harder.
			modifyMoveBonusA(-3);
			modifyMoveBonusB(-3);
		} else {
			setNoticeHintA("If we were carrying Gold, I could drop a few bars overboard to appease the monsters of the deep and placate the crew.");
		}
		
		// The reason label is the same for both branches.
		setNoticeReasonA("Sailing");
		return true;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveA()
	 */
	@Override
	public EncounterResultModel doMoveA() {
		
		// There are three outcomes: a passed roll costs nothing, a failed roll with gold aboard
		// costs two morale, and a failed roll without gold costs one.
		if(testAttributeSkill(1,2,0,0)) {
			result.explanation = "Turning on your charm, you push the crew to bring the ship to full speed and clear the area. Busy with work, and entertained by your commanding banter, you rescue the situation.";
		} else if (mShip.Hold_Artifacts > 0) {
			result.morale = -2;
			result.explanation = "The Gold is on their mind, and while you do your best to keep the crew moving, they are nervous and edgy and keep mentioning the Gold in the cargo hold.";
		} else {
			result.morale = -1;
			result.explanation = "You do your best to keep the crew moving quickly and to get your ship clear of the area where the Kraken was seen, but the crew can't forget it and they are nervous and edgy.";
		}
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveB()
	 */
	@Override
	public EncounterResultModel doMoveB() {
		// The speech costs a turn either way, and only failure changes morale.
		result.turns = 1;
		if(testAttributeSkill(1, 4, 0, 0)) {
			// Commanding/Charming speech
			result.explanation = "You draw the crew around you and give a commanding speech on the deck - reminding them of the bravey with which they face the terror of the deeps, the sharpness of their steel, and the roar of your ship's cannons.  Kraken or no Kraken, you will face the sea with courage!";
		} else { 
			result.morale = -1;
			result.explanation = "Despite your best efforts and your inspiring speech, the crew mutters and breaks up into nervous and unhappy groups. They start telling tales of ships that have gone down under a Kraken's attack and you can't turn the tide of their discontent.";
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.syderia.games.pirates.models.AbstractEncounterModel#doMoveC()
	 */
	@Override
	public EncounterResultModel doMoveC() {
		// Dropping gold always costs one turn and one gold. The explanation is set before the roll
		// because it is the same for both outcomes; the roll, with the same arguments as in
		// doMoveA, only decides the extra morale point.
		result.turns = 1;
		result.gold = -1;
		result.explanation = "Your order to drag up some of the gold from the cargo hold releases a communal sigh of relief from the crew. They move quickly, and help you heave a few gold bars overboard, cursing the Kraken's name as they do so.";
		if(testAttributeSkill(1,2,0,0)) {
			// Morale bonus
			result.morale = 1;
		}
		return result;
	}
}
