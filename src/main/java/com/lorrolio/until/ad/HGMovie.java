/*
 * Requests a rewarded video ad in create and plays it as soon as it loads, relaying SDK events to
 * an HGMovieCallback. Load failures, playback errors and network errors all report failure to the
 * callback and show a long toast. A too-frequent request shows a toast and then calls onFrequency.
 * The activity stored in create is used both to play the video and to show the toasts.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class HGMovie {
    private VivoVideoAd mRewardVideoAd;
    private Activity activity;
    private HGMovieCallback hGMovieCallback;

    /**
     * Each call builds a new SDK video ad and starts loading it, so every create issues a fresh
     * request.
     */
    public void create(Activity activity, HGMovieCallback mhGMovieCallback) {
        this.activity = activity;
        hGMovieCallback = mhGMovieCallback;
        VideoAdParams.Builder builder = new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                hGMovieCallback.onAdSuccess();
                // Plays the video right after the callback hears onAdSuccess.
                show();
            }

            @Override
            public void onAdFailed(String s) {
                hGMovieCallback.onAdFailed();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onVideoClose(int i) {

                hGMovieCallback.onVideoPlayClose();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                hGMovieCallback.onVideoPlayComplete();

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(String s) {
                hGMovieCallback.onVideoPlayError();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onFrequency() {
                printStatusMsg("广告请求过于频繁");
                hGMovieCallback.onFrequency();

            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onNetError(String s) {
                // Network errors use the same failure callback and toast as a failed load.
                hGMovieCallback.onAdFailed();

                printStatusMsg("暂无可用广告可以播放，请稍后重试");

            }

        });
        mRewardVideoAd.loadAd();
    }


    public void show() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(activity);
        } else {
            printStatusMsg("暂无可用广告");
        }
    }


    /**
     * Null messages are skipped; any other message shows as a long toast on the stored activity.
     */
    private void printStatusMsg(final String s) {
        if (s != null) {
            Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
        }
    }
}
