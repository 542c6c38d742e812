/*
 * Drives the whole app through AppTest's helpers over three WAV songs: Alpha (10 s), Bravo (11 s)
 * and Charlie (12 s). Each test starts from the launched activity and usually passes the splash
 * with home(). It then taps cards, rows and dialog buttons, and lets time pass with host.idle so
 * MusicService gets its start intents. Assertions read the shown fragment, view texts and icons,
 * and MusicService's static players. They also read the foreground notification, registered
 * receivers and files under the playlist folder. AppTest clears the players and writes fresh songs
 * before each test, so the tests share no state.
 */
package com.garranor.split.music.player.splitmusicplayer

import android.app.AppOpsManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garranor.split.music.player.splitmusicplayer.fragments.AddSongsFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.AlbumFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.AlbumSongListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.ArtistFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.ArtistSongListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.FavouriteFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.HomeFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.PlayListFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.PlaylistSongsFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SimplePlayerFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SongsFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplashFragment
import com.garranor.split.music.player.splitmusicplayer.fragments.SplitPlayerFragment
import com.garranor.split.music.player.splitmusicplayer.service.MusicService
import com.garranor.split.music.player.splitmusicplayer.utils.Constants
import me.tankery.lib.circularseekbar.CircularSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One test for each job of the app, through the screens a user taps. */
class JobsTest : AppTest() {

    /**
     * An unset flag reads as false, so this also reports false before any purchase.
     */
    private fun vip() = activity.getSharedPreferences(Constants.SHAREDPREFCONST, Context.MODE_PRIVATE)
        .getBoolean(Constants.VIPUPGRADE, false)

    /**
     * The last notification MusicService posted in the foreground; the tests read its title,
     * actions and media session token.
     */
    private fun notification(): Notification = shadowOf(host.service.get()).lastForegroundNotification

    @Test
    fun launchShowsTheSplashThenHomeWithVipOff() {
        assertTrue(screen() is SplashFragment)
        // The splash lasts between 2.9 and 3.1 s: it is still shown at 2900 ms and Home is shown
        // at 3100 ms.
        host.idle(2900)
        assertTrue(screen() is SplashFragment)
        host.idle(200)
        assertTrue(screen() is HomeFragment)
        assertFalse(vip())
    }

    @Test
    fun homeCardsOpenTheirScreens() {
        home()
        // For every card, the exact fragment class must open and back must return to Home, so each
        // card adds one back stack entry.
        mapOf(
            R.id.splitMediaPlayerCard to SplitPlayerFragment::class, R.id.simpleMediaPlayerCard to SimplePlayerFragment::class,
            R.id.librayCardView to SongsFragment::class, R.id.folderCardView to AlbumFragment::class,
            R.id.playListCardView to PlayListFragment::class, R.id.favouriteCardView to FavouriteFragment::class
        ).forEach { (card, opened) ->
            click(card)
            assertEquals(opened, screen()!!::class)
            back()
            assertTrue(screen() is HomeFragment)
        }
    }

    @Test
    fun vipDialogStartsThePurchaseAndClosesWithTheCross() {
        home()
        click(R.id.vipImg)
        // Pressing upgrade closes the dialog but leaves the VIP flag false.
        dialogView<View>(R.id.upgradeToVip).performClick()
        assertFalse(dialog().isShowing)
        assertFalse(vip())
        click(R.id.vipImg)
        assertTrue(dialog().isShowing)
        dialogView<View>(R.id.imgCross).performClick()
        assertFalse(dialog().isShowing)
    }

    @Test
    fun rateDialogsOpenTheStorePage() {
        home()
        click(R.id.feedbackImg)
        dialogView<View>(R.id.feedbackBtn).performClick()
        // The feedback button opens the store page built from the package name.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(host.app).nextStartedActivity.dataString)
        // After 10 s a second dialog appears. dialogView throws if it has no img view, which
        // confirms which dialog is showing.
        host.idle(10000)
        assertTrue(dialog().isShowing)
        dialogView<View>(R.id.img)
        dialogView<View>(R.id.cancelBtn).performClick()
        assertFalse(dialog().isShowing)
    }

