package com.syderia.games.pirates.combat;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.CombatModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.ShipModel;

import java.text.MessageFormat;

/**
 * The sea battle: the player's ship against "ship2_model_extra" under "character2_model_extra"
 * ("game_model_extra" is the commission fought for, or null). Each move is a round of
 * models.CombatModel, the enemy answering with its own. It ends on the victory screen, the
 * defeat screens, or at sea after an escape or a surrender; their result goes back to the caller.
 */
public class CombatMenu extends GameActivity {

	private ShipModel mHostileShip;
	private GameCharacterModel mHostileCharacter;
	private ContractModel mContractModel;
	private CombatModel mCombatModel;
	private String mRoundText;
	/** The enemy's crew at the start, to count the sailors killed. */
	private int mHostileCrew;

	/**
	 * Starts the fight against the ship and captain for the caller's request Codes.Request.ACTIVITY_COMBAT.
	 */
	public static void start(GameActivity from, ShipModel ship, GameCharacterModel captain, ContractModel contract) {
		Intent i = new Intent(from, CombatMenu.class);
		i.putExtra("ship2_model_extra", ship);
		i.putExtra("character2_model_extra", captain);
		i.putExtra("game_model_extra", contract);
		from.KeepMusicOn = true;
		from.startActivityForResult(i, Codes.Request.ACTIVITY_COMBAT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		mHostileShip = (ShipModel) extras.getSerializable("ship2_model_extra");
		mHostileCharacter = (GameCharacterModel) extras.getSerializable("character2_model_extra");
		mContractModel = (ContractModel) extras.getSerializable("game_model_extra");
		// CombatModel tells the computer's ship by this id
		mHostileShip.Id = -1;
		mHostileCrew = mHostileShip.Crew;
		mCombatModel = new CombatModel(mShipModel, mHostileShip, mCharacterModel, mHostileCharacter);

		setContentView(R.layout.combat_menu);
		((ImageView) findViewById(R.id.character_flag)).setImageBitmap(mImageManager.getBitmap(this,
				Common.IconHelper.GetFlagIcon((int) mHostileShip.ShipEmpireId, getResources())));
		mRoundText = describeEnemy();
		populateData();
	}

	@Override
	protected void onResume() {
		mHandler.post(musicBattleRunner);
		super.onResume();
		// connectGame has read the player's ship and captain again; the fight goes on with them
		mCombatModel.mShipModel = mShipModel;
		mCombatModel.mCharacterModel = mCharacterModel;
	}

	/**
	 * The lookout's report of the enemy (COMBAT_MENU_UI0 and the line of its kind).
	 */
	private String describeEnemy() {
		String empire = MessageModel.EMPIRE_NAMES_LOOKUP[(int) mHostileShip.ShipEmpireId];
		String desc = String.format(MessageModel.COMBAT_MENU_UI0, MessageModel.TypeNames[mHostileCharacter.EnemyType],
				empire);
		switch (mHostileCharacter.EnemyType) {
		case Codes.EnemyTypes.MERCHANTS:
			desc += String.format(MessageModel.COMBAT_MENU_UI9, empire);
			break;
		case Codes.EnemyTypes.SMUGGLERS:
			desc += String.format(MessageModel.COMBAT_MENU_UI10, empire);
			break;
		case Codes.EnemyTypes.BOUNTY:
			desc += MessageModel.COMBAT_MENU_UI13;
			break;
		case Codes.EnemyTypes.PIRATES:
			desc += MessageModel.COMBAT_MENU_UI12;
			break;
		case Codes.EnemyTypes.WARSHIP:
			desc += MessageFormat.format(MessageModel.COMBAT_MENU_UI15, empire) + MessageModel.COMBAT_MENU_UI15B;
			break;
		}
		if (mHostileCharacter.EnemyIsHostile) {
			desc = String.format(MessageModel.COMBAT_MENU_UI19, desc, mHostileShip.ShipDisplayName);
		}
		return desc;
	}

	private void populateData() {
		((TextView) findViewById(R.id.sector_menu_docked_display_name)).setText(mHostileShip.ShipDisplayName + "\n"
				+ MessageModel.COMBAT_MENU_UI23 + mCombatModel.CombatRound + "   "
				+ getString(R.string.combat_menu_range,
						getResources().getStringArray(R.array.combat_menu_ranges)[mCombatModel.CombatRange]));
		((TextView) findViewById(R.id.combat_menu_desc)).setText(mRoundText);
		((TextView) findViewById(R.id.combat_menu_player)).setText(shipStats(mShipModel, mCharacterModel));
		((TextView) findViewById(R.id.combat_menu_hostile)).setText(shipStats(mHostileShip, mHostileCharacter));
		bindButtons();
	}

	private String shipStats(ShipModel ship, GameCharacterModel captain) {
		return getString(R.string.combat_menu_ship_stats, ship.ShipDisplayName, ship.Hull, ship.Armor, ship.Engines,
				ship.Solar, ship.Crew, ship.Guns, ship.Torpedos, captain.DisplayName, captain.Health);
	}

	private void bindButtons() {
		int range = mCombatModel.CombatRange;
		boolean fighting = !mCombatModel.CombatIsOver;
		enable(R.id.combat_menu_close, fighting && range > CombatModel.RANGE_ZERO);
		enable(R.id.combat_menu_distance, fighting && range < CombatModel.RANGE_LONG);
		enable(R.id.combat_menu_guns, fighting && mShipModel.Guns > 0);
		enable(R.id.combat_menu_cripple, fighting && mShipModel.Guns > 0 && range <= CombatModel.RANGE_SHORT);
		enable(R.id.combat_menu_deck, fighting && mShipModel.Guns > 0 && range <= CombatModel.RANGE_SHORT);
		enable(R.id.combat_menu_torps, fighting && mShipModel.Torpedos > 0);
		enable(R.id.combat_menu_board, fighting && range <= CombatModel.RANGE_SHORT);
		enable(R.id.combat_menu_disengage, fighting);
		// the Kraken and the Ice Demons take no surrender
		enable(R.id.combat_menu_surrender, fighting && mHostileCharacter.EnemyType != Codes.EnemyTypes.ALIEN
				&& mHostileCharacter.EnemyType != Codes.EnemyTypes.HULK);
		findViewById(R.id.combat_menu_leave).setVisibility(fighting ? View.GONE : View.VISIBLE);
	}

	private void enable(int id, boolean on) {
		findViewById(id).setEnabled(on);
	}

	public void go_close(View v) {
		startRound(CombatModel.MOVE_CLOSE);
		mCombatModel.Range_Close();
		endRound();
	}

	public void go_distance(View v) {
		startRound(CombatModel.MOVE_DISTANCE);
		mCombatModel.Range_Distance();
		endRound();
	}

	public void go_guns(View v) {
		startRound(CombatModel.MOVE_GUNS);
		mCombatModel.Combat_Fire_Guns(false, false);
		endRound();
	}

	public void go_cripple(View v) {
		startRound(CombatModel.MOVE_CRIPPLE);
		mCombatModel.Combat_Fire_Guns(true, false);
		endRound();
	}

	public void go_deck(View v) {
		startRound(CombatModel.MOVE_DECK);
		mCombatModel.Combat_Fire_Guns(false, true);
		endRound();
	}

	public void go_torps(View v) {
		startRound(CombatModel.MOVE_TORPS);
		mCombatModel.Combat_Fire_Torpedos();
		endRound();
	}

	public void go_board(View v) {
		startRound(CombatModel.MOVE_BOARD);
		mCombatModel.Range_Board();
		endRound();
	}

	public void go_disengage(View v) {
		startRound(CombatModel.MOVE_DISENGAGE);
		mCombatModel.Range_Disengage();
		endRound();
	}

	/**
	 * The enemy takes what is in the hold (COMBAT_MENU: COMBAT_LOOTED) and lets the ship go.
	 */
	public void go_surrender(View v) {
		startRound(CombatModel.MOVE_SURRENDER);
		mCombatModel.CharacterSurrendered = true;
		mCombatModel.CombatIsOver = true;
		mCombatModel.TurnResults = MessageModel.COMBAT_LOOTED;
		for (int good = 0; good < ShipModel.TRADE_GOODS; good++) {
			mShipModel.setHold(good, 0);
			mDbGameAdapter.updateShip_Hold(mShipModel.Id, good, 0);
		}
		endRound();
	}

	/**
	 * The model leaves clearing its round flags and narration to the caller.
	 */
	private void startRound(int move) {
		mCombatModel.mPlayerTurnPrevious = mCombatModel.mPlayerTurn;
		mCombatModel.mComputerTurnPrevious = mCombatModel.mComputerTurn;
		mCombatModel.CombatRangePrevious = mCombatModel.CombatRange;
		mCombatModel.mPlayerTurn = move;
		mCombatModel.TurnResults = "";
		mCombatModel.PlayerCaptainWounded = false;
		mCombatModel.ComputerCaptainWounded = false;
		mCombatModel.DuelOnDeck = false;
		mCombatModel.DuelOnDeckPlayer = false;
		mCombatModel.DuelOnDeckComputer = false;
		mCombatModel.ShipDamagePlayer = false;
		mCombatModel.ShipDamageComputer = false;
		mCombatModel.CannonFirePlayer = false;
		mCombatModel.CannonFireComputer = false;
		mCombatModel.ShipRequiresSaveToDb = false;
		mCombatModel.CharacterRequiresSaveToDb = false;
	}

	/**
	 * Spends the long gun shot fired, saves the player's side and shows the round, or leaves for
	 * the screen of the fight's end.
	 */
	private void endRound() {
		if (mCombatModel.mPlayerTurn == CombatModel.MOVE_TORPS && mShipModel.Torpedos > 0) {
			mShipModel.Torpedos--;
		}
		if (mCombatModel.CannonFireComputer && mCombatModel.mComputerTurn == CombatModel.MOVE_TORPS
				&& mHostileShip.Torpedos > 0) {
			mHostileShip.Torpedos--;
		}
		mDbGameAdapter.updateShip_Combat(mShipModel.Id, mShipModel.Hull, mShipModel.Armor, mShipModel.Engines,
				mShipModel.Solar, mShipModel.Crew, mShipModel.Guns, mShipModel.Torpedos, mShipModel.Hold_Weapons);

		StringBuilder sb = new StringBuilder(mCombatModel.TurnResults);
		if (mCombatModel.DuelOnDeck) {
			sb.append("\n\n").append(MessageModel.COMBAT_MENU_UI28F);
		}
		if (mCombatModel.DuelOnDeckComputer) {
			sb.append("\n\n").append(MessageModel.COMBAT_MENU_UI28D);
		}
		if (mCombatModel.ComputerCaptainWounded) {
			sb.append("\n\n").append(MessageModel.COMBAT_MENU_UI28C);
		}
		if (mCombatModel.CharacterRequiresSaveToDb) {
			mDbGameAdapter.updateCharacter_UpdateHealth(mCharacterModel.Id, mCharacterModel.Health);
			sb.append("\n\n").append(MessageFormat.format(mCombatModel.DuelOnDeckPlayer ? MessageModel.COMBAT_MENU_UI28E
					: MessageModel.COMBAT_MENU_UI28B, mCharacterModel.Health));
			mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, String.format(
					MessageModel.COMBAT_MENU_UI28, mShipModel.ShipDisplayName, mHostileShip.ShipDisplayName,
					MessageModel.INJURY_TYPES[Common.TheDice.nextInt(MessageModel.INJURY_TYPES.length)]));
		}
		mRoundText = sb.toString();

		if (mCombatModel.CombatIsOver) {
			recordBattle();
		}
		if (mCombatModel.CharacterDefeated) {
			Intent i = new Intent(this, mCharacterModel.Health <= 0 ? CombatMenu_Defeat_Death.class
					: CombatMenu_Defeat_Destroyed.class);
			i.putExtra("ship2_model_extra", mHostileShip);
			KeepMusicOn = true;
			startActivityForResult(i, Codes.Request.ACTIVITY_COMBAT_LOSS);
		} else if (mCombatModel.ComputerDefeated) {
			Intent i = new Intent(this, CombatMenu_Victory.class);
			i.putExtra("ship_model_extra", mShipModel);
			i.putExtra("character_model_extra", mCharacterModel);
			i.putExtra("ship2_model_extra", mHostileShip);
			i.putExtra("character2_model_extra", mHostileCharacter);
			i.putExtra("game_model_extra", mContractModel);
			KeepMusicOn = true;
			startActivityForResult(i, Codes.Request.ACTIVITY_COMBAT_VICTORY);
		}
		populateData();
	}

