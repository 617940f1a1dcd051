/*
 * Checks that broadcasts to JcPlayerNotificationReceiver carrying an ACTION extra drive a
 * JcAudioPlayer. PLAY and PAUSE switch playing, while NEXT and PREVIOUS move position: two NEXTs
 * from 0 reach 2, and one PREVIOUS goes back to 1. A player built with a null list must stay
 * stopped at position 0 when NEXT and PREVIOUS arrive.
 */
package com.example.jean.jcplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JcPlayerNotificationReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void send(String action) {
        context.sendBroadcast(new Intent(context, JcPlayerNotificationReceiver.class).putExtra("ACTION", action));
        // The broadcast is queued on the main looper; idling delivers it before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationActionsDriveThePlayer() {
        JcAudioPlayer player = new JcAudioPlayer(Arrays.asList("a.mp3", "b.mp3", "c.mp3"));
        send("PLAY");
        assertTrue(player.playing);
        send("PAUSE");
        assertFalse(player.playing);
        send("NEXT");
        send("NEXT");
        assertEquals(2, player.position);
        send("PREVIOUS");
        assertEquals(1, player.position);

        JcAudioPlayer empty = new JcAudioPlayer(null);
        send("NEXT");
        send("PREVIOUS");
        assertFalse(empty.playing);
        assertEquals(0, empty.position);
    }
}
