/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): events of a banner or an interstitial.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdClosed();
}
