/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): events of a rewarded video.
 */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    /** Closed before the end, after the given seconds. */
    void onVideoClose(int seconds);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onFrequency();

    void onRequestLimit();

    void onNetError(String reason);
}
