package com.dratavex.pro;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

/**
 * The game's player view, set as MainActivity's content.
 */
public class CUnityPlayer extends UnityPlayer {
    public CUnityPlayer(Context context) {
        super(context);
    }
}
