// Stand-in for the ad SDK's banner: it reaches no ad network and shows a plain placeholder.
package com.xiaomi.ad.mediation.banner;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {
    private final String positionId;
    private FrameLayout shown;

    public MMAdBanner(Context context, String positionId) {
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    public void destroy() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        if (positionId.isEmpty()) {
            listener.onError(new MMAdError("empty position id"));
            return;
        }
        listener.onAdLoad();
        destroy();
        Context context = config.bannerContainer.getContext();
        FrameLayout placeholder = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 214, 102));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onAdClicked());
        placeholder.addView(ad, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        placeholder.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END));
        config.bannerContainer.addView(placeholder, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        shown = placeholder;
        listener.onAdShow();
    }

    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoad();

        void onAdShow();

        void onError(MMAdError error);
    }
}