    @Test
    fun libraryListsTheSongsAndSearchFilters() {
        home()
        click(R.id.librayCardView)
        // Rows come in title order.
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), rowTitles())
        assertEquals("Artist Two", rows()[1].findViewById<android.widget.TextView>(R.id.songArtist)!!.text)
        // An upper-case query still matches, so search ignores case.
        view<EditText>(R.id.searchET).setText("BRAV")
        assertEquals(listOf("Bravo"), rowTitles())
        view<EditText>(R.id.searchET).setText("zzz")
        // No match leaves the list empty and shows noSongs.
        assertEquals(emptyList<String>(), rowTitles())
        assertEquals(View.VISIBLE, view<View>(R.id.noSongs).visibility)
        back()
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun tappingASongPlaysItInTheSimplePlayer() {
        playInSimplePlayer(1)
        // Tap idles 500 ms plus 1000 ms here, so the running time reads 00:01 and the total reads
        // / 00:11 for the 11 s Bravo.
        host.idle(1000)
        assertTrue(screen() is SimplePlayerFragment)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
        assertEquals("Artist Two", text(R.id.simplePlayerArtistName))
        assertEquals("00:01", text(R.id.simpleSongRunningDuration))
        assertEquals("/ 00:11", text(R.id.simplePlayerSongDuration))
        assertTrue(view<CircularSeekBar>(R.id.circularSeekBar).progress > 0)
        // The notification carries the playing song's title.
        assertEquals("Bravo", notification().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun simplePlayerControlsWork() {
        val audio = activity.getSystemService(AudioManager::class.java)!!
        // The unmute check at the end expects half the stream maximum, whatever volume is set
        // here.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        playInSimplePlayer(1)
        click(R.id.simplePlayerNextBtn, 500)
        assertEquals("Charlie", text(R.id.simplePlayerSongTitle))
        click(R.id.simplePlayerPreviousBtn, 500)
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
        click(R.id.simplePlayerPlayPauseBtn)
        // Pausing releases the player, so the static field is null and the button shows the play
        // icon.
        assertNull(MusicService.simpleMediaPlayer)
        assertEquals(R.drawable.play_btn__non_optimized, icon(R.id.simplePlayerPlayPauseBtn))
        click(R.id.simplePlayerPlayPauseBtn, 500)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        // While the simple player is shown, exactly one receiver listens for its action; leaving
        // for the library unregisters it, as checked below.
        assertEquals(1, receivers("simple_player_receiver"))
        click(R.id.simplePlayerRepeatBtn)
        assertEquals(R.drawable.repeat_on, icon(R.id.simplePlayerRepeatIcon))
        click(R.id.simplePlayerShuffleBtn)
        assertEquals(R.drawable.shuffle_on, icon(R.id.SimplePlayerShuffleIcon))
        click(R.id.simplePlayerMuteIcon)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(R.drawable.volume_off, icon(R.id.simplePlayerMuteIcon))
        click(R.id.simplePlayerMuteIcon)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        click(R.id.simplePlayerAllMusicBtn)
        assertTrue(screen() is SongsFragment)
        assertEquals(0, receivers("simple_player_receiver"))
        back()
        // Coming back must not bind the service a second time.
        assertEquals(1, shadowOf(host.app).boundServiceConnections.size)
        click(R.id.simplePlayerPlaylistBtn)
        assertTrue(screen() is PlayListFragment)
        back()
        click(R.id.backTohome)
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun splitPlayerPlaysTheHalvesInTheirOwnEars() {
        home()
        click(R.id.splitMediaPlayerCard)
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftAllMusicBtn)
        // Row 0 of the left library is Alpha, which plays in the left half; row 1, Bravo, goes to
        // the right.
        tapRow(0, ms = 1500)
        openLibrary(R.id.rightLibraryIcon, R.id.rightAllMusicBtn)
        tapRow(1, ms = 1500)
        val left = shadowOf(MusicService.leftMediaPlayer!!)
        val right = shadowOf(MusicService.rightMediaPlayer!!)
        assertTrue(MusicService.leftMediaPlayer!!.isPlaying && MusicService.rightMediaPlayer!!.isPlaying)
        // Each half plays in one ear: the left player has volumes (1, 0) and the right has (0, 1).
        assertEquals(listOf(1f, 0f), listOf(left.leftVolume, left.rightVolume))
        assertEquals(listOf(0f, 1f), listOf(right.leftVolume, right.rightVolume))
        assertEquals("Alpha", text(R.id.leftPlayerSongName))
        assertEquals("Bravo", text(R.id.rightPlayerSongName))
        assertEquals("00:01", text(R.id.rightSongRunningDuration))
        // Next on the right half moves from Bravo to Charlie.
        click(R.id.rightPlayerNextBtn, 500)
        assertEquals("Charlie", text(R.id.rightPlayerSongName))
        click(R.id.leftPlayerPlayPauseBtn)
        // Pausing the left half releases only its player; the right one keeps playing.
        assertNull(MusicService.leftMediaPlayer)
        assertTrue(MusicService.rightMediaPlayer!!.isPlaying)
        click(R.id.leftPlayerPlayPauseBtn, 500)
        assertTrue(MusicService.leftMediaPlayer!!.isPlaying)
        // Each half has its own receiver, one each.
        assertEquals(listOf(1, 1), listOf(receivers("left_player_receiver"), receivers("right_player_receiver")))
        click(R.id.leftPlayerRepeatBtn)
        assertEquals(R.drawable.repeat_on, icon(R.id.leftRepeatIcon))
        click(R.id.rightPlayerShuffleBtn)
        assertEquals(R.drawable.right_shuffle_on, icon(R.id.rightPlayerShuffleIcon))
        openLibrary(R.id.rightLibraryIcon, R.id.rightViewPlayListBtn)
        // The right half's playlist button opens PlayListFragment with from set to
        // from_right_player.
        assertEquals("from_right_player", (screen() as PlayListFragment).from)
    }

    @Test
    fun notificationButtonsActOnTheSimplePlayer() {
        playInSimplePlayer(1)
        // Actions are Previous, Play and Next in that order, so indices 2, 1 and 0 below mean
        // next, play/pause and previous.
        assertEquals(listOf("Previous", "Play", "Next"), notification().actions.map { it.title.toString() })
        val session = notification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token::class.java)!!
        notification().actions[2].actionIntent.send()
        host.idle(500)
        assertEquals("Charlie", text(R.id.simplePlayerSongTitle))
        // After a track change the notification still carries the same media session token.
        assertEquals(session, notification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token::class.java))
        // The play/pause action toggles: this first send pauses and releases the player, and the
        // next send plays again.
        notification().actions[1].actionIntent.send()
        host.idle()
        assertNull(MusicService.simpleMediaPlayer)
        notification().actions[1].actionIntent.send()
        host.idle(500)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        notification().actions[0].actionIntent.send()
        host.idle(500)
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
    }

    @Test
    fun albumsGroupTheSongsAndPlayThem() {
        home()
        click(R.id.folderCardView)
        // Compared as a set because album order is not asserted.
        assertEquals(setOf("First Album", "Second Album"), rowTitles().toSet())
        host.rotate()
        assertTrue(screen() is AlbumFragment)
        // Second Album holds Bravo and Charlie.
        tapRow(rowTitles().indexOf("Second Album"))
        assertTrue(screen() is AlbumSongListFragment)
        assertEquals(listOf("Bravo", "Charlie"), rowTitles())
        view<EditText>(R.id.searchET).setText("char")
        assertEquals(listOf("Charlie"), rowTitles())
        tapRow(0, ms = 500)
        assertEquals("Charlie", text(R.id.simplePlayerSongTitle))
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        // a rotation keeps the screen and the music
        host.rotate()
        assertTrue(screen() is SimplePlayerFragment)
        // Rotating stops no service, and the song keeps playing.
        assertNull(shadowOf(host.app).nextStoppedService)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
    }

    @Test
    fun artistsGroupTheSongsAndPlayThem() {
        home()
        click(R.id.splitMediaPlayerCard)
        // The artist list is opened from the left half's library popup.
        openLibrary(R.id.leftPlayerLibraryBtn, R.id.leftViewArtistCardView)
        assertTrue(screen() is ArtistFragment)
        assertEquals(setOf("Artist One", "Artist Two"), rowTitles().toSet())
        tapRow(rowTitles().indexOf("Artist One"))
        assertTrue(screen() is ArtistSongListFragment)
        assertEquals(listOf("Alpha", "Charlie"), rowTitles())
        // Playing from the left half's artist list goes into the left player, whose left volume is
        // 1.
        tapRow(1, ms = 500)
        assertTrue(screen() is SplitPlayerFragment)
        assertEquals("Charlie", text(R.id.leftPlayerSongName))
        assertEquals(1f, shadowOf(MusicService.leftMediaPlayer!!).leftVolume)
    }

    @Test
    fun favouritesAreKeptListedPlayedAndRemoved() {
        home()
        click(R.id.librayCardView)
        // The favourite button on Alpha's row fills its icon.
        tapRow(0, R.id.favouriteBtn)
        assertEquals(R.drawable.favorite_fill, icon(R.id.favouriteBtn, rows()[0]))
        back()
        click(R.id.favouriteCardView)
        assertEquals(listOf("Alpha"), rowTitles())
        tapRow(0, ms = 500)
        assertEquals("Alpha", text(R.id.simplePlayerSongTitle))
        click(R.id.backTohome)
        click(R.id.favouriteCardView)
        tapRow(0, R.id.moreBtn)
        // Removing from the more menu empties the list and shows noFavourite.
        menu("Remove From Favourite")
        assertEquals(emptyList<String>(), rowTitles())
        assertEquals(View.VISIBLE, view<View>(R.id.noFavourite).visibility)
    }

    @Test
    fun playlistsAreCreatedFilledPlayedAndDeleted() {
        home()
        click(R.id.playListCardView)
        createPlaylist("Gym")
        // Creating a playlist makes a folder named after it under the app's external files, in
        // Playlists/.
        assertTrue(playlistFolder("Gym").isDirectory)
        assertEquals(listOf("Gym"), rowTitles())
        tapRow(0)
        // The playlist screen shows the name in upper case.
        assertEquals("GYM", text(R.id.title))
        click(R.id.addSongs)
        assertTrue(screen() is AddSongsFragment)
        tapRow(0)
        tapRow(1)
        // Adding copies the source bytes into a file named after the title with .mp3, so Bravo.mp3
        // equals bravo.wav.
        assertTrue(File(playlistFolder("Gym"), "Bravo.mp3").readBytes().contentEquals(File(songs, "bravo.wav").readBytes()))
        // Once a song is added, its add icon is hidden.
        assertEquals(View.GONE, rows()[1].findViewById<View>(R.id.add)!!.visibility)
        tapRow(1)
        // Tapping an added song again only shows a toast.
        assertEquals("Already added", toast())
        File(songs, "charlie.wav").delete()
        tapRow(2)
        // With the source file gone, the copy fails with a toast and leaves no file behind.
        assertEquals("Could not add the song", toast())
        assertFalse(File(playlistFolder("Gym"), "Charlie.mp3").exists())
        assertEquals(View.VISIBLE, rows()[2].findViewById<View>(R.id.add)!!.visibility)
        view<EditText>(R.id.searchET).setText("bra")
        assertEquals(View.VISIBLE, rows()[0].findViewById<View>(R.id.add)!!.visibility)
        back()
        assertTrue(screen() is PlaylistSongsFragment)
        // Sorted because the playlist's row order is not asserted.
        assertEquals(listOf("Alpha", "Bravo"), rowTitles().sorted())
        tapRow(0, R.id.favouriteBtn, ms = 600)
        tapRow(1, R.id.favouriteBtn, ms = 600)
        // Favourites made from the playlist screen are saved under favourite_list.
        assertEquals(listOf("Alpha", "Bravo"), (screen() as BaseFragment).getInSP("favourite_list").map { it.name }.sorted())
        tapRow(rowTitles().indexOf("Bravo"), R.id.moreBtn)
        menu("SHARE")
        // SHARE starts a chooser wrapping the send intent; its stream must read back the song's
        // bytes and carry the read grant.
        val shared = shadowOf(host.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(activity.contentResolver.openInputStream(stream)!!.readBytes().contentEquals(File(songs, "bravo.wav").readBytes()))
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        tapRow(rowTitles().indexOf("Alpha"), R.id.moreBtn)
        menu("DELETE")
        // DELETE asks for confirmation; OK removes both the file and its row.
        dialogView<View>(R.id.okBtn).performClick()
        host.idle(600)
        assertFalse(File(playlistFolder("Gym"), "Alpha.mp3").exists())
        assertEquals(listOf("Bravo"), rowTitles())
        tapRow(0, ms = 500)
        assertEquals("Bravo", text(R.id.simplePlayerSongTitle))
        back()
        assertTrue(screen() is PlayListFragment)
        tapRow(0, R.id.moreBtn)
        menu("REMOVE PLAYLIST")
        // REMOVE PLAYLIST, once confirmed, deletes the whole folder.
        dialogView<View>(R.id.okBtn).performClick()
        host.idle()
        assertFalse(playlistFolder("Gym").exists())
    }

    @Test
    fun songMenuAddsToAPlaylistSetsTheRingtoneAndShares() {
        home()
        click(R.id.librayCardView)
        tapRow(1, R.id.moreBtn)
        menu("ADD TO PLAYLIST")
        // With no playlist yet, ADD TO PLAYLIST shows a toast and opens the playlists screen.
        assertEquals("No Playlist Found... Please Create New Playlist", toast())
        assertTrue(screen() is PlayListFragment)
        createPlaylist("Chill")
        back()
        tapRow(1, R.id.moreBtn)
        menu("ADD TO PLAYLIST")
        // The dialog lists the playlists; tapping Chill copies Bravo into it.
        tapRow(0, list = dialogView<RecyclerView>(R.id.recyclerView))
        assertTrue(File(playlistFolder("Chill"), "Bravo.mp3").exists())

        tapRow(2, R.id.moreBtn)
        menu("SET AS TONE")
        // Charlie, row 2, has media id 3, so the ringtone becomes .../media/3; Alpha, row 0, has
        // id 1, as the share check below shows.
        assertEquals("content://media/external/audio/media/3",
            Settings.System.getString(activity.contentResolver, Settings.System.RINGTONE))
        // Once the write-settings permission is denied, SET AS TONE opens the system screen for
        // granting it instead of changing the ringtone.
        shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        tapRow(0, R.id.moreBtn)
        menu("SET AS TONE")
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(host.app).nextStartedActivity.action)

        tapRow(0, R.id.moreBtn)
        menu("SHARE")
        val share = shadowOf(host.app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content://media/external/audio/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString())
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun losingAudioFocusStopsThePlayerAndRegainingResumes() {
        playInSimplePlayer(0)
        // The listener is taken from the last audio focus request the app made.
        val focus = shadowOf(activity.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        // Losing focus releases the player; gaining it back restarts the same song.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertNull(MusicService.simpleMediaPlayer)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        host.idle(500)
        assertTrue(MusicService.simpleMediaPlayer!!.isPlaying)
        assertEquals("Alpha", text(R.id.simplePlayerSongTitle))
    }
}
