/*
 * Holds the game's fixed ship templates as static arrays, one array per kind of ship, each row
 * built by the ship factory, which turns one short list of numbers into a fully fitted, undamaged
 * ShipModel. The starting-ship stat lines are not written by hand: stats reads them back from the
 * finished STARTING_SHIPS models while the class initializes. Static fields are set in textual
 * order, so a field built from another array must stay below that array. The arrays and their
 * models are created once and are never copied here, so anything that changes one of them changes
 * it for every later reader.
 */
package com.syderia.games.pirates.catalog;

import com.syderia.games.pirates.models.ShipModel;

/**
 * The ships of the game. STARTING_SHIPS are the eight a new captain may choose from, parallel to
 * STARTING_SHIP_DESC, STARTING_SHIP_STAT and the starting_ships_array resource (4 to 7 need an
 * unlock or the Elite edition). Each enemy list runs from the weakest to the strongest ship; a
 * roll reaches at most index 13 without Elite ships. A row is ship(id, name, hull, armor, engines,
 * solar, crew, hold, torpedos, guns, icon (ShipModel.ShipIcons index), morale, cost, speed,
 * agility). The instances are shared.
 */
public class ShipCatalog {

    /**
     * The index of each starting ship equals its id, from 0L to 7L, and it is the index used in
     * STARTING_SHIP_DESC, STARTING_SHIP_STAT and the resource array. To reorder or add a ship,
     * make the same change in all of them. For example, Sovereign at index 7 costs 120000 and has
     * 80 crew, the most of any starting ship.
     */
    public static final ShipModel[] STARTING_SHIPS = {
            ship(0L, "Victus", 20, 5, 8, 8, 20, 30, 0, 4, 6, 5, 20000, 2, 2),
            ship(1L, "Aprio", 25, 8, 8, 8, 25, 40, 1, 6, 21, 5, 30000, 1, 2),
            ship(2L, "Fortuna", 30, 10, 8, 10, 30, 60, 0, 6, 14, 5, 35000, 1, 1),
            ship(3L, "Valiant", 35, 12, 10, 10, 40, 50, 2, 10, 9, 5, 45000, 1, 1),
            ship(4L, "Trade Schooner", 35, 10, 10, 12, 35, 90, 1, 8, 18, 5, 60000, 2, 1),
            ship(5L, "Pirate Marauder", 40, 12, 12, 12, 60, 50, 2, 12, 31, 5, 70000, 2, 2),
            ship(6L, "Military Sloop", 45, 20, 12, 12, 50, 40, 3, 14, 4, 5, 80000, 2, 2),
            ship(7L, "Sovereign", 60, 25, 14, 14, 80, 80, 4, 20, 25, 5, 120000, 1, 1)
    };

    /**
     * Nothing checks that this array has the same length as STARTING_SHIPS or follows its order. A
     * description only belongs to a ship if both sit at the same index, so a ship added without
     * one leaves the two arrays out of step.
     */
    public static final String[] STARTING_SHIP_DESC = {
            "Victus, a quick cutter: little hold, few guns, easy to handle.",
            "Aprio, a sloop with a fair hold and a light battery.",
            "Fortuna, a ketch built for cargo more than for a fight.",
            "Valiant, a sturdy brig with a real battery.",
            "A trade schooner with the largest hold of the starting ships.",
            "A pirate marauder: fast, heavily crewed and well armed.",
            "A military sloop: armored, fast and well armed.",
            "Sovereign, a full-rigged ship fit for an admiral."
    };

    /**
     * This is built from STARTING_SHIPS at class load, so its entries always match the starting
     * ships' maxima, index by index. The field must stay below STARTING_SHIPS, because an
     * initializer that names a static field declared further down will not compile.
     */
    public static final String[] STARTING_SHIP_STAT = stats(STARTING_SHIPS);

