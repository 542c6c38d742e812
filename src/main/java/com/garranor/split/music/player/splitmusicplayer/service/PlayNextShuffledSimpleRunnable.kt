package com.garranor.split.music.player.splitmusicplayer.service

import android.content.Intent
import android.os.Handler
import com.garranor.split.music.player.splitmusicplayer.utils.Constants

/**
 * Same loop as the simple progress ticker, with the same action, extra keys and
 * IllegalStateException handling.
 */
class PlayNextShuffledSimpleRunnable(private val service: MusicService, private val handler: Handler) :
    Runnable {
    override fun run() {
        // Get the duration and current position of the media playback
        try {
            val totalDuration = MusicService.simpleMediaPlayer?.duration ?: 0
            val currentPosition = MusicService.simpleMediaPlayer?.currentPosition ?: 0

            // Broadcast the progress to the simple player receiver
            val intent = Intent(Constants.SIMPLE_PLAYER_RECEIVER)
                .putExtra("simpleDuration", totalDuration)
                .putExtra("simplePosition", currentPosition)
            service.sendBroadcast(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // Re-run the task after a delay (e.g., 1 second)
        val delayMillis = 1000L // 1 second interval
        handler.postDelayed(this, delayMillis)
    }
}
