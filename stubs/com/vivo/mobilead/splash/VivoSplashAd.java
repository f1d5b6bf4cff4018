/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): a splash ad laid over the activity,
 * dismissed after SHOW_MILLIS or by its close button, or clicked.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoSplashAd {
    public static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private View adView;

    /**
     * Of params only the app title is used here; the position id given to the builder plays no
     * part, unlike in the vivo SDK.
     */
    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        handler.post(() -> {
            if (AdStandIn.noAd) {
                listener.onNoAD(new AdError("no splash ad"));
                return;
            }
            adView = AdStandIn.adView(activity, params.appTitle + " 开屏广告", () -> {
                close();
                listener.onADClicked();
            }, this::dismiss);
            activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            handler.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        close();
        listener.onADDismissed();
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
