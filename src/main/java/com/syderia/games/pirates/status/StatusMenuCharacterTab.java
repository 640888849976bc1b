/*
 * Shows the captain's character sheet, filled once in onCreate. After connectGame, populateData
 * writes the fixed text fields from the character model, then builds the ranks list and the
 * officer rows in code from the game database and the image cache. The cancel button and the back
 * key both go through saveAndFinish, which reports RESULT_OK and closes this tab.
 */
package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;

import java.text.MessageFormat;

/**
 * Character status tab: the captain's name and date, profession, level and experience, the 11
 * stats and skills, health, coin and difficulty, the ranks held with each faction and the three
 * officer slots.
 */
public class StatusMenuCharacterTab extends StatusMenuBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_display_character);
		// populateData below reads the character model, the game database adapter and the image
		// cache through inherited fields, so it runs after this call.
		connectGame();
		populateData();
		bindButtons();
	}

	/**
	 * Empty, so tapping this tab's own button does not start a second copy of the screen and
	 * finish this one, as switchTab would.
	 */
	@Override
	public void go_character(View v) {

	}

	private void bindButtons() {
		((Button) findViewById(R.id.menu_cancel)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAndFinish();
				KeepMusicOn = true;
			}
		});
	}

	private void populateData() {
		setText(R.id.status_display_character_name, mCharacterModel.DisplayName + "\n"
				+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn));
		// CharacterTypeId is used directly as an index into CLASS_TYPE_NAMES, so it must lie
		// within that array.
		setText(R.id.status_display_character_profession, MessageModel.CLASS_TYPE_NAMES[mCharacterModel.CharacterTypeId]);

		setText(R.id.status_display_character_level, getString(R.string.level) + mCharacterModel.CharacterLevel());
		// Levels past the end of CharacterLevels show the top title, as on the score screen.
		if (mCharacterModel.CharacterLevel() >= MessageModel.CharacterLevels.length) {
			setText(R.id.status_display_character_level_title, getString(R.string.hyperion_overlord));
		} else {
			setText(R.id.status_display_character_level_title, MessageModel.CharacterLevels[mCharacterModel.CharacterLevel()]);
		}
		// The current experience comes first and the total follows in brackets: with Experience
		// 120 and ExperienceTotal 450 the text ends in "120 [450]".
		setText(R.id.status_display_character_experience, getString(R.string.xp) + mCharacterModel.Experience
				+ " [" + mCharacterModel.ExperienceTotal + "]");

		setText(R.id.status_display_character_charisma, Integer.toString(mCharacterModel.Charisma));
		setText(R.id.status_display_character_wisdom, Integer.toString(mCharacterModel.Wisdom));
		setText(R.id.status_display_character_quickness, Integer.toString(mCharacterModel.Quickness));
		setText(R.id.status_display_character_strength, Integer.toString(mCharacterModel.Strength));
		setText(R.id.status_display_character_explorer, Integer.toString(mCharacterModel.Explorer));
		setText(R.id.status_display_character_intimidate, Integer.toString(mCharacterModel.Intimidate));
		setText(R.id.status_display_character_pilot, Integer.toString(mCharacterModel.Pilot));
		setText(R.id.status_display_character_negotiate, Integer.toString(mCharacterModel.Negotiate));
		setText(R.id.status_display_character_stealth, Integer.toString(mCharacterModel.Stealth));
		setText(R.id.status_display_character_tactics, Integer.toString(mCharacterModel.Tactics));
		setText(R.id.status_display_character_warrior, Integer.toString(mCharacterModel.Warrior));

		setText(R.id.status_display_character_health, Integer.toString(mCharacterModel.Health));
		setText(R.id.status_display_character_bank, Common.CalculateSpaceCurrency(mCharacterModel.Credits));
		// GameDifficult is likewise a direct index into GAME_DIFF_TITLES.
		setText(R.id.status_display_character_gamediff, MessageModel.GAME_DIFF_TITLES[mCharacterModel.GameDifficult]);

		((ImageView) findViewById(R.id.status_display_sector_flag)).setImageBitmap(mImageManager
				.getBitmap(this, Common.IconHelper.GetFlagIcon(mCharacterModel.EmpireID, getResources())));

		// Ranks held, one line per faction where the rank is above 0: syndicates, great houses,
		// then independent types, as the hold tab groups them.
		LinearLayout ranks = (LinearLayout) findViewById(R.id.status_display_character_ranks);
		// Clears the container so it holds only the lines added in this pass.
		ranks.removeAllViews();
		for (int type : new int[] { 1, 0, 2 }) {
			Cursor c = mDbGameAdapter.fetchAllCharacterRanksByType(mCharacterModel.Id, type);
			// An empty cursor fails moveToFirst and skips the loop, but it is still closed below.
			if (c.moveToFirst()) {
				while (!c.isAfterLast()) {
					RankModel mRank = new RankModel(c);
					// Ranks of 0 or less get no line.
					if (mRank.Rank > 0) {
						TextView tv = new TextView(this);
						tv.setText(MessageFormat.format(getString(R.string.status_rank_line),
								mRank.EmpireName,
								MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType),
								MessageModel.FormatRepTitle(mRank.Rep)));
						ranks.addView(tv);
					}
					c.moveToNext();
				}
			}
			c.close();
		}
		// When no faction has a rank above 0, a single placeholder line is shown, so the section
		// is never blank.
		if (ranks.getChildCount() == 0) {
			TextView tv = new TextView(this);
			tv.setText(R.string.status_no_rank);
			ranks.addView(tv);
		}

		// Officer slots; 0 is an empty slot, which has no portrait.
		LinearLayout officers = (LinearLayout) findViewById(R.id.status_display_character_officers);
		officers.removeAllViews();
		// There is always one row per slot, three in all, in slot order.
		for (int officer : new int[] { mCharacterModel.Officer1, mCharacterModel.Officer2, mCharacterModel.Officer3 }) {
			LinearLayout row = new LinearLayout(this);
			row.setOrientation(LinearLayout.HORIZONTAL);
			if (officer != GameCharacterModel.OFFICER_NONE) {
				ImageView img = new ImageView(this);
				img.setImageBitmap(mImageManager.getBitmap(this, GameCharacterModel.OFFICER_IMAGES[officer]));
				row.addView(img);
			}
			TextView tv = new TextView(this);
			// The title is looked up for every slot, empty ones included, so OFFICER_TITLES needs
			// an entry at the OFFICER_NONE index.
			tv.setText(MessageModel.OFFICER_TITLES[officer]);
			tv.setPadding(6, 10, 6, 0);
			row.addView(tv);
			officers.addView(row);
		}
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True marks the key as handled. Only keys other than the first back press go on to the
		// default handling.
		boolean result = true;

		// getRepeatCount() == 0 acts only on the first event of a back press. The repeats sent
		// while the key is held fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveAndFinish();
			KeepMusicOn = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void saveAndFinish() {
		// When this activity is embedded in a parent activity, the result is set on the parent,
		// because the parent's result is the one delivered to whoever started it.
		if (getParent() == null) {
			setResult(RESULT_OK);
		} else {
			getParent().setResult(RESULT_OK);
		}
		finish();
		KeepMusicOn = true;
	}
}
