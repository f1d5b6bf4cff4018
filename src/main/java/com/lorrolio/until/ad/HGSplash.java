/*
 * Splash screen that loads a splash ad and then hands off to MainActivity. onCreate calls doInit,
 * which first has fetchSplashAd store the SplashAdParams builder in a field and then has loadAd
 * build the params and start VivoSplashAd with mSplashAdListener. That order is required because
 * loadAd reads the stored builder. A dismissed ad, a click or a missing ad each lead to
 * finishActivity.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dratavex.pro.MainActivity;
import com.qq.e.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class HGSplash extends Activity {

    private static final String TAG = "SplashActivity";

    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    /**
     * Counts onStart calls. needStatistics compares against it: with 1 start, isSplash=true gives
     * false and isSplash=false gives true.
     */
    private int mStartedCount = 0;

    private Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }

    protected void startActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(ctx, cls);
        startActivity(intent);
    }

    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }


    /**
     * 生成开屏广告
     */
    protected void fetchSplashAd(Activity activity) {

        String uuidString = "YOUR_SPLASH_POSITION_ID";
        SplashAdParams.Builder builder = new SplashAdParams.Builder(uuidString);

        // 拉取广告超时时间
        builder.setFetchTimeout(3);

        // 应用名称
        builder.setAppTitle(getString(R.string.app_name));

        // 应用描述
        builder.setAppDesc("");

        // 返回链接信息
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", ""));
        // The orientation value goes to the SDK as it stands.
        builder.setSplashOrientation(2);
        // Stored in the field because loadAd reads this.builder, not a local variable.
        this.builder = builder;

    }


    /**
     * 加载广告
     */
    protected void loadAd(Activity activity, SplashAdListener adListener) {
        // builder.build() needs fetchSplashAd to have run first, or builder is still null.
        vivoSplashAd = new VivoSplashAd(activity, adListener, builder.build());
        vivoSplashAd.loadAd();
    }


    /**
     * 广告的生命周期回调接口
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            finishActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            // When no ad arrives, the ad object is closed if it exists, and the app moves on to
            // the game anyway.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            finishActivity();
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            finishActivity();
        }
    };

    /**
     * Starts the game and then finishes the splash, so Back from the game does not return here.
     * Several callbacks can lead here.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.setClass(HGSplash.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true skips the default handling of these keys while the splash is up, so it
        // can only be left through the handoff.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean needStatistics(boolean isSplash) {
        if (isSplash) {
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }
}
