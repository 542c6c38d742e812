/*
 * Holds one audio item's content URI, id, metadata and duration, with two mutable flags for
 * playing and favourite state.
 */
package com.garranor.split.music.player.splitmusicplayer.model

import android.net.Uri

data class AudioModel(
    val contentUri: Uri,
    val id: Long,
    val name: String,
    val path: String,
    val artistName: String,
    val albumName: String,
    val date: String,
    val duration: Long,
    var isPlaying: Boolean = false,
    var isFavourite: Boolean = false
)
