/*
 * Runs the app end to end under Robolectric and prints what it observes rather than asserting
 * anything. Control passes from the launch intent to the splash activity; the main looper is then
 * advanced one second at a time until the splash starts its successor, which is built as
 * MainActivity. After startup and after each message, report prints only the Unity log entries and
 * toasts that have appeared since the previous report, using unitySeen and toastsSeen as cursors.
 * Dialogs left open by a message are closed through their 关闭 button and the result is reported
 * again.
 */
package com.dratavex.pro;

import static com.dratavex.pro.GameAdsTest.find;
import static com.dratavex.pro.GameScreenTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not among the tests: starts the app as the launcher does, then
 * sends each message of -Dmsg (comma-separated) to MainActivity.ShowMsg from a thread of its own,
 * as the game's scripts do, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Index of the first Unity log entry not yet printed; report advances it so each entry is
     * printed once.
     */
    private int unitySeen;
    /**
     * Toast count at the last report; a higher count means at least one new toast, but only the
     * latest toast's text is printed.
     */
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        idle(0);
        System.out.println("launcher opened " + launch.getComponent().getShortClassName()
                + ", showing " + texts(splash.getWindow().getDecorView()));
        Intent next;
        // Each pass advances one second of looper time, so the loop waits out however long the
        // splash takes to start the next activity.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            idle(1);
        }
        // The cast requires the splash's successor to be MainActivity; any other class fails here
        // with ClassCastException.
        MainActivity activity = (MainActivity) start(next);
        idle(8);
        report("started " + next.getComponent().getShortClassName(), activity);
        // With -Dmsg unset the default is empty, split yields one empty string, and that string is
        // skipped, so only startup is reported; for example, -Dmsg=main,,x_main sends main and
        // then x_main.
        for (String msg : System.getProperty("msg", "").split(",")) {
            if (msg.isEmpty()) {
                continue;
            }
            // Sends the message from a thread other than the main one, as the game does; join
            // waits for ShowMsg to return before the main looper is advanced.
            Thread game = new Thread(() -> MainActivity.ShowMsg(msg));
            game.start();
            game.join();
            idle(0);
            // Waits one video play length in whole seconds, so a rewarded video started by the
            // message can reach its end before the report.
            idle(VivoVideoAd.PLAY_MILLIS / 1000);
            report("ShowMsg(\"" + msg + "\"), " + VivoVideoAd.PLAY_MILLIS / 1000 + " s later", activity);
            int closed = 0;
            // Walks every dialog shown so far, not only new ones, and clicks 关闭 only in those that
            // are still open and have that button.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View close = find(dialog.getWindow().getDecorView(), "关闭");
                if (dialog.isShowing() && close != null) {
                    close.performClick();
                    closed++;
                }
            }
            if (closed > 0) {
                idle(0);
                report("closed " + closed + " dialog(s)", activity);
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Builds the exact class the intent names; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void report(String what, MainActivity activity) {
        System.out.println(what + ":");
        List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; unitySeen < unity.size(); unitySeen++) {
            System.out.println("  unity player got: " + unity.get(unitySeen).msg);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  open dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 1 is read as the cover and child 2 as the logo; getChildAt returns null past the
        // end, and shown reports null as hidden.
        System.out.println("  cover " + shown(content.getChildAt(1)) + ", logo " + shown(content.getChildAt(2))
                + ", banner " + shown(find(content, "横幅广告")) + ", floating button " + shown(find(content, "福利")));
    }

    private static String shown(View view) {
        return view != null && view.isShown() ? "shown" : "hidden";
    }

    /**
     * Collects visible, non-empty texts depth first with each parent before its children, so the
     * printed list follows the view tree's order.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
