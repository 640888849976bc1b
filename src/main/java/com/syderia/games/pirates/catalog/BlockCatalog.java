/*
 * Builds a fixed lookup table of 349 BlockModel objects under the integer keys 0 to 348. All of
 * them are created and stored in the constructor and are afterwards read through getBlockModel.
 * Each key is repeated as the model's first constructor argument. Each model bundles a title, a
 * number equal to its trigger's first argument, a Precondition, a trigger, an event, a
 * Postcondition and a final int that is either 0 or a string resource id. Keys 1–257 and 260 pair
 * CitizenTrigger with DockEvent or LandEvent and keep every condition value at zero. Keys 258–259
 * and 261–331 mostly use DialogEvent or OfficerEvent, and from 261 on many of their Postconditions
 * hold the keys of other entries in this same map.
 */
package com.syderia.games.pirates.catalog;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.models.block.event.DockEvent;
import com.syderia.games.pirates.models.block.event.LandEvent;
import com.syderia.games.pirates.models.block.event.OfficerEvent;
import com.syderia.games.pirates.models.block.trigger.HallTrigger;
import com.syderia.games.pirates.models.block.trigger.PrinceTrigger;
import com.syderia.games.pirates.models.block.trigger.StarportTrigger;
import com.syderia.games.storyteller.catalog.IBlockCatalog;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.model.block.Event;
import com.syderia.games.storyteller.model.block.Postcondition;
import com.syderia.games.storyteller.model.block.Precondition;
import com.syderia.games.storyteller.model.block.Trigger;
import com.syderia.games.storyteller.model.block.event.DialogEvent;
import com.syderia.games.storyteller.model.block.trigger.CitizenTrigger;
import com.syderia.games.storyteller.model.block.trigger.RegionTrigger;
import com.syderia.games.storyteller.model.block.trigger.RegionZoneTrigger;

import java.util.HashMap;

/**
 * Implements IBlockCatalog with a single lookup over a map that the constructor fills completely.
 * Every instance therefore holds its own full set of 349 freshly built models with identical
 * contents. Building a second catalog repeats all of this construction work rather than sharing
 * the first one's map.
 */
public class BlockCatalog implements IBlockCatalog {
    /**
     * Maps each block id to its model, and every value's first constructor argument equals its
     * key. The field is final, so the reference can never be reassigned, but the HashMap itself
     * stays mutable. Because the field is public, code outside the class can add or remove entries
     * that getBlockModel will then see.
     */
    public final HashMap<Integer, BlockModel> myBlockModels;

