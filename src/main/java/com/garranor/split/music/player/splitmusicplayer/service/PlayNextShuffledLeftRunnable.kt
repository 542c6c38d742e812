package com.garranor.split.music.player.splitmusicplayer.service

import android.content.Intent
import android.os.Handler
import com.garranor.split.music.player.splitmusicplayer.utils.Constants

/**
 * Same loop as the left progress ticker. It sends the same action and extra keys, so the receiver
 * cannot tell which one sent a tick.
 */
class PlayNextShuffledLeftRunnable(private val service: MusicService, private val handler: Handler) :
    Runnable {
    override fun run() {
        // Get the duration and current position of the media playback
        val totalDuration = MusicService.leftMediaPlayer?.duration ?: 0
        val currentPosition = MusicService.leftMediaPlayer?.currentPosition ?: 0

        // Broadcast the progress to the left player receiver
        val intent = Intent(Constants.LEFT_PLAYER_RECEIVER)
            .putExtra("leftDuration", totalDuration)
            .putExtra("leftPosition", currentPosition)
        service.sendBroadcast(intent)
        // Re-run the task after a delay (e.g., 1 second)
        val delayMillis = 1000L // 1 second interval
        // Reposting this same instance lets removeCallbacks(this) stop the loop. With no player, 0
        // and 0 are broadcast.
        handler.postDelayed(this, delayMillis)
    }
}
