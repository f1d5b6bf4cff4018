package com.lorrolio.floatview;

import android.content.Context;

/**
 * Holds the activity that the floating views are shown over.
 */
public class Util {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