    /**
     * Fills the map with one put per id, in ascending key order from 0 to 348. HashMap.put
     * replaces any value already stored under the same key. If a key were ever repeated below, the
     * later entry would silently win, so each new entry needs an unused key that also matches its
     * own first argument.
     */
    public BlockCatalog() {
        // Calls Object's constructor, since the class extends nothing else. This adds nothing
        // beyond the implicit call the compiler would insert anyway.
        super();
        // HashMap accepts an initial capacity of 0. The table then grows by resizing as the 349
        // puts below run, and the final contents do not depend on this argument.
        myBlockModels = new HashMap<Integer, BlockModel>(0);

        // Key 0 is the only entry built with RegionTrigger. Like keys 285 and 332–348, it uses a
        // plain Event(0), and every number in it is 0. It therefore carries no event number, no
        // condition values and no string resource.
        myBlockModels.put(0, new BlockModel(0,
                "INIT",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionTrigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Dock entries start here. CitizenTrigger's first argument repeats the third BlockModel
        // argument, 1 and 1 in this case. The DockEvent number counts up on its own, separate from
        // the key. From key 0 through 260, every Precondition and Postcondition is all zeros and
        // the last argument is 0.
        myBlockModels.put(1, new BlockModel(1,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(1),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the first LandEvent entry. Land numbers count independently of dock numbers, so
        // key 1's DockEvent(1) and this LandEvent(1) share the number 1 under different event
        // types. The second CitizenTrigger argument is 2 here, where the dock entries around it
        // use 1.
        myBlockModels.put(2, new BlockModel(2,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,2,0,0),
                new LandEvent(1),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Dock numbering resumes after key 2's land entry, so from key 3 to key 8 the DockEvent
        // number is the key minus 1: key 3 gives 2 and key 8 gives 7. Keys 1 and 3–8 all pass
        // CitizenTrigger(1,1,0,0) and differ only in the DockEvent number.
        myBlockModels.put(3, new BlockModel(3,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(2),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(4, new BlockModel(4,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(3),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(5, new BlockModel(5,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(4),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(6, new BlockModel(6,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(5),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(7, new BlockModel(7,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(6),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the last entry where the DockEvent number is the key minus 1, giving
        // DockEvent(7). Keys 9 and 10 are land entries, so dock numbering picks up again at key 11
        // with DockEvent(8).
        myBlockModels.put(8, new BlockModel(8,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(7),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // LandEvent(2) uses CitizenTrigger(1,2,0,0), the same trigger values as key 2. Keys 2, 9
        // and 10 are the only citizen entries whose second trigger argument is 2; every other
        // citizen entry uses 1.
        myBlockModels.put(9, new BlockModel(9,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,2,0,0),
                new LandEvent(2),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // LandEvent(3) closes the early land group. Land numbering continues much later, at key
        // 115 with LandEvent(4), after the long dock run.
        myBlockModels.put(10, new BlockModel(10,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,2,0,0),
                new LandEvent(3),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This opens the dock run 11–114, where the DockEvent number is the key minus 3: key 11
        // gives 8 and key 114 gives 111. Trigger value 2 covers keys 11–17, seven entries. The
        // same value heads land keys 115–117 and dock keys 201–203.
        myBlockModels.put(11, new BlockModel(11,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(8),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(12, new BlockModel(12,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(9),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(13, new BlockModel(13,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(10),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(14, new BlockModel(14,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(11),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(15, new BlockModel(15,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(12),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(16, new BlockModel(16,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(13),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(17, new BlockModel(17,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(14),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 5 covers keys 18–21, and 18 − 3 gives DockEvent(15) through 21 − 3 = 18.
        // The value 5 appears again for land keys 118–119, dock keys 204–206 and the hall entries
        // 310 and 313.
        myBlockModels.put(18, new BlockModel(18,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(15),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(19, new BlockModel(19,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(16),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(20, new BlockModel(20,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(17),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(21, new BlockModel(21,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(18),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 7 covers keys 22–24, with DockEvent 19–21. The same value heads land keys
        // 121–125 and dock keys 207–209, and the HallTrigger entries 320 and 328 also use 7 as
        // their first argument.
        myBlockModels.put(22, new BlockModel(22,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(19),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(23, new BlockModel(23,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(20),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(24, new BlockModel(24,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(21),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 8 covers five entries, keys 25–29, with DockEvent 22–26. Value 8 also
        // appears for land keys 126–129 and dock keys 210–212.
        myBlockModels.put(25, new BlockModel(25,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(22),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(26, new BlockModel(26,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(23),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(27, new BlockModel(27,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(24),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(28, new BlockModel(28,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(25),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(29, new BlockModel(29,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(26),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 9 covers keys 30–35, with DockEvent 27–32. It reappears for land keys
        // 130–131 and dock keys 213–215, and the PrinceTrigger(9,28,…) entries 294 and 299 use it
        // as well.
        myBlockModels.put(30, new BlockModel(30,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(27),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(31, new BlockModel(31,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(28),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(32, new BlockModel(32,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(29),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(33, new BlockModel(33,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(30),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(34, new BlockModel(34,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(31),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(35, new BlockModel(35,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(32),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 11 covers keys 36–39, with DockEvent 33–36, which is key minus 3 as
        // before. It also covers land keys 132–133 and dock keys 216–218.
        myBlockModels.put(36, new BlockModel(36,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(33),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(37, new BlockModel(37,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(34),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(38, new BlockModel(38,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(35),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(39, new BlockModel(39,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(36),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 15 covers nine entries, keys 40–48, with DockEvent 37–45. It reappears for
        // land keys 142–143, dock keys 219–221 and the HallTrigger(15,42,…) entries 303, 308 and
        // 312.
        myBlockModels.put(40, new BlockModel(40,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(37),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(41, new BlockModel(41,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(38),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(42, new BlockModel(42,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(39),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(43, new BlockModel(43,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(40),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(44, new BlockModel(44,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(41),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(45, new BlockModel(45,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(42),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(46, new BlockModel(46,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(43),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(47, new BlockModel(47,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(44),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(48, new BlockModel(48,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(45),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 16 covers keys 49–54, with DockEvent 46–51. It also covers land keys
        // 144–145, dock keys 222–224 and the entries 314 and 317.
        myBlockModels.put(49, new BlockModel(49,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(46),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(50, new BlockModel(50,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(47),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(51, new BlockModel(51,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(48),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(52, new BlockModel(52,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(49),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(53, new BlockModel(53,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(50),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(54, new BlockModel(54,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(51),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 17 covers keys 55–60, with DockEvent 52–57. It reappears for land keys
        // 146–147, dock keys 225–227 and the HallTrigger(17,52,…) entry 309.
        myBlockModels.put(55, new BlockModel(55,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(52),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(56, new BlockModel(56,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(53),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(57, new BlockModel(57,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(54),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(58, new BlockModel(58,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(55),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(59, new BlockModel(59,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(56),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(60, new BlockModel(60,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(57),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 22 covers keys 61–64, with DockEvent 58–61. The same value covers land
        // keys 159–161 and dock keys 228–230.
        myBlockModels.put(61, new BlockModel(61,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(58),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(62, new BlockModel(62,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(59),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(63, new BlockModel(63,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(60),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(64, new BlockModel(64,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(61),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 23 covers seven entries, keys 65–71, with DockEvent 62–68. It reappears
        // for land keys 162–164 and dock keys 231–233.
        myBlockModels.put(65, new BlockModel(65,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(62),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(66, new BlockModel(66,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(63),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(67, new BlockModel(67,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(64),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(68, new BlockModel(68,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(65),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(69, new BlockModel(69,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(66),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(70, new BlockModel(70,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(67),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(71, new BlockModel(71,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(68),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 25 covers keys 72–75, and 72 − 3 gives DockEvent(69) up to 72 for key 75.
        // Value 25 also covers land keys 165–168 and dock keys 234–236.
        myBlockModels.put(72, new BlockModel(72,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(69),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(73, new BlockModel(73,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(70),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(74, new BlockModel(74,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(71),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(75, new BlockModel(75,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(72),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 26 covers keys 76–78, with DockEvent 73–75. It reappears for land keys
        // 169–172 and dock keys 237–239.
        myBlockModels.put(76, new BlockModel(76,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(73),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(77, new BlockModel(77,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(74),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(78, new BlockModel(78,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(75),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 27 covers keys 79–81, with DockEvent 76–78. It also covers land keys
        // 173–176, dock keys 240–242 and the StarportTrigger(27,76,…) entry 315.
        myBlockModels.put(79, new BlockModel(79,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(76),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(80, new BlockModel(80,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(77),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(81, new BlockModel(81,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(78),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 28 covers keys 82–87, with DockEvent 79–84. It reappears for land keys
        // 177–178, dock keys 243–245, the separate dock key 260 and the entry 319.
        myBlockModels.put(82, new BlockModel(82,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(79),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(83, new BlockModel(83,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(80),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(84, new BlockModel(84,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(81),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(85, new BlockModel(85,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(82),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(86, new BlockModel(86,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(83),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(87, new BlockModel(87,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(84),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 29 covers nine entries, keys 88–96, with DockEvent 85–93. It reappears for
        // land keys 179–180, dock keys 246–248 and the entries 305 and 318.
        myBlockModels.put(88, new BlockModel(88,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(85),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(89, new BlockModel(89,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(86),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(90, new BlockModel(90,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(87),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(91, new BlockModel(91,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(88),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(92, new BlockModel(92,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(89),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(93, new BlockModel(93,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(90),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(94, new BlockModel(94,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(91),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(95, new BlockModel(95,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(92),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(96, new BlockModel(96,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(93),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 31 covers keys 97–102, with DockEvent 94–99. It also covers land keys
        // 183–186, dock keys 249–250 and the StarportTrigger(31,98,…) entry 316.
        myBlockModels.put(97, new BlockModel(97,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(94),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(98, new BlockModel(98,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(95),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(99, new BlockModel(99,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(96),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(100, new BlockModel(100,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(97),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(101, new BlockModel(101,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(98),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(102, new BlockModel(102,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(99),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 32 has only two entries in this run, keys 103–104, with DockEvent 100–101.
        // It reappears for land keys 187–189 and dock keys 251–252.
        myBlockModels.put(103, new BlockModel(103,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new DockEvent(100),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(104, new BlockModel(104,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new DockEvent(101),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 33 covers keys 105–108, with DockEvent 102–105. It also covers land keys
        // 190–194 and dock keys 253–254.
        myBlockModels.put(105, new BlockModel(105,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(102),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(106, new BlockModel(106,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(103),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(107, new BlockModel(107,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(104),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(108, new BlockModel(108,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(105),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 35, the highest used anywhere in the table, covers keys 109–114 with
        // DockEvent 106–111. It reappears for land keys 195–197 and dock keys 255–257.
        myBlockModels.put(109, new BlockModel(109,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(106),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(110, new BlockModel(110,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(107),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(111, new BlockModel(111,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(108),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(112, new BlockModel(112,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(109),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(113, new BlockModel(113,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(110),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the last entry of the key-minus-3 run, so 114 − 3 = 111. Dock numbering
        // continues only at key 198, whose DockEvent(112) is the next number after 111.
        myBlockModels.put(114, new BlockModel(114,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(111),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This opens the land run 115–197, where the LandEvent number is the key minus 111: 115
        // gives 4 and 197 gives 86. Unlike keys 2, 9 and 10, these entries use 1 as the second
        // trigger argument. That makes CitizenTrigger(2,1,0,0) here identical to the trigger of
        // dock keys 11–17 and 201–203; only the event type and number differ.
        myBlockModels.put(115, new BlockModel(115,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new LandEvent(4),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(116, new BlockModel(116,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new LandEvent(5),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(117, new BlockModel(117,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new LandEvent(6),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 5 has two land entries, keys 118–119, and 118 − 111 gives LandEvent(7) and
        // then LandEvent(8).
        myBlockModels.put(118, new BlockModel(118,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new LandEvent(7),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(119, new BlockModel(119,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new LandEvent(8),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Among the citizen entries, value 6 appears only here, in a single land entry with
        // LandEvent(9).
        myBlockModels.put(120, new BlockModel(120,
                "INIT",
                6,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(6,1,0,0),
                new LandEvent(9),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 7 covers five land entries, keys 121–125, with LandEvent 10–14.
        myBlockModels.put(121, new BlockModel(121,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new LandEvent(10),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(122, new BlockModel(122,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new LandEvent(11),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(123, new BlockModel(123,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new LandEvent(12),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(124, new BlockModel(124,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new LandEvent(13),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(125, new BlockModel(125,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new LandEvent(14),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 8 covers keys 126–129, with LandEvent 15–18.
        myBlockModels.put(126, new BlockModel(126,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new LandEvent(15),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(127, new BlockModel(127,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new LandEvent(16),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(128, new BlockModel(128,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new LandEvent(17),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(129, new BlockModel(129,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new LandEvent(18),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 9 covers keys 130–131, with LandEvent 19–20.
        myBlockModels.put(130, new BlockModel(130,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new LandEvent(19),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(131, new BlockModel(131,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new LandEvent(20),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 11 covers keys 132–133, with LandEvent 21–22.
        myBlockModels.put(132, new BlockModel(132,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new LandEvent(21),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(133, new BlockModel(133,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new LandEvent(22),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 13 is used only by land entries, keys 134–137, with LandEvent 23–26. No dock or
        // dialog entry in the table uses it.
        myBlockModels.put(134, new BlockModel(134,
                "INIT",
                13,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(13,1,0,0),
                new LandEvent(23),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(135, new BlockModel(135,
                "INIT",
                13,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(13,1,0,0),
                new LandEvent(24),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(136, new BlockModel(136,
                "INIT",
                13,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(13,1,0,0),
                new LandEvent(25),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(137, new BlockModel(137,
                "INIT",
                13,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(13,1,0,0),
                new LandEvent(26),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 14 is also land-only, keys 138–141, with LandEvent 27–30.
        myBlockModels.put(138, new BlockModel(138,
                "INIT",
                14,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(14,1,0,0),
                new LandEvent(27),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(139, new BlockModel(139,
                "INIT",
                14,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(14,1,0,0),
                new LandEvent(28),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(140, new BlockModel(140,
                "INIT",
                14,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(14,1,0,0),
                new LandEvent(29),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(141, new BlockModel(141,
                "INIT",
                14,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(14,1,0,0),
                new LandEvent(30),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 15 covers keys 142–143, with LandEvent 31–32, which is far fewer entries
        // than its nine in the dock run.
        myBlockModels.put(142, new BlockModel(142,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new LandEvent(31),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(143, new BlockModel(143,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new LandEvent(32),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 16 covers keys 144–145, with LandEvent 33–34.
        myBlockModels.put(144, new BlockModel(144,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new LandEvent(33),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(145, new BlockModel(145,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new LandEvent(34),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 17 covers keys 146–147, with LandEvent 35–36.
        myBlockModels.put(146, new BlockModel(146,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new LandEvent(35),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(147, new BlockModel(147,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new LandEvent(36),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 18 appears only in this single land entry: 148 − 111 = 37.
        myBlockModels.put(148, new BlockModel(148,
                "INIT",
                18,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(18,1,0,0),
                new LandEvent(37),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 19 is land-only, keys 149–152, with LandEvent 38–41.
        myBlockModels.put(149, new BlockModel(149,
                "INIT",
                19,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(19,1,0,0),
                new LandEvent(38),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(150, new BlockModel(150,
                "INIT",
                19,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(19,1,0,0),
                new LandEvent(39),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(151, new BlockModel(151,
                "INIT",
                19,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(19,1,0,0),
                new LandEvent(40),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(152, new BlockModel(152,
                "INIT",
                19,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(19,1,0,0),
                new LandEvent(41),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 20 is land-only, keys 153–156, with LandEvent 42–45.
        myBlockModels.put(153, new BlockModel(153,
                "INIT",
                20,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(20,1,0,0),
                new LandEvent(42),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(154, new BlockModel(154,
                "INIT",
                20,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(20,1,0,0),
                new LandEvent(43),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(155, new BlockModel(155,
                "INIT",
                20,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(20,1,0,0),
                new LandEvent(44),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(156, new BlockModel(156,
                "INIT",
                20,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(20,1,0,0),
                new LandEvent(45),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 21 is land-only, keys 157–158, with LandEvent 46–47.
        myBlockModels.put(157, new BlockModel(157,
                "INIT",
                21,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(21,1,0,0),
                new LandEvent(46),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(158, new BlockModel(158,
                "INIT",
                21,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(21,1,0,0),
                new LandEvent(47),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 22 covers keys 159–161, with LandEvent 48–50.
        myBlockModels.put(159, new BlockModel(159,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new LandEvent(48),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(160, new BlockModel(160,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new LandEvent(49),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(161, new BlockModel(161,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new LandEvent(50),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 23 covers keys 162–164, with LandEvent 51–53.
        myBlockModels.put(162, new BlockModel(162,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new LandEvent(51),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(163, new BlockModel(163,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new LandEvent(52),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(164, new BlockModel(164,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new LandEvent(53),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 25 covers keys 165–168, with LandEvent 54–57.
        myBlockModels.put(165, new BlockModel(165,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new LandEvent(54),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(166, new BlockModel(166,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new LandEvent(55),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(167, new BlockModel(167,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new LandEvent(56),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(168, new BlockModel(168,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new LandEvent(57),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 26 covers keys 169–172, with LandEvent 58–61.
        myBlockModels.put(169, new BlockModel(169,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new LandEvent(58),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(170, new BlockModel(170,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new LandEvent(59),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(171, new BlockModel(171,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new LandEvent(60),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(172, new BlockModel(172,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new LandEvent(61),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 27 covers keys 173–176, with LandEvent 62–65.
        myBlockModels.put(173, new BlockModel(173,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new LandEvent(62),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(174, new BlockModel(174,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new LandEvent(63),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(175, new BlockModel(175,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new LandEvent(64),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(176, new BlockModel(176,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new LandEvent(65),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 28 covers keys 177–178, with LandEvent 66–67.
        myBlockModels.put(177, new BlockModel(177,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new LandEvent(66),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(178, new BlockModel(178,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new LandEvent(67),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 29 covers keys 179–180, with LandEvent 68–69.
        myBlockModels.put(179, new BlockModel(179,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new LandEvent(68),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(180, new BlockModel(180,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new LandEvent(69),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Value 30 is land-only, keys 181–182, with LandEvent 70–71.
        myBlockModels.put(181, new BlockModel(181,
                "INIT",
                30,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(30,1,0,0),
                new LandEvent(70),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(182, new BlockModel(182,
                "INIT",
                30,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(30,1,0,0),
                new LandEvent(71),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 31 covers keys 183–186, with LandEvent 72–75.
        myBlockModels.put(183, new BlockModel(183,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new LandEvent(72),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(184, new BlockModel(184,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new LandEvent(73),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(185, new BlockModel(185,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new LandEvent(74),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(186, new BlockModel(186,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new LandEvent(75),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 32 covers keys 187–189, with LandEvent 76–78.
        myBlockModels.put(187, new BlockModel(187,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new LandEvent(76),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(188, new BlockModel(188,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new LandEvent(77),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(189, new BlockModel(189,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new LandEvent(78),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 33 covers five land entries, keys 190–194, with LandEvent 79–83.
        myBlockModels.put(190, new BlockModel(190,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new LandEvent(79),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(191, new BlockModel(191,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new LandEvent(80),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(192, new BlockModel(192,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new LandEvent(81),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(193, new BlockModel(193,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new LandEvent(82),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(194, new BlockModel(194,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new LandEvent(83),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 35 covers keys 195–197, with LandEvent 84–86.
        myBlockModels.put(195, new BlockModel(195,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new LandEvent(84),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(196, new BlockModel(196,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new LandEvent(85),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // LandEvent(86) is the highest land number in the table, so a new land entry would take 87
        // to keep the numbering continuous.
        myBlockModels.put(197, new BlockModel(197,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new LandEvent(86),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Dock numbering continues here, with the DockEvent number equal to the key minus 86: 198
        // gives 112 and 257 gives 171. In the run 198–257, each trigger value gets three entries,
        // except 31, 32 and 33, which get two each. Together that gives 60 entries. Value 1
        // returns with CitizenTrigger(1,1,0,0), the same as keys 1 and 3–8.
        myBlockModels.put(198, new BlockModel(198,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(112),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(199, new BlockModel(199,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(113),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(200, new BlockModel(200,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(1,1,0,0),
                new DockEvent(114),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 2 covers keys 201–203, and 201 − 86 gives DockEvent(115), then 116 and
        // 117.
        myBlockModels.put(201, new BlockModel(201,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(115),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(202, new BlockModel(202,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(116),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(203, new BlockModel(203,
                "INIT",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(2,1,0,0),
                new DockEvent(117),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 5 covers keys 204–206, with DockEvent 118–120.
        myBlockModels.put(204, new BlockModel(204,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(118),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(205, new BlockModel(205,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(119),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(206, new BlockModel(206,
                "INIT",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(5,1,0,0),
                new DockEvent(120),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 7 covers keys 207–209, with DockEvent 121–123.
        myBlockModels.put(207, new BlockModel(207,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(121),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(208, new BlockModel(208,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(122),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(209, new BlockModel(209,
                "INIT",
                7,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(7,1,0,0),
                new DockEvent(123),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 8 covers keys 210–212, with DockEvent 124–126.
        myBlockModels.put(210, new BlockModel(210,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(124),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(211, new BlockModel(211,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(125),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(212, new BlockModel(212,
                "INIT",
                8,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(8,1,0,0),
                new DockEvent(126),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 9 covers keys 213–215, with DockEvent 127–129.
        myBlockModels.put(213, new BlockModel(213,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(127),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(214, new BlockModel(214,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(128),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(215, new BlockModel(215,
                "INIT",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(9,1,0,0),
                new DockEvent(129),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 11 covers keys 216–218, with DockEvent 130–132.
        myBlockModels.put(216, new BlockModel(216,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(130),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(217, new BlockModel(217,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(131),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(218, new BlockModel(218,
                "INIT",
                11,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(11,1,0,0),
                new DockEvent(132),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 15 covers keys 219–221, with DockEvent 133–135.
        myBlockModels.put(219, new BlockModel(219,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(133),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(220, new BlockModel(220,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(134),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(221, new BlockModel(221,
                "INIT",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(15,1,0,0),
                new DockEvent(135),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 16 covers keys 222–224, with DockEvent 136–138.
        myBlockModels.put(222, new BlockModel(222,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(136),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(223, new BlockModel(223,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(137),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(224, new BlockModel(224,
                "INIT",
                16,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(16,1,0,0),
                new DockEvent(138),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 17 covers keys 225–227, with DockEvent 139–141.
        myBlockModels.put(225, new BlockModel(225,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(139),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(226, new BlockModel(226,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(140),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(227, new BlockModel(227,
                "INIT",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(17,1,0,0),
                new DockEvent(141),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 22 covers keys 228–230, with DockEvent 142–144.
        myBlockModels.put(228, new BlockModel(228,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(142),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(229, new BlockModel(229,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(143),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(230, new BlockModel(230,
                "INIT",
                22,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(22,1,0,0),
                new DockEvent(144),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 23 covers keys 231–233, with DockEvent 145–147.
        myBlockModels.put(231, new BlockModel(231,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(145),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(232, new BlockModel(232,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(146),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(233, new BlockModel(233,
                "INIT",
                23,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(23,1,0,0),
                new DockEvent(147),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 25 covers keys 234–236, with DockEvent 148–150.
        myBlockModels.put(234, new BlockModel(234,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(148),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(235, new BlockModel(235,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(149),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(236, new BlockModel(236,
                "INIT",
                25,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(25,1,0,0),
                new DockEvent(150),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 26 covers keys 237–239, with DockEvent 151–153.
        myBlockModels.put(237, new BlockModel(237,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(151),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(238, new BlockModel(238,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(152),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(239, new BlockModel(239,
                "INIT",
                26,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(26,1,0,0),
                new DockEvent(153),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 27 covers keys 240–242, with DockEvent 154–156.
        myBlockModels.put(240, new BlockModel(240,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(154),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(241, new BlockModel(241,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(155),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(242, new BlockModel(242,
                "INIT",
                27,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(27,1,0,0),
                new DockEvent(156),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 28 covers keys 243–245, with DockEvent 157–159. Key 260 adds one more dock
        // entry with this value.
        myBlockModels.put(243, new BlockModel(243,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(157),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(244, new BlockModel(244,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(158),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(245, new BlockModel(245,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(159),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 29 covers keys 246–248, with DockEvent 160–162.
        myBlockModels.put(246, new BlockModel(246,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(160),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(247, new BlockModel(247,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(161),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(248, new BlockModel(248,
                "INIT",
                29,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(29,1,0,0),
                new DockEvent(162),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 31 has two entries in this run, keys 249–250, with DockEvent 163–164.
        myBlockModels.put(249, new BlockModel(249,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(163),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(250, new BlockModel(250,
                "INIT",
                31,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(31,1,0,0),
                new DockEvent(164),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 32 has two entries, keys 251–252, with DockEvent 165–166.
        myBlockModels.put(251, new BlockModel(251,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new DockEvent(165),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(252, new BlockModel(252,
                "INIT",
                32,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(32,1,0,0),
                new DockEvent(166),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 33 has two entries, keys 253–254, with DockEvent 167–168.
        myBlockModels.put(253, new BlockModel(253,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(167),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(254, new BlockModel(254,
                "INIT",
                33,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(33,1,0,0),
                new DockEvent(168),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // Trigger value 35 covers keys 255–257, with DockEvent 169–171.
        myBlockModels.put(255, new BlockModel(255,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(169),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(256, new BlockModel(256,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(170),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // At 257 − 86 = 171, this closes the key-minus-86 dock run. The next dock number, 172,
        // belongs to key 260, which comes after two dialog entries.
        myBlockModels.put(257, new BlockModel(257,
                "INIT",
                35,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(35,1,0,0),
                new DockEvent(171),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the first entry with a DialogEvent and the first with RegionZoneTrigger, yet it
        // still keeps all-zero conditions and no string resource. RegionZoneTrigger(1,1,0,0)
        // recurs in keys 261, 274, 277, 281, 284, 290 and 301. DialogEvent(1) is shared with key
        // 259.
        myBlockModels.put(258, new BlockModel(258,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(1),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This entry uses HallTrigger with the same DialogEvent(1) as key 258. Later
        // HallTrigger(1,…) entries use second arguments 3 (262, 263), 5 (280) and 7 (265, 297,
        // 321, 322, 325, 329), while this one uses 1.
        myBlockModels.put(259, new BlockModel(259,
                "INIT",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,1,0,0),
                new DialogEvent(1),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the last dock entry, and it sits after the two dialog entries. DockEvent(172)
        // follows key 257's 171, so here the number is the key minus 88 rather than minus 86. Its
        // trigger value 28 matches keys 82–87 and 243–245.
        myBlockModels.put(260, new BlockModel(260,
                "INIT",
                28,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new CitizenTrigger(28,1,0,0),
                new DockEvent(172),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // From here through key 301, the last Postcondition argument is 1, and the fifteenth is
        // usually another key of this map, 262 in this case. The first Postcondition argument, 2,
        // equals the DialogEvent number, a pairing that holds for every key from 261 to 277. The
        // final BlockModel argument is a string resource whose name ends in this entry's own key.
        myBlockModels.put(261, new BlockModel(261,
                "Glencoe open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(2),
                new Postcondition(2,0,0,0,0,0,0,0,0,0,0,0,0,0,262,0,1),
                R.string.block_log_261));

        // From here on, entries with HallTrigger, StarportTrigger or PrinceTrigger put a drawable
        // resource id in the thirteenth Postcondition argument. RegionZoneTrigger entries leave
        // that slot 0, as in 261 and 264. The fifteenth argument, 263, names the next entry.
        myBlockModels.put(262, new BlockModel(262,
                "Share a cup?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,3,0,0),
                new DialogEvent(3),
                new Postcondition(3,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,263,0,1),
                0));

        // Besides 264 in the fifteenth slot, the sixteenth Postcondition argument here is 284, the
        // key of the region-zone entry with DialogEvent(25). Only 263, 295, 297 and 320 put a
        // non-zero value in that sixteenth slot, and 320 puts −329 there.
        myBlockModels.put(263, new BlockModel(263,
                "Time to plan.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,3,0,0),
                new DialogEvent(4),
                new Postcondition(4,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,264,284,1),
                R.string.block_log_263));

        // The tenth Postcondition argument is 1. Among region-zone entries, it is 1 in 264, 266,
        // 269, 270, 272, 274 and 278. It is 0 in 261, 273, 277, 284, 290 and 301, and 2 in 281.
        // The trigger's second argument is 2 under the same first value 1 that key 261 uses.
        myBlockModels.put(264, new BlockModel(264,
                "Kinlochleven open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,2,0,0),
                new DialogEvent(5),
                new Postcondition(5,0,0,0,0,0,0,0,0,1,0,0,0,0,265,0,1),
                R.string.block_log_264));

        // HallTrigger(1,7,…) appears here for the first time. Second argument 7 recurs with
        // HallTrigger in 297, 321, 322, 325 and 329, and with PrinceTrigger in 288, 289, 295, 296,
        // 298, 323 and 326. The last argument is 0, so no log string is attached.
        myBlockModels.put(265, new BlockModel(265,
                "Let's plot the next leg.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(6),
                new Postcondition(6,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,266,0,1),
                0));

        // Both the third argument and the trigger's first argument switch to 2, staying equal as
        // they do in every entry of the map. Keys 266–271 all use 2 before key 272 goes back to 1.
        myBlockModels.put(266, new BlockModel(266,
                "Dunbar open water",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(2,1,0,0),
                new DialogEvent(7),
                new Postcondition(7,0,0,0,0,0,0,0,0,1,0,0,0,0,267,0,1),
                0));

        // HallTrigger(2,9) here and StarportTrigger(2,9) in key 268 share both leading trigger
        // arguments. The two entries differ in trigger type and DialogEvent number, and this
        // entry's fifteenth Postcondition argument, 268, points from one to the other.
        myBlockModels.put(267, new BlockModel(267,
                "Rum, Captain?",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(2,9,0,0),
                new DialogEvent(8),
                new Postcondition(8,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,268,0,1),
                0));

        // This is the first StarportTrigger in the table. Its Postcondition drawable is the same
        // one used by 262, 263, 265, 267, 271 and 316, and its final argument is the log string
        // resource carrying its own key.
        myBlockModels.put(268, new BlockModel(268,
                "Let's talk about the wind and ship maintenance.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(2,9,0,0),
                new DialogEvent(9),
                new Postcondition(9,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,269,0,1),
                R.string.block_log_268));

        // RegionZoneTrigger(2,2) follows key 266's (2,1), and key 270 continues with (2,3).
        // Region-zone second arguments climb the same way under first value 1: keys 261, 264, 272,
        // 273 and 278 use 1, 2, 3, 4 and 5.
        myBlockModels.put(269, new BlockModel(269,
                "Dunbeath open water",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(2,2,0,0),
                new DialogEvent(10),
                new Postcondition(10,0,0,0,0,0,0,0,0,1,0,0,0,0,270,0,1),
                R.string.block_log_269));

        // The fifteenth argument, 271, leads to a HallTrigger entry under the same first value 2.
        // After that entry, key 272 returns to first value 1.
        myBlockModels.put(270, new BlockModel(270,
                "Tayport open water",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(2,3,0,0),
                new DialogEvent(11),
                new Postcondition(11,0,0,0,0,0,0,0,0,1,0,0,0,0,271,0,1),
                R.string.block_log_270));

        // HallTrigger(2,8) is one below key 267's HallTrigger(2,9). The final argument is 0, so no
        // log string is attached.
        myBlockModels.put(271, new BlockModel(271,
                "Cup of Rum?",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(2,8,0,0),
                new DialogEvent(12),
                new Postcondition(12,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,272,0,1),
                0));

        // The first value returns to 1 with RegionZoneTrigger(1,3). The next key, 273, uses (1,4),
        // and key 274 goes back to (1,1).
        myBlockModels.put(272, new BlockModel(272,
                "pembroke open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,3,0,0),
                new DialogEvent(13),
                new Postcondition(13,0,0,0,0,0,0,0,0,1,0,0,0,0,273,0,1),
                R.string.block_log_272));

        // The tenth Postcondition argument is 0 here, even though the region-zone neighbours 272
        // and 274 set it to 1. The first argument, 14, still matches DialogEvent(14), and the
        // fifteenth is 274.
        myBlockModels.put(273, new BlockModel(273,
                "open water returning to glencoe - got paid",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,4,0,0),
                new DialogEvent(14),
                new Postcondition(14,0,0,0,0,0,0,0,0,0,0,0,0,0,274,0,1),
                0));

        // The trigger arguments are identical to those of key 261. What differs is the DialogEvent
        // number, 15 here against 2 there, and the Postcondition values, including the fifteenth
        // argument 275 and the tenth argument 1.
        myBlockModels.put(274, new BlockModel(274,
                "glencoe open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(15),
                new Postcondition(15,0,0,0,0,0,0,0,0,1,0,0,0,0,275,0,1),
                0));

        // StarportTrigger(1,3) and this drawable appear again in key 302, whose fifteenth and
        // seventeenth Postcondition arguments are 0. Here the fifteenth argument, 276, leads on to
        // the first PrinceTrigger entry.
        myBlockModels.put(275, new BlockModel(275,
                "I've returned home at last.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(1,3,0,0),
                new DialogEvent(16),
                new Postcondition(16,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_pc_man,0,276,0,1),
                R.string.block_log_275));

        // This is the first PrinceTrigger, (1,3). The same trigger values appear in keys 282, 283,
        // 291 and 292, and all of them carry this same drawable in the thirteenth Postcondition
        // slot.
        myBlockModels.put(276, new BlockModel(276,
                "Greetings, seafarer.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,3,0,0),
                new DialogEvent(17),
                new Postcondition(17,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,277,0,1),
                0));

        // This entry sets the twelfth Postcondition argument to 1, the first non-zero value in
        // that slot. Later, only key 299 (3) and key 326 (2) set it. The first argument, 18,
        // equals the DialogEvent number, and this is the last entry where that pairing holds.
        myBlockModels.put(277, new BlockModel(277,
                "Glencoe open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(18),
                new Postcondition(18,0,0,0,0,0,0,0,0,0,0,1,0,0,278,0,1),
                R.string.block_log_277));

        // From here on, the first Postcondition argument is 0, while DialogEvent keeps counting at
        // 19. RegionZoneTrigger(1,5) is the highest second argument used with first value 1.
        myBlockModels.put(278, new BlockModel(278,
                "Coasthollow open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,5,0,0),
                new DialogEvent(19),
                new Postcondition(0,0,0,0,0,0,0,0,0,1,0,0,0,0,279,0,1),
                0));

        // PrinceTrigger(1,5) recurs in key 286, and key 280 uses HallTrigger(1,5). This drawable
        // is also used by 280, 286, 287, 288, 289, 296, 298, 315 and 323.
        myBlockModels.put(279, new BlockModel(279,
                "Hello Uncle Greaven.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,5,0,0),
                new DialogEvent(20),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,280,0,1),
                0));

        // The fifteenth argument, 281, leads to the first entry with a non-zero Precondition.
        myBlockModels.put(280, new BlockModel(280,
                "Thank you, Uncle.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,5,0,0),
                new DialogEvent(21),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,281,0,1),
                R.string.block_log_280));

        // The tenth Precondition argument, 100000, and the eleventh Postcondition argument,
        // −100000, have the same magnitude and opposite signs. Keys 291 (500000), 299 (5000000),
        // 306 (10000) and 315 (10000) repeat that pairing. The tenth Postcondition argument here
        // is 2, the first 2 to appear in that slot.
        myBlockModels.put(281, new BlockModel(281,
                "Glencoe open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,100000,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(22),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,-100000,0,0,0,282,0,1),
                0));

        // The fifteenth argument is 283. That entry's own fifteenth argument then jumps to 286,
        // passing over keys 284 and 285.
        myBlockModels.put(282, new BlockModel(282,
                "Sorcerer?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,3,0,0),
                new DialogEvent(23),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,283,0,1),
                0));

        // The fifteenth argument, 286, skips keys 284 and 285. In this map, key 284 is named only
        // by key 263's sixteenth Postcondition argument.
        myBlockModels.put(283, new BlockModel(283,
                "What news?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,3,0,0),
                new DialogEvent(24),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,286,0,1),
                R.string.block_log_283));

        // Every Postcondition argument is 0 except the seventeenth, which is 1. A 0 in the
        // fifteenth slot also occurs in 302, 311–316, 319, 328 and 329. DialogEvent(25) sits
        // between key 283's 24 and key 286's 27.
        myBlockModels.put(284, new BlockModel(284,
                "Glencoe - leaving on open water - explain world map",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(25),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1),
                0));

        // This entry is built from the base Trigger and Event classes with all-zero numbers. The
        // only exception is the seventeenth Postcondition argument, which is 1, matching the other
        // entries from 261 to 301 that surround it.
        myBlockModels.put(285, new BlockModel(285,
                "NOT USED",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1),
                0));

        // The title and PrinceTrigger(1,5) are the same as key 279, but this entry has
        // DialogEvent(27) and a log string resource. The two are stored under separate keys, so
        // editing one leaves the other unchanged.
        myBlockModels.put(286, new BlockModel(286,
                "Hello Uncle Greaven.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,5,0,0),
                new DialogEvent(27),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,287,0,1),
                R.string.block_log_286));

        // The eleventh Precondition argument is 60. Later entries put 90 (289), 150 (298), 100
        // (314), 50 (317, 318) and 250 (322) in that slot. The tenth Postcondition argument is 2,
        // as in 281.
        myBlockModels.put(287, new BlockModel(287,
                "Greetings, Uncle.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,60,0),
                new PrinceTrigger(1,5,0,0),
                new DialogEvent(28),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,0,0,R.drawable.block_character_uncle_greaven,0,288,0,1),
                0));

        // PrinceTrigger moves from second argument 5 to 7 and keeps 7 for key 289. The fifteenth
        // argument is 289.
        myBlockModels.put(288, new BlockModel(288,
                "Hello, Uncle.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(29),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,289,0,1),
                R.string.block_log_288));

        // The eleventh Precondition argument is 90. Along the path 287 → 288 → 289 and later 298,
        // the values in this slot read 60, 0, 90 and 150. The tenth Postcondition argument is 2
        // again.
        myBlockModels.put(289, new BlockModel(289,
                "I have returned.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,90,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(30),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,0,0,R.drawable.block_character_uncle_greaven,0,290,0,1),
                R.string.block_log_289));

        // This region-zone entry has a log string resource but no drawable, which is 0 in the
        // thirteenth slot as for every region-zone entry. Its fifteenth argument is 291.
        myBlockModels.put(290, new BlockModel(290,
                "Open sea outside glencoe",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(31),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,291,0,1),
                R.string.block_log_290));

        // The tenth Precondition argument, 500000, is matched by −500000 in the eleventh
        // Postcondition slot. That is five times the 100000 pair in key 281.
        myBlockModels.put(291, new BlockModel(291,
                "You are ready for the ritual?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,500000,0,0),
                new PrinceTrigger(1,3,0,0),
                new DialogEvent(32),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,-500000,0,R.drawable.block_officers_mage2,0,292,0,1),
                0));

        // The fifteenth argument, 293, leads from first value 1 to an entry under first value 2.
        myBlockModels.put(292, new BlockModel(292,
                "My son?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,3,0,0),
                new DialogEvent(33),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,293,0,1),
                R.string.block_log_292));

        // PrinceTrigger(2,14) has the same two leading values as the StarportTrigger(2,14) entries
        // 304, 306, 307 and 311. The tenth Postcondition argument is 2.
        myBlockModels.put(293, new BlockModel(293,
                "Greetings, I had heard you would come.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(2,14,0,0),
                new DialogEvent(34),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,0,0,R.drawable.block_officers_mage2,0,294,0,1),
                R.string.block_log_293));

        // This is the first non-citizen entry under value 9, with PrinceTrigger(9,28,…), and key
        // 299 uses the same trigger values. Its fifteenth argument is 295.
        myBlockModels.put(294, new BlockModel(294,
                "Sorcerer Vel Breve?",
                9,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(9,28,0,0),
                new DialogEvent(35),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,295,0,1),
                R.string.block_log_294));

        // This entry names two further keys: 296 in the fifteenth Postcondition slot and 297 in
        // the sixteenth. It is one of four entries, with 263, 297 and 320, that put a non-zero
        // value in that sixteenth slot.
        myBlockModels.put(295, new BlockModel(295,
                "Excuse me!",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(36),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_pirate,0,296,297,1),
                0));

        // The fifteenth argument is 298, which skips key 297. Key 297 is named only by key 295's
        // sixteenth argument.
        myBlockModels.put(296, new BlockModel(296,
                "I have returned once again, Uncle.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(37),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,298,0,1),
                R.string.block_log_296));

        // The first Precondition argument is −31, and key 299's Postcondition has 31 in its first
        // slot. −31 also opens the Preconditions of 320, 321, 325, 326, 328 and 329. The fifteenth
        // argument is 320 and the sixteenth is 329.
        myBlockModels.put(297, new BlockModel(297,
                "I've been waiting for you to come by.",
                1,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(38),
                new Postcondition(0,0,0,0,0,0,0,0,0,1,0,0,R.drawable.block_officer_pirate,0,320,329,1),
                R.string.block_log_297));

        // The first Precondition argument is −32, and the eleventh is 150. Key 326's Postcondition
        // has 32 in its first slot, and key 299 also starts its Precondition with −32.
        myBlockModels.put(298, new BlockModel(298,
                "I have returned.",
                1,
                new Precondition(-32,0,0,0,0,0,0,0,0,0,150,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(39),
                new Postcondition(0,0,0,0,0,0,0,0,0,2,0,0,R.drawable.block_character_uncle_greaven,0,299,0,1),
                R.string.block_log_298));

        // This entry carries the largest pair in the table: 5000000 in the tenth Precondition slot
        // and −5000000 in the eleventh Postcondition slot. Its first Postcondition argument, 31,
        // is the positive form of the −31 required by keys 297, 320, 321, 325, 326, 328 and 329.
        // The tenth and twelfth Postcondition arguments are both 3.
        myBlockModels.put(299, new BlockModel(299,
                "I have it. All of it.",
                9,
                new Precondition(-32,0,0,0,0,0,0,0,0,5000000,0,0),
                new PrinceTrigger(9,28,0,0),
                new DialogEvent(40),
                new Postcondition(31,0,0,0,0,0,0,0,0,3,-5000000,3,R.drawable.block_officers_mage2,0,300,0,1),
                R.string.block_log_299));

        // PrinceTrigger(2,11) has the same leading values as key 330's trigger. The fifteenth
        // argument, 301, returns to first value 1.
        myBlockModels.put(300, new BlockModel(300,
                "Greetings, seafarer.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(2,11,0,0),
                new DialogEvent(41),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage2,0,301,0,1),
                0));

        // This is the last entry whose seventeenth Postcondition argument is 1. Its fifteenth
        // argument is 302.
        myBlockModels.put(301, new BlockModel(301,
                "Glencoe return - open water",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new RegionZoneTrigger(1,1,0,0),
                new DialogEvent(42),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,302,0,1),
                0));

        // Every Postcondition number except the drawable is 0, including the fifteenth and
        // seventeenth arguments. Following fifteenth arguments from 261 through 283, 286 and on to
        // here visits each key in that span except 284 and 285, and the trail ends at this entry.
        myBlockModels.put(302, new BlockModel(302,
                "At long last.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(1,3,0,0),
                new DialogEvent(43),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_pc_man,0,0,0,0),
                0));

        // The Precondition has −19 in its first slot and −7 in its fifth, and the first
        // Postcondition slot holds 19. Keys 304 (−20/20), 305 (−21/21), 317 (−28/28) and 318
        // (−29/29) pair their first slots within one entry in the same way. DialogEvent numbers
        // here do not follow key order: this entry uses 56, while key 304 uses 53.
        myBlockModels.put(303, new BlockModel(303,
                "And you are the merchant master, Dunedin Paz?",
                15,
                new Precondition(-19,0,0,0,-7,0,0,0,0,0,0,0),
                new HallTrigger(15,42,0,0),
                new DialogEvent(56),
                new Postcondition(19,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_dunedin_paz,0,308,0,0),
                R.string.block_log_303));

        // The fifth Precondition argument is −1. Following fifteenth arguments gives 304 → 306 →
        // 307 → 311, and all four entries use StarportTrigger(2,14,…).
        myBlockModels.put(304, new BlockModel(304,
                "I am looking for the famous Nathaniel Sveet.",
                2,
                new Precondition(-20,0,0,0,-1,0,0,0,0,0,0,0),
                new StarportTrigger(2,14,0,0),
                new DialogEvent(53),
                new Postcondition(20,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,306,0,0),
                R.string.block_log_304));

        // The fifth Precondition argument is −6. Following fifteenth arguments gives 305 → 309 →
        // 310 → 313, with trigger values moving from 29 to 17 to 5 and then staying at 5.
        myBlockModels.put(305, new BlockModel(305,
                "Where could I find the infamous bladeswoman, Galda Fenn?",
                29,
                new Precondition(-21,0,0,0,-6,0,0,0,0,0,0,0),
                new HallTrigger(29,88,0,0),
                new DialogEvent(58),
                new Postcondition(21,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,309,0,0),
                R.string.block_log_305));

        // 10000 in the tenth Precondition slot is paired with −10000 in the eleventh Postcondition
        // slot, as in keys 281 and 315. The fifteenth argument is 307.
        myBlockModels.put(306, new BlockModel(306,
                "I am ready to go meet Sveet at his lighthouse.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,10000,0,0),
                new StarportTrigger(2,14,0,0),
                new DialogEvent(54),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,-10000,0,R.drawable.block_npc_generic_sailor,0,307,0,0),
                R.string.block_log_306));

        // The tenth Precondition argument is 10000, the same value as key 306. The fifteenth
        // argument, 311, leads to an OfficerEvent entry under the same StarportTrigger values.
        myBlockModels.put(307, new BlockModel(307,
                "Take me to see Sveet one last time.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,10000,0,0),
                new StarportTrigger(2,14,0,0),
                new DialogEvent(55),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,311,0,0),
                0));

        // The tenth Precondition argument is 500000. The fifteenth argument, 312, leads to an
        // OfficerEvent entry under the same HallTrigger(15,42,…) that keys 303 and 308 use.
        myBlockModels.put(308, new BlockModel(308,
                "I have the silvers, Dunedin. I am a Captain worth my salt.",
                15,
                new Precondition(0,0,0,0,0,0,0,0,0,500000,0,0),
                new HallTrigger(15,42,0,0),
                new DialogEvent(57),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_dunedin_paz,0,312,0,0),
                0));

        // HallTrigger(17,52,…) is the only non-citizen entry with value 17. The fifteenth argument
        // is 310.
        myBlockModels.put(309, new BlockModel(309,
                "I seek the one known as the Sea Wolf.",
                17,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(17,52,0,0),
                new DialogEvent(59),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,310,0,0),
                R.string.block_log_309));

        // HallTrigger(5,120,…) is shared with key 313, and both use the same drawable. The
        // fifteenth argument is 313.
        myBlockModels.put(310, new BlockModel(310,
                "I am looking for the terror of the seas, Galda Fenn.",
                5,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(5,120,0,0),
                new DialogEvent(60),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_galda_fenn,0,313,0,0),
                0));

        // This is the first OfficerEvent, (5). The fifteenth Postcondition argument is 0, which
        // ends the 304 path. First Precondition arguments from −19 in key 303 down to −30 in key
        // 319 each appear exactly once across keys 303–319.
        myBlockModels.put(311, new BlockModel(311,
                "Nathaniel Sveet, you will join my crew?",
                2,
                new Precondition(-22,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(2,14,0,0),
                new OfficerEvent(5),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_pc_man,0,0,0,0),
                R.string.block_log_311));

        // OfficerEvent(6) uses the same trigger and drawable as keys 303 and 308. Its first
        // Precondition argument is −23.
        myBlockModels.put(312, new BlockModel(312,
                "Dunedin Paz, will you join my crew?",
                15,
                new Precondition(-23,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(15,42,0,0),
                new OfficerEvent(6),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_dunedin_paz,0,0,0,0),
                R.string.block_log_312));

        // OfficerEvent(3) ends the 305 path and uses the same drawable as key 310. Its first
        // Precondition argument is −24.
        myBlockModels.put(313, new BlockModel(313,
                "Galda Fenn, will you join my crew?",
                5,
                new Precondition(-24,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(5,120,0,0),
                new OfficerEvent(3),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_galda_fenn,0,0,0,0),
                R.string.block_log_313));

        // OfficerEvent(4) has −25 and −2 in its first and fifth Precondition slots and 100 in its
        // eleventh. It is named as the fifteenth argument of key 317.
        myBlockModels.put(314, new BlockModel(314,
                "Doctor Kinnard, will you join my crew?",
                16,
                new Precondition(-25,0,0,0,-2,0,0,0,0,0,100,0),
                new HallTrigger(16,49,0,0),
                new OfficerEvent(4),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_doctor,0,0,0,0),
                0));

        // OfficerEvent(2) repeats the 10000/−10000 pairing of key 306. It uses the same drawable
        // as key 279, and it is named by key 318's fifteenth argument.
        myBlockModels.put(315, new BlockModel(315,
                "Markos Greenmarket, will you join my crew?",
                27,
                new Precondition(-26,0,0,0,0,0,0,0,0,10000,0,0),
                new StarportTrigger(27,76,0,0),
                new OfficerEvent(2),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,-10000,0,R.drawable.block_character_uncle_greaven,0,0,0,0),
                0));

        // OfficerEvent(7) uses StarportTrigger(31,98,…), the only non-citizen entry with value 31.
        // Its drawable matches keys 262–271.
        myBlockModels.put(316, new BlockModel(316,
                "Kezar Baltos, sign with me join my crew.",
                31,
                new Precondition(-27,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(31,98,0,0),
                new OfficerEvent(7),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_kezar_mandall,0,0,0,0),
                0));

        // PrinceTrigger(16,47,…) with −28/28 in the first Precondition and Postcondition slots and
        // 50 in the eleventh Precondition slot. Its fifteenth argument, 314, leads back to a lower
        // key.
        myBlockModels.put(317, new BlockModel(317,
                "Greetings, seafarer.",
                16,
                new Precondition(-28,0,0,0,0,0,0,0,0,0,50,0),
                new PrinceTrigger(16,47,0,0),
                new DialogEvent(61),
                new Postcondition(28,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,314,0,0),
                0));

        // PrinceTrigger(29,85,…) with −29/29 in the first slots and 50 in the eleventh
        // Precondition slot. Its fifteenth argument is 315.
        myBlockModels.put(318, new BlockModel(318,
                "Welcome, Captain",
                29,
                new Precondition(-29,0,0,0,0,0,0,0,0,0,50,0),
                new PrinceTrigger(29,85,0,0),
                new DialogEvent(62),
                new Postcondition(29,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_npc_generic_sailor,0,315,0,0),
                0));

        // OfficerEvent(8) uses the same drawable as key 314. Its first Precondition argument is
        // −30, the lowest of the −19 to −30 series.
        myBlockModels.put(319, new BlockModel(319,
                "Eric Hawke, will you join my crew?",
                28,
                new Precondition(-30,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(28,84,0,0),
                new OfficerEvent(8),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_doctor,0,0,0,0),
                0));

        // HallTrigger(7,122,…) is shared with key 328. The fifteenth argument is 321, and the
        // sixteenth is −329, the negative of the 329 in key 297's sixteenth slot.
        myBlockModels.put(320, new BlockModel(320,
                "Captain Ezimar said you would come.",
                7,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(7,122,0,0),
                new DialogEvent(64),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officers_mage_evil,0,321,-329,0),
                R.string.block_log_320));

        // The fifteenth argument is 322. Like keys 297, 325 and 329, this entry uses
        // HallTrigger(1,7,…) with the same drawable.
        myBlockModels.put(321, new BlockModel(321,
                "I see you've visited Reema.",
                1,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(65),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_pirate,0,322,0,0),
                R.string.block_log_321));

        // The eleventh Precondition argument, 250, is the highest value used in that slot. The
        // tenth Postcondition argument is 3, and the fifteenth is 323.
        myBlockModels.put(322, new BlockModel(322,
                "You have the personal trust of the district governor himself.",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,250,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(66),
                new Postcondition(0,0,0,0,0,0,0,0,0,3,0,0,R.drawable.block_officer_pirate,0,323,0,0),
                R.string.block_log_322));

        // PrinceTrigger(1,7,…) with the same drawable as key 279. The fifteenth argument, 324,
        // leads to first value 2.
        myBlockModels.put(323, new BlockModel(323,
                "Uncle Greaven, what news from the district governor?",
                1,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(67),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_uncle_greaven,0,324,0,0),
                R.string.block_log_323));

        // Keys 324, 330 and 331 share this title and move the PrinceTrigger second argument
        // through 10, 11 and 13 under value 2. Each of them sets the tenth Postcondition argument
        // to 1.
        myBlockModels.put(324, new BlockModel(324,
                "I have come to deliver the district governor's writ.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(2,10,0,0),
                new DialogEvent(68),
                new Postcondition(0,0,0,0,0,0,0,0,0,1,0,0,R.drawable.block_character_pc_man,0,330,0,0),
                R.string.block_log_324));

        // This entry is reached from key 331's fifteenth argument, which points back to a lower
        // key. Its own fifteenth argument is 326.
        myBlockModels.put(325, new BlockModel(325,
                "It is time.",
                1,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(71),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_pirate,0,326,0,0),
                R.string.block_log_325));

        // The first Postcondition argument, 32, is the positive form of the −32 required by keys
        // 298 and 299. The tenth and twelfth Postcondition arguments are 3 and 2, and the
        // fifteenth is 328.
        myBlockModels.put(326, new BlockModel(326,
                "I am here to see the esteemed governor.",
                1,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(1,7,0,0),
                new DialogEvent(72),
                new Postcondition(32,0,0,0,0,0,0,0,0,3,0,2,R.drawable.espionage_dagger,0,328,0,0),
                R.string.block_log_326));

        // This entry uses StarportTrigger(0,0,…) and DialogEvent(0), and every number is 0 except
        // the drawable in the thirteenth Postcondition slot.
        myBlockModels.put(327, new BlockModel(327,
                "NOT USER",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new StarportTrigger(0,0,0,0),
                new DialogEvent(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_character_pc_man,0,0,0,0),
                0));

        // The fifteenth argument is 0, which ends the path 324 → 330 → 331 → 325 → 326 → 328. The
        // tenth Postcondition argument is 3.
        myBlockModels.put(328, new BlockModel(328,
                "I have brought him . . . Now do your part!",
                7,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(7,122,0,0),
                new DialogEvent(73),
                new Postcondition(0,0,0,0,0,0,0,0,0,3,0,0,R.drawable.block_officers_mage_evil,0,0,0,0),
                R.string.block_log_328));

        // Key 297 names this entry in its sixteenth slot. DialogEvent(63) is lower than key 320's
        // 64 even though the key here is higher.
        myBlockModels.put(329, new BlockModel(329,
                "My offer still stands.",
                1,
                new Precondition(-31,0,0,0,0,0,0,0,0,0,0,0),
                new HallTrigger(1,7,0,0),
                new DialogEvent(63),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,R.drawable.block_officer_pirate,0,0,0,0),
                0));

        // PrinceTrigger(2,11) has the same values as key 300. The fifteenth argument is 331.
        myBlockModels.put(330, new BlockModel(330,
                "I have come to deliver the district governor's writ.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(2,11,0,0),
                new DialogEvent(69),
                new Postcondition(0,0,0,0,0,0,0,0,0,1,0,0,R.drawable.block_character_pc_man,0,331,0,0),
                R.string.block_log_330));

        // PrinceTrigger(2,13). The fifteenth argument, 325, points back to a lower key.
        myBlockModels.put(331, new BlockModel(331,
                "I have come to deliver the district governor's writ.",
                2,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new PrinceTrigger(2,13,0,0),
                new DialogEvent(70),
                new Postcondition(0,0,0,0,0,0,0,0,0,1,0,0,R.drawable.block_character_pc_man,0,325,0,0),
                R.string.block_log_331));

        // This is the first of 17 identical entries, keys 332–348, built from the base Trigger and
        // Event with every number 0. Unlike key 285, the seventeenth Postcondition argument here
        // is also 0.
        myBlockModels.put(332, new BlockModel(332,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(333, new BlockModel(333,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(334, new BlockModel(334,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(335, new BlockModel(335,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(336, new BlockModel(336,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(337, new BlockModel(337,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(338, new BlockModel(338,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(339, new BlockModel(339,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(340, new BlockModel(340,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(341, new BlockModel(341,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(342, new BlockModel(342,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(343, new BlockModel(343,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(344, new BlockModel(344,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(345, new BlockModel(345,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(346, new BlockModel(346,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        myBlockModels.put(347, new BlockModel(347,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));

        // This is the highest key stored. getBlockModel returns null for 349 and above.
        myBlockModels.put(348, new BlockModel(348,
                "EMPTY",
                0,
                new Precondition(0,0,0,0,0,0,0,0,0,0,0,0),
                new Trigger(0,0,0,0),
                new Event(0),
                new Postcondition(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
                0));
    }

    /**
     * Implements the single lookup declared by IBlockCatalog.
     */
    @Override
    public BlockModel getBlockModel(final int theID) {
        // The int is autoboxed to Integer for HashMap.get. Any id not stored, whether negative or
        // above 348, yields null, so callers must check the result. The stored object itself is
        // returned, not a copy, so changes made through it are seen by every later lookup of the
        // same id.
        return myBlockModels.get(theID);
    }
}
