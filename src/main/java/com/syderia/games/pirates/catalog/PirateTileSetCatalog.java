package com.syderia.games.pirates.catalog;

/**
 * The tiles of the region maps, by the tile id the maps' layer holds, and their elevation. A ship
 * sails any tile below LAND; docks and landing sites sit on the coast.
 */
public class PirateTileSetCatalog {

    public static final int TILE_NONE = 0;
    public static final int TILE_SEA = 1;
    public static final int TILE_COAST = 2;
    public static final int TILE_LAND = 3;

    public static final int LAND = 4;

    /** Elevation by tile id: no tile and open sea are water, the coast is 3, land is 4. */
    public static final int[] ELEVATION = {0, 1, 3, LAND};

    /**
     * A tile id the set does not hold counts as land.
     */
    public int getElevation(int tileId) {
        if (tileId < 0 || tileId >= ELEVATION.length) {
            return LAND;
        }
        return ELEVATION[tileId];
    }
}
