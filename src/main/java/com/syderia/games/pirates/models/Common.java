/*
 * Shared helpers for the game screens: text formatters for condition, currency, in-game clock and
 * coordinates, straight-line distance within one sector or across sectors, and lookup tables that
 * map a wind or faction index to a drawable id. Everything is static. The random source and the
 * two number-format objects are single instances shared by all callers, and CalculateSpaceCurrency
 * rewrites the shared format on every call, so concurrent callers share that state.
 */
package com.syderia.games.pirates.models;

import android.content.res.Resources;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.storyteller.model.CoordModel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public final class Common   {

	/**
	 * One shared generator, so callers that use it draw from a single sequence.
	 */
	public static final Random TheDice = new Random();
	public static final DecimalFormat df = new DecimalFormat();
    public static final DecimalFormatSymbols dfs = new DecimalFormatSymbols();

	public static final class WindCompass {		
		/**
		 * Both wind tables list directions in the same order from index 1 (S, W, N, E, SW, SE, NW,
		 * NE), so one wind index picks the matching large and small image.
		 */
		public static final int[] WIND_RES = { 
			R.drawable.cannon_fire_00029, 
			R.drawable.weather_norm_s, 
			R.drawable.weather_norm_w, 
			R.drawable.weather_norm_n, 
			R.drawable.weather_norm_e, 
			R.drawable.weather_norm_sw, 
			R.drawable.weather_norm_se,
			R.drawable.weather_norm_nw,
			R.drawable.weather_norm_ne };
		
		public static final int[] WIND_RES_SMALL = {
			R.drawable.ui_wind_smal_none,
			R.drawable.ui_wind_smal_s,
			R.drawable.ui_wind_smal_w,
			R.drawable.ui_wind_smal_n,
			R.drawable.ui_wind_smal_e,
			R.drawable.ui_wind_smal_sw,
			R.drawable.ui_wind_smal_se,
			R.drawable.ui_wind_smal_nw,
			R.drawable.ui_wind_smal_ne
		};
	}
	
	public final static class Factions {		
		/**
		 * FLAGS and NAVI_FLAGS are parallel, with 13 entries each, indexed by empire id. An id
		 * outside 0 to 12 throws ArrayIndexOutOfBoundsException in the IconHelper getters.
		 */
		public static final int[] FLAGS = { 
			R.drawable.flag_neutral, 
			R.drawable.flag_nation3, 
			R.drawable.flag_nation1, 
			R.drawable.flag_nation2, 
			R.drawable.flag_trader2, 
			R.drawable.flag_trader3, 
			R.drawable.flag_trader1,
			R.drawable.flag_gao,
			R.drawable.flag_kushan,
			R.drawable.flag_trader4,
			R.drawable.flag_trader5,
			R.drawable.flag_pirate1,
			R.drawable.flag_pirate2
		};
		
		public static final int[] NAVI_FLAGS = {
			R.drawable.navi_flag_neutral, 
			R.drawable.navi_flag_nation3, 
			R.drawable.navi_flag_nation1, 
			R.drawable.navi_flag_nation2, 
			R.drawable.navi_flag_trader2, 
			R.drawable.navi_flag_trader3, 
			R.drawable.navi_flag_trader1,
			R.drawable.navi_flag_gao,
			R.drawable.navi_flag_kushan,
			R.drawable.navi_flag_trader4,
			R.drawable.navi_flag_trader5,
			R.drawable.navi_flag_pirate1,
			R.drawable.navi_flag_pirate2				
		};
	}

	public static String CalculateCondition(int health) {
		// Health is read in tens of percent: 7 gives "70%" and 10 gives "100%".
		return health + "0%";
	}

    public static String CalculateSpaceCurrency(int credits) {
        // Splits credits into hundreds and remainder. 123456 gives 1234 and 56, shown as "1,234s
        // 56c". The remainder is not zero-padded, so 105 shows "1s 5c", and a negative amount also
        // gives a negative remainder.
        int g = credits / 100;
        int s = credits % 100;
        // set group separator
        dfs.setGroupingSeparator(',');
        // set decimal-format symbols
        df.setDecimalFormatSymbols(dfs);
        return df.format(g) + "s " + s + "c";
    }

    public static String CalculateCurrentDisplayDate(int calculateTurns) {
		// The clock starts at noon on a fixed in-game day, and each turn adds four hours, so six
		// turns advance one day. Seconds and milliseconds keep the current wall-clock values
		// because they are not reset. Output is the English short time, then the medium date.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 406);
		c.set(Calendar.MONTH, 9);
		c.set(Calendar.DATE, 9);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		
		c.add(Calendar.HOUR, calculateTurns * 4);
		String date = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(c.getTime());
		String time = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).format(c.getTime());
		return time + " " + date;
	}

	public static String CalculatePlayerCoordinates(int absolute_x, int absolute_y) {
		return "[" + absolute_x + ", " + absolute_y + "]";
	}

	// calculates distance between two points in space
	public static final double distance(CoordModel p, CoordModel q) {
		double dx = p.X - q.X;
		double dy = p.Y - q.Y;
		// Plain Euclidean distance between the two coordinates, ignoring sectors.
		double dist = Math.sqrt(dx * dx + dy * dy);
		return dist;
	}

    // calculates distance between two points in space with regions
    public static final double distanceWithRegions(int pSectorX, int pSectorY, int qSectorX, int qSectorY, CoordModel p, CoordModel q) {
        // Sectors are 1-based and 60 units wide, so sector 2 with X 5 becomes 65. p and q are
        // left as they are.
        double dx = (p.X + (pSectorX - 1) * 60) - (q.X + (qSectorX - 1) * 60);
        double dy = (p.Y + (pSectorY - 1) * 60) - (q.Y + (qSectorY - 1) * 60);
        // For p at X 10 in sector 1 and q at X 10 in sector 2 with equal Y, dx is 10 minus 70,
        // giving a distance of 60.
        double dist = Math.sqrt(dx * dx + dy * dy);
        return dist;
    }

    public static class IconHelper {

		public static final int CIV_IMAGE = 3;
		public static final int DEAD_IMAGE = 6;
		public static final int FERAL_IMAGE = 5;
		public static final int FRINGE_IMAGE = 4;
		public static final int DEEP_IMAGE = 2;
		public static final int LANDED_IMAGE = 99;

		public static int GetFlagIcon(int empire_id, Resources res) {
			return Factions.FLAGS[empire_id];
		}

        public static int GetFlagIconNavi(int empire_id, Resources res) {
            return Factions.NAVI_FLAGS[empire_id];
        }

    }
}