	/**
	 * The fight's end in the score: lost (destroyed, dead or surrendered, even when the enemy fell
	 * too, as the defeat screen shows), won or neither (an escape); the enemy sailors killed; a
	 * commission's fight lost is a commission failed.
	 */
	private void recordBattle() {
		mDbGameAdapter.updateScore_Battle(mCharacterModel.Id);
		if (mCombatModel.CharacterDefeated || mCombatModel.CharacterSurrendered) {
			mDbGameAdapter.updateScore_BattleLost(mCharacterModel.Id);
			if (mContractModel != null) {
				mDbGameAdapter.updateScore_JobFail(mCharacterModel.Id);
			}
		} else if (mCombatModel.ComputerDefeated) {
			mDbGameAdapter.updateScore_BattleWon(mCharacterModel.Id);
		}
		if (mHostileShip.Crew < mHostileCrew) {
			mDbGameAdapter.updateScore_Crew(mCharacterModel.Id, mHostileCrew - mHostileShip.Crew);
		}
	}

	/**
	 * After an escape or a surrender the ship sails on.
	 */
	public void go_leave(View v) {
		setResult(mCombatModel.CharacterSurrendered ? Codes.ResultCodes.RESULT_DEFEATED
				: Codes.ResultCodes.RESULT_ESCAPE);
		KeepMusicOn = true;
		finish();
	}

	/**
	 * The result of the victory or defeat screen goes on to this screen's caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(resultCode, data);
		KeepMusicOn = true;
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// there is no leaving a fight by Back: only by escaping it
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (mCombatModel.CombatIsOver) {
				go_leave(null);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
