/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): events of a splash ad.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError error);
}
