/*
 * Builds an Android screen listing each contract the current character holds, with a description,
 * a void button and, for contracts in the player's current region, a plot button. onCreate loads
 * the layout, computes the rations range string, then populateData walks a database cursor of
 * contracts and adds one vertical block per row. Void buttons all share this activity as listener
 * and carry the contract id plus 1000 as their view id, which onClick decodes to cut reputation,
 * delete the contract and rebuild the list. Plot buttons write a target tile into the shared
 * static Cache.DestinationX/Y.
 */
package com.syderia.games.pirates.status;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.GameActivity;
import com.syderia.games.pirates.catalog.CitizenCatalog;
import com.syderia.games.pirates.catalog.SectorDockCatalog;
import com.syderia.games.pirates.catalog.SectorLandCatalog;
import com.syderia.games.pirates.db.Cache;
import com.syderia.games.pirates.models.Common;
import com.syderia.games.pirates.models.ContractModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.pirates.models.RegionMetadataModel;
import com.syderia.games.pirates.models.Toaster;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.pirates.util.MapUtil;
import com.syderia.games.storyteller.model.CitizenModel;
import com.syderia.games.storyteller.model.CoordModel;
import com.syderia.games.storyteller.model.RegionModel;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.MathUtil;
import com.syderia.games.storyteller.viewmodel.RegionMapModel;
import com.syderia.tiled.TiledObject;

import java.text.MessageFormat;

public class StatusMenuContracts extends GameActivity implements OnClickListener {
	
