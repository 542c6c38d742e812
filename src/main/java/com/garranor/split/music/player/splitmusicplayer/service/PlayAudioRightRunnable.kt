package com.garranor.split.music.player.splitmusicplayer.service

import android.content.Intent
import android.os.Handler
import com.garranor.split.music.player.splitmusicplayer.utils.Constants

/**
 * Progress ticker for the right player. Each run reposts itself, so it keeps running until the
 * handler's callbacks for this instance are removed.
 */
class PlayAudioRightRunnable(private val service: MusicService, private val handler: Handler) :
    Runnable {
    override fun run() {
        // Get the duration and current position of the media playback
        val totalDuration = MusicService.rightMediaPlayer?.duration ?: 0
        val currentPosition = MusicService.rightMediaPlayer?.currentPosition ?: 0

        // Broadcast the progress to the right player receiver
        val intent = Intent(Constants.RIGHT_PLAYER_RECEIVER)
            .putExtra("rightDuration", totalDuration)
            .putExtra("rightPosition", currentPosition)
        service.sendBroadcast(intent)
        // Re-run the task after a delay (e.g., 1 second)
        val delayMillis = 1000L // 1 second interval
        // Reposting this same instance lets removeCallbacks(this) stop the loop. With no player, 0
        // and 0 are broadcast.
        handler.postDelayed(this, delayMillis)
    }
}
