/*
 * Converts dp to whole pixels using the app's screen density.
 */
package com.talvitia.mongo.util;

import com.talvitia.mongo.Application.AppApplication;

public class DensityUtils {
    public static int dpToPx(float dp) {
        float density = AppApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * density + 0.5f);
    }
}
