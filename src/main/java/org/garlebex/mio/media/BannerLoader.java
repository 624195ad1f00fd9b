/*
 * Attaches a banner ad from the Xiaomi mediation SDK to a host FrameLayout, inside its own
 * container pinned to the top or bottom edge, and reports show, click, close and load-fail events
 * through ILBridge. init must run first, because load and hide use the activity, layout, container
 * and banner it sets up. Calls to load are refused for 30 seconds after a hide or a dismissal,
 * timed from a static timestamp that all instances share.
 */
package org.garlebex.mio.media;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

import org.garlebex.data.DataUploader;
import org.garlebex.sharp.ILBridge;

public class BannerLoader implements MMAdBanner.BannerAdInteractionListener {
    public static int bannerWidth = 360;
    public static int bannerHeight = 70;
    /**
     * Cooldown in milliseconds, so a hide at time t blocks loads until t + 30 s.
     */
    private static final long CLICK_INTERVAL = 30000L;
    /**
     * Static, so a cooldown started by one instance also blocks loads on every other instance; the
     * initial 0 lets the first load through.
     */
    private static long mLastClickTime = 0L;
    private Activity mHost;
    private ViewGroup bannerContainer;
    private FrameLayout.LayoutParams layoutParams;
    private MMAdBanner mBanner;
    private FrameLayout mHostLayout;
    private MMAdConfig adConfig;
    /**
     * The UI-thread runnable in load reads this when it runs, not when it is posted, so a second
     * load call before then decides the edge.
     */
    private boolean lastIsTop = true;
    public static boolean IS_BANNER_SHOW = false;
    private int refreshInterval = 400;

    public BannerLoader() {
    }

    private void destroyAd() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader calling closeAD()");
        if (mBanner != null) {
            mBanner.destroy();
        }
        IS_BANNER_SHOW = false;
    }

    /**
     * True while less than CLICK_INTERVAL has passed since mLastClickTime: a hide at 100000 ms and
     * a check at 120000 ms give 20000 < 30000, so true.
     */
    protected static boolean isFastAdShow() {
        return (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL);
    }

    /**
     * Does nothing before init; otherwise it starts the cooldown and detaches the container on the
     * UI thread, keeping the banner object for later loads.
     */
    public void hide() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> hide()");
        if (mBanner == null) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        mHost.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the removal throws, the exception is printed and the close event is not
                    // uploaded.
                    mHostLayout.removeView(bannerContainer);
                    ILBridge.dataUploadAd(DataUploader.AD_TYPE_BANNER, DataUploader.AD_EVT_CLOSED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void init(Activity activity, FrameLayout frameLayout) {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader calling init(Activity, FrameLayout), BANNER_POSITION_ID=" + Constants.BANNER_POS_ID);
        mHost = activity;
        mHostLayout = frameLayout;

        bannerContainer = new FrameLayout(mHost);
        // Both sizes are replaced just below with pixel values derived from the dip sizes.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // dip2px turns the 360 by 70 dip defaults into pixels for this activity's screen.
        layoutParams.width = MioMediaManager.dip2px(mHost, bannerWidth); // dip Banner
        layoutParams.height = MioMediaManager.dip2px(mHost, bannerHeight); // dip

        // Created and onCreate'd once here; every load reuses this banner and adConfig.
        mBanner = new MMAdBanner(activity, Constants.BANNER_POS_ID);
        mBanner.onCreate();

        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 360;
        adConfig.imageHeight = 160;
        adConfig.viewWidth = 360;
        adConfig.viewHeight = 54;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(mHost);
    }

    public void load() {
        load(true);
    }

    /**
     * Stores the edge, returns early during the cooldown, posts the re-attach to the UI thread,
     * then requests the ad at once without waiting for that post to run.
     */
    public void load(boolean isTop) {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> calling load(x): isTop=" + isTop);
        lastIsTop = isTop;
        if (isFastAdShow()) {
            Log.d("MIO_MEDIA_MIMO", "BannerLoader -> calling load(x): show too fast, skip...");
            return;
        }
        mHost.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // re-attach the banner container at the top or bottom edge
                mHostLayout.removeView(bannerContainer);
                // The removal above matters because addView throws if the container still has a
                // parent.
                layoutParams.gravity = (lastIsTop ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                        : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                Log.d("MIO_MEDIA_MIMO", "BannerLoader -> load(x): edge load at " + (lastIsTop ? "TOP" : "BOTTOM"));
                mHostLayout.addView(bannerContainer, layoutParams);
            }
        });
        // Passing this makes the listener methods below the callbacks for this request.
        mBanner.loadAndShow(adConfig, this);
    }

    @Override
    public void onAdClicked() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> onAdClicked");
        ILBridge.dataUploadAd(DataUploader.AD_TYPE_BANNER,
                DataUploader.AD_EVT_CLICK);
    }

    @Override
    public void onAdDismissed() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> onAdDismissed");
        // A dismissal starts the same cooldown as hide, so a load within 30 s after the user
        // closes the banner is skipped.
        mLastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoad() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> onAdLoad");
    }

    @Override
    public void onAdShow() {
        Log.d("MIO_MEDIA_MIMO", "BannerLoader -> onAdShow");
        ILBridge.dataUploadAd(DataUploader.AD_TYPE_BANNER,
                DataUploader.AD_EVT_SHOW);
    }

    @Override
    public void onError(MMAdError errMsg) {
        Log.e("MIO_MEDIA_MIMO", "BannerLoader -> onError: " + errMsg);
        ILBridge.dataUploadAd(DataUploader.AD_TYPE_BANNER,
                DataUploader.AD_EVT_LOAD_FAIL);
    }
}
