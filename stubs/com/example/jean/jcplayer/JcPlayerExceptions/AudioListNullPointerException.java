/*
 * Stand-in for the audio player library's exception, which no registry here serves.
 */
package com.example.jean.jcplayer.JcPlayerExceptions;

/**
 * Thrown by a player call that needs a playlist when the player has none.
 */
public class AudioListNullPointerException extends Exception {
    public AudioListNullPointerException() {
        super("The player has no playlist");
    }
}
