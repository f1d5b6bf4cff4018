/*
 * Drives banner and interstitial ads from six-entry tables, all indexed by the deid passed to
 * init. init waits 8 seconds, then creates and loads an HGBanner. When that banner reports it was
 * closed, the shared callback destroys it and builds a fresh one after timeBanner[deid] seconds.
 * loadInterstitial rolls a percentage from one of the public ra* tables and, on a hit, loads an
 * HGInterstitial that shows itself once ready. deid must be 0 to 5, because every table holds six
 * entries.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.os.Handler;

import java.util.Random;

public class HGExeAd {
    private Activity activity;
    public HGBanner mBannerAd;
    /**
     * Index into every six-entry table, set by init.
     */
    private int deid = 0;

    /**
     * Seconds to wait before rebuilding a closed banner, by deid. For example, deid 2 gives 90 s,
     * posted as 90000 ms.
     */
    private int[] timeBanner = {120, 120, 90, 90, 60, 60};


    /**
     * Chance tables that callers pass to loadInterstitial. getRa checks the entry at deid, so 100
     * always loads an ad.
     */
    public int[] raAdOffer = {100, 100, 100, 100, 100, 100};

    public int[] raAdCoin = {100, 100, 100, 100, 100, 100};

    public int[] raAdShowSuccess = {100, 100, 100, 100, 100, 100};

    public int[] raAdShowMode = {100, 100, 100, 100, 100, 100};

    /**
     * By the rule in getRa, this passes 6 times in 100 at deid 0 and 31 times in 100 at deid 5.
     */
    public int[] raAdCar = {5, 10, 10, 20, 20, 30};

    public int[] raAdPause = {100, 100, 100, 100, 100, 100};

    public int[] raAdJob = {100, 100, 100, 100, 100, 100};

    public int[] raAdSelectFree = {20, 100, 100, 100, 100, 100};

    public int[] raAdSelectCity = {20, 100, 100, 100, 100, 100};

    public int[] raAdMission = {100, 100, 100, 100, 100, 100};

    public int[] raAdWeapon = {100, 100, 100, 100, 100, 100};

    public int[] raAdResult = {100, 100, 100, 100, 100, 100};

    public int[] raAdSetting = {100, 100, 100, 100, 100, 100};
    int time = 180;
    /**
     * Shared by every banner this class builds, so each close of the current banner leads to one
     * delayed rebuild.
     */
    HGBannerCallback hGBannerCallback = new HGBannerCallback() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdClosed() {
            if (mBannerAd != null) {
                mBannerAd.destroy();
            }
            // recreate the banner after a delay depending on deid
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initBannerAd();
                }
            }, timeBanner[deid] * 1000);
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdReady() {

        }
    };

    /**
     * Must run on a thread with a Looper, such as the main thread, because new Handler() binds to
     * the calling thread's Looper.
     */
    public void init(Activity activity, int did) {
        this.activity = activity;
        deid = did;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initBannerAd();
            }
        }, 8 * 1000);
    }

    /**
     * Each call makes a new HGBanner, which adds its own container to the activity.
     */
    private void initBannerAd() {
        mBannerAd = new HGBanner();
        mBannerAd.init(activity, hGBannerCallback);
        mBannerAd.load();
    }

    /**
     * The banner goes with the activity.
     */
    public void onDestroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    /**
     * nextInt(100) yields 0 to 99 and the test is value <= ra. So ra 20 passes for 21 of the 100
     * values, and any ra of 99 or more always passes.
     */
    private boolean getRa(int ra) {
        Random random = new Random();
        int value = random.nextInt(100);
        if (value <= ra) {
            return true;
        }
        return false;
    }

    public void loadInterstitial(int[] ra) {
        int[] times = new int[]{0, 0, 0, 0, 0, 0};
        exeInterstitial(ra, times);
    }

    public void exeInterstitial(int[] ra, int[] time) {
        // Reads the chance for the current deid, so the array needs at least deid + 1 entries.
        boolean randomAd = getRa(ra[deid]);
        if (randomAd) {
            // A new HGInterstitial is made for each hit. Its callbacks do nothing here, because
            // the ad shows itself once it is ready.
            HGInterstitial mInsterAd = new HGInterstitial();
            mInsterAd.init(activity, new HGInterstitialCallback() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdReady() {

                }
            });
            mInsterAd.load();
        }
    }

}
