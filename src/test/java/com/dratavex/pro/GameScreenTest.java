/*
 * Checks what MainActivity shows and what reaches the Unity player. unityLog joins every log entry
 * tagged Unity, one per line, so tests assert on the text the player recorded. idle advances
 * Robolectric's main looper by whole seconds, running delayed work that falls due. The content
 * view is read by position: child 0 must be the UnityPlayer and child 2 the logo, while the cover
 * is the first RelativeLayout.
 */
package com.dratavex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Rebuilt from the whole log on each call, so it also holds entries from earlier in the same
     * test.
     */
    public static String unityLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    public static void idle(long seconds) {
        // idleFor also moves the clock, so delayed posts due within the span run; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Found by type rather than index, and the test fails if no RelativeLayout is present.
     */
    private static View cover(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof RelativeLayout) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no cover");
    }

    private static View logo(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Guards the index: child 2 is taken as the logo only while the player is child 0.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        return content.getChildAt(2);
    }

    @Test
    public void opensWithPlayerCoverAndHiddenLogo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, cover(activity).getVisibility());
        assertTrue(logo(activity) instanceof ImageView);
        assertEquals(View.GONE, logo(activity).getVisibility());
    }

    @Test
    public void mainHidesCoverThreeSecondsLater() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game sends its messages from its own thread, which has no Looper.
        Thread game = new Thread(() -> MainActivity.ShowMsg("main"));
        game.start();
        game.join();
        // Two seconds after main the cover is still up; at three seconds it is gone.
        idle(2);
        assertEquals(View.VISIBLE, cover(activity).getVisibility());
        idle(1);
        assertEquals(View.GONE, cover(activity).getVisibility());
    }

    @Test
    public void xMainShowsLogoAndXOtherHidesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.ShowMsg("x_main");
        idle(0);
        assertEquals(View.VISIBLE, logo(activity).getVisibility());
        MainActivity.ShowMsg("x_other");
        idle(0);
        assertEquals(View.GONE, logo(activity).getVisibility());
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause().resume();
        activity.onWindowFocusChanged(true);
        long now = SystemClock.uptimeMillis();
        // A fresh ACTION_DOWN at (5, 5); the log must show that it reached the player.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // destroy must make the player quit, which shows up as a quit entry.
        controller.destroy();
        String log = unityLog();
        for (String expected : new String[]{"pause", "resume", "windowFocusChanged true",
                "ACTION_DOWN", "KeyEvent { action=ACTION_UP", "quit"}) {
            assertTrue(expected + " in " + log, log.contains(expected));
        }
    }

    @Test
    public void softKeyboardTextReachesThePlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both flags false the text is passed on; with both true the text is dropped, the
        // input is cleared to empty and then reported closed.
        activity.mUnityPlayer.softInputChanged("hello", false, false);
        activity.mUnityPlayer.softInputChanged("ignored", true, true);
        idle(0);
        String log = unityLog();
        // The three entries must be adjacent and in exactly this order.
        assertTrue(log, log.contains("inputString hello\ninputString \nsoftInputClosed"));
        assertTrue(log, !log.contains("ignored"));
    }
}
