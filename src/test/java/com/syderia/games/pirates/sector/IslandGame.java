package com.syderia.games.pirates.sector;

import android.content.Intent;

import com.syderia.games.pirates.catalog.SectorLandCatalog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The islands' tests land the sandbox captain of PortGame on Bay of Death (land 66, region 28:
 * danger 1, gather 8, cache 8, richness 9).
 */
final class IslandGame {

    static final int LAND = 66;

    private IslandGame() {
    }

    /**
     * The landed screen as the map opens it for the land.
     */
    static ActivityController<SectorMenu_Landed> land(int landId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SectorMenu_Landed.class);
        i.putExtra("land_model_extra", SectorLandCatalog.GAME_REGIONS[landId]);
        return Robolectric.buildActivity(SectorMenu_Landed.class, PortGame.parcel(i)).setup();
    }
}
