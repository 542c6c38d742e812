/*
 * Captures the ArrayList<AudioModel> generic type so Gson can rebuild typed song lists.
 */
package com.garranor.split.music.player.splitmusicplayer.service

import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.google.gson.reflect.TypeToken

class AudioListTypeToken : TypeToken<ArrayList<AudioModel>>() {

}
