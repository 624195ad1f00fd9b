package org.garlebex.mio.media;

import android.content.Context;

public class MioMediaManager {
    /**
     * dip times the display density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
