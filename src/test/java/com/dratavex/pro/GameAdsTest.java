/*
 * Drives MainActivity through ShowMsg and checks the ads and rewards that follow, by reading the
 * Unity log, toasts and shown dialogs. start builds a fresh activity before each test, and
 * serveAds clears the static AdStandIn.noAd afterwards, so a test that turns ads off does not
 * carry that into the next one. find and close locate views and buttons by their visible text, and
 * the other test classes share find.
 */
package com.dratavex.pro;

import static com.dratavex.pro.GameScreenTest.idle;
import static com.dratavex.pro.GameScreenTest.unityLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrolio.floatview.HGPopDlg;
import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {
    private MainActivity activity;

    /** The view showing the given text under root, or null. */
    public static View find(View root, String text) {
        // contentEquals compares with the CharSequence the view holds, so styled text still
        // matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth first and first match wins: if two views carry the same text, the one in the
        // earlier child is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void close(Dialog dialog) {
        // Throws NullPointerException if the dialog has no 关闭 button; idle(0) then runs whatever
        // the click posted.
        find(dialog.getWindow().getDecorView(), "关闭").performClick();
        idle(0);
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void serveAds() {
        // The flag is static, so without this reset it would stay set for later tests in the same
        // run.
        AdStandIn.noAd = false;
    }

    @Test
    public void rewardedVideosRewardOnlyWhenWatchedToTheEnd() {
        // Pairs each message with the Unity call expected once its video finishes.
        String[][] rewards = {{"video_coin", "CoinPurchaseDialogCell(Clone).ExeBuyCoin"},
                {"video_loot", "LootCrateDialog(Clone).ExeLoot"},
                {"video_mission", "MissionsDialog(Clone).ExeMission"},
                {"video_energy", "EnergyRefillDialog(Clone).ExeEnergy"}};
        for (String[] reward : rewards) {
            MainActivity.ShowMsg(reward[0]);
            idle(0);
            // One second short of the play length, so the video is closed before it completes and
            // no reward may be logged.
            idle(VivoVideoAd.PLAY_MILLIS / 1000 - 1);
            close(ShadowDialog.getLatestDialog());
            assertFalse(unityLog().contains(reward[1]));
            MainActivity.ShowMsg(reward[0]);
            idle(0);
            // The full play length this time; completion must log the reward as UnitySendMessage
            // followed by the object.method name and ().
            idle(VivoVideoAd.PLAY_MILLIS / 1000);
            close(ShadowDialog.getLatestDialog());
            assertTrue(unityLog().contains("UnitySendMessage " + reward[1] + "()"));
        }
    }

    @Test
    public void noVideoToastsWithoutReward() {
        // With no ad to serve, a video message must end in a toast and give no reward.
        AdStandIn.noAd = true;
        MainActivity.ShowMsg("video_coin");
        idle(0);
        assertEquals("暂无可用广告可以播放，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(unityLog().contains("ExeBuyCoin"));
        // video_revive gives its own toast, distinct from the no-ad one.
        MainActivity.ShowMsg("video_revive");
        idle(0);
        assertEquals("暂未开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oddsMessagesShowAnInterstitialWhenTheRollPasses() {
        // At level 0 these tables hold 100, which every roll passes.
        for (String msg : new String[]{"mission", "pause", "weapon", "result", "setting"}) {
            MainActivity.ShowMsg(msg);
            idle(0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(msg, find(dialog.getWindow().getDecorView(), "插屏广告"));
            close(dialog);
            assertFalse(dialog.isShowing());
        }
        // "car" passes for 6 of 100 rolls at level 0.
        int before = ShadowDialog.getShownDialogs().size();
        // At 6 in 100, 300 rolls give 18 dialogs on average; the bounds 1 to 59 allow for chance
        // but fail a roll that always passes or never passes.
        for (int i = 0; i < 300; i++) {
            MainActivity.ShowMsg("car");
        }
        idle(0);
        // Subtracts the count taken before the loop, because getShownDialogs also holds the five
        // interstitials shown above.
        int shown = ShadowDialog.getShownDialogs().size() - before;
        assertTrue("car showed " + shown, shown > 0 && shown < 60);
    }

    @Test
    public void otherMessagesDoNothing() {
        for (String msg : new String[]{"revive", "loot", "shop", "energy", "unknown"}) {
            MainActivity.ShowMsg(msg);
        }
        idle(0);
        // getShownDialogs also keeps dialogs that were closed, so an empty list means no message
        // opened any dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bannerComesAfterEightSecondsAndReturnsAfterClose() {
        View content = activity.findViewById(android.R.id.content);
        // At seven seconds there is no banner; one more second and it appears.
        idle(7);
        assertNull(find(content, "横幅广告"));
        idle(1);
        View banner = find(content, "横幅广告");
        assertNotNull(banner);
        // The close button is searched for from the banner text's parent.
        find((View) banner.getParent(), "关闭").performClick();
        // After closing, the banner stays away for 119 seconds and is back at 120.
        idle(119);
        assertNull(find(content, "横幅广告"));
        idle(1);
        assertNotNull(find(content, "横幅广告"));
    }

    @Test
    public void floatingButtonOpensThePopDialog() {
        View content = activity.findViewById(android.R.id.content);
        // The floating button is still absent after one second and present after two.
        idle(1);
        assertNull(find(content, "福利"));
        idle(1);
        find(content, "福利").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HGPopDlg && dialog.isShowing());
        close(dialog);
        assertFalse(dialog.isShowing());
    }
}
