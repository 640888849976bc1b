package com.syderia.games.storyteller.model.block;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.storyteller.db.GameDataManager;
import com.syderia.games.storyteller.model.GameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Running a block's postcondition moves the story along in the game database.
 */
@RunWith(RobolectricTestRunner.class)
public class PostconditionTest {

	private final BlockCatalog blocks = new BlockCatalog();
	private final GameModel game = new GameModel();
	private StarTraderDbAdapter db;

	@Before
	public void setUp() {
		db = new StarTraderDbAdapter(RuntimeEnvironment.getApplication());
		db.open("secrets_test");
		db.createGame(6, "New Game", 3);
	}

	@After
	public void tearDown() {
		db.close();
	}

	private void run(int blockId) {
		blocks.getBlockModel(blockId).mPostcondition.executePostCondition(db, game, null, blockId, blocks,
				new RegionCatalog());
	}

	private ArrayList<Integer> queued(int region) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		Cursor c = db.readGameBlocksByRegion(region);
		for (; !c.isAfterLast(); c.moveToNext()) {
			ids.add(c.getInt(0));
		}
		c.close();
		return ids;
	}

	@Test
	public void storyBlockSetsItsStateQueuesTheNextAndLeaves() {
		GameDataManager.InsertBlock(blocks.getBlockModel(261), db, 0);
		run(261);
		Cursor c = db.readGameStates();
		assertEquals(2, c.getInt(c.getColumnIndexOrThrow("state_id")));
		assertEquals(1, c.getInt(c.getColumnIndexOrThrow("state_value")));
		c.close();
		assertEquals("[262]", queued(1).toString());
	}

	@Test
	public void paymentLeavesTheGameRowAndLinksAreTakenOff() {
		// Block 281 costs 100000 silver; block 320 queues 321 and takes 329 off the queue.
		game.Money = 150000;
		run(281);
		Cursor c = db.readGame();
		assertEquals(50000, c.getInt(c.getColumnIndexOrThrow("money")));
		c.close();
		GameDataManager.InsertBlock(blocks.getBlockModel(329), db, 0);
		run(320);
		assertEquals("[282, 321]", queued(1).toString());
	}
}
