/*
 * Nothing here sets currentActivity; in Unity, the player sets it.
 */
package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine, not rebuilt: the one member that the plug-in reads. */
public class UnityPlayer {
    public static Activity currentActivity;
}
