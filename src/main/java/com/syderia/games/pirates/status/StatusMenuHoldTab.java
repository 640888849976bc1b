/*
 * Builds the character's political standing screen from game data and wires its exit paths.
 * onCreate sets the layout, connects the game, binds the cancel button and then fills the views.
 * populateData reads the inherited ship and character models and three rank cursors (syndicates,
 * great houses, independents). For each cursor it adds reputation rows to one table and rank,
 * permit and edict rows to a second or third table, while adding up a running reputation total.
 * Both the cancel button and the Back key leave through saveAndFinish, which reports RESULT_OK and
 * finishes the activity.
 */
package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RankModel;

import java.text.MessageFormat;

public class StatusMenuHoldTab extends StatusMenuBase {
    /**
     * Sized to one slot per entry of Codes.ResourceInfo.ResourceRes; nothing in this class reads
     * or writes the slots.
     */
    private int[] resources = new int[Codes.ResourceInfo.ResourceRes.length];

	/**
	 * The order matters here: the layout must be set before any findViewById call, and connectGame
	 * runs before bindButtons and populateData, which read the inherited game, ship and character
	 * models.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    setContentView(R.layout.status_display_hold);
        connectGame();
        
        bindButtons();

        // Populate data and settings
        populateData();
	}

	/**
	 * The body is empty, so a go_hold tap that reaches this screen does nothing.
	 */
	@Override
	public void go_hold(View view) {
		
	}
	
