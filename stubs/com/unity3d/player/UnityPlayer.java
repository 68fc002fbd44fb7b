package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt: a message to a game object is logged
 * (tag "Unity") instead of reaching a script.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // In this stub, the message is only logged under tag Unity, unlike Unity, where
        // UnitySendMessage calls the named method on the named game object in the running scene.
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
