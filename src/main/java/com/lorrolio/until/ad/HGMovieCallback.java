package com.lorrolio.until.ad;

/**
 * Rewarded video events; only onVideoPlayComplete means the video was watched to its end.
 */
public interface HGMovieCallback {
    void onVideoPlayStart();

    void onVideoPlayError();

    void onVideoPlayClose();

    void onVideoPlayComplete();

    void onAdFailed();

    void onAdSuccess();

    void onAdClick();

    void onFrequency();

    void onLandingPageOpen();

    void onLandingPageClose();
}
