/*
 * Stand-in for the vivo ad SDK, which is not served here: no ad service is reached. Its classes
 * deliver each listener's events on the main thread as an ad service would, and show plain
 * placeholder ads, each a coloured strip of text with a close button.
 */
package com.vivo.mobilead;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdStandIn {
    /** Set only by tests: true makes every request come back with no ad. */
    public static boolean noAd;

    /** A placeholder ad: a tap on its text runs onClick (when given), its button onClose. */
    public static LinearLayout adView(Context context, String text, Runnable onClick, Runnable onClose) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3949AB);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(32, 32, 32, 32);
        if (onClick != null) {
            label.setOnClickListener(v -> onClick.run());
        }
        view.addView(label);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> onClose.run());
        view.addView(close);
        return view;
    }

    /** A placeholder ad in a dialog that only its close button closes. */
    public static Dialog dialog(Context context, String text, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(adView(context, text, onClick, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
        return dialog;
    }
}
