/*
 * Minutes are not capped at 59: 3725000 ms gives "62:05", and leftover milliseconds are dropped.
 */
package com.talvitia.mongo.util;

import java.util.Locale;

public class TimeUtils {
    // milliseconds as "mm:ss", e.g. 125000 -> "02:05"
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
