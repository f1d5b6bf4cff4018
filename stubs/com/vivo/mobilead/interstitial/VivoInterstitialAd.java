/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): an interstitial, shown in a dialog
 * with a close button.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdStandIn.noAd) {
                listener.onAdFailed(new VivoAdError("no interstitial ad"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        AdStandIn.dialog(activity, "插屏广告", listener::onAdClick, listener::onAdClosed);
        listener.onAdShow();
    }
}