	private final SectorDockCatalog sdCat = new SectorDockCatalog();
	private final SectorLandCatalog slCat = new SectorLandCatalog();
	/**
	 * Hold_Rations divided by the value from calcRationsFromInitRations, with one decimal (30 and
	 * 4 give "7.5"); String.format uses the default locale, so the separator may be a comma.
	 */
	private String nominalRange;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_display_contracts);
		// Must run before populateData, since every description embeds nominalRange and would
		// otherwise show "null".
		calcRange();
		populateData();
	}

	private void calcRange() {
		float rationsNeeded = calcRationsFromInitRations(mShipModel, mCharacterModel, true);
		nominalRange = String.format("%.1f", (mShipModel.Hold_Rations / rationsNeeded) );
	}
	
	private void populateData()
	{
		((Button)findViewById(R.id.menu_cancel)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				KeepMusicOn = true;
			}
	    });
		
		LinearLayout tl = (LinearLayout)this.findViewById(R.id.status_display_contracts_table);
		// Needed because onClick calls populateData again after deleting a contract; without
		// clearing, every old row would be shown twice.
		tl.removeAllViews();
		Cursor c = mDbGameAdapter.fetchAllCharacterContracts(mCharacterModel.Id);
		// With no contract rows the table stays empty; the cursor is still closed after the if.
		if (c.moveToFirst())
		{
			
			while (c.isAfterLast() == false)
			{
				final ContractModel mContract = new ContractModel(c);
				// SectorId is cast to int and used directly as an index into both region arrays,
				// so it must be within their bounds.
				final RegionModel rm = rCat.GAME_REGIONS[(int) mContract.SectorId];
				final RegionMetadataModel rmm = rCat.REGION_METADATA[(int) mContract.SectorId];
				// The contract's X/Y are replaced with the region's sector position, which the
				// description later prints as player coordinates.
				mContract.X = rmm.SectorX;
				mContract.Y = rmm.SectorY;
				LinearLayout llv = new LinearLayout(this);
				llv.setOrientation(LinearLayout.VERTICAL);
				LinearLayout llh0 = new LinearLayout(this);
				llh0.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout llh1 = new LinearLayout(this);
				llh1.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout llh2 = new LinearLayout(this);
				llh2.setOrientation(LinearLayout.HORIZONTAL);				
				llh0.setGravity(Gravity.CENTER); // Row 0
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams2.weight = 1;
				layoutParams2.gravity = Gravity.RIGHT;
		        layoutParams.setMargins(3, 3, 3, 3);
		        Button abort = new Button(this);
		        // The view id encodes the contract: contract 7 gets id 1007, and onClick subtracts
		        // 1000 to find it again.
		        abort.setId((int) (mContract.Id+1000));
		        abort.setOnClickListener(this);
		        abort.setText(R.string.void_contract);        
		        boolean setDestination = false;
		        Button destination = new Button(this);
		        // Only one branch applies, tested in order: action 4 tile contract, then dock,
		        // then land, each only when the contract is in the player's current region.
		        // Otherwise the destination button is built but never added.
		        if (mContract.ContractAction == 4 && mContract.SectorId == mGame.RegionId) {  
		        	// tile contract
		        	setDestination = true;
		        	destination.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Cache.DestinationX = mContract.SectorTileX;
				        	Cache.DestinationY = mContract.SectorTileY;
						}
		        	});
		        	destination.setText(getString(R.string.plot) + 
		        			Common.CalculatePlayerCoordinates(
		        					mContract.SectorTileX, mContract.SectorTileY));
		        	
		        } else if (mContract.SectorDockId > 0 && mContract.SectorId == mGame.RegionId) {
		        	// dock contract - building in region map
		        	setDestination = true;
		        	destination.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							// Builds the region map on each click and scans its citizens; each
							// object's type string is parsed as an index into WORLD_CITIZENS, so a
							// non-numeric type throws NumberFormatException.
							RegionMapModel rMapModel = new RegionMapModel(StatusMenuContracts.this, rm.mTmx);
							for (TiledObject i : rMapModel.citizensInZone) {
								CitizenModel cm = CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(i.type)];
								GameLogger.PerformLog(i.type+" results in ...");
								GameLogger.PerformLog("event ID: "+mBlocks.getBlockModel(cm.BlockId1).mEvent.Id);
								if (mBlocks.getBlockModel(cm.BlockId1).mEvent instanceof DockEvent) {
					        		// The first citizen whose block event is a DockEvent with the
					        		// contract's dock id wins; if none matches, Cache keeps its
					        		// previous destination.
					        		if (mBlocks.getBlockModel(cm.BlockId1).mEvent.Id == mContract.SectorDockId) {
					        			Cache.DestinationX = i.x;
					    	        	Cache.DestinationY = i.y;
					        			break;
					        		}
					        	}
							}
						}
		        	});
		        	destination.setText(getString(R.string.plot));
		        	
		        } else if (mContract.SectorLandId > 0 && mContract.SectorId == mGame.RegionId) {
		        	// land contract - building in region map
		        	setDestination = true;
		        	destination.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							RegionMapModel rMapModel = new RegionMapModel(StatusMenuContracts.this, rm.mTmx);
							for (TiledObject i : rMapModel.citizensInZone) {
								CitizenModel cm = CitizenCatalog.WORLD_CITIZENS[Integer.parseInt(i.type)];
								GameLogger.PerformLog(i.type+" results in ...");
								GameLogger.PerformLog("event ID: "+mBlocks.getBlockModel(cm.BlockId1).mEvent.Id);
								if (mBlocks.getBlockModel(cm.BlockId1).mEvent instanceof LandEvent) {
					        		// Same search as the dock case, but matching a LandEvent
					        		// against SectorLandId.
					        		if (mBlocks.getBlockModel(cm.BlockId1).mEvent.Id == mContract.SectorLandId) {
					        			Cache.DestinationX = i.x;
					    	        	Cache.DestinationY = i.y;
					        			break;
					        		}
					        	}
							}
						}
		        	});
		        	destination.setText(getString(R.string.plot));
		        	
		        }
		        ImageView img = new ImageView(this);
		        img.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon((int)mContract.EmpireId, getResources())));
		        TextView titleTV = new TextView(this);
		        
		        ImageView img2 = new ImageView(this);
		        img2.setImageBitmap(mImageManager.getBitmap(this, Common.IconHelper.GetFlagIcon(mContract.HostileEmpireId, getResources())));
		        TextView vTV = new TextView(this);
		        vTV.setText(" v. ");
		        
		        // Row 0 reads: own empire flag, " v. ", hostile flag, void button, then the plot
		        // button when one applies.
		        llh0.addView(img);		        
		        llh0.addView(vTV);		        
		        llh0.addView(img2);		        
		        llh0.addView(abort);
		        if (setDestination) {
		        	llh0.addView(destination);
		        }
		        
		        StringBuffer desc = mContract.DescribeContract();
		        int distance;
		        
		        String hostileName;
		        Cursor m = mDbGameAdapter.fetchEmpire(mContract.HostileEmpireId);
		        // An empty empire result falls back to a fixed name, which covers hostile empires
		        // with no row.
		        if (m.isAfterLast()) {
		        	hostileName = "Independent Spacers";
		        } else {
		        	hostileName = m.getString(m.getColumnIndexOrThrow("empire_display_name"));
		        }
		    	desc.append(MessageFormat.format(" Our payment for this commission will be {0} in coin, if we complete it by {1}.", 
		    			Common.CalculateSpaceCurrency(mContract.Payment),
		    			Common.CalculateCurrentDisplayDate(mContract.LastTurn)));
		    	
		    	// Same region: straight-line tile distance between the contract tile and the
		    	// player's tile, truncated to int.
		    	if (mGame.RegionId == (int)mContract.SectorId) {
		    		// in the same region, so calculate distance as normal
		    		distance = (int) MathUtil.distance(new CoordModel(mContract.SectorTileX, mContract.SectorTileY), 
		    				new CoordModel(mGame.TileX, mGame.TileY));
		    	} else {
		    		// in a different region: convert both region positions plus tile offsets to global tile coordinates
		    		CoordModel a = MapUtil.coordForRegionId(mGame.RegionId);
		    		CoordModel b = MapUtil.coordForRegionId((int) mContract.SectorId);
		    		// Different regions: each region coordinate is scaled by 60 and shifted back
		    		// by 60, then the tile offset is added. A region at (2,1) with tile (10,5)
		    		// becomes (2*60-60+10, 1*60-60+5) = (70,5).
		    		a.X *= 60;
		    		a.Y *= 60;
		    		b.X *= 60;
		    		b.Y *= 60;
		    		a.X -= 60;
		    		a.Y -= 60;
		    		b.X -= 60;
		    		b.Y -= 60;
		    		a.X += mGame.TileX;
		    		a.Y += mGame.TileY;
		    		b.X += mContract.SectorTileX;
		    		b.Y += mContract.SectorTileY;
		    		distance = (int) MathUtil.distance(a, b);		    		
		    	}
		        
		        
		        // Name precedence is dock, then land, then a plain sector tile; if all three ids
		        // are 0 SectorName keeps the value ContractModel gave it.
		        if (mContract.SectorDockId > 0) {		        	
			    	mContract.SectorName = SectorDockCatalog.GAME_REGIONS[mContract.SectorDockId].DisplayName +
			    			" in " + getString(rCat.GAME_REGIONS[(int) mContract.SectorId].mNameRes);
		        } else if (mContract.SectorLandId > 0) {		     
			    	mContract.SectorName = SectorLandCatalog.GAME_REGIONS[mContract.SectorLandId].DisplayName +
			    			" in " + getString(rCat.GAME_REGIONS[(int) mContract.SectorId].mNameRes);
		        } else if (mContract.SectorId > 0) {		        	
		        	mContract.SectorName = "("+mContract.SectorTileX+", "+mContract.SectorTileY+") "+getString(rCat.GAME_REGIONS[(int) mContract.SectorId].mNameRes);
		        }
		        
		        desc.append(String.format("\n\nFor this Commission, we will need to sail to %s and be watchful for %s, who will try to stop us from completing the commission.\n\nThe destination is %d Leagues as the Raven flies. We have rations for %s days.", 
		        		mContract.SectorName+ " " +
		        		Common.CalculatePlayerCoordinates(mContract.X, mContract.Y),
		        		hostileName, distance, nominalRange));
		        // Turns left are divided by 6 with integer division, so 13 turns print as 2 days;
		        // zero or fewer turns gives the expired text instead.
		        int weeks_left = (mContract.LastTurn - mCharacterModel.Turn);
		        if (weeks_left > 0) {
		        	desc.append(String.format(" We have %d days to complete the commissioned task.", weeks_left / 6));
		        } else {
		        	desc.append(" This commission has expired and if we do not complete it before returning to one of their towns, we will fail and the Captain's reputation will be reduced.");
		        }
		        
				// Closed only after hostileName has been read from it.
				m.close();
				titleTV.setText(desc.toString());
				titleTV.setPadding(3, 10, 5, 0);
				titleTV.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		        // Advancing the cursor is what ends the while loop; without it the same contract
		        // would be added forever.
		        c.moveToNext();
		        llh2.addView(titleTV);
		        llv.addView(llh0, layoutParams);
		        // llh1 never gets children, so it is added as an empty row between the header and
		        // the description.
		        llv.addView(llh1, layoutParams);
		        llv.addView(llh2, layoutParams);
				tl.addView(llv, layoutParams);
			}
		}
		c.close();
	}

	@Override
	public void onClick(View v) {
		// Only the void buttons reach this method; the cancel and plot buttons have their own
		// listeners.
		int id = v.getId();
		int contract_id = id - 1000;
		Cursor b = mDbGameAdapter.fetchCharacterContract(contract_id);
		// If no contract row matches the decoded id, nothing is changed.
		if (b.isAfterLast() == false)
		{
			ContractModel mContractModel = new ContractModel(b);
			b.close();
			// nextInt(2) yields 0 or 1, so the reputation loss is 1 or 2.
			int reploss = Common.TheDice.nextInt(2)+1;
			// An EmpireId of 0 skips the rank update, but the score update and deletion below
			// still run.
			if (mContractModel.EmpireId != 0) {
				Cursor c = mDbGameAdapter.fetchCharacterRank(mCharacterModel.Id, mContractModel.EmpireId);
    			if (c.isAfterLast() == false) {
    				RankModel mRank = new RankModel(c);
    				mRank.Rep -= reploss;
    				// Writes back the reduced reputation while keeping rank, permit and edict as
    				// read.
    				mDbGameAdapter.updateCharacterRank(c.getLong(c.getColumnIndexOrThrow("_id")), 
							mRank.Rep, 
							mRank.Rank, 
							mRank.Permit, 
							mRank.Edict);
    				Toaster.ShowRepToast(this, getString(R.string.loss_of_reputation_for_canceling_a_contract), R.drawable.hazard);
    			}				
				c.close();
			}
			// After the score update and deletion, populateData rebuilds the list so the voided
			// contract disappears.
			mDbGameAdapter.updateScore_JobExpire(mCharacterModel.Id);
			mDbGameAdapter.deleteContract(mContractModel.Id);
			populateData();
		}
	}
 	
}
