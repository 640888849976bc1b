package com.syderia.games.storyteller.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syderia.games.pirates.catalog.PirateTileSetCatalog;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.util.STImageManager;
import com.syderia.games.storyteller.db.IGameDB;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.viewmodel.RegionViewModel;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Draws the current region (one colour per tile kind), its citizens and the ship, and sails the
 * ship: a tap plots a course around the land to the tapped tile, and the ship then takes one
 * tile per step, each step a turn run by the host. A course that ends on the map's edge leaves
 * the region on the last step.
 */
public class RegionSurfaceViewBase extends View {

	/**
	 * What the view needs from the activity that hosts it.
	 */
	public interface RegionHost {
		/** Re-reads the region's zone blocks and hands them to the view. */
		void refreshRegionZoneBlocks();

		/** Runs a block whose event the view does not show itself. */
		void executeBlockActivity(int blockId);

		void startActivityForResult(Intent intent, int requestCode);

		/** One turn of sailing onto the tile. False stops the course. */
		boolean sailShip(int tileX, int tileY, int facing);

		/** One turn of sailing off the map's edge (Codes.Region_to_Region_Nav_Directions). */
		void leaveRegion(int direction);
	}

	/** Milliseconds between two steps of a course. */
	public static final int SAIL_DELAY = 150;

	protected Context ctx;
	protected RegionHost act;
	protected GameModel mGame;
	protected IGameDB mDbGameAdapterBase;
	protected RegionModel mRegion;
	protected STImageManager mImageManager;
	protected RegionViewModel mRegionViewModel;
	protected Bitmap mShipBitmap;

	protected final LinkedList<int[]> mCourse = new LinkedList<int[]>();
	protected int mExitDirection = Codes.Region_to_Region_Nav_Directions.NONE;

	protected float mTile = 1f;
	protected float mOffsetX = 0f;
	protected float mOffsetY = 0f;
	protected final Paint mPaint = new Paint();

	private final Runnable mSailRunner = new Runnable() {
		public void run() {
			sailStep();
		}
	};

