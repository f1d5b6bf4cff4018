/*
 * The five events a banner ad reports: ready, shown, clicked, closed, failed.
 */
package com.lorrolio.until.ad;

public interface HGBannerCallback {
    void onAdShow();

    void onAdFailed();

    void onAdClosed();

    void onAdClick();

    void onAdReady();
}
