/*
 * Checks the splash activity: how long its ad stays up, that it opens MainActivity exactly once,
 * and how needStatistics answers across starts. assertOpensGame takes the next started activity
 * and then requires that none is left, so a second launch of the game fails the test.
 */
package com.lorrolio.until.ad;

import static com.dratavex.pro.GameAdsTest.find;
import static com.dratavex.pro.GameScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.dratavex.pro.MainActivity;
import com.vivo.mobilead.AdStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void serveAds() {
        AdStandIn.noAd = false;
    }

    private static void assertOpensGame(HGSplash splash) {
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so null here means there was exactly one
        // start.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashAdIsShownThenTheGameOpens() {
        HGSplash splash = Robolectric.buildActivity(HGSplash.class).setup().get();
        idle(0);
        assertTrue(find(splash.findViewById(android.R.id.content), "游戏 开屏广告").isShown());
        // Back and home are both consumed while the ad shows, so neither ends the splash early.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // The splash is still open at two seconds; at three seconds it finishes and opens the
        // game.
        idle(2);
        assertFalse(splash.isFinishing());
        idle(1);
        assertOpensGame(splash);
        // Ten more seconds show the timer does not open the game a second time.
        idle(10);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void clickedSplashOpensTheGameOnce() {
        HGSplash splash = Robolectric.buildActivity(HGSplash.class).setup().get();
        idle(0);
        // A click opens the game at once, and the timer that runs afterwards must not open it
        // again.
        find(splash.findViewById(android.R.id.content), "游戏 开屏广告").performClick();
        assertOpensGame(splash);
        idle(10);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutSplashAdTheGameOpensAtOnce() {
        // With no ad, the game opens without waiting.
        AdStandIn.noAd = true;
        HGSplash splash = Robolectric.buildActivity(HGSplash.class).setup().get();
        idle(0);
        assertOpensGame(splash);
    }

    @Test
    public void needStatisticsCountsStarts() {
        ActivityController<HGSplash> controller = Robolectric.buildActivity(HGSplash.class).create();
        HGSplash splash = controller.get();
        // Before onStart, true gives true; after start, true gives false and false gives true;
        // after a restart, false gives false.
        assertTrue(splash.needStatistics(true));
        controller.start();
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));
        controller.stop().restart().start();
        assertFalse(splash.needStatistics(false));
    }
}
