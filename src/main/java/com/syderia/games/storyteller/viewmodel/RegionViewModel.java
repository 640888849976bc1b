package com.syderia.games.storyteller.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.syderia.games.pirates.catalog.PirateTileSetCatalog;
import com.syderia.games.storyteller.model.block.BlockModel;

import java.util.ArrayList;

/**
 * The region map as the view and the rules see it: elevation per tile (4 is land, which a ship
 * cannot enter), the zone blocks of the region and, when asked for, the map drawn as one pixel
 * per tile.
 */
public class RegionViewModel extends RegionMapModel {

	public static final int LAND = 4;
	/** Colour by elevation, 0 (deep sea) to 3 (the coast's shallows) and 4 (land). */
	public static final int[] ELEVATION_COLOURS = { 0xFF1B4F8A, 0xFF2E75B6, 0xFF4F98D0, 0xFF7FC3E8, 0xFF5C8A3A };

	public ArrayList<BlockModel> mBlocks;
	public Bitmap MapBitmap = null;
	private int[][] mElevation;

	public RegionViewModel(Context ctx, int tmxRawRes, ArrayList<BlockModel> blocks, PirateTileSetCatalog tileSet,
			boolean drawMap) {
		super(ctx, tmxRawRes);
		mBlocks = blocks;
		mElevation = new int[Height][Width];
		for (int y = 0; y < Height; y++) {
			for (int x = 0; x < Width; x++) {
				mElevation[y][x] = tileSet.getElevation(Tiles[y][x]);
			}
		}
		if (drawMap) {
			MapBitmap = Bitmap.createBitmap(Math.max(1, Width), Math.max(1, Height), Bitmap.Config.ARGB_8888);
			for (int y = 0; y < Height; y++) {
				for (int x = 0; x < Width; x++) {
					MapBitmap.setPixel(x, y, ELEVATION_COLOURS[Math.max(0, Math.min(LAND, mElevation[y][x]))]);
				}
			}
		}
	}

	/**
	 * Tiles off the map count as land.
	 */
	public int GetElevation(int tileX, int tileY) {
		if (tileX < 0 || tileY < 0 || tileX >= Width || tileY >= Height) {
			return LAND;
		}
		return mElevation[tileY][tileX];
	}
}
