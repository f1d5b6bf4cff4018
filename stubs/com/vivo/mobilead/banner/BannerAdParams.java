/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a banner's request.
 */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
