/*
 * Reports the progress of one given MediaPlayer to the left player's receiver once per second. It
 * reschedules itself on the supplied Handler after each broadcast, so it repeats until its
 * callbacks are removed from that Handler.
 */
package com.garranor.split.music.player.splitmusicplayer.service

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import com.garranor.split.music.player.splitmusicplayer.utils.Constants

class PreviousSongLeftRunnable(
    private val mediaPlayer: MediaPlayer,
    private val service: MusicService,
    private val handler: Handler
) : Runnable {

    override fun run() {
        // Reads the injected player directly, with no null fallback or exception catch, so that
        // player must still be in a valid state when this runs.
        val totalDuration = mediaPlayer.duration
        val currentPlayingPosition = mediaPlayer.currentPosition

        // Send the information to the receivers
        val intent = Intent(Constants.LEFT_PLAYER_RECEIVER)
            .putExtra("leftDuration", totalDuration)
            .putExtra("leftPosition", currentPlayingPosition)
        service.sendBroadcast(intent)

        // Re-run the task after a delay (every second)
        val delayMillis = 1000L // 1 second interval
        handler.postDelayed(this, delayMillis)
    }
}
