/*
 * Shows a single-stream player screen and drives it through MusicService. The fragment binds to
 * the service and sends it play, pause, next, previous, repeat and shuffle commands as Messenger
 * messages. A broadcast receiver on "simple_player_receiver" feeds the song length and position
 * back into the circular seek bar and the time labels. The song list, the current index and the
 * playback position come from getInSP and SharedPref, and are read again in onCreateView, onResume
 * and on each broadcast. The static players on MusicService are read directly to pick the play or
 * pause icons and to stop a split player before this one plays.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentSimplePlayerBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass

import java.util.concurrent.TimeUnit

class SimplePlayerFragment() : BaseFragment() {

    /**
     * Registered in onCreateView, unregistered on pause and in onDestroyView, and registered again
     * when play starts a new player.
     */
    private lateinit var receiver: MediaPlayerUpdateReceiver
    /**
     * Song length in milliseconds from the last progress broadcast; 0 until one arrives.
     */
    private var duration = 0
    /**
     * Playback position in milliseconds from the last progress broadcast; 0 until one arrives.
     */
    private var position = 0
    /**
     * Only the mute icon sets this, and only after it actually set the stream to 0, so a volume
     * moved by hand does not change it.
     */
    private var isMute = false
    private lateinit var audioManager: AudioManager
    private var currentVolume = 0
    /**
     * This starting value never reaches the screen, because onCreateView replaces it, and the
     * repeat flag below, with the stored flag (default false) before any icon is drawn.
     */
    private var isShuffle = true
    private var isRepeat = true
    /**
     * Stored playback position in milliseconds; a value of 0 is shown as nothing played yet.
     */
    private var currentPlaybackPosition = 0
    /**
     * Index into songsList of the selected song; -1 means no song is selected and blocks play,
     * next and previous.
     */
    private var currentPlayingPosition = -1
    /**
     * Null until onServiceConnected runs and again after a disconnect; every send uses ?. so a
     * command issued meanwhile is dropped.
     */
    private var serviceMessenger: Messenger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAppbrainAds()
    }

    /**
     * Guards bindService so one fragment instance binds at most once, even when its view is
     * created several times.
     */
    private var isBound = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Stored in the companion object, so each view creation replaces the binding that the
        // receiver and the listeners use.
        binding = FragmentSimplePlayerBinding.inflate(inflater, container, false)
        val sharedPrefs =
            requireContext().getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
        // The banner shows only when the stored upgrade flag is false or absent.
        if (!sharedPrefs.getBoolean(Constants.VIPUPGRADE, false)) {
            binding!!.appbrainBanner.visibility = View.VISIBLE
        }
        // If the app may not change system settings, the system grant screen for this package
        // opens, and the check runs again each time the view is created.
        if (!Settings.System.canWrite(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context?.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityForResult(intent, 1)
        }
        val serviceIntent = Intent(activity, MusicService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The binding completes
        // asynchronously in connection. This instance binds once; a view made again when the
        // user comes back keeps that binding.
        if (!isBound) activity?.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        isBound = true
        receiver = MediaPlayerUpdateReceiver()
        requireContext().registerReceiver(receiver, IntentFilter("simple_player_receiver"))
        // The current music-stream volume drives both the mute icon and the volume seek bar; 0
        // shows the muted icon.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.seekBar.progress = currentVolume
        } else {
            binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.seekBar.progress = currentVolume
        }
        // Both lists are loaded from stored JSON-like preferences by getInSP; songsList is what
        // every index below refers to.
        songsList = getInSP("simple_songs_list")
        playListSongsList = getInSP("simple_playlist_songs_list")
        Log.d("listSize", "onCreateView: ${songsList!!.size}")
        isRepeat = SharedPref.get("is_simple_player_repeat", false)
        isShuffle = SharedPref.get("is_simple_player_shuffle", false)
        // This block runs only if this instance already held a valid index from an earlier view
        // and no broadcast has yet set duration or position. It then seeds the circular bar's
        // maximum and progress from the "left_" keys, after checking the loaded index again.
        if (songsList != null && !songsList.isNullOrEmpty()) {
            if (currentPlayingPosition != -1) {
                if (currentPlayingPosition >= 0) {
                    if (currentPlayingPosition < songsList!!.size) {
                        if (duration == 0) {
                            if (position == 0) {
                                currentPlaybackPosition =
                                    SharedPref.get("left_current_playback_position", 0)
                                currentPlayingPosition =
                                    SharedPref.get("left_current_playing_position", 0)
                                if (currentPlayingPosition >= 0) {
                                    if (currentPlayingPosition < songsList!!.size) {
                                        val selectedSong =
                                            songsList!![currentPlayingPosition]
                                        binding?.circularSeekBar?.max = selectedSong.duration.toFloat()
                                        binding?.circularSeekBar?.progress =
                                            currentPlaybackPosition.toFloat()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // These reads replace the positions loaded above. Playback progress and the song index
        // both come from "SIMPLE_" keys, and an index of -1 means no song selected.
        try {
            currentPlaybackPosition = SharedPref.get("SIMPLE_current_playback_position", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            currentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
            Log.d("listSize", "currentPlayingPosition: $currentPlayingPosition")
            // Reads the index again itself and sets the heart icon; an index past the end throws
            // inside it and is caught there.
            isCurrentPlayingSongInFavourite()
        } catch (e: Exception) {
        }
        binding!!.simplePlayerPlayPauseBtn.setOnClickListener(simplePlayerPlayPauseBtnListener())
        binding!!.simplePlayerAllMusicBtn.setOnClickListener(simplePlayerAllMusicBtnListener())
        binding!!.simplePlayerPlaylistBtn.setOnClickListener(simplePlayerPlaylistBtnListener())
        binding!!.simplePlayerRepeatBtn.setOnClickListener(simplePlayerRepeatBtnListener())
        binding!!.simplePlayerShuffleBtn.setOnClickListener(simplePlayerShuffleBtnListener())
        binding!!.simplePlayerNextBtn.setOnClickListener(simplePlayerNextBtnListener())
        binding!!.simplePlayerPreviousBtn.setOnClickListener(simplePlayerPreviousBtnListener())
        binding!!.simplePlayerMuteIcon.setOnClickListener(simplePlayerMuteIconListener())
        binding!!.backTohome.setOnClickListener(backToHomeListener())
        // The repeat and shuffle icons reflect the stored flags loaded above, not anything queried
        // from the service.
        if (isRepeat) {
            binding!!.simplePlayerRepeatIcon.setImageResource(R.drawable.repeat_on)
        } else {
            binding!!.simplePlayerRepeatIcon.setImageResource(R.drawable.repeat)
        }
        // The animated image shows only while the service's player reports playing; a missing or
        // paused player shows the static image.
        if (MusicService.simpleMediaPlayer != null) {
            if (MusicService.simpleMediaPlayer!!.isPlaying) {
                binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.simplePlayerImage)
            } else {
                binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                binding!!.simplePlayerImage.setImageResource(R.drawable.play_bl)
            }
        } else {
            binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
            binding!!.simplePlayerImage.setImageResource(R.drawable.play_bl)
        }
        if (isShuffle) {
            binding!!.SimplePlayerShuffleIcon.setImageResource(R.drawable.shuffle_on)
        } else {
            binding!!.SimplePlayerShuffleIcon.setImageResource(R.drawable.shuffle)
        }
        // The same icon choice is repeated when media permission is granted; without the
        // permission the icons from the block above stay.
        if (permissionClass.getMediaPermission(requireActivity())) {
            if (MusicService.simpleMediaPlayer != null && MusicService.simpleMediaPlayer!!.isPlaying) {
                binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.simplePlayerImage)
            } else {
                binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                binding!!.simplePlayerImage.setImageResource(R.drawable.play_bl)
            }
        }
        try {
            // With no selection the title shows a placeholder. With a selection but an empty list,
            // the user is sent to the songs screen to pick one.
            if (currentPlayingPosition == -1) {
                binding!!.simplePlayerSongTitle.text = "Song Name"
            } else {
                if (songsList!!.size > 0) {
                    try {
                        binding!!.simplePlayerSongTitle.text =
                            songsList!![currentPlayingPosition].name
                        binding!!.simplePlayerArtistName.text =
                            songsList!![currentPlayingPosition].artistName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    replaceFragment(SongsFragment("from_simple_player"), true)
                    Toast.makeText(
                        requireContext(),
                        "Please select any song before play",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
        }
        // A stored position of 0 shows zero times. Otherwise the song length and position are
        // formatted: for example, 240000 ms of length gives "/  04:00" and 65000 ms of position
        // gives "01:05".
        if (currentPlaybackPosition == 0) {
            binding!!.simplePlayerSongDuration.text = "/00:00"
            binding!!.simplePlayerSongDuration.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cyanTextColor
                )
            )
            binding!!.simpleSongRunningDuration.text = "00:00"
        } else {
            try {
                binding!!.simplePlayerSongDuration.text = "/  " + convertDurationIntoTime(
                    songsList!![currentPlayingPosition].duration
                )
                binding!!.simplePlayerSongDuration.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cyanTextColor
                    )
                )
                binding!!.simpleSongRunningDuration.text =
                    convertDurationIntoTime(currentPlaybackPosition.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The listener is attached after max and progress are set, so these first assignments do
        // not write the volume back to AudioManager.
        binding!!.seekBar.max = maxVolume
        binding!!.seekBar.progress = currentVolume
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Also fires when code sets the progress, such as the mute icon, so fromUser is
                // ignored and the same volume is applied again.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                if (progress > 0) {
                    binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_icon)
                } else {
                    binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_off)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        return binding!!.root
    }

    companion object {
        /**
         * Shared by all instances and read by the receiver and listeners with !!, so it must be
         * set by onCreateView before any of them run.
         */
        var binding: FragmentSimplePlayerBinding? = null

        /** The running time MusicService shows, from a position in milliseconds. */
        fun formatTime(position: Int): String = convertDurationIntoTime(position.toLong())

        /**
         * Minutes are not wrapped into hours: 185000 ms gives 3 min and 185 % 60 = 5 s, so
         * "03:05", and 3725000 ms gives "62:05".
         */
        private fun convertDurationIntoTime(duration: Long): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Toggles between muting and restoring half the maximum volume; the seek bar is moved to
     * match, which also calls its listener.
     */
    private fun simplePlayerMuteIconListener() = View.OnClickListener {
        if (isMute) {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer division: a maximum of 15 restores volume 7.
            val unMuteVolume = maxVolume / 2
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, unMuteVolume, 0)
            binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.seekBar.progress = unMuteVolume
            isMute = false
        } else {
            // The live volume is read, since the seek bar changes it. A stream at 0 is left as
            // it is.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_off)
                binding!!.seekBar.progress = 0
                // When the stream was already 0, isMute stays false, so the next click takes this
                // branch again.
                isMute = true
            }
        }

    }

    /**
     * Either way the new flag is stored before the same shuffle message is sent, and the icon
     * shows the new state.
     */
    private fun simplePlayerShuffleBtnListener() = View.OnClickListener {
        if (!isShuffle) {
            binding!!.SimplePlayerShuffleIcon.setImageResource(R.drawable.shuffle_on)
            SharedPref.put("is_simple_player_shuffle", true)
            simpleShuffle()
            isShuffle = true
        } else {
            binding!!.SimplePlayerShuffleIcon.setImageResource(R.drawable.shuffle)
            SharedPref.put("is_simple_player_shuffle", false)
            simpleShuffle()
            isShuffle = false
        }
    }

    private fun backToHomeListener() = View.OnClickListener {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so home becomes the only
        // screen.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(HomeFragment(), false)
    }

    private fun simplePlayerPlayPauseBtnListener() = View.OnClickListener {
        // Before this player acts, if both split players exist, the one found playing is stopped
        // and its static reference cleared. The left player is checked first, and at most one is
        // stopped per click.
        if (MusicService.leftMediaPlayer != null && MusicService.rightMediaPlayer != null) {
            if (MusicService.leftMediaPlayer!!.isPlaying) {
                MusicService.leftMediaPlayer!!.stop()
                MusicService.leftMediaPlayer = null
            } else if (MusicService.rightMediaPlayer!!.isPlaying) {
                MusicService.rightMediaPlayer!!.stop()
                MusicService.rightMediaPlayer = null
            }
        }
        // With no songs or no selection nothing is sent to the service; the songs screen opens
        // instead.
        if (songsList!!.size > 0 && currentPlayingPosition != -1) {
            // No player in the service yet: the play message asks it to create one, and the icons
            // switch to playing at once, before the service replies.
            if (MusicService.simpleMediaPlayer == null) {
                simplePlay()
                // Registers again the progress receiver that a pause unregistered.
                requireContext().registerReceiver(receiver, IntentFilter("simple_player_receiver"))
                binding?.simplePlayerPlayPauseBtn?.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.simplePlayerImage)
            } else if (MusicService.simpleMediaPlayer!!.isPlaying) {
                //This code is for pause simple player
                binding?.simplePlayerPlayPauseBtn?.setImageResource(R.drawable.play_btn__non_optimized)
                binding?.simplePlayerImage?.setImageResource(R.drawable.play_bl)
                try {
                    // Unregistering stops progress broadcasts from updating the view while paused;
                    // play registers it again.
                    // The call is wrapped because unregistering a receiver that is not registered
                    // throws IllegalArgumentException.
                    requireContext().unregisterReceiver(receiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The pause message is queued first, then a start intent with this action is sent
                // to MusicService.
                simplePause()
                val serviceInSplit = Intent(requireActivity(), MusicService::class.java)
                serviceInSplit.action = "stop_foreground_service"
                requireActivity().startService(serviceInSplit)
                // Playback position is read again with a default of -1, unlike the default of 0
                // used in onCreateView and onResume.
                currentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
                currentPlaybackPosition = SharedPref.get("SIMPLE_current_playback_position", -1)
                // The texts are filled from stored values only when the service has no player
                // object, as with the receiver's stored-value branch.
                if (MusicService.simpleMediaPlayer == null) {
                    try {
                        binding!!.simplePlayerSongDuration.text = "/ " + convertDurationIntoTime(
                            songsList!![currentPlayingPosition].duration
                        )
                        binding!!.simplePlayerSongDuration.setTextColor(
                            resources.getColor(
                                R.color.cyanTextColor
                            )
                        )
                        binding!!.circularSeekBar.setProgress(currentPlaybackPosition.toFloat())
                        binding!!.simpleSongRunningDuration.text =
                            convertDurationIntoTime(currentPlaybackPosition.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (!MusicService.simpleMediaPlayer!!.isPlaying) {
                binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.simplePlayerImage)
                simplePlay()
            } else {
                Toast.makeText(requireContext(), "in else", Toast.LENGTH_SHORT).show()
            }
        } else {
            replaceFragment(SongsFragment("from_simple_player"), true)
            Toast.makeText(
                requireContext(),
                "Please select any song before play",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The string argument tells the next screen which player opened it.
     */
    private fun simplePlayerPlaylistBtnListener() = View.OnClickListener {
        replaceFragment(PlayListFragment("from_simple_player"), true)
    }

    private fun simplePlayerAllMusicBtnListener() = View.OnClickListener {
        // When checkHideAds returns true, the songs list opens directly; otherwise the other
        // replace helper is used.
        if (checkHideAds()) {
            replaceFragment(SongsFragment("from_simple_player"), true)
        } else {
            replaceWithAppbrainAds(SongsFragment("from_simple_player"), true)
        }

    }

    /**
     * Same pattern as shuffle: the flag is stored, the repeat message is sent, and then the field
     * is flipped.
     */
    private fun simplePlayerRepeatBtnListener() = View.OnClickListener {
        if (!isRepeat) {
            binding!!.simplePlayerRepeatIcon.setImageResource(R.drawable.repeat_on)
            SharedPref.put("is_simple_player_repeat", true)
            simpleRepeat()
            isRepeat = true
        } else {
            binding!!.simplePlayerRepeatIcon.setImageResource(R.drawable.repeat)
            SharedPref.put("is_simple_player_repeat", false)
            simpleRepeat()
            isRepeat = false
        }
    }

    /**
     * The index check here and the one inside simplePlayerNext both require a selection; the
     * service picks the next song.
     */
    private fun simplePlayerNextBtnListener() = View.OnClickListener {
        if (songsList!!.size > 0) {
            if (currentPlayingPosition != -1) {
                simplePlayerNext()
            }
        }
    }

    private fun simplePlayerPreviousBtnListener() = View.OnClickListener {
        if (songsList!!.size > 0) {
            if (currentPlayingPosition != -1) {
                simplePlayerPrevious()
            }
        }
    }

    /**
     * Each command is a bare message with only a "what" code; the service keeps the song list and
     * the index itself.
     */
    private fun simpleRepeat() {
        val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_REPEAT)
        serviceMessenger?.send(msg)
    }

    private fun simplePlay() {
        val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_PLAY)
        serviceMessenger?.send(msg)
    }

    private fun simplePause() {
        val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_PAUSE)
        serviceMessenger?.send(msg)
    }

    /**
     * Shows a toast instead of sending when the list is empty or nothing is selected.
     */
    private fun simplePlayerNext() {
        if (songsList!!.size > 0 && currentPlayingPosition != -1) {
            val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_NEXT)
            serviceMessenger?.send(msg)
        } else {
            Toast.makeText(requireContext(), "No Song Selected", Toast.LENGTH_SHORT).show()
        }
    }

    private fun simplePlayerPrevious() {
        if (songsList!!.size > 0 && currentPlayingPosition != -1) {
            val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_PREVIOUS)
            serviceMessenger?.send(msg)
        } else {
            Toast.makeText(requireContext(), "No Song Selected", Toast.LENGTH_SHORT).show()
        }
    }

    private fun simpleShuffle() {
        val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_SHUFFLE)
        serviceMessenger?.send(msg)
    }

    /**
     * A song counts as favourite when any favourite entry has the same name, so two songs with
     * equal names share the state. An index past the end throws and is caught, leaving the icon
     * unchanged.
     */
    private fun isCurrentPlayingSongInFavourite() {
        val favouriteList = getInSP("favourite_list")
        // Overwrites the field, so every caller sees the stored index after this runs.
        currentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
        try {
            if (!favouriteList.isNullOrEmpty() && currentPlayingPosition != -1) {
                if (songsList != null) {
                    val song = songsList!![currentPlayingPosition]
                    val isSongInFavouriteList = favouriteList.any { it.name == song.name }
                    if (isSongInFavouriteList) {
                        binding!!.simplePlayerFavouriteIcon.setImageResource(R.drawable.favorite_fill)
                    } else {
                        binding!!.simplePlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
                    }
                } else {
                    binding!!.simplePlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
                }
            } else {
                binding!!.simplePlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the stored index and position and redraws the whole view, so changes made while the
     * fragment was not resumed show up. The song list itself is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        isCurrentPlayingSongInFavourite()
        try {
            currentPlaybackPosition = SharedPref.get("SIMPLE_current_playback_position", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        currentPlayingPosition = SharedPref.get("SIMPLE_current_playing_position", -1)
        // Without a service player the bar and labels come from stored values; with one, the next
        // broadcast fills them.
        if (MusicService.simpleMediaPlayer == null) {
            try {
                binding!!.simplePlayerSongDuration.text = "/ " + convertDurationIntoTime(
                    songsList!![currentPlayingPosition].duration
                )
                binding!!.simplePlayerSongDuration.setTextColor(
                    resources.getColor(
                        R.color.cyanTextColor
                    )
                )
                binding!!.circularSeekBar.max = songsList!![currentPlayingPosition].duration.toFloat()
                binding!!.circularSeekBar.progress = currentPlaybackPosition.toFloat()
                binding!!.simpleSongRunningDuration.text =
                    convertDurationIntoTime(currentPlaybackPosition.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume > 0) {
            binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.seekBar.progress = currentVolume
        } else {
            binding!!.simplePlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.seekBar.progress = currentVolume
        }
        // Unlike onCreateView, this also resets the artist name to a placeholder.
        if (currentPlayingPosition == -1) {
            binding!!.simplePlayerSongTitle.text = "Song Name"
            binding!!.simplePlayerArtistName.text = "Artist Name"
        } else {
            if (songsList!!.size > 0) {
                try {
                    binding!!.simplePlayerSongTitle.text = songsList!![currentPlayingPosition].name
                    binding!!.simplePlayerArtistName.text =
                        songsList!![currentPlayingPosition].artistName
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                replaceFragment(SongsFragment("from_simple_player"), true)
                Toast.makeText(
                    requireContext(),
                    "Please select any song before play",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Only the total length is refreshed here; the running time keeps the value set above or
        // in onCreateView.
        if (currentPlaybackPosition == 0) {
            binding!!.simplePlayerSongDuration.text = "/00:00"
            binding!!.simplePlayerSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
            binding!!.simpleSongRunningDuration.text = "00:00"
        } else {
            try {
                binding!!.simplePlayerSongDuration.text = "/  " + convertDurationIntoTime(
                    songsList!![currentPlayingPosition].duration
                )
                binding!!.simplePlayerSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (MusicService.simpleMediaPlayer != null && MusicService.simpleMediaPlayer!!.isPlaying) {
            binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
            Glide.with(requireContext())
                .load(R.drawable.gifblue1)
                .into(binding!!.simplePlayerImage)
        } else {
            binding!!.simplePlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
            binding!!.simplePlayerImage.setImageResource(R.drawable.play_bl)
        }
    }

    /** Unregisters this view's progress receiver, unless a pause already did, which throws. */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Replies from the service are not handled here
    private val messenger = Messenger(Handler {
        when (it.what) {

        }
        // Returning false tells Handler the message was not consumed, so its own handleMessage
        // also runs.
        false
    })

    private var songsList: ArrayList<AudioModel>? = null
    private var playListSongsList: ArrayList<AudioModel>? = null

    private val connection = object : ServiceConnection {
        // Wraps the service binder in a Messenger, then registers this fragment's messenger as the
        // reply target; this is the first message the service gets from this fragment.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceMessenger = Messenger(service)
            val msg = Message.obtain(null, Constants.SIMPLE_PLAYER_MSG_REGISTER_CLIENT)
            msg.replyTo = messenger
            serviceMessenger?.send(msg)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Later commands become no-ops until the service connects again.
            serviceMessenger = null
        }

    }

    /**
     * Inner class, so it updates the enclosing fragment's duration, position and index fields
     * directly.
     */
    inner class MediaPlayerUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("MediaPlayerUpdateReceiver", "onReceive: ")
            // Both extras default to 0 when absent, which leaves duration and position at the
            // values that mean no progress yet.
            duration = intent.getIntExtra("simpleDuration", 0)
            position = intent.getIntExtra("simplePosition", 0)
            Log.d("SIMPLE_PLAYER_FRAGMENT", "onReceivePosition: $position")
            // With no service player the broadcast values are not used; the stored index and
            // position are shown instead.
            if (MusicService.simpleMediaPlayer == null) {
                try {
                    if (currentPlayingPosition >= 0) {
                        if (currentPlayingPosition < songsList!!.size) {
                            // This title update uses the index from before the re-read below. The
                            // index read below is not range-checked, and an out-of-range value
                            // throws and is caught.
                            binding!!.simplePlayerSongDuration.text = "/ " + convertDurationIntoTime(
                                songsList!![currentPlayingPosition].duration
                            )
                        }
                    }
                    binding!!.simplePlayerSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
                    currentPlayingPosition =
                        SharedPref.get("SIMPLE_current_playing_position", -1)
                    currentPlaybackPosition =
                        SharedPref.get("SIMPLE_current_playback_position", -1)
                    binding?.circularSeekBar?.max = songsList!![currentPlayingPosition].duration.toFloat()
                    binding!!.circularSeekBar.progress = currentPlaybackPosition.toFloat()
                    binding!!.simpleSongRunningDuration.text =
                        convertDurationIntoTime(currentPlaybackPosition.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // With a live player the broadcast values are used directly: position 65000 gives
                // 1 min and 65 % 60 = 5 s, shown as "01:05", with the bar's maximum set to the
                // song length.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(position.toLong())
                val seconds = TimeUnit.MILLISECONDS.toSeconds(position.toLong()) % 60
                binding!!.circularSeekBar.max = duration.toFloat()
                binding!!.circularSeekBar.progress = position.toFloat()
                binding?.simplePlayerSongDuration?.text =
                    ("/ " + convertDurationIntoTime(duration.toLong()))
                binding?.simpleSongRunningDuration?.text =
                    String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}
