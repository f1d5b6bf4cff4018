/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a rewarded video's request.
 */
package com.vivo.mobilead.video;

public class VideoAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
