/*
 * Turns broadcasts that carry an "ACTION" string extra into commands on the shared JcAudioPlayer
 * instance: play, pause, next or previous. Play and pause refresh the player notification after
 * acting. Next and previous fall back to continuing the current audio when the skip throws.
 */
package com.example.jean.jcplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException;

public class JcPlayerNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JcAudioPlayer jcAudioPlayer = JcAudioPlayer.getInstance();

        // Defaults to an empty string so an intent without the extra reaches the default branch
        // and does nothing.
        String action = "";
        if (intent.hasExtra("ACTION")) {
            action = intent.getStringExtra("ACTION");
        }

        switch (action) {
            case "PLAY":
                try {
                    jcAudioPlayer.continueAudio();
                    // The notification is refreshed only after continueAudio returns, so it
                    // reflects the new playing state.
                    jcAudioPlayer.updateNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PAUSE":
                if (jcAudioPlayer != null) {
                    try {
                        jcAudioPlayer.pauseAudio();
                        jcAudioPlayer.updateNotification();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "NEXT":
                try {
                    jcAudioPlayer.nextAudio();
                } catch (AudioListNullPointerException e) {
                    try {
                        jcAudioPlayer.continueAudio();
                    } catch (AudioListNullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case "PREVIOUS":
                try {
                    jcAudioPlayer.previousAudio();
                } catch (Exception e) {
                    try {
                        jcAudioPlayer.continueAudio();
                    } catch (AudioListNullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
