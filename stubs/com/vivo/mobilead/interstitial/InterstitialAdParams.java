/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): an interstitial's request.
 */
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