    /** Merchants, by hold and strength. */
    public static final ShipModel[] MERCHANT_SHIPS = {
            ship(0L, "Fishing Cutter", 15, 5, 6, 6, 34, 40, 0, 1, 6, 6, 32500, 2, 2),
            ship(1L, "Coastal Ketch", 19, 6, 6, 6, 40, 50, 0, 2, 14, 6, 42500, 2, 2),
            ship(2L, "Trade Sloop", 23, 7, 7, 7, 46, 60, 0, 3, 21, 6, 52500, 2, 2),
            ship(3L, "Merchant Schooner", 27, 8, 7, 7, 52, 70, 1, 4, 18, 6, 65200, 2, 2),
            ship(4L, "Topsail Schooner", 31, 9, 8, 8, 58, 80, 1, 6, 40, 6, 77200, 2, 2),
            ship(5L, "Square Ketch", 35, 10, 8, 8, 64, 90, 1, 7, 16, 6, 87200, 1, 1),
            ship(6L, "Merchant Brig", 39, 11, 9, 9, 70, 100, 2, 8, 9, 6, 99900, 1, 1),
            ship(7L, "Hermaphrodite Brig", 43, 12, 9, 9, 76, 110, 2, 9, 12, 6, 109900, 1, 1),
            ship(8L, "Fluyt", 47, 13, 10, 10, 82, 120, 2, 10, 1, 6, 119900, 1, 1),
            ship(9L, "Barquentine", 51, 14, 10, 10, 88, 130, 3, 12, 22, 6, 134600, 1, 1),
            ship(10L, "Merchant Fullrig", 55, 15, 11, 11, 94, 140, 3, 13, 24, 6, 144600, 0, 0),
            ship(11L, "East Indiaman", 59, 16, 11, 11, 100, 150, 3, 14, 0, 6, 154600, 0, 0),
            ship(12L, "Armed Galleon", 63, 17, 12, 12, 106, 160, 4, 15, 2, 6, 167300, 0, 0),
            ship(13L, "Treasure Galleon", 67, 18, 12, 12, 112, 170, 4, 16, 2, 6, 177300, 0, 0),
            ship(14L, "Grand East Indiaman", 71, 19, 13, 13, 118, 180, 4, 18, 0, 6, 189300, 0, 0),
            ship(15L, "Treasure Fleet Flagship", 75, 20, 13, 13, 124, 190, 5, 19, 2, 6, 202000, 0, 0)
    };

    /** Pirates. */
    public static final ShipModel[] PIRATE_SHIPS = {
            ship(0L, "Pirate Cutter", 18, 6, 6, 6, 39, 20, 0, 2, 33, 7, 35000, 2, 2),
            ship(1L, "Pirate Sloop", 22, 7, 6, 6, 45, 24, 0, 4, 38, 7, 45800, 2, 2),
            ship(2L, "Pirate Ketch", 26, 8, 7, 7, 51, 28, 0, 6, 36, 7, 56600, 2, 2),
            ship(3L, "Armed Cutter", 30, 9, 7, 7, 57, 32, 1, 8, 34, 7, 70100, 2, 2),
            ship(4L, "Armed Sloop", 34, 10, 8, 8, 63, 36, 1, 10, 39, 7, 80900, 2, 2),
            ship(5L, "Armed Ketch", 38, 11, 8, 8, 69, 40, 1, 12, 37, 7, 91700, 1, 1),
            ship(6L, "Black Cutter", 42, 12, 9, 9, 75, 44, 2, 14, 29, 7, 105200, 1, 1),
            ship(7L, "Black Sloop", 46, 13, 9, 9, 81, 48, 2, 16, 31, 7, 116000, 1, 1),
            ship(8L, "Pirate Brig", 50, 14, 10, 10, 87, 52, 2, 18, 32, 7, 126800, 1, 1),
            ship(9L, "Black Brig", 54, 15, 10, 10, 93, 56, 3, 20, 28, 7, 140300, 1, 1),
            ship(10L, "Red Corsair", 58, 16, 11, 11, 99, 60, 3, 22, 35, 7, 151100, 0, 0),
            ship(11L, "Black Fullrig", 62, 17, 11, 11, 105, 64, 3, 24, 30, 7, 161900, 0, 0),
            ship(12L, "Pirate Galleon", 66, 18, 12, 12, 111, 68, 4, 26, 2, 7, 175400, 0, 0),
            ship(13L, "Pirate Warship", 70, 19, 12, 12, 117, 72, 4, 28, 3, 7, 186200, 0, 0),
            ship(14L, "Corsair Flagship", 74, 20, 13, 13, 123, 76, 4, 30, 35, 7, 197000, 0, 0),
            ship(15L, "Dread Fullrig", 78, 21, 13, 13, 129, 80, 5, 32, 30, 7, 210500, 0, 0)
    };

