/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a splash ad's request.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    final String appTitle;

    SplashAdParams(String appTitle) {
        this.appTitle = appTitle;
    }

    public static class Builder {
        private String appTitle = "";

        /**
         * Drops the position id, which the vivo SDK requests its splash ad for.
         */
        public Builder(String positionId) {
        }

        public void setFetchTimeout(int seconds) {
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return new SplashAdParams(appTitle);
        }
    }
}
