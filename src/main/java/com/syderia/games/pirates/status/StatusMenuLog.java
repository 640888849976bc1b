/*
 * Shows the character's log entries newest-to-oldest as the database returns them, and lets the
 * player add new ones. onCreate connects the game and the database, then populateData clears the
 * list container and rebuilds it from fetchLog, one block per row: a centred date header, an empty
 * middle row and the entry text. addLogEntry opens a dialog whose Save button stores the typed
 * text at the current turn and calls populateData again to rebuild the list.
 */
package com.syderia.games.pirates.status;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.models.Common;

public class StatusMenuLog extends GameActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.status_display_log);
        connectGame();
        // Both connections are made before populateData, which queries mDbGameAdapter for the
        // current character's log.
        connectDatabase();

        // Populate data and settings
        populateData();

	}

	@Override
	protected void onDestroy() {
		
		// All child views of the log container are removed before the superclass teardown runs.
		LinearLayout tab_table = (LinearLayout) findViewById(R.id.status_display_log_table);
		tab_table.removeAllViews();
		
		super.onDestroy();
	}

	/**
	 * Safe to call repeatedly: the container is emptied first, so rebuilding after a new entry
	 * does not duplicate rows. The cancel listener is simply replaced on each call.
	 */
	private void populateData() {

        Button buttonCancel = (Button) findViewById(R.id.menu_cancel);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				KeepMusicOn = true;
			}
		});
		
        LinearLayout tl = (LinearLayout) findViewById(R.id.status_display_log_table);
        tl.removeAllViews();
        
		// One row is read per log entry. Only the Turn and Entry columns are used, and
		// getColumnIndexOrThrow throws if either is missing.
		Cursor c = mDbGameAdapter.fetchLog(mCharacterModel.Id);


		if (c.moveToFirst()) {
        	while (!c.isAfterLast()) {
                LinearLayout llv = new LinearLayout(this);
                llv.setOrientation(LinearLayout.VERTICAL);
                LinearLayout llh0 = new LinearLayout(this);
                llh0.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout llh1 = new LinearLayout(this);
                llh1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout llh2 = new LinearLayout(this);
                llh2.setOrientation(LinearLayout.HORIZONTAL);

                // Only the date row is centred. The middle row llh1 gets no children, so it adds
                // just its margins between the date and the text.
                llh0.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
                layoutParams2.weight = 1.0f;
                layoutParams2.gravity = Gravity.RIGHT;
                
                layoutParams.setMargins(3, 3, 3, 3);

                TextView titleTV = new TextView(this);
                TextView vTV = new TextView(this);
                // The Turn column is turned into an in-game date with the same helper the hold
                // screen uses for the current turn.
                vTV.setText(Common.CalculateCurrentDisplayDate(c.getInt(c.getColumnIndexOrThrow("Turn"))));
                vTV.setTextAppearance(this,R.style.HeaderFont);
                llh0.addView(vTV);
                                
                titleTV.setText(c.getString(c.getColumnIndexOrThrow("Entry")));
                titleTV.setPadding(3, 10, 5, 0);
                titleTV.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                llh2.addView(titleTV);                
                // The cursor advances once both columns of the current row have been read. The
                // remaining lines only attach views that are already built, so advancing here is
                // safe.
                c.moveToNext();
                
                llv.addView(llh0, layoutParams);
                llv.addView(llh1, layoutParams);
                llv.addView(llh2, layoutParams);
                
                tl.addView(llv, layoutParams);
        	}
		}
        c.close();

	}

	/**
	 * Public with a View parameter so it can be called from a layout click handler. The typed text
	 * is saved as entered, including empty text.
	 */
	public void addLogEntry(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Write Log Entry");

        // Declared final because the Save listener reads it after this method has returned.
        final EditText input = new EditText(this);
        input.setSingleLine(false);
        input.setLines(14);
        input.setMinLines(13);
        input.setMaxLines(15);
        input.setGravity(Gravity.TOP | Gravity.LEFT);
        alert.setView(input);

        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	String srt = input.getEditableText().toString();
            	// The entry is stamped with the character's current turn, not a turn chosen by the
            	// player.
            	mDbGameAdapter.createLogEntry(mCharacterModel.Id, mCharacterModel.Turn, srt);
            	// The list is rebuilt at once so the new entry shows without reopening the screen.
            	populateData();
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int whichButton) {
              dialog.cancel();	
            }
        });

    	AlertDialog alertDialog = alert.create();
    	alertDialog.show();        
	}

}
