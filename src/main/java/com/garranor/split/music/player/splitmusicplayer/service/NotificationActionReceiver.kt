package com.garranor.split.music.player.splitmusicplayer.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the media notification's buttons and its delete intent, and hands the action
 * (media_previous, media_play, media_pause, media_next, media_stop) to MusicService, whose
 * onStartCommand acts on it.
 */
class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, MusicService::class.java)
        serviceIntent.action = intent.action
        context.startService(serviceIntent)
    }
}
