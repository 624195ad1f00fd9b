package org.garlebex.sharp;

import android.util.Log;

/**
 * Hands ad events to the game side, here as one line each on the log.
 */
public class ILBridge {
    public static void dataUploadAd(int adType, int event) {
        Log.d("ILBridge", "dataUploadAd: adType=" + adType + ", event=" + event);
    }
}
