/*
 * Draws the region map and answers which citizen stands on a tile. loadGame stores the character
 * and the database, fetches the ship's icon bitmap and then hands the rest to loadRegion. Each map
 * citizen is a tiled object whose type string is an index into CitizenCatalog.WORLD_CITIZENS.
 * drawCitizens picks each citizen's flag from the event of that citizen's first block.
 */
package com.syderia.games.pirates.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.catalog.CitizenCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.ApGameModel;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.ShipModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.util.STImageManager;
import com.syderia.games.storyteller.model.CitizenModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.model.block.Event;
import com.syderia.tiled.TiledObject;

/**
 * The region map of the main game screen: docks are drawn with their empire's flag, lands with
 * the wild flag, and the ship with its type's icon.
 */
public class RegionSurfaceView extends PiratesSurfaceView {

	/**
	 * When set, a plain sea turn (RuleModel.AttemptMoveTurn) may also bring an encounter screen
	 * (act.EncounterMediator).
	 */
	public static boolean mediatedEncounters = true;

	public RegionSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RegionSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegionSurfaceView(Context context) {
		super(context);
	}

	public void loadGame(RegionHost host, ApGameModel game, GameCharacterModel character, ShipModel ship,
			StarTraderDbAdapter db, RegionModel region, STImageManager imageManager) {
		mCharacter = character;
		mDbGameAdapter = db;
		// ShipTypeId indexes ShipModel.ShipIcons. The bitmap comes from the shared STImageManager,
		// which decodes each resource id only once until it is recycled.
		mShipBitmap = imageManager.getBitmap(ctx, ShipModel.ShipIcons[ship.ShipTypeId]);
		loadRegion(host, game, db, region, imageManager);
	}

	/**
	 * The citizen standing on the tile, or null.
	 */
	public CitizenModel citizenAt(int tileX, int tileY) {
		TiledObject o = mRegionViewModel.citizenAt(tileX, tileY);
		// The object's type must parse as an integer index, or parseInt throws a
		// NumberFormatException.
		return o == null ? null : CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(o.type)];
	}

	@Override
	protected void drawCitizens(Canvas canvas) {
		for (TiledObject o : mRegionViewModel.citizensInZone) {
			// The citizen's BlockId1 is resolved through mBlocks, and the event of that block
			// decides the flag.
			Event event = mBlocks.getBlockModel(CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(o.type)].BlockId1).mEvent;
			// For a dock, the event Id indexes SectorDockCatalog.GAME_REGIONS to find the empire
			// whose flag is drawn. Any other event gets the wild flag.
			int res = (event instanceof DockEvent)
					? Common.IconHelper.GetFlagIconNavi(SectorDockCatalog.GAME_REGIONS[event.Id].EmpireId, getResources())
					: R.drawable.map_wild_flag;
			Bitmap flag = mImageManager.getBitmap(ctx, res);
			// BitmapFactory returns null when a resource cannot be decoded. The tile is then
			// filled with an opaque gold rectangle (ARGB 0xFFFFD700) instead.
			if (flag != null) {
				canvas.drawBitmap(flag, null, tileRect(o.x, o.y), mPaint);
			} else {
				mPaint.setColor(0xFFFFD700);
				canvas.drawRect(tileRect(o.x, o.y), mPaint);
			}
		}
	}
}
