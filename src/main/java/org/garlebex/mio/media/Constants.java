/*
 * Holds the app's static settings: the account key and token, the app ID and name, an ad position
 * ID for each ad type, the main activity class name and a shared banner-loop flag. BannerLoader
 * reads BANNER_POS_ID when it creates its banner.
 */
package org.garlebex.mio.media;

/**
 * Only APP_KEY and APP_TOKEN are final; any other field here can be reassigned at runtime by code
 * in any package.
 */
public class Constants {

    /**
     * APP_KEY，测试时替换为新账号
     */
    static public final String APP_KEY = "fake_app_key";
    /**
     * APP_TOKEN，测试时替换为新账号
     */
    static public final String APP_TOKEN = "fake_app_token";

    /**
     * APP_ID
     */
    public static String APP_ID = "YOUR_APP_ID";
    /**
     * APP名称
     */
    public static String APP_NAME = "王牌小射手";
    /**
     * SPLASH_POS_ID
     */
    public static String SPLASH_POS_ID = "0";
    /**
     * BANNER_POS_ID
     */
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    /**
     * INTER_POS_ID
     */
    public static String INTER_POS_ID = "YOUR_INTER_POS_ID";
    /**
     * NATIVE_POS_ID
     */
    public static String NATIVE_POS_ID = "0";
    /**
     * VIDEO_POS_ID
     */
    public static String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    /**
     * main activity's class name
     */
    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";

    /**
     * variable for sync banner loop state
     */
    public static boolean IS_BANNER_LOOP = false;

}