    /** Warships of the empires. */
    public static final ShipModel[] MILITARY_SHIPS = {
            ship(0L, "Patrol Cutter", 20, 7, 6, 6, 42, 20, 0, 2, 11, 8, 38000, 2, 2),
            ship(1L, "Patrol Sloop", 25, 8, 6, 6, 49, 24, 0, 4, 4, 8, 50300, 2, 2),
            ship(2L, "Patrol Ketch", 30, 9, 7, 7, 57, 28, 0, 7, 15, 8, 64600, 2, 2),
            ship(3L, "Gun Ketch", 35, 10, 7, 7, 64, 32, 1, 9, 17, 8, 79600, 2, 2),
            ship(4L, "Navy Schooner", 40, 12, 8, 8, 72, 36, 1, 12, 19, 8, 93900, 2, 2),
            ship(5L, "Schooner of War", 45, 13, 8, 8, 79, 40, 1, 14, 5, 8, 106200, 1, 1),
            ship(6L, "Brig of War", 50, 14, 9, 9, 87, 44, 2, 16, 10, 8, 121200, 1, 1),
            ship(7L, "Navy Hermaphrodite", 55, 15, 9, 9, 94, 48, 2, 19, 13, 8, 135500, 1, 1),
            ship(8L, "Navy Barquentine", 60, 17, 10, 10, 102, 52, 2, 21, 23, 8, 147800, 1, 1),
            ship(9L, "Topsail Frigate", 65, 18, 10, 10, 109, 56, 3, 24, 41, 8, 164800, 1, 1),
            ship(10L, "Frigate", 70, 19, 11, 11, 117, 60, 3, 26, 25, 8, 177100, 0, 0),
            ship(11L, "War Galleon", 75, 20, 11, 11, 124, 64, 3, 28, 2, 8, 189400, 0, 0),
            ship(12L, "Ship of the Line", 80, 22, 12, 12, 132, 68, 4, 31, 3, 8, 206400, 0, 0),
            ship(13L, "Man-o-War", 85, 23, 12, 12, 139, 72, 4, 33, 3, 8, 218700, 0, 0),
            ship(14L, "First-Rate Man-o-War", 90, 24, 13, 13, 147, 76, 4, 36, 3, 8, 233000, 0, 0),
            ship(15L, "Admiral's Flagship", 95, 25, 13, 13, 154, 80, 5, 38, 3, 8, 248000, 0, 0)
    };

    /** Smugglers: fast, with room for contraband. */
    public static final ShipModel[] SMUGGLER_SHIPS = {
            ship(0L, "Smuggler's Cutter", 15, 5, 6, 6, 34, 30, 0, 1, 6, 6, 30500, 2, 2),
            ship(1L, "Smuggler's Sloop", 19, 6, 6, 6, 40, 36, 0, 3, 21, 6, 41700, 2, 2),
            ship(2L, "Blockade Runner", 23, 7, 7, 7, 46, 42, 0, 4, 18, 6, 50900, 2, 2),
            ship(3L, "Fast Ketch", 27, 8, 7, 7, 52, 48, 1, 6, 14, 6, 64800, 1, 1),
            ship(4L, "Runner Schooner", 31, 9, 8, 8, 58, 54, 1, 8, 20, 6, 76000, 1, 1),
            ship(5L, "Armed Runner", 35, 10, 8, 8, 64, 60, 1, 9, 19, 6, 85200, 1, 1),
            ship(6L, "Smuggler's Brig", 39, 11, 9, 9, 70, 66, 2, 11, 9, 6, 99100, 0, 0),
            ship(7L, "Night Trader", 43, 12, 9, 9, 76, 72, 2, 12, 12, 6, 108300, 0, 0),
            ship(8L, "Shadow Barquentine", 47, 13, 10, 10, 82, 78, 2, 14, 22, 6, 119500, 0, 0),
            ship(9L, "Smuggler Lord's Schooner", 51, 14, 10, 10, 88, 84, 3, 16, 41, 6, 133400, 0, 0)
    };

    /** Bounty hunters. */
    public static final ShipModel[] BOUNTY_HUNTER = {
            ship(0L, "Hunter Cutter", 20, 7, 6, 6, 42, 20, 0, 2, 11, 8, 38000, 2, 2),
            ship(1L, "Hunter Sloop", 25, 8, 6, 6, 49, 24, 0, 4, 4, 8, 50300, 2, 2),
            ship(2L, "Hunter Ketch", 30, 9, 7, 7, 57, 28, 0, 6, 15, 8, 62600, 2, 2),
            ship(3L, "Hunter Schooner", 35, 10, 7, 7, 64, 32, 1, 8, 19, 8, 77600, 1, 1),
            ship(4L, "Hunter Brig", 40, 12, 8, 8, 72, 36, 1, 11, 10, 8, 91900, 1, 1),
            ship(5L, "Hunter Hermaphrodite", 45, 13, 8, 8, 79, 40, 1, 13, 13, 8, 104200, 1, 1),
            ship(6L, "Hunter Barquentine", 50, 14, 9, 9, 87, 44, 2, 15, 23, 8, 119200, 0, 0),
            ship(7L, "Hunter Frigate", 55, 15, 9, 9, 94, 48, 2, 17, 25, 8, 131500, 0, 0),
            ship(8L, "Hunter Galleon", 60, 17, 10, 10, 102, 52, 2, 19, 2, 8, 143800, 0, 0),
            ship(9L, "Hunter Man-o-War", 65, 18, 10, 10, 109, 56, 3, 22, 3, 8, 160800, 0, 0)
    };

