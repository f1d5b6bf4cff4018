/*
 * Stand-in for the Unity engine's player view, which is not rebuilt here: a plain FrameLayout with
 * just the members that the app calls. It logs what it receives under the tag "Unity", so a run
 * shows what the game would get.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i(TAG, "UnitySendMessage " + object + "." + method + "(" + argument + ")");
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration configuration) {
        Log.i(TAG, "configurationChanged " + configuration);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }

    /** The soft keyboard hands its text here: a reset, or the typed string, and whether it closed. */
    public void softInputChanged(String text, boolean reset, boolean closed) {
        new Handler(Looper.getMainLooper()).post(new UnityPlayer$10(this, reset, text, closed ? 1 : 0));
    }

    static void access$4500(UnityPlayer player) {
        player.nativeSetInputString("");
    }

    void nativeSetInputString(String text) {
        Log.i(TAG, "inputString " + text);
    }

    void nativeSoftInputClosed() {
        Log.i(TAG, "softInputClosed");
    }

    /** A task that runs its a() on the main thread. */
    abstract class c implements Runnable {
        c(byte unused) {
        }

        public abstract void a();

        @Override
        public final void run() {
            a();
        }
    }
}
