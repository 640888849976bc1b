package com.syderia.games.pirates.catalog;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.storyteller.model.RandomDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class RandomDialogCatalog {
	/**
	 * Static and shared by every caller; it maps each group value to its dialog ids in array order
	 * and is empty until indexDialogs runs.
	 */
	public static final HashMap<Integer, ArrayList<Integer>> IDX_GROUP = new HashMap<Integer, ArrayList<Integer>>();

    public static void indexDialogs() {
	// The index is rebuilt from scratch, so calling this again leaves one copy of each id.
	IDX_GROUP.clear();
        for (RandomDialog dialog : RANDOM_DIALOGS) {
            // Null entries such as slot 0 are skipped. Both dialogs are in group 1, which gives
            // {1: [1, 2]}.
            if ((dialog != null) && (IDX_GROUP.containsKey(dialog.group))) {
			IDX_GROUP.get(dialog.group).add(dialog.id);
			} else if (dialog != null) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                ids.add(dialog.id);
                IDX_GROUP.put(dialog.group, ids);
            }
        }
    }
	
	// Array of random dialogs within the AoP trilogy
    public static final RandomDialog[] RANDOM_DIALOGS = {
    		null,
    		new RandomDialog(
    				1,
    				1,
					// Title
    				"So this is New Boston?",
					// Text
                    R.string.rdiag_1,
					// Image
                    R.drawable.icon,
					// Prompt Text
                    R.string.rdiag_prompt_1),
    		
    		new RandomDialog(
    				2,
    				1,
					// Title
    				"Are you from this metroxplex?",
					// Text
                    R.string.rdiag_2,
					// Image
                    R.drawable.icon,
					// Prompt Text
                    R.string.rdiag_prompt_2)
    		
    		
    };

}
