/*
 * Shows a thumbnail of one sea region and lists the ports, land sites and deep-sea contracts it
 * holds, with four arrow buttons for stepping to neighbouring regions. onCreate binds the views,
 * picks a pixels-per-tile scale from the screen density, shows the game's current region, and
 * switches to the region in the "regionid" extra if one above zero was passed. setRegion rebuilds
 * the whole screen each time: it reads the character's contracts from the database and the citizen
 * objects from the region's tiled map, then adds one tappable row per dock, land sector or
 * deep-sea contract. Tapping a row once moves a marker to its tile. Tapping the same row again
 * while the character's own region is shown returns NAVI_REQUIRED with that tile's coordinates and
 * closes the screen.
 */
package com.syderia.games.pirates.maps;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CitizenCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.MessageModel;
import com.syderia.games.pirates.models.RegionMetadataModel;
import com.syderia.games.pirates.models.SectorDockModel;
import com.syderia.games.pirates.models.SectorLandModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.pirates.util.Toaster;
import com.syderia.games.storyteller.model.CitizenModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.viewmodel.RegionMapModel;
import com.syderia.tiled.TiledObject;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionMiniMap extends GameActivity {

	/**
	 * Region now on screen; it is null until the first setRegion, and the arrow and row listeners
	 * read it at click time.
	 */
	private RegionModel current;
	private RegionMetadataModel currentMeta;
	
	private ImageButton north, south, east, west;
	private TextView regionTitle;
	private ImageView minimapImage;
	private ImageView mapMarker,mapMarker2;
	private LayoutInflater lif;
	
	private LinearLayout container;
	private FrameLayout mapLayout;
	
	/**
	 * Id of the last row tapped; a second tap on a row with the same id starts navigation instead
	 * of moving the marker again. Starts at 0.
	 */
	int previousCitizen;
	
	/**
	 * Thumbnail pixels per map tile, used to place both markers; the default of 4 stays when the
	 * density matches no case below.
	 */
	private float pxindp = 4F;
	private CitizenCatalog cCat = new CitizenCatalog();
	BlockCatalog cBlock = new BlockCatalog();
	SectorDockCatalog cShop = new SectorDockCatalog();
	
	/**
	 * Dock sector ids and land sector ids that have a contract in the shown region; they decide
	 * which rows get an asterisk and bold text.
	 */
	private ArrayList<Integer> jobsList = new ArrayList<Integer>();
	private ArrayList<Integer> jobsListLand = new ArrayList<Integer>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.diag_minimap);
		
		connectGame();
		
		Bundle extras = getIntent().getExtras();
		// -1 means no region was requested; only ids above zero replace the current region.
		int regionId = -1;
		if (extras != null) {
			regionId = extras.getInt("regionid", -1);
		} 
		
		lif = getLayoutInflater();
		
		minimapImage = (ImageView) findViewById(R.id.image_minimap);
		mapMarker = (ImageView) findViewById(R.id.image_mapmarker);
		mapMarker2 = (ImageView) findViewById(R.id.image_mapmarker2);
		regionTitle = (TextView) findViewById(R.id.region_title);
		container = (LinearLayout) findViewById(R.id.container1);
		mapLayout = (FrameLayout) findViewById(R.id.mapLayout);
		
		// Must run before populateData, because setRegion sets the arrow buttons' visibility.
		bindButtons();
		
		// Find out Density in order to adjust map marker placement
		switch (this.getResources().getDisplayMetrics().densityDpi) {
		// Each factor is densityDpi divided by 60, e.g. medium 160/60 = 2.67 and xhigh 320/60 =
		// 5.33, so a tile maps to the same physical spot at every density.
		case DisplayMetrics.DENSITY_LOW:
			pxindp = 2F;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			pxindp = 2.66666F;
			break;
		case DisplayMetrics.DENSITY_TV:
			pxindp = 3.55F;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			pxindp = 4F;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			pxindp = 5.33333F;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			pxindp = 8F;
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			pxindp = 10.66666F;
			break;
		default:
			break;
		}
		
		
		// The current region is always loaded first; a requested region then replaces it through a
		// second full setRegion.
		populateData();
		
		if ( regionId > 0 ){
			setRegion(regionId);
		}
	}
	
	private void populateData(){
		setRegion(mGame.RegionId);		
	}
	
	private void bindButtons() {
		north = (ImageButton) findViewById(R.id.north);
		south = (ImageButton) findViewById(R.id.south);
		east = (ImageButton) findViewById(R.id.east);
		west = (ImageButton) findViewById(R.id.west);
		
		north.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// -1 marks a missing neighbour, and setRegion also hides the button in that case.
				if (current.mNorth != -1)  setRegion(current.mNorth);
			}
			
		});
		
		east.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (current.mEast != -1) setRegion(current.mEast);
			}
	        
	    });
		
		south.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (current.mSouth != -1) setRegion(current.mSouth);
				
			}
	        
	    });
		
		west.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (current.mWest != -1) setRegion(current.mWest);
			}
	        
	    });
	}
	
	
	/**
	 * Rebuilds the screen for the region at this catalog index. The index goes straight into both
	 * catalog arrays, so it must be in range. Arrow, row and marker state all come from what this
	 * method sets.
	 */
	private void setRegion(int region) {
		
		container.removeAllViews();
		
		// Clears the red outline and frees the previous thumbnail before the new region's bitmap
		// is loaded.
		mapLayout.setBackgroundDrawable(null);
		
		if(current != null){
			minimapImage.setImageBitmap(null);
			mImageManager.recycleBitmap(current.mThumbRes);
		}
		
		// Requests a garbage collection only when the new index is a multiple of 3.
		if(region % 3 ==0)
			System.gc();
		
		current = rCat.GAME_REGIONS[region];
		currentMeta = rCat.REGION_METADATA[region];
		
		jobsList.clear();
		
		// The loop reads rows from the cursor's current position without calling moveToFirst. A
		// dock contract goes to jobsList, else a land contract to jobsListLand, else one with both
		// tile coordinates above zero gets its own row right away.
		Cursor jobs = mDbGameAdapter.fetchCharacterContracts(mCharacterModel.Id,current.mId);
		while(!jobs.isAfterLast()){
			ContractModel mJob = new ContractModel(jobs);
			
			if (mJob.SectorDockId > 0 && !jobsList.contains(mJob.SectorDockId))
				jobsList.add(mJob.SectorDockId);
			else if (mJob.SectorLandId > 0 && !jobsListLand.contains(mJob.SectorLandId))
				jobsListLand.add(mJob.SectorLandId);
			else if (mJob.SectorTileX > 0 && mJob.SectorTileY > 0){
				// Deep-sea contracts have no sector, so the row uses a fixed label and flag, and
				// tapping it targets the contract's own tile.
				LinearLayout ll = (LinearLayout) lif.inflate(R.layout.widget_map_minimap_citizen, null);
				TextView choiceText = (TextView)ll.findViewById(R.id.txt_choice);
				choiceText.setText("Deep Sea Commission");
				
				container.addView(ll);

				ImageButton imageButton = (ImageButton)ll.findViewById(R.id.choice_img_button);
				imageButton.setImageBitmap(mStImageManager.getBitmap(RegionMiniMap.this, R.drawable.map_deep_flag));

				imageButton.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						// A second tap sails only if the shown region is the character's own; in
						// other regions every tap just moves the marker.
						if(previousCitizen == mJob.Id && current.mId == mGame.RegionId) {
							Bundle bundle = new Bundle();
							bundle.putInt(Codes.Extras.KEY_X, mJob.SectorTileX);
							bundle.putInt(Codes.Extras.KEY_Y, mJob.SectorTileY);

							Intent mIntent = new Intent();
							mIntent.putExtras(bundle);
							setResult(Codes.Result.NAVI_REQUIRED, mIntent);
							finish();
							KeepMusicOn = true;
						}
						else{
							previousCitizen = (int)mJob.Id;
							mapMarker.setVisibility(View.VISIBLE);
							// Top-left padding places the marker; for tile (10, 20) at 4 px per
							// tile it becomes (24, 64), which is 16 px up and left of the tile
							// point.
							mapMarker.setPadding(
									(int)((mJob.SectorTileX*pxindp) - 16), 
									(int)((mJob.SectorTileY*pxindp) - 16), 0, 0);
							if(current.mId == mGame.RegionId)
								Toaster.showBasicToast(RegionMiniMap.this, "Tap to Sail", mPrefs);
						}
					}
				});
			}
				
			jobs.moveToNext();
		}
		jobs.close();
		
		minimapImage.setImageBitmap(mImageManager.getBitmap(this,current.mThumbRes));
		
		RegionMapModel rmm = new RegionMapModel(this, current.mTmx);
		
		
		// The second marker shows the player's own tile, so it is visible only in the player's
		// region.
		if(current.mId == mGame.RegionId){
			mapMarker2.setPadding((int)((mGame.TileX*pxindp) - 16),(int)((mGame.TileY*pxindp) - 16), 0, 0);
			mapMarker2.setVisibility(View.VISIBLE);
		} else {
			mapMarker2.setVisibility(View.GONE);
		}
		
		// The selection marker is hidden because no row in the new region has been tapped yet.
		mapMarker.setVisibility(View.GONE);
		
		ArrayList<SectorDockModel> citizenList = new ArrayList<SectorDockModel>();
		HashMap<Integer, SectorLandModel> landList  = new HashMap<Integer, SectorLandModel>();
		ArrayList<SectorLandModel> landListFiltered  = new ArrayList<SectorLandModel>();
		CitizenModel cm;
		
		// Any entry already listed at this point is a deep-sea contract in this region.
		boolean regionHasJob = container.getChildCount() > 0;
		
		// Each map object's type string is a citizen index. The event of that citizen's first
		// block decides whether it links to a dock sector or a land sector; other event types are
		// skipped.
		for(TiledObject i:rmm.citizensInZone){
			cm = CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(i.type)];
			
			GameLogger.PerformLog(i.type + " results in ...");
			GameLogger.PerformLog("event ID: "+cBlock.getBlockModel(cm.BlockId1).mEvent.Id);
			if(cBlock.getBlockModel(cm.BlockId1).mEvent instanceof DockEvent) 
			{
				SectorDockModel shopModel = SectorDockCatalog.GAME_REGIONS[cBlock.getBlockModel(cm.BlockId1).mEvent.Id];
				
				// The link fields are written onto the catalog's own sector object, and the click
				// listeners read them later.
				shopModel.linked_ID = cm.Id;
				shopModel.linked_X = i.x;
				shopModel.linked_Y = i.y;
				citizenList.add(shopModel);
			}else if (cBlock.getBlockModel(cm.BlockId1).mEvent instanceof LandEvent){
				SectorLandModel shopModel = SectorLandCatalog.GAME_REGIONS[cBlock.getBlockModel(cm.BlockId1).mEvent.Id];
				shopModel.linked_ID = cm.Id;
				shopModel.linked_X = i.x;
				shopModel.linked_Y = i.y;
				// Keyed by sector id, so if two map objects resolve to one land sector, the later
				// object's position is kept.
				landList.put(shopModel.Id,shopModel);
			}
		}
		
		for (final SectorDockModel shopModel : citizenList) {
			LinearLayout ll = (LinearLayout) lif.inflate(R.layout.widget_map_minimap_citizen, null);
			TextView choiceText = (TextView)ll.findViewById(R.id.txt_choice);
			// First line is the name, with an asterisk if the dock has a contract; second line is
			// the dock's economy type name.
			choiceText.setText(shopModel.DisplayName + (jobsList.contains(shopModel.Id) ? "*\n" : "\n" )+ 
					MessageModel.EconTypeNames[shopModel.EconType]);
			if (jobsList.contains(shopModel.Id)) {
				choiceText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				regionHasJob = true;
			}
			container.addView(ll);

			ImageButton imageButton = (ImageButton)ll.findViewById(R.id.choice_img_button);
			imageButton.setImageBitmap(mStImageManager.getBitmap(RegionMiniMap.this, Common.IconHelper.GetFlagIcon(shopModel.EmpireId,getResources())));
			
			imageButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					if(previousCitizen == shopModel.linked_ID && current.mId == mGame.RegionId) {
						Bundle bundle = new Bundle();
						bundle.putInt(Codes.Extras.KEY_X, shopModel.linked_X);
						bundle.putInt(Codes.Extras.KEY_Y, shopModel.linked_Y);

						Intent mIntent = new Intent();
						mIntent.putExtras(bundle);
						setResult(Codes.Result.NAVI_REQUIRED, mIntent);
						finish();
						KeepMusicOn = true;
					}
					else{
						previousCitizen = shopModel.linked_ID;
						mapMarker.setVisibility(View.VISIBLE);
						mapMarker.setPadding(
								(int)(shopModel.linked_X*pxindp)-16, 
								(int)(shopModel.linked_Y*pxindp)-16, 0, 0);
						if(current.mId == mGame.RegionId)
							Toaster.showBasicToast(RegionMiniMap.this, "Tap to Sail", mPrefs);
					}
				}
			});
		}
		// A land row appears only if the database lists the sector for this region and the tiled
		// map also links a citizen to it. Rows follow the cursor's order.
		Cursor c = mDbGameAdapter.fetchLandBySectorId(current.mId);
		if (c.moveToFirst()) {
			while (!c.isAfterLast()) {
				SectorLandModel sectorLandModel = new SectorLandModel(c);
				if (landList.containsKey(sectorLandModel.Id))
					landListFiltered.add(landList.get(sectorLandModel.Id));
				c.moveToNext();
			}
		}
		c.close();
		for (final SectorLandModel shopModel : landListFiltered) {
			LinearLayout ll = (LinearLayout) lif.inflate(R.layout.widget_map_minimap_citizen, null);
			TextView choiceText = (TextView)ll.findViewById(R.id.txt_choice);
			choiceText.setText(shopModel.DisplayName +(this.jobsListLand.contains(shopModel.Id) ? "*\n" : "\n" ));
			if (jobsListLand.contains(shopModel.Id)) {
				choiceText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				regionHasJob = true;
			}
			container.addView(ll);

			ImageButton imageButton = (ImageButton)ll.findViewById(R.id.choice_img_button);
			imageButton.setImageBitmap(mStImageManager.getBitmap(RegionMiniMap.this, R.drawable.map_wild_flag));
			
			imageButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					if(previousCitizen == shopModel.linked_ID && current.mId == mGame.RegionId) {
						Bundle bundle = new Bundle();
						bundle.putInt(Codes.Extras.KEY_X, shopModel.linked_X);
						bundle.putInt(Codes.Extras.KEY_Y, shopModel.linked_Y);

						Intent mIntent = new Intent();
						mIntent.putExtras(bundle);
						setResult(Codes.Result.NAVI_REQUIRED, mIntent);
						finish();
						KeepMusicOn = true;
					}
					else{
						previousCitizen = shopModel.linked_ID;
						mapMarker.setVisibility(View.VISIBLE);
						mapMarker.setPadding(
								(int)(shopModel.linked_X*pxindp)-16, 
								(int)(shopModel.linked_Y*pxindp)-16, 0, 0);
						if(current.mId == mGame.RegionId)
							Toaster.showBasicToast(RegionMiniMap.this, "Tap to Sail", mPrefs);
					}
				}
			});
		}

		// Red outline when any deep-sea, dock or land contract was found in this region.
		if(regionHasJob)
			mapLayout.setBackgroundResource(R.drawable.outline_red);

		
		// Title is the region name followed by coordinates computed from the region's sector X and
		// Y.
		regionTitle.setText(getString(current.mNameRes)+ ": "+Common.CalculatePlayerCoordinates(currentMeta.SectorX,currentMeta.SectorY));
		
		// INVISIBLE rather than GONE keeps each arrow's space, so the other arrows stay in place.
		if (current.mNorth != -1) {
			north.setVisibility(View.VISIBLE);
		} else {
			north.setVisibility(View.INVISIBLE);
		}
		
		if (current.mEast != -1) {
			east.setVisibility(View.VISIBLE);
		} else {
			east.setVisibility(View.INVISIBLE);
		}
		
		if (current.mSouth != -1) {
			south.setVisibility(View.VISIBLE);
		} else {
			south.setVisibility(View.INVISIBLE);
		}
		
		if (current.mWest != -1) {
			west.setVisibility(View.VISIBLE);
		} else {
			west.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Closes this screen and opens the world mini map in its place.
	 */
	public void go_worldmap(View v){
		saveAndFinish(v);
		startActivity(new Intent(this,WorldMiniMap.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean rtnVal = true;
		
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			KeepMusicOn = true;
			finish();
		} else {
			rtnVal = super.onKeyDown(keyCode, event);
		}
		return rtnVal;
	}

	/**
	 * Sets KeepMusicOn before finishing, like every other way out of this screen.
	 */
	public void saveAndFinish(View v){
		KeepMusicOn = true;
		finish();
	}

}
