package com.syderia.games.pirates.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Decodes drawable resources once and keeps the bitmaps by resource id until they are recycled.
 */
public class STImageManager {

	private final HashMap<Integer, Bitmap> mBitmaps = new HashMap<Integer, Bitmap>();

	public STImageManager() { }

	/**
	 * A recycled bitmap is decoded again on the next request.
	 */
	public Bitmap getBitmap(Context ctx, int resId) {
		Bitmap b = mBitmaps.get(resId);
		if (b == null || b.isRecycled()) {
			b = BitmapFactory.decodeResource(ctx.getResources(), resId);
			mBitmaps.put(resId, b);
		}
		return b;
	}

	/**
	 * A new drawable each call, so several views may show the same bitmap.
	 */
	public Drawable getDrawable(Context ctx, int resId) {
		return new BitmapDrawable(ctx.getResources(), getBitmap(ctx, resId));
	}

	/**
	 * The caller first takes the bitmap off every view that shows it.
	 */
	public void recycleBitmap(int resId) {
		Bitmap b = mBitmaps.remove(resId);
		if (b != null) {
			b.recycle();
		}
	}

	public void recycleBitmaps() {
		for (Bitmap b : mBitmaps.values()) {
			if (b != null) {
				b.recycle();
			}
		}
		mBitmaps.clear();
	}

}
