/*
 * Runs two independent players side by side on one screen, left and right. Each side has its own
 * song list, selected index, saved playback offset and repeat, shuffle and mute state, while both
 * share the device's music volume. onCreateView loads the two lists and the saved values from
 * SharedPref, paints titles, timers, icons and seek bars from them, registers one broadcast
 * receiver per side and binds MusicService. Once bound, button presses become Message codes sent
 * through serviceMessenger, and the service's progress broadcasts come back through the receivers
 * to refresh the circular seek bars and time labels. Play state is read straight from the static
 * players on MusicService; onResume rereads the stored values and repaints, and onDestroyView
 * unregisters both receivers.
 */
package com.garranor.split.music.player.splitmusicplayer.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garranor.split.music.player.splitmusicplayer.BaseFragment
import com.garranor.split.music.player.splitmusicplayer.R
import com.garranor.split.music.player.splitmusicplayer.databinding.FragmentSplitPlayerBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.LeftPlayerLibrayLayoutBinding
import com.garranor.split.music.player.splitmusicplayer.databinding.RightPlayerLibrayLayoutBinding
import com.garranor.split.music.player.splitmusicplayer.model.AudioModel
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import com.garranor.split.music.player.splitmusicplayer.utils.SharedPref
import com.garranor.split.music.player.splitmusicplayer.utils.permissionClass

import java.util.concurrent.TimeUnit

/**
 * The class-wide suppression covers the deprecated calls used below, such as
 * startActivityForResult, Resources.getColor without a theme and the Handler constructor without a
 * Looper.
 */
@Suppress("DEPRECATION")
class SplitPlayerFragment : BaseFragment() {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Every command method sends
     * through it with ?., so while it is null a press is dropped with no message and no error.
     */
    private var serviceMessenger: Messenger? = null


    // left player

    private var leftPlayerPosition = 0

    /**
     * This field and leftPlayerPosition above hold the last millisecond values from the service's
     * left broadcast. Both stay 0 until one arrives, and onCreateView treats the pair 0 and 0 as
     * no live data and restores the seek bar from SharedPref instead.
     */
    private var leftPlayerDuration = 0

    /**
     * Nullable, unlike rightReceiver, but assigned in onCreateView before any use. It is
     * registered there and again by play, and unregistered by pause and by onDestroyView.
     */
    private var leftReceiver: LeftMediaPlayerUpdateReceiver? = null

    // right player
    private lateinit var rightReceiver: RightMediaPlayerUpdateReceiver

    /**
     * leftPlaybackPosition is the saved playback offset in milliseconds and leftPlayingPosition
     * the index into leftSongsList. -1 means no song is selected, and every command and label
     * checks for it before indexing the list.
     */
    private var leftPlaybackPosition = 0
    private var leftPlayingPosition = -1
    /**
     * Assigned from getInSP partway through onCreateView; any read before that assignment on a
     * first view throws UninitializedPropertyAccessException, so code above that point reads it
     * only when the index is not -1.
     */
    private lateinit var leftSongsList: ArrayList<AudioModel>
    private var rightPlaybackPosition = 0