    /** Ice Demon hulks; the named ones are the award hulks. */
    public static final ShipModel[] HULKS = {
            ship(0L, "Ice Demon Sloop", 30, 9, 6, 6, 57, 20, 0, 2, 7, 10, 53000, 2, 2),
            ship(1L, "Ice Demon Ketch", 38, 11, 6, 6, 69, 24, 0, 4, 27, 10, 69800, 2, 2),
            ship(2L, "Ice Demon Brig", 46, 13, 7, 7, 81, 28, 0, 7, 26, 10, 88600, 1, 1),
            ship(3L, "Chariot of Rhaggash", 54, 15, 7, 7, 93, 32, 1, 9, 26, 10, 108100, 1, 1),
            ship(4L, "Champion of Inequity", 62, 17, 8, 8, 105, 36, 1, 12, 27, 10, 126900, 1, 1),
            ship(5L, "Anguish of the Depths", 70, 19, 8, 8, 117, 40, 1, 14, 26, 10, 143700, 0, 0),
            ship(6L, "Pain Forger", 78, 21, 9, 9, 129, 44, 2, 16, 26, 10, 163200, 0, 0),
            ship(7L, "Pride of Horror", 86, 23, 9, 9, 141, 48, 2, 19, 26, 10, 182000, 0, 0)
    };

    /** Sea beasts; the named ones are the award beasts. */
    public static final ShipModel[] ALIENS = {
            ship(0L, "Young Kraken", 30, 9, 6, 6, 57, 0, 0, 2, 8, 10, 49000, 2, 2),
            ship(1L, "Kraken", 38, 11, 6, 6, 69, 0, 0, 4, 8, 10, 65000, 2, 2),
            ship(2L, "Great Kraken", 46, 13, 7, 7, 81, 0, 0, 7, 8, 10, 83000, 2, 2),
            ship(3L, "Yuthuil Nine-Eyes", 54, 15, 7, 7, 93, 0, 1, 9, 8, 10, 101700, 1, 1),
            ship(4L, "Rostrak the Maw", 62, 17, 8, 8, 105, 0, 1, 12, 8, 10, 119700, 1, 1),
            ship(5L, "Ruthula the Terror", 70, 19, 8, 8, 117, 0, 1, 14, 8, 10, 135700, 1, 1),
            ship(6L, "Thuthagot the Unliving", 78, 21, 9, 9, 129, 0, 2, 16, 8, 10, 154400, 0, 0),
            ship(7L, "Sacauathu the Bloody", 86, 23, 9, 9, 141, 0, 2, 19, 8, 10, 172400, 0, 0),
            ship(8L, "Cygnamott the Foul", 94, 25, 10, 10, 153, 0, 2, 21, 8, 10, 188400, 0, 0)
    };

    /**
     * A ship fit and empty: every current value at its maximum, nothing in the holds.
     */
    private static ShipModel ship(long id, String name, int hull, int armor, int engines, int solar, int crew,
            int hold, int torpedos, int guns, int icon, int morale, int cost, int speed, int agile) {
        // Each value that has both a current and a maximum is passed twice with the same number,
        // so a new ship has no damage. For example, Victus passes hull 20 twice, so its current
        // hull and Hull_Maximum are both 20. Hold is passed once, and the run of zeros after guns
        // leaves the holds empty. Icon, morale, cost, speed and agility come last, in the same
        // order as in a row.
        return new ShipModel(id, 0L, 0L, name, hull, hull, armor, armor, engines, engines, solar, solar, crew, crew,
                hold, torpedos, torpedos, guns, guns, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                icon, morale, cost, speed, agile);
    }

    /**
     * Turns each ship into one readable line of its maxima. The result has the same length and
     * order as the input array, so entry i describes ship i, and an empty array gives an empty
     * result.
     */
    private static String[] stats(ShipModel[] ships) {
        // The result is sized to the input array, which keeps the indexes of the two arrays the
        // same.
        String[] s = new String[ships.length];
        // Every ship is visited in order, with no skipping, so no slot of the result is left null.
        for (int i = 0; i < ships.length; i++) {
            // The line reads only the *_Maximum fields, so it shows the ship's full capacity even
            // where a current value differs.
            ShipModel m = ships[i];
            // The order of the text is not the order of a row: guns and torpedos come before crew
            // and hold. For example, Victus, with row values hull 20, armor 5, crew 20, hold 30,
            // torpedos 0 and guns 4, becomes "Hull 20, Armor 5, Guns 4, Torpedos 0, Crew 20, Hold
            // 30". Engines, solar, speed and cost do not appear at all.
            s[i] = "Hull " + m.Hull_Maximum + ", Armor " + m.Armor_Maximum + ", Guns " + m.Guns_Maximum
                    + ", Torpedos " + m.Torpedos_Maximum + ", Crew " + m.Crew_Maximum + ", Hold " + m.Hold_Maximum;
        }
        // The strings are made once, so later changes to the shared models do not show in them.
        return s;
    }
}
