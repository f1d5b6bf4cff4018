/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a native ad's request.
 */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
