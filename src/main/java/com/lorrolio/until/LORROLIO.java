package com.lorrolio.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The app's SDK entry points for leaving, pausing and resuming the game.
 */
public class LORROLIO {

    /**
     * Asks the player to confirm leaving: confirm reports onExitSuccess, cancel onExitFail.
     */
    public static void sdkExit(Activity activity, final HGExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitSuccess();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitFail();
                    }
                })
                .show();
    }

    public static void sdkPause(Activity activity) {
    }

    public static void sdkResume(Activity activity) {
    }
}
