/*
 * Builds the rumors screen for the current character in up to three sections: dock rumors,
 * sea-sector rumors and land rumors. Each section comes from its own database cursor and gets a
 * header only when that cursor has at least one row. Before any cursor is read, the citizens
 * placed on the current region's map are scanned to link dock and land event ids to tile
 * positions. Those positions supply in-region distances and the plot-button targets. Each rumor
 * becomes a vertical block holding a header row (flag, location label, optional plot button), a
 * description row and a blank spacer.
 */
package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.catalog.CitizenCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.RumorDockModel;
import com.syderia.games.pirates.models.RumorLandModel;
import com.syderia.games.pirates.models.RumorSectorModel;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.storyteller.model.CitizenModel;
import com.syderia.games.storyteller.model.CoordModel;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.viewmodel.RegionMapModel;
import com.syderia.tiled.TiledObject;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * Reads inherited state (mRegionModel, mGame, mBlocks, mDbGameAdapter, mCharacterModel, rCat,
 * slCat, mImageManager), and every one of these must be usable by the time populateData runs from
 * onCreate.
 */
public class StatusMenuRumors extends GameActivity {

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before populateData, which looks up menu_cancel and
		// status_display_rumors_table in this layout.
		setContentView(R.layout.status_display_rumors);
		
		populateData();

	}
	
	@Override
    protected void onDestroy() {
         
		// Detaches every block that populateData added to the container before the activity is
		// torn down.
		LinearLayout linLay = (LinearLayout)findViewById(R.id.status_display_rumors_table);
		linLay.removeAllViews();
	   
		super.onDestroy();
	    
	}	
	
	private void populateData(){
		
		
		// Cancel closes the screen and sets the inherited KeepMusicOn flag.
		Button btnCancel = (Button) findViewById(R.id.menu_cancel);
        // Listen for button clicks
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            	KeepMusicOn = true;
            }
        });
        
		// Find dock and land locations
     	final HashMap<Integer,CoordModel> dockLocations = new HashMap<Integer,CoordModel>();
     	final HashMap<Integer,CoordModel> landLocations = new HashMap<Integer,CoordModel>();
     	RegionMapModel rMapModel = new RegionMapModel(this, mRegionModel.mTmx);
     	CitizenModel cm;
       	for(TiledObject i : rMapModel.citizensInZone){
       		// The tiled object's type string is parsed as an index into WORLD_CITIZENS; a
       		// non-numeric type throws NumberFormatException.
       		cm = CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(i.type)];
       		GameLogger.PerformLog(i.type + " results in ...");
       		GameLogger.PerformLog("event ID: " + mBlocks.getBlockModel(cm.BlockId1).mEvent.Id);
       		// Only the event of the citizen's BlockId1 block decides the map; events that are
       		// neither DockEvent nor LandEvent are not recorded.
       		if (mBlocks.getBlockModel(cm.BlockId1).mEvent instanceof DockEvent) {
       			dockLocations.put(mBlocks.getBlockModel(cm.BlockId1).mEvent.Id, new CoordModel(i.x, i.y));
       		} else if (mBlocks.getBlockModel(cm.BlockId1).mEvent instanceof LandEvent) {
       			landLocations.put(mBlocks.getBlockModel(cm.BlockId1).mEvent.Id, new CoordModel(i.x, i.y));
       		}
       	}
       
		LinearLayout linLay = (LinearLayout)findViewById(R.id.status_display_rumors_table);
		// Known dock rumors for this character; the section header is added only if moveToFirst
		// finds a row.
		Cursor c = mDbGameAdapter.fetchEvents_Known_Dock(mCharacterModel.Id, 1);
		if (c.moveToFirst()) {
			
			TextView trxvt = new TextView(this);
			trxvt.setText(R.string.urban_zone_rumors);
			trxvt.setTextAppearance(this, R.style.HeaderFont);
			trxvt.setPadding(3, 10, 25, 15); 
			linLay.addView(trxvt);

			
			// Each pass wraps the current cursor row in a RumorDockModel and then adds one block
			// to the container.
			while (!c.isAfterLast()) {
				final RumorDockModel m = new RumorDockModel(c);
				
				
				LinearLayout llv = new LinearLayout(this);
				llv.setOrientation(LinearLayout.VERTICAL);

				
				LinearLayout llh0 = new LinearLayout(this);
				llh0.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout llh1 = new LinearLayout(this);
				llh1.setOrientation(LinearLayout.HORIZONTAL);
				
				
				// layoutParams2 stretches the header row across the full width; layoutParams wraps
				// both the description row and the whole block.
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				
				
				TextView labelTV = new TextView(this);
				labelTV.setText(R.string.rumors_in);
				labelTV.setPadding(6, 15, 6, 0);
				
				TextView labelTV2 = new TextView(this);
				String value = MessageFormat.format(getString(R.string.rumor_desc), Common.CalculateCurrentDisplayDate(m.TurnStarted), m.GenerateDescription());
				// For a rumor in the player's region, the distance is measured from the player's
				// tile to the dock position found in dockLocations. For a rumor elsewhere,
				// distanceWithRegions uses both sectors' SectorX/SectorY and the fixed tile (30,
				// 30) as the far end. The cast drops the fraction, so 7.9 is shown as 7.
				if (m.SectorId == mGame.RegionId) {
					CoordModel coordModel = dockLocations.get(m.DockId);
					int distance = (int) Common.distance(new CoordModel(mGame.TileX, mGame.TileY), coordModel);
					value += "\n\n";
					value += String.format(getString(R.string.navigate_rumor), distance);
					labelTV2.setText(value);
				} else {
					CoordModel c1 = new CoordModel(mGame.TileX, mGame.TileY);
					CoordModel c2 = new CoordModel(30, 30);
					int distance = (int) Common.distanceWithRegions(rCat.REGION_METADATA[(int)m.SectorId].SectorX, rCat.REGION_METADATA[(int)m.SectorId].SectorY, rCat.REGION_METADATA[mGame.RegionId].SectorX, rCat.REGION_METADATA[mGame.RegionId].SectorY, c1, c2);
					value += "\n\n";
					value += String.format(getString(R.string.navigate_rumor), distance);
					labelTV2.setText(value);
				}
				Button destination = new Button(this);
				// The plot button is wired here, and added at the end of the header row, only when
				// the rumor's sector matches mRegionModel.mId.
				if (m.SectorId == mRegionModel.mId) {

                        destination.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                CoordModel coordModel = dockLocations.get(m.DockId);
                                // A click only stores the dock's tile in the Cache destination
                                // fields; the screen stays open.
                                Cache.DestinationX = coordModel.X;
                                Cache.DestinationY = coordModel.Y;
                            }
                        });
                        destination.setText(getString(R.string.plot));
				}

				TextView labelTV3 = new TextView(this);
				// The label reads "dock name in region name [SectorX, SectorY]", using the sector
				// stored on the dock catalog entry rather than the rumor's SectorId.
				labelTV3.setText(SectorDockCatalog.GAME_REGIONS[m.DockId].DisplayName + " in " + 
					getString(rCat.GAME_REGIONS[SectorDockCatalog.GAME_REGIONS[m.DockId].SectorId].mNameRes) + 
					" [" + rCat.REGION_METADATA[SectorDockCatalog.GAME_REGIONS[m.DockId].SectorId].SectorX + ", " + 
					rCat.REGION_METADATA[SectorDockCatalog.GAME_REGIONS[m.DockId].SectorId].SectorY + "]");
				// A weight of 1 lets the label take up the width left over in the header row, so
				// the plot button sits at the right end.
				labelTV3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
				labelTV3.setPadding(6, 15, 6, 0);
				
				ImageView img = new ImageView(this);
				// The flag is chosen from the dock's EmpireId.
				img.setImageBitmap(mImageManager.getBitmap(this,
						Common.IconHelper.GetFlagIcon(SectorDockCatalog.GAME_REGIONS[m.DockId].EmpireId, getResources())));

				llh0.addView(img);
				llh0.addView(labelTV3);
				llh1.addView(labelTV2);
				if (m.SectorId == mRegionModel.mId) {
					llh0.addView(destination);
				}

				// Add Views
				llv.addView(llh0, layoutParams2);
				llv.addView(llh1, layoutParams);

				
				
				linLay.addView(llv, layoutParams);
				
				// The blank TextView acts as vertical spacing between rumor blocks.
				TextView spc = new TextView(this);
				spc.setText(" ");
				linLay.addView(spc);
								
				c.moveToNext();
			}
		}
		
		c.close();
		
		// Known sea-sector rumors, shown under their own header only when at least one row exists.
		Cursor c2 = mDbGameAdapter.fetchEvents_Known_Sector(mCharacterModel.Id, 1);
		if (c2.moveToFirst()) {
			
			TextView trxvt = new TextView(this);
			trxvt.setText(R.string.deep_space_rumors);
			trxvt.setTextAppearance(this, R.style.HeaderFont);
			trxvt.setPadding(3, 10, 25, 15); 
			linLay.addView(trxvt);

			
			while (!c2.isAfterLast()) {
				final RumorSectorModel m = new RumorSectorModel(c2);
				LinearLayout llv = new LinearLayout(this);
				llv.setOrientation(LinearLayout.VERTICAL);

				
				LinearLayout llh0 = new LinearLayout(this);
				llh0.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout llh1 = new LinearLayout(this);
				llh1.setOrientation(LinearLayout.HORIZONTAL);
				
				
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				// The display name is built here as "region name [SectorX, SectorY]" and then
				// reused as the header label.
				m.mSectorName = getString(rCat.GAME_REGIONS[m.SectorId].mNameRes) + " [" + rCat.REGION_METADATA[m.SectorId].SectorX + ", " + rCat.REGION_METADATA[m.SectorId].SectorY + "]";
				
				TextView labelTV2 = new TextView(this);
				String value = MessageFormat.format(getString(R.string.rumor_desc_sea), Common.CalculateCurrentDisplayDate(m.TurnStarted), m.GenerateDescription(mDbGameAdapter));
				// Inside the player's region no number is shown, only the navigate_rumor_close
				// text. In another region, the far end of the distance is the rumor's own X/Y tile
				// rather than the fixed (30, 30) used by the other sections.
				if (m.SectorId == mGame.RegionId) {
					value += "\n\n";

					value += String.format(getString(R.string.navigate_rumor_close));
					labelTV2.setText(value);
				} else {
					CoordModel c1 = new CoordModel(mGame.TileX, mGame.TileY);
					CoordModel c3 = new CoordModel(m.X, m.Y);
					
					int distance = (int) Common.distanceWithRegions(rCat.REGION_METADATA[m.SectorId].SectorX, rCat.REGION_METADATA[m.SectorId].SectorY, rCat.REGION_METADATA[mGame.RegionId].SectorX, rCat.REGION_METADATA[mGame.RegionId].SectorY, c1, c3);
					value += "\n\n";
					value += String.format(getString(R.string.navigate_rumor), distance);
					labelTV2.setText(value);
				}

				
				TextView labelTV3 = new TextView(this);
				labelTV3.setText(m.mSectorName);
				labelTV3.setPadding(6, 15, 6, 0);
				// A weight of 2 makes the label fill the width left beside the flag; this row has
				// no plot button.
				labelTV3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F));
				
				ImageView img = new ImageView(this);
				// The flag comes from the rumor sector's mZone.
				img.setImageBitmap(mImageManager.getBitmap(this,
						Common.IconHelper.GetFlagIcon(rCat.GAME_REGIONS[m.SectorId].mZone, getResources())));
						
				llh0.addView(img);
				llh0.addView(labelTV3);	
				llh1.addView(labelTV2);

				// Add Views
				llv.addView(llh0, layoutParams2);
				llv.addView(llh1, layoutParams);
				
				
				
				linLay.addView(llv, layoutParams);
				
				
				TextView spc = new TextView(this);
				spc.setText(" ");
				linLay.addView(spc);
								
				c.moveToNext();
				c2.moveToNext();
			}
			
		}
		c2.close();
		
		
		// Known land rumors; positions come from landLocations and are keyed by LandId.
		Cursor c3 = mDbGameAdapter.fetchEvents_Known_Land(mCharacterModel.Id, 1);
		if (c3.moveToFirst()) {
			
			TextView trxvt = new TextView(this);
			trxvt.setText(R.string.wilderness_rumors);
			trxvt.setTextAppearance(this, R.style.HeaderFont);
			trxvt.setPadding(3, 10, 25, 15); 
			linLay.addView(trxvt);

			
			while (!c3.isAfterLast()) {
				final RumorLandModel m = new RumorLandModel(c3);
				
				
				
				LinearLayout llv = new LinearLayout(this);
				llv.setOrientation(LinearLayout.VERTICAL);

				
				LinearLayout llh0 = new LinearLayout(this);
				llh0.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout llh1 = new LinearLayout(this);
				llh1.setOrientation(LinearLayout.HORIZONTAL);
				
				
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				
				
				TextView labelTV2 = new TextView(this);
				// The land description is generated with the slCat catalog.
				String value = MessageFormat.format(getString(R.string.rumor_desc), Common.CalculateCurrentDisplayDate(m.TurnStarted), m.GenerateDescription(slCat));
				if (m.SectorId == mGame.RegionId) {
					CoordModel coordModel = landLocations.get(m.LandId);
					int distance = (int) Common.distance(new CoordModel(mGame.TileX, mGame.TileY), coordModel);
					value += "\n\n";
					value += String.format(getString(R.string.navigate_rumor), distance);
					labelTV2.setText(value);
				} else {
					CoordModel c1 = new CoordModel(mGame.TileX, mGame.TileY);
					CoordModel c4 = new CoordModel(30, 30);
					// As with docks, when the land lies in another region the distance between
					// regions ends at the fixed tile (30, 30).
					int distance = (int) Common.distanceWithRegions(rCat.REGION_METADATA[(int)m.SectorId].SectorX, rCat.REGION_METADATA[(int)m.SectorId].SectorY, rCat.REGION_METADATA[mGame.RegionId].SectorX, rCat.REGION_METADATA[mGame.RegionId].SectorY, c1, c4);
					value += "\n\n";
					value += String.format(getString(R.string.navigate_rumor), distance);
					labelTV2.setText(value);
				}
				
				Button destination = new Button(this);
				// The plot button is only wired and added when the land's sector equals
				// mRegionModel.mId; a click copies the land's tile into the Cache destination
				// fields.
				if (m.SectorId == mRegionModel.mId) {

                        destination.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                CoordModel coordModel = landLocations.get(m.LandId);
                                Cache.DestinationX = coordModel.X;
                                Cache.DestinationY = coordModel.Y;
                            }
                        });
                        destination.setText(getString(R.string.plot));
				}
							
				
				TextView labelTV3 = new TextView(this);
				// The label is taken from the land catalog entry and its own SectorId, in the same
				// "name in region [x, y]" form used for docks.
				labelTV3.setText(SectorLandCatalog.GAME_REGIONS[m.LandId].DisplayName + " in " + 
					getString(rCat.GAME_REGIONS[SectorLandCatalog.GAME_REGIONS[m.LandId].SectorId].mNameRes) + 
					" [" + rCat.REGION_METADATA[SectorLandCatalog.GAME_REGIONS[m.LandId].SectorId].SectorX + ", " + 
					rCat.REGION_METADATA[SectorLandCatalog.GAME_REGIONS[m.LandId].SectorId].SectorY + "]");
				labelTV3.setPadding(6, 15, 6, 0);
				labelTV3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
				
				ImageView img = new ImageView(this);
				img.setImageBitmap(mImageManager.getBitmap(this,
						Common.IconHelper.GetFlagIcon(mRegionModel.mZone, getResources())));
				
				
				llh0.addView(img);
				llh0.addView(labelTV3);	
				llh1.addView(labelTV2);
				if (m.SectorId == mRegionModel.mId) {
					llh0.addView(destination);
				}

				// Add Views
				llv.addView(llh0, layoutParams2);
				llv.addView(llh1, layoutParams);
				
				
				
				linLay.addView(llv, layoutParams);
				
				
				TextView spc = new TextView(this);
				spc.setText(" ");
				linLay.addView(spc);
				
				
								
				c.moveToNext();
				c3.moveToNext();
			}
			
		}
		// Each of the three cursors is closed once its section has been built.
		c3.close();
					
	}

	
	
	
	
	
}
