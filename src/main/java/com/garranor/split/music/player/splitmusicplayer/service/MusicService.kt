package com.garranor.split.music.player.splitmusicplayer.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.fragments.SimplePlayerFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplitPlayerFragment
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.ref.WeakReference

/**
 * The service is itself the completion listener for all three players, so onCompletion tells them
 * apart by comparing the finished player with the companion fields.
 */
class MusicService : Service(), MediaPlayer.OnCompletionListener {

    /**
     * These fields are static, so the nested handler and other classes reach the players without a
     * service reference. playAudio, stopAudio, playNextShuffled and onCompletion choose their
     * branch by comparing the given player with these fields by identity. A player object that is
     * no longer stored here matches no branch and is left alone.
     */
    companion object {
        var leftMediaPlayer: MediaPlayer? = null
        var rightMediaPlayer: MediaPlayer? = null
        var simpleMediaPlayer: MediaPlayer? = null
    }

    /**
     * Holds the most recent notification built by showNotification; it is overwritten on every
     * build.
     */
    private var notification: Notification? = null
    private lateinit var notificationManager: NotificationManager
    /**
     * A millisecond offset into the current simple song, as read from MediaPlayer.currentPosition.
     * It is not a list index; the PlayingPosition fields hold indexes.
     */
    private var simpleCurrentPlaybackPosition: Int = 0
    /**
     * The three song lists are parsed from JSON in preferences by getInSP, in onCreate and again
     * at the start of every onStartCommand. A missing or empty key gives an empty list, which is
     * why the play paths check the size before indexing.
     */
    private lateinit var leftSongList: ArrayList<AudioModel>
    private lateinit var rightSongList: ArrayList<AudioModel>
    private lateinit var simpleSongList: ArrayList<AudioModel>
    /**
     * Created on the first showNotification call and released in onDestroy.
     */
    private var mediaSession: MediaSessionCompat? = null
    private lateinit var audioManager: AudioManager
    /**
     * The binder handed to bound clients. Messages sent through it are dispatched by
     * MusicServiceHandler on the main looper, so all commands run on the main thread.
     */
    private val messenger = Messenger(MusicServiceHandler(this))
    /** Runs the progress tickers that broadcast each player's position to the player screens. */
    private val tickerHandler = Handler(Looper.getMainLooper())
    /**
     * The shuffle and repeat fields are caches of the matching preference flags. The code paths
     * that act on them (onCompletion, the NEXT handlers, media_next) read the flag again just
     * before use, so a stale field doesn't change playback.
     */
    private var leftShuffle: Boolean = false
    private var rightShuffle: Boolean = false
    private var simpleShuffle: Boolean = false
    private var leftRepeat: Boolean = false
    private var rightRepeat: Boolean = false
    private var simpleRepeat: Boolean = false
    /**
     * Millisecond offsets saved by stopAudio, which are used to resume the left and right songs on
     * the next play command.
     */
    private var leftCurrentPlaybackPosition: Int = 0
    private var rightCurrentPlaybackPosition: Int = 0
    /**
     * Compared with the path of the song about to play inside each prepared listener. The seek to
     * the saved offset is done only when the two paths differ.
     */
    private var leftPreviousPlayingPath = ""
    private var rightPreviousPlayingPath = ""
    private var simplePreviousPlayingPath = ""
    /**
     * Set to true by the media_play action and cleared by the pause and stop paths. While it is
     * true, each onStartCommand ends by posting the notification in its playing form.
     */
    private var simplePlayerPlaying: Boolean = false
    /**
     * The reply Messenger of the last client that sent any of the three REGISTER_CLIENT codes. A
     * later registration replaces an earlier one.
     */
    private var clientMessenger: Messenger? = null
    /**
     * Song indexes into the matching list, where -1 means no song chosen. For example, with a list
     * of 3 songs, only 0, 1 and 2 pass the bounds checks before playAudio.
     */
    private var leftCurrentPlayingPosition = -1
    private var rightCurrentPlayingPosition = -1
    private var simpleCurrentPlayingPosition = -1

    private var TAG = "MusicService"

