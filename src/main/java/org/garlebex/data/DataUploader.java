package org.garlebex.data;

/**
 * Ad types and events that ILBridge.dataUploadAd reports.
 */
public class DataUploader {
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_EVT_SHOW = 1;
    public static final int AD_EVT_CLICK = 2;
    public static final int AD_EVT_CLOSED = 3;
    public static final int AD_EVT_LOAD_FAIL = 4;
}
