/*
 * Stand-in for the audio player library's JcAudioPlayer, which no registry here serves. It keeps
 * the playlist, the current position and whether it plays, makes no sound (audio output is a
 * device) and builds no notification.
 */
package com.example.jean.jcplayer;

import com.example.jean.jcplayer.JcPlayerExceptions.AudioListNullPointerException;

import java.util.List;

public class JcAudioPlayer {
    private static JcAudioPlayer instance;

    private final List<String> playlist;
    int position;
    boolean playing;

    /**
     * The new player becomes the one that getInstance returns.
     */
    public JcAudioPlayer(List<String> playlist) {
        this.playlist = playlist;
        instance = this;
    }

    public static JcAudioPlayer getInstance() {
        return instance;
    }

    private void checkPlaylist() throws AudioListNullPointerException {
        if (playlist == null || playlist.isEmpty()) throw new AudioListNullPointerException();
    }

    public void continueAudio() throws AudioListNullPointerException {
        checkPlaylist();
        playing = true;
    }

    public void pauseAudio() {
        playing = false;
    }

    /**
     * Plays the next track, from the last one back to the first.
     */
    public void nextAudio() throws AudioListNullPointerException {
        checkPlaylist();
        position = (position + 1) % playlist.size();
        playing = true;
    }

    /**
     * Plays the previous track, from the first one back to the last.
     */
    public void previousAudio() throws AudioListNullPointerException {
        checkPlaylist();
        position = (position - 1 + playlist.size()) % playlist.size();
        playing = true;
    }

    public void updateNotification() {
    }
}
