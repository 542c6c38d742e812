/*
 * Holds the shared string keys, broadcast actions, message codes and request codes that the
 * services, receivers and preferences use to refer to the same things. Every name is a companion
 * member, so callers read them without creating an instance. The first three members are mutable
 * vars; the rest are compile-time constants.
 */
package com.garranor.split.music.player.splitmusicplayer.utils

class Constants {
    companion object {

        @JvmField
        var SHAREDPREFCONST = "SplitMusicPlayerUpd"
        @JvmField
        var VIPUPGRADE = "VipUpgrade"
        var FIRSTRUN = "FirstRun"
        const val MEDIA_PLAY = "media_play"
        const val MEDIA_PAUSE = "media_pause"
        const val MEDIA_STOP = "media_stop"
        const val MEDIA_NEXT = "media_next"
        const val MEDIA_PREVIOUS = "media_previous"
        /**
         * Broadcast actions for progress updates; each is sent with a matching pair of duration
         * and position extras in milliseconds, such as leftDuration and leftPosition.
         */
        const val SIMPLE_PLAYER_RECEIVER = "simple_player_receiver"
        const val LEFT_PLAYER_RECEIVER = "left_player_receiver"
        const val RIGHT_PLAYER_RECEIVER = "right_player_receiver"
        const val LEFT_PLAYER_IS_PLAYING = "left_simple_is_playing"
        const val RIGHT_PLAYER_IS_PLAYING = "right_simple_is_playing"
        const val SIMPLE_PLAYER_IS_PLAYING = "simple_is_playing"
        /**
         * Message codes use one range per player: simple is 10 to 70 in steps of 10, right is 11
         * to 77 in steps of 11, and left is 1 to 7. All 21 values are therefore distinct, so one
         * message handler can tell both the player and the action from the code alone.
         */
        const val SIMPLE_PLAYER_MSG_REGISTER_CLIENT = 10
        const val SIMPLE_PLAYER_MSG_PLAY = 20
        const val SIMPLE_PLAYER_MSG_PAUSE = 30
        const val SIMPLE_PLAYER_MSG_NEXT = 40
        const val SIMPLE_PLAYER_MSG_PREVIOUS = 50
        const val SIMPLE_PLAYER_MSG_REPEAT = 60
        const val SIMPLE_PLAYER_MSG_SHUFFLE = 70
        const val RIGHT_PLAYER_MSG_REGISTER_CLIENT = 11
        const val RIGHT_PLAYER_MSG_PLAY = 22
        const val RIGHT_PLAYER_MSG_PAUSE = 33
        const val RIGHT_PLAYER_MSG_NEXT = 44
        const val RIGHT_PLAYER_MSG_PREVIOUS = 55
        const val RIGHT_PLAYER_MSG_REPEAT = 66
        const val RIGHT_PLAYER_MSG_SHUFFLE = 77
        const val LEFT_PLAYER_MSG_REGISTER_CLIENT = 1
        const val LEFT_PLAYER_MSG_PLAY = 2
        const val LEFT_PLAYER_MSG_PAUSE = 3
        const val LEFT_PLAYER_MSG_NEXT = 4
        const val LEFT_PLAYER_MSG_PREVIOUS = 5
        const val LEFT_PLAYER_MSG_REPEAT = 6
        const val LEFT_PLAYER_MSG_SHUFFLE = 7
        /**
         * Keys for saving where each player was, one pair per player.
         */
        const val SIMPLE_CURRENT_PLAYBACK_POSITION = "SIMPLE_current_playback_position"
        const val SIMPLE_CURRENT_PLAYING_POSITION = "SIMPLE_current_playing_position"
        const val LEFT_CURRENT_PLAYBACK_POSITION = "left_current_playback_position"
        const val LEFT_CURRENT_PLAYING_POSITION = "left_current_playing_position"
        const val RIGHT_CURRENT_PLAYBACK_POSITION = "right_current_playback_position"
        const val RIGHT_CURRENT_PLAYING_POSITION = "right_current_playing_position"
        /**
         * Keys for each player's repeat and shuffle flags.
         */
        const val IS_SIMPLE_PLAYER_REPEAT = "is_simple_player_repeat"
        const val IS_SIMPLE_PLAYER_SHUFFLE = "is_simple_player_shuffle"
        const val IS_LEFT_PLAYER_REPEAT = "is_left_player_repeat"
        const val IS_LEFT_PLAYER_SHUFFLE = "is_left_player_shuffle"
        const val IS_RIGHT_PLAYER_REPEAT = "is_right_player_repeat"
        const val IS_RIGHT_PLAYER_SHUFFLE = "is_right_player_shuffle"


        /**
         * Keys under which each player's song list is stored.
         */
        const val SIMPLE_SONGS_LIST = "simple_songs_list"
        const val LEFT_SONG_LIST = "left_songs_list"
        const val RIGHT_SONGS_LIST = "right_songs_list"
        /**
         * Values for the IS_FROM key, naming which screen or player started an action.
         */
        const val FROM_LIBRARY = "from_simple_player_library"
        const val FROM_SIMPLE_PLAYER = "from_simple_player"
        const val FROM_LEFT_PLAYER = "from_left_player"
        const val FROM_RIGHT_PLAYER = "from_right_player"
        const val SIMPLE_PLAYLIST_SONGS_LIST = "simple_playlist_songs_list"
        const val IS_FROM = "is_from"
        const val STOP_FOREGROUND_ACTION = "stop_foreground_service"
        const val Rate_Dialog = "rate_dialog"
        const val FAVOURITE_LIST = "favourite_list"
        /**
         * Request code passed by permissionClass for media access; it has the same value as
         * LEFT_PLAYER_MSG_REGISTER_CLIENT, but the two are used in unrelated places.
         */
        const val READ_EXTERNAL_STORAGE_PERMISSION_CODE = 1
    }
}
