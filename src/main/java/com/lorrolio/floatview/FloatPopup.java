/*
 * Adds a floating button on top of the activity held by Util and passes each tap to that
 * activity's onXfqClick. Util.setContext must have been given an Activity before show runs,
 * because show casts the stored context. Every show call builds and adds a new button, so calling
 * it twice puts two buttons on screen.
 */
package com.lorrolio.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A small floating button over the activity that Util holds. A tap reaches that activity's
 * onXfqClick when it is an OnClickListener.
 */
public class FloatPopup {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final FloatPopup instance = new FloatPopup();

    public interface OnClickListener {
        void onXfqClick();
    }

    public static FloatPopup getInstance() {
        return instance;
    }

    public void show() {
        // The cast fails with ClassCastException if the stored context is not an Activity.
        final Activity activity = (Activity) Util.getContext();
        Button button = new Button(activity);
        button.setText("福利");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An activity that does not implement OnClickListener gets no callback, and the
                // tap does nothing.
                if (activity instanceof OnClickListener) {
                    ((OnClickListener) activity).onXfqClick();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the button to the start edge (the left in left-to-right layouts), centred
        // vertically.
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // addContentView lays the button over the views already set as content rather than
        // replacing them.
        activity.addContentView(button, params);
    }
}
