/*
 * Creates one SDK interstitial ad in init and shows it from the ad's own ready event, so after
 * init a caller only needs to call load. Every SDK listener event is forwarded to the
 * HGInterstitialCallback given to init. init must come before load, because load uses the ad
 * object created there.
 */
package com.lorrolio.until.ad;

import android.app.Activity;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class HGInterstitial {
    private VivoInterstitialAd mInterstitialAd;
    private Activity activity;
    private HGInterstitialCallback hGInterstitialCallback;

    public void init(Activity activity, HGInterstitialCallback mhGInterstitialCallback) {
        this.activity = activity;
        hGInterstitialCallback = mhGInterstitialCallback;
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        BackUrlInfo backUrl = new BackUrlInfo("vivobrowser://browser.vivo.com", "1");
        builder.setBackUrlInfo(backUrl);
        mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdClosed() {
                hGInterstitialCallback.onAdClosed();
            }

            @Override
            public void onAdShow() {
                hGInterstitialCallback.onAdShow();
            }

            // Failures reach the callback without the error details.
            @Override
            public void onAdFailed(VivoAdError error) {

                hGInterstitialCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {
                hGInterstitialCallback.onAdClick();
            }

            @Override
            public void onAdReady() {
                // The callback hears onAdReady before showAd runs.
                hGInterstitialCallback.onAdReady();
                // show as soon as the ad has loaded
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }
            }


        });
    }

    /**
     * Throws NullPointerException if init has not run, since mInterstitialAd is set only there.
     */
    public void load() {
        mInterstitialAd.load();

    }
}
