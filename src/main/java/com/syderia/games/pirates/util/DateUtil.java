package com.syderia.games.pirates.util;

/**
 * Game time spans in words. One turn is 4 hours, so 6 turns make a day.
 */
public class DateUtil {

	/**
	 * A duration, not a date: 1 gives "4 hours", 14 gives "2 days and 8 hours".
	 */
	public static String calculateGameDateSocial(int turns) {
		int hours = Math.max(0, turns) * 4;
		int days = hours / 24;
		hours = hours % 24;
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append(days == 1 ? " day" : " days");
		}
		if (hours > 0 || days == 0) {
			if (days > 0) {
				sb.append(" and ");
			}
			sb.append(hours).append(" hours");
		}
		return sb.toString();
	}

}