    /**
     * binding is a class-level property, so a view made by any instance replaces the one every
     * instance, receiver and listener writes to through binding!!.
     */
    companion object {
        var binding: FragmentSplitPlayerBinding ?= null

        /** The running time MusicService shows, from a position in milliseconds. */
        fun formatTime(position: Int): String = convertDurationIntoTime(position.toLong())

        /*...creating method where current time and total duration time of a song is fetch ...*/
        private fun convertDurationIntoTime(duration: Long): String {
            // Worked example: 125000 ms gives 2 whole minutes and 125 seconds, and 125 % 60 leaves
            // 5, so the text is "02:05". Minutes are not wrapped into hours, so 3725000 ms shows
            // as "62:05".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * The right counterparts of the broadcast fields: last position and duration in milliseconds
     * from the right player's broadcast, both 0 until one arrives.
     */
    private var rightPlayerPosition = 0
    private var rightPlayerDuration = 0


    /**
     * Index into rightSongsList, with -1 for no selection; it is overwritten from SharedPref in
     * onCreateView, onResume and the right receiver.
     */
    private var rightPlayingPosition = -1
    private lateinit var rightSongsList: ArrayList<AudioModel>

    // common

    private var isLeftRepeat = false
    /**
     * These four flags mirror the is_*_player_repeat and is_*_player_shuffle entries in
     * SharedPref. Each click flips its flag, stores it, repaints its icon and messages the
     * service.
     */
    private var isRightRepeat = false
    private var isLeftShuffle = false
    private var isRightShuffle = false
    /**
     * Set after the first bindService call in onCreateView and never cleared in this class, so
     * later views of the same instance do not bind again.
     */
    private var isBound = false
    /**
     * Per-side mute flags, although both sides act on the single STREAM_MUSIC volume. A flag only
     * decides what the next press of that side's mute icon does.
     */
    private var leftIsMute = false
    private var rightIsMute = false


    private lateinit var audioManager: AudioManager
    /**
     * A snapshot of STREAM_MUSIC taken in onCreateView and onResume; moving a volume seek bar
     * changes the stream but not this field.
     */
    private var currentVolume = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs once per fragment instance, while everything in onCreateView runs again each time
        // the view is made.
        super.onCreate(savedInstanceState)
        loadAppbrainAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in the companion, so the receivers and listeners created below reach this view
        // through it.
        binding = FragmentSplitPlayerBinding.inflate(inflater, container, false)

        // The banner is shown only when checkHideAds returns false; otherwise it keeps the
        // visibility set in the layout.
        if(!checkHideAds()){
            binding!!.appbrainBanner.isVisible = true
        }

        // The same permission check near the end of this method repaints these titles and timers
        // after the stored indexes are reread, so those later values are what stay on screen.
        if (permissionClass.getMediaPermission(requireActivity())) {

            // The left title is chosen three ways: -1 shows the placeholder, an index inside the
            // list shows that song's name, and any other index opens SongsFragment for the left
            // player with a toast asking for a valid song.
            if (leftPlayingPosition == -1) {
                binding!!.leftPlayerSongName.text = "Song Name"
            } else if (leftPlayingPosition in 0 until leftSongsList.size) {
                binding!!.leftPlayerSongName.text = leftSongsList[leftPlayingPosition].name
            } else {
                replaceFragment(SongsFragment("from_left_player"), true)
                Toast.makeText(
                    requireContext(),
                    "Please select a valid song before playing",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // A zero saved offset shows zeros on both timers. Otherwise the total follows "/ " and
            // the running time comes from the offset, so 95000 ms shows "01:35"; an index outside
            // the list throws inside the try and leaves both labels as they were.
            if (leftPlaybackPosition == 0) {
                binding!!.leftSongDuration.text = "00:00"
                binding!!.leftSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
                binding!!.leftSongRunningDuration.text = "00:00"
            } else {
                try {
                    binding!!.leftSongDuration.text =
                        "/ " + convertDurationIntoTime(leftSongsList[leftPlayingPosition].duration)
                    binding!!.leftSongRunningDuration.text = convertDurationIntoTime(
                        leftPlaybackPosition.toLong()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (rightPlayingPosition == -1) {
                binding!!.rightPlayerSongName.text = "Song Name"
            } else {
                // On the right, a non-empty list with a bad index only prints the exception and
                // keeps the old title; the song picker opens only when the list is empty.
                if (rightSongsList.size > 0) {
                    try {
                        binding!!.rightPlayerSongName.text =
                            rightSongsList[rightPlayingPosition].name
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    replaceFragment(SongsFragment("from_right_player"), true)
                    Toast.makeText(
                        requireContext(),
                        "Please select any song before play",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            // The right side resets to zeros only when no song is selected as well: index 3 with
            // offset 0 takes the else branch and shows song 3's total with "00:00" running.
            if (rightPlaybackPosition == 0 && rightPlayingPosition == -1) {


                binding!!.rightSongDuration.text = "00:00"
                binding!!.rightSongDuration.setTextColor(resources.getColor(R.color.orangeTextColor))
                binding!!.rightSongRunningDuration.text = "00:00"
            } else {
                try {

                    binding!!.rightSongDuration.text =
                        "/  " + convertDurationIntoTime(rightSongsList[rightPlayingPosition].duration)
                    binding!!.rightSongRunningDuration.text = convertDurationIntoTime(
                        rightPlaybackPosition.toLong()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
        /*... setting up the play/pause button according to the status of the mediaPlayer ...*/
        if (permissionClass.getMediaPermission(requireActivity())) {

            // The play button and artwork follow the static MusicService players: a playing one
            // gets the pause icon and the animated artwork loaded by Glide, a missing or stopped
            // one gets the play icon and the still image.
            if (MusicService.leftMediaPlayer != null && MusicService.leftMediaPlayer!!.isPlaying()) {
                binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.leftPlayerImage)
            } else {
                binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                binding!!.leftPlayerImage.setImageResource(R.drawable.play_bl)
            }

            if (MusicService.rightMediaPlayer != null && MusicService.rightMediaPlayer!!.isPlaying()) {
                binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.orang_gif)
                    .into(binding!!.rightPlayerImage)
            } else {
                binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn_org__non_optimized_)
                binding!!.rightPlayerImage.setImageResource(R.drawable.play_or)
            }
        }

        // Without permission to write system settings, the system's settings screen for this
        // package opens with request code 1. The check runs on every view creation for as long as
        // the permission is missing.
        if (!Settings.System.canWrite(context)) {
            val intent: Intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context?.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityForResult(intent, 1)
        }

        // The lists are loaded here, before the restore steps, receivers and listeners below, all
        // of which index them.
        leftSongsList = getInSP("left_songs_list")
        rightSongsList = getInSP("right_songs_list")

        if (leftSongsList.isNotEmpty()) {
            if (leftPlayingPosition >= 0 && leftPlayingPosition < leftSongsList.size) {
                // Both broadcast fields at 0 mean no progress broadcast has come since this
                // instance was made, so the circular seek bar is filled from the stored index and
                // offset. The outer check reads the index field before it is reread, so on a first
                // view, where the field still holds -1, this restore is skipped.
                if (leftPlayerDuration == 0 && leftPlayerPosition == 0) {
                    leftPlaybackPosition = SharedPref["left_current_playback_position", 0]
                    leftPlayingPosition = SharedPref["left_current_playing_position", 0]
                    // The index just read from SharedPref may not fit the list, so max is set only
                    // when it does; progress is set from the stored offset either way.
                    if(leftPlayingPosition<leftSongsList.size){
                        binding!!.leftCircularSeekBar.max = leftSongsList[leftPlayingPosition].duration.toFloat()
                    }
                    binding!!.leftCircularSeekBar.progress = leftPlaybackPosition.toFloat()
                }
            }

        }

        if (rightSongsList.size > 0) {
            if (rightPlayingPosition != -1) {
                if (rightPlayerDuration == 0 && rightPlayerPosition == 0) {
                    // The range check tests the index field before the next line rereads it from
                    // SharedPref, and the ?. calls skip the seek bar updates only when binding is
                    // null.
                    if (rightPlayingPosition >= 0 && rightPlayingPosition < rightSongsList.size) {
                        rightPlaybackPosition = SharedPref["right_current_playback_position", 0]
                        rightPlayingPosition = SharedPref["right_current_playing_position", 0]
                        binding?.rightCircularSeekBar?.max = rightSongsList[rightPlayingPosition].duration.toFloat()
                        binding?.rightCircularSeekBar?.progress = rightPlaybackPosition.toFloat()
                    }

                }
            }

        }


        // The receivers are registered on the activity under action strings that must match the
        // service's broadcasts. They are registered on every view creation and unregistered in
        // onDestroyView.
        leftReceiver = LeftMediaPlayerUpdateReceiver()
        requireActivity().registerReceiver(leftReceiver!!, IntentFilter("left_player_receiver"))
        rightReceiver = RightMediaPlayerUpdateReceiver()
        requireActivity().registerReceiver(rightReceiver, IntentFilter("right_player_receiver"))
        // The stored indexes replace the fields here, with -1 when none is stored. The restore
        // steps above therefore saw values left by an earlier view of this instance, while
        // everything below sees the stored ones.
        leftPlayingPosition = SharedPref["left_current_playing_position", -1]
        rightPlayingPosition = SharedPref["right_current_playing_position", -1]
        // getInt throws ClassCastException if the stored value is not an Int. The catch keeps the
        // old field values in that case.
        try {
            leftPlaybackPosition = SharedPref["left_current_playback_position", 0]
            rightPlaybackPosition = SharedPref["right_current_playback_position", 0]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stored repeat and shuffle flags set the icons; each side has its own "on" image, and
        // both sides share the plain "off" image.
        isLeftRepeat = SharedPref["is_left_player_repeat", false]
        isRightRepeat = SharedPref["is_right_player_repeat", false]
        isLeftShuffle = SharedPref["is_left_player_shuffle", false]
        isRightShuffle = SharedPref["is_right_player_shuffle", false]
        if (isLeftRepeat) {
            binding!!.leftRepeatIcon.setImageResource(R.drawable.repeat_on)
        } else {
            binding!!.leftRepeatIcon.setImageResource(R.drawable.repeat)
        }
        if (isRightRepeat) {
            binding!!.rightPlayerRepeatIcon.setImageResource(R.drawable.right_repeat_on)
        } else {
            binding!!.rightPlayerRepeatIcon.setImageResource(R.drawable.repeat)
        }
        // TextView marquee scrolling runs only while the view is selected, and both titles are set
        // selected here.
        binding!!.leftPlayerSongName.isSelected = true
        binding!!.rightPlayerSongName.isSelected = true
        // Both volume seek bars read and write the single STREAM_MUSIC volume, so they start at
        // the same value.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // The seek bar listeners are attached further down, so setting progress here does not
        // write the volume back to the stream.
        if (currentVolume > 0) {
            binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.leftPlayerVolumeControllerSeekbar.progress = currentVolume
            binding!!.rightPlayerVolumeControllerSeekbar.progress = currentVolume
        } else {
            binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.leftPlayerVolumeControllerSeekbar.progress = currentVolume
            binding!!.rightPlayerVolumeControllerSeekbar.progress = currentVolume
        }

        // Favourite icons are checked only for a side that has a selected index.
        if (leftPlayingPosition != -1) {
            isCurrentPlayingSongIsInFavourite("left")
        }
        if (rightPlayingPosition != -1) {
            isCurrentPlayingSongIsInFavourite("right")
        }
        if (isLeftShuffle) {
            binding!!.leftPlayerShuffleIcon.setImageResource(R.drawable.shuffle_on)
        } else {
            binding!!.leftPlayerShuffleIcon.setImageResource(R.drawable.shuffle)
        }

        if (isRightShuffle) {
            binding!!.rightPlayerShuffleIcon.setImageResource(R.drawable.right_shuffle_on)
        } else {
            binding!!.rightPlayerShuffleIcon.setImageResource(R.drawable.shuffle)
        }


        /*...setting the song name at the top of the 2 cardviews...*/
        if (permissionClass.getMediaPermission(requireActivity())) {
            if (leftPlayingPosition == -1) {
                binding!!.leftPlayerSongName.text = "Song Name"
            } else {
                // An empty list with a selected index sends the user to the left song picker; a
                // non-empty list with an out-of-range index leaves the earlier title in place.
                if (leftSongsList.size > 0) {
                    if (leftPlayingPosition >= 0 && leftPlayingPosition < leftSongsList.size) {
                        binding!!.leftPlayerSongName.text = leftSongsList[leftPlayingPosition].name

                    }

                    if (leftPlayingPosition >= 0 && leftPlayingPosition < leftSongsList.size)
                        binding!!.leftPlayerSongName.text = leftSongsList[leftPlayingPosition].name
                } else {
                    replaceFragment(SongsFragment("from_left_player"), true)
                    Toast.makeText(
                        requireContext(),
                        "Please select any song before play",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            // This block writes "/00:00" with the slash for a zero offset, and for a valid index
            // it also reapplies the cyan colour.
            if (leftPlaybackPosition == 0) {
                binding!!.leftSongDuration.text = "/00:00"
                binding!!.leftSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
                binding!!.leftSongRunningDuration.text = "00:00"
            } else {
                // The saved index may be outside the list, which throws and is caught, as on the
                // right side.
                try {
                    binding!!.leftSongDuration.text =
                        "/  " + convertDurationIntoTime(leftSongsList[leftPlayingPosition].duration)
                    binding!!.leftSongDuration.setTextColor(resources.getColor(R.color.cyanTextColor))
                    binding!!.leftSongRunningDuration.text =
                        convertDurationIntoTime(leftPlaybackPosition.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (rightPlayingPosition == -1) {
                binding!!.rightPlayerSongName.text = "Song Name"
            } else {
                if (rightSongsList.size > 0) {
                    try {
                        binding!!.rightPlayerSongName.text =
                            rightSongsList[rightPlayingPosition].name
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    replaceFragment(SongsFragment("from_right_player"), true)
                    Toast.makeText(
                        requireContext(),
                        "Please select any song before play",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Same rule as the earlier right block: zeros only when the offset is 0 and no song is
            // selected; a bad index throws and keeps the previous labels.
            if (rightPlaybackPosition == 0 && rightPlayingPosition == -1) {
                binding!!.rightSongDuration.text = "/00:00"
                binding!!.rightSongDuration.setTextColor(resources.getColor(R.color.orangeTextColor))
                binding!!.rightSongRunningDuration.text = "00:00"
            } else {
                try {
                    binding!!.rightSongDuration.text =
                        "/  " + convertDurationIntoTime(rightSongsList[rightPlayingPosition].duration)
                    binding!!.rightSongDuration.setTextColor(resources.getColor(R.color.orangeTextColor))
                    binding!!.rightSongRunningDuration.text = convertDurationIntoTime(
                        rightPlaybackPosition.toLong()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // listeners
        binding!!.leftPlayerLibraryBtn.setOnClickListener(leftPlayerLibraryBtnListener())
        binding!!.rightLibraryIcon.setOnClickListener(rightLibraryIconListener())
        binding!!.leftPlayerPlayPauseBtn.setOnClickListener(leftPlayerPlayPauseBtnListener())
        binding!!.rightPlayerPlayPauseBtn.setOnClickListener(rightPlayerPlayPauseBtnListener())
        binding!!.leftPlayerPreviousBtn.setOnClickListener(leftPlayerPreviousBtnListener())
        binding!!.rightPlayerPreviousBtn.setOnClickListener(rightPlayerPreviousBtnListener())
        binding!!.leftPlayerNextBtn.setOnClickListener(leftPlayerNextBtnListener())
        binding!!.rightPlayerNextBtn.setOnClickListener(rightPlayerNextBtnListener())
        binding!!.leftPlayerRepeatBtn.setOnClickListener(leftPlayerRepeatBtnListener())
        binding!!.rightPlayerRepeatBtn.setOnClickListener(rightPlayerRepeatBtnListener())
        binding!!.leftPlayerShuffleBtn.setOnClickListener(leftPlayerShuffleBtnListener())
        binding!!.rightPlayerShuffleBtn.setOnClickListener(rightPlayerShuffleBtnListener())
        binding!!.leftPlayerMuteIcon.setOnClickListener(leftPlayerMuteIconListener())
        binding!!.rightPlayerMuteIcon.setOnClickListener(rightPlayerMuteIconListener())

        binding!!.backTohome.setOnClickListener {
            val fragmentManager = parentFragmentManager
            // popBackStack with null and POP_BACK_STACK_INCLUSIVE clears every entry on the parent
            // fragment manager's back stack before HomeFragment replaces this screen.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            replaceFragment(HomeFragment(), false)
        }


        // Play state is painted again here after the stored indexes have been reread, and onResume
        // repaints it once more when the fragment resumes.
        if (permissionClass.getMediaPermission(requireActivity())) {
            if (MusicService.leftMediaPlayer != null && MusicService.leftMediaPlayer!!.isPlaying()) {
                binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.gifblue1)
                    .into(binding!!.leftPlayerImage)
            } else {
                binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                binding!!.leftPlayerImage.setImageResource(R.drawable.play_bl)
            }

            if (MusicService.rightMediaPlayer != null && MusicService.rightMediaPlayer!!.isPlaying()) {
                binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                Glide.with(requireContext())
                    .load(R.drawable.orang_gif)
                    .into(binding!!.rightPlayerImage)
            } else {
                binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn_org__non_optimized_)
                binding!!.rightPlayerImage.setImageResource(R.drawable.play_or)
            }
        }
        /*...seek bar for a cardview...*/
        binding!!.leftPlayerVolumeControllerSeekbar.max = maxVolume
        // The max was set to the stream maximum just before, so progress maps one to one onto
        // volume steps; with a maximum of 15 and a current volume of 7 the thumb sits just under
        // halfway.
        binding!!.leftPlayerVolumeControllerSeekbar.progress = currentVolume
        binding!!.leftPlayerVolumeControllerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // onProgressChanged fires for programmatic changes too, with fromUser false, so
                // progress set by the mute buttons or onResume also writes the volume here. Flag 0
                // shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                if (progress > 0) {
                    binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
                } else {
                    binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_off)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        /*...seek bar for a next cardview...*/
        binding!!.rightPlayerVolumeControllerSeekbar.max = maxVolume
        // This bar drives the same stream as the left bar, but the left thumb does not move when
        // this one changes; onResume sets both again.
        binding!!.rightPlayerVolumeControllerSeekbar.progress = currentVolume
        binding!!.rightPlayerVolumeControllerSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                if (progress > 0) {
                    binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
                } else {
                    binding!!. rightPlayerMuteIcon.setImageResource(R.drawable.volume_off)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        val intent = Intent(getActivity(), MusicService::class.java)
        // This instance binds once; a view made again when the user comes back keeps that binding.
        if (!isBound) activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // isBound is set whatever bindService returns, and the connection receives the binder
        // later, so serviceMessenger is still null when this method returns.
        isBound = true


        return binding!!.root
    }

    /**
     * Handles the bind result: the binder becomes serviceMessenger, and the first message,
     * LEFT_PLAYER_MSG_REGISTER_CLIENT, hands the service this fragment's messenger as replyTo. It
     * is the only register code sent, for both sides.
     */
    @SuppressLint("SetTextI18n")
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceMessenger = Messenger(service)
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_REGISTER_CLIENT)
            message.replyTo = messenger
            serviceMessenger?.send(message)


        }

        // After this, every command is dropped by the ?. sends until the system connects again and
        // onServiceConnected runs.
        override fun onServiceDisconnected(name: ComponentName?) {

            serviceMessenger = null
        }
    }

    /**
     * Passed as replyTo when registering, giving the service a channel back to this fragment. The
     * Handler takes the looper of the thread that builds the fragment, and returning false hands
     * each message on to Handler.handleMessage.
     */
    @Suppress("DEPRECATION")
    private val messenger = Messenger(Handler(Handler.Callback { msg ->
        when (msg.what) {

        }
        false
    }))


    /**
     * Receives the left player's progress broadcasts. With a live left player it shows the
     * broadcast values; without one it falls back to the stored index and offset.
     */
    @SuppressLint("SetTextI18n")
    inner class LeftMediaPlayerUpdateReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("leftMediaReceiver", "onReceive: right recieved")
            // Missing extras read as 0, which gives an empty seek bar and "00:00".
            leftPlayerDuration = intent.getIntExtra("leftDuration", 0)
            leftPlayerPosition = intent.getIntExtra("leftPosition", 0)
            // Minutes and seconds for the running time come from the broadcast position: 83000 ms
            // gives 1 minute and 83 % 60 = 23 seconds, shown as "01:23".
            val min = TimeUnit.MILLISECONDS.toMinutes(leftPlayerPosition.toLong())
            val sec = TimeUnit.MILLISECONDS.toSeconds(leftPlayerPosition.toLong()) % 60
            try {
                // With no left player in the service, the list must be non-empty and the index
                // field set; the stored index and offset are then reread and shown in place of the
                // broadcast values.
                if (MusicService.leftMediaPlayer == null) {
                    if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
                        leftPlaybackPosition = SharedPref["left_current_playback_position", 0]
                        leftPlayingPosition = SharedPref["left_current_playing_position", 0]
                        binding!!.leftCircularSeekBar.max = leftSongsList[leftPlayingPosition].duration.toFloat()
                        binding!!.leftCircularSeekBar.progress = leftPlaybackPosition.toFloat()
                        binding!!.leftSongDuration.text =
                            "/ " + convertDurationIntoTime(leftSongsList[leftPlayingPosition].duration)
                        binding!!.leftSongDuration.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cyanTextColor
                            )
                        )
                        binding!!.leftSongRunningDuration.text =
                            convertDurationIntoTime(leftPlaybackPosition.toLong())
                    }

                } else {
                    // With a live player, the broadcast duration becomes the seek bar max and the
                    // position its progress; the total label here has no "/ " prefix, unlike the
                    // restored branch.
                    binding!!.leftCircularSeekBar.max = leftPlayerDuration.toFloat()
                    binding!!.leftCircularSeekBar.progress = leftPlayerPosition.toFloat()
                    binding!!.leftSongDuration.text = convertDurationIntoTime(leftPlayerDuration.toLong())
                    binding!!.leftSongRunningDuration.text =
                        String.format("%02d:%02d", min, sec)

                }
            } catch (e: Exception) {
                // Any failure, such as a stored index outside the list, is printed and this update
                // is skipped; the next broadcast tries again.
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class RightMediaPlayerUpdateReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, intent: Intent) {
            // Same flow as the left receiver, reading the rightDuration and rightPosition extras
            // in milliseconds, with 0 when absent.
            rightPlayerDuration = intent.getIntExtra("rightDuration", 0)
            rightPlayerPosition = intent.getIntExtra("rightPosition", 0)
            try {
                if (MusicService.rightMediaPlayer == null) {
                    if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
                        // The total label uses the index held before the stored one is read below,
                        // while the seek bar max uses the reread index.
                        binding!!.rightSongDuration.text =
                            "/ " + convertDurationIntoTime(rightSongsList[rightPlayingPosition].duration)
                        binding!!.rightSongDuration.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.orangeTextColor
                            )
                        )
                        rightPlaybackPosition = SharedPref["right_current_playback_position", 0]
                        rightPlayingPosition = SharedPref["right_current_playing_position", 0]
                        binding!!.rightSongRunningDuration.text =
                            convertDurationIntoTime(rightPlaybackPosition.toLong())
                        binding!!.rightCircularSeekBar.max =
                            rightSongsList[rightPlayingPosition].duration.toFloat()
                        binding!!. rightCircularSeekBar.progress = rightPlaybackPosition.toFloat()
                    }

                } else {
                    // Running time for the live right player, e.g. 61000 ms gives "01:01"; the
                    // total label again has no "/ " prefix.
                    val min = TimeUnit.MILLISECONDS.toMinutes(rightPlayerPosition.toLong())
                    val sec = TimeUnit.MILLISECONDS.toSeconds(rightPlayerPosition.toLong()) % 60
                    binding!!.rightCircularSeekBar.max = rightPlayerDuration.toFloat()
                    binding!!.rightCircularSeekBar.progress = rightPlayerPosition.toFloat()
                    binding!!.rightSongDuration.text =
                        convertDurationIntoTime(rightPlayerDuration.toLong())
                    binding!!.rightSongRunningDuration.text =
                        String.format("%02d:%02d", min, sec)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Toggles between muted and half volume. Unmuting sets STREAM_MUSIC to half the maximum by
     * integer division, so a maximum of 15 gives 7, not the level before muting; setting the seek
     * bar progress then runs its listener, which writes the same volume again.
     */
    private fun rightPlayerMuteIconListener(): View.OnClickListener {
        return View.OnClickListener {
            if (rightIsMute) {
                val maxVolume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 2
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
                binding!!.rightPlayerVolumeControllerSeekbar.progress = maxVolume
                rightIsMute = false

            } else {
                // The live volume is read, since the seek bars change it. At 0 this press does
                // nothing.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    // Muting sets the shared stream to 0, which silences the left side too, but
                    // only the right icon and bar change here.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                    binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_off)
                    binding!!.rightPlayerVolumeControllerSeekbar.progress = 0
                    rightIsMute = true
                } else {
                }
            }
        }
    }


    private fun leftPlayerMuteIconListener(): View.OnClickListener {
        return View.OnClickListener {
            // Same toggle as the right mute button, using leftIsMute; a maximum of 15 restores
            // volume 7, and the right icon and bar are not updated.
            if (leftIsMute) {
                val maxVolume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 2
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
                binding!!.leftPlayerVolumeControllerSeekbar.progress = maxVolume
                leftIsMute = false
            } else {
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                    binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_off)
                    binding!!.leftPlayerVolumeControllerSeekbar.progress = 0
                    leftIsMute = true
                } else {
                }
            }
        }

    }


    /**
     * Next and previous on the right go through rightSkipToNext and rightPrevious, which check for
     * a selected song before messaging the service.
     */
    private fun rightPlayerNextBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            rightSkipToNext()
        }
    }

    private fun rightPlayerPreviousBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            rightPrevious()
        }
    }




    /**
     * Flips the left shuffle flag, stores it and repaints the icon. Both branches send the same
     * LEFT_PLAYER_MSG_SHUFFLE, which carries no flag, so the new state exists only here and in
     * SharedPref; unlike repeat, leftShuffle sends without checking for a song.
     */
    private fun leftPlayerShuffleBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            isLeftShuffle = if (!isLeftShuffle) {
                binding!!.leftPlayerShuffleIcon.setImageResource(R.drawable.shuffle_on)
                SharedPref.put("is_left_player_shuffle", true)
                leftShuffle()
                true
            } else {
                binding!!.leftPlayerShuffleIcon.setImageResource(R.drawable.shuffle)
                SharedPref.put("is_left_player_shuffle", false)
                leftShuffle()
                false
            }
        }
    }

    /**
     * Right counterpart of the left shuffle toggle, with RIGHT_PLAYER_MSG_SHUFFLE sent from both
     * branches.
     */
    private fun rightPlayerShuffleBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            isRightShuffle = if (!isRightShuffle) {
                binding!!.rightPlayerShuffleIcon.setImageResource(R.drawable.right_shuffle_on)
                SharedPref.put("is_right_player_shuffle", true)
                rightShuffle()
                true
            } else {
                binding!!.rightPlayerShuffleIcon.setImageResource(R.drawable.shuffle)
                SharedPref.put("is_right_player_shuffle", false)
                rightShuffle()
                false
            }
        }
    }



    /**
     * Flag, icon and stored value flip even when leftRepeat finds no song and shows a toast
     * instead of sending.
     */
    private fun leftPlayerRepeatBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            isLeftRepeat = if (!isLeftRepeat) {
                binding!!.leftRepeatIcon.setImageResource(R.drawable.repeat_on)
                SharedPref.put("is_left_player_repeat", true)
                leftRepeat()
                true
            } else {
                binding!!.leftRepeatIcon.setImageResource(R.drawable.repeat)
                SharedPref.put("is_left_player_repeat", false)
                leftRepeat()
                false
            }
        }
    }

    /**
     * Right counterpart of the left repeat toggle; the "on" image is right_repeat_on.
     */
    private fun rightPlayerRepeatBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            isRightRepeat = if (!isRightRepeat) {
                binding!!.rightPlayerRepeatIcon.setImageResource(R.drawable.right_repeat_on)
                SharedPref.put("is_right_player_repeat", true)
                rightRepeat()
                true
            } else {
                binding!!.rightPlayerRepeatIcon.setImageResource(R.drawable.repeat)
                SharedPref.put("is_right_player_repeat", false)
                rightRepeat()
                false
            }

        }
    }

    private fun leftPlayerNextBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            leftNext()
        }
    }

    private fun leftPlayerPreviousBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            leftPrevious()
        }
    }



    /**
     * First stops and clears any playing MusicService.simpleMediaPlayer. Then, with a selected
     * song: no left player yet means play and register the progress receiver, a playing one is
     * paused and its receiver unregistered, and a paused one resumes through leftPlay alone. With
     * no selection the left song picker opens.
     */
    private fun leftPlayerPlayPauseBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            if (MusicService.simpleMediaPlayer != null) {
                if (MusicService.simpleMediaPlayer!!.isPlaying) {
                    MusicService.simpleMediaPlayer!!.stop()
                }
                MusicService.simpleMediaPlayer = null
            }
            if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
                if (MusicService.leftMediaPlayer == null) {
                    leftPlay()
                    // Registers again the progress receiver that a pause unregistered.
                    requireActivity().registerReceiver(leftReceiver!!, IntentFilter("left_player_receiver"))
                    binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                    Glide.with(requireContext())
                        .load(R.drawable.gifblue1)
                        .into(binding!!.leftPlayerImage)

                } else if (MusicService.leftMediaPlayer!!.isPlaying) {
                    binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
                    binding!!.leftPlayerImage.setImageResource(R.drawable.play_bl)
                    leftPause()
                    // Pausing also unregisters the progress receiver, so the seek bar and timers
                    // stop updating until play registers it again. Unregistering a receiver that
                    // is not registered throws IllegalArgumentException, which the catch absorbs.
                    try {
                        requireContext().unregisterReceiver(leftReceiver)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!MusicService.leftMediaPlayer!!.isPlaying) {
                    binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
                    Glide.with(requireContext())
                        .load(R.drawable.gifblue1)
                        .into(binding!!.leftPlayerImage)
                    leftPlay()
                }

            } else {
                replaceFragment(SongsFragment("from_left_player"), true)
                Toast.makeText(requireContext(), "Please select any song before play", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Mirrors the left handler with the right list, receiver, commands and orange images.
     */
    private fun rightPlayerPlayPauseBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            if (MusicService.simpleMediaPlayer != null) {
                if (MusicService.simpleMediaPlayer!!.isPlaying) {
                    MusicService.simpleMediaPlayer!!.stop()
                }
                MusicService.simpleMediaPlayer = null
            }
            if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
                if (MusicService.rightMediaPlayer == null) {
                    rightPlay()
                    requireActivity().registerReceiver(rightReceiver, IntentFilter("right_player_receiver"))
                    binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                    Glide.with(requireContext())
                        .load(R.drawable.orang_gif)
                        .into(binding!!.rightPlayerImage)
                } else if (MusicService.rightMediaPlayer!!.isPlaying) {
                    binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn_org__non_optimized_)
                    binding!!.rightPlayerImage.setImageResource(R.drawable.play_or)
                    rightPause()

                    try {
                        requireContext().unregisterReceiver(rightReceiver)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!MusicService.rightMediaPlayer!!.isPlaying) {
                    binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
                    Glide.with(requireContext())
                        .load(R.drawable.orang_gif)
                        .into(binding!!.rightPlayerImage)
                    rightPlay()
                } else {
                    Toast.makeText(requireContext(), "in else", Toast.LENGTH_SHORT).show()
                }

            } else {
                replaceFragment(SongsFragment("from_right_player"), true)
                Toast.makeText(requireContext(), "Please select any song before play", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a new Dialog on each press: no title, full-screen window flags, transparent
     * background, full width, wrapping height and pinned to the bottom; the left dialog is the
     * same but pinned to the top.
     */
    private fun rightLibraryIconListener(): View.OnClickListener {
        return View.OnClickListener {
            val dialog = Dialog(requireContext())
            // requestFeature must be called before any content is set on the window, so it comes
            // before setContentView.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.setContentView(R.layout.right_player_libray_layout)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setGravity(Gravity.BOTTOM)
            // The layout set above is replaced by this inflated binding's root, and the click
            // handlers below are attached to that root's views.
            val dialogBinding = RightPlayerLibrayLayoutBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.show()

            // Each option opens its list fragment tagged "from_right_player" and dismisses the
            // dialog; checkHideAds chooses between replaceFragment and replaceWithAppbrainAds,
            // while the playlist option always uses replaceFragment.
            dialogBinding. rightAllMusicBtn.setOnClickListener {
                if(checkHideAds()){
                    replaceFragment(SongsFragment("from_right_player"), true)
                }
                else
                {
                    replaceWithAppbrainAds(SongsFragment("from_right_player"), true)
                }
                dialog.dismiss()
            }
            dialogBinding.rightViewArtistCardView.setOnClickListener {
                if(checkHideAds()){
                    replaceFragment(ArtistFragment("from_right_player"), true)
                }
                else {
                    replaceWithAppbrainAds(ArtistFragment("from_right_player"), true)
                }
                dialog.dismiss()
            }
            dialogBinding.rightViewAlbumBtn.setOnClickListener {
                if(checkHideAds()){
                    replaceFragment(AlbumFragment("from_right_player"), true)
                }
                else{
                    replaceWithAppbrainAds(AlbumFragment("from_right_player"), true)
                }
                dialog.dismiss()
            }
            dialogBinding.rightViewPlayListBtn.setOnClickListener {
                replaceFragment(PlayListFragment("from_right_player"), true)
                dialog.dismiss()
            }
            dialogBinding. cancelRightDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Left library picker: same dialog and option rules as the right one, with fragments tagged
     * "from_left_player" and the window at the top.
     */
    private fun leftPlayerLibraryBtnListener(): View.OnClickListener {
        return View.OnClickListener {
            val dialog = Dialog(requireContext())
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.setContentView(R.layout.left_player_libray_layout)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setGravity(Gravity.TOP)
            val dialogBinding = LeftPlayerLibrayLayoutBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialog.show()
            dialogBinding.leftAllMusicBtn.setOnClickListener {
                if(checkHideAds()){
                    replaceFragment(SongsFragment("from_left_player"), true)
                }
                else{
                    replaceWithAppbrainAds(SongsFragment("from_left_player"), true)
                }
                dialog.dismiss()
            }
            dialogBinding.leftViewArtistCardView.setOnClickListener {
                if(checkHideAds()){
                    replaceFragment(ArtistFragment("from_left_player"), true)
                }
                else{  replaceWithAppbrainAds(ArtistFragment("from_left_player"), true)}
                dialog.dismiss()
            }
            dialogBinding.leftViewAlbumBtn.setOnClickListener {
                 if(checkHideAds()){
                     replaceFragment(AlbumFragment("from_left_player"), true)

                 }
                else{
                     replaceWithAppbrainAds(AlbumFragment("from_left_player"), true)
                 }
                dialog.dismiss()
               }
            dialogBinding.leftViewPlayListBtn.setOnClickListener {
                replaceFragment(PlayListFragment("from_left_player"), true)
                dialog.dismiss()
            }
            dialogBinding.cancelLeftDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * The guard used by the command methods below, except shuffle: a non-empty list and an index
     * other than -1, else a "No Song Selected" toast. The send goes through
     * serviceMessenger?.send, so before binding completes the message is dropped with no toast.
     */
    private fun leftPlay() {
        if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
            // The service matches on the message code alone, and each code names both the
            // player and the command.
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_PLAY)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun rightPlay() {
        if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_PLAY)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun leftPause() {
        if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_PAUSE)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun rightPause() {
        if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_PAUSE)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Also stores left_simple_is_playing as true, even when serviceMessenger is null and no
     * message is sent.
     */
    private fun leftNext() {
        if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_NEXT)
            serviceMessenger?.send(message)
            SharedPref.put("left_simple_is_playing", true)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun leftPrevious() {
        if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_PREVIOUS)
            serviceMessenger?.send(message)
            SharedPref.put("left_simple_is_playing", true)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun leftRepeat() {
        if (leftSongsList.size > 0 && leftPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_REPEAT)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun rightRepeat() {
        if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_REPEAT)
            serviceMessenger?.send(message)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * No song check here, so the shuffle message goes out whenever the service is bound.
     */
    private fun leftShuffle() {
        val message = Message.obtain(null, Constants.LEFT_PLAYER_MSG_SHUFFLE)
        serviceMessenger?.send(message)
    }

    private fun rightShuffle() {
        val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_SHUFFLE)
        serviceMessenger?.send(message)
    }


    /**
     * Same guard and storage write as leftNext, with RIGHT_PLAYER_MSG_NEXT and
     * right_simple_is_playing.
     */
    private fun rightSkipToNext() {
        if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_NEXT)
            serviceMessenger?.send(message)
            SharedPref.put("right_simple_is_playing", true)

        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun rightPrevious() {
        if (rightSongsList.size > 0 && rightPlayingPosition != -1) {
            val message = Message.obtain(null, Constants.RIGHT_PLAYER_MSG_PREVIOUS)
            serviceMessenger?.send(message)
            SharedPref.put("right_simple_is_playing", true)
        } else {
            Toast.makeText(
                requireContext(),
                "No Song Selected",
                Toast.LENGTH_SHORT
            ).show()
        }
    }





    /**
     * Both receivers are unregistered from the activity; the next onCreateView creates and
     * registers new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Either receiver may already be unregistered by a pause, which throws and is caught.
        try {
            requireActivity().unregisterReceiver(leftReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            requireActivity().unregisterReceiver(rightReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rereads stored indexes and offsets and refreshes favourite icons, volume bars and play
     * state, so changes made on other screens show when the user returns.
     */
    override fun onResume() {
        super.onResume()
        leftPlayingPosition = SharedPref["left_current_playing_position", -1]
        rightPlayingPosition = SharedPref["right_current_playing_position", -1]
        try {
            rightPlaybackPosition = SharedPref["right_current_playback_position", 0]
            leftPlaybackPosition = SharedPref["left_current_playback_position", 0]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Of the four repeat and shuffle flags, only right repeat and left shuffle are reread; the
        // other two keep their values from onCreateView, and no icon is repainted from them here.
        isRightRepeat = SharedPref["is_right_player_repeat", false]
        isLeftShuffle = SharedPref["is_left_player_shuffle", false]
        if (leftPlayingPosition != -1) {
            isCurrentPlayingSongIsInFavourite("left")
        }
        if (rightPlayingPosition != -1) {
            isCurrentPlayingSongIsInFavourite("right")
        }
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Setting both progress values runs their listeners, which write this same volume back to
        // the stream.
        if (currentVolume > 0) {
            binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_icon)
            binding!!.leftPlayerVolumeControllerSeekbar.progress = currentVolume
            binding!!.rightPlayerVolumeControllerSeekbar.progress = currentVolume

        } else {
            binding!!.leftPlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.rightPlayerMuteIcon.setImageResource(R.drawable.volume_off)
            binding!!.leftPlayerVolumeControllerSeekbar.progress = currentVolume
            binding!!.rightPlayerVolumeControllerSeekbar.progress = currentVolume
        }

        if (MusicService.leftMediaPlayer != null && MusicService.leftMediaPlayer!!.isPlaying()) {
            binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn__non_optimized_)
            Glide.with(requireContext())
                .load(R.drawable.gifblue1)
                .into(binding!!.leftPlayerImage)
        } else {
            binding!!.leftPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn__non_optimized)
            binding!!.leftPlayerImage.setImageResource(R.drawable.play_bl)
        }

        if (MusicService.rightMediaPlayer != null && MusicService.rightMediaPlayer!!.isPlaying()) {
            binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.pause_btn_org__non_optimized_)
            Glide.with(requireContext())
                .load(R.drawable.orang_gif)
                .into(binding!!.rightPlayerImage)
        } else {
            binding!!.rightPlayerPlayPauseBtn.setImageResource(R.drawable.play_btn_org__non_optimized_)
            binding!!.rightPlayerImage.setImageResource(R.drawable.play_or)
        }

    }


    /**
     * Matches the current song against getInSP("favourite_list") by name only, so any favourite
     * with the same name fills the icon. An empty favourites list or an index of -1 leaves the
     * icon unchanged, and any error, such as an index past the list end, is printed and ignored; a
     * from other than "left" or "right" does nothing.
     */
    private fun isCurrentPlayingSongIsInFavourite(from: String) {
        try {
            val favouriteList = getInSP("favourite_list")
            if (from == "left") {
                if (favouriteList.isNotEmpty() && leftPlayingPosition != -1) {
                    if (leftSongsList.size > 0) {
                        val currentPlayingSong = leftSongsList[leftPlayingPosition]
                        // Example: with favourites named "A" and "B" and the current song named
                        // "B", the filled icon is shown; any other name gets the outline icon.
                        if (currentPlayingSong.name in favouriteList.map { it.name }) {
                            binding!!.leftPlayerFavouriteIcon.setImageResource(R.drawable.favorite_fill)
                        } else {
                            binding!!.leftPlayerFavouriteIcon.setImageResource(R.drawable.favorite_icon)
                        }
                    }

                }
            } else if (from == "right") {
                if (favouriteList.isNotEmpty() && rightPlayingPosition != -1) {
                    if (rightSongsList.size > 0) {
                        // The right side uses its own images: right_favorite_fill when the name
                        // matches, group when it does not.
                        if (rightSongsList[rightPlayingPosition].name in favouriteList.map { it.name })
                            binding!!.rightPlayerFavouriteIcon.setImageResource(R.drawable.right_favorite_fill)
                        else
                            binding!!.rightPlayerFavouriteIcon.setImageResource(R.drawable.group)
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                }
            }


        }
    }
}
