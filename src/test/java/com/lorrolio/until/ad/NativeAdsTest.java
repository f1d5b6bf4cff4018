/*
 * Checks the native ad and native banner on a bare Activity. Each callback is recorded into events
 * as a word, so both which calls were made and their order can be asserted. shown finds views by
 * resource id name, and serveAds resets AdStandIn.noAd after every test.
 */
package com.lorrolio.until.ad;

import static com.dratavex.pro.GameAdsTest.find;
import static com.dratavex.pro.GameScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.AdStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /**
     * Every callback appends one word and a space, so the string records the calls in order.
     */
    private final StringBuilder events = new StringBuilder();
    private Activity activity;
    private View content;

    private class Events implements HGNativeCallback, HGNativeBannerCallback {
        @Override
        public void close_click() {
            events.append("close_click ");
        }

        @Override
        public void ad_fail() {
            events.append("ad_fail ");
        }

        @Override
        public void ad_click() {
            events.append("ad_click ");
        }
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void serveAds() {
        AdStandIn.noAd = false;
    }

    private View shown(String id) {
        // Looks up the id by name in the app's own package at run time.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @Test
    public void nativeAdShowsClosesAndReportsClicks() {
        HGNative ad = new HGNative();
        ad.create(activity, new Events());
        ad.loadAd();
        idle(0);
        View title = find(content, "原生广告");
        assertTrue(title.isShown());
        assertTrue(find(content, "点击查看详情").isShown());
        // Closing hides the ad and reports close_click; a second loadAd shows the same views
        // again.
        find(content, "关闭").performClick();
        assertFalse(title.isShown());
        ad.loadAd();
        idle(0);
        assertTrue(title.isShown());
        // A click on hg_insert_click reports ad_click and also hides the ad.
        shown("hg_insert_click").performClick();
        assertFalse(title.isShown());
        // Exactly these two events, in this order, with no ad_fail.
        assertEquals("close_click ad_click ", events.toString());
    }

    @Test
    public void noNativeAdReportsFailure() {
        AdStandIn.noAd = true;
        HGNative ad = new HGNative();
        ad.create(activity, new Events());
        ad.loadAd();
        HGNativeBanner banner = new HGNativeBanner();
        // The 30 is the reload period in seconds, as the banner test below confirms.
        banner.create(activity, new Events(), 30);
        banner.show();
        idle(0);
        assertFalse(shown("hg_insert_click").isShown());
        assertFalse(shown("hg_nb_insert_root").isShown());
        // Each failed load reports ad_fail once: one for the native ad, one for the banner.
        assertEquals("ad_fail ad_fail ", events.toString());
        // Stops the banner's periodic reload.
        banner.close();
    }

    @Test
    public void nativeBannerReloadsEachPeriodUntilClosed() {
        HGNativeBanner banner = new HGNativeBanner();
        banner.create(activity, new Events(), 30);
        banner.show();
        // Two show calls still lead to a single close_click at the end.
        banner.show();
        idle(0);
        View root = shown("hg_nb_insert_root");
        View frame = (View) root.getParent();
        assertTrue(root.isShown());
        // Hides the frame by hand; the reload at 30 seconds makes it visible again.
        frame.setVisibility(View.GONE);
        idle(29);
        assertFalse(root.isShown());
        idle(1);
        assertTrue(root.isShown());
        find(root, "关闭").performClick();
        assertFalse(root.isShown());
        // After close, a full 60 seconds brings no reload.
        idle(60);
        assertFalse(root.isShown());
        assertEquals("close_click ", events.toString());
    }
}
