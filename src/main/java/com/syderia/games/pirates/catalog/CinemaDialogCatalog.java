/*
 * Holds a fixed per-instance table of cinema dialogs and an index that groups dialog ids by their
 * group value. The index stays empty until indexDialogs is called.
 */
package com.syderia.games.pirates.catalog;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.storyteller.model.CinemaDialogModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CinemaDialogCatalog {
    /**
     * Maps each group value to its dialog ids in array order; it is filled only by indexDialogs.
     */
    public final HashMap<Integer, ArrayList<Integer>> IDX_GROUP = new HashMap<>();

    public void indexDialogs() {
        // Clearing first means repeated calls rebuild the index rather than appending duplicate
        // ids.
        IDX_GROUP.clear();
        for (CinemaDialogModel dialog : CINEMA_DIALOGS) {
            // The null check skips the placeholder at slot 0. All nine dialogs are in group 1, so
            // the result is {1: [1..9]}.
            if (dialog != null && IDX_GROUP.containsKey(dialog.group)) {
                IDX_GROUP.get(dialog.group).add(dialog.id);
            }
            else if (dialog != null) {
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(dialog.id);
                IDX_GROUP.put(dialog.group, ids);
            }
        }
    }

    public final CinemaDialogModel[] CINEMA_DIALOGS = {
    		null,   		
    		new CinemaDialogModel(1, 1, "Menu", R.string.ctext_1, R.drawable.help_menu, 44, 0),
    		new CinemaDialogModel(2, 1, "Status Button", R.string.ctext_2, R.drawable.help_status, 45, 0),
    		new CinemaDialogModel(3, 1, "Back Function", R.string.ctext_3, R.drawable.help_back, 46, 0),
    		new CinemaDialogModel(4, 1, "Map Center", R.string.ctext_4, R.drawable.help_centerview, 47, 0),
    		new CinemaDialogModel(5, 1, "Bridge View", R.string.ctext_5, R.drawable.help_bridge, 48, 0),
    		new CinemaDialogModel(6, 1, "Course Plotter", R.string.ctext_6, R.drawable.help_plotcourse, 49, 0),
    		new CinemaDialogModel(7, 1, "Zoom Buttons", R.string.ctext_7, R.drawable.help_zoomworld, 50, 0),
    		new CinemaDialogModel(8, 1, "Start Sailing", R.string.ctext_8, R.drawable.help_beginsail, 51, 0),
    		new CinemaDialogModel(9, 1, "Details Button", R.string.ctext_9, R.drawable.help_details, 52, 0)
    			
    };

}
