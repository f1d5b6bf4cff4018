/*
 * Checks the two ways the game leaves. The back key and the exit message both open the exit
 * confirmation. Cancel leaves the activity running. Confirm finishes the activity and calls
 * System.exit with status 0, which a temporary SecurityManager turns into an exception so the test
 * JVM keeps running.
 */
package com.dratavex.pro;

import static com.dratavex.pro.GameScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void backAsksAndCancelKeepsTheGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A return value of true means the activity consumed the back key instead of the default
        // finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // BUTTON_NEGATIVE is the cancel button; idle(0) lets the dismissal run before the checks
        // below.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitMessageAsksAndConfirmEndsTheProcess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.ShowMsg("exit");
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Saved so the finally block can restore it whatever the click does.
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into an exception, so the test run's JVM goes on.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so only exiting is blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // If confirm never calls System.exit, no SecurityException is thrown and fail ends the
            // test.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Confirm must also finish the activity, not only exit.
        assertTrue(activity.isFinishing());
    }
}
