/*
 * The same five events as the banner callback, for interstitial ads.
 */
package com.lorrolio.until.ad;

public interface HGInterstitialCallback {
    void onAdShow();

    void onAdFailed();

    void onAdClosed();

    void onAdClick();

    void onAdReady();
}
