/*
 * Shows a 320x50 dp native ad banner at the top centre of the activity and keeps replacing it on a
 * timer. create inflates lorrolio_nativebanner_ad hidden and stores spinTime. show calls load,
 * which starts a CountDownTimer of spinTime seconds and requests an ad. Each finished timer calls
 * load again. When an ad arrives, showAd fills the frame with an icon or mark text, a title and a
 * description, and registers the root view for clicks. close hides the frame and stops the timer;
 * it runs on the close button and on an ad click, and the host may call it too.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class HGNativeBanner {
    protected AQuery mAQuery;
    String packageName;
    Resources res;
    private Activity activity;
    private HGNativeBannerCallback hGNativeCallback;
    private FrameLayout adFrame;
    private View adInsertView;
    private NativeResponse adItem;
    private VivoNativeAd mVivoNativeAd;
    private ViewGroup mainview;
    /**
     * Seconds between reloads, set by create and read by load.
     */
    private int spinTime = 0;

    public void create(Activity activity, HGNativeBannerCallback mhGNativeCallback, int time) {
        this.activity = activity;
        spinTime = time;
        hGNativeCallback = mhGNativeCallback;
        mainview = (ViewGroup) activity.getWindow().getDecorView();
        mAQuery = new AQuery(activity);
        res = activity.getResources();
        packageName = activity.getPackageName();
        // The default display's metrics supply densityDpi for the pixel size below.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        adFrame = (FrameLayout) LayoutInflater.from(activity).inflate(getId("lorrolio_nativebanner_ad","layout"), null);
        // 320x50 dp banner
        // px = dp * densityDpi / 160, so at 480 dpi the banner is 960 x 150 px. The multiplication
        // runs before the integer division, which keeps the result exact for whole-number
        // densities.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(dm.densityDpi * 320 / 160, dm.densityDpi * 50 / 160);
        layout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        activity.addContentView(adFrame, layout);
        adFrame.setVisibility(View.GONE);


        // Root of the inflated layout. It is passed to registerView, so a tap anywhere on it
        // counts as an ad click.
        adInsertView = adFrame.findViewById(getId("hg_nb_insert_root","id"));
    }

    /**
     * Runs for each loaded response and overwrites the same views. Unlike HGNative, it fills the
     * title and description whatever the image list holds.
     */
    public void showAd() {
        adFrame.setVisibility(View.VISIBLE);
        mAQuery.id(getId("hg_insert_close","id")).clicked(new View.OnClickListener() {
            public void onClick(View v) {
                // close also cancels the reload timer, so the close button ends the cycle until
                // show runs again.
                close();
                hGNativeCallback.close_click();
            }
        });
        ImageView imgIcon = adFrame.findViewById(getId("hg_insert_icon","id"));
        final TextView txvMark = adFrame.findViewById(getId("hg_insert_icon_text","id"));
        // Icon order: icon URL, then ad-mark URL, then a text label using mark text, tag, or a
        // fixed default.
        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            Picasso.with(activity).load(adItem.getIconUrl()).into(imgIcon);
        } else if (!TextUtils.isEmpty(adItem.getAdMarkUrl())) {
            Picasso.with(activity).load(adItem.getAdMarkUrl()).into(imgIcon);
        } else {
            txvMark.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(adItem.getAdMarkText())) {
                txvMark.setText(adItem.getAdMarkText());
            } else if (!TextUtils.isEmpty(adItem.getAdTag())) {
                txvMark.setText(adItem.getAdTag());
            } else {
                txvMark.setText("广告");
            }
        }

        mAQuery.id(getId("hg_insert_title","id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
        mAQuery.id(getId("hg_insert_desc","id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
        final TextView hg_insert_click_label = adFrame.findViewById(getId("hg_insert_click_label","id"));
        adItem.registerView(adInsertView, null);
        return;
    }

    private CountDownTimer countDownTimer;

    /**
     * Each finished timer calls load again, which starts a fresh timer and a new request, so the
     * cycle repeats until close cancels it. A running timer is cancelled first, so a second show
     * or load keeps one cycle. The 10 s ticks are ignored. spinTime must be positive:
     * with 0 the timer finishes inside start and load recurses without pause.
     */
    public void load() {
        // reload the ad every spinTime seconds
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The time is in milliseconds, so spinTime 30 gives 30000 ms. CountDownTimer posts to the
        // calling thread's Looper, so load must run on such a thread, as onFinish does.
        countDownTimer = new CountDownTimer(spinTime * 1000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                load();
            }
        };
        countDownTimer.start();
        // The request goes out at once, so the first ad does not wait for the timer.
        loadAd();
    }

    /**
     * The SDK object and its listener are built on the first call and reused; each call sends a
     * new request.
     */
    public void loadAd() {
        if (mVivoNativeAd == null) {
            NativeAdParams.Builder builder = new NativeAdParams.Builder("YOUR_NATIVE_POSITION_ID");
            mVivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {

                @Override
                public void onNoAD(AdError adError) {
                    hGNativeCallback.ad_fail();
                }


                @Override
                public void onADLoaded(List<NativeResponse> ads) {
                    // A null or empty list leaves the current ad on screen until the next cycle.
                    if (ads != null && ads.size() > 0) {
                        adItem = ads.get(0);
                        showAd();
                    }
                }

                @Override
                public void onClick(NativeResponse response) {
                    hGNativeCallback.ad_click();
                    // A click hides the banner and stops the reload cycle.
                    close();
                }
            });

        }

        mVivoNativeAd.loadAd();
    }

    /**
     * Stores the raw screen position of a touch in static fields that every instance shares.
     */
    public static void setXY(MotionEvent me) {
        mRawX = (int) me.getRawX();
        mRawY = (int) me.getRawY();
    }

    private static int mRawX;
    private static int mRawY;

    // resolves a resource id by name from the host app's package
    private int getId(String key, String type) {
        // getIdentifier returns 0 when no resource has that name and type.
        return res.getIdentifier(key, type, packageName);
    }

    private void handlerClick(View mainView, NativeResponse adItem) {

    }

    /**
     * Starts or restarts the reload cycle; the frame stays hidden until an ad loads.
     */
    public void show() {
        load();
    }

    /**
     * The null checks let close run before create or before any load without error.
     */
    public void close() {
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