    /**
     * Only the cancel button is wired in code. It leaves through the same saveAndFinish path as
     * the Back key, so both exits return the same result.
     */
    private void bindButtons() {
	    Button buttonCancel = (Button) findViewById(R.id.menu_cancel);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// KeepMusicOn is set to true both here and inside saveAndFinish, so the flag is
				// true after this click whichever assignment runs last.
				saveAndFinish();
				KeepMusicOn = true;
			}
		});
    }

    /**
     * Fills every view on the screen in one pass and adds rows dynamically. It has no
     * removeAllViews step, so calling it a second time on the same layout would append duplicate
     * rows. Each of the three cursors is closed straight after its loop. A category with no rows
     * gets no header and no rows.
     */
    private void populateData() {

        TextView tv = (TextView) findViewById(R.id.status_display_ship_name);
        // The name and the in-game date share one TextView and are split by a newline. The date is
        // derived from the character's current turn number.
        tv.setText(mShipModel.ShipDisplayName + "\n"+ Common.CalculateCurrentDisplayDate(mCharacterModel.Turn));
        ImageView iv = (ImageView) findViewById(R.id.status_display_sector_flag);
        // ShipEmpireId is cast to int because GetFlagIcon takes an int empire id, the same form
        // RankModel.EmpireId is passed in below.
        iv.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon((int)mShipModel.ShipEmpireId, getResources())));
        
        // See if character is hated
        if (mCharacterModel.hatedPirate == 1) {
            // When hatedPirate is exactly 1, the syndicate criminal label, the syndicate section
            // header and its badge are all made visible. Any other value leaves them as the layout
            // defines them.
            TextView vTV = (TextView) findViewById(R.id.status_display_politics_syn_crim);
            vTV.setVisibility(View.VISIBLE);
            vTV = (TextView) findViewById(R.id.status_display_character_politics_syn_header);
            vTV.setVisibility(View.VISIBLE);
            ImageView img = (ImageView)findViewById(R.id.status_display_politics_syn_crim_badge);
            img.setVisibility(View.VISIBLE);
        }

        // This mirrors the block above for buccaneerHated, but it reveals the clan header and clan
        // badge instead.
        if (mCharacterModel.buccaneerHated == 1) {
            TextView vTV = (TextView) findViewById(R.id.status_display_politics_clan_crim);
            vTV.setVisibility(View.VISIBLE);
            vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
            vTV.setVisibility(View.VISIBLE);
            ImageView img = (ImageView)findViewById(R.id.status_display_politics_clan_crim_badge);
            img.setVisibility(View.VISIBLE);
        }
        

        // populate character info
        // politics info
        TextView labelTV = null;
        TextView trxvt = null;
        TextView titleTV = null;
        ImageButton img = null;
        // tl collects the reputation rows for all three categories. tlb (rank_table0) gets the
        // rank, permit and edict rows for great houses and independents, and tl2b (rank_table1)
        // gets the same kinds of rows for syndicates.
        TableLayout tl = (TableLayout) findViewById(R.id.status_display_politics_rep_table0);
        TableLayout tlb = (TableLayout) findViewById(R.id.status_display_politics_rank_table0);
        TableRow tr2 = null;
        ImageView img2 = null;
        TextView labelTV2 = null;

        TableLayout tl2b = (TableLayout) findViewById(R.id.status_display_politics_rank_table1);
        
        // Sums the absolute value of every reputation across all three cursors, so negative
        // standing adds to the total instead of cancelling positive standing.
        int totalRep = 0;
        
        // Syndicates
        Cursor d = mDbGameAdapter.fetchAllCharacterRanksByType(mCharacterModel.Id, 1);
        // moveToFirst returns false on an empty result, which skips both the header row and the
        // loop. The cursor is still closed below because close sits outside this if.
        if (d.moveToFirst())
        {
            // This header row is added once, before the first syndicate row, so it appears only
            // when at least one syndicate rank exists.
            TableRow trf = new TableRow(this);
            trxvt = new TextView(this);
            trxvt.setTextAppearance(this,R.style.HeaderFont);
            trxvt.setText(R.string.syndicates);
            trxvt.setPadding(3, 10, 25, 0);
            trf.addView(trxvt);
            tl.addView(trf);
            
            while (!d.isAfterLast()) {
            	 // A RankModel is built from the cursor's current row, so it must be created
            	 // before moveToNext at the bottom of the loop.
            	 RankModel mRank = new RankModel(d);
            	 // Worked example: reputations of 30, -20 and 5 add 30 + 20 + 5 = 55 to the total,
            	 // not 15.
            	 totalRep = totalRep + Math.abs(mRank.Rep);
            	 
                TableRow tr = new TableRow(this);
                labelTV = new TextView(this);
                // Unlike the other two categories, which use mRank.EmpireName, the syndicate label
                // reads the empire_display_name column straight from the cursor.
                // getColumnIndexOrThrow throws if the query does not return that column.
                labelTV.setText(d.getString(d.getColumnIndexOrThrow("empire_display_name")));
                labelTV.setPadding(3, 10, 5, 0);

                img = new ImageButton(this);
                img.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mRank.EmpireId, getResources())));

                // The flag is an ImageButton with a listener whose onClick is empty, so tapping it
                // has no effect.
                img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                    	
                    }
                });
                
                titleTV = new TextView(this);
                // Shows the formatted reputation title with the raw number in brackets on a second
                // line. For example, a Rep of -20 becomes the title text, a newline, then "(-20)".
                titleTV.setText(MessageModel.FormatRepTitle(mRank.Rep)+"\n("+mRank.Rep+")");
                titleTV.setPadding(3, 10, 5, 0);

                
                tr.addView(labelTV);
                tr.addView(img);
                tr.addView(titleTV);

                tl.addView(tr);
                
                
                // Each positive Rank, Permit or Edict value adds its own row, so one syndicate can
                // add up to three rows to tl2b. Each one also reveals the syndicate politics
                // header, which may already be visible from the hated check above.
                if (mRank.Rank > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_syn_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.rank));
                    // MessageFormat fills the rank_politics pattern with argument 0 as the empire
                    // name, argument 1 as the rank title for that empire type, and argument 2 as
                    // the numeric rank.
                    labelTV2.setText(MessageFormat.format(getString(R.string.rank_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType), mRank.Rank));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tl2b.addView(tr2);
                }

                // A permit row needs only the empire name. Its icon is the permit drawable, in
                // place of the rank drawable.
                if (mRank.Permit > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_syn_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.permit));
                    labelTV2.setText(MessageFormat.format(getString(R.string.permit_politics), mRank.EmpireName));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tl2b.addView(tr2);
                }

                // An edict row uses the badge drawable. Its text depends on whether the character
                // also holds a rank with that same empire.
                if (mRank.Edict > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_syn_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.badge));

                    // With a rank, edict_politics is given the empire name and the rank title.
                    // Without one, edict_politics2 is given only the empire name.
                    if (mRank.Rank > 0)
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType)));
                    }
                    else
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics2), mRank.EmpireName));
                    }
                    labelTV2.setPadding(3, 10, 15, 10);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tl2b.addView(tr2);
                }
                
                // The cursor advances only at the end of the loop body, after every read of the
                // current row. Moving it earlier would make the next RankModel and label read the
                // wrong row or go past the end.
                d.moveToNext();
            }
        }
        // The cursor is closed before the next query opens, so at most one rank cursor is open at
        // a time.
        d.close();
        // Great houses
        Cursor c = mDbGameAdapter.fetchAllCharacterRanksByType(mCharacterModel.Id, 0);
        // Great houses (type 0) follow the same row-building steps as syndicates. Their reputation
        // rows are appended below the syndicate rows in tl.
        if (c.moveToFirst())
        {
            TableRow trf = new TableRow(this);
            trxvt = new TextView(this);
            trxvt.setText(R.string.great_houses);
            trxvt.setTextAppearance(this,R.style.HeaderFont);
            trxvt.setPadding(3, 10, 25, 0);
            trf.addView(trxvt);
            tl.addView(trf);
            
            while (!c.isAfterLast()) {
            	 RankModel mRank = new RankModel(c);
            	 totalRep = totalRep + Math.abs(mRank.Rep);
            	 
                TableRow tr = new TableRow(this);
                labelTV = new TextView(this);
                labelTV.setText(mRank.EmpireName);
                labelTV.setPadding(3, 10, 5, 0);

                img = new ImageButton(this);
                img.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mRank.EmpireId, getResources())));

                img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                    	
                    }
                });
                
                titleTV = new TextView(this);
                titleTV.setText(MessageModel.FormatRepTitle(mRank.Rep)+"\n("+mRank.Rep+")");
                titleTV.setPadding(3, 10, 5, 0);

                tr.addView(labelTV);
                tr.addView(img);
                tr.addView(titleTV);
                tl.addView(tr);
                
                
                // For great houses, the rank, permit and edict rows go into tlb and reveal the
                // clan header, not the syndicate one.
                if (mRank.Rank > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.rank));
                    labelTV2.setText(MessageFormat.format(getString(R.string.rank_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType), mRank.Rank));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }

                if (mRank.Permit > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.permit));
                    labelTV2.setText(MessageFormat.format(getString(R.string.permit_politics), mRank.EmpireName));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }

                if (mRank.Edict > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.badge));

                    if (mRank.Rank > 0)
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType)));
                    }
                    else
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics2), mRank.EmpireName));
                    }
                    labelTV2.setPadding(3, 10, 15, 10);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }
                c.moveToNext();
            }
        }
        
        c.close();
        
        
        


        // Independent types
        Cursor x = mDbGameAdapter.fetchAllCharacterRanksByType(mCharacterModel.Id, 2);
        // Independents (type 2) reuse the great-house layout exactly: rows go into tl and tlb, and
        // they reveal the clan header. Their header row comes last in tl.
        if (x.moveToFirst())
        {
            TableRow trf = new TableRow(this);
            trxvt = new TextView(this);
            trxvt.setText(R.string.indy_types);
            trxvt.setTextAppearance(this,R.style.HeaderFont);
            
            trxvt.setPadding(3, 10, 25, 0);
            trf.addView(trxvt);
            tl.addView(trf);
            
            while (!x.isAfterLast()) {
            	 RankModel mRank = new RankModel(x);
            	 totalRep = totalRep + Math.abs(mRank.Rep);
            	 
                TableRow tr = new TableRow(this);
                labelTV = new TextView(this);
                labelTV.setText(mRank.EmpireName);
                labelTV.setPadding(3, 10, 5, 0);

                img = new ImageButton(this);
                img.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mRank.EmpireId, getResources())));

                img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                    	
                    }
                });
                
                titleTV = new TextView(this);
                titleTV.setText(MessageModel.FormatRepTitle(mRank.Rep)+"\n("+mRank.Rep+")");
                titleTV.setPadding(3, 10, 5, 0);

                
                tr.addView(labelTV);
                tr.addView(img);
                tr.addView(titleTV);
                tl.addView(tr);
                
                
                if (mRank.Rank > 0)
                {
                    // Independent ranks share the clan header and tlb with great houses, so their
                    // rows appear after the great-house rows in the same table.
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.rank));
                    labelTV2.setText(MessageFormat.format(getString(R.string.rank_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType), mRank.Rank));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }

                if (mRank.Permit > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.permit));
                    labelTV2.setText(MessageFormat.format(getString(R.string.permit_politics), mRank.EmpireName));
                    labelTV2.setPadding(3, 10, 15, 10);
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }

                if (mRank.Edict > 0)
                {
                    TextView vTV = (TextView) findViewById(R.id.status_display_character_politics_clan_header);
                    vTV.setVisibility(View.VISIBLE);
                    tr2 = new TableRow(this);
                    tr2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2 = new ImageView(this);
                    labelTV2 = new TextView(this);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    img2.setPadding(6, 22, 6, 0);
                    img2.setImageBitmap(mImageManager.getBitmap(this, R.drawable.badge));

                    if (mRank.Rank > 0)
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics), mRank.EmpireName, MessageModel.FormatRankTitle(mRank.Rank, mRank.EmpireType)));
                    }
                    else
                    {
                        labelTV2.setText(MessageFormat.format(getString(R.string.edict_politics2), mRank.EmpireName));
                    }
                    labelTV2.setPadding(3, 10, 15, 10);
                    labelTV2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    
                    tr2.addView(img2);
                    tr2.addView(labelTV2);
                    tlb.addView(tr2);
                }
                x.moveToNext();
            }
        }
        
        x.close();
        // The total is written only after all three cursors have been read, so it covers every
        // category.
        tv = (TextView) findViewById(R.id.total_reputation_text);
        // The label text is built in code here, not taken from a string resource.
        tv.setText("Total Reputation: " + totalRep);
    }

	/**
	 * Only the first Back press is handled here: it leaves through saveAndFinish and returns true
	 * to consume the event. Repeats from a held Back key, and every other key, go to the
	 * superclass, whose return value is passed on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
	    switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	        	// getRepeatCount() is 0 only for the initial key-down. Checking it stops a held
	        	// key from calling saveAndFinish again after finish has already been requested.
	        	if (event.getRepeatCount() == 0) {
	        		saveAndFinish();
	        		KeepMusicOn = true;
	        	} else {
	        		result = super.onKeyDown(keyCode, event);
	        	}
	            break;
	        default:
	        	result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}

	/**
	 * Sets RESULT_OK on the activity that will actually deliver it. When this screen is embedded
	 * under a parent activity, the parent's result is set instead of this one's.
	 */
	private void saveAndFinish() {
        if (getParent() == null) {
            setResult(RESULT_OK);
        } else {
            getParent().setResult(RESULT_OK);
        }
        // finish is called after the result is set, so the caller receives RESULT_OK.
        finish();
        KeepMusicOn = true;
	}

}
