/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a rewarded video, played in a dialog
 * with a close button. It ends after PLAY_MILLIS: a close before that is onVideoClose, a close
 * after it onVideoCloseAfterComplete.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoVideoAd {
    public static final long PLAY_MILLIS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdListener listener;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (AdStandIn.noAd) {
                listener.onAdFailed("no video ad");
            } else {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        long start = SystemClock.uptimeMillis();
        Runnable end = () -> {
            completed = true;
            listener.onVideoCompletion();
        };
        AdStandIn.dialog(activity, "激励视频", null, () -> {
            handler.removeCallbacks(end);
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
            }
        });
        listener.onVideoStart();
        handler.postDelayed(end, PLAY_MILLIS);
    }
}
