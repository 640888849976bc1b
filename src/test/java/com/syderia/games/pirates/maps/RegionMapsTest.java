/*
 * Loads every region's map from the catalog without drawing it, flood-fills from the top-left tile
 * over every tile lower than land, and checks that each citizen placed on the map stands on a
 * reached tile and belongs to a dock or land whose sector is that region. It then checks that
 * every dock and land the catalogs list was placed on some map.
 */
package com.syderia.games.pirates.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CitizenCatalog;
import com.syderia.games.pirates.catalog.PirateTileSetCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.model.block.Event;
import com.syderia.games.storyteller.viewmodel.RegionViewModel;
import com.syderia.tiled.TiledObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RegionMapsTest {

	/**
	 * Every dock and land the catalogs place in a region stands on that region's map, on water a
	 * ship sailing in from the map's edge can reach.
	 */
	@Test
	public void everyDockAndLandCanBeReachedFromTheEdge() {
		RegionCatalog regions = new RegionCatalog();
		BlockCatalog blocks = new BlockCatalog();
		HashSet<String> placed = new HashSet<String>();
		// GAME_REGIONS[0] is not loaded; regions are taken from index 1.
		for (int r = 1; r < regions.GAME_REGIONS.length; r++) {
			// With false no bitmap is drawn; only elevations and citizens are used.
			RegionViewModel map = new RegionViewModel(RuntimeEnvironment.getApplication(),
					regions.GAME_REGIONS[r].mTmx, new ArrayList<BlockModel>(),
					new PirateTileSetCatalog(), false);
			boolean[][] reached = new boolean[60][60];
			ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
			queue.add(new int[] { 0, 0 });
			// The corner is marked reached without its elevation being checked, so the fill starts
			// from it whatever it holds.
			reached[0][0] = true;
			while (!queue.isEmpty()) {
				int[] t = queue.poll();
				// All eight neighbours count, diagonals included; dx = dy = 0 is the tile itself,
				// already reached.
				for (int dy = -1; dy <= 1; dy++) {
					for (int dx = -1; dx <= 1; dx++) {
						int x = t[0] + dx, y = t[1] + dy;
						// GetElevation gives LAND off the map, so -1 or 60 never index the array,
						// which is sized for a 60 by 60 map.
						if (map.GetElevation(x, y) < RegionViewModel.LAND && !reached[y][x]) {
							reached[y][x] = true;
							queue.add(new int[] { x, y });
						}
					}
				}
			}
			for (TiledObject o : map.citizensInZone) {
				// The object's type is the citizen's index into WORLD_CITIZENS as a decimal
				// string; its first block's event is a dock or a land.
				Event event = blocks.getBlockModel(CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(o.type)].BlockId1).mEvent;
				// Any event that is not a DockEvent is looked up in the land catalog.
				int sector = event instanceof DockEvent ? SectorDockCatalog.GAME_REGIONS[event.Id].SectorId
						: SectorLandCatalog.GAME_REGIONS[event.Id].SectorId;
				assertEquals("region " + r + " citizen " + o.type, r, sector);
				assertTrue("region " + r + " citizen " + o.type, reached[o.y][o.x]);
				// The key joins class name and id, as in "DockEvent" plus the id, so a dock and a
				// land with the same id stay apart.
				placed.add(event.getClass().getSimpleName() + event.Id);
			}
		}
		for (SectorDockModel dock : SectorDockCatalog.GAME_REGIONS) {
			// null entries in the catalog are skipped; every other dock must have been placed.
			assertTrue(dock == null || placed.contains("DockEvent" + dock.Id));
		}
		for (SectorLandModel land : SectorLandCatalog.GAME_REGIONS) {
			assertTrue(land == null || placed.contains("LandEvent" + land.Id));
		}
	}
}
