package com.syderia.games.pirates.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.BaseActivity;
import com.syderia.games.pirates.catalog.CinemaDialogCatalog;
import com.syderia.games.storyteller.model.CinemaDialogModel;

import java.util.ArrayList;

/**
 * Plays the slides of one CinemaDialogCatalog group ("cinkey") in order, optionally from the
 * position "cinstart". A tap goes on; after the last slide, or on Back, it returns RESULT_OK.
 */
public class CinemaPlayer extends BaseActivity {
	private CinemaDialogCatalog mCinemaCatalog;
	private ArrayList<Integer> mSlides;
	private int mPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_player);

		mCinemaCatalog = new CinemaDialogCatalog();
		mCinemaCatalog.indexDialogs();
		mSlides = mCinemaCatalog.IDX_GROUP.get(getIntent().getIntExtra("cinkey", 1));
		mPosition = getIntent().getIntExtra("cinstart", 0);

		populateData();
	}

	protected void populateData() {
		if (mSlides == null || mPosition >= mSlides.size()) {
			saveAndFinishResult_OK();
			return;
		}
		CinemaDialogModel slide = mCinemaCatalog.CINEMA_DIALOGS[mSlides.get(mPosition)];
		((TextView) findViewById(R.id.cinema_title)).setText(slide.title);
		((TextView) findViewById(R.id.cinema_text)).setText(slide.textRes);
		((ImageView) findViewById(R.id.cinema_image)).setImageBitmap(mImageManager.getBitmap(this, slide.imageRes));
	}

	public void cinema_next(View v) {
		mPosition++;
		populateData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips the rest of the slides
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			saveAndFinishResult_OK();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
