package com.syderia.games.pirates.catalog;

import com.syderia.games.storyteller.model.CitizenModel;

/**
 * The map object types of the region maps. Type k is the citizen of block k, whose DockEvent or
 * LandEvent says which dock or landing site it is: blocks 1 to 257 and 260. Slot 0 and the
 * other slots are null.
 */
public class CitizenCatalog {

    public static final CitizenModel[] WORLD_CITIZENS = new CitizenModel[261];

    static {
        for (int k = 1; k <= 260; k++) {
            if (k != 258 && k != 259) {
                WORLD_CITIZENS[k] = new CitizenModel(k, k);
            }
        }
    }
}
