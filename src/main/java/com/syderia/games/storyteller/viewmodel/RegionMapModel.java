package com.syderia.games.storyteller.viewmodel;

import android.content.Context;
import android.graphics.Rect;
import android.util.Xml;

import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.tiled.TiledObject;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * A region's Tiled map (res/raw, TMX with CSV tile data): the tile ids, the citizens (objects of
 * the "citizens" group, type = CitizenCatalog index) and the zones (objects of the "zones" group,
 * type = zone id). Object positions are turned from pixels into tiles.
 */
public class RegionMapModel {

	public int Width = 0;
	public int Height = 0;
	/** Tile ids by row: Tiles[y][x]. */
	public int[][] Tiles = new int[0][0];
	public ArrayList<TiledObject> citizensInZone = new ArrayList<TiledObject>();
	/** Zone rectangles in tiles (right and bottom exclusive), parallel to zoneIds. */
	public ArrayList<Rect> zones = new ArrayList<Rect>();
	public ArrayList<Integer> zoneIds = new ArrayList<Integer>();

	public RegionMapModel(Context ctx, int tmxRawRes) {
		InputStream in = ctx.getResources().openRawResource(tmxRawRes);
		try {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, "UTF-8");
			int tileW = 1, tileH = 1;
			String group = "";
			for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
				if (ev != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = p.getName();
				if (tag.equals("map")) {
					Width = Integer.parseInt(p.getAttributeValue(null, "width"));
					Height = Integer.parseInt(p.getAttributeValue(null, "height"));
					tileW = Integer.parseInt(p.getAttributeValue(null, "tilewidth"));
					tileH = Integer.parseInt(p.getAttributeValue(null, "tileheight"));
				} else if (tag.equals("data")) {
					String[] ids = p.nextText().trim().split("\\s*,\\s*");
					Tiles = new int[Height][Width];
					for (int i = 0; i < ids.length && i < Width * Height; i++) {
						Tiles[i / Width][i % Width] = Integer.parseInt(ids[i]);
					}
				} else if (tag.equals("objectgroup")) {
					group = p.getAttributeValue(null, "name");
				} else if (tag.equals("object")) {
					String type = p.getAttributeValue(null, "type");
					int x = (int) Float.parseFloat(p.getAttributeValue(null, "x")) / tileW;
					int y = (int) Float.parseFloat(p.getAttributeValue(null, "y")) / tileH;
					if (group.equals("zones")) {
						int w = (int) Float.parseFloat(p.getAttributeValue(null, "width")) / tileW;
						int h = (int) Float.parseFloat(p.getAttributeValue(null, "height")) / tileH;
						zones.add(new Rect(x, y, x + w, y + h));
						zoneIds.add(Integer.parseInt(type));
					} else if (group.equals("citizens")) {
						TiledObject o = new TiledObject();
						o.type = type;
						o.x = x;
						o.y = y;
						citizensInZone.add(o);
					}
				}
			}
		} catch (Exception e) {
			GameLogger.PerformErrorLog("RegionMapModel: cannot read map " + tmxRawRes, e);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The first citizen standing on the tile, or null.
	 */
	public TiledObject citizenAt(int x, int y) {
		for (TiledObject o : citizensInZone) {
			if (o.x == x && o.y == y) {
				return o;
			}
		}
		return null;
	}

	/**
	 * Whether the tile lies in a zone with this id.
	 */
	public boolean inZone(int zoneId, int x, int y) {
		for (int i = 0; i < zones.size(); i++) {
			if (zoneIds.get(i) == zoneId && zones.get(i).contains(x, y)) {
				return true;
			}
		}
		return false;
	}
}
