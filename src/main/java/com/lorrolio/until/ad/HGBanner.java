/*
 * Wraps an SDK banner ad in a full-width RelativeLayout laid over the activity's content, pinned
 * to the top or the bottom by HGConstans.AD_BANNER_TOP. init must run before load, because it
 * builds the container. load creates the SDK banner, forwards each of its listener events to the
 * HGBannerCallback given to init, and places the banner's view centred inside the container. show
 * and close only toggle that view's visibility, while destroy releases the SDK banner and detaches
 * the container.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrolio.constan.HGConstans;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class HGBanner {
    private Activity activity;
    private HGBannerCallback hGBannerCallback;
    /**
     * Container that holds the banner view. It is created in init and detached by destroy.
     */
    private RelativeLayout rl;
    private VivoBannerAd mBannerAd;
    /**
     * View returned by the SDK banner. It stays null until the first load, so show and close do
     * nothing before then.
     */
    private View adView;

    /**
     * Stores the activity and callback that load reads later. The container spans the full width
     * and wraps its height.
     */
    public void init(Activity activity, HGBannerCallback mhgBannerCallback) {
        this.activity = activity;
        hGBannerCallback = mhgBannerCallback;
        rl = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (HGConstans.AD_BANNER_TOP) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        rl.setLayoutParams(layoutParams);
        // Each init call adds another container to the activity; destroy removes it.
        activity.addContentView(rl, layoutParams);
    }

    /**
     * Needs init to have run, since rl is read without a null check. The parent check means a
     * second destroy skips the removal.
     */
    public void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (rl.getParent() != null) {
            ((ViewGroup) rl.getParent()).removeView(rl);
        }
    }

    public void load() {
        // Drops the previous ad view and SDK banner so repeated loads keep a single banner. load
        // needs init to have run first, since rl is created there.
        rl.removeView(adView);
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        BannerAdParams.Builder backBuilder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // Asks the SDK to rotate the banner every 15 seconds.
        backBuilder.setRefreshIntervalSeconds(15);
        BackUrlInfo backUrl = new BackUrlInfo("", "我是Banner的 btn_Name");
        backBuilder.setBackUrlInfo(backUrl);
        // Every listener event goes straight to the callback from init. The error object passed to
        // onAdFailed is not handed on.
        mBannerAd = new VivoBannerAd(this.activity, backBuilder.build(), new IAdListener() {

            @Override
            public void onAdClosed() {

                hGBannerCallback.onAdClosed();
            }

            @Override
            public void onAdShow() {
                hGBannerCallback.onAdShow();
            }

            @Override
            public void onAdFailed(VivoAdError error) {

                hGBannerCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {

                hGBannerCallback.onAdClick();
            }

            @Override
            public void onAdReady() {

                hGBannerCallback.onAdReady();
            }

        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With alignWithParent set, a rule whose anchor view is missing or gone falls back to the
        // parent.
        layoutParams.alignWithParent = true;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        if (HGConstans.AD_BANNER_TOP) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // The view is taken right after the SDK object is built and is attached to the container
        // at once.
        adView = mBannerAd.getAdView();
        adView.setLayoutParams(layoutParams);
        rl.addView(adView);
    }

    /**
     * Only changes visibility; the SDK banner keeps running while the view is hidden.
     */
    public void show() {
        if (adView != null)
            adView.setVisibility(View.VISIBLE);
    }

    public void close() {
        if (adView != null)
            adView.setVisibility(View.GONE);
    }

}
