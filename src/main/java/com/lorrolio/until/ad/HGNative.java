/*
 * Loads one native ad and shows it in a frame that covers the screen. loadAd builds the SDK native
 * ad once and sends a request; on success, the first response is kept in adItem and showAd fills
 * the frame. The icon comes from the icon or ad-mark URL through Picasso, or else a text label is
 * shown. The poster, title and description are filled through AQuery. The click view is then
 * registered with the response. The close button hides the frame and calls close_click, an SDK
 * click calls ad_click and hides the frame, and an empty result calls ad_fail.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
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

/**
 * Full-screen native ad built from the host app's layout lorrolio_native_ad_new1. create must run
 * before showAd or loadAd, since the frame, resources and package name are set there.
 */
public class HGNative {
    protected AQuery mAQuery;
    ViewGroup mainview;
    String packageName;
    Resources res;
    private Activity activity;
    private HGNativeCallback hGNativeCallback;
    private FrameLayout adFrame;
    private View adInsertView;
    /**
     * First response from the latest successful load; showAd reads it.
     */
    private NativeResponse adItem;

    private VivoNativeAd mVivoNativeAd;

    public void create(Activity activity, HGNativeCallback mhGNativeCallback) {
        this.activity = activity;
        hGNativeCallback = mhGNativeCallback;
        mainview = (ViewGroup) activity.getWindow().getDecorView();
        mAQuery = new AQuery(activity);
        res = activity.getResources();
        packageName = activity.getPackageName();
        // getId looks the layout up by name at run time. A missing name gives 0, and inflate then
        // throws.
        adFrame = (FrameLayout) LayoutInflater.from(activity).inflate(getId("lorrolio_native_ad_new1","layout"), null);
        // The frame covers the content area. It stays hidden until an ad loads.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.gravity = Gravity.CENTER;
        activity.addContentView(adFrame,layout);
        adFrame.setVisibility(View.GONE);
        // Handed to registerView in showAd, so taps on it are reported to the SDK as ad clicks.
        adInsertView = adFrame.findViewById(getId("hg_insert_click","id"));
    }

    /**
     * Needs adItem from a successful load, because the icon branch reads it before any null check.
     */
    public void showAd() {
        adFrame.setVisibility(View.VISIBLE);
        // The close listener is set again on every show. It hides the frame and tells the
        // callback.
        mAQuery.id(getId("hg_insert_close","id")).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adFrame.setVisibility(View.GONE);
                hGNativeCallback.close_click();
            }
        });
        ImageView imgIcon = adFrame.findViewById(getId("hg_insert_icon","id"));
        final TextView txvMark = adFrame.findViewById(getId("hg_insert_icon_text","id"));
        // Icon order: icon URL first, then ad-mark URL. Only when both are empty does the text
        // label show, using mark text, then tag, then a fixed default.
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


        if (adItem == null) {
            return;
        } else if (adItem != null && adItem.getImgUrl() != null && adItem.getImgUrl().size() > 0) {

            // In AQuery's image call, false turns off the memory cache and true keeps the file
            // cache.
            mAQuery.id(getId("hg_insert_poster","id")).image(adItem.getImgUrl().get(0), false, true);
            mAQuery.id(getId("hg_insert_title","id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
            mAQuery.id(getId("hg_insert_desc","id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
            TextView hg_insert_click_label = adFrame.findViewById(getId("hg_insert_click_label","id"));
            adItem.registerView(adInsertView, null);
        }
    }

    /**
     * The SDK object and its listener are built on the first call and reused, so later calls only
     * send a new request.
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
                    // A null or empty list leaves the previous adItem and the frame as they were.
                    if (ads != null && ads.size() > 0) {
                        adItem = ads.get(0);
                        showAd();
                    }
                }

                @Override
                public void onClick(NativeResponse response) {
                    hGNativeCallback.ad_click();
                    // A click hides the frame without calling close_click.
                    adFrame.setVisibility(View.GONE);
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

}
