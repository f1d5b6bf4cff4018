/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a banner, requested when it is
 * built; its view fills once the ad is there, and its close button closes it.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        handler.post(() -> {
            if (AdStandIn.noAd) {
                listener.onAdFailed(new VivoAdError("no banner ad"));
                return;
            }
            adView.addView(AdStandIn.adView(activity, "横幅广告", listener::onAdClick, () -> {
                adView.setVisibility(View.GONE);
                listener.onAdClosed();
            }));
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