    // Stops the active player when a call starts ringing
    private val phoneStateListener = object : PhoneStateListener() {
        // Only CALL_STATE_RINGING is handled, and "is_from" picks which player to stop. The player
        // named there must be non-null, because the !! throws otherwise. Playback isn't resumed
        // when the call ends, but stopAudio has saved the offset, so a later play command
        // continues from that point.
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                when (SharedPref.get("is_from", "")) {
                    "from_left_player" -> {
                        stopAudio(leftMediaPlayer!!)
                    }

                    "from_right_player" -> {
                        stopAudio(rightMediaPlayer!!)
                    }

                    "from_simple_player" -> {
                        stopAudio(simpleMediaPlayer!!)
                    }
                }
            }
        }
    }

    /**
     * Every binding client gets the same Messenger binder, so all clients share one handler and
     * one clientMessenger slot.
     */
    override fun onBind(intent: Intent): IBinder {
        return messenger.binder
    }

    /**
     * Loads lists, indexes and shuffle flags before posting the three ticker runnables, so the
     * state they may read is already in place. Repeat flags and playback offsets are loaded only
     * in onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        leftSongList = getInSP("left_songs_list")
        rightSongList = getInSP("right_songs_list")
        simpleSongList = getInSP("simple_songs_list")
        leftCurrentPlayingPosition = SharedPref.get("left_current_playing_position", -1)
        rightCurrentPlayingPosition = SharedPref.get("right_current_playing_position", -1)
        simpleCurrentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
        simpleShuffle = SharedPref.get("is_simple_player_shuffle", false)
        leftShuffle = SharedPref.get("is_left_player_shuffle", false)
        rightShuffle = SharedPref.get("is_right_player_shuffle", false)
        // The three runnables are posted to tickerHandler, and onDestroy removes them together
        // with removeCallbacksAndMessages(null).
        tickerHandler.post(PlayAudioLeftRunnable(this, tickerHandler))
        tickerHandler.post(PlayAudioRightRunnable(this, tickerHandler))
        tickerHandler.post(PlayAudioSimpleRunnable(this, tickerHandler))
    }


    /**
     * Every start reloads the lists and indexes from preferences first, so a list or index written
     * by a screen since the last start is what the actions below see.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        leftSongList = getInSP("left_songs_list")
        rightSongList = getInSP("right_songs_list")
        simpleSongList = getInSP("simple_songs_list")
        leftCurrentPlayingPosition = SharedPref.get("left_current_playing_position", -1)
        rightCurrentPlayingPosition = SharedPref.get("right_current_playing_position", -1)
        simpleCurrentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
        // Reading the offsets is wrapped so that a failing read leaves the previous values in
        // place and the rest of the command still runs.
        try {
            leftCurrentPlaybackPosition = SharedPref.get("left_current_playback_position", 0)
            rightCurrentPlaybackPosition = SharedPref.get("right_current_playback_position", 0)
            simpleCurrentPlaybackPosition = SharedPref.get("SIMPLE_current_playback_position", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        leftRepeat = SharedPref.get("is_left_player_repeat", false)
        rightRepeat = SharedPref.get("is_right_player_repeat", false)
        simpleRepeat = SharedPref.get("is_simple_player_repeat", false)

        // With the library flag set, the player named by "is_from" is started at offset 0 with the
        // stored song, and the flag is then cleared. The next start therefore goes to the
        // intent-action branch instead.
        val isFromLibrary = SharedPref.get("from_simple_player_library", false)

        if (isFromLibrary) {
            val isFrom = SharedPref.get("is_from", "")
            when (isFrom) {
                "from_left_player" -> {
                    // Reads the index again even though it was just loaded above, so this branch
                    // uses whatever the library screen stored last.
                    leftCurrentPlayingPosition = SharedPref.get("left_current_playing_position", -1)
                    SharedPref.put("left_simple_is_playing", true)

                    if (leftMediaPlayer == null) {
                        leftMediaPlayer = MediaPlayer()
                    }
                    // Playback is skipped unless the index is below the list size and not -1. For
                    // example, with 4 songs, index 4 is skipped and index 3 plays; the pause icon
                    // below is set in either case.
                    if (leftSongList.size > leftCurrentPlayingPosition && leftCurrentPlayingPosition != -1) {
                        // Volume (1f, 0f) routes this song to the left channel only, and offset 0
                        // starts it from the beginning, unlike the PLAY message, which resumes
                        // from the saved offset.
                        playAudio(
                            leftMediaPlayer!!,
                            leftSongList[leftCurrentPlayingPosition].path,
                            1f, 0f,
                            0
                        )
                    }

                    // SplitPlayerFragment.binding must be non-null here because of the !!, so this
                    // branch expects the split screen to exist.
                    SplitPlayerFragment.binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                    SharedPref.put("from_simple_player_library", false)
                }

                "from_right_player" -> {
                    SharedPref.put("right_simple_is_playing", true)
                    rightCurrentPlayingPosition =
                        SharedPref.get("right_current_playing_position", -1)
                    if (rightMediaPlayer == null) {
                        rightMediaPlayer = MediaPlayer()
                    }
                    if (rightSongList.size > rightCurrentPlayingPosition && rightCurrentPlayingPosition != -1) {
                        // Volume (0f, 1f) routes this song to the right channel only.
                        playAudio(
                            rightMediaPlayer!!,
                            rightSongList[rightCurrentPlayingPosition].path,
                            0f, 1f,
                            0
                        )
                    }
                    SplitPlayerFragment.binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                    SharedPref.put("from_simple_player_library", false)
                }

                "from_simple_player" -> {
                    SharedPref.put("simple_is_playing", true)
                    simpleCurrentPlayingPosition =
                        SharedPref.get("SIMPLE_current_playing_position", -1)
                    if (simpleMediaPlayer == null) {
                        simpleMediaPlayer = MediaPlayer()
                    }
                    if (simpleSongList.size > simpleCurrentPlayingPosition && simpleCurrentPlayingPosition != -1) {
                        // Volume (1f, 1f) plays the simple song on both channels.
                        playAudio(
                            simpleMediaPlayer!!, simpleSongList[simpleCurrentPlayingPosition].path,
                            1f, 1f,
                            0
                        )
                    }
                    // Unlike the split branches, the simple branch catches a missing binding, so
                    // the flag is still cleared when that screen is gone.
                    try {
                        SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SharedPref.put("from_simple_player_library", false)
                }
            }
        } else {
            // The action strings handled here are the same ones that getAction and
            // getMediaStopIntent put on the notification's intents. The intent must be non-null
            // when the library flag is false, because of the !!.
            when (intent!!.action) {

                "media_previous" -> {
                    // Re-reads the index and creates a player if none exists, since previousSong
                    // calls reset on whatever player it is given. Any failure, such as an empty
                    // list, is printed and the command goes on.
                    try {
                        simpleCurrentPlayingPosition =
                            SharedPref.get("SIMPLE_current_playing_position", -1)
                        if (simpleMediaPlayer == null) {
                            simpleMediaPlayer = MediaPlayer()
                        }
                        previousSong(
                            simpleMediaPlayer,
                            simpleSongList,
                            simpleCurrentPlayingPosition,
                            "from_simple_player"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "stop_foreground_service" -> {
                    try {
                        simpleSongList = getInSP("simple_songs_list")
                        simpleCurrentPlayingPosition =
                            SharedPref.get("SIMPLE_current_playing_position", -1)
                        stopSelf()
                        startForeground(
                            1,
                            showNotification(
                                this,
                                simpleSongList[simpleCurrentPlayingPosition].name,
                                R.drawable.play_arrow,
                                "media_play"
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                "media_pause" -> {
                    try {
                        stopAudio(simpleMediaPlayer!!)
                        SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                        simplePlayerPlaying = false
                        stopSelf()

                        startForeground(
                            1,
                            showNotification(
                                this,
                                simpleSongList[simpleCurrentPlayingPosition].name,
                                R.drawable.play_arrow,
                                "media_play"
                            )
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                "media_next" -> {

                    simpleCurrentPlayingPosition =
                        SharedPref.get("SIMPLE_current_playing_position", -1)
                    simpleShuffle = SharedPref.get("is_simple_player_shuffle", false)
                    if (simpleMediaPlayer == null) {
                        simpleMediaPlayer = MediaPlayer()
                    }
                    playNextShuffled(
                        simpleCurrentPlayingPosition,
                        simpleSongList,
                        simpleMediaPlayer, simpleShuffle
                    )
                }

                "media_play" -> {
                    simpleCurrentPlayingPosition =
                        SharedPref.get("SIMPLE_current_playing_position", -1)
                    simpleCurrentPlaybackPosition =
                        SharedPref.get("SIMPLE_current_playback_position", 0)

                    simpleMediaPlayer = MediaPlayer()
                    playAudio(
                        simpleMediaPlayer!!, simpleSongList[simpleCurrentPlayingPosition].path,
                        1f,
                        1f,
                        simpleCurrentPlaybackPosition
                    )

                    SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                    simplePlayerPlaying = true
                    stopSelf()

                    startForeground(
                        1,
                        showNotification(
                            this,
                            simpleSongList[simpleCurrentPlayingPosition].name,
                            R.drawable.baseline_pause_24,
                            "media_pause"
                        )
                    )
                }

                "media_stop" -> {

                    try {
                        stopAudio(simpleMediaPlayer!!)
                    } catch (e: Exception) {
                    }
                    try {
                        SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                        simplePlayerPlaying = false
                        stopSelf()
                    } catch (e: Exception) {
                    }

                }
            }
        }

        // Runs after any branch above. While the simple player is marked playing, the notification
        // is posted again in its playing form with the current song title.
        if (simplePlayerPlaying) {
            startForeground(
                1,
                showNotification(
                    this,
                    simpleSongList[simpleCurrentPlayingPosition].name,
                    R.drawable.baseline_pause_24,
                    "media_pause"
                )
            )
        }

        // With START_NOT_STICKY, the system doesn't recreate the service after killing it unless a
        // new start command arrives.
        return START_NOT_STICKY
    }

    /**
     * Saves and stops the first player found playing, in the order left, right, simple. The left
     * and right branches return right away, so when both split players are playing, only the left
     * offset is saved and only the left player is stopped here.
     */
    override fun onDestroy() {
        // Clears only the callbacks posted to tickerHandler. The progress loops posted from the
        // prepared listeners use their own Handler instances and are not touched by this call.
        tickerHandler.removeCallbacksAndMessages(null)
        mediaSession?.release()
        if (leftMediaPlayer != null) {
            if (leftMediaPlayer!!.isPlaying) {
                SharedPref.put(
                    "left_current_playback_position",
                    leftMediaPlayer?.currentPosition
                )
                stopAudio(leftMediaPlayer!!)
                stopSelf()
                super.onDestroy()
                return
            }
        }

        if (rightMediaPlayer != null) {
            if (rightMediaPlayer!!.isPlaying) {
                SharedPref.put(
                    "right_current_playback_position",
                    rightMediaPlayer?.currentPosition
                )
                stopAudio(rightMediaPlayer!!)
                stopSelf()
                super.onDestroy()
                return
            }
        }
        if (simpleMediaPlayer != null) {
            if (simpleMediaPlayer!!.isPlaying) {
                SharedPref.put(
                    "SIMPLE_current_playback_position",
                    simpleMediaPlayer?.currentPosition
                )
                stopAudio(simpleMediaPlayer!!)
            }
        }
        stopSelf()
        super.onDestroy()
    }

    /**
     * On API 26 and later the request goes through AudioFocusRequest, and on older versions it
     * uses the stream form. Both register audioFocusChangeListener. If focus is not granted, the
     * given player is paused right after being started, although its field stays set.
     */
    private fun requestAudioFocus(mediaPlayer: MediaPlayer) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        val focusRequestResult: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                .build()
            focusRequestResult = audioManager.requestAudioFocus(focusRequest)
        } else {
            focusRequestResult = audioManager
                .requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
        }
        if (focusRequestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mediaPlayer.pause()
        }
    }

    /**
     * Acts on whichever player "is_from" names. On a gain, it restarts that player from its saved
     * offset, creating one if stopAudio cleared it. On a loss, it stops the player. On a transient
     * loss or duck request, it sets the player's channel to 0.5 and then stops it. Failures, such
     * as a null player or an index of -1, are caught and printed.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                try {
                    val isFrom = SharedPref.get("is_from", "")
                    when (isFrom) {
                        "from_left_player" -> {
                            leftCurrentPlaybackPosition =
                                SharedPref.get("left_current_playback_position", 0)
                            leftCurrentPlayingPosition =
                                SharedPref.get("left_current_playing_position", -1)
                            if (leftMediaPlayer == null) {
                                leftMediaPlayer = MediaPlayer()
                            }
                            // Passing the companion field means playAudio's identity check matches
                            // the left branch.
                            playAudio(
                                leftMediaPlayer!!,
                                leftSongList[leftCurrentPlayingPosition].path,
                                1f, 0f,
                                leftCurrentPlaybackPosition
                            )
                        }

                        "from_right_player" -> {
                            rightCurrentPlaybackPosition =
                                SharedPref.get("right_current_playback_position", 0)
                            rightCurrentPlayingPosition =
                                SharedPref.get("right_current_playing_position", -1)
                            if (rightMediaPlayer == null) {
                                rightMediaPlayer = MediaPlayer()
                            }
                            playAudio(
                                rightMediaPlayer!!,
                                rightSongList[rightCurrentPlayingPosition].path,
                                0f, 1f,
                                rightCurrentPlaybackPosition
                            )
                        }

                        "from_simple_player" -> {
                            simpleCurrentPlaybackPosition =
                                SharedPref.get("SIMPLE_current_playback_position", 0)
                            simpleCurrentPlayingPosition =
                                SharedPref.get("SIMPLE_current_playing_position", -1)
                            if (simpleMediaPlayer == null) {
                                simpleMediaPlayer = MediaPlayer()
                            }
                            playAudio(
                                simpleMediaPlayer!!,
                                simpleSongList[simpleCurrentPlayingPosition].path,
                                1f,
                                1f,
                                simpleCurrentPlaybackPosition
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                try {
                    val isFrom = SharedPref.get("is_from", "")
                    when (isFrom) {
                        "from_left_player" -> {
                            stopAudio(leftMediaPlayer!!)
                        }

                        "from_right_player" -> {
                            stopAudio(rightMediaPlayer!!)
                        }

                        "from_simple_player" -> {
                            stopAudio(simpleMediaPlayer!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A transient loss and a duck request are handled the same way, so both end with the
            // player stopped and its offset saved.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                try {
                    val isFrom = SharedPref.get("is_from", "")
                    when (isFrom) {
                        "from_left_player" -> {
                            leftMediaPlayer!!.setVolume(0.5f, 0.0f)
                            stopAudio(leftMediaPlayer!!)
                        }

                        "from_right_player" -> {
                            rightMediaPlayer!!.setVolume(0.0f, 0.5f)
                            stopAudio(rightMediaPlayer!!)
                        }

                        "from_simple_player" -> {
                            simpleMediaPlayer!!.setVolume(0.5f, 0.5f)
                            stopAudio(simpleMediaPlayer!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The player passed in must be the current value of one of the companion fields, because the
     * branch is picked by identity. Each branch follows the MediaPlayer order reset,
     * setDataSource, prepareAsync; starting happens in the prepared listener, not here. The listed
     * path is played at the given volume, and the seek to playbackPosition depends on the
     * previous-path check.
     */
    private fun playAudio(
        mediaPlayer: MediaPlayer,
        path: String?,
        leftVolume: Float,
        rightVolume: Float,
        playbackPosition: Int
    ) {

        // A split player takes over from the simple player. If the simple player is playing, it is
        // stopped and released without saving its offset, unlike the stopAudio path used
        // elsewhere.
        if (mediaPlayer == leftMediaPlayer) {
            if (simpleMediaPlayer != null) {
                if (simpleMediaPlayer!!.isPlaying) {
                    simpleMediaPlayer?.stop()
                    simpleMediaPlayer?.release()
                    simpleMediaPlayer = null
                }
            }
            // reset returns the player to the Idle state, which is the only state where
            // setDataSource is allowed. This lets the same object load a new song.
            leftMediaPlayer?.reset()
            // When setDataSource fails, the error is shown as a toast and the code goes on. The
            // later prepareAsync, called on a player still in Idle, then throws, and the empty
            // catch swallows it, so nothing plays.
            try {
                leftMediaPlayer?.setDataSource(path)
            } catch (ex: Exception) {
                Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show()
            }

            try {
                leftMediaPlayer?.setVolume(leftVolume, rightVolume)
                // Everything in this listener runs only once preparation finishes: focus, the
                // progress loop, the seek, the screen updates and start.
                leftMediaPlayer?.setOnPreparedListener {
                    leftMediaPlayer?.let { requestAudioFocus(it) }
                    if (leftMediaPlayer != null) {
                        // A new main-thread loop updates the left seek bar and time every 1000 ms
                        // for as long as leftMediaPlayer is non-null. It ends on the first tick
                        // after stopAudio clears the field.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(object : Runnable {
                            override fun run() {
                                if (leftMediaPlayer != null) {
                                    val currentPosition = leftMediaPlayer!!.currentPosition
                                    // The binding check lets the loop keep running while the split
                                    // screen is gone and start updating again when a binding
                                    // exists.
                                    if (SplitPlayerFragment.binding != null) {
                                        SplitPlayerFragment.binding!!.leftCircularSeekBar.max =
                                            leftMediaPlayer!!.duration.toFloat()
                                        SplitPlayerFragment.binding!!.leftCircularSeekBar.progress = currentPosition.toFloat()
                                        SplitPlayerFragment.binding!!.leftSongRunningDuration.text =
                                            SplitPlayerFragment.formatTime(currentPosition)
                                    }
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }

                    // Guards the list access, since an index of -1 would throw. When the guard
                    // fails, the song still starts but without a seek or title update.
                    if (leftCurrentPlayingPosition != -1) {
                        // The seek to the saved offset, the title and the pause icon are all
                        // applied only when this song's path differs from leftPreviousPlayingPath.
                        if (leftPreviousPlayingPath != leftSongList[leftCurrentPlayingPosition].path) {
                            leftMediaPlayer?.seekTo(playbackPosition)
                            SplitPlayerFragment.binding!!.leftPlayerSongName.text =
                                leftSongList[leftCurrentPlayingPosition].name
                            SplitPlayerFragment.binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                        }
                    }
                    // The completion listener is set after start, so onCompletion handles the
                    // song's end through repeat or playNextShuffled.
                    leftMediaPlayer?.start()
                    leftMediaPlayer?.setOnCompletionListener(this)
                }
                leftMediaPlayer?.prepareAsync()
            } catch (ex: Exception) {
            }
        } else if (mediaPlayer == rightMediaPlayer) {
            if (simpleMediaPlayer != null) {
                if (simpleMediaPlayer!!.isPlaying) {
                    simpleMediaPlayer?.stop()
                    simpleMediaPlayer?.release()
                    simpleMediaPlayer = null
                }
            }
            rightMediaPlayer?.reset()
            try {
                rightMediaPlayer?.setDataSource(path)
                rightMediaPlayer?.setVolume(leftVolume, rightVolume)
                rightMediaPlayer?.setOnPreparedListener {
                    rightMediaPlayer?.let { requestAudioFocus(it) }
                    if (rightMediaPlayer != null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(object : Runnable {
                            @SuppressLint("SetTextI18n")
                            override fun run() {
                                if (rightMediaPlayer != null) {
                                    val currentPosition = rightMediaPlayer!!.currentPosition
                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.max = rightMediaPlayer!!.duration.toFloat()
                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.progress = currentPosition.toFloat()
                                    SplitPlayerFragment.binding!!.rightSongRunningDuration.text =
                                        SplitPlayerFragment.formatTime(currentPosition)
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }
                    // Unlike the left branch, no -1 check comes before this list access.
                    if (rightPreviousPlayingPath != rightSongList[rightCurrentPlayingPosition].path) {
                        rightMediaPlayer?.seekTo(playbackPosition)
                    }
                    rightMediaPlayer?.start()
                    rightMediaPlayer?.setOnCompletionListener(this)
                }
                rightMediaPlayer?.prepareAsync()
                // The title and pause icon are set right after prepareAsync returns, before the
                // song is ready. The left branch sets them inside the prepared listener.
                SplitPlayerFragment.binding!!.rightPlayerSongName.text = rightSongList[rightCurrentPlayingPosition].name
                SplitPlayerFragment.binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
            } catch (ex: Exception) {
            }
        } else if (mediaPlayer == simpleMediaPlayer) {
            // The simple player takes over from both split players. stopAudio saves their offsets,
            // so a later PLAY message for each resumes where it stopped.
            if (leftMediaPlayer != null && leftMediaPlayer!!.isPlaying) {
                stopAudio(leftMediaPlayer!!)
            }
            if (rightMediaPlayer != null && rightMediaPlayer!!.isPlaying) {
                stopAudio(rightMediaPlayer!!)
            }
            simpleMediaPlayer?.reset()
            try {
                simpleMediaPlayer?.setDataSource(path)
                // No setVolume call is made in this branch, so the player plays at its default
                // volume on both channels.
                simpleMediaPlayer?.setOnPreparedListener {
                    if (simpleMediaPlayer != null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(object : Runnable {
                            @SuppressLint("SetTextI18n")
                            override fun run() {
                                if (simpleMediaPlayer != null) {
                                    val currentPosition = simpleMediaPlayer!!.currentPosition
                                    try {
                                        SimplePlayerFragment.binding!!.circularSeekBar.max =
                                            simpleMediaPlayer!!.duration.toFloat()
                                        SimplePlayerFragment.binding!!.circularSeekBar.progress =
                                            currentPosition.toFloat()
                                        SimplePlayerFragment.binding!!.simpleSongRunningDuration.text =
                                            SimplePlayerFragment.formatTime(currentPosition)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }

                    simpleMediaPlayer?.let { requestAudioFocus(it) }
                    if (simplePreviousPlayingPath != simpleSongList[simpleCurrentPlayingPosition].path) {
                        simpleMediaPlayer?.seekTo(playbackPosition)
                    }

                    simpleMediaPlayer?.start()
                    simpleMediaPlayer?.setOnCompletionListener(this)
                }

                simpleMediaPlayer?.prepareAsync()
                // Runs right after prepareAsync and makes the service foreground with the
                // notification in its playing form, showing the song's title.
                startForeground(
                    1,
                    showNotification(
                        this,
                        simpleSongList[simpleCurrentPlayingPosition].name,
                        R.drawable.baseline_pause_24,
                        "media_pause"
                    )
                )
                // The title, artist and icon updates are skipped when the simple screen has no
                // binding, but playback and the notification still go ahead.
                if (SimplePlayerFragment.binding != null) {
                    SimplePlayerFragment.binding!!.simplePlayerSongTitle.text =
                        simpleSongList[simpleCurrentPlayingPosition].name
                    SimplePlayerFragment.binding!!.simplePlayerArtistName.text =
                        simpleSongList[simpleCurrentPlayingPosition].artistName
                    SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Must be called while the companion field still refers to the given player, because the
     * identity check picks the branch. It saves the position in memory and in preferences, stops
     * the player if it is playing and clears the field. Clearing the field ends that player's
     * progress loop on its next tick and makes the next play path create a new MediaPlayer.
     */
    fun stopAudio(mediaPlayer: MediaPlayer) {
        if (mediaPlayer == leftMediaPlayer) {
            // The position is read before stop, while the player still reports its place in the
            // song.
            leftCurrentPlaybackPosition = mediaPlayer.currentPosition
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            SharedPref.put("left_current_playback_position", leftCurrentPlaybackPosition)
            leftMediaPlayer = null
        } else if (mediaPlayer == rightMediaPlayer) {
            rightCurrentPlaybackPosition = mediaPlayer.currentPosition
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            SharedPref.put("right_current_playback_position", rightCurrentPlaybackPosition)
            rightMediaPlayer = null
        } else if (mediaPlayer == simpleMediaPlayer) {
            simpleCurrentPlaybackPosition = mediaPlayer.currentPosition
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            SharedPref.put("SIMPLE_current_playback_position", simpleCurrentPlaybackPosition)
            simpleMediaPlayer = null
        }
    }


    /**
     * Steps back one song with wrap-around. For example, with 5 songs, position 0 gives 4 and
     * position 3 gives 2; -1 also gives 4, because -2 is below zero. An empty list gives -1, and
     * the first list access then throws. The new song always starts at offset 0, and the other
     * players are left as they are.
     */
    fun previousSong(
        mediaPlayer: MediaPlayer?,
        list: ArrayList<AudioModel>,
        position: Int,
        from: String
    ) {

        val prevIndex = if (position - 1 < 0) list.size - 1 else position - 1

        // The "from" string, not player identity, picks the branch here. It decides the stored
        // index key, the channel volume, the screen labels and the favourite icon.
        if (from == "from_left_player") {
            SharedPref.put("left_current_playing_position", prevIndex)
            mediaPlayer?.setVolume(1f, 0f)
            if (SplitPlayerFragment.binding != null) {
                SplitPlayerFragment.binding!!.leftPlayerSongName.text = list[prevIndex].name
            }
            // The favourite check reads from the service's own left list rather than the list
            // passed in.
            isCurrentPlayingSongInFavourite(prevIndex, "from_left_player", leftSongList)

        } else if (from == "from_right_player") {
            SharedPref.put("right_current_playing_position", prevIndex)
            mediaPlayer?.setVolume(0f, 1f)
            if (SplitPlayerFragment.binding != null) {
                SplitPlayerFragment.binding!!.rightPlayerSongName.text = list[prevIndex].name
            }
            isCurrentPlayingSongInFavourite(prevIndex, "from_right_player", rightSongList)

        } else {
            SharedPref.put("SIMPLE_current_playing_position", prevIndex)
            if (SimplePlayerFragment.binding != null) {
                SimplePlayerFragment.binding!!.simplePlayerSongTitle.text = list[prevIndex].name
                SimplePlayerFragment.binding!!.simplePlayerArtistName.text =
                    list[prevIndex].artistName
            }
            isCurrentPlayingSongInFavourite(prevIndex, "from_simple_player", simpleSongList)
            // Only the simple branch posts a notification, in its playing form with the new title,
            // before the player is even prepared.
            stopSelf()
            startForeground(
                1,
                showNotification(
                    this,
                    simpleSongList[prevIndex].name,
                    R.drawable.baseline_pause_24,
                    "media_pause"
                )
            )
        }
        // The player is reset after the labels change, so the previous song keeps playing until
        // this point.
        mediaPlayer?.reset()

        try {

            mediaPlayer?.setDataSource(list[prevIndex].path)

            // The listener is set through ?., so inside it the mediaPlayer parameter is smart-cast
            // to non-null and can be passed to requestAudioFocus.
            mediaPlayer?.setOnPreparedListener {
                requestAudioFocus(mediaPlayer)

                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    @SuppressLint("SetTextI18n")
                    override fun run() {
                        // This loop continues only while the player is playing. It is posted
                        // before start() below but runs only when the main thread gets to it, and
                        // once playback pauses or stops, it ends and isn't restarted here.
                        if (mediaPlayer.isPlaying) {
                            val currentPosition = mediaPlayer.currentPosition
                            if (mediaPlayer == leftMediaPlayer) {
                                if (SplitPlayerFragment.binding != null) {
                                    SplitPlayerFragment.binding!!.leftCircularSeekBar.max =
                                        mediaPlayer.duration.toFloat()
                                    SplitPlayerFragment.binding!!.leftCircularSeekBar.progress =
                                        currentPosition.toFloat()
                                    SplitPlayerFragment.binding!!.leftSongRunningDuration.text =
                                        SplitPlayerFragment.formatTime(currentPosition)

                                }
                            } else if (mediaPlayer == rightMediaPlayer) {
                                if (SplitPlayerFragment.binding != null) {
                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.max =
                                        mediaPlayer.duration.toFloat()
                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.progress =
                                        currentPosition.toFloat()
                                    SplitPlayerFragment.binding!!.rightSongRunningDuration.text =
                                        SplitPlayerFragment.formatTime(currentPosition)
                                }
                            } else {
                                // Any player that is neither the left nor the right field is
                                // treated as the simple player, and the simple screen's binding
                                // must exist because of the !!.
                                SimplePlayerFragment.binding!!.circularSeekBar.max =
                                    mediaPlayer.duration.toFloat()
                                SimplePlayerFragment.binding!!.circularSeekBar.progress =
                                    currentPosition.toFloat()
                                SimplePlayerFragment.binding!!.simpleSongRunningDuration.text =
                                    SimplePlayerFragment.formatTime(currentPosition)
                            }

                            handler.postDelayed(this, 1000)
                        }
                    }

                })
                mediaPlayer.start()
                mediaPlayer.setOnCompletionListener(this)
            }
            mediaPlayer?.prepareAsync()

        } catch (e: Exception) {
        }
    }

    /**
     * Advances one song with wrap-around: (position + 1) % size. For example, with a size of 5,
     * position 4 gives 0 and position -1 gives 0. With shuffle on, the next song is one picked at
     * random from the list instead. The list must not be empty, since size 0 makes the modulo
     * divide by zero.
     */
    fun playNextShuffled(
        position: Int,
        list: ArrayList<AudioModel>,
        mediaPlayer: MediaPlayer?,
        shuffle: Boolean
    ) {
        // With shuffle on, a shuffled copy is made and the index of its first song in the original
        // list is taken. That pick can be the song that just played.
        val songs = if (shuffle) list.shuffled() else list
        // Get the new index
        val newIndex = if (shuffle) list.indexOf(songs.first()) else (position + 1) % songs.size
        val nextIndex = if (newIndex == list.size) 0 else newIndex
        if (mediaPlayer == leftMediaPlayer) {
            // The new index is stored before playback starts, so the next or previous command, and
            // onCompletion, count from it.
            SharedPref.put("left_current_playing_position", nextIndex)
            // As in playAudio, a playing simple player is stopped and released without saving its
            // offset before the left player starts.
            if (simpleMediaPlayer != null) {
                if (simpleMediaPlayer!!.isPlaying) {
                    simpleMediaPlayer?.stop()
                    simpleMediaPlayer?.release()
                    simpleMediaPlayer = null
                }
            }
            leftMediaPlayer?.reset()
            try {
                leftMediaPlayer?.setDataSource(list[nextIndex].path)
            } catch (ex: Exception) {
                Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show()
            }
            try {
                // Volume (1f, 0f) keeps the next song on the left channel, and the song starts at
                // offset 0 since no seek is made.
                leftMediaPlayer?.setVolume(1f, 0f)
                leftMediaPlayer?.setOnPreparedListener {
                    leftMediaPlayer?.let { requestAudioFocus(it) }
                    if (leftMediaPlayer != null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(object : Runnable {
                            override fun run() {
                                if (leftMediaPlayer != null) {
                                    val currentPosition = leftMediaPlayer!!.currentPosition
                                    SplitPlayerFragment.binding!!.leftCircularSeekBar.max =
                                        leftMediaPlayer!!.duration.toFloat()
                                    SplitPlayerFragment.binding!!.leftCircularSeekBar.progress =
                                        currentPosition.toFloat()
                                    SplitPlayerFragment.binding!!.leftSongRunningDuration.text =
                                        SplitPlayerFragment.formatTime(currentPosition)
                                    // Update the current playback position for the left player
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }
                    // The title and pause icon for the left player change only when the prepared
                    // listener runs, that is, once the song is ready.
                    SplitPlayerFragment.binding!!.leftPlayerSongName.text = list[nextIndex].name
                    SplitPlayerFragment.binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)

                    leftMediaPlayer?.start()
                    leftMediaPlayer?.setOnCompletionListener(this)
                }

                leftMediaPlayer?.prepareAsync()
            } catch (ex: Exception) {

            }
        } else if (mediaPlayer == rightMediaPlayer) {
            // The right branch follows the left one but sets volume (0f, 1f) and updates the title
            // right after prepareAsync instead of in the listener.
            SharedPref.put("right_current_playing_position", nextIndex)
            if (simpleMediaPlayer != null) {
                if (simpleMediaPlayer!!.isPlaying) {
                    simpleMediaPlayer?.stop()
                    simpleMediaPlayer?.release()
                    simpleMediaPlayer = null
                }
            }
            rightMediaPlayer?.reset()
            try {
                rightMediaPlayer?.setDataSource(list[nextIndex].path)
                rightMediaPlayer?.setVolume(0f, 1f)
                rightMediaPlayer?.setOnPreparedListener {
                    rightMediaPlayer?.let { requestAudioFocus(it) }

                    // The MediaPlayer has moved to the Prepared state, so we can start playing
                    if (rightMediaPlayer != null) {
                        // Get the Handler for the main thread
                        val handler = Handler(Looper.getMainLooper())

                        // Post a new Runnable to the Handler
                        handler.post(object : Runnable {
                            @SuppressLint("SetTextI18n")
                            override fun run() {
                                if (rightMediaPlayer != null) {
                                    val currentPosition = rightMediaPlayer!!.currentPosition

                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.max =
                                        rightMediaPlayer!!.duration.toFloat()
                                    SplitPlayerFragment.binding!!.rightCircularSeekBar.progress =
                                        currentPosition.toFloat()
                                    SplitPlayerFragment.binding!!.rightSongRunningDuration.text =
                                        SplitPlayerFragment.formatTime(currentPosition)
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }

                    rightMediaPlayer?.start()
                    rightMediaPlayer?.setOnCompletionListener(this)
                }

                rightMediaPlayer?.prepareAsync()
                SplitPlayerFragment.binding!!.rightPlayerSongName.text = list[nextIndex].name
                SplitPlayerFragment.binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
            } catch (ex: Exception) {

            }
        } else if (mediaPlayer == simpleMediaPlayer) {
            // The simple branch stores the index, then stops any playing split player through
            // stopAudio, which saves their offsets.
            SharedPref.put("SIMPLE_current_playing_position", nextIndex)
            if (leftMediaPlayer != null && leftMediaPlayer!!.isPlaying) {
                stopAudio(leftMediaPlayer!!)
            }
            if (rightMediaPlayer != null && rightMediaPlayer!!.isPlaying) {
                stopAudio(rightMediaPlayer!!)
            }
            simpleMediaPlayer?.reset()
            try {
                simpleMediaPlayer?.setDataSource(list[nextIndex].path)
                simpleMediaPlayer?.setOnPreparedListener {

                    // The MediaPlayer has moved to the Prepared state, so we can start playing
                    if (simpleMediaPlayer != null) {
                        // Get the Handler for the main thread
                        val handler = Handler(Looper.getMainLooper())

                        // Post a new Runnable to the Handler
                        handler.post(object : Runnable {
                            override fun run() {
                                if (simpleMediaPlayer != null) {
                                    val currentPosition = simpleMediaPlayer!!.currentPosition

                                    SimplePlayerFragment.binding!!.circularSeekBar.max =
                                        simpleMediaPlayer!!.duration.toFloat()
                                    SimplePlayerFragment.binding!!.circularSeekBar.progress =
                                        currentPosition.toFloat()
                                    SimplePlayerFragment.binding!!.simpleSongRunningDuration.text =
                                        SimplePlayerFragment.formatTime(currentPosition)
                                    handler.postDelayed(this, 1000)
                                }
                            }
                        })
                    }

                    simpleMediaPlayer?.let { requestAudioFocus(it) }
                    simpleMediaPlayer?.start()
                    simpleMediaPlayer?.setOnCompletionListener(this)
                }

                simpleMediaPlayer?.prepareAsync()
                // Posts the playing-form notification with the next song's title as soon as
                // preparation begins.
                startForeground(
                    1,
                    showNotification(
                        this,
                        list[nextIndex].name,
                        R.drawable.baseline_pause_24,
                        "media_pause"
                    )
                )
                if (SimplePlayerFragment.binding != null) {
                    SimplePlayerFragment.binding!!.simplePlayerSongTitle.text =
                        list[nextIndex].name
                    SimplePlayerFragment.binding!!.simplePlayerArtistName.text =
                        list[nextIndex].artistName
                    SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                }
            } catch (ex: Exception) {

            }
        }
    }


    /**
     * Reads the raw string from the "my_prefs" file. Gson uses UriTypeAdapter8D for every Uri
     * field of AudioModel. A missing key, an empty string or JSON null gives an empty list, while
     * malformed JSON makes Gson throw.
     */
    private fun getInSP(key: String): ArrayList<AudioModel> {
        val sharedPreferences =
            getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        val gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriTypeAdapter8D())
            .create()
        val songListJson = sharedPreferences.getString(key, "")
        var audioList = ArrayList<AudioModel>()

        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds AudioModel
        // elements instead of generic maps.
        val type = object : TypeToken<ArrayList<AudioModel>>() {}.type
        if (!songListJson.isNullOrEmpty()) {
            audioList = gson.fromJson(songListJson, type) ?: ArrayList()
        }
        return audioList
    }

    /**
     * The repeat flag is re-read on every completion. With repeat on, calling start() on a
     * completed player plays the same song again from the beginning. Otherwise, the stored index
     * and shuffle flag are read, and playNextShuffled moves on. A finished player that no longer
     * matches any companion field is ignored.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (mp == leftMediaPlayer) {
            leftRepeat = SharedPref.get("is_left_player_repeat", false)
            if (leftRepeat) {
                leftMediaPlayer?.start()
            } else {
                leftCurrentPlayingPosition = SharedPref.get("left_current_playing_position", -1)
                leftShuffle = SharedPref.get("is_left_player_shuffle", false)
                playNextShuffled(
                    leftCurrentPlayingPosition,
                    leftSongList,
                    leftMediaPlayer,
                    leftShuffle
                )
            }
        } else if (mp == rightMediaPlayer) {
            rightRepeat = SharedPref.get("is_right_player_repeat", false)
            if (rightRepeat) {
                rightMediaPlayer?.start()
            } else {
                rightCurrentPlayingPosition = SharedPref.get("right_current_playing_position", -1)
                rightShuffle = SharedPref.get("is_right_player_shuffle", false)
                playNextShuffled(
                    rightCurrentPlayingPosition,
                    rightSongList,
                    rightMediaPlayer,
                    rightShuffle
                )

            }
        } else if (mp == simpleMediaPlayer) {
            simpleRepeat = SharedPref.get("is_simple_player_repeat", false)
            if (simpleRepeat) {
                simpleMediaPlayer?.start()

            } else {
                simpleCurrentPlayingPosition =
                    SharedPref.get("SIMPLE_current_playing_position", -1)
                simpleShuffle = SharedPref.get("is_simple_player_shuffle", false)
                playNextShuffled(
                    simpleCurrentPlayingPosition,
                    simpleSongList,
                    simpleMediaPlayer,
                    simpleShuffle
                )

            }
        }
    }

    /**
     * On API 26 and later, the channel is created on each call with the same id, which leaves an
     * existing channel in place. The session's title metadata is updated to match. The
     * notification has three actions in this order: previous, then the middle button with the
     * given icon and action, then next. setShowActionsInCompactView(0, 1, 2) shows all three in
     * the collapsed view.
     */
    private fun showNotification(
        context: Context,
        songTitle: String,
        iconResId: Int,
        action: String
    ): Notification {

        val NOTIFICATION_CHANNEL_ID = "CHANNEL_ID"
        val NOTIFICATION_CHANNEL_NAME = "Split Music Player"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }

        // One MediaSessionCompat is made on the first call and reused, and its token is what
        // MediaStyle links the notification to. onDestroy releases it.
        if (mediaSession == null) mediaSession = MediaSessionCompat(context, "mediaSession")
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
            .build()
        mediaSession!!.setMetadata(metadata)

        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(songTitle)
            .setSmallIcon(R.drawable.musicplayer_icon1)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSilent(true)
            .setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession!!.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
                    .setCancelButtonIntent(getMediaStopIntent(context))
                    .setShowCancelButton(true)
            )
            .addAction(
                getAction(
                    R.drawable.skip_previous,
                    "Previous",
                    "media_previous"
                )
            )
            .addAction(getAction(iconResId, "Play", action))
            .addAction(
                getAction(
                    R.drawable.skip_next,
                    "Next",
                    "media_next"
                )
            )
            .setDeleteIntent(getMediaStopIntent(context))
        notification = notificationBuilder.build()
        return notification!!
    }

    /**
     * All actions share request code 0. PendingIntents whose intents differ in action are kept
     * apart by Intent.filterEquals, so previous, next and the middle action don't overwrite each
     * other. A mutability flag is required on recent Android versions, and FLAG_IMMUTABLE supplies
     * it.
     */
    private fun getAction(iconResId: Int, title: String, action: String): NotificationCompat.Action {
        val intent = Intent(this, NotificationActionReceiver::class.java)
        intent.action = action
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Action.Builder(iconResId, title, pendingIntent).build()

    }

    /**
     * Also uses request code 0 but the distinct media_stop action, so it is a separate
     * PendingIntent from the button actions.
     */
    private fun getMediaStopIntent(context: Context): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
        intent.action = "media_stop"
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Loads the favourite list from preferences on each call and matches by song name only. Any
     * song sharing a name with a favourite shows the filled icon. When the favourites are empty,
     * the position is -1 or the list is empty, the outline icon is shown. Nothing is done when the
     * matching screen has no binding.
     */
    private fun isCurrentPlayingSongInFavourite(
        position: Int,
        from: String,
        list: ArrayList<AudioModel>
    ) {
        val favouriteList = getInSP("favourite_list")

        when (from) {
            "from_left_player" -> {
                //check in SP for fill icon
                if (SplitPlayerFragment.binding != null) {
                    if (favouriteList.isNotEmpty() && position != -1 && list.size > 0) {
                        val model: AudioModel = list[position]
                        if (favouriteList.any { it.name == model.name }) {
                            SplitPlayerFragment.binding!!.leftPlayerFavouriteIcon.setImageResource(
                                R.drawable.favorite_fill
                            )

                        } else {
                            SplitPlayerFragment.binding!!.leftPlayerFavouriteIcon.setImageResource(
                                R.drawable.favorite_icon
                            )
                        }
                    } else {
                        SplitPlayerFragment.binding!!.leftPlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
                    }
                }

            }

            "from_right_player" -> {
                if (SplitPlayerFragment.binding != null) {
                    if (favouriteList.isNotEmpty() && position != -1 && list.size > 0) {
                        val model: AudioModel = list[position]
                        if (favouriteList.any { it.name == model.name }) {
                            SplitPlayerFragment.binding!!.rightPlayerFavouriteIcon.setImageResource(
                                R.drawable.right_favorite_fill
                            )

                        } else {
                            // The right player uses its own pair of icons, right_favorite_fill and
                            // group, in place of the left and simple ones.
                            SplitPlayerFragment.binding!!.rightPlayerFavouriteIcon.setImageResource(
                                R.drawable.group
                            )
                        }
                    } else {
                        SplitPlayerFragment.binding!!.rightPlayerFavouriteIcon.setImageResource(R.drawable.group)
                    }
                }
            }

            "from_simple_player" -> {
                if (SimplePlayerFragment.binding != null) {
                    if (favouriteList.isNotEmpty() && position != -1 && list.size > 0) {
                        val model: AudioModel = list[position]
                        if (favouriteList.any { it.name == model.name }) {
                            SimplePlayerFragment.binding!!.simplePlayerFavouriteIcon.setImageResource(
                                R.drawable.favorite_fill
                            )

                        } else {
                            SimplePlayerFragment.binding!!.simplePlayerFavouriteIcon.setImageResource(
                                R.drawable.favorite_icon
                            )
                        }
                    } else {
                        SimplePlayerFragment.binding!!.simplePlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
                    }
                }
            }

        }
    }


    /**
     * The handler lives as long as the Messenger and its binder. Holding the service only through
     * a WeakReference means the handler doesn't keep the service alive, and messages arriving
     * after it has been collected are dropped.
     */
    private class MusicServiceHandler(service: MusicService) : Handler(Looper.getMainLooper()) {
        private val serviceRef = WeakReference(service)
        override fun handleMessage(msg: Message) {
            val service = serviceRef.get()
            if (service != null) {
                // Play requests are ignored while the matching song list is empty. Other codes have
                // no such guard.
                if (msg.what == Constants.LEFT_PLAYER_MSG_PLAY && service.leftSongList.size == 0) return
                if (msg.what == Constants.RIGHT_PLAYER_MSG_PLAY && service.rightSongList.size == 0) return
                if (msg.what == Constants.SIMPLE_PLAYER_MSG_PLAY && service.simpleSongList.size == 0) return

                // Each code names both the player and the command. The three REGISTER_CLIENT codes
                // store the client's reply Messenger.
                when (msg.what) {
                    Constants.LEFT_PLAYER_MSG_REGISTER_CLIENT -> service.clientMessenger = msg.replyTo
                    // Resumes the left song at its saved millisecond offset. The range check
                    // requires 0 <= index < size, so a stored -1 or an index beyond the list does
                    // nothing. A left player may still be created.
                    Constants.LEFT_PLAYER_MSG_PLAY -> {

                        service.leftCurrentPlaybackPosition =
                            SharedPref.get("left_current_playback_position", 0)
                        service.leftCurrentPlayingPosition =
                            SharedPref.get("left_current_playing_position", -1)
                        if (leftMediaPlayer == null) {
                            leftMediaPlayer = MediaPlayer()
                        }
                        if (service.leftSongList.isNotEmpty() && service.leftCurrentPlayingPosition >= 0 && service.leftCurrentPlayingPosition < service.leftSongList.size) {
                            service.playAudio(
                                leftMediaPlayer!!,
                                service.leftSongList[service.leftCurrentPlayingPosition].path,
                                1f, 0f,
                                service.leftCurrentPlaybackPosition
                            )
                        }
                    }

                    // The pause icon is set before the next song is chosen, and the simple
                    // screen's binding must exist because of the !!.
                    Constants.SIMPLE_PLAYER_MSG_NEXT -> {
                        Log.d("HandlerMsgCheck", "handleMessage: ${msg.what}")
                        service.simpleCurrentPlayingPosition =
                            SharedPref.get("SIMPLE_current_playing_position", -1)
                        service.simpleShuffle = SharedPref.get("is_simple_player_shuffle", false)
                        SimplePlayerFragment.binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                        if (simpleMediaPlayer == null) {
                            simpleMediaPlayer = MediaPlayer()
                        }
                        service.playNextShuffled(
                            service.simpleCurrentPlayingPosition,
                            service.simpleSongList,
                            simpleMediaPlayer,
                            service.simpleShuffle
                        )
                    }

                    Constants.RIGHT_PLAYER_MSG_NEXT -> {
                        service.rightCurrentPlayingPosition =
                            SharedPref.get("right_current_playing_position", -1)
                        service.rightShuffle = SharedPref.get("is_right_player_shuffle", false)
                        SplitPlayerFragment.binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                        if (rightMediaPlayer == null) {
                            rightMediaPlayer = MediaPlayer()
                        }
                        service.playNextShuffled(
                            service.rightCurrentPlayingPosition,
                            service.rightSongList,
                            rightMediaPlayer,
                            service.rightShuffle
                        )

                    }

                    Constants.SIMPLE_PLAYER_MSG_PREVIOUS -> {
                        service.simpleCurrentPlayingPosition =
                            SharedPref.get("SIMPLE_current_playing_position", -1)
                        if (simpleMediaPlayer == null) {
                            simpleMediaPlayer = MediaPlayer()
                        }
                        service.previousSong(
                            simpleMediaPlayer,
                            service.simpleSongList,
                            service.simpleCurrentPlayingPosition,
                            "from_simple_player"
                        )
                    }

                    // The three PAUSE codes go through stopAudio, so the offset saved there is
                    // what the matching PLAY code resumes from.
                    Constants.LEFT_PLAYER_MSG_PAUSE -> {
                        if (leftMediaPlayer != null) {
                            service.stopAudio(leftMediaPlayer!!)
                        }
                    }

                    Constants.SIMPLE_PLAYER_MSG_PAUSE -> {
                        Log.d("HandlerMsgCheck", "handleMessage: ${msg.what}")
                        if (simpleMediaPlayer != null) {
                            service.stopAudio(simpleMediaPlayer!!)
                            // Clearing this flag stops onStartCommand from reposting the
                            // playing-form notification.
                            service.simplePlayerPlaying = false
                        }
                    }

                    Constants.RIGHT_PLAYER_MSG_PAUSE -> {
                        if (rightMediaPlayer != null) {
                            service.stopAudio(rightMediaPlayer!!)
                        }
                    }

                    Constants.LEFT_PLAYER_MSG_NEXT -> {
                        service.leftCurrentPlayingPosition =
                            SharedPref.get("left_current_playing_position", -1)
                        service.leftShuffle = SharedPref.get("is_left_player_shuffle", false)

                        SplitPlayerFragment.binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                        if (leftMediaPlayer == null) {
                            leftMediaPlayer = MediaPlayer()
                        }
                        service.playNextShuffled(
                            service.leftCurrentPlayingPosition,
                            service.leftSongList,
                            leftMediaPlayer,
                            service.leftShuffle
                        )
                    }

                    Constants.RIGHT_PLAYER_MSG_PREVIOUS -> {
                        service.rightCurrentPlayingPosition =
                            SharedPref.get("right_current_playing_position", -1)
                        if (rightMediaPlayer == null) {
                            rightMediaPlayer = MediaPlayer()
                        }
                        service.previousSong(
                            rightMediaPlayer,
                            service.rightSongList,
                            service.rightCurrentPlayingPosition,
                            "from_right_player"
                        )
                    }

                    Constants.LEFT_PLAYER_MSG_PREVIOUS -> {
                        service.leftCurrentPlayingPosition =
                            SharedPref.get("left_current_playing_position", -1)
                        if (leftMediaPlayer == null) {
                            leftMediaPlayer = MediaPlayer()
                        }
                        service.previousSong(
                            leftMediaPlayer,
                            service.leftSongList,
                            service.leftCurrentPlayingPosition,
                            "from_left_player"
                        )
                    }

                    // The REPEAT and SHUFFLE codes only refresh the cached flag from preferences.
                    // The client has to write the preference before sending the message, or the
                    // old value is read.
                    Constants.LEFT_PLAYER_MSG_REPEAT -> service.leftRepeat =
                        SharedPref.get("is_left_player_repeat", false)

                    Constants.RIGHT_PLAYER_MSG_REPEAT -> service.rightRepeat =
                        SharedPref.get("is_right_player_repeat", false)

                    Constants.SIMPLE_PLAYER_MSG_REPEAT -> service.simpleRepeat =
                        SharedPref.get("is_simple_player_repeat", false)

                    Constants.LEFT_PLAYER_MSG_SHUFFLE -> service.leftShuffle =
                        SharedPref.get("is_left_player_shuffle", false)

                    Constants.RIGHT_PLAYER_MSG_SHUFFLE -> service.rightShuffle =
                        SharedPref.get("is_right_player_shuffle", false)

                    Constants.SIMPLE_PLAYER_MSG_SHUFFLE -> service.simpleShuffle =
                        SharedPref.get("is_simple_player_shuffle", false)

                    Constants.SIMPLE_PLAYER_MSG_REGISTER_CLIENT -> service.clientMessenger = msg.replyTo

                    Constants.RIGHT_PLAYER_MSG_REGISTER_CLIENT -> service.clientMessenger = msg.replyTo

                    // The list is reloaded first, so a newly chosen library is used. A missing
                    // index defaults to 0 here, not -1, so the first song plays. A new MediaPlayer
                    // is built on each PLAY, and playAudio then stops both split players.
                    Constants.SIMPLE_PLAYER_MSG_PLAY -> {
                        Log.d("HandlerMsgCheck", "handleMessage: ${msg.what}")
                        service.simpleSongList = service.getInSP("simple_songs_list")
                        service.simpleCurrentPlaybackPosition =
                            SharedPref.get("SIMPLE_current_playback_position", 0)
                        service.simpleCurrentPlayingPosition =
                            SharedPref.get("SIMPLE_current_playing_position", 0)
                        if (service.simpleSongList.isNotEmpty() && service.simpleCurrentPlayingPosition >= 0 && service.simpleCurrentPlayingPosition < service.simpleSongList.size) {
                            simpleMediaPlayer = MediaPlayer()
                            service.playAudio(
                                simpleMediaPlayer!!,
                                service.simpleSongList[service.simpleCurrentPlayingPosition].path,
                                1f, 1f,
                                service.simpleCurrentPlaybackPosition
                            )
                        }
                    }

                    // The right PLAY also defaults a missing index to 0, while
                    // LEFT_PLAYER_MSG_PLAY defaults to -1 and so does nothing until an index is
                    // stored.
                    Constants.RIGHT_PLAYER_MSG_PLAY -> {
                        service.rightCurrentPlaybackPosition =
                            SharedPref.get("right_current_playback_position", 0)
                        service.rightCurrentPlayingPosition =
                            SharedPref.get("right_current_playing_position", 0)
                        if (rightMediaPlayer == null) {
                            rightMediaPlayer = MediaPlayer()
                        }
                        if (service.rightSongList.isNotEmpty() && service.rightCurrentPlayingPosition >= 0 && service.rightCurrentPlayingPosition < service.rightSongList.size) {
                            service.playAudio(
                                rightMediaPlayer!!,
                                service.rightSongList[service.rightCurrentPlayingPosition].path,
                                0f, 1f,
                                service.rightCurrentPlaybackPosition
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores a Uri as its string form and writes JSON null for a null Uri. read expects a string
     * token and rebuilds the Uri with Uri.parse.
     */
    class UriTypeAdapter8D : TypeAdapter<Uri>() {
        override fun write(out: JsonWriter?, value: Uri?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.toString())
        }

        override fun read(reader: JsonReader?): Uri? {
            return Uri.parse(reader?.nextString())
        }
    }
}
