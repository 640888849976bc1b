package com.syderia.games.pirates.catalog;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.storyteller.model.ChoiceModel;

/**
 * Entry 0 is null, so a choice's id is also its index in CHOICES_CATALOG.
 */
public class ChoiceCatalog {

    // Array of choices within the AoP trilogy
    public static final ChoiceModel[] CHOICES_CATALOG = {
    		null,
    		// -------- -------- -------- -------- Choice ID, Group, Priority, Option1,
			// -------- -------- -------- -------- Option2, Image, Question, Option1, Option2
			new ChoiceModel(
					1, 0, 0, 2, 1, R.drawable.icon,
					R.string.choice_1, R.string.yes_1, R.string.no_1, 
						// Action ID, params
						531, 0, 0, 0, 0, 0, 0, 0, 0  ) 
    		
    		
    };

}
