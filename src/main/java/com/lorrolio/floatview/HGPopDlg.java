/*
 * A dialog built entirely in code, with a title, one line of text and a close button in a vertical
 * LinearLayout, so it needs no layout resource.
 */
package com.lorrolio.floatview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog that the floating button opens; its button closes it.
 */
public class HGPopDlg extends Dialog {

    public HGPopDlg(Context context) {
        super(context);
        setTitle("福利");
        // The children are stacked top to bottom in the order they are added: text first, then the
        // button.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("更多福利，敬请期待");
        layout.addView(text);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; nothing is reported back to whoever opened the dialog.
                dismiss();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }
}