	public RegionSurfaceViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ctx = context;
	}

	public RegionSurfaceViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}

	public RegionSurfaceViewBase(Context context) {
		super(context);
		ctx = context;
	}

	/**
	 * Shows a region. The game's TileX/TileY is where the ship is drawn and where a course starts.
	 */
	public void loadRegion(RegionHost host, GameModel game, IGameDB db, RegionModel region,
			STImageManager imageManager) {
		stopSailing();
		act = host;
		mGame = game;
		mDbGameAdapterBase = db;
		mImageManager = imageManager;
		if (mRegion == null || mRegion.mId != region.mId) {
			mRegionViewModel = new RegionViewModel(ctx, region.mTmx, new ArrayList<BlockModel>(),
					new PirateTileSetCatalog(), true);
		}
		mRegion = region;
		invalidate();
	}

	public RegionViewModel getRegionViewModel() {
		return mRegionViewModel;
	}

	public void setZoneBlocks(ArrayList<BlockModel> blocks) {
		mRegionViewModel.mBlocks = blocks;
	}

	public boolean isSailing() {
		return !mCourse.isEmpty() || mExitDirection != Codes.Region_to_Region_Nav_Directions.NONE;
	}

	public void stopSailing() {
		removeCallbacks(mSailRunner);
		mCourse.clear();
		mExitDirection = Codes.Region_to_Region_Nav_Directions.NONE;
	}

	/**
	 * Plots the shortest course over water to the tile, or to the nearest tile the ship can reach,
	 * and starts sailing it.
	 */
	public void plotCourse(int tileX, int tileY) {
		stopSailing();
		RegionViewModel m = mRegionViewModel;
		int w = m.Width, h = m.Height;
		tileX = Math.max(0, Math.min(w - 1, tileX));
		tileY = Math.max(0, Math.min(h - 1, tileY));
		int start = mGame.TileY * w + mGame.TileX;
		int[] prev = new int[w * h];
		java.util.Arrays.fill(prev, -2);
		prev[start] = -1;
		int[] queue = new int[w * h];
		int head = 0, tail = 0, best = start;
		queue[tail++] = start;
		while (head < tail) {
			int cur = queue[head++];
			if (dist(cur % w, cur / w, tileX, tileY) < dist(best % w, best / w, tileX, tileY)) {
				best = cur;
			}
			for (int dy = -1; dy <= 1; dy++) {
				for (int dx = -1; dx <= 1; dx++) {
					int nx = cur % w + dx, ny = cur / w + dy;
					if (nx >= 0 && ny >= 0 && nx < w && ny < h && prev[ny * w + nx] == -2
							&& m.GetElevation(nx, ny) < RegionViewModel.LAND) {
						prev[ny * w + nx] = cur;
						queue[tail++] = ny * w + nx;
					}
				}
			}
		}
		for (int t = best; t != start; t = prev[t]) {
			mCourse.addFirst(new int[] { t % w, t / w });
		}
		if (best == tileY * w + tileX) {
			if (tileX == 0 && mRegion.mWest != -1) {
				mExitDirection = Codes.Region_to_Region_Nav_Directions.WEST;
			} else if (tileX == w - 1 && mRegion.mEast != -1) {
				mExitDirection = Codes.Region_to_Region_Nav_Directions.EAST;
			} else if (tileY == 0 && mRegion.mNorth != -1) {
				mExitDirection = Codes.Region_to_Region_Nav_Directions.NORTH;
			} else if (tileY == h - 1 && mRegion.mSouth != -1) {
				mExitDirection = Codes.Region_to_Region_Nav_Directions.SOUTH;
			}
		}
		invalidate();
		if (isSailing()) {
			postDelayed(mSailRunner, SAIL_DELAY);
		}
	}

	private static int dist(int x1, int y1, int x2, int y2) {
		return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
	}

	/**
	 * Codes.FacingDirection of a one-tile step.
	 */
	public static int facingFor(int dx, int dy) {
		if (dy < 0) {
			return dx < 0 ? Codes.FacingDirection.NORTHWEST
					: dx > 0 ? Codes.FacingDirection.NORTHEAST : Codes.FacingDirection.NORTH;
		} else if (dy > 0) {
			return dx < 0 ? Codes.FacingDirection.SOUTHWEST
					: dx > 0 ? Codes.FacingDirection.SOUTHEAST : Codes.FacingDirection.SOUTH;
		}
		return dx < 0 ? Codes.FacingDirection.WEST : Codes.FacingDirection.EAST;
	}

	protected void sailStep() {
		if (!mCourse.isEmpty()) {
			int[] next = mCourse.poll();
			boolean go = act.sailShip(next[0], next[1], facingFor(next[0] - mGame.TileX, next[1] - mGame.TileY));
			invalidate();
			if (!go) {
				stopSailing();
			} else if (isSailing()) {
				postDelayed(mSailRunner, SAIL_DELAY);
			}
		} else if (mExitDirection != Codes.Region_to_Region_Nav_Directions.NONE) {
			int direction = mExitDirection;
			stopSailing();
			act.leaveRegion(direction);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mRegionViewModel == null || mGame == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			fit();
			plotCourse((int) ((event.getX() - mOffsetX) / mTile), (int) ((event.getY() - mOffsetY) / mTile));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mRegionViewModel == null || mGame == null || mRegionViewModel.MapBitmap == null) {
			return;
		}
		RegionViewModel m = mRegionViewModel;
		fit();
		mPaint.reset();
		mPaint.setFilterBitmap(false);
		canvas.drawBitmap(m.MapBitmap, null,
				new RectF(mOffsetX, mOffsetY, mOffsetX + mTile * m.Width, mOffsetY + mTile * m.Height), mPaint);

		drawCitizens(canvas);

		mPaint.setColor(0xFFFFFFFF);
		for (int[] t : mCourse) {
			canvas.drawCircle(tileCentreX(t[0]), tileCentreY(t[1]), mTile / 5f, mPaint);
		}

		float cx = tileCentreX(mGame.TileX), cy = tileCentreY(mGame.TileY);
		if (mShipBitmap != null) {
			canvas.drawBitmap(mShipBitmap, null, new RectF(cx - mTile, cy - mTile, cx + mTile, cy + mTile), mPaint);
		} else {
			mPaint.setColor(0xFF5A2D0C);
			canvas.drawCircle(cx, cy, mTile * 0.8f, mPaint);
		}
	}

	/**
	 * The map fills the view's shorter side, centred.
	 */
	private void fit() {
		RegionViewModel m = mRegionViewModel;
		mTile = Math.min(getWidth() / (float) m.Width, getHeight() / (float) m.Height);
		mOffsetX = (getWidth() - mTile * m.Width) / 2f;
		mOffsetY = (getHeight() - mTile * m.Height) / 2f;
	}

	/**
	 * Draws a small mark on each citizen's tile; subclasses draw their own.
	 */
	protected void drawCitizens(Canvas canvas) {
		mPaint.setColor(0xFFFFD700);
		for (com.syderia.tiled.TiledObject o : mRegionViewModel.citizensInZone) {
			canvas.drawRect(tileRect(o.x, o.y), mPaint);
		}
	}

	protected float tileCentreX(int tileX) {
		return mOffsetX + (tileX + 0.5f) * mTile;
	}

	protected float tileCentreY(int tileY) {
		return mOffsetY + (tileY + 0.5f) * mTile;
	}

	protected RectF tileRect(int tileX, int tileY) {
		return new RectF(mOffsetX + tileX * mTile, mOffsetY + tileY * mTile, mOffsetX + (tileX + 1) * mTile,
				mOffsetY + (tileY + 1) * mTile);
	}
}
